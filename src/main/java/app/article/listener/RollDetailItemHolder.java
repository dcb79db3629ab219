/*
 * Binds one article to a detail body view and builds a shareable image of it. bind fills the
 * header and body text, images, favourite and share bar, source links, topics, stocks and
 * long-click listeners. Sharing runs through shareRollView: it inflates an off-screen share
 * layout, and saveAndShare renders that layout to a bitmap, writes it as JPEG to sharePath and
 * passes it to shareBitmapToPlatform. shareBitmapToPlatform uses the platform stored by
 * setSharePlatformFor. The rendered bitmap stays cached in shareBitmap until the next bind.
 */
package app.article.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;
import com.mellaren.kechuangban.rolling.widget.CommonShareLayout;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.widgets.FlowLayout;
import com.google.android.flexbox.FlexboxLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.article.model.Article;
import app.article.model.ArticleExtra;
import app.config.AppConstants;
import app.rolling.binding.ArticleViews;
import app.rolling.binding.TitleUtils;
import app.share.ShareContent;
import app.share.ShareManager;
import app.share.SharePlatform;
import app.share.platform2.ImageShareData;
import app.share.platform2.TitledShareData;
import app.util.BitmapUtils;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.io.File;
import java.util.Locale;

@ItemLayout(R.layout.article_rolling_detail_body)
public class RollDetailItemHolder extends BaseViewHolder<Article> {

    private final String tag = "shareAritle";

    /**
     * Path of shareFile, fixed in the constructor. It is passed to saveAndShare by the delayed
     * handler and is also set as the share title or text.
     */
    String sharePath;
    File shareFile;
    /**
     * Set through setSharePlatformFor before sharing. Any value other than SINA_WB, null included,
     * takes the ImageShareData branch.
     */
    SharePlatform sharePlatform;
    /**
     * Cached render of the share layout. bind resets it to null, and shareRollView shares it
     * directly while it is set.
     */
    Bitmap shareBitmap;

    ShareManager sharePlatformHelper;
    //原始内容 标题+时间、正文、图片、分享链接
    private TextView headerView, titleView, commentCountView;
    private LinearLayout tagsLayout, stockContainer;
    private CommonFavLayout favLayout;
    private FlowLayout flowTagLayout;
    private FlexboxLayout flexTagLayout;
    private CommonShareLayout shareLayout;
    private StockTextLayout stockLayout1, stockLayout2;
    Context mContext;
    //分享用的布局
    ScrollView shareScrollView;

    /**
     * Counter changed only through the static accessors. It starts at 0, and bind does not reset
     * it.
     */
    private int position = 0;

    public RollDetailItemHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        mContext = getContext();
        titleView = (TextView) findView(R.id.roll_title);
        // Allows up to 100 lines and removes extra font padding, so long bodies show in full.
        titleView.setMaxLines(100);
        titleView.setIncludeFontPadding(false);
        // Transition names come from string resources, so a shared-element transition can match
        // these views by the same names.
        titleView.setTransitionName(getContext().getString(R.string.detail_title));
        headerView = (TextView) findView(R.id.content);
        headerView.setTransitionName(getContext().getString(R.string.detail_header));

        tagsLayout = (LinearLayout) findView(R.id.source_links_layout);
        commentCountView = (TextView) findView(R.id.comment_count);
        flexTagLayout = (FlexboxLayout) findView(R.id.flex_tag_layout);
        flowTagLayout = (FlowLayout) findView(R.id.flow_tag_layout);
        stockContainer = (LinearLayout) findView(R.id.stock_container);
        stockLayout1 = (StockTextLayout) findView(R.id.front_stock_name_layout);
        stockLayout2 = (StockTextLayout) findView(R.id.back_stock_percent_layout);
        favLayout = (CommonFavLayout) findView(R.id.fav_layout);
        shareLayout = (CommonShareLayout) findView(R.id.comment_container);
        //本地分享
        itemView.findViewById(R.id.wechat_session_share).setOnClickListener(new WeixinShareListener(this));
        itemView.findViewById(R.id.wechat_timeline_share).setOnClickListener(new WeixinCircleShareListener(this));
        itemView.findViewById(R.id.qq_friend_share).setOnClickListener(new QqShareListener(this));
        itemView.findViewById(R.id.sina_weibo_share).setOnClickListener(new WeiboShareListener(this));

