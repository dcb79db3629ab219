package app.information.model;

import d.b.a.a.b_2;

/**
 * One entry in the depth list, shown by DepthViewHolder.
 */
public class DepthItem {

    @b_2(name = "id")
    public int id;

    @b_2(name = "title")
    public String title;

    @b_2(name = "reading_num")
    public int readingNum;

    @b_2(name = "author")
    public String author;

    // 秒时间戳
    @b_2(name = "ctime")
    public long createTime;

    @b_2(name = "image")
    public String image;
}
