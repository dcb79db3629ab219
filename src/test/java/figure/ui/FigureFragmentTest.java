package figure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.information.StubWait;
import app.information.model.Article;
import app.information.model.BannerList;
import app.information.model.DepthItem;

@RunWith(RobolectricTestRunner.class)
public class FigureFragmentTest {

    @Test
    public void tabListsPeopleArticlesAndLoadsMoreToTheEnd() {
        FigureFragment fragment = StubWait.tab(4, FigureFragment.class);
        List<Object> items = FigureFragment.getItems(fragment);
        StubWait.until(() -> !items.isEmpty());
        assertTrue(items.get(0) instanceof BannerList);
        assertTrue(items.get(1) instanceof Article);
        DepthItem last = (DepthItem) items.get(items.size() - 1);
        assertEquals(last.createTime, fragment.cursor);

        int before = items.size();
        FigureFragment.loadMore(fragment);
        StubWait.until(() -> items.size() > before);
        assertEquals("抄底成功", items.get(items.size() - 1));
    }
}
