/*
 * Passes the RxPermissions grant result to a PermissionCallback. If the callback is null, the
 * result is dropped without any call.
 */
package permission;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final PermissionUtil.PermissionCallback callback;

    public PermissionResultConsumer(PermissionUtil.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Boolean isGranted) throws Exception {
        if (callback != null) {
            callback.onResult(isGranted);
        }
    }
}
