/*
 * Rebuilds the fragment's list from a refresh response. The new list holds one BannerList row,
 * then the top articles, then the depth items, and each part is added only when it is non-null and
 * non-empty. The cursor is then set from the last depth item.
 */
package figure.ui;

import app.information.model.BannerList;
import app.information.model.DepthHomeData;
import app.http.ApiCallback;

/**
 * 刷新回调
 */

public class FigureRefreshCallback extends ApiCallback<DepthHomeData> {
    public final FigureFragment fragment;

    public FigureRefreshCallback(FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DepthHomeData depthHomeData) {
        // The list is cleared first, so a refresh replaces the old rows instead of adding to them.
        FigureFragment.getItems(fragment).clear();
        if (depthHomeData.banners != null && depthHomeData.banners.size() > 0) {
            // All banners are wrapped in a single BannerList, so they resolve to one
            // BannerViewHolder row.
            BannerList banners = new BannerList();
            banners.banners = depthHomeData.banners;
            FigureFragment.getItems(fragment).add(banners);
        }
        // 置顶文章
        if (depthHomeData.topArticles != null && depthHomeData.topArticles.size() > 0) {
            FigureFragment.getItems(fragment).addAll(depthHomeData.topArticles);
        }

        // 滚动文章
        if (depthHomeData.depthList != null && depthHomeData.depthList.size() > 0) {
            FigureFragment.getItems(fragment).addAll(depthHomeData.depthList);
            // If depthList is null or empty, this line is skipped and the cursor stays at the 0
            // that requestRefresh set.
            FigureFragment.setCursor(
                    fragment, depthHomeData.depthList.get(depthHomeData.depthList.size() - 1).createTime);
        }

        FigureFragment.getAdapter(fragment).setItems(FigureFragment.getItems(fragment));
        FigureFragment.getRefreshLayout(fragment).showContent();
    }

    @Override
    public void onRequestFinished(boolean isSuccess) {
        // 下拉完成消失
        FigureFragment.getRefreshLayout(fragment).showContent();
    }
}
