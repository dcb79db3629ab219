package app.util;

import android.widget.ImageView;

import com.mellaren.kechuangban.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 下载网络图片
 */
public class ImageLoader {

    /**
     * Shared by every load, so changing these options changes how all images load.
     */
    public static RequestOptions imageOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.light)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    public static void loadImage(String url, ImageView imageView) {
        // GIF urls get the extra asGif() call before the url; both paths apply the same imageOptions.
        if (StringUtils.isGif(url)) {
            Glide.with(imageView).asGif().load(url).apply(imageOptions).into(imageView);
        } else {
            Glide.with(imageView).load(url).apply(imageOptions).into(imageView);
        }
    }
}
