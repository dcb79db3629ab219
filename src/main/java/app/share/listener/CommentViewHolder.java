/*
 * Binds one subject-article row. The constructor looks up the child views once, and bind fills
 * them from the article. It hands off to bindTitle or bindBrief for the text, bindImages for
 * pictures, and bindStocks/bindStock for up to two related stocks. Articles of type -1 get a
 * time-prefixed title, a visible tag, a brief passed through TitleUtils.stripBracketPrefix and a
 * multi-image grid. Other types get an unprefixed title and a single image. The subject name and
 * image come from adapter extras, not from the article, so every row of one adapter shows the same
 * subject.
 */
package app.share.listener;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;
import com.mellaren.kechuangban.rolling.widget.CommonShareLayout;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.topic.widgets.ImageSpannableTextView;
import com.mellaren.kechuangban.widgets.CircleImageView;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;
import com.mellaren.kechuangban.widgets.CommentListImageView;
import com.google.android.flexbox.FlexboxLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.config.AppConstants;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.rolling.binding.TitleUtils;
import app.subject.model.SubjectDetail;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import java.util.List;
import java.util.Locale;

@ItemLayout(R.layout.item_subject_news_list)
public class CommentViewHolder extends BaseViewHolder<SubjectDetail.Article> {
    public BaseMultiTypeAdapter adapter;
    public ImageSpannableTextView titleView;
    public TextView briefView;
    public TextView tagView;
    public TextView readNumView;
    public TextView infoView;
    public ImageView singleImage;
    public FlexboxLayout imageContainer;
    public LinearLayout stockContainer;

    public StockTextLayout stockView1;
    public StockTextLayout stockView2;

    public TextView subjectView;
    public CircleImageView subjectImage;

    public CommonShareLayout shareLayout;
    public CommonFavLayout favLayout;

    public CommentViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        this.adapter = adapter;
        titleView = (ImageSpannableTextView) itemView.findViewById(R.id.titleView);
        briefView = (TextView) itemView.findViewById(R.id.briefView);

        briefView.setMaxLines(3);

        tagView = (TextView) itemView.findViewById(R.id.tagView);
        readNumView = (TextView) itemView.findViewById(R.id.readNumView);
        infoView = (TextView) itemView.findViewById(R.id.infoView);
        // Both names come from string resources, so every row gets the same shared-element
        // transition names for its brief and title.
        briefView.setTransitionName(getContext().getString(R.string.listActivityBriefTransitionString));
        titleView.setTransitionName(getContext().getString(R.string.listActivityTitleTransitionString));

        subjectView = (TextView) itemView.findViewById(R.id.subjectView);
        subjectImage = itemView.findViewById(R.id.subjectImage);

        singleImage = (ImageView) itemView.findViewById(R.id.singleImage);
        imageContainer = (FlexboxLayout) itemView.findViewById(R.id.imageContainer);

        stockContainer = itemView.findViewById(R.id.stockContainer);
        stockView1 = findView(R.id.stockView1);
        stockView2 = findView(R.id.stockView2);

        // Making these child widgets non-clickable stops them from consuming taps themselves.
        stockView1.setClickable(false);
        stockView2.setClickable(false);


        shareLayout = findView(R.id.shareLayout);
        favLayout = findView(R.id.favLayout);

        favLayout.setClickable(false);
        shareLayout.setClickable(false);

