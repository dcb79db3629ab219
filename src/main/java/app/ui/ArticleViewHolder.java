/*
 * Renders one ArticleInfo as a list row and wires its clicks. For a deleted article, bind shows
 * only the empty hint. Otherwise it fills the title, brief, badge, fav control, reading count and
 * images. Items of type -1 get a time prefix, a badge and a grid of up to nine images; other types
 * get a single loaded image. The listener classes hold this holder and call back through
 * openLinkOf and storeArticle, which fill the shared ViewerState singleton before the photo pager
 * starts.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.model.ArticleInfo;
import app.image.ImageHelper;
import app.image.ImageRequest;
import photo.viewer.ViewerState;
import app.rolling.binding.TitleUtils;
import app.util.DateUtils;
import app.util.SchemeRouter;
import app.util.StringUtils;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;
import com.mellaren.kechuangban.widgets.CommentListImageView;
import com.google.android.flexbox.FlexboxLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holder model for a article group display.
 */
@ItemLayout(R.layout.group_article)
public class ArticleViewHolder extends BaseViewHolder<ArticleInfo> {

    public TextView titleView; //标题
    public TextView sourceView;
    public TextView badgeView;
    public ImageView singleImageView; //单图
    public FlexboxLayout imageGrid; //复图
    public RelativeLayout detailLayout;
    public TextView readingView; //阅读量
    public TextView emptyView;
    public CommonFavLayout favLayout;

    /**
     * Looks up each child view once. The listeners read getItem() when clicked, so they follow
     * later rebinds of this holder.
     */
    public ArticleViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        this.titleView = (TextView) itemView.findViewById(R.id.header);
        this.sourceView = (TextView) itemView.findViewById(R.id.title);
        this.badgeView = (TextView) itemView.findViewById(R.id.tag);
        // Transition names come from string resources so these two text views can take part in a
        // shared-element transition.
        this.sourceView.setTransitionName(getContext().getString(R.string.title_trans));
        this.titleView.setTransitionName(getContext().getString(R.string.header_trans));
        this.singleImageView = (ImageView) itemView.findViewById(R.id.single_image_view);
        this.imageGrid = (FlexboxLayout) itemView.findViewById(R.id.grid_view);
        this.readingView = (TextView) itemView.findViewById(R.id.msg_read_num);
        this.favLayout = (CommonFavLayout)(itemView.findViewById(R.id.fav_layout));
        this.favLayout.setOnFavChangeListener(new FavChangeListener(this));
        this.detailLayout = (RelativeLayout) itemView.findViewById(R.id.detail_layout);
        this.emptyView = (TextView) itemView.findViewById(R.id.empty_hint);

