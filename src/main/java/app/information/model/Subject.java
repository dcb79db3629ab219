/*
 * Holds one subject parsed by fastjson; FollowChangeListener changes attention and attentionNum in
 * place after each follow toggle.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

// 专题
public class Subject {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "img")
    public String imageUrl;

    @JSONField(name = "attention_num")
    public int attentionNum;

    @JSONField(name = "is_attention")
    public boolean attention;
}
