/*
 * After the server accepts a new avatar URL, stores that URL in the user session, shows it in the
 * activity's avatar view and posts a ChangeHeadEvent so EventBus subscribers can refresh the
 * picture.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserInfoActivity;

import app.http.ApiCallback;
import app.image.ImageHelper;
import app.model.BaseResult;
import app.reserved.ChangeHeadEvent;
import org.greenrobot.eventbus.EventBus;

public class NicknameSaveCallback extends ApiCallback<BaseResult> {

    public final UserInfoActivity activity;
    public final String avatarUrl;

    public NicknameSaveCallback(UserInfoActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onSuccess(BaseResult data) {
        UserSession.setAvatar(avatarUrl);
        ImageHelper.display(activity.avatarView, avatarUrl);
        EventBus.getDefault().post(new ChangeHeadEvent());
    }

}
