package app.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.information.InformationFragment;
import app.information.StubWait;
import app.subject.holder.HorizontalListHolder;
import app.subject.holder.SubjectItemHolder;
import app.subject.model.EmptyBean;
import app.subject.model.EmptyItem;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectList;
import app.subject.ui.SubjectListFragment;

@RunWith(RobolectricTestRunner.class)
public class SubjectListFragmentTest {

    @After
    public void logout() {
        StubWait.logout();
    }

    static SubjectListFragment show关注() {
        InformationFragment info = StubWait.tab(1, InformationFragment.class);
        info.viewPager.setCurrentItem(1);
        SubjectListFragment page = (SubjectListFragment) info.fragments.get(1);
        StubWait.until(() -> page.subjectList != null && page.subjectList.size() > 2);
        return page;
    }

    @Test
    public void followedUserSeesStripConcernRowAndFeedWhenShown() throws Exception {
        StubWait.login("13900139000", "b4af804009cb036a4ccdc33431ef9ac9");
        SubjectListFragment page = show关注();
        List<Object> rows = page.adapter.getItems();
        // The strip holds the see-all cell and the subjects not followed (1 and 3 are followed).
        SubjectList strip = (SubjectList) rows.get(0);
        assertEquals(4, strip.subjects.size());
        // A subject cell shows its own name and the unfollowed button's label.
        StubWait.until(() -> page.refreshLayout.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        RecyclerView cells = ((HorizontalListHolder) page.refreshLayout.getRecyclerView().findViewHolderForAdapterPosition(0)).recyclerView;
        StubWait.until(() -> cells.findViewHolderForAdapterPosition(1) != null);
        SubjectItemHolder cell = (SubjectItemHolder) cells.findViewHolderForAdapterPosition(1);
        TextView shownTitle = cell.container.findViewById(com.mellaren.kechuangban.R.id.title);
        assertEquals(strip.subjects.get(1).name, shownTitle.getText().toString());
        assertEquals("关注", cell.followView.textView.getText().toString());
        assertTrue(rows.get(1) instanceof EmptyItem);
        SubjectDetail.Article first = (SubjectDetail.Article) rows.get(2);
        assertTrue(first.subjectId == 1 || first.subjectId == 3);
    }

    @Test
    public void loggedOutSeesTheLoginPrompt() {
        List<Object> rows = show关注().adapter.getItems();
        assertTrue(rows.get(rows.size() - 1) instanceof EmptyBean);
    }
}
