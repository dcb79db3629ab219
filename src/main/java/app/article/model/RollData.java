package app.article.model;

import d.b.a.a.b_2;

import java.util.ArrayList;

public class RollData {
    @b_2(name = "update_num")
    public int updateNum;
    /**
     * Starts as an empty list, so it can be iterated without a null check.
     */
    @b_2(name = "roll_data")
    public ArrayList<Article> rollData = new ArrayList<>();
}
