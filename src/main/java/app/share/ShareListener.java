/*
 * Callbacks for an authorize request: start, completion with key/value results, or an error.
 */
package app.share;

import java.util.Map;

public interface ShareListener {

	void onStart(SharePlatform platform);

	void onComplete(SharePlatform platform, Map<String, String> value);

	void onError(SharePlatform platform, String msg);
}
