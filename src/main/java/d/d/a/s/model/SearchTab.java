/*
 * One result category: display name, result count, expand flag and keyword, read by TabHolder,
 * HintHolder and TabClickListener.
 */
package d.d.a.s.model;

public class SearchTab {
    public String tabName;
    public int count;
    public boolean selected;
    public boolean expanded;
    public String keyword;
}
