/*
 * Binds one stock-movement article row. bind fills in the time and brief, then bindStockLayouts
 * either shows the first stock as a single chart with a trend icon, shows the title, or hides the
 * chart area, and records in chartCount how many stocks it used. bindPair then shows up to two
 * further stocks starting at that count, and bindComments shows a cover image or up to nine post
 * images. The click listeners created here call the static saveStock and getContext helpers, which
 * write the article into the shared ViewerState before the photo pager opens.
 */
package app.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.social.widgets.SmartImageView;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.stock.widgets.StockTextView;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;
import com.mellaren.kechuangban.widgets.CommentListImageView;
import com.google.android.flexbox.FlexboxLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import photo.viewer.ViewerState;
import stock.model.Article;
import stock.model.StockDetail;

import java.util.List;

@ItemLayout(R.layout.item_stock_change)
public class StockChangeViewHolder extends BaseViewHolder<Article> {

    public View rootView;
    public final Context context;
    public final TextView titleView;
    public final TextView timeView;
    public final FlexboxLayout commentLayout;
    public final TextView priceView;
    public final StockTextView stockChart;
    public final StockTextLayout stockLayoutFirst;
    public final StockTextLayout stockLayoutSecond;
    public final LinearLayout stockContainer;
    public final RelativeLayout chartContainer;
    public final ImageView trendIcon;
    public final SmartImageView imageView;
    public final int imageSize;
    /**
     * Number of stocks used by the single chart, either 0 or 1; it is reset on each bind and
     * serves as the first index for bindPair.
     */
    public int chartCount;

