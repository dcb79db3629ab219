/*
 * Parses JSON into the given class with fastjson and returns null instead of throwing when a
 * JSONException occurs.
 */
package app.slogan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/** 安全的将 json 转实体 */
public class SafeJson {

	public static <T> T parseJson(String json, Class<T> clazz) {
		T entity = null;
		try {
			entity = JSON.parseObject(json, clazz);
		} catch (JSONException e) {
			// 解析失败时返回 null
		}
		return entity;
	}

}
