/*
 * On a successful nickname update, writes the new nickname into the user session and closes the
 * edit screen.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.ModifyNicknameActivity;

import app.http.ApiCallback;
import app.model.BaseResult;

public class NicknameSaveCallbackFinish extends ApiCallback<BaseResult> {

    public final ModifyNicknameActivity activity;
    public final String nickname;

    public NicknameSaveCallbackFinish(ModifyNicknameActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(BaseResult data) {
        UserSession.setUsername(nickname);
        activity.finish();
    }

}
