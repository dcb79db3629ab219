/*
 * Shows a fixed entry for the user's followed items. The label and its surrounding view both open
 * the followed list for a logged-in user and the login screen otherwise. bind does nothing because
 * the cell carries no data.
 */
package app.subject.holder;

import android.view.View;

import app.account.callback.UserSession;
import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.subject.model.EmptyItem;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.account.UserConcernActivity;

@ItemLayout(R.layout.item_user_concern)
public class UserConcernHolder extends BaseViewHolder<EmptyItem> implements View.OnClickListener {
  public UserConcernHolder(View itemView, BaseMultiTypeAdapter adapter) {
    super(itemView, adapter);
    itemView.findViewById(R.id.tv_my_follow).setOnClickListener(this);
    itemView.findViewById(R.id.view_my_follow).setOnClickListener(this);
  }

  @Override
  public void bind(EmptyItem data, int position) {

  }

  @Override
  public void onClick(View v) {
    // Both registered ids share one branch; a click from any other view falls through without
    // effect.
    switch (v.getId()) {
      case R.id.tv_my_follow:
      case R.id.view_my_follow:
        if (UserSession.isLoggedIn()) {
          UserConcernActivity.start(getContext());
        } else {
          LoginActivity.start(getContext());
        }
        break;
    }
  }
}
