package com.renrora.incubator.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrorex.house.R;

/**
 * 选择图片: 拍照 / 从相册选择 / 取消. A choice starts ZwyCameraActivity, which gets the picture
 * (from the camera or the album, cropped when asked) and posts it as a SelectImagInfo on
 * EventBus. The extras it is started with are the EXTRA_* below.
 */
public class SelectImageDialog extends BaseDialog {

    /** int: SOURCE_CAMERA or SOURCE_ALBUM. */
    public static final String EXTRA_SOURCE = "source";
    /** boolean: crop the picture before handing it over. */
    public static final String EXTRA_CROP = "crop";
    /** int: the type the posted SelectImagInfo carries, so a screen can tell its own picks. */
    public static final String EXTRA_TYPE = "type";

    /** The activity that takes the picture (named, so this class doesn't need it to compile). */
    public static final String CAMERA_ACTIVITY = "com.renrora.incubator.base.ZwyCameraActivity";

    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_ALBUM = 2;

    private final Activity mActivity;
    private final boolean crop;
    private final int type;

    public SelectImageDialog(Activity activity, boolean crop, int type) {
        super(activity, R.style.dialog);
        this.mActivity = activity;
        this.crop = crop;
        this.type = type;
        setContentView(R.layout.zwyl_base_dialog);
        DialogHelper.toBottom(this);

        findViewById(R.id.take_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startPick(mActivity, SOURCE_CAMERA, SelectImageDialog.this.crop, SelectImageDialog.this.type);
            }
        });
        findViewById(R.id.pick_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startPick(mActivity, SOURCE_ALBUM, SelectImageDialog.this.crop, SelectImageDialog.this.type);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(DialogHelper.dismissOnClick(this));
    }

    /** Shows the dialog; the pick's SelectImagInfo has type 0. */
    public static SelectImageDialog openDialog(Activity activity, boolean crop) {
        SelectImageDialog dialog = new SelectImageDialog(activity, crop, 0);
        dialog.show();
        return dialog;
    }

    /** Starts ZwyCameraActivity for one picture from source. */
    public static void startPick(Activity activity, int source, boolean crop, int type) {
        Intent intent = new Intent();
        intent.setClassName(activity, CAMERA_ACTIVITY);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_CROP, crop);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }
}
