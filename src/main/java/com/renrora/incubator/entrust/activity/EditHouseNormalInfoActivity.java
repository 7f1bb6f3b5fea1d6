/*
 * Shows and edits the basic details of one house entry held in the shared static
 * EditEntrustActivity.houseDetailInfo, then sends the edit to the server. Each onResume calls
 * refreshView, which copies the shared object into the widgets. The pay-type, house-type and
 * orientation dialogs write their choice into the shared object at once, while the typed fields
 * reach it only when sibmit passes validation. sibmit then posts every field through
 * EntrustApi.editHouseInfo and finishes the screen when the request succeeds. The shared object
 * must be set before this screen resumes, because refreshView and sibmit read it.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.dialog.HouseTypeDialog;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.title.SimpleTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑房源基本信息
 */

public class EditHouseNormalInfoActivity extends SimpleTitleActivity {

    /**
     * These are filled by ButterKnife.inject in onCreate, so they are null before that call and
     * must not be read earlier.
     */
    @InjectView(R.id.sure_button)           Button sureButton;
    @InjectView(R.id.building_number_edit)  EditText buildingNumberEdit;
    @InjectView(R.id.unit_number_edit)      EditText unitNumberEdit;
    @InjectView(R.id.room_number_edit)      EditText roomNumberEdit;
    @InjectView(R.id.current_floor_edit)    EditText currentFloorEdit;
    @InjectView(R.id.total_floor_edit)      EditText totalFloorEdit;
    @InjectView(R.id.house_type_text)       TextView houseTypeText;
    @InjectView(R.id.house_type_view)       FrameLayout houseTypeView;
    @InjectView(R.id.acreage_edit)          EditText acreageEdit;
    @InjectView(R.id.orientation_text)      TextView orientationText;
    @InjectView(R.id.orientation_view)      FrameLayout orientationView;
    @InjectView(R.id.save_button)           Button saveButton;
    @InjectView(R.id.house_pay_type_text)   TextView housePayTypeText;
    @InjectView(R.id.house_pay_type_view)   FrameLayout housePayTypeView;

    /**
     * Read once from the intent in onCreate. Only the value 2 shows the pay-type row.
     */
    int issueType;

