/*
 * Serializable holder of extra article data, mainly share text, link, image and title, plus
 * related subjects and stocks. subjects, stocks, label, extra, desc and source start null; the
 * share strings, sourceName and images start empty.
 */
package app.article.model;

import app.company.model.SubjectItem;
import stock.model.StockDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleExtra implements Serializable {
    public List<SubjectItem> subjects;
    public List<StockDetail> stocks;
    public String sourceName = "";
    public String label;
    public String extra;
    public String desc;
    public long time = 0;
    public String source;
    public int count, index;
    public String shareText = "";
    public String shareLink = "";
    public String shareImage = "";
    public String shareTitle = "";
    public ArrayList<String> images = new ArrayList<>();
}
