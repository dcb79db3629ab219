/*
 * Controls the status bar colour, a transparent edge-to-edge layout, and whether the status bar
 * icons are dark. setDarkIcon picks a style code from the API level and RomUtils checks.
 * setStatusBarDarkMode routes that code to one of three setters: setMiuiDarkIcon through a
 * reflected window method, setMeizuDarkIcon through reflected layout-param fields, or the API 23
 * platform flag. The reflective setters catch every exception and return false.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 *
 */
public class StatusBarHelper {

    /**
     * Only sets the colour; unlike setTransparentStatusBar, it does not add
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
     */
    public static void setStatusBarColor2(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // 设置状态栏颜色
        window.setStatusBarColor(statusColor);
    }

    /**
     * 魅族：设置状态栏字体图标是否为深色
     *
     * @param activity
     * @return 设置成功返回
     */
    public static boolean setMeizuDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are looked up by name. Where they are absent the lookup throws, the
            // catch runs and false is returned.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only that bit, then writes the attributes back to the window so the
            // change applies.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 小米：设置状态栏字体图标是否为深色
     *
     * @param activity 当前activity
     * @return 设置成功返回
     */
    public static boolean setMiuiDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            // Class.forName throws where this class does not exist, which ends in false. Otherwise
            // the flag is read from its public static field.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets it; passing 0
            // with the flag as the mask clears it.
            Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
            extraFlagField.setAccessible(true);
            if (dark) {
                //黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 修改小米魅族手机状态栏字体颜色
     *
     * @param activity
     * @return 匹配到可用的方式时返回true
     */
    public static boolean setDarkIcon(Activity activity, boolean dark) {
        // 样式码：0 小米，1 魅族，3 Android 6.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the platform flag is always used, and true is returned whatever that
            // setter reports.
            setStatusBarDarkMode(activity, 3, dark);
        } else {
            if (RomUtils.isMiui()) {
                setStatusBarDarkMode(activity, 0, dark);
            } else if (RomUtils.isFlyme()) {
                setStatusBarDarkMode(activity, 1, dark);
            } else {
                // Below API 23 on any other ROM, nothing changes.
                return false;
            }
        }
        return true;
    }

    /**
     * 把状态栏设置为透明只留出状态栏的区域
     *
     * @param activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both paths lay content out behind the status bar. From API 26 the navigation bar
            // also gets dark icons.
            option = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(option);
        // The window must draw the system bar backgrounds for the transparent colour to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 更改状态栏字体颜色
     *
     * @param activity      当前Activity
     * @param darkStyleCode 样式码：0 小米，1 魅族，其他 Android 6.0及以上
     * @return 设置成功返回
     */
    public static boolean setStatusBarDarkMode(Activity activity, int darkStyleCode, boolean dark) {
        switch (darkStyleCode) {
            case 0:
                return setMiuiDarkIcon(activity, dark);
            case 1:
                return setMeizuDarkIcon(activity, dark);
            // Any code other than 0 or 1, including the 3 passed by setDarkIcon, uses the API 23
            // flag.
            default:
                return setMarshmallowDarkIcon(activity, dark);
        }
    }

    /**
     * android 6.0 改变状态栏字体颜色
     *
     * @param activity
     * @return
     */
    public static boolean setMarshmallowDarkIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                // The light-status-bar flag requests dark icons on a light bar.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
            return true;
        }
        // Below API 23 there is no platform flag, so this returns false.
        return false;
    }
}
