/*
 * Completes a successful uncollect request. It shows a toast, posts a TextCount event with the
 * current URL and 0, and calls collectCancel() in the page script. It then records state 0 and
 * shows the empty star. The error overrides are empty, so on failure the button keeps its previous
 * state.
 */
package app.information;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.WebDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.article.util.TextCount;
import app.http.ApiCallback;
import app.util.ToastUtils;

public class CollectCancelCallback extends ApiCallback<String> {

    public final WebDetailActivity activity;

    public CollectCancelCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // 成功
        ToastUtils.showToast(WebDetailActivity.getContext(activity), "取消收藏");

        // 发送eventbus事件
        EventBus.getDefault().post(new TextCount(WebDetailActivity.getCurrentUrl(activity), 0));
        // 文章取消收藏
        WebDetailActivity.evaluateJs(activity, "javascript:collectCancel()");

        // With state 0, the next tap on the star asks to collect again, matching the 0 the web
        // client passes for the articlecollect scheme.
        WebDetailActivity.setCollectState(activity, 0);
        WebDetailActivity.getCollectButton(activity).setImageResource(R.drawable.ic_star_not);
    }

    @Override
    public void onHttpError(int statusCode, String error) {

    }

    @Override
    public void onParseError() {

    }

    @Override
    public void onApiError(int errorCode, String errorMsg) {

    }
}
