/*
 * Shows an editable summary of one entrusted house listing and sends the user to sub-screens that
 * edit its parts. onCreate binds the views and reads the listing id, status and flags from the
 * intent, then initData starts fetching the listing details. Both the fetch response and every
 * onResume funnel into refreshHouseInfo, which fills in the images, owner remarks, feature tags,
 * floor, address, size and room layout. The fetched details and the image list live in public
 * static fields, so they outlive one instance, and onDestroy clears them. Delete and pause go
 * straight to the server through EntrustApi and update the screen only when the call succeeds.
 */
package com.renrora.incubator.entrust.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.HouseDetailInfo;
import com.renrora.incubator.bean.ImagesEntity;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.FlowLayout;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑委托房源界面
 */
public class EditEntrustActivity extends SimpleTitleActivity {

    /**
     * These views are bound by ButterKnife.inject in onCreate and are null until it runs. They
     * stay package-visible because the injector assigns them directly.
     */
    @InjectView(R.id.frame_view)
    FrameLayout frameView;
    @InjectView(R.id.add_image_view)
    ImageView addImageView;
    @InjectView(R.id.house_image_view)
    FlowLayout houseImageView;
    @InjectView(R.id.house_image_parent_view)
    FrameLayout houseImageParentView;
    @InjectView(R.id.house_add_image_view)
    LinearLayout houseAddImageView;
    @InjectView(R.id.owner_say_voice)
    FrameLayout ownerSayVoice;
    @InjectView(R.id.voice_time_text)
    TextView voiceTimeText;
    @InjectView(R.id.owner_say_voice_view)
    LinearLayout ownerSayVoiceView;
    @InjectView(R.id.owner_say_view)
    FrameLayout ownerSayView;
    @InjectView(R.id.other_info_trip)
    TextView otherInfoTrip;
    @InjectView(R.id.other_info_text)
    TextView otherInfoText;
    @InjectView(R.id.other_info_view)
    FrameLayout otherInfoView;
    @InjectView(R.id.building_number_text)
    TextView buildingNumberText;
    @InjectView(R.id.floor_number_text)
    TextView floorNumberText;
    @InjectView(R.id.house_type_text)
    TextView houseTypeText;
    @InjectView(R.id.acreage_text)
    TextView acreageText;
    @InjectView(R.id.orientation_text)
    TextView orientationText;
    @InjectView(R.id.house_info_view)
    FrameLayout houseInfoView;
    @InjectView(R.id.delete_button)
    Button deleteButton;
    @InjectView(R.id.pause_button)
    Button pauseButton;
    @InjectView(R.id.owner_say_hint_text)
    TextView ownerSayHintText;
    @InjectView(R.id.owner_say_text)
    TextView ownerSayText;

    /**
     * houseID keys every request and is passed on to the preview and image screens. When it is
     * empty, getHouseData sends nothing.
     */
    String houseID;
    String userID;
    String buildingNumber;
    String floorNumber;
    String acreage;
    String orientation;
    /**
     * status is read once from the intent. Its only use is in refreshHouseInfo, to decide whether
     * the delete and pause buttons are shown.
     */
    int status;

    /**
     * Static, so it outlives this instance. It is set by the fetch callback or by a placeholder
     * built in refreshHouseInfo, and onDestroy nulls it.
     */
    public static HouseDetailInfo houseDetailInfo;
    /**
     * initData sets this to an empty list. refreshHouseInfo copies server images into it only
     * while it is empty. A null value marks the screen as destroyed for the fetch callback.
     */
    public static List<ImagesEntity> imagesEntities;

    int issueType; // 1、二手房  2、租房

    /**
     * Built once in initData and reused for the first fetch and for every refresh triggered
     * through the view control.
     */
    private SimpleHttpResponHandler<HouseDetailInfo> simpleHttpResponHandler;

    boolean fromMyEntrust;//是否由我的房源页面进入

