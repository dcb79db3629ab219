/*
 * Forwards the refresh library's pull-to-refresh callback to the listener registered on a
 * RefreshLoadingLayout, and does nothing when none is registered.
 */
package app.ui.widget;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final RefreshLoadingLayout layout;

    public RefreshListener(RefreshLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (RefreshLoadingLayout.getRefreshListener(this.layout) != null) {
            // Unlike load-more, no connectivity check is made before forwarding.
            RefreshLoadingLayout.getRefreshListener(this.layout).onRefresh();
        }
    }
}
