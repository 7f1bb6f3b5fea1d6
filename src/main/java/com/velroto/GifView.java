package com.velroto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a GIF and plays its frames. The frames are rendered once with android.graphics.Movie into
 * a chain of GifFrame (bitmap and delay, the delays read from the file's graphic control blocks);
 * where Movie can't decode, the first frame comes from BitmapFactory and stays still. The view
 * plays while shown (CONTINUOUS loops, ONCE stops on the last frame and reports OnGifEnd).
 */
public class GifView extends View implements GifAction {

    /** Delay of a frame that gives none, in ms. */
    static final int DEFAULT_DELAY = 100;

    private GifFrame firstFrame;
    private GifFrame currentFrame;
    private int frameCount;
    private PlayMode playMode = PlayMode.CONTINUOUS;
    private GifAction gifAction;
    private boolean running;
    private final FrameStepper stepper = new FrameStepper();
    private final Rect dst = new Rect();

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the GIF in the raw resource resId (e.g. R.raw.play_voice_gif). */
    public void setGifImage(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            setGifImage(readAll(in));
        } catch (IOException e) {
            setGifImage(new byte[0]);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Shows the GIF held in data. */
    public void setGifImage(byte[] data) {
        stop();
        decode(data);
        currentFrame = firstFrame;
        requestLayout();
        invalidate();
        updateRunning();
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    /** Gets the parse results and the end of a ONCE play. */
    public void setGifAction(GifAction gifAction) {
        this.gifAction = gifAction;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public GifFrame getCurrentFrame() {
        return currentFrame;
    }

    public boolean isRunning() {
        return running;
    }

    /** Plays again from the first frame. */
    public void restart() {
        stop();
        currentFrame = firstFrame;
        invalidate();
        updateRunning();
    }

    @Override
    public void parseOk(boolean parseStatus, int frameIndex) {
        if (gifAction != null) {
            gifAction.parseOk(parseStatus, frameIndex);
        }
    }

    @Override
    public void OnGifEnd() {
        if (gifAction != null) {
            gifAction.OnGifEnd();
        }
    }

    private void decode(byte[] data) {
        firstFrame = null;
        frameCount = 0;
        List<Integer> delays = readDelays(data);
        Movie movie = null;
        try {
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (RuntimeException | LinkageError e) {
            movie = null;
        }
        if (movie != null && movie.width() > 0 && movie.height() > 0 && !delays.isEmpty()) {
            GifFrame last = null;
            int time = 0;
            for (int i = 0; i < delays.size(); i++) {
                Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                movie.setTime(time);
                movie.draw(new Canvas(bitmap), 0, 0);
                GifFrame frame = new GifFrame(bitmap, delays.get(i));
                if (last == null) {
                    firstFrame = frame;
                } else {
                    last.nextFrame = frame;
                }
                last = frame;
                frameCount++;
                time += delays.get(i);
                parseOk(true, i);
            }
            return;
        }
        // No frame decoder: the first frame only.
        Bitmap bitmap = data.length > 0 ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        if (bitmap != null) {
            firstFrame = new GifFrame(bitmap, delays.isEmpty() ? DEFAULT_DELAY : delays.get(0));
            frameCount = 1;
            parseOk(false, 0);
        } else {
            parseOk(false, -1);
        }
    }

    /**
     * The delay of each image in a GIF, in ms, in order: walks the blocks after the header and
     * takes the delay of the graphic control block before each image.
     */
    static List<Integer> readDelays(byte[] d) {
        List<Integer> delays = new ArrayList<Integer>();
        if (d == null || d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') {
            return delays;
        }
        int p = 13;
        int flags = d[10] & 0xff;
        if ((flags & 0x80) != 0) {
            p += 3 * (1 << ((flags & 7) + 1));
        }
        int delay = 0;
        while (p < d.length) {
            int block = d[p++] & 0xff;
            if (block == 0x21) {
                if (p >= d.length) {
                    break;
                }
                int label = d[p++] & 0xff;
                if (label == 0xF9 && p + 3 < d.length) {
                    delay = ((d[p + 2] & 0xff) | (d[p + 3] & 0xff) << 8) * 10;
                }
                p = skipSubBlocks(d, p);
            } else if (block == 0x2C) {
                if (p + 9 > d.length) {
                    break;
                }
                int imageFlags = d[p + 8] & 0xff;
                p += 9;
                if ((imageFlags & 0x80) != 0) {
                    p += 3 * (1 << ((imageFlags & 7) + 1));
                }
                p++; // LZW code size
                p = skipSubBlocks(d, p);
                delays.add(delay > 0 ? delay : DEFAULT_DELAY);
                delay = 0;
            } else {
                break; // trailer or unknown
            }
        }
        return delays;
    }

    private static int skipSubBlocks(byte[] d, int p) {
        while (p < d.length) {
            int size = d[p++] & 0xff;
            if (size == 0) {
                break;
            }
            p += size;
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (firstFrame != null && firstFrame.image != null) {
            w += firstFrame.image.getWidth();
            h += firstFrame.image.getHeight();
        }
        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentFrame == null || currentFrame.image == null) {
            return;
        }
        dst.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawBitmap(currentFrame.image, null, dst, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateRunning();
    }

    /** Plays while attached and shown with more than one frame; stops otherwise. */
    private void updateRunning() {
        boolean shouldRun = frameCount > 1 && isAttachedToWindow() && isShown();
        if (shouldRun && !running) {
            if (playMode == PlayMode.ONCE && currentFrame != null && currentFrame.nextFrame == null) {
                currentFrame = firstFrame; // a finished ONCE play starts over when shown again
                invalidate();
            }
            running = true;
            postDelayed(stepper, currentFrame.delay);
        } else if (!shouldRun && running) {
            stop();
        }
    }

    private void stop() {
        running = false;
        removeCallbacks(stepper);
    }

    /** Steps to the next frame after the current one's delay. */
    private class FrameStepper implements Animatable, Runnable {
        @Override
        public void run() {
            if (running) {
                animate();
            }
        }

        @Override
        public void animate() {
            if (currentFrame == null) {
                return;
            }
            GifFrame next = currentFrame.nextFrame;
            if (next == null) {
                if (playMode == PlayMode.ONCE) {
                    running = false;
                    OnGifEnd();
                    return;
                }
                next = firstFrame;
            }
            currentFrame = next;
            invalidate();
            postDelayed(this, currentFrame.delay);
        }
    }
}
