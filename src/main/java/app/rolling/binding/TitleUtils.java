package app.rolling.binding;

import app.util.StringUtils;

public class TitleUtils {

    /**
     * Extract title if is of bracket prefixed
     * @param content Content
     * @return        Title string, or {@code null} instead of valid format.
     *                e.g. 【xxx】xxxxxxxx
     */
    public static String extractBracketTitle(String content) {
        // Needs at least one character between the brackets: "【ab】cd" gives "ab", "【】cd" gives
        // null. A null argument throws.
        if (content.startsWith("【")) {
            int end = content.indexOf("】");
            if (end > 1) {
                return content.substring(1, end);
            }
        }
        return null;
    }

    /**
     * Strip bracket prefix, e.g. 【xxx】xxxxxxxx
     * @param content Content
     * @return Content without the bracket prefix, or {@code null} if blank
     */
    public static String stripBracketPrefix(String content) {
        // "【ab】cd" gives "cd" and "【ab】" gives "". "【】cd" and text with no closing bracket come
        // back unchanged. Blank input gives null.
        if (StringUtils.isNotBlank(content)) {
            if (content.startsWith("【")) {
                int end = content.indexOf("】");
                if (end > 1 && end <= content.length() - 1) {
                    content = content.substring(end + 1);
                }
            }
            return content;
        } else {
            return null;
        }
    }
}
