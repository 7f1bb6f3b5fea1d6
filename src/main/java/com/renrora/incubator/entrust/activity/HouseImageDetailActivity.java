/*
 * Shows one image of the entrust being edited, with an "n/total" title, and lets the user delete
 * that image or make it the cover. The image's position is found in the static list
 * EditEntrustActivity.imagesEntities by matching the "imagePath" extra against each entry's URL.
 * Both actions edit that shared list in place and then finish, so the change stays in the list for
 * the screen that opened this one.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.ImagesEntity;
import com.renrora.incubator.title.SimpleTitleActivity;

public class HouseImageDetailActivity extends SimpleTitleActivity {
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.normal_image)
    ProgressBar normalImage;
    @InjectView(R.id.frsco_img)
    ImageView frscoImg;

    DisplayImageOptions options;

    String imagePath;
    /**
     * Position of imagePath in imagesEntities, or -1 when the list is null or holds no matching
     * URL.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_image_detail);
        ButterKnife.inject(this);
        imagePath = getStringExtra("imagePath");

        index = indexOfImage();
        if (EditEntrustActivity.imagesEntities != null) {
            // Positions are shown 1-based: a path at position 2 of 5 images gives "3/5", and a -1
            // index gives "0/total".
            getHeadBar().setCenterTitle((index + 1) + "/" + EditEntrustActivity.imagesEntities.size());
        } else {
            getHeadBar().setCenterTitle((index + 1) + "/1");
        }

        intiView();

        getHeadBar().setRightTitle("删除");
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index >= 0) {
                    // Passing an int calls List.remove(int), so the entry is removed by position.
                    // The guard keeps a -1 index from reaching it.
                    EditEntrustActivity.imagesEntities.remove(index);
                    finish();
                }
            }
        });

        options = ImageLoaderManager.getInstance().getDiaDisplayImageOptions();
    }


    private void intiView() {
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoaderManager.getInstance().displayImage(imagePath, frscoImg, options);
        } else {
            ImageLoaderManager.getInstance().displayImage(imagePath, frscoImg, options);
        }

    }

    /**
     * Linear scan that returns the first match, so with duplicate URLs the earliest position wins.
     * An empty imagePath never matches.
     */
    int indexOfImage() {
        if (EditEntrustActivity.imagesEntities != null) {
            for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
                ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
                String url = imagesEntity.getUrl();
                if (!TextUtils.isEmpty(imagePath) && imagePath.equals(url)) {
                    return i;
                }
            }
        }
        return -1;
    }


    @OnClick(R.id.btn_confirm)
    void setCover() {
        // Index 0 is already at the front, so only a later entry is moved. For example, index 3 is
        // removed and reinserted at 0, which shifts entries 0 to 2 up by one. Out-of-range indexes
        // skip the move, and the toast and finish happen either way.
        if (index > 0 && index < EditEntrustActivity.imagesEntities.size()) {
            ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(index);
            EditEntrustActivity.imagesEntities.remove(imagesEntity);
            EditEntrustActivity.imagesEntities.add(0, imagesEntity);
        }
        showToast("设置成功");

        finish();
    }

}
