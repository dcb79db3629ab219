/*
 * Keeps recent search keywords and the last typed input in the "search_history" preferences, with
 * the keyword list stored as a JSON array under "search_json". addKeyword loads the list, moves
 * the keyword to the front, removes any earlier copy, trims the list to maxSize and saves it back,
 * so the newest keyword is always first.
 */
package app.search2;

import com.mellaren.kechuangban.ClsReviewApplication;

import com.alibaba.fastjson.JSON;

import app.util.SharedPrefs;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    public static int maxSize = 10;

    public static SharedPrefs store = new SharedPrefs(ClsReviewApplication.getInstance(), "search_history");

    public static void saveList(List<String> list) {
        store.putString("search_json", JSON.toJSONString(list));
    }

    public static ArrayList<String> loadList() {
        String json = store.getString("search_json", "");
        ArrayList<String> list;
        // A blank or missing value yields a new empty list that callers can add to.
        if (!StringUtils.isBlank(json)) {
            list = (ArrayList<String>) JSON.parseArray(json, String.class);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void saveInput(String input) {
        store.putString("search_input_content", input);
    }

    public static String loadInput() {
        return store.getString("search_input_content", "");
    }

    public static void addKeyword(String keyword) {
        if (StringUtils.isBlank(keyword)) return;
        List<String> array = loadList();
        if (array.contains(keyword)){
            array.remove(keyword);
        }

        array.remove(keyword);
        array.add(0, keyword);
        // With 10 stored keywords, adding a new one makes 11, and this drops the oldest, which
        // sits at the end.
        if (array.size() > maxSize) {
            array.remove(array.size() - 1);
        }
        saveList(array);
    }
}
