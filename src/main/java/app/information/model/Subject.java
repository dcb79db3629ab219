package app.information.model;

import d.b.a.a.b_2;

// 专题
public class Subject {

    @b_2(name = "id")
    public int id;

    @b_2(name = "name")
    public String name;

    @b_2(name = "img")
    public String imageUrl;

    @b_2(name = "attention_num")
    public int attentionNum;

    @b_2(name = "is_attention")
    public boolean attention;
}
