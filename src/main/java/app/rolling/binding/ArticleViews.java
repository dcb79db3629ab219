/*
 * Static helpers that fill the views of an article row and prepare the shared photo viewer state.
 * Lists are capped as they become views: five topics, nine images and two stocks. For topics,
 * source links and stocks, a null or empty list hides the target container. Click behaviour is
 * delegated to small listener classes, each built with its article, topic, link or stock; the
 * image listeners call syncShareData before opening the photo viewer.
 */
package app.rolling.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.widgets.TopicTextView;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;
import com.mellaren.kechuangban.widgets.CommentListImageView;
import com.mellaren.kechuangban.widgets.FlowLayout;
import com.google.android.flexbox.FlexboxLayout;

import app.article.model.Article;
import app.company.model.SubjectItem;
import app.util.DensityUtils;
import app.util.StringUtils;
import photo.viewer.ViewerState;
import stock.model.StockDetail;

import java.util.List;

public class ArticleViews {

    /**
     * Sync share data
     *
     * @param article Article
     * @param singlePage Single page?
     */
    public static void syncShareData(Article article, boolean singlePage) {
        // Only forwards to fillShareData.
        fillShareData(article, singlePage);
    }


    /**
     * Resets the ViewerState singleton, then stores the title (or the content when the title is
     * blank) in currentUrl and the creation time in startTime; currentName receives the article id
     * only for a single page.
     */
    public static void fillShareData(Article article, boolean singlePage) {
        ViewerState.getInstance().reset();
        if (StringUtils.isNotBlank(article.title)) {
            ViewerState.getInstance().currentUrl = article.title;
        } else {
            ViewerState.getInstance().currentUrl = article.content;
        }
        ViewerState.getInstance().startTime = article.ctime;
        if (singlePage) {
            ViewerState.getInstance().currentName = article.id;
        }
    }

    /**
     * Full-size topic chip that opens the subject detail through SubjectClickListener; its margins
     * are 8 dp right and 5 dp top and bottom, converted to pixels for the device density.
     */
    public static View createTopicView(final Context context, final SubjectItem topic) {
        TopicTextView textView = new TopicTextView(context);
        textView.setText(topic.subjectName);
        textView.setOnClickListener(new SubjectClickListener(topic, context));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dpToPx(context, 8);
        params.topMargin = DensityUtils.dpToPx(context, 5);
        params.bottomMargin = DensityUtils.dpToPx(context, 5);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Same as setTopics except that it uses the smaller topic chips, which have no click listener;
     * at most the first five topics are shown, so seven topics give five chips.
     */
    public static void addTopics(final Context context, final List<SubjectItem> milestone, FlowLayout tContainer) {
        tContainer.removeAllViews();
        if (milestone == null || milestone.size() <= 0) {
            tContainer.setVisibility(View.GONE);
        } else {
            tContainer.setSingleLine(true);
            tContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < milestone.size() && i < 5; i++) {
                tContainer.addView(createSmallTopicView(context, milestone.get(i)));
            }
        }
    }

