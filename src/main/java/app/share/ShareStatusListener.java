/*
 * Outcome of a share: success, cancel, or failure with a reason.
 */
package app.share;

public interface ShareStatusListener {
    void onSuccess(SharePlatform platform);

    void onCancel(SharePlatform platform);

    void onFail(SharePlatform platform, String reason);
}
