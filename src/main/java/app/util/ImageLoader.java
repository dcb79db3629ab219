package app.util;

import android.widget.ImageView;

import com.mellaren.kechuangban.R;

import d.c.a.e_2;
import d.c.a.c.b.s;
import d.c.a.g.f_2;

/**
 * 下载网络图片
 */
public class ImageLoader {

    /**
     * Shared by every load, so changing these options changes how all images load.
     */
    public static f_2 imageOptions = new f_2()
            .b()
            .c(R.drawable.light)
            .a(s.e);

    public static void loadImage(String url, ImageView imageView) {
        // GIF urls get the extra d() call before the url; both paths apply the same imageOptions.
        if (StringUtils.isGif(url)) {
            e_2.a(imageView).d().a(url).a(imageOptions).a(imageView);
        } else {
            e_2.a(imageView).a(url).a(imageOptions).a(imageView);
        }
    }
}
