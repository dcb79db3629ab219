package app.common.core.rolling.click;

import android.view.View;

import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

import app.account.callback.UserSession;

/**
 * 收藏按钮点击监听器
 */
public class FavClickListener implements View.OnClickListener {

    public final CommonFavLayout layout;

    public FavClickListener(CommonFavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Logged out, the tap opens the login screen; logged in, it adds or removes by the current
        // state.
        if (UserSession.isLoggedIn()) {
            layout.requestFavChange(layout.favState);
        } else {
            LoginActivity.start(layout.getContext());
        }
    }
}
