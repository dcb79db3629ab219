/*
 * Binds one Article to a feed row made of several parts: a subject header with avatar, name and
 * follow button; timed title and brief text; an image grid or a single image; up to two stock
 * chips; and share and favourite bars. bind reads adapter extras: a shared list of expanded
 * positions, plus an optional subject name and image that replace the per-item subject and hide
 * the follow button. Articles of type -1 get the expandable brief, the image grid and a time
 * prefix, while other types show one image. Expanding edits the shared list and posts delayed
 * messages to the holder's handler.
 */
package app.subject.holder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;
import com.mellaren.kechuangban.rolling.widget.CommonShareLayout;
import com.mellaren.kechuangban.rolling.widget.RollEllipsizingTextView;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.topic.widgets.DotFollowView;
import com.mellaren.kechuangban.topic.widgets.ImageSpannableTextView;
import com.mellaren.kechuangban.widgets.CircleImageView;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;
import com.mellaren.kechuangban.widgets.CommentListImageView;
import com.google.android.flexbox.FlexboxLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.article.model.ArticleExtra;
import app.rolling.binding.TitleUtils;
import app.config.AppConstants;
import app.image.ImageHelper;
import app.image.ImageRequest;
import stock.model.StockDetail;
import app.subject.model.SubjectDetail.Article;
import app.subject.model.SubjectDetail.Article.StockItem;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.StringUtils;
import photo.viewer.ViewerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@ItemLayout(R.layout.item_subject_feed_list)
public class SubjectFeedHolder extends BaseViewHolder<Article> {

    /**
     * *****************title*********************
     */
    public TextView tagText;
    public TextView subjectNameText;
    public TextView authorTimeText;

    /**
     * ***************content**********************
     */
    public ImageSpannableTextView contentText;
    /**
     * Shows the brief, not the title: capped at 3 lines while collapsed and 100 while expanded,
     * and told to hide its inline image while expanded.
     */
    public RollEllipsizingTextView titleText;
    /**
     * Gets the same text as titleText but is only ever made INVISIBLE or GONE, so it holds layout
     * space without drawing.
     */
    public TextView summaryText;
    /**
     * Used for articles that are not type -1, in place of the grid.
     */
    public ImageView singleImage;
    /**
     * Type -1 image grid, cleared and rebuilt on each load, holding either one large image or up
     * to nine small ones.
     */
    public FlexboxLayout imageLayout;

    /******************bottom**********************/
    public LinearLayout stockContainer;
    /**
     * Only the first two stock items get chips; the full list still goes into the share data.
     */
    public StockTextLayout firstStockLayout;
    public StockTextLayout secondStockLayout;
    public TextView countText;
    public CommonShareLayout shareLayout;
    public CommonFavLayout favLayout;
    public CircleImageView avatarImage;
    public DotFollowView followView;



    /** **************** 公共数据 ***************/
    public boolean hasSubjectName;
    /**
     * The adapter also passed to super, handed to the follow view when binding.
     */
    public BaseMultiTypeAdapter callback;


    public SubjectFeedHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        callback = adapter;
        contentText = (ImageSpannableTextView) itemView.findViewById(R.id.item_subject_feed_list_textview_4);
        titleText = (RollEllipsizingTextView) itemView.findViewById(R.id.item_subject_feed_list_title_layout_2);
        // The title starts collapsed at 3 lines. bind sets this again because the holder is
        // reused for other rows.
        titleText.setMaxLines(3);
        summaryText = (TextView) itemView.findViewById(R.id.item_subject_feed_list_textview_rolled_title);
        countText = (TextView) itemView.findViewById(R.id.text_comment);
        tagText = (TextView) itemView.findViewById(R.id.tv_tips);
        authorTimeText = (TextView) itemView.findViewById(R.id.icon_time);

        // Transition names mark the title and brief views for a shared-element transition to
        // another screen.
        titleText.setTransitionName(getContext().getString(R.string.transition_stream_news_title));
        contentText.setTransitionName(getContext().getString(R.string.transition_stream_news_brief));