        // The header, the source line and the single image all lead to the article's schema link.
        this.titleView.setOnClickListener(new HeaderClickListener(this));
        this.sourceView.setOnClickListener(new TitleClickListener(this));
        this.singleImageView.setOnClickListener(new LinkClickListener(this));
    }

    @Override
    public void bind(ArticleInfo articleInfo, int pos) {
        // An isDel of 1 hides all content and shows the empty hint; any other value renders the
        // article.
        if (articleInfo.isDel == 1) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
            // setContentVisible just turned both image views on, so hide them again; setImages
            // then shows only the one it picks.
            singleImageView.setVisibility(View.GONE);
            imageGrid.setVisibility(View.GONE);

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm ", Locale.getDefault());
            // ctime is in seconds and is scaled to milliseconds; the pattern keeps only the hour
            // and minute, e.g. "09:30 ".
            String time = DateUtils.formatWith(articleInfo.ctime * 1000L, dateFormat);

            String headText = articleInfo.title;
            if (articleInfo.type == -1) {
                // For type -1 with no title, the brief is moved into the item's own title and then
                // cleared. The source line then hides, and storeCurrentArticle later finds the
                // text as the title.
                if (TextUtils.isEmpty(articleInfo.title)) {
                    articleInfo.title = articleInfo.brief;
                    articleInfo.brief = "";
                }
                headText = time + " " + articleInfo.title;
            }
            setTextOrHide(headText, titleView);
            setTextOrHide(TitleUtils.stripBracketPrefix(articleInfo.brief), sourceView);

            if (getItem().type != -1) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
            }
            // The id is passed as text, so a null articleId becomes "null". The last argument
            // flags type -1 items.
            favLayout.bind("" + articleInfo.articleId, articleInfo.state, articleInfo.type == -1);
            // readingNum is inserted as a string into the read_view_hint template, e.g. 120
            // becomes "120".
            readingView.setText(String.format(Locale.getDefault(),
                    getContext().getResources().getString(R.string.read_view_hint),
                    "" + articleInfo.readingNum));
            setImages(articleInfo.img, getItem().type);
        }
    }

    /**
     * Null or empty images hides both image views. Type -1 splits the string on commas into a
     * fresh grid. Any other type loads the whole string, unsplit, into the single image, with the
     * placeholder shown while loading and on error.
     */
    public final void setImages(String images, int type) {
        if (TextUtils.isEmpty(images)) {
            imageGrid.setVisibility(View.GONE);
            singleImageView.setVisibility(View.GONE);
        } else {
            if (type == -1) {
                // The holder is recycled, so the old thumbnails must be removed before new ones
                // are added.
                imageGrid.removeAllViews();
                imageGrid.setVisibility(View.VISIBLE);
                singleImageView.setVisibility(View.GONE);
                String[] urls = images.split(",");
                // String.split drops trailing empty parts, so "a," still yields one URL and takes
                // this single-image path.
                if (urls.length == 1) {
                    CommentListAloneImageView view =
                            new CommentListAloneImageView(getContext());
                    view.setData(urls[0]);
                    view.setOnClickListener(new ImageGroupClickListener(this, urls));
                    imageGrid.addView(view);
                } else {
                    // At most nine thumbnails are shown. For example, 12 URLs give nine views,
                    // each listener getting count 9 and its own index from 0 to 8.
                    int length = urls.length > 9 ? 9 : urls.length;
                    for (int i = 0; i < length; i++) {
                        CommentListImageView view = new CommentListImageView(getContext());
                        view.setData(urls[i]);
                        view.setOnClickListener(new ImageClickListener(this, length, urls, i));
                        imageGrid.addView(view);
                    }
                }
            } else {
                imageGrid.setVisibility(View.GONE);
                singleImageView.setVisibility(View.VISIBLE);
                ImageRequest.ImageRequestBuilder builder =
                        ImageHelper.createRequest(singleImageView, images);
                builder.setPlaceholderRes(R.drawable.common_no_pic_sqar);
                builder.setErrorRes(R.drawable.common_no_pic_sqar);
                builder.build().load();
            }
        }
    }

    public static void storeArticle(ArticleViewHolder holder) {
        holder.storeCurrentArticle();
    }

    public static void openLinkOf(ArticleViewHolder holder) {
        holder.openLink();
    }

    /**
     * A blank schema leaves the tap with no effect.
     */
    public final void openLink() {
        if (StringUtils.isNotBlank(getItem().schema)) {
            SchemeRouter.handleSchemeSimple(getItem().schema, getContext());
        }
    }

    /**
     * The text is cleared as well as hidden, so a recycled view does not keep an earlier row's
     * text.
     */
    public final void setTextOrHide(String val, TextView view) {
        if (StringUtils.isNotBlank(val)) {
            view.setText(val);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the whole article content and the empty hint; bind then narrows which image
     * view is shown.
     */
    public final void setContentVisible(boolean isVisible) {
        if (isVisible) {
            emptyView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            sourceView.setVisibility(View.VISIBLE);
            singleImageView.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            sourceView.setVisibility(View.GONE);
            singleImageView.setVisibility(View.GONE);
            imageGrid.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes this article into the shared ViewerState. currentUrl gets the title, or the brief
     * when the title is blank; currentName gets the id and position gets the type. The image
     * listeners call this before appending URLs, so the reset runs first.
     */
    public final void storeCurrentArticle() {
        ViewerState.getInstance().reset();
        if (StringUtils.isNotBlank(getItem().title)) {
            ViewerState.getInstance().currentUrl = getItem().title;
        } else {
            ViewerState.getInstance().currentUrl = getItem().brief;
        }
        ViewerState.getInstance().currentName = getItem().articleId + "";
        ViewerState.getInstance().position = getItem().type;
    }
}
