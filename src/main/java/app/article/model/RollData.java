/*
 * Holds an update count and the roll_data article list. The list stays empty rather than null when
 * the key is absent.
 */
package app.article.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class RollData {
    @JSONField(name = "update_num")
    public int updateNum;
    @JSONField(name = "roll_data")
    public ArrayList<Article> rollData = new ArrayList<>();
}
