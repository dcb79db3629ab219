/*
 * Base fragment that keeps the view built by createView and returns it on later onCreateView
 * calls. While lazy loading is enabled, it also registers itself with the default EventBus.
 * Registration happens in onCreateView, or in onCreate when a cached view already exists, and is
 * undone in onDestroy. setUserVisibleHint forwards each visibility change to onVisibleChanged for
 * subclasses.
 */
package app.stats;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LazyFragment extends Fragment {

    public boolean eventRegistered;

    public boolean lazyEnabled;

    public View rootView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventRegistered) {
            eventRegistered = false;
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cached view is still attached to its old container; detaching it here lets the next
        // onCreateView add it to a new one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that returns false from isViewCacheable gets a new view each time.
        if (!isViewCacheable() || rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        // The flag prevents a second register call, which EventBus rejects for an object that is
        // already registered.
        if (lazyEnabled && !eventRegistered) {
            eventRegistered = true;
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * 需要懒加载且视图已创建时，注册事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lazyEnabled = isLazyLoad();
        if (lazyEnabled && !eventRegistered && (rootView != null)) {
            eventRegistered = true;
            EventBus.getDefault().register(this);
        }
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public boolean isViewCacheable() {
        return true;
    }

    public boolean isLazyLoad() {
        return false;
    }

    public void onLazyLoad() {
    }

    /**
     * Whether the user sees this page, as the host reports it through setUserVisibleHint.
     */
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    /**
     * Called with the page's new visibility each time the host (a ViewPager adapter) changes it
     * through setUserVisibleHint.
     */
    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChanged(isVisibleToUser);
    }
}
