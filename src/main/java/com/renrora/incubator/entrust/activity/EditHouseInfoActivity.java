/*
 * Lets the user edit a house owner's note as text, plus an optional recorded voice clip, and sends
 * both to the server. The data comes from the static EditEntrustActivity.houseDetailInfo and is
 * written back to it: onCreate reads the current text and voice, and save stores the new values
 * after a successful request. Recording works by press-and-hold on voiceRecoderView. recordStart
 * and recordStop queue the recorder work on the mTaskLoop thread, while `handler` on the UI thread
 * applies results and enforces a 60-second limit. Server URLs are streamed through mStreamPlay on
 * the mAyscTask thread, and local files are played by toneManager.
 */
package com.renrora.incubator.entrust.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.velroto.GifView;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.base.ZwyAsynTaskThread;
import com.renrora.incubator.base.ZwyMediaPlayer;
import com.renrora.incubator.base.ZwyToneManager;
import com.renrora.incubator.base.ZwyVoiceRecoder;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.incubator.utils.ZwyFileOption;

import java.io.File;
import java.util.Map;

/**
 * Implements ZwyToneManager.OnPlayCompletionListener so that toneManager's start and finish
 * callbacks can swap the animated gif and the static voice icon.
 */
public class EditHouseInfoActivity extends SimpleTitleActivity implements ZwyToneManager.OnPlayCompletionListener {

    @InjectView(R.id.owner_say_voice)
    FrameLayout ownerSayVoice;
    @InjectView(R.id.voice_time_text)
    TextView voiceTimeText;
    @InjectView(R.id.owner_say_voice_view)
    LinearLayout ownerSayVoiceView;
    @InjectView(R.id.voice_recoder_view)
    LinearLayout voiceRecoderView;
    @InjectView(R.id.save_button)
    Button saveButton;
    @InjectView(R.id.house_info_edit)
    EditText houseInfoEdit;
    @InjectView(R.id.voice_text)
    TextView voiceText;
    @InjectView(R.id.voice_icon_image)
    ImageView voiceIconImage;
    /**
     * Found with findViewById in initView rather than injected. It is shown in place of
     * voiceIconImage while a local clip plays.
     */
    GifView gif;

    /**
     * Set on touch down. overRecorderTime is the measured clip length in milliseconds, taken on
     * release or when the time limit fires.
     */
    private long beginRecorderTime;
    private long overRecorderTime;
    /**
     * The "voice/" subfolder under ZwyContextKeeper.getSavePath(), created in onCreate. Each
     * recording is written there as a new .amr file named by the current time in milliseconds.
     */
    public File mRecFolder;
    ZwyVoiceRecoder mTvr;
    /**
     * Two worker threads: mTaskLoop runs the recorder start and stop work, and mAyscTask sets up
     * and releases the stream player.
     */
    public ZwyAsynTaskThread mTaskLoop;
    ZwyAsynTaskThread mAyscTask;
    ZwyToneManager toneManager;

    /**
     * voice_path is the current local recording, or null. last_voice_path holds the previous take
     * while a new one is recorded, so a take that is too short can fall back to it.
     * lastRecorderTime keeps the length that matches that previous take.
     */
    public String voice_path = null;
    /**
     * The URL currently being streamed. A second tap with the same URL stops playback instead of
     * restarting it.
     */
    String play_voice_path;
    String last_voice_path;
    long lastRecorderTime;
    /**
     * Gates the stop on touch release and cancel. recordStart sets it and recordStop clears it,
     * and initView seeds it from whether the house already has a voice.
     */
    boolean isCerateVoicing = false;

    /**
     * Replaced by a fresh player for each new stream. The previous one is closed first through
     * ZwyMediaPlayer.ensuareClose.
     */
    ZwyMediaPlayer mStreamPlay = new ZwyMediaPlayer();

    String houseID;

