package app.common.core.rolling.click;

import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

import org.greenrobot.eventbus.EventBus;

import app.article.util.TextCount;
import app.http.ApiCallback;

/**
 * 取消收藏回调
 */
public class DeleteFavCallback extends ApiCallback<String> {

    public final CommonFavLayout layout;

    public DeleteFavCallback(CommonFavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(String response) {
        layout.setFavState(0, true);
        EventBus.getDefault().post(new TextCount(layout.articleId, 0));
    }
}