    /**
     * A snapshot of the shared object, taken in refreshView. sibmit reads the widgets instead, and
     * its locals of the same names shadow these fields.
     */
    String buildingNo;
    String unitNumber;
    String roomNumber;
    int totalFloor;
    int currentFloor;
    int bedroom;
    int drawingRoom;
    int toilet;
    String orientation;
    String acreage;
    int taxesWay;



   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_normal_info);
        // Injection must follow setContentView, since the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.inject(this);

       issueType = getIntExtra("issueType");

       getHeadBar().setCenterTitle("编辑详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so returning from another screen shows the latest
        // shared values and rewrites any text typed into the fields since.
        refreshView();
    }

    void refreshView(){

        // With any issueType other than 2 the pay-type row is hidden, but a stored taxesWay is
        // still shown in its text and sent by sibmit.
        if(issueType == 2){
            housePayTypeView.setVisibility(View.VISIBLE);

        }else{
            housePayTypeView.setVisibility(View.GONE);
        }

        // Codes 1 to 4 map to the same four labels, in the same order, that houseDate offers and
        // decodes. A code of 0, or any other code, leaves the label as it was.
        taxesWay = EditEntrustActivity.houseDetailInfo.getTaxesWay();
        if(taxesWay != 0){
            if(taxesWay == 1){
                housePayTypeText.setText("押一付三");
            }else if(taxesWay == 2){
                housePayTypeText.setText("半年付");
            }else if(taxesWay == 3){
                housePayTypeText.setText("年付");
            }else if(taxesWay == 4){
                housePayTypeText.setText("面议");
            }
        }



        buildingNo = EditEntrustActivity.houseDetailInfo.getBuildingNo();
        if(!TextUtils.isEmpty(buildingNo)) {
            buildingNumberEdit.setText(buildingNo);
        }

        unitNumber = EditEntrustActivity.houseDetailInfo.getUnitNumber();
        if(!TextUtils.isEmpty(unitNumber)) {
            unitNumberEdit.setText(unitNumber);
        }

        roomNumber = EditEntrustActivity.houseDetailInfo.getRoomNumber();
        if(!TextUtils.isEmpty(roomNumber)) {
            roomNumberEdit.setText(roomNumber);
        }

        // Unlike the string fields, the numeric ones are written even when 0, so the floor fields
        // never start empty.
        totalFloor = EditEntrustActivity.houseDetailInfo.getTotalFloor();
        totalFloorEdit.setText(totalFloor+"");

        currentFloor = EditEntrustActivity.houseDetailInfo.getCurrentfloor();
        currentFloorEdit.setText(currentFloor+"");

        bedroom = EditEntrustActivity.houseDetailInfo.getBedroom();
        drawingRoom = EditEntrustActivity.houseDetailInfo.getDrawingRoom();
        toilet = EditEntrustActivity.houseDetailInfo.getToilet();
        // Builds the room summary from three counts, e.g. 3, 2 and 1 give "3室2厅1卫". houseType
        // builds the same form from the dialog's wheels.
        houseTypeText.setText(bedroom+"室"+drawingRoom+"厅"+toilet+"卫");

        orientation = EditEntrustActivity.houseDetailInfo.getOrientation();
        orientationText.setText(orientation);

        acreage = EditEntrustActivity.houseDetailInfo.getAcreage();
        acreageEdit.setText(acreage+"");
    }

    /**
     * Offers the four pay types. On confirm, the chosen label is shown and stored in the shared
     * object as code 1 to 4, or as 0 if the label matched none.
     */
    @OnClick(R.id.house_pay_type_view)
    void houseDate(){

        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("押一付三");
        dataList.add("半年付");
        dataList.add("年付");
        dataList.add("面议");


        final NormalSelecttDialog payTypeDialog = new NormalSelecttDialog<String>(getActivity(),dataList);
        payTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = (String) payTypeDialog.getSelectData();
                payTypeDialog.dismiss();
                housePayTypeText.setText(text);

                // These string comparisons mirror the list above, so a label changed in one place
                // but not the other is stored as 0.
                int taxesWay = 0;
                if("押一付三".equals(text)){
                    taxesWay = 1;
                }else if("半年付".equals(text)){
                    taxesWay = 2;
                }else if("年付".equals(text)){
                    taxesWay = 3;
                }else if("面议".equals(text)){
                    taxesWay = 4;
                }

                EditEntrustActivity.houseDetailInfo.setTaxesWay(taxesWay);

            }
        });

        payTypeDialog.show();
    }





    /**
     * On confirm, reads the three wheel values as decimal strings, stores them as counts in the
     * shared object and shows the summary. Integer.parseInt throws if a wheel returns non-numeric
     * text.
     */
    @OnClick(R.id.house_type_view)
    void houseType(){

        final HouseTypeDialog houseTypeDialog = new HouseTypeDialog(getActivity());

        houseTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bedroomText = houseTypeDialog.getWheel01SelectData();
                String drawingRoomText = houseTypeDialog.getWheel02SelectData();
                String toiletText = houseTypeDialog.getWheel03SelectData();

                houseTypeDialog.dismiss();

                EditEntrustActivity.houseDetailInfo.setBedroom(Integer.parseInt(bedroomText));
                EditEntrustActivity.houseDetailInfo.setDrawingRoom(Integer.parseInt(drawingRoomText));
                EditEntrustActivity.houseDetailInfo.setToilet(Integer.parseInt(toiletText));

                houseTypeText.setText(bedroomText+"室"+drawingRoomText+"厅"+toiletText+"卫");
            }
        });
        houseTypeDialog.show();
    }

    /**
     * Offers ten fixed orientations. The chosen string itself, not a code, goes into the shared
     * object and later into the request.
     */
    @OnClick(R.id.orientation_view)
    void houseOrientation(){

        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("东");
        dataList.add("西");
        dataList.add("南");
        dataList.add("北");
        dataList.add("东南");
        dataList.add("东北");
        dataList.add("西南");
        dataList.add("西北");
        dataList.add("南北通透");
        dataList.add("东西通透");

        final NormalSelecttDialog houseOrientationDialog = new NormalSelecttDialog<String>(getActivity(),dataList);
        houseOrientationDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orientation = (String) houseOrientationDialog.getSelectData();
                houseOrientationDialog.dismiss();
                orientationText.setText(orientation);

                EditEntrustActivity.houseDetailInfo.setOrientation(orientation);
            }
        });
        houseOrientationDialog.show();
    }

    /**
     * Checks the inputs in screen order and stops at the first failure with a toast, leaving the
     * shared object untouched. Only after every check passes are the typed values copied into it
     * and the request sent.
     */
    @OnClick(R.id.save_button)
    void sibmit(){

        String buildingNo = buildingNumberEdit.getEditableText().toString();
        if(TextUtils.isEmpty(buildingNo)){
            showToast("请输入楼号");
            return;
        }

        String unitNumber = unitNumberEdit.getEditableText().toString();
        if(TextUtils.isEmpty(unitNumber)){
            showToast("请输入单元号");
            return;
        }

        String roomNumber = roomNumberEdit.getEditableText().toString();
        if(TextUtils.isEmpty(roomNumber)){
            showToast("请输入房间号");
            return;
        }

        String acreage = acreageEdit.getEditableText().toString();
        if(TextUtils.isEmpty(acreage)){
            showToast("请输入面积");
            return;
        }

        // non-integer area is accepted as is
        try {

            int acreageInt = Integer.parseInt(acreage);
            if(acreageInt <= 0) {
                showToast("请输入正确的面积");
                return;
            }
        }catch (Exception e){

        }

        String currentFloor = currentFloorEdit.getEditableText().toString();
        if(TextUtils.isEmpty(currentFloor)){
            showToast("请输入当前楼层数");
            return;
        }

        String totalFloor = totalFloorEdit.getEditableText().toString();
        if(TextUtils.isEmpty(totalFloor)){
            showToast("请输入当总楼层数");
            return;
        }

        // Equal floors pass: floor 6 of 6 is accepted, and floor 7 of 6 is rejected. A number
        // too large for an int is rejected too.
        int cFloor;
        int tFloor;
        try {
            cFloor = Integer.parseInt(currentFloor);
            tFloor = Integer.parseInt(totalFloor);
        } catch (NumberFormatException e) {
            showToast("请输入正确的楼层数");
            return;
        }
        if(cFloor > tFloor) {
            showToast("请输入正确的楼层数");
            return;
        }

        // This reads the label, not the shared counts. The counts sent below come from the shared
        // object.
        String houseType = houseTypeText.getText().toString();
        if(TextUtils.isEmpty(houseType)){
            showToast("请选择房屋类型");
            return;
        }

        // These writes happen before the request, so the shared object keeps the new values even
        // if the request fails. Parsing the floors again cannot throw here, since both parsed
        // above.
        EditEntrustActivity.houseDetailInfo.setAcreage(acreage);
        EditEntrustActivity.houseDetailInfo.setTotalFloor(Integer.parseInt(totalFloor));
        EditEntrustActivity.houseDetailInfo.setCurrentfloor(Integer.parseInt(currentFloor));
        EditEntrustActivity.houseDetailInfo.setRoomNumber(roomNumber);
        EditEntrustActivity.houseDetailInfo.setUnitNumber(unitNumber);
        EditEntrustActivity.houseDetailInfo.setBuildingNo(buildingNo);

        // Both success paths, with a body or without one, close the screen. Failure is handled by
        // MySimpleHttpResponHandler and the screen stays open.
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>(){

            @Override
            public void onSucess(Map<String, String> headers, Object object) {
                super.onSucess(headers, object);

                finish();
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                finish();
            }
        };
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl<>(getActivity(), true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);

        // Floors and acreage are sent as the typed strings, e.g. "6". The other values are read
        // back from the shared object and turned into strings.
        HashMap<String,String> params = new HashMap<>();
        params.put("buildingNo", buildingNo);
        params.put("unitNumber", unitNumber);
        params.put("roomNumber", roomNumber);
        params.put("acreage", acreage);
        params.put("totalFloor", totalFloor);
        params.put("currentfloor", currentFloor);
        params.put("houseID", "" + EditEntrustActivity.houseDetailInfo.getHouseId());
        params.put("bedroom", ""+ EditEntrustActivity.houseDetailInfo.getBedroom());
        params.put("drawingRoom",""+ EditEntrustActivity.houseDetailInfo.getDrawingRoom());
        params.put("toilet",""+ EditEntrustActivity.houseDetailInfo.getToilet());
        params.put("orientation",""+ EditEntrustActivity.houseDetailInfo.getOrientation());
        params.put("taxesWay",""+ EditEntrustActivity.houseDetailInfo.getTaxesWay());


        // start() launches the request, and the handler's callbacks then decide whether the screen
        // closes.
        EntrustApi.editHouseInfo(getActivity(),params, simpleHttpResponHandler).start();
    }

}