    /**
     * Created with the no-argument constructor on the UI thread, so handleMessage runs there.
     * Message 1 closes the stream player, and any other code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ZwyMediaPlayer.ensuareClose(mStreamPlay);
            }
        }
    };

    // 1: recording finished and saved, 2: recording time limit reached
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                // A finished recording cancels the pending 60-second message, so that message
                // cannot stop a later take.
                handler.removeMessages(2);
                if (TextUtils.isEmpty(voice_path)) {
                    ownerSayVoiceView.setVisibility(View.GONE);
                } else {
                    isCreateVoice = false;
                    initVoiceView();
                    ownerSayVoiceView.setVisibility(View.VISIBLE);
                }
                // The length is shown in whole seconds with a trailing mark. For example, 12345 ms
                // becomes "12'".
                voiceTimeText.setText(getVoiceTime() + "'");
            } else if (what == 2) {
                voiceText.setText("长按录音");
                // Message 2 arrives 60000 ms after recordStart. The length is measured the same
                // way as on release and the stop path is shared, so a take that hits the limit is
                // handled like a normal release.
                overRecorderTime = System.currentTimeMillis() - beginRecorderTime;
                recordStop();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_info);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle("编辑房源信息");
        // The folder and the recorder thread must exist before any touch can reach recordStart.
        mRecFolder = new File(ZwyContextKeeper.getSavePath() + "voice/");
        mRecFolder.mkdirs();
        mTaskLoop = new ZwyAsynTaskThread("EditHouseInfoActivity");
        mTaskLoop.start();
        initView();
        // The id is turned into a String by concatenation and is sent with save.
        houseID = EditEntrustActivity.houseDetailInfo.getHouseId() + "";
        houseInfoEdit.setText(EditEntrustActivity.houseDetailInfo.getOwnerText());
        String voice = EditEntrustActivity.houseDetailInfo.getOwnerVoice();
        // Shows the voice row when the house already has a stored voice. This runs after initView,
        // which hid the row through initVoiceView.
        if (!TextUtils.isEmpty(voice)) {
            ownerSayVoiceView.setVisibility(View.VISIBLE);
        }
        // Named after this instance's toString, so the stream thread's name differs per activity
        // instance.
        mAyscTask = new ZwyAsynTaskThread("" + this.toString());
        mAyscTask.start();
    }

    void initView() {
        gif = (GifView) findViewById(R.id.gif);
        gif.setGifImage(R.raw.play_voice_gif);
        gif.setVisibility(View.GONE);
        // Returns true for every event so that this view keeps receiving MOVE and UP after DOWN.
        voiceRecoderView.setOnTouchListener(new View.OnTouchListener() {
            int lastX = 0;
            int lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        voiceText.setText("松开停止录音");
                        // Clears the previous length and takes the start time before recording
                        // begins. The length on release is then measured from this moment.
                        overRecorderTime = 0;
                        lastY = (int) event.getRawY();
                        beginRecorderTime = System.currentTimeMillis();
                        recordStart();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                    }
                    break;
                    // Measures the finger's offset from the DOWN point. Every branch only breaks,
                    // so movement of any size leaves the recording running.
                    case MotionEvent.ACTION_MOVE: {
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();

                        int disX = nowX - lastX;
                        int disY = nowY - lastY;
                        if (disX > 5 || disX < -5) {
                            break;
                        }
                        if (disY > 5) {
                            break;
                        }
                        if (disY < -5) {
                            break;

                        }
                    }
                    break;
                    // Stops only if a recording is marked active. The length is taken at release,
                    // before the worker stops the recorder.
                    case MotionEvent.ACTION_UP:
                        if (isCerateVoicing) {
                            voiceText.setText("按住说话");
                            overRecorderTime = System.currentTimeMillis() - beginRecorderTime;
                            recordStop();
                        }
                        break;
                    // Any other action, such as a cancel when a parent takes the gesture, also
                    // ends an active recording, so it does not keep running without a finger on
                    // the screen.
                    default:
                        if (isCerateVoicing) {
                            voiceText.setText("按住说话");
                            overRecorderTime = System.currentTimeMillis() - beginRecorderTime;
                            recordStop();
                        }
                        break;
                }
                return true;
            }
        });


        // Starts with the recording flag true when the house already has a stored voice, and false
        // when it has none.
        if (EditEntrustActivity.houseDetailInfo != null) {
            String voicePath = EditEntrustActivity.houseDetailInfo.getOwnerVoice();
            if (TextUtils.isEmpty(voicePath)) {
                isCerateVoicing = false;
            } else {
                isCerateVoicing = true;
            }
        }
        initVoiceView();
    }

    /**
     * The flag is set on the UI thread before the worker runs, so a quick release still reaches
     * recordStop. The recorder start is queued on mTaskLoop, the same thread recordStop uses.
     */
    void recordStart() {
        isCerateVoicing = true;
        // Queues message 2 for 60000 ms later, which forces a stop at the one-minute limit.
        handler.sendEmptyMessageDelayed(2, 1000 * 60);
        mTaskLoop.execRunnable(new Runnable() {

            @Override
            public void run() {

                // Any earlier recorder is stopped before a new file is opened. Only one recording
                // is kept: the previous file is deleted once the new one is long enough.
                ZwyVoiceRecoder.ensureRecStopped(mTvr);

                last_voice_path = voice_path;

                File file = new File(mRecFolder, System.currentTimeMillis() + ".amr");
                voice_path = file.getAbsolutePath();

                // A failure to create the file is only printed, and the recorder is still started
                // with this path.
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvr = new ZwyVoiceRecoder();
                mTvr.startRecord(file.getAbsolutePath());
            }
        });
    }

