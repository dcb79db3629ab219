package app.information;

import static org.junit.Assert.assertEquals;

import com.mellaren.kechuangban.information.AllSubjectActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.event.LoginEvent;
import app.information.model.Subject;

@RunWith(RobolectricTestRunner.class)
public class AllSubjectActivityTest {

    static String names(AllSubjectActivity activity) {
        StringBuilder out = new StringBuilder();
        for (Subject s : activity.subjects) {
            out.append(s.name).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void recommendedThenCategoryTabsAndReloadAfterLogin() {
        AllSubjectActivity activity = Robolectric.buildActivity(AllSubjectActivity.class).setup().get();
        StubWait.until(() -> activity.tabGroup.getChildCount() == 4 && !activity.subjects.isEmpty());
        assertEquals("芯片国产化 5G产业链 锂电池材料", names(activity));

        // A login rebuilds the tabs and reloads 推荐, though it was already the checked tab.
        activity.subjects.clear();
        EventBus.getDefault().post(new LoginEvent());
        StubWait.until(() -> activity.tabGroup.getChildCount() == 4 && activity.subjects.size() == 3);

        // A category tab loads its own list, 科技 included, whose id is not 推荐's reserved 1.
        activity.tabGroup.check(11);
        StubWait.until(() -> names(activity).endsWith("光学检测"));
        assertEquals("芯片国产化 5G产业链 光学检测", names(activity));
    }
}