        subjectNameText = (TextView) itemView.findViewById(R.id.item_subject_feed_list_subject_name_textview);
        avatarImage = (CircleImageView) itemView.findViewById(R.id.item_subject_feed_list_subject_image_imageview);
        singleImage = (ImageView) itemView.findViewById(R.id.single_img);
        imageLayout = (FlexboxLayout) itemView.findViewById(R.id.item_subject_feed_list_image_layout);
        stockContainer = (LinearLayout) itemView.findViewById(R.id.item_subject_feed_list_stock_flex);
        firstStockLayout = findView(R.id.item_subject_feed_list_stock_flex_1);
        secondStockLayout = findView(R.id.item_subject_feed_list_stock_flex_2);
        shareLayout = findView(R.id.common_share_layout);
        favLayout = findView(R.id.common_fav_layout);
        followView = findView(R.id.item_subject_feed_list_subject_not_followed_view);
        // Set once here, while bind replaces the other click listeners with ones holding the
        // current article.
        singleImage.setOnClickListener(new WebDetailClickListener(this));
    }

    /**
     * Receives messages 0 (expand) and 1 (collapse) from toggleExpanded 500 ms later; a pending
     * message of the same kind is removed first, so quick repeated taps leave only one.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new VisibilityHandler(this);

    /**
     * Resets the shared ViewerState and records the current item: currentUrl gets the title, or
     * the brief when the title is blank, and currentName gets the article id as text. refreshShare
     * calls it.
     */
    public final void saveShareInfo() {
        ViewerState.getInstance().reset();
        if (StringUtils.isNotBlank(((Article) getItem()).title)) {
            ViewerState.getInstance().currentUrl = ((Article) getItem()).title;
        } else {
            ViewerState.getInstance().currentUrl = ((Article) getItem()).brief;
        }
        ViewerState.getInstance().currentName = "" + ((Article) getItem()).articleId;
    }

    @Override
    public void bind(Article item, int index) {
        // Positions whose brief is expanded. The list is shared by every row and changed by
        // toggleExpanded. The cast assumes the extra is an ArrayList of Integer, and type -1 rows
        // call contains on it, so the extra must be set before binding.
        ArrayList<Integer> indies = (ArrayList<Integer>) getAdapter().getExtra("subject_item_adapter_expaned");
        int titleColor = ContextCompat.getColor(getContext(), R.color.font_color_content);
        // Reset on every bind because holders are reused; updateImageVisibility later raises the
        // cap to 100 for expanded type -1 rows.
        titleText.setMaxLines(3);
        // toggleExpanded looks this position tag up in the expanded list, so it must be refreshed
        // on each bind.
        titleText.setTag(index);
        if (item.articleType == -1) {
            // The inline image shows only while collapsed and when the article has images; for
            // example, with position 4 in the list it is hidden.
            titleText.setShouldShowImg(!indies.contains(index) && StringUtils.isNotBlank(item.img));
        } else {
            titleText.setShouldShowImg(false);
        }
        // time is in seconds; the long literal keeps the multiplication from overflowing int.
        DateFormatter formatter = new DateFormatter(item.time * 1000L);
        formatter.setPattern("MM-dd HH:mm");
        String time = formatter.format(false);
        // A blank author falls back to the fixed name, so the line always has a name before the
        // time.
        String name = (StringUtils.isBlank(item.author) ? "示例资讯" : item.author);
        if (StringUtils.isNotBlank(time)) {
            authorTimeText.setText(name + " " + time);
            authorTimeText.setMaxLines(1);
        }
        // Hour-minute prefix used only for type -1 text.
        String s2 = DateUtils.formatHourMinute(item.time * 1000L);
        if (item.articleType == -1) {
            // Top items get the gold leading icon and take their brief from bindSummary. Others go
            // through bindText, which chooses between title and brief. For example, a type -1 top
            // item with an empty title at 10:30 shows "10:30 " followed by its brief.
            if(item.top){
                contentText.setLeadingIcon(R.drawable.icon_good_gold, s2 + " " + (TextUtils.isEmpty(item.title) ? item.brief : item.title));
                bindSummary(item);
            }else {
                bindText(s2, item.title, item.brief);
            }

            countText.setVisibility(View.VISIBLE);
            countText.setText("电报");
        } else {
            countText.setVisibility(View.GONE);
            if(item.top){
                // Type -1 is not used here, so the text after the icon is the title alone, with no
                // time prefix.
                contentText.setLeadingIcon(R.drawable.icon_good_gold, item.title);
                bindSummary(item);
            }else {
                bindText("", item.title, item.brief);
            }
        }
        contentText.setTextColor(titleColor);
        // Read count as text, filled into the subject_join_count format.
        tagText.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.subject_join_count), item.readNum + ""));
        String s = (String) getAdapter().getExtra("adapter_subject_name");
        // A non-empty adapter subject name means every row belongs to one subject, so the header
        // uses the adapter's name and image and hides the follow button; otherwise each row shows
        // its own subject, follow state and name click.
        if (TextUtils.isEmpty(s)) {
            hasSubjectName = false;
        } else {
            hasSubjectName = true;
        }
        contentText.setOnClickListener(new LinkClickListener(this,item));
        String subjectImage;
        if (hasSubjectName) {
            subjectNameText.setText(s);
            followView.setVisibility(View.GONE);
            subjectImage = (String) getAdapter().getExtra("adapter_subject_image");
        } else {
            subjectImage = item.subjectImg;
            followView.setVisibility(View.VISIBLE);
            // subjectId is narrowed to int for the follow view.
            followView.bindFollow((int) item.subjectId, item.following, callback);
            followView.setOnFollowChangedListener(new DotFollowChangeListener(this, item));
            subjectNameText.setText(item.subjectName);
            subjectNameText.setOnClickListener(new SubjectIdClickListener(this,item));
        }

        // The avatar shows a loading placeholder until the image arrives.
        ImageRequest.ImageRequestBuilder l = ImageHelper.createRequest(avatarImage, subjectImage);
        l.setPlaceholderRes(R.drawable.item_photo_loading);
        l.build().load();
        avatarImage.setOnClickListener(new SubjectTrackClickListener(this,item));
        loadImages(item.img, item.articleType);
        bindStocks(item);
        shareSubject(item);
        favLayout.bind(item.articleId + "", item.collected ? 1 : 0,false);
        bindTextClick(indies, index, item);
        // Only type -1 rows adjust images by expansion state; other types keep what loadImages
        // set.
        if (item.articleType == -1) {
            updateImageVisibility(item, indies, index);
        }
    }

    /**
     * An empty string hides both image views. Type -1 splits the string on commas: one URL becomes
     * a single large image, several become small images. Other types load the whole string into
     * singleImage and hide the grid.
     */
    public final void loadImages(String images, int articleType) {
        if (TextUtils.isEmpty(images)) {
            imageLayout.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else {
            if (articleType == -1) {
                //重复刷新之前先将形式移除
                imageLayout.removeAllViews();
                imageLayout.setVisibility(View.VISIBLE);
                singleImage.setVisibility(View.GONE);
                String[] split = images.split(",");
                if (split.length == 1) {
                    CommentListAloneImageView imageView = new CommentListAloneImageView(getContext());
                    imageView.setData(split[0]);
                    imageView.setOnClickListener(new PhotoClickListener(this,split));
                    imageLayout.addView(imageView);
                } else {
                    // Caps the grid at nine. For "a,b,c" three views are built, with indices 0 to
                    // 2 and count 3; twelve URLs give nine views.
                    int count = split.length > 9 ? 9 : split.length;
                    for (int i = 0; i < count; i++) {
                        CommentListImageView imageView = new CommentListImageView(getContext());
                        imageView.setData(split[i]);
                        imageView.setOnClickListener(new PhotoIndexClickListener(this,count,split,i));
                        imageLayout.addView(imageView);
                    }
                }
            } else {
                imageLayout.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                ImageRequest.ImageRequestBuilder l = ImageHelper.createRequest(singleImage, images);
                l.setPlaceholderRes(R.drawable.item_photo_loading);
                l.build().load();
            }
        }
    }

    /**
     * 设置标题和内容
     *
     * @param time     时间格式化好的
     * @param title    标题
     * @param brief    简要概要
     */
    public final void bindText(String time, String title, String brief) {
        // With no title, contentText shows time, blank and brief, and the other two views hide.
        // Otherwise contentText shows time, blank and title, and the brief fills titleText. For
        // type -1 the brief first goes through TitleUtils.stripBracketPrefix, and both views hide
        // when nothing is left.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            summaryText.setVisibility(View.GONE);
            contentText.setText(new StringBuilder(time).append(AppConstants.blankText).append(brief));
        } else {
            contentText.setText(new StringBuilder(time).append(AppConstants.blankText).append(title));
            if (TextUtils.isEmpty(brief)) {
                titleText.setVisibility(View.GONE);
                summaryText.setVisibility(View.GONE);
            } else {
                summaryText.setVisibility(View.INVISIBLE);
                titleText.setVisibility(View.VISIBLE);
                // The type is read from getItem(), so the holder's current item must already be
                // the article being bound.
                if (((Article) getItem()).articleType == -1) {
                    String strip = TitleUtils.stripBracketPrefix(brief);
                    if (TextUtils.isEmpty(strip)) {
                        titleText.setVisibility(View.GONE);
                        summaryText.setVisibility(View.GONE);
                    } else {
                        summaryText.setText(new SpannableString(strip));
                        titleText.setText(new SpannableString(strip));
                    }
                } else {
                    summaryText.setText(new SpannableString(brief));
                    titleText.setText(new SpannableString(brief));
                }
            }
        }
    }

    /**
     * Same brief handling as the else branch of bindText, for top items whose contentText already
     * carries the icon line. An empty brief hides both views.
     */
    public final void bindSummary(Article item){
        if(TextUtils.isEmpty(item.brief)){
            titleText.setVisibility(View.GONE);
            summaryText.setVisibility(View.GONE);
        }else {
            if(item.articleType == -1){
                summaryText.setVisibility(View.INVISIBLE);
                titleText.setVisibility(View.VISIBLE);
                String strip = TitleUtils.stripBracketPrefix(item.brief);
              if (TextUtils.isEmpty(strip)) {
                  titleText.setVisibility(View.GONE);
                  summaryText.setVisibility(View.GONE);
              } else {
                  summaryText.setText(new SpannableString(strip));
                          titleText.setText(new SpannableString(strip));
              }
            }else {
                summaryText.setVisibility(View.INVISIBLE);
                summaryText.setText(new SpannableString(item.brief));
                titleText.setText(new SpannableString(item.brief));
                titleText.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * A null or empty list hides the container and both chips. One item fills only the first chip.
     * Two or more fill both chips and ignore the rest.
     */
    public final void bindStocks(Article item) {
        List<StockItem> stockList = item.stockList;
        if (stockList == null || stockList.size() == 0) {
            firstStockLayout.setVisibility(View.GONE);
            secondStockLayout.setVisibility(View.GONE);
            stockContainer.setVisibility(View.GONE);
        } else {
            if (stockList.size() == 1) {
                bindStock(stockList.get(0), firstStockLayout);
                firstStockLayout.setVisibility(View.VISIBLE);
                secondStockLayout.setVisibility(View.GONE);
                stockContainer.setVisibility(View.VISIBLE);
            } else {
                bindStock(stockList.get(0), firstStockLayout);
                bindStock(stockList.get(1), secondStockLayout);
                firstStockLayout.setVisibility(View.VISIBLE);
                secondStockLayout.setVisibility(View.VISIBLE);
                stockContainer.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 绑定股票
     */
    public final void bindStock(StockItem stockItem, StockTextLayout holder) {
        // Each chip gets a StockTextListener holding its own stock item.
        holder.bind(stockItem.stockId, stockItem.name,
                stockItem.riseRange, stockItem.schema,
                stockItem.status, new StockTextListener(this,stockItem));
    }

    /**
     * ********************** 点击事件处理 *****************************
     */

    public final void bindTextClick(ArrayList<Integer> indies, int index, Article item) {
        // The listener keeps the shared list, the article and the position, so a tap can toggle
        // this row.
        titleText.setOnClickListener(new RollItemClickListener(this,indies,item,index));
    }


    /**
     * Static helpers that let the listener classes in this package reach holder state and methods.
     */
    public static void refreshShare(SubjectFeedHolder holder) {
        holder.saveShareInfo();
    }

    public static FlexboxLayout getImageLayout(SubjectFeedHolder holder) {
        return holder.imageLayout;
    }

    public static boolean getHasSubjectName(SubjectFeedHolder holder) {
        return holder.hasSubjectName;
    }

    public static void invokeToggleExpanded(SubjectFeedHolder holder, ArrayList list, Article item) {
        holder.toggleExpanded(list, item);
    }

    /**
     * With a title: if the row's tag is in the list, it collapses (the tag is removed, the inline
     * image shows again if the article has images, message 1 is queued); otherwise it expands (the
     * tag is added, the inline image is hidden, message 0 is queued). With no title but with
     * images, the grid is shown.
     */
    public final void toggleExpanded(ArrayList<Integer> indies, Article item) {

        if (StringUtils.isNotBlank(item.title)) {
            if (indies.contains(titleText.getTag())) {
                // getTag() returns Object, so this calls remove(Object) and deletes the position
                // value, not an index; for example, tag 5 in [2, 5] leaves [2].
                indies.remove(titleText.getTag());
                titleText.setShouldShowImg(StringUtils.isNotBlank(item.img));
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500L);
            } else {
                // The Integer cast stores the position value in the typed list.
                indies.add((Integer) titleText.getTag());
                titleText.setShouldShowImg(false);
                String imgs = item.img == null ? "" : item.img;
                String[] split = imgs.split(",");
                if (split.length > 0) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } else if (StringUtils.isNotBlank(item.img)) {
            String imgs = item.img;
            String[] split = imgs.split(",");
            if (split.length > 0) {
                imageLayout.setVisibility(View.VISIBLE);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a title, an expanded row shows its images (if any) and lifts the cap to 100 lines. A
     * collapsed row goes back to 3 lines and hides the grid while the brief is visible, or shows
     * images when the brief is hidden. Without a title, images show whenever there are any.
     */
    public final void updateImageVisibility(final Article item, final ArrayList<Integer> exitedExpanded, final int currentIndex) {
        if (StringUtils.isNotBlank(item.title)) {
            if (exitedExpanded.contains(currentIndex)) {
                setImageLayoutVisible(item.img);
                titleText.setMaxLines(100);
            } else {
                titleText.setMaxLines(3);
                if (titleText.getVisibility() == View.VISIBLE) {
                    imageLayout.setVisibility(View.GONE);
                } else {
                    setImageLayoutVisible(item.img);
                }
            }
        } else {
            setImageLayoutVisible(item.img);
        }
    }

    public final void setImageLayoutVisible(String imgs) {
        if (StringUtils.isNotBlank(imgs)) {
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 分享消息
     */
    public final void shareSubject(Article item) {
        // Copies the article into an ArticleExtra for the share bar. With a title, the share title
        // is the title and the link field is the stripped brief; without one, the brief becomes
        // the title and the link is empty. Stock items become StockDetail entries with status,
        // name and rise range, and the image string is split on commas into a list.
        ArticleExtra extra = new ArticleExtra();
        extra.index = item.articleType;
        extra.sourceName = item.articleId + "";
        extra.count = item.shareNum;
        extra.time = item.time;
        extra.shareText = item.recommend + "";
        extra.shareImage = item.shareUrl;
        if (StringUtils.isNotBlank(item.title)) {
            extra.shareTitle = item.title;
            extra.shareLink = TitleUtils.stripBracketPrefix(item.brief);
        } else {
            extra.shareTitle = item.brief;
            extra.shareLink = "";
        }
        extra.subjects = item.subjects;
        extra.label = item.title;
        extra.desc = item.shareImg;
        extra.source = item.brief;
        extra.extra = item.shareUrl;
        List<StockItem> stockList = item.stockList;
        if (stockList != null && stockList.size() > 0) {
            List<StockDetail> stocks = new ArrayList<>();
            for (int j = 0; j < item.stockList.size(); j++) {
                StockDetail detail = new StockDetail();
                StockItem item1 = item.stockList.get(j);
                detail.status = item1.status;
                detail.name = item1.name;
                detail.riseRange = item1.riseRange;
                stocks.add(detail);
                extra.stocks = stocks;
            }
        }
        if (StringUtils.isNotBlank(item.img)) {
            String[] split = item.img.split(",");
            if (split.length > 0) {
                ArrayList<String> images = new ArrayList<>();
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    images.add(s);
                }
                extra.images = images;
            }
        }
        // Type -1 binds with code 1001; other types bind through the channel variant with the
        // article id and code 1002.
        if (item.articleType == -1) {
            shareLayout.bind(extra, 1001);
        } else {
            shareLayout.bindWithChannel(extra, item.articleId + "", 1002);
        }
    }

}
