package app.subject.holder;

import android.view.View;
import android.widget.ImageView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.subject.model.EmptyBean;

@ItemLayout(R.layout.item_subject_login_prompt_list)
public class LoginPromptHolder extends BaseViewHolder<EmptyBean> {


    public LoginPromptHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView,adapter);
        // Tapping the login_prompt_remove image opens login. bind sets nothing, so the row
        // never changes with data.
        ImageView close = (ImageView) itemView.findViewById(R.id.login_prompt_remove);
        close.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void bind(EmptyBean bean, int position) {

    }
}
