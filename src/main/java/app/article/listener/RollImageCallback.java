/*
 * Glide bitmap target for one image of an article. Each finished load, successful or failed,
 * advances a counter kept on the holder and shared by every callback of that holder. When the
 * counter equals the article's image count, a message is posted to the holder's shareDelayHandler
 * after 500 ms. Sharing therefore waits for the last image.
 */
package app.article.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import com.mellaren.kechuangban.R;
import app.article.model.Article;
import app.util.ViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class RollImageCallback extends SimpleTarget<Bitmap> {

    public final RollDetailItemHolder presenter;
    public final ImageView imageView;
    public final String imageUrl;
    public final Article article;

    public RollImageCallback(RollDetailItemHolder presenter, ImageView imageView, String imageUrl, Article article) {
        super();
        this.presenter = presenter;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.article = article;
    }

    @Override
    public void onResourceReady(Bitmap res, Transition<? super Bitmap> glideAnimation) {
        try {
            imageView.setImageBitmap(res);
            RollDetailItemHolder.incrementPositionFor(presenter);
            Log.d("RollDetailItemHolder", "ImageLoader LoaderResultCallBack onSucc imageUrls=" + imageUrl + ",--loadCounts=" + RollDetailItemHolder.getPositionFor(presenter));
            // once every image has finished loading, trigger the delayed share
            if (RollDetailItemHolder.getPositionFor(presenter) == article.images.size()) {
                // The test is equality, so only the completion that brings the counter exactly to
                // the size posts. With 3 images, only the third finished load sends the message.
                presenter.shareDelayHandler.sendEmptyMessageDelayed(0, 500);
            }
        } catch (Exception e) {
            // An exception while setting the bitmap or counting shows the image-failure notice
            // instead of propagating to Glide.
            e.printStackTrace();
            ViewUtils.showImageFailed(presenter.getContext());
        }

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load shows the loading placeholder but still counts toward the total, so one
        // bad URL does not stop the delayed share.
        imageView.setImageResource(R.drawable.pic_loading);
        RollDetailItemHolder.incrementPositionFor(presenter);
        Log.e("RollDetailItemHolder", "ImageLoader LoaderResultCallBack onFail imageUrls=" + imageUrl + ",--loadCounts=" + RollDetailItemHolder.getPositionFor(presenter));
        if (RollDetailItemHolder.getPositionFor(presenter) == article.images.size()) {
            presenter.shareDelayHandler.sendEmptyMessageDelayed(0, 500);
        }
    }
}
