package stock.model;

import d.b.a.a.b_2;

public class CheckItem {

    @b_2(name = "date")
    public String date;

    @b_2(name = "is_check")
    public boolean checked;

    @b_2(name = "title")
    public String title;

    /**
     * These three carry no b_2 name and start false.
     */
    public boolean enabled;
    public boolean pinned;
    public boolean selected;

}
