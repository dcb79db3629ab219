/*
 * Binds an Article to a list row: author, first tag, formatted date and title color, plus one
 * SubLinearLayout per related article below a divider. One ArticleClickListener is built per
 * holder and attached to both the content area and the tag area. That listener reads the article
 * field when tapped, so bind must set the field before any tap is handled.
 */
package app.information.holder;

import com.mellaren.kechuangban.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.information.view.SubLinearLayout;

import java.util.List;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.information.model.Article;
import app.information.model.RelatedArticle;
import app.util.DateFormatter;
import app.util.StringUtils;

// 文章及关联文章
@ItemLayout(R.layout.info_item_article)
public class ArticleViewHolder extends BaseViewHolder<Article> {
    // 内容区域
    public FrameLayout contentLayout;

    // 标签区域
    public LinearLayout tagLayout;

    public Article article;

    /**
     * Titles whose level equals this value are drawn in the stock_rise color, and all others in
     * stock_flat.
     */
    public final String flag = "A";

    public static Article getArticle(ArticleViewHolder articleViewHolder) {
        return articleViewHolder.article;
    }

    /**
     * Created once per holder and reused across binds, because the listener looks up the current
     * article instead of capturing one.
     */
    public final View.OnClickListener clickListener = new ArticleClickListener(this);

    public ArticleViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bind(Article data, int position) {
        this.article = data;

        TextView titleText = findView(R.id.info_article_title);
        TextView tagText = findView(R.id.info_article_tag);
        TextView describeText = findView(R.id.info_article_author);
        TextView dateText = findView(R.id.info_article_date);

        contentLayout = findView(R.id.info_article_content);
        tagLayout = findView(R.id.info_article_tag_layout);

        contentLayout.setOnClickListener(clickListener);
        tagLayout.setOnClickListener(clickListener);

        // 主/子文章区域间的分隔线
        View divider = findView(R.id.info_article_divider);
        // 关联文章区域
        LinearLayout subContenLayout = findView(R.id.info_article_related);

        // 作者
        describeText.setVisibility(StringUtils.isBlank(data.author) ? View.GONE : View.VISIBLE);
        describeText.setText(data.author);

        // 标签
        if (data.tags != null && data.tags.size() > 0) {
            tagText.setText(data.tags.get(0).name);
            tagText.setVisibility(View.VISIBLE);
        } else {
            tagText.setVisibility(View.GONE);
        }

        // 日期
        DateFormatter formatter = new DateFormatter(data.createTime * 1000);
        formatter.setPattern("MM-dd HH:mm");
        dateText.setText(formatter.format(false));

        // 主文章标题
        titleText.setText("   " + data.title);
        int titleTextColor = flag.equals(data.level) ? R.color.stock_rise : R.color.stock_flat;
        titleText.setTextColor(getContext().getResources().getColor(titleTextColor));

        // 分隔线
        List<RelatedArticle> relatedArticles = data.articleRec;
        int dividerColor = relatedArticles.size() > 0 ? R.color.info_divider_related : R.color.info_divider_plain;
        divider.setBackgroundColor(getContext().getResources().getColor(dividerColor));

        // 关联文章
        subContenLayout.setVisibility(relatedArticles.size() > 0 ? View.VISIBLE : View.GONE);
        // Rows are recycled, so children from the previous bind are cleared before adding; without
        // this, related entries would pile up across binds.
        subContenLayout.removeAllViews();
        // A new SubLinearLayout is created for each related article on every bind; for example,
        // three related entries give three new child views.
        for (int i = 0; i < relatedArticles.size(); i++) {
            SubLinearLayout subLinearLayout = new SubLinearLayout(getContext());
            subLinearLayout.setData(relatedArticles.get(i));
            subContenLayout.addView(subLinearLayout);
        }
    }
}
