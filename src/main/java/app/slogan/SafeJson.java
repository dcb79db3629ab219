package app.slogan;

import d.b.a.a_2;
import d.b.a.d_2;

/** 安全的将 json 转实体 */
public class SafeJson {

	public static <T> T parseJson(String json, Class<T> clazz) {
		T entity = null;
		try {
			entity = a_2.b(json, clazz);
		} catch (d_2 e) {
			// 解析失败时返回 null
		}
		return entity;
	}

}
