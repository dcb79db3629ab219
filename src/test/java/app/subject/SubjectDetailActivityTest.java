package app.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.mellaren.kechuangban.information.AllSubjectActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.information.StubWait;
import app.information.model.Subject;
import app.subject.holder.SubjectDetailHeadHolder;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectInfo;

@RunWith(RobolectricTestRunner.class)
public class SubjectDetailActivityTest {

    @After
    public void undoFollow() throws Exception {
        StubWait.call("DELETE", "api/subject/unFollow/2");
        StubWait.logout();
    }

    static SubjectDetailActivity open(String subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        SubjectDetailActivity activity = Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
        StubWait.until(() -> activity.subjectInfo != null || activity.titleText.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void followOnTheDetailReachesEveryButtonTheStubAndTheGrid() throws Exception {
        StubWait.login();
        SubjectDetailActivity detail = open("2");
        assertEquals("5G产业链", ((SubjectInfo) detail.items.get(0)).name);
        assertTrue(detail.items.get(1) instanceof SubjectDetail.Article);
        assertFalse(detail.followView.isFollowing());

        SubjectDetailHeadHolder head = (SubjectDetailHeadHolder) detail.refreshLayout.getRecyclerView()
                .findViewHolderForAdapterPosition(0);
        // A tap on a description taller than two lines' worth opens the header out.
        head.scrollY = head.minDistance + 1;
        head.contentView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3000, head.contentView.getMaxLines());

        head.followView.performClick();
        // The header's button posts its state: the top bar's button of the same subject follows it.
        StubWait.until(() -> detail.followView.isFollowing());
        assertEquals(861, detail.subjectHeader.attentionNum);
        assertTrue(StubWait.get("api/subject/attention/subject/ids").getJSONArray("data").contains("2"));

        AllSubjectActivity all = Robolectric.buildActivity(AllSubjectActivity.class).setup().get();
        StubWait.until(() -> !all.subjects.isEmpty());
        for (Subject s : all.subjects) {
            assertEquals(s.id == 2, s.attention);
        }
    }

    @Test
    public void unknownSubjectShowsTitleOnly() {
        SubjectDetailActivity detail = open("999");
        assertEquals(View.VISIBLE, detail.titleText.getVisibility());
        assertEquals(View.GONE, detail.shareLayout.getVisibility());
        assertTrue(detail.items.isEmpty());
    }
}
