package com.renrora.incubator.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrorex.house.R;

/**
 * 选择图片 as a list: the titles of R.array.select_image_titles (拍照, 从相册选择) and 取消. A choice
 * starts ZwyCameraActivity like SelectImageDialog; the SelectImagInfo it posts carries type, so
 * the screen that opened the dialog knows the picture is its own.
 */
public class ImageSelectDialog extends BaseDialog {

    private final Activity mActivity;
    private final boolean crop;
    private final int type;

    public ImageSelectDialog(Activity activity, boolean crop, int type) {
        super(activity, R.style.dialog);
        this.mActivity = activity;
        this.crop = crop;
        this.type = type;
        setContentView(R.layout.dialog_photo);
        DialogHelper.toBottom(this);

        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(R.array.select_image_titles)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // 0 拍照, 1 相册
                int source = position == 0 ? SelectImageDialog.SOURCE_CAMERA : SelectImageDialog.SOURCE_ALBUM;
                SelectImageDialog.startPick(mActivity, source, ImageSelectDialog.this.crop, ImageSelectDialog.this.type);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(DialogHelper.dismissOnClick(this));
    }
}
