/*
 * Adds a picture from a fake camera to house 101's images, makes it the cover, saves, and then
 * checks the images held by the stub server. The host is given a camera app first; the flow then
 * runs from the editing screen to the image screen, through ZwyCameraActivity, and on to the image
 * detail screen. Each activity is started by hand from the intent that the one before it started.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.EditEntrustTest.editScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import stubserver.StubServer;
import com.renrora.incubator.base.ZwyCameraActivity;
import com.renrora.view.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** The images of an entrusted house: one taken with the camera, made the cover, saved. */
@RunWith(RobolectricTestRunner.class)
public class AddHouseImageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The host has a camera app, which gives back a picture in the file it is asked for. */
    static void takePicture(ZwyCameraActivity camera) throws Exception {
        // Takes the intent that the camera activity started for a result, and writes into the file
        // that its EXTRA_OUTPUT names.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // A blank 400x300 JPEG at quality 90 is enough for the file to decode as a picture.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, so the activity has to take the picture from the
        // file it asked for.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void takesAPictureMakesItTheCoverAndSavesTheImages() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE, so that a query for that action finds a
        // camera app on the test host.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        EditEntrustActivity edit = editScreen("101");
        click(edit.houseImageParentView);
        AddHouseImageActivity add = start(AddHouseImageActivity.class, next(edit, AddHouseImageActivity.class));
        FlowLayout master = add.masterBedroomImagesView;
        assertEquals(2, master.getChildCount()); // the seed's picture and the add tile

        // Child 1 is the add tile, which opens the dialog whose take_img button leads to the
        // camera.
        click(master.getChildAt(1).findViewById(R.id.image_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.take_img));
        Intent pick = next(add, ZwyCameraActivity.class);
        assertTrue(pick.getBooleanExtra("crop", false));
        ZwyCameraActivity camera = start(ZwyCameraActivity.class, pick);
        takePicture(camera);
        assertTrue(camera.isFinishing());
        // The new picture has been added in front of the add tile: the seed's picture, the new
        // one, then the tile.
        assertEquals(3, master.getChildCount());

        // Child 1 is now the new picture; tapping it opens its detail screen, where the confirm
        // button makes it the cover.
        click(master.getChildAt(1).findViewById(R.id.image_view));
        HouseImageDetailActivity detail = start(HouseImageDetailActivity.class, next(add, HouseImageDetailActivity.class));
        click(detail.btnConfirm);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        click(add.findViewById(R.id.btn_title_right));
        // Saving uploads and sends the images, and the screen finishes only once that is done.
        TestServer.waitUntil(add::isFinishing);
        JSONObject house = TestServer.server.store.find("houses", "houseId", "101");
        JSONArray images = house.getJSONArray("images");
        assertEquals(3, images.size());
        // The new picture comes first, under the name "1", with an upload address on the stub
        // server that is also the house's cover.
        assertEquals("1", images.getJSONObject(0).getString("name"));
        assertTrue(images.getJSONObject(0).getString("url").startsWith(StubServer.SELF + "upload")); // uploaded
        assertEquals(images.getJSONObject(0).getString("url"), house.getString("cover"));
        // The seed's picture keeps its stored address and comes second.
        assertEquals("img/house/101-1.jpg", images.getJSONObject(1).getString("url"));
    }
}
