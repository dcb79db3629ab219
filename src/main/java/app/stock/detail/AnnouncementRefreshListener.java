package app.stock.detail;

import d.h.a.a.a.j_2;
import d.h.a.a.g.b_2;

/**
 * Loads more announcements when the list asks for more
 */
public class AnnouncementRefreshListener implements b_2 {
    public final AnnouncementFragment fragment;

    public AnnouncementRefreshListener(AnnouncementFragment announcementFragment) {
        fragment = announcementFragment;
    }

    @Override
    public void a(j_2 refreshLayout) {
        // The offset is advanced and the request sent at once. Results arrive in
        // AnnouncementMoreCallback.
        fragment.loadMore();
        AnnouncementFragment.getRefreshLayout(fragment).a(500);
    }
}
