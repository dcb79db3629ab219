/*
 * Handles the avatar upload response: once the server returns a link, the local image file is
 * deleted and the returned URL is passed to the activity's updateNickname.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserInfoActivity;

import app.http.ApiCallback;
import app.model.LinkInfo;

import java.io.File;

public class AvatarUploadCallback extends ApiCallback<LinkInfo> {

    public final UserInfoActivity activity;
    public final File file;

    public AvatarUploadCallback(UserInfoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(LinkInfo info) {
        file.delete();
        activity.updateNickname(info.url);
    }

}
