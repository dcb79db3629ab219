/*
 * Keeps the buttons of the nickname edit screen in step with the input after each change.
 */
package app.account.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mellaren.kechuangban.account.ModifyNicknameActivity;

public class NicknameTextWatcher implements TextWatcher {

    public final ModifyNicknameActivity activity;

    public NicknameTextWatcher(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button is made invisible rather than gone when the field is empty, so the
        // layout keeps its space.
        ModifyNicknameActivity.getClearButton(activity).setVisibility(editable.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Saving is allowed only for a non-empty nickname that differs from the current one, so
        // text left unchanged keeps the button disabled.
        ModifyNicknameActivity.getSaveButton(activity).setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.equals(editable, ModifyNicknameActivity.getCurrentNickname(activity)));
    }

}
