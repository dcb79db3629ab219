/*
 * Shows one image in a grid of comment images. setData keeps the raw URL in data and adds the
 * "@!thumb_flash" suffix unless the URL contains "gif" or either suffix. It then loads the image
 * through ImageHelper with a grey placeholder.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellaren.kechuangban.R;

import app.image.ImageHelper;
import app.image.ImageRequest;

public class CommentListImageView extends RelativeLayout {

    public ImageView image;
    public View container;
    public String data;

    public CommentListImageView(Context context) {
        super(context);
        initView();
    }

    public CommentListImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentListImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public ImageView getImage() {
        return image;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_comment_imageview_layout_item, this);
        image = (ImageView) findViewById(R.id.image);
        container = findViewById(R.id.image_container);
    }

    public void setData(String data) {


        this.data = data;
        String url = data;
        if (!data.contains("gif") && !data.contains("@!thumb_flash")
                && !data.contains("@!watermark")) {
            url = data + "@!thumb_flash";
        }

        ImageRequest.ImageRequestBuilder imageRequestBuilder =
                ImageHelper.createRequest(image, url);
        imageRequestBuilder.setPlaceholderRes(R.drawable.gray_placeholder);
        ImageRequest imageRequest = imageRequestBuilder.build();
        imageRequest.load();
    }

    /**
     * Applies one LayoutParams instance to both the image and its container, so the two views
     * always match in size.
     */
    public void setImageSize(int width, int height) {

        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = width;
        params.height = height;
        image.setLayoutParams(params);
        container.setLayoutParams(params);
    }
}
