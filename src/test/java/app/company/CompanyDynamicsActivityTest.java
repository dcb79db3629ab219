package app.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.company.CompanyDynamicsActivity;
import com.mellaren.kechuangban.stock.StockDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.company.ui.CompanyDynamicsFragment;
import app.information.StubWait;

@RunWith(RobolectricTestRunner.class)
public class CompanyDynamicsActivityTest {

    @Test
    public void opensOnTheTappedStageWhoseCompanyOpensItsStockPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDynamicsActivity.class);
        intent.putExtra("current_index", 30);
        CompanyDynamicsActivity activity = Robolectric.buildActivity(CompanyDynamicsActivity.class, intent).setup().get();
        StubWait.until(() -> activity.fragments != null);
        assertEquals("[已受理, 已问询, 上市委会议, 提交注册, 注册生效, 中止, 终止]", activity.titles.toString());
        assertEquals(1, activity.viewPager.getCurrentItem());

        CompanyDynamicsFragment page = (CompanyDynamicsFragment) activity.fragments.get(1);
        StubWait.until(() -> page.companyList.size() == 1);
        assertEquals("该流程下共有 1 家公司", page.titleView.titleView.getText().toString());
        page.refreshLayout.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent stock = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("sh688903", stock.getStringExtra("bundle_stock_id"));

        // A stage without companies shows the blank view.
        activity.viewPager.setCurrentItem(3);
        CompanyDynamicsFragment empty = (CompanyDynamicsFragment) activity.fragments.get(3);
        StubWait.until(() -> empty.blankView != null && empty.blankView.getVisibility() == View.VISIBLE);
    }
}
