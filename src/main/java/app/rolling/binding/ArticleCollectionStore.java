/*
 * Keeps per-type sets of article ids in a shared preferences file named article_collection, behind
 * a lazily created singleton. Each type maps to one key. Reads accept a string set, or a
 * comma-joined string when the set form is empty; writes always store a string set.
 */
package app.rolling.binding;

import android.text.TextUtils;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.util.SharedPrefs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文章收藏共通类
 * 资讯和滚动统一管理
 */
public class ArticleCollectionStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ArticleCollectionStore instance;
    public SharedPrefs store;

    public ArticleCollectionStore() {
        store = new SharedPrefs(ClsReviewApplication.getInstance(), "article_collection");
    }

    public static ArticleCollectionStore getInstance() {
        if (instance == null) {
            synchronized (ArticleCollectionStore.class) {
                if (instance == null) {
                    instance = new ArticleCollectionStore();
                }
            }
        }
        return instance;
    }

    /**
     * If reading the set throws ClassCastException, the result is an empty set.
     */
    public final Set<String> loadSet(CollectionType type) {
        try {
            return store.getStringSet(keyOf(type));
        } catch (ClassCastException e) {
            return new HashSet<>();
        }
    }

    public final String loadString(CollectionType type) {
        String jsonArray;
        String key = keyOf(type);
        try {
            jsonArray = store.getString(key, "");
        } catch (ClassCastException e) {
            return "";
        }
        return jsonArray;
    }

    /**
     * Splits the string form on commas, so "a,b,a" gives {a, b}; an empty string gives an empty
     * set.
     */
    public final Set<String> loadSetFromString(CollectionType type) {
        String jsonArray = loadString(type);
        if (TextUtils.isEmpty(jsonArray)) {
            return new HashSet<>();
        } else {
            String[] strings = jsonArray.split(",");
            List<String> items = Arrays.asList(strings);
            return new HashSet<>(items);
        }
    }

    public final String keyOf(CollectionType type) {
        String key;
        switch (type) {
            case INFORMATION:
                key = "information";
                break;
            case Rolling:
                key = "rolling";
                break;
            default:
                key = "theme";
                break;
        }
        return key;
    }

    public boolean contains(String id, CollectionType type) {
        Set<String> set = getSet(type);
        if (set.contains(id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the current set through getSet, adds the id and saves the set under the type's key, so
     * ids first read from the string form are written back in set form.
     */
    public void add(CollectionType type, String id) {
        Set<String> set = getSet(type);
        set.add(id);
        store.putStringSet(keyOf(type), set);
    }

    public final Set<String> getSet(CollectionType type) {
        if (loadSet(type).size() == 0) {
            return loadSetFromString(type);
        } else {
            return loadSet(type);
        }
    }

    public enum CollectionType {
        Rolling, INFORMATION
    }
}
