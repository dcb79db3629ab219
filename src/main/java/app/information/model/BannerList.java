/*
 * Wraps a list of banner items as one row for BannerViewHolder.
 */
package app.information.model;

import java.util.List;

public class BannerList {

    public List<BannerItem> banners;
}
