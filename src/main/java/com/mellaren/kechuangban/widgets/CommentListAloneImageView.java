/*
 * Shows a single comment image in an inflated layout made of an image view, its container and a
 * long-image hint. setData adds the "@!thumb_flash" suffix unless the URL already contains "gif"
 * or either suffix, then loads the URL through Glide as a bitmap into a CommentImageTarget built
 * around this view. applyBitmap caps the bitmap height and sizes the image and its container for
 * that bitmap. It uses a tall fixed box and shows the hint for long images, and a box scaled to
 * fit otherwise.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.util.BitmapUtils;
import app.util.DensityUtils;
import app.ui.widget.CommentImageTarget;
import com.bumptech.glide.Glide;

public class CommentListAloneImageView extends RelativeLayout {

    public ImageView image;

    public View imageContainer;

    public TextView longImageHint;

    public CommentListAloneImageView(Context context) {
        super(context);
        initView();
    }

    public CommentListAloneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentListAloneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static ImageView imageOf(CommentListAloneImageView view) {
        return view.image;
    }

    public ImageView getImage() {
        return image;
    }

    public void setData(String data) {
        String url = data;
        if (!data.contains("gif") && !data.contains("@!thumb_flash")
                && !data.contains("@!watermark")) {
            url = data + "@!thumb_flash";
        }
        loadImage(url);
    }

    public void setDataNoThumb(String data) {
        loadImage(data);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_comment_aloneimageview_layout, this);
        image = (ImageView) findViewById(R.id.image);
        // Gives the image a shared-element transition name taken from a string resource.
        image.setTransitionName(getContext().getString(R.string.ani_shareElement));
        longImageHint = (TextView) findViewById(R.id.long_image_hint);

        imageContainer = findViewById(R.id.image_container);
    }

    public final void loadImage(String url) {

        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new CommentImageTarget(this));


    }
    public void applyBitmap(Bitmap bitmap) {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);


        // The box sizes are derived from the screen: a third of the screen height is the usual
        // maximum height, and the full screen height and 245dp are the limits for scaling down.
        int minHeight = wm.getDefaultDisplay().getHeight() / 3;
        int maxHeight = wm.getDefaultDisplay().getHeight();
        int maxWidth = DensityUtils.dpToPx(getContext(), 245.0f);

        Log.d("CommentListView", "bitmap.getHeight=" + bitmap.getHeight());
        // Bitmaps taller than 2048 px are scaled to a height of 2048 with the same aspect ratio.
        // For example, 1000×4096 becomes 500×2048.
        if (bitmap.getHeight() > 2048) {
            float scale = (float) (2048.0d / bitmap.getHeight());
            bitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * scale,
                    bitmap.getHeight() * scale);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float sratio = 1;
        // The scale comes from the width limit even when only the height is too large.
        if (width > maxWidth || height > maxHeight) {
            float ratio = (float) maxWidth / width;
            sratio = ratio;
        }
        Log.d("CommentListView", "width=" + width
                + ",maxWidth=" + maxWidth + ",scale="
                + sratio + ",height=" + height
                + ",maxHeight=" + maxHeight
                + ",minHeight=" + minHeight);

        ViewGroup.LayoutParams params = image.getLayoutParams();
        // A positive scale cancels out, so this test is width × 1.5 < height. For example,
        // 500×1200 counts as long (750 < 1200) and gets a box 0.6 × maxWidth wide and minHeight
        // tall.
        if (width * sratio * 1.5 < height * sratio) {

            params.width = (int) (width * (0.6f * maxWidth / width));
            params.height = minHeight;

            longImageHint.setVisibility(VISIBLE);

        } else {
            // In the normal case the scale is reduced so the height fits minHeight. For example,
            // with a screen 1920 px tall (minHeight 640) and maxWidth 735, a 1000×800 bitmap
            // scales by 0.735 to 735×588.
            if (height * sratio > minHeight) {
                sratio = (float) minHeight / height;
            }
            params.width = (int) (width * sratio);

            int destHeight = (int) (height * sratio);
            if (destHeight > minHeight) {
                params.height = minHeight;
            } else {
                params.height = destHeight;
            }

            longImageHint.setVisibility(GONE);

        }
        image.setLayoutParams(params);
        image.setImageBitmap(bitmap);
        // The same LayoutParams instance is given to both the image and its container, so both
        // take the same size.
        imageContainer.setLayoutParams(params);

    }
}
