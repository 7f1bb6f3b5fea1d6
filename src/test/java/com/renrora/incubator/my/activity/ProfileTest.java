/*
 * Tests the profile screen as user 1. profile builds MainActivity, opens the me tab and clicks the
 * avatar to reach AlterUserInfoActivity. pickAvatar registers a gallery for ACTION_GET_CONTENT,
 * chooses the album in the avatar dialog, and returns a file URI as the result of the camera
 * screen's request. The first test changes nickname, gender and avatar, then checks the user held
 * by UserManager, the server store, a second opening of the screen, and the avatar file the main
 * screen downloads. The other two tests change the password and show that a mismatch and a wrong
 * old password are refused.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.TestServer.click;
import static com.renrora.TestServer.type;
import static com.renrora.incubator.my.MeTab.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.base.ZwyCameraActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The profile screen, opened from the me tab's avatar: nickname, gender and an avatar from the
 * album sent to the server; and the password changed from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Each call builds a new MainActivity, so the second call in the first test reads the profile
     * through a new screen and not the edited one.
     */
    static AlterUserInfoActivity profile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_my);
        click(main, R.id.user_avart);
        return next(main, AlterUserInfoActivity.class);
    }

    /** Picks the file from the album through the avatar's dialog and the picture screen. */
    static void pickAvatar(AlterUserInfoActivity a, File picture) {
        Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        // Robolectric's package manager resolves nothing by default, so a placeholder gallery is
        // registered for the album intent to let the album request be started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(album, gallery);

        click(a, R.id.img_avatar);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 1 of the avatar dialog's list is the album choice.
        choices.performItemClick(null, 1, 1);
        ZwyCameraActivity camera = next(a, ZwyCameraActivity.class);
        Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The album request that the camera screen started is answered with RESULT_OK and the
        // file's URI as data.
        shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idling the main looper runs the work posted after the result, so the avatar's tag is set
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsTheProfileWithAnAvatarAndShowsTheServersValuesWhenOpenedAgain() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 bitmap is written as a PNG so the picked file is a real image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlterUserInfoActivity a = profile();
        assertEquals("张业主", ((EditText) a.findViewById(R.id.txt_nickname)).getText().toString());
        pickAvatar(a, picture);
        // The avatar view's tag holds the path of the picked image file.
        String picked = (String) a.findViewById(R.id.img_avatar).getTag();
        assertTrue(new File(picked).exists());

        type(a, R.id.txt_nickname, "王业主");
        ((RadioButton) a.findViewById(R.id.rb_female)).setChecked(true);
        click(a, R.id.btn_submit);
        // The wait keys on the nickname held by UserManager; after that, submitting must have
        // started MainActivity.
        TestServer.waitUntil(() -> "王业主".equals(UserManager.getInstance().getUser().getNickname()));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Checking the female button stores sex "0" for user 1.
        assertEquals("0", TestServer.server.store.find("users", "userID", "1").getString("sex"));

        User user = UserManager.getInstance().getUser();
        // The edit must leave the user's token as it was at login.
        assertEquals("tok-1", user.getToken());
        AlterUserInfoActivity again = profile();
        assertEquals("王业主", ((EditText) again.findViewById(R.id.txt_nickname)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
        // the main screen keeps the uploaded avatar as a file, downloaded from the server
        File saved = new File(UrlUtil.getFilePath(user.getPortrait_url()));
        byte[] uploaded = Files.readAllBytes(new File(picked).toPath());
        // The main screen downloads the avatar in the background, so the wait compares file
        // lengths first; comparing bytes at once could read a partial file.
        TestServer.waitUntil(() -> saved.length() == uploaded.length);
        assertArrayEquals(uploaded, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void changesThePassword() {
        AlterUserInfoActivity profile = profile();
        click(profile, R.id.btn_update_tel);
        AlterPasswordActivity a = next(profile, AlterPasswordActivity.class);
        type(a, R.id.txt_old_password, "123456");
        type(a, R.id.txt_new_password, "654321");
        type(a, R.id.txt_new_password_repeat, "654321");
        click(a, R.id.btn_confirm);
        // The screen finishes only once the change is accepted, and the stored password is then
        // the new one.
        TestServer.waitUntil(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", TestServer.server.store.find("users", "userID", "1").getString("password"));
    }

    @Test
    public void passwordChangeRefusesAMismatchAndAWrongOldPassword() {
        AlterUserInfoActivity profile = profile();
        click(profile, R.id.btn_update_tel);
        AlterPasswordActivity a = next(profile, AlterPasswordActivity.class);
        type(a, R.id.txt_old_password, "000000");
        type(a, R.id.txt_new_password, "654321");
        type(a, R.id.txt_new_password_repeat, "654322");
        click(a, R.id.btn_confirm);
        // The mismatch is caught before any request, so its toast is asserted at once; the wrong
        // old password needs the server's answer and is waited for.
        assertEquals("两次输入的新密码不一致！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.txt_new_password_repeat, "654321");
        click(a, R.id.btn_confirm);
        TestServer.waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // After both refusals, the stored password keeps its value from before the test.
        assertEquals("123456", TestServer.server.store.find("users", "userID", "1").getString("password"));
    }
}
