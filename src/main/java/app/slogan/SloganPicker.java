package app.slogan;

import android.content.Context;
import android.content.res.Resources;

import com.mellaren.kechuangban.R;

import app.util.SharedPrefs;

/**
 * Picks a random refresh slogan, preferring slogan data cached as JSON in SharedPrefs
 */
public class SloganPicker {

	/**
	 * Pick a random slogan (tip)
	 *
	 * @param context any context
	 * @return a string tip
	 */
	public static String pickSlogan(Context context) {
		// read cached data
		SharedPrefs sp = new SharedPrefs(context, "refreshSlogan");
		String json = sp.getString("sloganData", (String) null);

		// notice: array in json could be an empty array
		SloganData sloganData = SafeJson.parseJson(json, SloganData.class);
		if (sloganData != null && sloganData.topTips != null && sloganData.topTips.size() > 0) {
			int idx = (int) (Math.random() * sloganData.topTips.size());
			return sloganData.topTips.get(idx);
		}

		// else, pick from the built-in resources
		Resources res = context.getResources();
		String[] tips = res.getStringArray(R.array.refresh_slogan);
		return tips[(int) (Math.random() * tips.length)];
	}
}
