/*
 * Registered on a group's ViewTreeObserver as a window-attach listener. Only the attach event does
 * work, and it runs once because the listener unregisters itself afterwards.
 */
package app.stats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mellaren.kechuangban.base.BaseActivity;

/**
 * 窗口附加后，用第一个子View的背景色设置导航栏颜色，然后移除自身。
 */
public class NavBarColorListener implements ViewTreeObserver.OnWindowAttachListener{

    public final BaseActivity activity;
    public final ViewGroup group;

    public NavBarColorListener(BaseActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onWindowAttached() {
        if (group.getChildCount() >= 1) {
            Drawable background = group.getChildAt(0).getBackground();
            // Only a ColorDrawable has a single color to copy; an image, a gradient or no
            // background leaves the navigation bar unchanged.
            if (background instanceof ColorDrawable) {
                activity.getWindow().setNavigationBarColor(((ColorDrawable) background).getColor());
            }
        }
        group.getViewTreeObserver().removeOnWindowAttachListener(this);
    }

    @Override
    public void onWindowDetached() {
    }
}
