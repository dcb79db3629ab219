package app.common.core.rolling.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

/**
 * Swaps the finished collect animation back for the static collected icon.
 */
public class FavAnimationListener extends AnimatorListenerAdapter {

    public final CommonFavLayout layout;

    public FavAnimationListener(CommonFavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.resetIcon();
    }
}
