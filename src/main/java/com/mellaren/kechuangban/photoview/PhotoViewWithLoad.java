/*
 * A RelativeLayout that inflates a PhotoView and a SectorProgressView, so one pager page can show
 * an image together with its load progress. Each constructor calls initView, which finds both
 * children and sets the photo to scale fit-centered, adjust its bounds and fill its parent.
 * Getters expose the two children, and setProgress passes a value straight to the progress view.
 */
package com.mellaren.kechuangban.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.photoview.glideokhhtp.SectorProgressView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 用于查看大图的View，带加载进度
 */
public class PhotoViewWithLoad extends RelativeLayout  {
    public PhotoView photoView;
    public SectorProgressView progressView;


    public PhotoViewWithLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public PhotoViewWithLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoViewWithLoad(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot set to true, the inflated children are added directly under this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.photo_view_with_progress, this, true);
        photoView = (PhotoView) findViewById(R.id.image);
        progressView = (SectorProgressView) findViewById(R.id.sector_progress);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setAdjustViewBounds(true);
        // These RelativeLayout params replace whatever size the layout file gave the photo, so it
        // fills this view.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(params);
    }


    public PhotoView getPhotoView() {
        return photoView;
    }


    public SectorProgressView getSectorProgressView() {
        return progressView;
    }

    public void setProgress(float progress) {
        // The progress value is passed on unchanged; SectorProgressView decides its range.
        progressView.setProgerss(progress);
    }

}