    /**
     * 设置Rolling中资讯和电报中出现的来源
     *
     * @param sourceLinks
     */
    public static void fillSourceLinks(Context context, List<Article.SubTitle> sourceLinks,
                                       LinearLayout sourceContainer, boolean rolling) {
        // Old rows are removed only when new links exist; with none, the container is only hidden.
        if (sourceLinks != null && sourceLinks.size() > 0) {
            sourceContainer.setVisibility(View.VISIBLE);
            sourceContainer.removeAllViews();
            for (Article.SubTitle link : sourceLinks) {
                // Inflating with a null parent means the cell root's layout attributes are not
                // turned into layout params, so the container's defaults apply when it is added.
                View rootView = LayoutInflater.from(context).inflate(R.layout.article_nav_cell, null);
                View dividerView = rootView.findViewById(R.id.top_divider);
                // The top divider is shown only for rolling lists.
                if (rolling) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
                TextView sourceNameView = (TextView) rootView.findViewById(R.id.source_name);
                sourceNameView.setText(link.name);
                rootView.setOnClickListener(new SourceClickListener(link, context));
                sourceContainer.addView(rootView);
            }
        } else {
            sourceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Smaller, non-clickable topic chip with 9 sp text and the same margins as createTopicView.
     */
    public static View createSmallTopicView(final Context context, final SubjectItem topic) {
        TopicTextView textView = new TopicTextView(context);
        textView.setText(topic.subjectName);
        textView.setTextSize(9);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dpToPx(context, 8);
        params.topMargin = DensityUtils.dpToPx(context, 5);
        params.bottomMargin = DensityUtils.dpToPx(context, 5);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Adds image views to tagsLayout without clearing it, so callers empty it first. One image
     * gets a single large view; two or more get up to nine grid views, each with its own index, so
     * twelve images give views for indices 0 to 8. No images adds nothing. The single flag is
     * passed on to the click listeners.
     */
    public static void fillImages(Context context, Article data, FlexboxLayout tagsLayout, boolean single) {
        if (data.images.size() > 0) {
            if (data.images.size() == 1) {
                CommentListAloneImageView imageView = new CommentListAloneImageView(context);
                imageView.setData(data.images.get(0));
                imageView.setOnClickListener(new SingleImageClickListener(data, single, context));
                tagsLayout.addView(imageView);
            } else {
                for (int index = 0; index < data.images.size() && index < 9; index++) {
                    CommentListImageView imageView = new CommentListImageView(context);
                    imageView.setData(data.images.get(index));
                    final int finalIndex = index;
                    imageView.setOnClickListener(new ImageClickListener(data, single, context, finalIndex));
                    tagsLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * 展示Rolling文章关联的topics
     *
     * @param topics Topic
     */
    public static void setTopics(final Context context, final List<SubjectItem> topics, FlowLayout topicFlowLayout) {
        // Clears old chips, then shows up to five clickable topics on one line; a null or empty
        // list hides the layout.
        topicFlowLayout.removeAllViews();
        if (topics == null || topics.size() <= 0) {
            topicFlowLayout.setVisibility(View.GONE);
        } else {
            topicFlowLayout.setSingleLine(true);
            topicFlowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < topics.size() && i < 5; i++) {
                topicFlowLayout.addView(createTopicView(context, topics.get(i)));
            }
        }
    }

    /**
     * Stock填充
     *
     * @param stockList List of {@link StockDetail}
     */
    public static void fillStocks(List<StockDetail> stockList, StockTextLayout layoutA,
                                  StockTextLayout layoutB, LinearLayout stockAreaLayout) {
        // A null or empty list hides both stock rows and their area. One stock fills only layoutA;
        // two or more fill layoutA and layoutB with the first two, so with three stocks the third
        // is not shown.
        if (stockList == null || stockList.size() == 0) {
            layoutA.setVisibility(View.GONE);
            layoutB.setVisibility(View.GONE);
            stockAreaLayout.setVisibility(View.GONE);
        } else {
            if (stockList.size() == 1) {
                bindStock(stockList.get(0), layoutA);
                layoutA.setVisibility(View.VISIBLE);
                layoutB.setVisibility(View.GONE);
                stockAreaLayout.setVisibility(View.VISIBLE);
            } else {
                bindStock(stockList.get(0), layoutA);
                bindStock(stockList.get(1), layoutB);
                layoutA.setVisibility(View.VISIBLE);
                layoutB.setVisibility(View.VISIBLE);
                stockAreaLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener writes price changes back into this StockDetail, so a later bind of the same
     * object shows the latest rise range and status.
     */
    public static void bindStock(final StockDetail quotes, StockTextLayout layout) {
        layout.bind(quotes.stockId, quotes.name, quotes.riseRange,
                quotes.schema, quotes.status,
                new StockChangeListener(quotes));
    }

    /**
     * Null is ignored; any running animation is cleared before the view is hidden.
     */
    public static void hideView(TextView alertHintView) {
        if (alertHintView != null) {
            alertHintView.clearAnimation();
            alertHintView.setVisibility(View.GONE);
        }
    }

    /**
     * A positive count shows the hint with the count in its text and plays the alert animation
     * when a context is given; zero or a negative count hides it. Unlike hideView, this needs a
     * non-null view.
     */
    public static void showUpdateHint(Context context, TextView alertHintView, int diffCount) {
        if (diffCount > 0) {
            alertHintView.setVisibility(View.VISIBLE);
            alertHintView.setText("星河快讯已更新" + diffCount + "条电报");
            if (context != null) {
                alertHintView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.new_rolling_alert_anim));
            }
        } else {
            alertHintView.setVisibility(View.GONE);
        }
    }
}
