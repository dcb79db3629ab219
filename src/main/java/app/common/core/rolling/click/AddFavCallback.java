package app.common.core.rolling.click;

import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

import org.greenrobot.eventbus.EventBus;

import app.article.util.TextCount;
import app.http.ApiCallback;

/**
 * 添加收藏回调
 */
public class AddFavCallback extends ApiCallback<String> {

    public final CommonFavLayout layout;

    public AddFavCallback(CommonFavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(String response) {
        // The star animates here; the event keeps every other layout of this article in step.
        layout.setFavState(1, true);
        EventBus.getDefault().post(new TextCount(layout.articleId, 1));
    }
}
