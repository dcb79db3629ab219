/*
 * Null-tolerant string checks. Blank means null or whitespace only (per trim). isGif tests a
 * non-blank URL for three spellings of the .gif extension.
 */
package app.util;

/**
 * 字符串工具
 *
 */
public class StringUtils {

    /**
     * 判断是否为gif的请求地址
     *
     * @param url
     * @return
     */
    public static boolean isGif(String url) {
        boolean isGif = false;
        if (isBlank(url)) {
            return isGif;
        }
        // Only .gif, .GIF and .Gif match; .gIf, or anything after the extension such as a query
        // string, does not.
        if (url.endsWith(".gif") || url.endsWith(".GIF")
                || url.endsWith(".Gif")) {
            isGif = true;
        }
        return isGif;
    }

    /**
     * 判断是否为空
     *
     * @param text
     * @return
     */
    public static boolean isBlank(String text) {
        return text == null || "".equals(text.trim());
    }

    /**
     * 判断是否非空
     *
     * @param text
     * @return
     */
    public static boolean isNotBlank(String text) {
        return text != null && !"".equals(text.trim());

    }
}
