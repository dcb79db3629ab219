/*
 * Binds one rolling article into a list row and keeps its expand state, image grid, source links,
 * topics, stocks, favourite and share widgets in step with it. bind reads a list of expanded
 * positions from the adapter extras. That same list object is read by bindArticle and
 * updateExpandState, handed to the title click listener, and changed by onToggleExpand, so each
 * row's expanded state lives in that shared list rather than in the holder. The helpers in
 * ArticleViews fill the child layouts, and ArticleCollectionStore decides whether the divider
 * shows. The steps in bind run in order: the image grid is cleared and hidden before images are
 * added, and only then does the expand state show it or keep it hidden.
 */
package app.article.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;
import com.mellaren.kechuangban.rolling.widget.CommonShareLayout;
import com.mellaren.kechuangban.rolling.widget.RollEllipsizingTextView;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.widgets.FlowLayout;
import com.google.android.flexbox.FlexboxLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.article.model.Article;
import app.article.model.ArticleExtra;
import app.config.AppConstants;
import app.rolling.binding.ArticleCollectionStore;
import app.rolling.binding.ArticleViews;
import app.rolling.binding.TitleUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

@ItemLayout(R.layout.list_company_item)
public class RollingArticleHolder extends BaseViewHolder<Article> {

    public RelativeLayout rootLayout;
    public RollEllipsizingTextView titleView;
    public TextView contentView;
    public View dividerView;
    public TextView summaryView;
    public LinearLayout imageContainer;
    public TextView commentCountView;
    public FlexboxLayout tagsLayout;
    public View footerView;
    public FlowLayout topicFlow;
    public LinearLayout sourceLayout;
    public StockTextLayout stockLayoutA;
    public StockTextLayout stockLayoutB;
    public CommonFavLayout favLayout;
    public CommonShareLayout shareLayout;
    /**
     * Handler that receives the delayed message 0 that onToggleExpand posts 500 ms after a row
     * with images is expanded; it is built with this holder.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new ShowViewHandler(this);
    public Context context;

    /**
     * Looks up each child view once; the casts expect the list_company_item layout to hold these
     * ids with these view types, or a ClassCastException is thrown here.
     */
    public RollingArticleHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        context = getContext();
        rootLayout = (RelativeLayout) findView(R.id.layout_root);
        titleView = (RollEllipsizingTextView) findView(R.id.title_view);
        // Three lines matches the collapsed state that updateExpandState restores; expanded rows
        // raise it to 100.
        titleView.setMaxLines(3);
        titleView.setIncludeFontPadding(false);
        // Transition names come from string resources so the title and content views can act as
        // shared elements in a screen transition.
        titleView.setTransitionName(getContext().getString(R.string.module_title));
        contentView = (TextView) findView(R.id.content_view);
        contentView.setTransitionName(getContext().getString(R.string.module_content));
        dividerView = findView(R.id.divider_view);
        summaryView = (TextView) findView(R.id.summary_view);
        imageContainer = (LinearLayout) findView(R.id.image_container);
        commentCountView = (TextView) findView(R.id.tv_comment_count);
        tagsLayout = (FlexboxLayout) findView(R.id.tags_layout);
        footerView = findView(R.id.contentFooterLayout);
        topicFlow = (FlowLayout) findView(R.id.topic_container);
        sourceLayout = (LinearLayout) findView(R.id.source_layout);
        stockLayoutA = (StockTextLayout) findView(R.id.stock_layout_a);
        stockLayoutB = (StockTextLayout) findView(R.id.stock_layout_b);
        favLayout = (CommonFavLayout) findView(R.id.like_widget);
        // Favourite changes are reported to a listener that holds this holder.
        favLayout.setOnFavChangeListener(new FavChangeListener(this));
        shareLayout = (CommonShareLayout) findView(R.id.share_widget);
    }

    @Override
    public void bind(Article data, int position) {
        // Positions of the expanded rows, shared through the adapter so the state survives view
        // recycling; for example, a list holding 3 means the row at position 3 is open.
        ArrayList<Integer> expaned = (ArrayList<Integer>) getAdapter().getExtra("roll_item_adapter_expaned");
        bindArticle(data, expaned, position);
        // fillImages only adds views, so the grid is emptied first; otherwise a recycled row would
        // keep the previous article's images. It is hidden here, and updateExpandState decides
        // whether to show it.
        tagsLayout.removeAllViews();
        tagsLayout.setVisibility(View.GONE);
        ArticleViews.fillImages(getContext(), data, tagsLayout, true);
        updateExpandState(data, expaned, position);
        bindActions(data);
        ArticleViews.fillSourceLinks(getContext(), data.subTitles, imageContainer, true);
        ArticleViews.setTopics(getContext(), data.subjects, topicFlow);
        ArticleViews.fillStocks(data.stockList, stockLayoutA, stockLayoutB, sourceLayout);
        footerView.setVisibility(View.VISIBLE);
        // Listeners are attached after every view is filled and capture this call's item, position
        // and expanded list.
        bindListeners(data, position, expaned);
    }

    /**
     * Builds the spannable texts: with a title, the time prefix plus title goes to contentView and
     * the body (content with any leading 【…】 prefix removed) goes to the ellipsizing title view;
     * with no title, the time prefix and raw content go to contentView alone.
     */
    public final void bindArticle(Article item, ArrayList<Integer> expaned, int position) {
        // Keeps only the characters from index 11 onward of the date-time text; shorter text
        // throws StringIndexOutOfBoundsException.
        String time = item.getDateTimeText().substring(11);
        String title = item.title;
        String content = item.content;
        if (!TextUtils.isEmpty(title)) {
            // The bracket prefix is stripped only when a separate title exists, so an untitled
            // item keeps its full content.
            content = TitleUtils.stripBracketPrefix(content);
        }
        SpannableString titleSpan = new SpannableString(title == null ? "" : title);
        SpannableString timeSpan = new SpannableString(time + AppConstants.blankText);
        SpannableString contentSpan = new SpannableString(content);
        // True once the id is in the Rolling collection, for example after saveRollingId; such
        // rows hide the divider.
        boolean isLike = ArticleCollectionStore.getInstance().contains(item.id, ArticleCollectionStore.CollectionType.Rolling);
        int color1;
        int color2;
        // recommend "1" and "2" both colour the time, content and title with rollzhongyao; any
        // other value, null included, uses 999999 for time and content (color1) and 666666 for the
        // title (color2).
        if (item.recommend != null && item.recommend.equals("1")) {
            color1 = ContextCompat.getColor(context, R.color.rollzhongyao);
            color2 = ContextCompat.getColor(context, R.color.rollzhongyao);
        } else if (item.recommend != null && item.recommend.equals("2")) {
            color1 = ContextCompat.getColor(context, R.color.rollzhongyao);
            color2 = ContextCompat.getColor(context, R.color.rollzhongyao);
        } else {
            color1 = ContextCompat.getColor(context, R.color.color_999999);
            color2 = ContextCompat.getColor(context, R.color.color_666666);
        }
        bindDivider(isLike);
        ForegroundColorSpan timeColor = new ForegroundColorSpan(color1);
        timeSpan.setSpan(timeColor, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (StringUtils.isNotBlank(content)) {
            ForegroundColorSpan contentcolor = new ForegroundColorSpan(color1);
            contentSpan.setSpan(contentcolor, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
            contentSpan.setSpan(styleSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A non-blank title selects the two-part layout; title is non-null here, since a null
        // title made titleSpan empty and so blank.
        if (StringUtils.isNotBlank(titleSpan.toString())) {
            rootLayout.setVisibility(View.VISIBLE);
            // summaryView still receives the content below but stays invisible and keeps its
            // space; blank content makes it GONE instead.
            summaryView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.VISIBLE);
            ForegroundColorSpan pictureColor = new ForegroundColorSpan(color2);
            titleSpan.setSpan(pictureColor, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString headerSpan = new SpannableString(TextUtils.concat(timeSpan, titleSpan));
            contentView.setText(headerSpan, TextView.BufferType.SPANNABLE);
            titleView.setEllipisColor(color1);
            // The image hint on the ellipsized text shows only while the row is collapsed and only
            // when the article has images; an expanded row shows the grid instead.
            titleView.setShouldShowImg((expaned.contains(position)) ? false : (item.images.size() > 0));
            // onToggleExpand later reads this position tag to add this row to the expanded list or
            // remove it.
            titleView.setTag(position);
            if (StringUtils.isNotBlank(content)) {
                summaryView.setText(contentSpan, TextView.BufferType.SPANNABLE);
                titleView.setText(contentSpan, TextView.BufferType.SPANNABLE);
            } else {
                summaryView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        } else {
            // Untitled items hide rootLayout and both body views, and show time plus content in
            // contentView.
            rootLayout.setVisibility(View.GONE);
            summaryView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            contentSpan = new SpannableString(TextUtils.concat(timeSpan, contentSpan));
            contentView.setText(contentSpan, TextView.BufferType.SPANNABLE);
        }
    }

    public final void bindDivider(boolean isLike) {
        if (isLike) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the stored expand state: a titled row in the list shows up to 100 lines and its
     * image grid, and a titled row not in it shows 3 lines with the grid hidden. An untitled row
     * has no collapse and shows the grid whenever it has images.
     */
    public final void updateExpandState(Article item, ArrayList<Integer> expaned, int position) {
        if (StringUtils.isNotBlank(item.title)) {
            if (expaned.contains(position)) {
                if (item.images.size() > 0) {
                    tagsLayout.setVisibility(View.VISIBLE);
                }
                titleView.setMaxLines(100);
                // Set only for titled rows found in the expanded list.
                item.hasMore = true;
            } else {
                titleView.setMaxLines(3);
                tagsLayout.setVisibility(View.GONE);
            }
        } else {
            if (item.images.size() > 0) {
                tagsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the reading count, favourite and share widgets; the favourite layout is bound with the
     * article id and its collection value.
     */
    public final void bindActions(Article item) {
        String count = item.readingNum;
        // An empty or null reading count is shown as 0 through the comment_count format string.
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        commentCountView.setText(String.format(Locale.getDefault(),
                context.getResources().getString(R.string.comment_count), count));
        favLayout.bind(item.id, item.collection, true);
        // If type is null or not an integer, parseInt throws and the share layout is hidden and not
        // bound for this item.
        try {
            ArticleExtra extra = new ArticleExtra();
            extra.index = Integer.parseInt(item.type);
            extra.sourceName = item.id;
            extra.time = item.ctime;
            extra.shareText = item.recommend;
            extra.shareImage = item.shareUrl;
            // With a title, the share title is the title and the shareLink field gets the content
            // with its bracket prefix stripped; without one, the content itself becomes the share
            // title and shareLink is empty.
            if (StringUtils.isNotBlank(item.title)) {
                extra.shareTitle = item.title;
                extra.shareLink = TitleUtils.stripBracketPrefix(item.content);
            } else {
                extra.shareTitle = item.content;
                extra.shareLink = "";
            }
            extra.count = item.shareNum;
            extra.subjects = item.subjects;
            extra.stocks = item.stockList;
            extra.images = item.images;
            shareLayout.bind(extra, 1001);
            shareLayout.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            shareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定事件
     *
     * @param item
     * @param expaned
     */
    public final void bindListeners(Article item, int position, ArrayList<Integer> expaned) {
        // New listener objects replace those from the previous bind of this recycled view, so
        // clicks always act on the article and position now shown.
        contentView.setOnClickListener(new RollItemClickListener(this, item));
        contentView.setOnLongClickListener(new CopyContentLongClickListener(this, item));
        titleView.setOnClickListener(new ExpandItemClickListener(this, expaned, item, position));
        titleView.setLongClickable(true);
        titleView.setOnLongClickListener(new CopyTitleLongClickListener(this, item));
    }

    /**
     * Toggles the row named by the title view's position tag in the shared expanded list.
     * Collapsing removes it, hides the image grid and restores the image hint when images exist.
     * Expanding adds it, drops the hint and, if there are images, asks uiHandler to act after 500
     * ms. Line counts are not changed here; updateExpandState applies them on the next bind.
     * Untitled rows are never added and only show their grid when they have images.
     */
    public final void onToggleExpand(ArrayList<Integer> expands, Article article) {
        if (StringUtils.isNotBlank(article.title)) {
            if (expands.contains(titleView.getTag())) {
                // getTag returns Object, so this calls remove(Object) and removes the position
                // value: tag 3 removes the entry 3, not the element at index 3.
                expands.remove(titleView.getTag());
                tagsLayout.setVisibility(View.GONE);
                titleView.setShouldShowImg(article.images.size() > 0);
            } else {
                expands.add((Integer) titleView.getTag());
                titleView.setShouldShowImg(false);
                if (article.images.size() > 0) {
                    // Pending messages are removed first, so quick repeated expands leave only one
                    // delayed message in the queue.
                    uiHandler.removeMessages(0);
                    uiHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        } else {
            if (article.images.size() > 0) {
                tagsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds the id to the Rolling collection only when it is not already there; later binds of that
     * article then hide the divider.
     */
    public final void saveRollingId(String rollingId) {
        if (!ArticleCollectionStore.getInstance().contains(rollingId, ArticleCollectionStore.CollectionType.Rolling)) {
            ArticleCollectionStore.getInstance().add(ArticleCollectionStore.CollectionType.Rolling, rollingId);
        }
    }
}
