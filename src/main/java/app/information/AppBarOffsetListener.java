/*
 * Watches the app bar's vertical offset and allows pull-to-refresh on the information fragment
 * only while the bar is fully expanded, then tells every registered refresh-state listener the new
 * flag.
 */
package app.information;

import android.support.design.widget.AppBarLayout;

import java.util.HashSet;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final InformationFragment fragment;

    public AppBarOffsetListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when the bar is fully expanded and negative once it starts to collapse,
        // so refresh is enabled only at 0.
        InformationFragment.setRefreshEnabled(fragment, i >= 0);

        // Each listener reads the flag back from the fragment after it is set, so every listener
        // sees the updated value.
        for (InformationFragment.RefreshStateListener stateListener : (HashSet<InformationFragment.RefreshStateListener>) InformationFragment.getListeners(fragment)) {
            stateListener.onRefreshStateChanged(InformationFragment.isRefreshEnabled(fragment));
        }
    }
}
