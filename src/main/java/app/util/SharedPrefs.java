package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 数据保存工具类
 *
 */
public class SharedPrefs {

    /**
     * The constructor fixes mode to MODE_PRIVATE. getPrefs looks the file up by name on every
     * call.
     */
    public Context context;
    public String name;
    public int mode;

    /**
     * SharedPreferences
     *
     * @param context
     */
    public SharedPrefs(Context context, String name) {
        this.context = context;
        this.name = name;
        this.mode = Context.MODE_PRIVATE;
    }

    /**
     * 清空
     */
    public void clearPrefs() {
        // apply clears the in-memory values at once and writes to disk in the background.
        this.getPrefs().edit().clear().apply();
    }

    /**
     * 存储字符串
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        // Each put opens its own editor and applies it, so several puts are separate writes, not
        // one atomic batch.
        this.edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences
     *
     * @return
     */
    public SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(this.name, this.mode);
    }

    /**
     * 获取字符串
     *
     * @param key
     * @param defValue
     * @return
     */
    public String getString(String key, String defValue) {
        return this.getPrefs().getString(key, defValue);
    }

    /**
     * 存储long类型数据
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        this.edit().putLong(key, value).apply();
    }

    /**
     * 存储int类型数据
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        this.edit().putInt(key, value).apply();
    }

    /**
     * 存储boolean类型数据
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        this.edit().putBoolean(key, value).apply();
    }

    /**
     * 获取long类型数据
     *
     * @param key
     * @param defValue
     * @return
     */
    public long getLong(String key, long defValue) {
        return this.getPrefs().getLong(key, defValue);
    }

    /**
     * Editor
     */
    public SharedPreferences.Editor edit() {
        // A fresh editor is returned on each call. Its changes persist only after apply or commit.
        return this.getPrefs().edit();
    }

    /**
     * 获取boolean数据类型
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean getBoolean(String key, boolean defValue) {
        return this.getPrefs().getBoolean(key, defValue);
    }

    /**
     * 存储set<String>类型数据
     *
     * @param key
     * @param value
     */
    public void putStringSet(String key, Set<String> value) {
        // The key is removed in a separate apply before the put. A modified Set read back from
        // getStringSet is then still seen as a change and written.
        this.edit().remove(key).apply();
        this.edit().putStringSet(key, value).apply();
    }

    /**
     * 获取set<String>的类型数据
     *
     * @param key
     * @return
     */
    public Set<String> getStringSet(String key) {
        // A missing key yields a new empty HashSet, never null. Do not modify the returned set in
        // place; copy it before changing it and writing it back.
        return this.getPrefs().getStringSet(key, new HashSet<String>());
    }
}