    @OnClick(R.id.owner_say_voice)
    void playVoice() {
        String voice = EditEntrustActivity.houseDetailInfo.getOwnerVoice();
        if (!TextUtils.isEmpty(voice) && voice.startsWith("http://") && TextUtils.isEmpty(voice_path)) {
            playVoice(voice);
        } else {
            if (toneManager == null) {
                toneManager = new ZwyToneManager();
                toneManager.setOnPlayCompletionListener(this);
            }

            if (toneManager.isPlaying()) {
                toneManager.stop();
            } else {
                // With no local take, the stored voice string itself is used as a file path.
                String path = TextUtils.isEmpty(voice_path) ? voice : voice_path;
                if (!TextUtils.isEmpty(path)) {
                    File f = new File(path);
                    if (f.exists()) {
                        gif.setVisibility(View.VISIBLE);
                        voiceIconImage.setVisibility(View.GONE);
                        toneManager.play(path);
                        return;
                    }
                }
                showToast("文件损坏，请重录");
                removeRecordVoice();

            }
        }
    }

    /**
     * The parameter shadows the field and holds the URL to stream. If the same URL is already
     * playing, message 1 closes the player. Otherwise, on mAyscTask, the old player is closed, a
     * new one is prepared asynchronously, onPrepared starts it, and onCompletion releases it.
     */
    private void playVoice(String voice_path) {

        if (play_voice_path != null && play_voice_path.equals(voice_path)) {
            play_voice_path = null;
            mHandler.sendEmptyMessage(1);
        } else {
            mAyscTask.execRunnable(new Runnable() {
                @Override
                public void run() {
                    play_voice_path = voice_path;
                    final String path = voice_path;
                    ZwyMediaPlayer.ensuareClose(mStreamPlay);
                    mStreamPlay = new ZwyMediaPlayer();
                    try {
                        mStreamPlay.setDataSource(path);
                        mStreamPlay.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                play_voice_path = null;
                                mHandler.sendEmptyMessage(1);
                                showToast("播放失败");
                            }
                        });
                        return;
                    }
                    mStreamPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (null == mStreamPlay || mStreamPlay.state == 2) {
                                mStreamPlay.release();
                                return;
                            }
                            mHandler.sendEmptyMessage(0);
                            mStreamPlay.start();
                        }
                    });

                    mStreamPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mStreamPlay.release();
                            // play_voice_path is cleared through mHandler, so the toggle state
                            // changes on the UI thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    play_voice_path = null;
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Removes only the local take: it deletes the file and clears the path. The stored server
     * voice is left as it is, and the row is hidden either way.
     */
    private void removeRecordVoice() {
        if (!TextUtils.isEmpty(voice_path)) {
            File file = new File(voice_path);
            if (file != null) {
                file.delete();
            }
            voice_path = null;
        }
        ownerSayVoiceView.setVisibility(View.GONE);
    }

    /**
     * The flag and the limit message are cleared on the UI thread. The recorder stop and the
     * keep-or-discard decision run on mTaskLoop.
     */
    void recordStop() {
        isCerateVoicing = false;
        handler.removeMessages(2);

        mTaskLoop.execRunnable(new Runnable() {
            @Override
            public void run() {
                ZwyVoiceRecoder.ensureRecStopped(mTvr);
                // A take shorter than 1000 ms is deleted, and the previous take and its length
                // come back. For example, with an 8000 ms previous take and a new 600 ms take,
                // voice_path reverts and overRecorderTime becomes 8000, which getVoiceTime reports
                // as "8".
                if (overRecorderTime < 1000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("录音时间太短");
                        }
                    });
                    ZwyFileOption.delFile(voice_path);
                    voice_path = last_voice_path;
                    overRecorderTime = TextUtils.isEmpty(voice_path) ? 0 : lastRecorderTime;
                } else if (!TextUtils.isEmpty(voice_path)) {
                    File file = new File(voice_path);
                    if (!file.exists()) {
                        voice_path = null;
                    } else {
                        // The previous file is deleted only once the new file is confirmed on
                        // disk. Its length is then stored for any later fallback.
                        if (!TextUtils.isEmpty(last_voice_path)) ZwyFileOption.delFile(last_voice_path);
                        lastRecorderTime = overRecorderTime;
                        handler.sendEmptyMessage(1);
                    }
                }

            }
        });
    }

    public String getVoicePath() {
        return voice_path;
    }

    public String getVoiceTime() {
        // Integer division truncates, so 59999 ms is reported as "59".
        return overRecorderTime / 1000 + "";
    }

    boolean isCreateVoice = false;

    /**
     * Shows or hides the voice row according to isCreateVoice.
     */
    private void initVoiceView() {
        if (isCreateVoice) {
            ownerSayVoiceView.setVisibility(View.VISIBLE);
        } else {
            ownerSayVoiceView.setVisibility(View.GONE);
        }
    }


    /**
     * At least text or a local take is required, otherwise a toast is shown and nothing is sent.
     * The request carries houseID, the text, the local file path (possibly null) and the length in
     * seconds from getVoiceTime.
     */
    @OnClick(R.id.save_button)
    void save() {
        final String houseInfo = houseInfoEdit.getEditableText().toString();
        if (TextUtils.isEmpty(houseInfo) && TextUtils.isEmpty(voice_path)) {
            showToast("请输入内容或录音");
            return;
        }
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object object) {
                super.onSucess(headers, object);
                if (!TextUtils.isEmpty(houseInfo)) {
                    EditEntrustActivity.houseDetailInfo.setOwnerText(houseInfo);
                }
                if (!TextUtils.isEmpty(voice_path)) {
                    EditEntrustActivity.houseDetailInfo.setOwnerVoice(voice_path);
                }
                finish();
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                if (!TextUtils.isEmpty(houseInfo)) {
                    EditEntrustActivity.houseDetailInfo.setOwnerText(houseInfo);
                }
                if (!TextUtils.isEmpty(voice_path)) {
                    EditEntrustActivity.houseDetailInfo.setOwnerVoice(voice_path);
                }
                finish();
            }

            // These two success callbacks finish without updating houseDetailInfo.
            @Override
            public void onlySucess() {
                super.onlySucess();
                finish();
            }

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                finish();
            }
        };

        SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<>(this);
        simpleHttpResponHandler.setViewContorl(viewContorl);
        EntrustApi entrustApi = EntrustApi.owerRecommentd(this, houseID, houseInfo, voice_path, getVoiceTime(), simpleHttpResponHandler);
        entrustApi.start();
    }

    /**
     * Closing the screen drops the pending limit and close messages, stops the recorder and both
     * players, and ends the two worker threads once their queued work has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending limit and close messages are dropped first, so none of them touches the views
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        if (toneManager != null) {
            toneManager.stop();
        }
        // The recorder and the stream player are released on the worker threads that own them, not
        // on the UI thread.
        mTaskLoop.execRunnable(new Runnable() {
            @Override
            public void run() {
                ZwyVoiceRecoder.ensureRecStopped(mTvr);
            }
        });
        mAyscTask.execRunnable(new Runnable() {
            @Override
            public void run() {
                mStreamPlay.release();
            }
        });
        mTaskLoop.quitSafely();
        mAyscTask.quitSafely();
    }

    @Override
    public void onOverListener() {
        gif.setVisibility(View.GONE);
        voiceIconImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartListener() {
        gif.setVisibility(View.VISIBLE);
        voiceIconImage.setVisibility(View.GONE);
    }
}
