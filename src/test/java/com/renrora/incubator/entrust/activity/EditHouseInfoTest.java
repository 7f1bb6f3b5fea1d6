/*
 * Robolectric tests of the house note screen, reached from the entrust editing screen of house 101
 * against the stub server. setUp makes the shadow media player report every source as 1000 ms
 * long, so the voice label, the playback length and the saved voice time all come out as one
 * second. The record button is pressed and released with raw touch events, and the tests poll
 * state with TestServer.waitUntil. They step the main looper with idle to move the GIF and end
 * playback. The second test destroys the screen mid-recording and checks that both worker threads
 * stop and the recorder is released.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.EditEntrustTest.editScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.renrora.TestServer;
import com.velroto.GifFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The owner's note of an entrusted house: a voice recording (on the host's recorder and player)
 * played with the animated GIF, and the text, saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditHouseInfoTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The host's player knows every file as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Builds a single-pointer event at (10, 10), with its down time and event time both set to
     * now. It is dispatched through the view so the button's touch handling sees a real press or
     * release. It is recycled afterwards because obtain hands out pooled events.
     */
    static void touch(View view, int action) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Advances the paused main looper's clock by ms and runs everything due by then, so frame
     * changes and the player's completion arrive without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recordsPlaysWithTheGifAndSavesTheNote() throws Exception {
        // Clicking the owner row queues an intent on the editing screen; next fetches it and start
        // launches the note screen from it.
        EditEntrustActivity edit = editScreen("101");
        click(edit.ownerSayView);
        final EditHouseInfoActivity note = start(EditHouseInfoActivity.class, next(edit, EditHouseInfoActivity.class));

        // An immediate down and up is shorter than the recorder accepts, so no voice must appear,
        // only the too-short toast.
        touch(note.voiceRecoderView, MotionEvent.ACTION_DOWN);
        touch(note.voiceRecoderView, MotionEvent.ACTION_UP);
        TestServer.waitUntil(() -> "录音时间太短".equals(ShadowToast.getTextOfLatestToast()));

        // The wait is in real time; 1100 ms leaves a margin past one second so this recording is
        // not rejected as too short.
        final long begin = System.currentTimeMillis();
        touch(note.voiceRecoderView, MotionEvent.ACTION_DOWN);
        assertEquals("松开停止录音", note.voiceText.getText().toString());
        TestServer.waitUntil(() -> System.currentTimeMillis() - begin > 1100); // a recording of over a second
        touch(note.voiceRecoderView, MotionEvent.ACTION_UP);
        // The voice row appears asynchronously after release, so it is polled for before its
        // duration label is read.
        TestServer.waitUntil(() -> note.ownerSayVoiceView.getVisibility() == View.VISIBLE);
        assertEquals("1'", note.voiceTimeText.getText().toString());

        // Playing must swap the static voice icon for the running GIF.
        click(note.ownerSayVoice);
        assertTrue(note.gif.isShown());
        assertEquals(View.GONE, note.voiceIconImage.getVisibility());
        assertTrue(note.gif.isRunning());
        GifFrame first = note.gif.getCurrentFrame();
        // Stepping exactly the first frame's delay must leave a different frame object current;
        // assertNotSame compares identity.
        idle(first.delay);
        assertNotSame(first, note.gif.getCurrentFrame());
        // A further 1000 ms covers the reported one-second length, so playback has ended and the
        // icon is back.
        idle(1000);
        assertEquals(View.GONE, note.gif.getVisibility());
        assertEquals(View.VISIBLE, note.voiceIconImage.getVisibility());

        note.houseInfoEdit.setText("南北通透，采光好");
        click(note.saveButton);
        // Waiting for the screen to finish ensures the save round trip is done before the store is
        // read.
        TestServer.waitUntil(note::isFinishing);
        JSONObject house = TestServer.server.store.find("houses", "houseId", "101");
        assertEquals("南北通透，采光好", house.getString("ownerText"));
        assertTrue(house.getString("ownerVoice").endsWith(".amr"));
        assertEquals(1, house.getIntValue("voiceTime"));
    }

    @Test
    public void closingTheScreenWhileRecordingStopsTheRecorderAndEndsItsThreads() throws Exception {
        EditEntrustActivity edit = editScreen("101");
        click(edit.ownerSayView);
        ActivityController<EditHouseInfoActivity> screen =
                Robolectric.buildActivity(EditHouseInfoActivity.class, next(edit, EditHouseInfoActivity.class)).setup();
        final EditHouseInfoActivity note = screen.get();
        touch(note.voiceRecoderView, MotionEvent.ACTION_DOWN);
        // A non-null recorder shows that recording has really begun; destroying before that would
        // test nothing.
        TestServer.waitUntil(() -> note.mTvr != null);
        // The full teardown runs while the button is still held, with no ACTION_UP sent.
        screen.pause().stop().destroy();
        TestServer.waitUntil(() -> !note.mTaskLoop.isAlive() && !note.mAyscTask.isAlive());
        // The recorder's state is read through its shadow, which tracks release.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(note.mTvr).getState());
    }
}
