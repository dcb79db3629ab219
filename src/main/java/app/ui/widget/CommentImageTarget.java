/*
 * Glide target for a comment image view: a loaded bitmap is handed to the view's applyBitmap, and
 * a failed load sets the view's inner image to a failure-shape drawable.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.CommentListAloneImageView;

public class CommentImageTarget extends SimpleTarget<Bitmap> {
    public final CommentListAloneImageView view;

    public CommentImageTarget(CommentListAloneImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The error drawable passed in by Glide is ignored; a fixed resource is shown instead.
        CommentListAloneImageView.imageOf(view)
                .setImageResource(R.drawable.image_load_failed_shape);
    }

    @Override
    public void onResourceReady(Bitmap resource,
                                Transition<? super Bitmap> transition) {
        view.applyBitmap(resource);
    }
}
