/*
 * Fills a table once, when the class is first initialised, that maps each SharePlatform ordinal to
 * a fixed branch number from 1 to 7, so code can switch on a platform by that number.
 */
package app.share.listener;

import app.share.SharePlatform;

public class ShareTypeSwitchMap {

    // Branch index for each share platform, used when switching over SharePlatform.
    public static final int[] sSwitchMap = new int[SharePlatform.values().length];

    static {
        // Each entry is set in its own try block. If a constant is missing at run time, its
        // NoSuchFieldError is swallowed, its slot stays 0 and the other entries are still filled.
        try {
            sSwitchMap[SharePlatform.WEIXIN.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            sSwitchMap[SharePlatform.QQ.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError1) {
        }
        try {
            sSwitchMap[SharePlatform.QZONE.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            sSwitchMap[SharePlatform.WEIXIN_CIRCLE.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        try {
            sSwitchMap[SharePlatform.SINA_WB.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError4) {
        }
        try {
            sSwitchMap[SharePlatform.SAVE.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError5) {
        }
        try {
            sSwitchMap[SharePlatform.SYSTEM.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError6) {
        }
    }
}
