package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mellaren.kechuangban.information.WebActivity;

import d.d.a.x.action.ActionRegistry;

import java.util.HashMap;
import java.util.Map;

public class SchemeRouter {

    /**
     * Handles a scheme: http(s) links are opened in a {@link WebActivity},
     * "chinastarmarket://" links are dispatched to the matching action.
     *
     * @param scheme   The scheme to attempt handling.
     * @param from     The {@link Context} to use to handle the scheme.
     * @param supplier Extras passed on to the action, may be null.
     * @return Whether the scheme was opened as a web page.
     */
    public static boolean handleScheme(String scheme, Context from, Bundle supplier) {
        Log.i("JumpUtil", "executeSchema: " + scheme);

        // Only http(s) links return true; chinastarmarket links are dispatched but still return
        // false, and any other scheme is ignored.
        if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
            WebActivity.start(from, scheme);
            return true;
        } else if (scheme.startsWith("chinastarmarket://")) {
            SchemeRouter.dispatchScheme(scheme, "chinastarmarket://", from, supplier);
        }
         return false;
    }

    /**
     * 从url提取参数
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> queryParams = new HashMap<>();
        String queryString = extractQuery(url);
        if (queryString == null) return queryParams;

        // Pairs without a value are dropped ("a=" or "a"), "a=1=2" keeps only "1", and a repeated
        // key keeps its last value.
        String[] sets = queryString.split("[&]");

        for (String string : sets) {
            String[] set = string.split("[=]");
            if (set.length > 1) queryParams.put(set[0], set[1]);
        }

        return queryParams;
    }

    /**
     * 根据前缀和url执行IAction
     */
    public static boolean dispatchScheme(
            String scheme, String prefix, Context from, Bundle extras) {

        int prefixLength = prefix.length();
        String actionName = cutPrefix(prefixLength, scheme);
        // The prefix is removed before the query is parsed, and extras is never null when the
        // action runs.
        Map<String, String> queryParams = parseQueryParams(scheme.substring(prefixLength));

        if (extras == null) extras = new Bundle();

        return ActionRegistry.getAction(actionName).execute(from, scheme, actionName, queryParams, extras);
    }

    /**
     * 显示解码后的信息
     */
    public static void showDecodedToast(Context from, String scheme) {
        // Shows the decoded text after the last "=", e.g. "x?msg=hi" shows "hi".
        Toast.makeText(from, Uri.decode(scheme.substring(scheme.lastIndexOf("=") + 1)), Toast.LENGTH_SHORT).show();
    }

    public static boolean handleSchemeSimple(String scheme, Context from) {
        return handleScheme(scheme, from, null);
    }

    /**
     * 从前缀长度截取到 "?" 之前（没有 "?" 则截取到末尾）
     */
    public static String cutPrefix(int prefixLength, String scheme) {
        return (scheme.contains("?")) ? scheme.substring(prefixLength, scheme.indexOf("?")) : scheme.substring(prefixLength);
    }

    /**
     * 提取参数信息
     */
    public static String extractQuery(String scheme) {
        scheme = scheme.trim();
        // Only the text between the first and second "?" is returned: "a?b" gives "b", while "a?"
        // or no "?" gives null.
        String[] sets = scheme.split("[?]");

        if (scheme.length() > 1 && sets.length > 1 && sets[1] != null) {
            return sets[1];
        }
        return null;
    }

    public static void openInBrowser(Context from, String url) {
        Uri uri = Uri.parse(url);
        from.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
