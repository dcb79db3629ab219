package app.company.model;

import d.b.a.a.b_2;

public class NewsItem {

    /**
     * Value is in seconds, and NewsHolder multiplies it by 1000 before formatting.
     */
    @b_2(name = "ctime")
    public long publishTime;

    @b_2(name = "title")
    public String title;

    @b_2(name = "image")
    public String image;

    @b_2(name = "id")
    public int id;

    @b_2(name = "author")
    public String author;

    @b_2(name = "reading_num")
    public int readingNum;
}