    /**
     * Order matters here. The content view must be set before ButterKnife.inject, and inject must
     * run before initData, because initData wraps frameView in the view control.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entrust);
        getHeadBar().setCenterTitle("编辑房源信息");
        // The title-bar back button and the system back key both call jumpToMyEntrustActivity
        // first, so either exit lands on the list screen when the user came from it.
        getHeadBar().setLeftOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMyEntrustActivity();
                finish();
            }
        });

        getHeadBar().setRightTitle("预览");
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the same houseID and forwards the houseType extra
                // under the frg_type key.
                Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
                intent.putExtra("houseID", houseID);
                intent.putExtra("frg_type", getIntExtra("houseType"));
                startActivity(intent);
            }
        });
        ButterKnife.inject(this);
        issueType = getIntExtra("issueType");
        status = getIntExtra("status");//当status = 8时、需要隐藏删除和暂停按钮
        fromMyEntrust = getIntent().getBooleanExtra("fromMyEntrust", false);
        // The pause button's label, set by refreshHouseInfo, follows this flag.
        isPause = getIntent().getBooleanExtra("isPause", false);
        initData();
    }

    @Override
    public void onBackPressed() {
        jumpToMyEntrustActivity();
        super.onBackPressed();
    }

    /**
     * 跳转到我的房源界面
     */
    void jumpToMyEntrustActivity() {
        // The list screen is started only when the user came from it. Otherwise finishing simply
        // returns to whatever started this screen.
        if (fromMyEntrust) {
            Intent intent = createIntent(MyEntrustActivity.class);
            startActivity(intent);
        }
    }

    void getHouseData() {
        if (!TextUtils.isEmpty(houseID)) {
            BaseApi api = EntrustApi.getHouseDetail(getActivity(), houseID, simpleHttpResponHandler);
            api.start();
        }
    }

