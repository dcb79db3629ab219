/*
 * Holds the text for one section heading row shown by TitleViewHolder.
 */
package app.information.model;

public class TitleItem {

    public String text;

    public TitleItem(String text) {
        this.text = text;
    }
}