        titleView.setOnClickListener(new ShareNewsClickListener(this));
    }

    @Override
    public void bind(final SubjectDetail.Article data, int position) {

        int textColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.il_news_article_title);


        // Reapplied on every bind so each row starts with a three-line, end-ellipsized brief
        // whatever the view showed before.
        briefView.setMaxLines(3);
        briefView.setEllipsize(TextUtils.TruncateAt.END);

        // Stores the row position on the brief view so the position can be recovered from the view
        // alone.
        briefView.setTag(position);

        // The article time is multiplied by 1000, treating it as seconds; 1600000000 becomes
        // 1600000000000 ms before it is formatted as month-day hour:minute. The long literal keeps
        // the product from overflowing even if time is an int.
        DateFormatter dateFormatter = new DateFormatter(data.time * 1000L);
        dateFormatter.setPattern("MM-dd HH:mm");
        String dateString = dateFormatter.format(false);

        String authorText = data.author;
        // A blank author falls back to a fixed media name.
        if (StringUtils.isBlank(authorText)) {
            authorText = "示例媒体";
        }

        // infoView is only written when formatting produced text; otherwise it keeps its previous
        // content.
        if (StringUtils.isNotBlank(dateString)) {
            infoView.setText(authorText + ' ' + dateString);
            infoView.setMaxLines(1);
        }

        // This hour-minute string is used as a title prefix only for type -1 articles.
        String dateTime = DateUtils.formatHourMinute(data.time * 1000L);

        if (data.articleType == -1) {
            String title = dateTime + data.title;
            // Pinned articles show the fixed icon before the title and use bindBrief, which shows
            // the brief whatever the title holds. Here time and title are joined with no blank
            // separator, unlike bindTitle.
            if (data.top) {
                titleView.setLeadingIcon(R.drawable.ico_fixed, title);
                bindBrief(data);

            } else {
                bindTitle(dateTime, data.title, data.brief);
            }

            tagView.setVisibility(View.VISIBLE);
            tagView.setText("电报");

        } else {
            tagView.setVisibility(View.GONE);
            if (data.top) {
                titleView.setLeadingIcon(R.drawable.ico_fixed, data.title);
                bindBrief(data);

            } else {
                // Other types pass an empty time, so the title still begins with
                // AppConstants.blankText.
                bindTitle("", data.title, data.brief);
            }
        }

        titleView.setTextColor(textColor);
        readNumView.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.format_news_item_referrer), "" + data.readNum));

        // The extras are cast to String, so a non-String value stored under these keys fails the
        // cast at bind time.
        String subjectName = (String) getAdapter().getExtra("adapter_subject_name");
        subjectView.setText(subjectName);
        String subjectImg = (String) getAdapter().getExtra("adapter_subject_image");
        ImageRequest.ImageRequestBuilder imageRequestBuilder =  ImageHelper.createRequest(subjectImage, subjectImg);
        imageRequestBuilder.setPlaceholderRes(R.drawable.image_placeholder);
        ImageRequest request = imageRequestBuilder.build();
        request.load();

        bindImages(data.img, data.articleType);
        bindStocks(data);

        shareLayout.updateShareText("" + data.articleId, data.shareNum);

        // The collected flag maps to status 1, otherwise 0; both share and fav are keyed by the
        // article id as a string.
        int status = 0;
        if (data.collected) status = 1;
        favLayout.bind("" + data.articleId, status, false);
    }

    /**
     * Writes time + blankText + title into the title view. When the title is empty, the brief
     * takes its place in the title line and the brief view is hidden. With a title, an empty brief
     * hides the brief view; otherwise the brief is shown. For type -1 the brief is first run
     * through stripBracketPrefix, and the view is hidden again if nothing is left. The type is
     * read from getItem(), so this relies on getItem() returning the article being bound.
     */
    public final void bindTitle(String time, String title, String brief) {

        if (TextUtils.isEmpty(title)) {
            briefView.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder(time).append(AppConstants.blankText).append(brief);
            titleView.setText(builder);
        } else {
            StringBuilder builder = new StringBuilder(time).append(AppConstants.blankText).append(title);
            titleView.setText(builder);
            if (TextUtils.isEmpty(brief)) {
                briefView.setVisibility(View.GONE);
            } else {
                briefView.setVisibility(View.VISIBLE);

                SubjectDetail.Article article = getItem();
                if (article.articleType == -1) {
                    String stripBrief = TitleUtils.stripBracketPrefix(brief);
                    if (!TextUtils.isEmpty(stripBrief)) {
                        SpannableString spannableString = new SpannableString(stripBrief);
                        briefView.setText(spannableString);
                    } else {
                        briefView.setVisibility(View.GONE);
                    }
                } else {
                    SpannableString spannableString = new SpannableString(brief);
                    briefView.setText(spannableString);
                }
            }
        }
    }

    /**
     * Sets only the brief view and leaves the title alone. Type -1 briefs are stripped and hidden
     * if the result is empty; other types are shown as they are.
     */
    public final void bindBrief(SubjectDetail.Article data) {
        if (TextUtils.isEmpty(data.brief)) {
            briefView.setVisibility(View.GONE);
        } else {
            if (data.articleType == -1) {
                briefView.setVisibility(View.VISIBLE);
                String stripBrief = TitleUtils.stripBracketPrefix(data.brief);
                if (!TextUtils.isEmpty(stripBrief)) {
                    SpannableString spannableString = new SpannableString(stripBrief);
                    briefView.setText(spannableString);
                } else {
                    briefView.setVisibility(View.GONE);
                }
            } else {
                SpannableString spannableString = new SpannableString(data.brief);
                briefView.setText(spannableString);
                briefView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * images is a comma-separated URL list. An empty value hides both the grid and the single
     * image. Type -1 rebuilds the flex grid: one URL gets a standalone view, more get up to nine
     * cells. Any other type loads the whole string as one URL into singleImage.
     */
    public final void bindImages(String images, int type) {
        if (TextUtils.isEmpty(images)) {
            imageContainer.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        } else {

            if (type == -1) {
                // The container is cleared first because the view is reused; without this, cells
                // from earlier binds would pile up.
                imageContainer.removeAllViews();
                imageContainer.setVisibility(View.VISIBLE);
                singleImage.setVisibility(View.GONE);
                // String.split drops trailing empty entries, so "a," yields one URL and takes the
                // single-view branch.
                String[] imageUrls = images.split(",");

                if (imageUrls.length == 1) {
                    CommentListAloneImageView singleImageView = new CommentListAloneImageView(getContext());
                    singleImageView.setData(imageUrls[0]);
                    imageContainer.addView(singleImageView);
                } else {
                    // at most nine images in the grid
                    int size = imageUrls.length > 9 ? 9 : imageUrls.length;
                    for (int i = 0; i < size; i++) {
                        CommentListImageView imageView = new CommentListImageView(getContext());
                        imageView.setData(imageUrls[i]);
                        imageView.getImage().setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.getImage().setAdjustViewBounds(true);
                        // Cell width is a third of the screen width minus 150dp. On a 1080px
                        // screen where dipToPx(150) gives 450px, that is (1080 − 450) / 3 = 210px
                        // per cell. The value is the same for every cell.
                        int imageSize = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dipToPx(getContext(), 150.0F)) / 3;

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The 10dp bottom and right margins are set on the inner image view, not
                        // on the cell added to the container.
                        layoutParams.bottomMargin = DensityUtils.dipToPx(getContext(), 10.0F);
                        layoutParams.rightMargin = DensityUtils.dipToPx(getContext(), 10.0F);
                        imageView.getImage().setLayoutParams(layoutParams);
                        imageContainer.addView(imageView);
                    }
                }

            } else {
                imageContainer.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                // The full images string is passed as a single URL here, so a comma list is not
                // split for these types.
                ImageRequest.ImageRequestBuilder imageRequestBuilder = ImageHelper.createRequest(singleImage, images);
                imageRequestBuilder.setPlaceholderRes(R.drawable.image_placeholder);
                ImageRequest imageRequest = imageRequestBuilder.build();
                imageRequest.load();
            }
        }
    }

    /**
     * A null or empty list hides both stock views and their container. Exactly one item fills only
     * the first view. Two or more fill the first two, and any items after the second are ignored.
     */
    public final void bindStocks(SubjectDetail.Article data) {

        List<SubjectDetail.Article.StockItem> stockItemList = data.stockList;
        if ((stockItemList == null) || (stockItemList.size() == 0)) {
            stockView1.setVisibility(View.GONE);
            stockView2.setVisibility(View.GONE);
            stockContainer.setVisibility(View.GONE);

        } else {

            SubjectDetail.Article.StockItem stockItem1 = null;
            SubjectDetail.Article.StockItem stockItem2 = null;
            if (stockItemList.size() == 1) {
                stockItem1 = stockItemList.get(0);
                bindStock(stockItem1, stockView1);

                stockView1.setVisibility(View.VISIBLE);
                stockView2.setVisibility(View.GONE);
                stockContainer.setVisibility(View.VISIBLE);

            } else {
                stockItem1 = stockItemList.get(0);
                stockItem2 = stockItemList.get(1);

                bindStock(stockItem1, stockView1);
                bindStock(stockItem2, stockView2);

                stockView1.setVisibility(View.VISIBLE);
                stockView2.setVisibility(View.VISIBLE);
                stockContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Each bind creates a new StockTextListener tied to this holder and the given stock item.
     */
    public final void bindStock(SubjectDetail.Article.StockItem stockItem, StockTextLayout layout) {
        layout.bind(stockItem.stockId,
                stockItem.name,
                stockItem.riseRange,
                stockItem.schema,
                stockItem.status,
                new StockTextListener(this, stockItem));
    }
}
