/*
 * Receives the camera permission result for an ImagePicker: it shows a toast when permission is
 * refused and opens the camera through the picker when it is granted.
 */
package app.account.callback;

import app.util.ToastUtils;
import permission.PermissionUtil;

public class CameraPermissionCallback implements PermissionUtil.PermissionCallback {

    public final ImagePicker picker;

    public CameraPermissionCallback(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            ToastUtils.showToast(picker.activity, "请授予相机权限");
        } else {
            picker.openCamera();
        }
    }

}
