package app.common.core.rolling.click;

import android.view.View;

import com.mellaren.kechuangban.rolling.widget.CommonShareLayout;
import com.mellaren.kechuangban.social.widgets.ShareRollActivity;

/**
 * 分享按钮点击监听器: opens the share screen with the bound article.
 */
public class ShareClickListener implements View.OnClickListener {

    public final CommonShareLayout layout;

    public ShareClickListener(CommonShareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared until bind has given the layout an article.
        if (layout.article != null) {
            ShareRollActivity.start(layout.getContext(), layout.article);
        }
    }
}
