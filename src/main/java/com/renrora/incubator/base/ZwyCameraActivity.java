/*
 * Runs one pick from start to end: onCreate reads the extras and opens the camera or the album,
 * onActivityResult turns the answer into a file under the save folder, and done reports the result
 * and finishes. An album answer is copied into that file, and a camera that returns only a
 * thumbnail has the thumbnail saved there. The picture is cropped when asked. outputPath and room
 * are the only values that must survive a recreation, so they go into the saved bundle; crop and
 * type are read again from the intent. The no-camera, no-album, cancelled and no-path branches all
 * end in done(null), so the requester always gets an answer.
 */
package com.renrora.incubator.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renrora.BaseActivity;
import com.renrora.incubator.dialog.SelectImageDialog;
import com.renrora.incubator.utils.ZwyContextKeeper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture, from the system camera (MediaStore.ACTION_IMAGE_CAPTURE) or the album, as
 * SelectImageDialog asks with its extras, saves it under ZwyContextKeeper.getSavePath() and
 * posts its path as a SelectImagInfo (with the asked type) on EventBus; the path also goes back
 * as the "imagePath" result extra. A cancelled or failed pick posts an empty path.
 * With crop the picture is cut to its centre: square, or 4:3 for a room picture (ROOM_FLAG).
 */
public class ZwyCameraActivity extends BaseActivity {

    /** Set before a room picture is asked for; read and cleared by the next pick. */
    public static boolean ROOM_FLAG = false;

    /**
     * Key of the result extra, which done sets only when a path was found.
     */
    public static final String RESULT_IMAGE_PATH = "imagePath";

    /**
     * These codes tell the two results apart in onActivityResult; any other code leaves path null.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_ALBUM = 2;
    /** Longest side of a cropped picture. */
    static final int CROP_MAX_SIZE = 800;

    /**
     * The camera's target file, chosen before the camera opens and saved across recreation so the
     * result can still find it; it stays null for an album pick.
     */
    String outputPath;
    boolean crop;
    /**
     * The room ratio, taken from ROOM_FLAG once, on first creation.
     */
    boolean room;
    /**
     * Sent back in the posted SelectImagInfo.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        crop = intent.getBooleanExtra(SelectImageDialog.EXTRA_CROP, false);
        type = intent.getIntExtra(SelectImageDialog.EXTRA_TYPE, 0);
        // After a recreation the camera or album is already open, so only the saved state comes
        // back; opening it again would start a second pick. ROOM_FLAG is not read here because it
        // was cleared on first creation.
        if (savedInstanceState != null) {
            outputPath = savedInstanceState.getString("outputPath");
            room = savedInstanceState.getBoolean("room");
            return;
        }
        // Reading and clearing the flag here ties it to this one pick, so it cannot carry over
        // into a later one.
        room = ROOM_FLAG;
        ROOM_FLAG = false;
        // Any source other than SOURCE_ALBUM, including none given, opens the camera.
        int source = intent.getIntExtra(SelectImageDialog.EXTRA_SOURCE, SelectImageDialog.SOURCE_CAMERA);
        if (source == SelectImageDialog.SOURCE_ALBUM) {
            openAlbum();
        } else {
            openCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outputPath", outputPath);
        outState.putBoolean("room", room);
    }

    void openCamera() {
        // outputPath is set before the camera check so the result can find the file; newImageFile
        // only names the file, and the camera writes it.
        File file = newImageFile("IMG_");
        outputPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // With no app to handle the intent, startActivityForResult would throw
        // ActivityNotFoundException, so the screen reports an empty pick instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            done(null);
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相册");
            done(null);
            return;
        }
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure a camera may leave a zero-length file behind, and deleteEmpty
        // removes it; a file with content is kept.
        if (resultCode != RESULT_OK) {
            deleteEmpty(outputPath);
            done(null);
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            path = cameraResult(data);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            path = copyToFile(data.getData());
        }
        // If cropping fails, the uncropped file is still returned.
        if (path != null && crop) {
            String cropped = cropImage(path);
            if (cropped != null) {
                path = cropped;
            }
        }
        done(path);
    }

    /** The camera's file; a camera that only hands back a small bitmap gets it saved there. */
    String cameraResult(Intent data) {
        // A non-empty file means the camera wrote the full picture to EXTRA_OUTPUT.
        File file = outputPath == null ? null : new File(outputPath);
        if (file != null && file.length() > 0) {
            return outputPath;
        }
        // Otherwise the bitmap in the "data" extra is saved as JPEG; a null intent or a missing
        // extra gives null.
        Object bitmap = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (bitmap instanceof Bitmap) {
            if (file == null) {
                file = newImageFile("IMG_");
            }
            if (saveBitmap((Bitmap) bitmap, file)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    String copyToFile(Uri uri) {
        // The content is copied into a new PICK_ file so the rest of the code works with a plain
        // path.
        File file = newImageFile("PICK_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /** The centre of the picture at 1:1 (4:3 for a room), at most CROP_MAX_SIZE on its longest side. */
    String cropImage(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        float ratio = room ? 4f / 3f : 1f;
        int w = source.getWidth();
        int h = source.getHeight();
        // The full height is kept when the picture is wider than the ratio, otherwise the full
        // width. For a 4000x3000 photo, square gives w = 3000, x = 500 and y = 0. For a room, 4000
        // > 4000 is false, so h = round(4000 / 1.333...) = 3000 and nothing is cut.
        if (w > h * ratio) {
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        int x = (source.getWidth() - w) / 2;
        int y = (source.getHeight() - h) / 2;
        Bitmap cut = Bitmap.createBitmap(source, x, y, Math.max(1, w), Math.max(1, h));
        // scale only ever shrinks: 800 / 3000 = 0.2667 turns a 3000x3000 square into 800x800,
        // while a 600x600 cut keeps scale 1. Math.max(1, ...) stops a tiny picture from rounding
        // to size zero, which createBitmap rejects.
        float scale = Math.min(1f, (float) CROP_MAX_SIZE / Math.max(cut.getWidth(), cut.getHeight()));
        if (scale < 1f) {
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cut.getWidth() * scale)),
                    Math.max(1, Math.round(cut.getHeight() * scale)), true);
        }
        File file = newImageFile("CROP_");
        return saveBitmap(cut, file) ? file.getAbsolutePath() : null;
    }

    /**
     * Files are named with the prefix, the current time in milliseconds and .jpg; mkdirs creates
     * the save folder if it is missing.
     */
    File newImageFile(String prefix) {
        File dir = new File(ZwyContextKeeper.getSavePath());
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes JPEG at quality 90 and returns compress's result; a file that cannot be opened gives
     * false.
     */
    static boolean saveBitmap(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Only an existing zero-length file is deleted; a null path or a file with content is left
     * alone.
     */
    static void deleteEmpty(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists() && file.length() == 0) {
                file.delete();
            }
        }
    }

    /**
     * A null stream is skipped and close errors are swallowed, so cleanup in a finally block never
     * throws.
     */
    static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Posts the pick (an empty path when there is none) and closes. */
    void done(String path) {
        // The event always carries a non-null string, "" for no pick, together with type so
        // listeners can match their own request; the activity result carries the path only on
        // success.
        String result = TextUtils.isEmpty(path) ? "" : path;
        EventBus.getDefault().post(new SelectImagInfo(result, type));
        if (!TextUtils.isEmpty(path)) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_IMAGE_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
