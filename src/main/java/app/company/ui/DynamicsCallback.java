/*
 * Turns the process-states response into the tabs of CompanyDynamicsActivity. Main and other items
 * are merged into the activity's list and matching titles are built. The tab to select is then
 * found by its code, and finally the fragments and the indicator are set up.
 */
package app.company.ui;

import app.company.model.ProcessData;
import app.company.model.ProcessItem;
import app.http.ApiCallback;
import com.mellaren.kechuangban.company.CompanyDynamicsActivity;

import java.util.List;

public class DynamicsCallback extends ApiCallback<ProcessData> {

    public final CompanyDynamicsActivity activity;
    public final int tabIndex;

    public DynamicsCallback(CompanyDynamicsActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onSuccess(ProcessData data) {
        CompanyDynamicsActivity.getTitles(activity).clear();
        CompanyDynamicsActivity.getDynamicsList(activity).clear();
        if (data.mainList.size() > 0) {
            CompanyDynamicsActivity.getDynamicsList(activity).addAll(data.mainList);
        }
        if (data.otherList.size() > 0) {
            CompanyDynamicsActivity.getDynamicsList(activity).addAll(data.otherList);
        }
        // An item with code 20 is moved to the front together with its title; for example, codes
        // 10, 20, 30 become 20, 10, 30, with the titles in the same order. Removing at i and
        // inserting at 0 shifts the visited items right by one, so the next index is still
        // unvisited.
        for (int i = 0; i < CompanyDynamicsActivity.getDynamicsList(activity).size(); i++) {
            ProcessItem item = (ProcessItem) CompanyDynamicsActivity.getDynamicsList(activity).get(i);
            if (item.code == 20) {
                CompanyDynamicsActivity.getDynamicsList(activity).remove(i);
                CompanyDynamicsActivity.getDynamicsList(activity).add(0, item);
                CompanyDynamicsActivity.getTitles(activity).add(0, item.codeName);
            } else {
                CompanyDynamicsActivity.getTitles(activity).add(item.codeName);
            }
        }
        // 查找选中页卡的索引
        for (ProcessItem item : (List<ProcessItem>) CompanyDynamicsActivity.getDynamicsList(activity)) {
            // If several items match, the last one wins; with no match the current index is left
            // unchanged.
            if (item.code == tabIndex) {
                CompanyDynamicsActivity.setCurrentIndex(activity, CompanyDynamicsActivity.getDynamicsList(activity).indexOf(item));
            }
        }
        CompanyDynamicsActivity.setupFragments(activity);
        CompanyDynamicsActivity.setupIndicator(activity);
    }

}