    /**
     * Replacing the static list with a fresh empty one makes refreshHouseInfo take the images from
     * the next response, not from a list left by an earlier instance.
     */
    void initData() {
        imagesEntities = new ArrayList<ImagesEntity>();
        houseID = getStringExtra("houseID");
        buildingNumber = getStringExtra("buildingNumber");
        floorNumber = getStringExtra("floorNumber");
        acreage = getStringExtra("acreage");
        userID = UserManager.INSTANCE.getUserID();
        //获取房源信息
        simpleHttpResponHandler = new MySimpleHttpResponHandler<HouseDetailInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, HouseDetailInfo houseDetailInfo) {
                super.onSucess(headers, houseDetailInfo);
                // imagesEntities is null only after onDestroy, so a response that arrives after
                // the screen is gone is dropped instead of updating a destroyed screen.
                if (imagesEntities == null) {
                    return;
                }
                EditEntrustActivity.houseDetailInfo = houseDetailInfo;
                refreshHouseInfo();
            }
        };
        // frameView is passed as both container arguments of the view control. Its refresh hook
        // re-runs getHouseData, which reuses the same handler.
        SimpleViewControl<HouseDetailInfo> viewControl = new SimpleViewControl<>(frameView, frameView);
        viewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getHouseData();
            }
        });
        simpleHttpResponHandler.setViewContorl(viewControl);
        getHouseData();
    }

    /**
     * 设置房源信息
     */
    void refreshHouseInfo() {
        // onResume runs this before any response arrives. With no details yet, it builds a
        // placeholder from the intent's acreage and the orientation field. The fetch callback
        // calls it again once real data has come in.
        if (houseDetailInfo == null) {
            houseDetailInfo = new HouseDetailInfo();
            houseDetailInfo.setAcreage(acreage);
            houseDetailInfo.setOrientation(orientation);
        }
        // Server images are copied only into an empty list. Once the list is filled, later
        // refreshes keep its current contents and do not copy the server images again.
        if (imagesEntities.size() <= 0) {
            if (houseDetailInfo.getImages() != null) {
                imagesEntities.addAll(houseDetailInfo.getImages());
            }
        }
        refreshImageViews(imagesEntities);
        // The hint shows when there is no voice, but non-empty owner text below hides it again.
        // For example, no voice with text present shows only the text.
        if (TextUtils.isEmpty(houseDetailInfo.getOwnerVoice())) {
            ownerSayVoiceView.setVisibility(View.GONE);
            ownerSayHintText.setVisibility(View.VISIBLE);
        } else {
            ownerSayHintText.setVisibility(View.GONE);
            ownerSayVoiceView.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(houseDetailInfo.getOwnerText())){
            ownerSayText.setVisibility(View.GONE);
        }else {
            ownerSayText.setVisibility(View.VISIBLE);
            ownerSayHintText.setVisibility(View.GONE);
        }
        ownerSayText.setText(houseDetailInfo.getOwnerText());
        // Builds space-separated tags from numeric codes, and an unknown code adds nothing.
        // Example: spruce 2, purchaseDate "1", appliance 3 and all other codes 0 give three tags
        // plus a trailing space, so the tag text is shown and the hint hidden.
        StringBuffer sb = new StringBuffer();
        int spruce = houseDetailInfo.getSpruce();
        int appliance = houseDetailInfo.getAppliance();
        if (spruce == 1) {
            sb.append("普通装修 ");
        } else if (spruce == 2) {
            sb.append("精装修 ");
        } else if (spruce == 3) {
            sb.append("毛坯 ");
        } else if (spruce == 4) {
            sb.append("豪装 ");
        }
        String purchaseDate = houseDetailInfo.getPurchaseDate();
        if ("1".equals(purchaseDate)) {
            sb.append("满五 ");
        } else if ("2".equals(purchaseDate)) {
            sb.append("满五唯一 ");
        } else if ("3".equals(purchaseDate)) {
            sb.append("满二 ");
        } else if ("4".equals(purchaseDate)) {
            sb.append("两年内 ");
        }
        int isLoan = houseDetailInfo.getIsLoan();
        if (isLoan == 1) {
            sb.append("有贷款 ");
        }
        int ventilated = houseDetailInfo.getVentilated();
        if (ventilated == 1) {
            sb.append("南北通透 ");
        }
        if (appliance == 1) {
            sb.append("家电齐全 ");
        } else if (appliance == 2) {
            sb.append("部分家电 ");
        } else if (appliance == 3) {
            sb.append("空房 ");
        }
        // An empty buffer means no code matched, so the hint view is shown instead of the tag
        // text.
        if (!TextUtils.isEmpty(sb.toString())) {
            otherInfoText.setVisibility(View.VISIBLE);
            otherInfoTrip.setVisibility(View.GONE);
            otherInfoText.setText(sb.toString());
        } else {
            otherInfoText.setVisibility(View.GONE);
            otherInfoTrip.setVisibility(View.VISIBLE);
        }
        // Two floor pairs are checked in turn, and a positive totalFloor overwrites the stairsNum
        // result. Example: stairsNum 18 with floorNum 6 gives 6/18, then totalFloor 30 with
        // currentfloor 12 replaces it with 12/30. A current floor above its total shows 0/0, and
        // when both totals are 0 the text stays unchanged.
        int stairsNum = houseDetailInfo.getStairsNum();
        if (stairsNum > 0) {
            int floorNum = houseDetailInfo.getFloorNum();
            if (stairsNum >= floorNum) {
                floorNumberText.setText(floorNum+"/"+stairsNum);
            } else {
                floorNumberText.setText("0/0");
            }
        }
        String buildingNo = houseDetailInfo.getBuildingNo();
        String roomNumber = houseDetailInfo.getRoomNumber();
        String unitNumber = houseDetailInfo.getUnitNumber();
        int totalFloor = houseDetailInfo.getTotalFloor();
        int currentfloor = houseDetailInfo.getCurrentfloor();
        if (totalFloor > 0) {
            if (totalFloor >= currentfloor) {
                floorNumberText.setText(currentfloor+"/"+totalFloor);
            } else {
                floorNumberText.setText("0/0");
            }
        }
        // The address is shown only when all three parts are present. If any part is empty, the
        // fill-in prompt appears instead.
        if (!TextUtils.isEmpty(buildingNo) && !TextUtils.isEmpty(roomNumber) && !TextUtils.isEmpty(unitNumber)) {
            buildingNumberText.setText(buildingNo + "楼" + unitNumber + "单元" + roomNumber + "");
        } else {
            buildingNumberText.setText("请填写");
        }
        String orientation = houseDetailInfo.getOrientation();
        String acreage = houseDetailInfo.getAcreage();
        acreageText.setText(acreage + "㎡");
        orientationText.setText(orientation == null ? "" : orientation);
        // The room layout is written only when bedroom is positive. Otherwise the earlier text
        // stays.
        if (houseDetailInfo.getBedroom() > 0) {
            houseTypeText.setText(houseDetailInfo.getBedroom() + "室" + houseDetailInfo.getDrawingRoom() + "厅" + houseDetailInfo.getToilet() + "卫");
        }
        // Both buttons are made visible first, so every refresh starts from the same state before
        // the status check.
        deleteButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        // Statuses 7, 8 and 3 hide both buttons. Otherwise the label follows isPause.
        if(status == 7||status == 8||status == 3){
            //当status = 8时、需要隐藏删除和暂停按钮
            deleteButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }else{
            refreshPauseButton(isPause);
        }
    }

    /**
     * Returning from an editing sub-screen re-renders from the static details and image list
     * without fetching again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshHouseInfo();
    }

    /**
     * 设置房源图片界面
     */
    void refreshImageViews(List<ImagesEntity> imagesEntities) {
        // Visibility depends only on the list size, so a list that holds only null or URL-less
        // entries still shows the image area with no thumbnails. The strip is cleared first so
        // that repeated refreshes do not stack duplicate thumbnails.
        if (imagesEntities != null && imagesEntities.size() > 0) {
            houseImageParentView.setVisibility(View.VISIBLE);
            houseAddImageView.setVisibility(View.GONE);
        } else {
            houseImageParentView.setVisibility(View.GONE);
            houseAddImageView.setVisibility(View.VISIBLE);
        }
        houseImageView.removeAllViews();
        for (ImagesEntity imagesEntity : imagesEntities) {
            if (imagesEntity != null) {
                String url = imagesEntity.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    View imageParentView = View.inflate(this, R.layout.image_item_view, null);
                    ImageView imageView = (ImageView) imageParentView.findViewById(R.id.image_view);
                    // ImageLoader loads each URL into its thumbnail asynchronously. Each item is
                    // added at wrap-content size so FlowLayout can wrap them into rows.
                    ImageLoader.getInstance().displayImage(url, imageView);
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    houseImageView.addView(imageParentView, layoutParams);
                }
            }
        }
    }

    /**
     * 添加房源图片界面
     */
    @OnClick({R.id.add_image_view, R.id.house_image_parent_view})
    void addPic() {
        // The house id is the only extra given to the image screen.
        Intent intent = createIntent(AddHouseImageActivity.class);
        intent.putExtra("houseID", houseID);
        startActivity(intent);
    }

    /**
     * 编辑房源对此描述
     */
    @OnClick(R.id.owner_say_view)
    void editHouseInfo() {
        // Starts the remarks editor with no extras at all.
        Intent intent = createIntent(EditHouseInfoActivity.class);
        startActivity(intent);
    }

    /**
     * 更多信息界面
     */
    @OnClick(R.id.other_info_view)
    void editOtherInfo() {
        // issueType, 1 for sale and 2 for rent per its field, is the only extra passed. The same
        // holds for editNormalInfo.
        Intent intent = createIntent(EditOtherInfoActivity.class);
        intent.putExtra("issueType", issueType);
        startActivity(intent);
    }

    /**
     * 房源基础信息界面
     */
    @OnClick(R.id.house_info_view)
    void editNormalInfo() {
        Intent intent = createIntent(EditHouseNormalInfoActivity.class);
        intent.putExtra("issueType", issueType);
        startActivity(intent);
    }

    /**
     * 删除房源
     */
    @OnClick(R.id.delete_button)
    void deleteHouseInfo() {
        showAlterDialog();
    }

    /**
     * The negative button carries the confirm label and runs deleteHouse after dismissing. The
     * positive button carries the cancel label and only dismisses.
     */
    private void showAlterDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定删除房源吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteHouse();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 删除房源
     */
    private void deleteHouse() {
        // A successful call finishes the screen whether or not it returns a body, while a failed
        // call leaves the screen open. Unlike the back paths, this does not start the list screen.
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object o) {
                super.onSucess(headers, o);
                EditEntrustActivity.this.finish();
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                EditEntrustActivity.this.finish();
            }
        };
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(getActivity(), true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        BaseApi api = EntrustApi.delEntrustHouse(getActivity(), houseID, simpleHttpResponHandler);
        api.start();
    }

    boolean isPause;

    /**
     * 暂停房源
     */
    @OnClick(R.id.pause_button)
    void pauseHouseInfo() {
        // The request carries the state from before the tap, and the flag flips only after
        // success. Example: with isPause false the request sends false, and on success isPause
        // becomes true and the button shows the resume label. A failed call changes nothing.
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object o) {
                super.onSucess(headers, o);
                isPause = !isPause;
                refreshPauseButton(isPause);
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                isPause = !isPause;
                refreshPauseButton(isPause);
            }
        };
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(getActivity(), true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        // issueType is sent as a string, so 1 becomes "1".
        BaseApi api = EntrustApi.pauseHouseSelling(getActivity(), houseID, issueType + "", isPause, simpleHttpResponHandler);
        api.start();
    }

    /**
     * 暂停后的显示
     */
    void refreshPauseButton(boolean isPause) {
        // When paused, the button always shows the resume label. Otherwise issueType 1 shows the
        // stop-selling label and any other value shows the stop-renting label.
        if (isPause) {
            pauseButton.setText("恢复房源");
        } else {
            if (issueType == 1) {
                pauseButton.setText("暂停出售");
            } else {
                pauseButton.setText("暂停出租");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the statics releases the details. It also makes a late fetch callback return
        // early through its imagesEntities null check.
        super.onDestroy();
        imagesEntities = null;
        houseDetailInfo = null;
    }

}
