/*
 * Share targets; ShareManager and ShareRegistry key their maps by these values.
 */
package app.share;

public enum SharePlatform {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA_WB,
    SYSTEM,
    SAVE
}
