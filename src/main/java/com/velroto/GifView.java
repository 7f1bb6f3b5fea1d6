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
 * where Movie can't decode, each image goes through BitmapFactory as a GIF of its own. The view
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
        List<int[]> images = images(data);
        Movie movie = null;
        try {
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (RuntimeException | LinkageError e) {
            movie = null;
        }
        int time = 0;
        for (int i = 0; i < images.size(); i++) {
            int delay = images.get(i)[2];
            Bitmap bitmap;
            if (movie != null && movie.width() > 0 && movie.height() > 0) {
                bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                movie.setTime(time);
                movie.draw(new Canvas(bitmap), 0, 0);
            } else {
                // No Movie: each image alone, as a GIF of its own, through BitmapFactory, laid
                // over the frame before it.
                bitmap = decodeImage(data, images.get(i));
                if (bitmap == null) {
                    break;
                }
                if (firstFrame != null) {
                    bitmap = over(lastFrame().image, bitmap);
                }
            }
            addFrame(new GifFrame(bitmap, delay));
            time += delay;
            parseOk(true, i);
        }
        if (firstFrame == null) {
            // Not a GIF that could be walked: the first picture only.
            Bitmap bitmap = data.length > 0 ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
            if (bitmap != null) {
                addFrame(new GifFrame(bitmap, DEFAULT_DELAY));
            }
            parseOk(bitmap != null, bitmap != null ? 0 : -1);
        }
    }

    private void addFrame(GifFrame frame) {
        if (firstFrame == null) {
            firstFrame = frame;
        } else {
            lastFrame().nextFrame = frame;
        }
        frameCount++;
    }

    private GifFrame lastFrame() {
        GifFrame f = firstFrame;
        while (f != null && f.nextFrame != null) {
            f = f.nextFrame;
        }
        return f;
    }

    /** The GIF's header and colours, then the image's blocks, then the end: a GIF of one image. */
    private static Bitmap decodeImage(byte[] d, int[] image) {
        int headerEnd = headerEnd(d);
        byte[] one = new byte[headerEnd + (image[1] - image[0]) + 1];
        System.arraycopy(d, 0, one, 0, headerEnd);
        System.arraycopy(d, image[0], one, headerEnd, image[1] - image[0]);
        one[one.length - 1] = 0x3B;
        return BitmapFactory.decodeByteArray(one, 0, one.length);
    }

    private static Bitmap over(Bitmap below, Bitmap above) {
        Bitmap bitmap = Bitmap.createBitmap(below.getWidth(), below.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(below, 0, 0, null);
        canvas.drawBitmap(above, 0, 0, null);
        return bitmap;
    }

    /** Where the blocks begin: after the header, the screen descriptor and the global colours. */
    static int headerEnd(byte[] d) {
        int flags = d[10] & 0xff;
        return 13 + ((flags & 0x80) != 0 ? 3 * (1 << ((flags & 7) + 1)) : 0);
    }

    /**
     * Each image of a GIF as {start, end, delay in ms}: from its graphic control block (or its
     * image descriptor when it has none) to the end of its data. Walks the blocks after the header.
     */
    static List<int[]> images(byte[] d) {
        List<int[]> images = new ArrayList<int[]>();
        if (d == null || d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') {
            return images;
        }
        int p = headerEnd(d);
        int delay = 0;
        int start = -1;
        while (p < d.length) {
            int blockStart = p;
            int block = d[p++] & 0xff;
            if (block == 0x21) {
                if (p >= d.length) {
                    break;
                }
                int label = d[p++] & 0xff;
                if (label == 0xF9 && p + 3 < d.length) {
                    delay = ((d[p + 2] & 0xff) | (d[p + 3] & 0xff) << 8) * 10;
                    start = blockStart;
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
                p = Math.min(skipSubBlocks(d, p), d.length);
                images.add(new int[]{start >= 0 ? start : blockStart, p, delay > 0 ? delay : DEFAULT_DELAY});
                delay = 0;
                start = -1;
            } else {
                break; // trailer or unknown
            }
        }
        return images;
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
