/*
 * Turns a search-result string into a Spanned for display. Every angle bracket is escaped, then
 * only the em highlight tags are turned back into font tags in the search highlight color, and the
 * [[$ and $]] markers are removed.
 */
package app.search2;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;

/**
 * 用于显示搜索结果的html
 */
public class HtmlFormatter {

    public static Spanned toSpanned(String text) {
        String htmlColor = Integer.toHexString(ContextCompat.getColor(ClsReviewApplication.getInstance(), R.color.color_search_001));
        // drop the alpha byte of the ARGB hex
        htmlColor = htmlColor.substring(2, htmlColor.length());
        // Escaping comes first, so any other markup in the text is shown as plain characters and
        // not parsed.
        text = text.replaceAll("<", "&#60")
                .replaceAll(">", "&#62")
                .replaceAll("&#60em&#62", "<font color=\"#" + htmlColor + "\">")
                .replaceAll("&#60/em&#62", "</font>")
                .replaceAll("\\u005B\\u005B\\u0024", "")//[[$
                .replaceAll("\\u0024]]", "");//$]]
        // FROM_HTML_MODE_LEGACY needs API 24; older releases use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text , Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