    public StockChangeViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        rootView = itemView;
        context = itemView.getContext();
        titleView = findView(R.id.tv_change_title);
        timeView = findView(R.id.tv_time);
        commentLayout = findView(R.id.ll_images);
        priceView = findView(R.id.time);
        stockChart = findView(R.id.single_chart);
        stockLayoutFirst = findView(R.id.multiple_chart_first);
        stockLayoutSecond = findView(R.id.multiple_chart_second);
        stockContainer = findView(R.id.multiple_chart_container);
        chartContainer = findView(R.id.chart_container);
        trendIcon = findView(R.id.iv_trend);
        imageView = findView(R.id.iv_image);
        // side length of one cell in the three-column image grid
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 150.0F)) / 3;
    }

    @Override
    public void bind(Article article, int position) {
        Log.i("StockChangeHolder", "setContent: position = " + position);
        // Reset so that a recycled holder does not offset the new article's stocks by the previous
        // article's chart count.
        chartCount = 0;
        String dateTime = DateUtils.formatHourMinuteFromSeconds(article.createTime);
        priceView.setText(dateTime);
        // This raw brief may be replaced by bindStockLayouts with the brief minus its leading
        // bracket tag when the title is shown.
        timeView.setText(article.brief);
        bindStockLayouts(article);
        // Must follow bindStockLayouts, which sets chartCount. With stocks A, B and C and the
        // single chart showing A, the pair shows B and C; with no chart it shows A and B.
        bindPair(chartCount, article);
        bindComments(article);
        rootView.setOnClickListener(new DetailClickListener(this, article));
    }

    public final void bindComments(Article article) {
        // Clears cells from the previous bind and hides the grid until images are known to exist.
        commentLayout.removeAllViews();
        commentLayout.setVisibility(View.GONE);
        // Articles not of type -1 show only the cover image; type -1 articles show their own image
        // list instead.
        if (article.type != -1) {
            loadImage(article.imageUrl);
        } else {
            imageView.setVisibility(View.GONE);
            if (article.images.size() > 0) {
                commentLayout.setVisibility(View.VISIBLE);
                if (article.images.size() == 1) {
                    CommentListAloneImageView itemImageView = new CommentListAloneImageView(context);
                    ViewerState.getInstance().urls.add(article.images.get(0));
                    itemImageView.setData(article.images.get(0));
                    itemImageView.setOnClickListener(new SingleImageClickListener(this, article));
                    commentLayout.addView(itemImageView);
                } else {
                    for (int i = 0; i < article.images.size() && i < 9; i++) {
                        // This local imageView is a grid cell and shadows the field of the same
                        // name.
                        CommentListImageView imageView = new CommentListImageView(context);
                        // Each cell is a square of side imageSize and carries its index so the
                        // pager opens on that image.
                        imageView.setImageSize(imageSize, imageSize);
                        imageView.setData(article.images.get(i));
                        imageView.setOnClickListener(new ImageGridClickListener(this, article, i));
                        commentLayout.addView(imageView);
                    }
                }
            }
        }
    }

    public final void bindStockLayouts(Article article) {
        // Every view this method controls is reset first so a recycled row does not keep the
        // visibility set for the previous article.
        titleView.setVisibility(View.GONE);
        stockChart.setVisibility(View.GONE);
        chartContainer.setVisibility(View.VISIBLE);
        trendIcon.setVisibility(View.GONE);
        List<StockDetail> stockList = article.stockList;
        // The single chart is used only when at least one stock exists and floatTag is not "none";
        // a null floatTag still passes this check.
        if (stockList != null && stockList.size() > 0 && !"none".equals(article.floatTag)) {
            StockDetail stock = stockList.get(0);
            chartCount = 1;
            stockChart.setVisibility(View.VISIBLE);
            stockChart.bind(stock.stockId, stock.name, stock.riseRange, stock.schema, stock.status, new StockTextViewCallback(this, stock));
            trendIcon.setVisibility(View.VISIBLE);
            // setTrendIcon changes the image only for "up" or "down"; any other tag leaves the
            // icon visible with whatever image it already had.
            setTrendIcon(article.floatTag);
        } else if (!TextUtils.isEmpty(article.title)) {
            titleView.setText(article.title);
            titleView.setVisibility(View.VISIBLE);
            setTitleText(article.brief);
        } else {
            // With neither stocks nor a title the whole chart area is hidden; the pair layouts are
            // handled separately by bindPair.
            titleView.setVisibility(View.GONE);
            stockChart.setVisibility(View.GONE);
            chartContainer.setVisibility(View.GONE);
        }
    }

    public final void bindLayout(StockDetail stock, StockTextLayout stockTextLayout) {
        // A new callback on each bind writes price changes back into this StockDetail.
        stockTextLayout.bind(stock.stockId, stock.name, stock.riseRange, stock.schema, stock.status, new StockTextLayoutCallback(this, stock));
    }

    // shows up to two stocks starting at index i in the paired layouts
    public final void bindPair(int i, Article article) {
        List<StockDetail> stockList = article.stockList;
        // size() == i covers an empty list when i is 0, and a one-stock list already shown by the
        // single chart when i is 1.
        if (stockList == null || stockList.size() == i) {
            stockLayoutFirst.setVisibility(View.GONE);
            stockLayoutSecond.setVisibility(View.GONE);
            stockContainer.setVisibility(View.GONE);
        } else if (stockList.size() == i + 1) {
            bindLayout(stockList.get(i), stockLayoutFirst);
            stockLayoutFirst.setVisibility(View.VISIBLE);
            stockLayoutSecond.setVisibility(View.GONE);
            stockContainer.setVisibility(View.VISIBLE);
        } else {
            bindLayout(stockList.get(i), stockLayoutFirst);
            bindLayout(stockList.get(i + 1), stockLayoutSecond);
            stockLayoutFirst.setVisibility(View.VISIBLE);
            stockLayoutSecond.setVisibility(View.VISIBLE);
            stockContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitleText(String brief) {
        // Strips a leading tag of the form 【...】: for "【ab】cd" the closing bracket is at index 3,
        // so the text becomes "cd".
        if (StringUtils.isNotBlank(brief) && brief.startsWith("【")) {
            int index = brief.indexOf("】");
            // index > 1 needs at least one character between the brackets, so "【】x" stays
            // unchanged, and a missing closing bracket (-1) also leaves it alone. A closing
            // bracket as the last character yields an empty string.
            if (index > 1 && index <= brief.length() - 1) {
                brief = brief.substring(index + 1);
            }
        }
        timeView.setText(brief);
    }

    public final void setTrendIcon(String trendTag) {
        if ("up".equals(trendTag)) {
            trendIcon.setImageResource(R.drawable.stock_up);
        } else if ("down".equals(trendTag)) {
            trendIcon.setImageResource(R.drawable.stock_down);
        }
    }

    public final void loadImage(String imageUrl) {
        if (StringUtils.isBlank(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The cover is shown at a fixed ratio of 1.78, with the app logo as both placeholder
            // and error image.
            imageView.setRatio(1.78F);
            ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(imageView, imageUrl);
            builder.setPlaceholderRes(R.drawable.app_login_logo);
            builder.setErrorRes(R.drawable.app_login_logo);
            ImageRequest request = builder.build();
            request.load();
        }
    }

    public static void saveStock(Article item) {
        saveStockData(item);
    }

    /**
     * Static accessor the click listeners use to reach this holder's context.
     */
    public static Context getContext(StockChangeViewHolder owner) {
        return owner.context;
    }

    public static void saveStockData(Article data) {
        // The shared viewer is reset before it is filled, so the listeners call this before adding
        // image URLs.
        ViewerState.getInstance().reset();
        // The title is preferred and the brief is used only when the title is blank; either is
        // stored in currentUrl.
        if (StringUtils.isNotBlank(data.title)) {
            ViewerState.getInstance().currentUrl = data.title;
        } else {
            ViewerState.getInstance().currentUrl = data.brief;
        }
        // createTime goes into startTime, and the article id as text into currentName.
        ViewerState.getInstance().startTime = data.createTime;
        ViewerState.getInstance().currentName = data.articleId + "";
    }
}
