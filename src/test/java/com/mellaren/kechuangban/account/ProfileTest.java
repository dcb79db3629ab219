package com.mellaren.kechuangban.account;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.account.callback.UserSession;
import app.reserved.ChangeHeadEvent;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    int headChanges;

    @Subscribe
    public void onHead(ChangeHeadEvent event) {
        headChanges++;
    }

    @After
    public void tearDown() {
        UserSession.clearSession();
    }

    @Test
    public void nicknameIsSavedAndShownOnReopen() throws Exception {
        AcctTestSupport.loginNewUser();
        ModifyNicknameActivity activity = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.nickname_text);
        // unchanged name: save stays disabled
        assertFalse(activity.findViewById(R.id.save).isEnabled());
        String name = "昵称" + Long.toString(System.nanoTime() % 100000, 36);
        input.setText(name);
        activity.findViewById(R.id.save).performClick();
        waitFor(activity::isFinishing);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(name, ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void nicknameOutsideRuleGetsToast() {
        ModifyNicknameActivity activity = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nickname_text)).setText("a b");
        activity.findViewById(R.id.save).performClick();
        assertEquals("昵称2\u201316个字，支持英文、下划线", lastToast());
    }

    @Test
    public void croppedAvatarIsUploadedAndSet() throws Exception {
        AcctTestSupport.loginNewUser();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // the source dialog hands the album to ImagePicker (request 102)
        activity.findViewById(R.id.rl_uploadAvatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File crop = new File(activity.getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        EventBus.getDefault().register(this);
        activity.onImageResult(crop);
        waitFor(() -> headChanges == 1);
        EventBus.getDefault().unregister(this);
        assertTrue(UserSession.getAvatar(), UserSession.getAvatar().startsWith("https://localhost/upload/"));
        assertFalse(crop.exists());
    }
}
