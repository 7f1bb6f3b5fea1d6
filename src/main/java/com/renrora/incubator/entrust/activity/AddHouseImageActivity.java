/*
 * Lets the user attach photos to five rooms of a house, shows them room by room, and uploads and
 * saves them on leaving. All photos live in the static list EditEntrustActivity.imagesEntities,
 * and each entry is tagged with a room type string. onResume and initRoom redraw each room's
 * FlowLayout from that list, and picking a photo appends a local entry through an EventBus event.
 * On save, local files are uploaded first and the server's names are written back into the
 * entries. The full list of paths and room tags is then sent with the house id before the screen
 * finishes.
 */
package com.renrora.incubator.entrust.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.base.SelectImagInfo;
import com.renrora.incubator.base.ZwyCameraActivity;
import com.renrora.incubator.bean.ImagesEntity;
import com.renrora.incubator.dialog.SelectImageDialog;
import com.renrora.incubator.entrust.bean.HouseImage;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.utils.ZwyFileOption;
import com.renrora.view.FlowLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * 添加或者完善房源 -添加图片
 *
 */
public class AddHouseImageActivity extends SimpleTitleActivity implements View.OnClickListener {

    /**
     * Room type codes. Each is both the name stored on an ImagesEntity and the tag on that room's
     * add button, which is how onClick tells an add click from a thumbnail click, whose tag is the
     * image url.
     */
    public static final String MASTER_TYPE = "1";
    public static final String SECOND_LIE_TYPE = "2";
    public static final String LIVIING_ROOM_TYPE = "5";
    public static final String TOILET_ROOM_TYPE = "3";
    public static final String CKITCHEN_TYPE = "4";


    /**
     * Read from the "houseID" intent extra and sent with the saved image list.
     */
    String houseID;

    /**
     * Room layout that the pending photo pick goes into; onClick sets it and onEventMainThread
     * clears it.
     */
    FlowLayout imagesFlowView;
    @InjectView(R.id.master_bedroom_images_view)
    com.renrora.view.FlowLayout masterBedroomImagesView;
    @InjectView(R.id.master_bedroom_view)
    FrameLayout masterBedroomView;
    @InjectView(R.id.second_lie_images_view)
    FlowLayout secondLieImageView;
    @InjectView(R.id.second_lie_view)
    FrameLayout secondLieView;
    @InjectView(R.id.living_room_images_view)
    FlowLayout livingRoomImagesView;
    @InjectView(R.id.living_room_view)
    FrameLayout livingRoomView;
    @InjectView(R.id.toilet_room_images_view)
    FlowLayout toiletRoomImagesView;
    @InjectView(R.id.toilet_room_view)
    FrameLayout toiletRoomView;
    @InjectView(R.id.ckitchen_images_view)
    FlowLayout ckitchenImagesView;
    @InjectView(R.id.ckitchen_view)
    FrameLayout ckitchenView;

    /**
     * Room type of the pending photo pick, kept in step with imagesFlowView.
     */
    String imageTag;

    /**
     * Set once a photo is added or a thumbnail is opened; while false, save() only finishes and
     * sends no request.
     */
    boolean needSave;

