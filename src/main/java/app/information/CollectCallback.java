/*
 * Completes a successful collect request. It shows a toast, posts a TextCount event with the
 * current URL and 1 on the default EventBus, and calls collectSuccess() in the page script. It
 * then records state 1 and shows the selected star. The error callbacks are empty, so a failed
 * request leaves the state and the icon unchanged.
 */
package app.information;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.WebDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.article.util.TextCount;
import app.http.ApiCallback;
import app.util.ToastUtils;

public class CollectCallback extends ApiCallback<String> {

    public final WebDetailActivity activity;

    public CollectCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // 成功
        ToastUtils.showToast(WebDetailActivity.getContext(activity), "已收藏");

        // 发送eventbus事件
        EventBus.getDefault().post(new TextCount(WebDetailActivity.getCurrentUrl(activity), 1));
        // 文章收藏成功
        WebDetailActivity.evaluateJs(activity, "javascript:collectSuccess()");

        // With state 1, the next tap on the star passes 1 to handleCollect, the same value the web
        // client uses for the uncollect scheme.
        WebDetailActivity.setCollectState(activity, 1);
        WebDetailActivity.getCollectButton(activity).setImageResource(R.drawable.ic_star_selected);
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