        sharePlatformHelper = ShareManager.getInstance(mContext);
        // Every share overwrites this one fixed file in the external cache directory.
        // getExternalCacheDir can return null when external storage is unavailable, and the File
        // then holds only the bare name.
        shareFile = new File(mContext.getExternalCacheDir(), "cailianpress_share_image_97702.jpeg");
        sharePath = shareFile.getPath();
        shareBitmap = null;
    }

    @Override
    public void bind(Article article, int position) {
        // Clears the cached share image first, so a share after rebinding renders this article and
        // not the previous one.
        shareBitmap = null;
        fillItemText(article, position);
        // Because views are recycled, old images are removed and the layout is hidden, then shown
        // again only when the article has images. images must not be null.
        flexTagLayout.removeAllViews();
        flexTagLayout.setVisibility(View.GONE);
        if (article.images.size() > 0) {
            flexTagLayout.setVisibility(View.VISIBLE);
            ArticleViews.fillImages(getContext(), article, flexTagLayout, false);
        }
        fillFavAndTags(article);
        ArticleViews.fillSourceLinks(getContext(), article.subTitles, tagsLayout, true);
        ArticleViews.setTopics(getContext(), article.subjects, flowTagLayout);
        ArticleViews.fillStocks(article.stocks, stockLayout1, stockLayout2, stockContainer);
        // The long-click listeners are rebuilt on each bind, so they hold the current article.
        bindLongClicks(article, position);
    }

    private void fillItemText(Article item, int position) {
        // Keeps the date-time text from index 11 onward. A text shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        String time = item.getDateTimeText().substring(11);
        String content = item.content;
        String title = item.title;
        // When a title is present, the bracket prefix is stripped from the body. Without a title,
        // the body is shown unchanged.
        if (!TextUtils.isEmpty(title)) {
            content = TitleUtils.stripBracketPrefix(content);
        }

        // A null title becomes an empty span, which leads to the time-plus-body branch below.
        SpannableString mTitleString = new SpannableString(title == null ? "" : title);
        SpannableString mTimeString = new SpannableString(time + AppConstants.blankText);
        SpannableString mBodyString = new SpannableString(content);

        int mColor;
        int titleColor;
        // Recommend values 1 and 2 both colour the time, body and title red. Any other value, null
        // included, gives a grey time and body and the title colour for the title.
        if (item.recommend != null && item.recommend.equals("1")) {
            mColor = ContextCompat.getColor(mContext, R.color.cls_red);
            titleColor = ContextCompat.getColor(mContext, R.color.cls_red);
        } else if (item.recommend != null && item.recommend.equals("2")) {
            mColor = ContextCompat.getColor(mContext, R.color.cls_red);
            titleColor = ContextCompat.getColor(mContext, R.color.cls_red);
        } else {
            mColor = ContextCompat.getColor(mContext, R.color.cls_grey);
            titleColor = ContextCompat.getColor(mContext, R.color.cls_title);
        }
        // The colour span covers only the time, not the appended blank text.
        mTimeString.setSpan(new ForegroundColorSpan(mColor), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (StringUtils.isNotBlank(content)) {
            mBodyString.setSpan(new ForegroundColorSpan(mColor), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBodyString.setSpan(new StyleSpan(Typeface.NORMAL), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Title present: the header shows the time then the title, and the body goes in titleView,
        // which is hidden again if the body is blank. titleView is made visible first because an
        // earlier bind may have hidden it.
        if (StringUtils.isNotBlank(mTitleString.toString())) {
            titleView.setVisibility(View.VISIBLE);
            mTitleString.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //表头 标题+时间 + 正文内容
            SpannableString span = new SpannableString(TextUtils.concat(mTimeString, mTitleString));
            headerView.setText(span, TextView.BufferType.SPANNABLE);
            titleView.setText(mBodyString, TextView.BufferType.SPANNABLE);
            titleView.setTag(position);
            if (StringUtils.isNotBlank(content)) {
                titleView.setText(mBodyString, TextView.BufferType.SPANNABLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        } else {
            // No title: the header shows the time followed by the body, and titleView is hidden.
            titleView.setVisibility(View.GONE);
            //表头 时间 + 正文内容
            SpannableString span = new SpannableString(TextUtils.concat(mTimeString, mBodyString));
            headerView.setText(span, TextView.BufferType.SPANNABLE);
        }
    }


    private void fillFavAndTags(Article item) {
        String readingNum = item.readingNum;
        // A null or empty reading count shows as 0.
        if (TextUtils.isEmpty(item.readingNum)) {
            readingNum = "0";
        }
        commentCountView.setText(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.comment_count_text), readingNum));
        favLayout.bind(item.id, item.collection, true);
        // parseInt throws NumberFormatException for a null or non-numeric type, for example "abc".
        // The catch then skips binding the share bar entirely, leaving whatever the last
        // successful bind set.
        try {
            ArticleExtra extra = new ArticleExtra();
            extra.index = Integer.parseInt(item.type);
            extra.sourceName = item.id;
            extra.time = item.ctime;
            extra.shareText = item.recommend;
            extra.shareImage = item.shareUrl;
            // With a title, the title and the stripped body are passed on. Without one, the body
            // takes the title slot and the link is empty.
            if (StringUtils.isNotBlank(item.title)) {
                extra.shareTitle = item.title;
                extra.shareLink = TitleUtils.stripBracketPrefix(item.content);
            } else {
                extra.shareTitle = item.content;
                extra.shareLink = "";
            }
            extra.count = item.shareNum;
            extra.subjects = item.subjects;
            extra.stocks = item.stocks;
            extra.images = item.images;
            shareLayout.bind(extra, 1001);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread constructing the holder. Every
     * message, whatever its what, renders and shares the file at sharePath.
     */
    @SuppressLint("HandlerLeak")
    Handler shareDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            saveAndShare(sharePath);
        }
    };

    // Accessors used by the share listeners and callbacks of this holder
    public static int getPositionFor(RollDetailItemHolder holder) {
        return holder.position;
    }

    /**
     * Post-increment returns the value before adding one, so from 0 it returns 0 and leaves 1.
     */
    public static int incrementPositionFor(RollDetailItemHolder holder) {
        return holder.position++;
    }

    public static String getSharePathFor(RollDetailItemHolder holder) {
        return holder.sharePath;
    }

    /**
     * Returns the platform it was given, so a caller can set and use it in one expression.
     */
    public static SharePlatform setSharePlatformFor(RollDetailItemHolder holder, SharePlatform sharePlatform) {
        holder.sharePlatform = sharePlatform;
        return sharePlatform;
    }

    public static void shareRollViewFor(RollDetailItemHolder holder, Article item) {
        holder.shareRollView(item);
    }

    public static Context getContextFor(RollDetailItemHolder holder) {
        return holder.mContext;
    }

    public static void saveAndShareFor(RollDetailItemHolder holder, String path) {
        holder.saveAndShare(path);
    }

    private void shareRollView(Article item) {
        Log.e("RollDetailItemHolder", "shareRollView");
        // A bitmap cached since the last bind is reused; otherwise the share layout is built from
        // scratch.
        if (null == shareBitmap) {
            try {
                Log.d("RollDetailItemHolder", "shareRollView enter try item.title=" + item.title + ",item.content=" + item.content);
                // The layout is inflated with no parent, so it is never attached to the screen;
                // saveAndShare renders it to a bitmap later.
                shareScrollView = (ScrollView) View.inflate(getContext(), R.layout.roll_article_share_view, null);
                // ctime is in seconds and is scaled to milliseconds for both the hour-minute and
                // the weekday-date texts.
                String dateTimeText = DateUtils.formatHourMinute(item.ctime * 1000L);
                TextView shareTitle = shareScrollView.findViewById(R.id.share_title);
                TextView shareContent = shareScrollView.findViewById(R.id.share_content);

                // Title present: the title line is prefixed by the hour-minute time and a space,
                // with the stripped body below it. No title: the body becomes the title line, and
                // shareContent keeps its layout defaults.
                if (StringUtils.isNotBlank(item.title)) {
                    if (StringUtils.isNotBlank(dateTimeText)) {
                        shareTitle.setText(dateTimeText + " " + item.title);
                    } else {
                        shareTitle.setText(item.title);
                    }
                    ViewUtils.setTextOrHide(TitleUtils.stripBracketPrefix(item.content), shareContent);
                } else {
                    if (StringUtils.isNotBlank(dateTimeText)) {
                        shareTitle.setText(dateTimeText + " " + item.content);
                    } else {
                        shareTitle.setText(item.content);
                    }
                }
                TextView shareFooterText = shareScrollView.findViewById(R.id.share_footer_text);
                ViewUtils.setTextOrHide(DateUtils.formatWeekdayDate(item.ctime * 1000L), shareFooterText);
                //设置颜色
                if ("1".equals(item.recommend) || "2".equals(item.recommend)) {
                    shareFooterText.setTextColor(ContextCompat.getColor(mContext, R.color.cls_red));
                    shareTitle.setTextColor(ContextCompat.getColor(mContext, R.color.cls_red));
                    shareContent.setTextColor(ContextCompat.getColor(mContext, R.color.cls_red));
                } else {
                    shareFooterText.setTextColor(ContextCompat.getColor(mContext, R.color.share_text_color));
                    shareTitle.setTextColor(ContextCompat.getColor(mContext, R.color.share_text_color));
                    shareContent.setTextColor(ContextCompat.getColor(mContext, R.color.image_color));
                }

                FlowLayout sharedFlowLayout = shareScrollView.findViewById(R.id.flow_tag_layout);
                ArticleViews.addTopics(mContext, item.subjects, sharedFlowLayout);
                LinearLayout sharedStockContainer = shareScrollView.findViewById(R.id.stock_container);
                StockTextLayout sharedStockLayout1 = shareScrollView.findViewById(R.id.front_stock_name_layout);
                StockTextLayout sharedStockLayout2 = shareScrollView.findViewById(R.id.back_stock_percent_layout);
                ArticleViews.fillStocks(item.stocks, sharedStockLayout1, sharedStockLayout2, sharedStockContainer);

                LinearLayout sharedImages = shareScrollView.findViewById(R.id.shared_images);
                if (item.images.size() > 0) {
                    sharedImages.setVisibility(View.VISIBLE);
                    for (String url : item.images) {
                        ImageView imageView = new ImageView(mContext);
                        // Each image gets a view 300 dp wide with wrap-content height and a 10 dp
                        // bottom margin. Glide loads it as a bitmap into a callback given this
                        // holder, the view, the url and the item.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 300f), ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setAdjustViewBounds(true);
                        com.bumptech.glide.Glide.with(getContext())
                                .asBitmap()
                                .load(url)
                                .into(new RollImageCallback(this, imageView, url, item));
                        params.bottomMargin = DensityUtils.dp2px(mContext, 10f);
                        imageView.setLayoutParams(params);
                        sharedImages.addView(imageView);
                    }
                    Log.d("RollDetailItemHolder", "shareRollView 设置图片");
                } else {
                    sharedImages.setVisibility(View.GONE);
                    // Only the image-free branch posts the delayed render, which runs
                    // saveAndShare(sharePath) after 500 ms on the handler's thread.
                    shareDelayHandler.sendEmptyMessageDelayed(0, 500);
                }
            } catch (OutOfMemoryError e) {
                Log.e("RollDetailItemHolder", "OutOfMemoryError");
                ViewUtils.showImageFailed(mContext);
            } catch (Exception e) {
                Log.e("RollDetailItemHolder", "Exception e=" + e.toString());
                ViewUtils.showImageFailed(mContext);
            }
        } else {
            // Reusing the cached bitmap skips inflation and the file write.
            shareBitmapToPlatform(shareBitmap);
        }
    }

    private void bindLongClicks(Article item, int position) {
        headerView.setOnLongClickListener(new CopyArticleTextListener(this, item));
        titleView.setLongClickable(true);
        titleView.setOnLongClickListener(new CopyArticleContentListener(this, item));
    }

    /**
     * Renders the share layout at screen width into shareBitmap and writes it as JPEG to path. The
     * size check reads shareFile, which is the same file only when path is sharePath, as it is
     * from the handler.
     */
    private void saveAndShare(String path) {
        try {
            shareBitmap = BitmapUtils.layoutToBitmap(shareScrollView, DensityUtils.getScreenWidth(mContext));
            BitmapUtils.saveJpeg(shareBitmap, path);
            // File.length returns 0 for a missing file, so a failed write shows the failure
            // message instead of sharing.
            if (shareFile.length() > 0) {
                Log.e("RollDetailItemHolder", "起调分享了。。。mSharePath=" + path);
                shareBitmapToPlatform(shareBitmap);
            } else {
                ViewUtils.showImageFailed(mContext);
            }
        } catch (Exception e) {
            Log.d("RollDetailItemHolder", "saveBitmap Exception e=" + e.toString());
            ViewUtils.showImageFailed(mContext);
        } catch (OutOfMemoryError e) {
            Log.d("RollDetailItemHolder", "saveBitmap OutOfMemoryError");
            ViewUtils.showImageFailed(mContext);
        }
    }

    /**
     * Weibo gets titled data with a fixed promotional description, the bitmap and sharePath as its
     * title. Every other platform gets image data with sharePath as its text.
     */
    private void shareBitmapToPlatform(Bitmap bitmap) {
        ShareContent shareContent;
        if (sharePlatform == SharePlatform.SINA_WB) {
            TitledShareData data = new TitledShareData();
            data.setDescription("下载科创板日报APP，获取第一手科创板消息，不再错过投资机会");
            data.setImage(bitmap);
            data.setTitle(sharePath);
            shareContent = data;
        } else {
            ImageShareData data = new ImageShareData();
            data.setImage(bitmap);
            data.setText(sharePath);
            shareContent = data;
        }
        // getContext must be an Activity here, or the cast throws ClassCastException. The callback
        // is given this holder.
        sharePlatformHelper.share((Activity) getContext(), sharePlatform, shareContent, new ShareCallback(this));
    }
}
