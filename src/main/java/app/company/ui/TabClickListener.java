/*
 * Click handler for one tab title: it moves the activity's ViewPager to the index the tab was
 * created with.
 */
package app.company.ui;

import android.view.View;

import com.mellaren.kechuangban.company.CompanyDynamicsActivity;

public class TabClickListener implements View.OnClickListener {

    public final DynamicsTabAdapter owner;
    public final int index;

    public TabClickListener(DynamicsTabAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        CompanyDynamicsActivity.getViewPager(owner.activity).setCurrentItem(index);
    }
}
