package app.rolling.detail.sticky;

import android.view.View;

/**
 * Section headers for a list: a position's title groups it with its neighbours of the same title.
 */
public class StickyHeaders {

    public interface StickyHeaderProvider {
        /**
         * Title of the section the position belongs to, or null for a position without a header.
         */
        String getSectionTitle(int position);

        /**
         * View drawn as the header of the section starting at the position, or null.
         */
        View getSectionView(int position);
    }
}
