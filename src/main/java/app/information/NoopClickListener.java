/*
 * Click handler whose onClick is empty. Setting it makes a view take taps without any effect.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

public class NoopClickListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public NoopClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
