/*
 * Holds one depth entry as parsed by fastjson; DepthViewHolder shows it and DepthItemClickListener
 * opens it by id.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DepthItem {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "reading_num")
    public int readingNum;

    @JSONField(name = "author")
    public String author;

    // 秒时间戳
    @JSONField(name = "ctime")
    public long createTime;

    @JSONField(name = "image")
    public String image;
}
