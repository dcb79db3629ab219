/*
 * fastjson model of one news entry. NewsHolder formats ctime and reading_num, and
 * NewsClickListener opens the entry by its id.
 */
package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsItem {

    @JSONField(name = "ctime")
    public long publishTime;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "image")
    public String image;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "author")
    public String author;

    @JSONField(name = "reading_num")
    public int readingNum;
}
