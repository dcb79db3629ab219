/*
 * Back-button handler for a common top layout that closes the given activity with a fade-in and
 * right-slide-out transition.
 */
package app.ui.widget;

import android.app.Activity;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.CommonTopLayout;

public class TopLayoutFinishClick implements View.OnClickListener {
    public final CommonTopLayout layout;
    public final Activity activity;

    public TopLayoutFinishClick(CommonTopLayout layout,
                                Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // overridePendingTransition is called right after finish so that the exit uses these
        // animations.
        activity.finish();
        activity.overridePendingTransition(
                R.anim.activity_fade_in_anim,
                R.anim.activity_right_out_anim);
    }
}
