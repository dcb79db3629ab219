package com.mellaren.kechuangban.photoview;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.WebDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import photo.viewer.ViewerState;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {

    PhotoViewPagerActivity activity;

    @Before
    public void setUp() {
        ViewerState state = ViewerState.getInstance();
        state.reset();
        state.urls.add("https://localhost/img/a.png");
        state.urls.add("https://localhost/img/b.png");
        state.currentUrl = "科创板公告";
        state.currentName = "9001";
        state.position = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewPagerActivity.class).putExtra("bitmaps_index", 1);
        activity = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
    }

    PhotoView currentPhoto() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((PhotoViewPagerActivity.PhotoPagerAdapter) pager.getAdapter()).photoViews.get(1).getPhotoView();
    }

    @Test
    public void showsTitleAndIndexAndTapCloses() {
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.index)).getText().toString());
        assertEquals("科创板公告", ((TextView) activity.findViewById(2131296989)).getText().toString());
        PhotoView photo = currentPhoto();
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressSavesTheImage() throws Exception {
        PhotoView photo = currentPhoto();
        // the image comes from the stub server through Glide
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_confirm).performClick();
        waitFor(() -> lastToast() != null && lastToast().contains("ClsKeChuangBan/DownLoad"));
    }

    @Test
    public void sourceButtonOpensTheArticle() {
        activity.findViewById(R.id.download_btn).performClick();
        assertEquals(WebDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
