package app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import com.mellaren.kechuangban.company.CompanyDynamicsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.company.holder.CompanyListHolder;
import app.company.model.NewsItem;
import app.company.model.ProcessData;
import app.company.model.ProcessItem;
import app.company.ui.CompanyListFragment;
import app.information.StubWait;
import app.information.model.Article;
import app.information.model.BannerList;

@RunWith(RobolectricTestRunner.class)
public class CompanyListFragmentTest {

    @Test
    public void tabShowsStagesInSnakeOrderThenNewsAndAStageOpensItsCompanies() {
        CompanyListFragment fragment = StubWait.tab(2, CompanyListFragment.class);
        List<Object> items = CompanyListFragment.getItems(fragment);
        StubWait.until(() -> !items.isEmpty() && items.get(items.size() - 1) instanceof NewsItem);
        assertTrue(items.get(1) instanceof BannerList);
        assertTrue(items.get(2) instanceof Article);

        // Five main stages in rows of three: the second row runs right to left behind a filler.
        ProcessData stages = (ProcessData) items.get(0);
        List<Integer> codes = new ArrayList<>();
        for (ProcessItem item : stages.mainList) {
            codes.add(item.code);
        }
        assertEquals("[20, 30, 40, 0, 60, 50]", codes.toString());
        assertEquals(6, stages.total);

        CompanyListHolder holder = (CompanyListHolder) CompanyListFragment.getRefreshLayout(fragment)
                .getRecyclerView().findViewHolderForAdapterPosition(0);
        holder.itemView.findViewById(R.id.company_toggle_hide).performClick();
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.company_grid_other).getVisibility());
        assertEquals("收起更多流程", ((TextView) holder.itemView.findViewById(R.id.company_text_hide_msg)).getText().toString());

        holder.itemView.findViewById(R.id.company_grid_main).findViewById(R.id.company_item_check_process).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CompanyDynamicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, next.getIntExtra("current_index", -1));
    }
}