    /**
     * Per-room limit: initRoom adds the add button only while a room has fewer than this many
     * entries.
     */
    int max = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_house_image);
        ButterKnife.inject(this);
        houseID = getStringExtra("houseID");
        // Registered here and unregistered in onDestroy, so picked-image events reach
        // onEventMainThread for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        getHeadBar().setCenterTitle("添加照片");
        getHeadBar().setRightTitle("保存");
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Both header buttons call save, so leaving through the back button also sends pending
        // changes.
        getHeadBar().setLeftOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });


    }


    /**
     * 保存
     */
    void save() {
        // Two paths. With local photos, the list is saved only after their upload succeeds,
        // because updateImageFile calls updateHouseImage from its success callback. With none, the
        // list is saved at once.
        if (needSave) {
            int localCount = getLocalCount();
            if (localCount > 0) {
                int index = 0;
                // The array is sized by getLocalCount and filled by a second pass over the same
                // shared list, so the list must not change between the two passes. Each local
                // entry's originalUrl is its file path on the device.
                File[] imageFiles = new File[localCount];
                for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
                    ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
                    if (imagesEntity.isLocal()) {
                        File file = new File(imagesEntity.getOriginalUrl());
                        imageFiles[index] = file;
                        index=index+1;
                    }
                }
                if(imageFiles.length>0){
                    updateImageFile(imageFiles);
                }else{
                    updateHouseImage();
                }

            } else {
                updateHouseImage();
            }
        } else {
            finish();
        }
    }

    /**
     * 获取本地File数量
     */
    int getLocalCount() {
        // Counts entries flagged local, meaning picked on this device and not yet uploaded.
        int localCount = 0;
        for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
            ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
            if (imagesEntity.isLocal()) {
                localCount++;
            }
        }
        return localCount;
    }


    /**
     * 上传图片文件
     */
    void updateImageFile(File[] imageFiles) {
        if (imageFiles != null) {
            // Only a successful upload goes on to updateHouseImage. Entries are renamed first, so
            // the saved list carries the server names instead of device paths.
            MySimpleHttpResponHandler handler = new MySimpleHttpResponHandler<ArrayList<HouseImage>>() {
                @Override
                public void onSucess(Map<String, String> headers, ArrayList<HouseImage> houseImages) {
                    super.onSucess(headers, houseImages);
                    if (houseImages != null) {
                        refreshImageInfo(houseImages);
                    }
                    updateHouseImage();
                }
            };

            SimpleToastViewContorl toastViewContorl = new SimpleToastViewContorl(this);
            handler.setViewContorl(toastViewContorl);

            EntrustApi api = EntrustApi.updateHouseImages(this, imageFiles, handler);
            api.start();
        }
    }

    /**
     * 刷新图片信息
     */
    void refreshImageInfo(ArrayList<HouseImage> houseImages) {
        // Each returned HouseImage supplies three values: the original file name used to find the
        // entry, the url to show, and the fake name that becomes the entry's new originalUrl.
        if (houseImages != null) {
            for (HouseImage houseImage : houseImages) {
                String fileName=houseImage.getOriginalFileName();
                String url=houseImage.getUrl();
                String originalUrl=houseImage.getFakeName();
                changeName(fileName,url,originalUrl);
            }
        }
    }

    /**
     * 重命名
     */
    void changeName(String originalFileName,String url,String originalUrl){
        // An entry matches when its path ends with the returned file name, for example path
        // /sdcard/pic/a.jpg and name a.jpg; every matching entry is updated. Nothing changes when
        // the name or the fake name is empty.
        if(!TextUtils.isEmpty(originalFileName)&&!TextUtils.isEmpty(originalUrl)){
            for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
                ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
                if (imagesEntity.getOriginalUrl().endsWith(originalFileName)){
                    // The old device path is handed to ZwyFileOption.deleteFile and the url is
                    // replaced only when the server sent a url; originalUrl is replaced either
                    // way.
                    if (!TextUtils.isEmpty(url)) {
                        ZwyFileOption.deleteFile(imagesEntity.getOriginalUrl());
                        imagesEntity.setUrl(url);
                    }
                    imagesEntity.setOriginalUrl(originalUrl);
                }
            }

        }
    }

    /**
     * 保存图片信息
     */
    void updateHouseImage() {
        // Builds two comma-joined lists in the same order, so the n-th tag belongs to the n-th
        // path. For entries (1, a.jpg) and (3, b.jpg) it sends paths "a.jpg,b.jpg" and tags "1,3".
        // An empty list sends two empty strings.
        StringBuffer paths = new StringBuffer();
        StringBuffer roomTags = new StringBuffer();

        for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
            ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
            roomTags.append(imagesEntity.getName() + ",");
            paths.append(imagesEntity.getOriginalUrl() + ",");

        }
        // 去掉末尾的逗号
        String originUrl = paths.length() > 0 ? paths.substring(0, paths.length() - 1) : "";
        String houseImageType = roomTags.length() > 0 ? roomTags.substring(0, roomTags.length() - 1) : "";
        // Every success callback, whatever form the response body takes, clears the local flags
        // and closes the screen.
        SimpleHttpResponHandler<Object> handler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object o) {
                super.onSucess(headers, o);
                refreshAllImage();
                finish();
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                refreshAllImage();
                finish();
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                refreshAllImage();
                finish();
            }

            @Override
            public void onSucess(Map<String, String> headers, String string) {
                super.onSucess(headers, string);
                refreshAllImage();
                finish();
            }
        };

        SimpleToastViewContorl toastViewContorl = new SimpleToastViewContorl(this);
        handler.setViewContorl(toastViewContorl);

        EntrustApi api = EntrustApi.saveHouseImages(this, houseID, originUrl, houseImageType, handler);
        api.start();

    }

    /**
     * 刷新列表，将本地标记修改
     */
    void refreshAllImage() {
        // Marks every entry as uploaded, so a later save does not send the same files again.
        for (int i = 0; i < EditEntrustActivity.imagesEntities.size(); i++) {
            ImagesEntity imagesEntity = EditEntrustActivity.imagesEntities.get(i);
            if (imagesEntity.isLocal()) {
                imagesEntity.setIsLocal(false);
            }

        }
    }


    /**
     * 初始化当前房间
     */
    void initRoom(FlowLayout flowLayout, String tag) {
        // The layout is cleared first, so even when the method returns early on a null list or an
        // empty tag, the room is left empty.
        flowLayout.removeAllViews();
        if (EditEntrustActivity.imagesEntities == null || TextUtils.isEmpty(tag)) return;
        int selectCount = 0;
        // The iterator lets entries of this room that have no url be removed from the shared list
        // during the loop; those removed entries still count toward selectCount.
        for (Iterator<ImagesEntity> iterator = EditEntrustActivity.imagesEntities.iterator(); iterator.hasNext(); ) {
            ImagesEntity imagesEntity = iterator.next();
            if (imagesEntity != null && tag.equals(imagesEntity.getName())) {
                selectCount++;
                 String url=imagesEntity.getUrl();
                if (!TextUtils.isEmpty(url)){
                    View view = View.inflate(this, R.layout.image_item_view, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                    // Tagging the thumbnail with its url makes onClick open the detail screen for
                    // it.
                    imageView.setTag(url);
                    imageView.setOnClickListener(this);
                    ImageLoader.getInstance().displayImage(url, imageView);
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    flowLayout.addView(view, params);
                }else{
                    iterator.remove();
                }

            }

        }
        // Example: a room with 3 photos shows 3 thumbnails and the add button; a room with 5 shows
        // no add button.
        if (selectCount < max) {
            View view = View.inflate(this, R.layout.image_item_view, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            imageView.setImageResource(R.drawable.details_add_picture);
            imageView.setTag(tag);
            imageView.setOnClickListener(this);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(view, params);
        }
    }


    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Views without a tag are ignored.
        if (object != null) {
            String tag = object.toString();
            imageTag = tag;
            if (MASTER_TYPE.equals(tag)) {
                imagesFlowView = masterBedroomImagesView;
                addPic();
            } else if (SECOND_LIE_TYPE.equals(tag)) {
                imagesFlowView = secondLieImageView;
                addPic();
            } else if (LIVIING_ROOM_TYPE.equals(tag)) {
                imagesFlowView = livingRoomImagesView;
                addPic();
            } else if (TOILET_ROOM_TYPE.equals(tag)) {
                imagesFlowView = toiletRoomImagesView;
                addPic();
            } else if (CKITCHEN_TYPE.equals(tag)) {
                imagesFlowView = ckitchenImagesView;
                addPic();
            } else {
                // Any other tag is a thumbnail url. Opening its detail sets needSave, so leaving
                // sends the list again.
                needSave = true;
                Intent intent = createIntent(HouseImageDetailActivity.class);
                intent.putExtra("imagePath", tag);
                startActivity(intent);
            }
        }
    }


    @Override
    protected void onResume() {
        // Rebuilds every room on each resume, so the screen reflects the shared list after
        // returning from another screen.
        super.onResume();
        initRoom(masterBedroomImagesView, MASTER_TYPE);
        initRoom(secondLieImageView, SECOND_LIE_TYPE);
        initRoom(livingRoomImagesView, LIVIING_ROOM_TYPE);
        initRoom(toiletRoomImagesView, TOILET_ROOM_TYPE);
        initRoom(ckitchenImagesView, CKITCHEN_TYPE);
    }

    /**
     * Opens the image picker; the chosen image comes back later as a SelectImagInfo event, not as
     * a return value.
     */
    void addPic() {
        ZwyCameraActivity.ROOM_FLAG=true;
        SelectImageDialog.openDialog(getActivity(), true);
    }

    /**
     * EventBus calls this on the main thread. It relies on onClick having set imagesFlowView and
     * imageTag for the pending pick.
     */
    public void onEventMainThread(SelectImagInfo selectImagInfo) {
        if (!TextUtils.isEmpty(selectImagInfo.getImagePath())) {
            needSave = true;
            String file_path = "file://" + selectImagInfo.getImagePath();
            ImagesEntity imagesEntity = new ImagesEntity();
            imagesEntity.setUrl(file_path);
            imagesEntity.setName(imageTag);
            imagesEntity.setOriginalUrl(selectImagInfo.getImagePath());
            imagesEntity.setIsLocal(true);
            EditEntrustActivity.imagesEntities.add(imagesEntity);
            initRoom(imagesFlowView, imageTag);
        }
        // Cleared after every event, even one with an empty path, so a later event cannot land in
        // this room.
        imagesFlowView = null;
        imageTag = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
