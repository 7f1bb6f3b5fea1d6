/*
 * Collects a rental entrust form, validates it on submit, copies it into the host
 * EntrustActivity's shared data map and sends that map through EntrustApi.rentingEntrust. onAttach
 * captures the host. onCreateContentView injects the views, then initData copies map values into
 * the String fields and refreshView pushes those fields into the widgets. The picker dialogs write
 * both the shown label and a code into the fields. sibmit reads the edit boxes back into the
 * fields, checks them in a fixed order, and calls saveData before the request. On success the
 * user's type is set to 1, and a dialog offers either the rental home screen or further editing.
 */
package com.renrora.incubator.entrust.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.HouseTypeDialog;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.entrust.activity.EditEntrustActivity;
import com.renrora.incubator.entrust.activity.EntrustActivity;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.title.SimpleTitleFragment;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RentalEntrustFragment extends SimpleTitleFragment {

    /**
     * Set in onAttach and cleared in onDetach. It is only used by onButtonPressed.
     */
    private OnFragmentInteractionListener mListener;

    @InjectView(R.id.sure_button) Button sureButton;

    @InjectView(R.id.address_text) TextView addressText;
    @InjectView(R.id.block_number_edit) EditText blockNumberEdit;
    @InjectView(R.id.unit_number_edit) EditText unitNumberEdit;
    @InjectView(R.id.room_number_edit) EditText roomNumberEdit;
    @InjectView(R.id.area_edit) EditText areaEdit;
    @InjectView(R.id.orientation_text) TextView orientationText;
    @InjectView(R.id.orientation_view) FrameLayout orientationView;
    @InjectView(R.id.house_type_text) TextView houseTypeText;
    @InjectView(R.id.house_type_view) FrameLayout houseTypeView;
    @InjectView(R.id.apartment_type_text) TextView apartmentTypeText;
    @InjectView(R.id.apartment_type_view) FrameLayout apartmentTypeView;
    @InjectView(R.id.house_pay_type_text) TextView housePayTypeText;
    @InjectView(R.id.house_pay_type_view) FrameLayout housePayTypeView;
    @InjectView(R.id.house_price_edit) EditText housePriceEdit;
    @InjectView(R.id.house_price_view) FrameLayout housePriceView;

    @InjectView(R.id.agreement_text) TextView agreementText;
    @InjectView(R.id.agreement_icon) ImageView agreementIcon;
    @InjectView(R.id.current_floor_edit) EditText currentFloorEdit;
    @InjectView(R.id.total_floor_edit) EditText totalFloorEdit;

    /**
     * Agreement checkbox state. It starts true, so the user counts as agreeing unless they tap the
     * icon. sibmit refuses to continue while it is false.
     */
    boolean isSelect = true;
    /**
     * These String fields mirror keys of the host's data map. Pickers store codes such as taxesWay
     * "1" to "4" as strings, not numbers.
     */
    String buildingNo;
    String unitNumber;
    String roomNumber;
    String acreage;
    String rent;
    String taxesWay;
    String bedroom;
    String drawingRoom;
    String toilet;
    String orientation;
    String villageName;
    String totalFloor;
    String currentfloor;
    String house_type;

    /**
     * Stays true until initData finds a non-null map. While it is true, onResume calls refreshView
     * again on every resume.
     */
    boolean initFlag = true;

    /**
     * Assigned in onAttach. initData and refreshView do nothing without it, while saveData and
     * sibmit need it to be set.
     */
    EntrustActivity  entrustActivity;

    /**
     * The apartment-type code. refreshView derives it from house_type, and the apartment-type
     * picker overwrites it.
     */
    String apartmentType;
    @Override
    public View onCreateContentView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Injection must come before refreshView, because refreshView writes into the injected
        // widgets.
        View rootView = inflater.inflate(R.layout.activity_rental_entrust, container, false);
        ButterKnife.inject(this, rootView);
        getHeadBar().setCenterTitle("租房委托");
        getHeadBar().setRightTitle("联系客服");
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallPhoneDialog();
            }
        });
        initData();
        refreshView();
        return rootView;
    }

    /**
     * Shows a confirm dialog whose positive button opens the dialer with the service number filled
     * in. ACTION_DIAL does not place the call itself.
     */
    private void showCallPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.tel_service_title);
        builder.setMessage(R.string.tel_service);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);

                dialog.dismiss();
            }
        });

        Dialog dialog =builder.create();

        dialog.show();
    }

    /**
     * When initData loaded a map, initFlag is false and no refresh happens here. Otherwise the
     * view is redrawn from the fields on each resume, which also reassigns apartmentType.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(initFlag){
            refreshView();
        }

    }

    /**
     * Flips isSelect and swaps the icon. The icon is the only visible sign of the state, so both
     * must change together.
     */
    @OnClick(R.id.agreement_icon)
    void agreementCheck(){
        isSelect = !isSelect;
        if(isSelect){
            agreementIcon.setImageResource(R.drawable.checked_icon);
        }else{
            agreementIcon.setImageResource(R.drawable.check_normal_icon);
        }
    }


    /**
     * The list order differs from the code order. For example, picking "独栋" sets apartmentType to
     * "4" and "联排" sets "5". Any other result, including null, falls back to "1".
     */
    @OnClick(R.id.apartment_type_view)
    void apartmentTypeView(){
        ArrayList<String> dataList = new ArrayList<>();
            dataList.add("联排");
            dataList.add("双拼");
            dataList.add("独栋");
            dataList.add("公寓");
        final NormalSelecttDialog apartmentTypeDialog = new NormalSelecttDialog<String>(getActivity(),dataList);
        apartmentTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectData is cast to String because the dialog is used as a raw type.
                String text = (String) apartmentTypeDialog.getSelectData();
                apartmentTypeDialog.dismiss();
                apartmentTypeText.setText(text);
                if ("公寓".equals(text)) {
                    apartmentType = "3";
                }else if ("独栋".equals(text)) {
                    apartmentType = "4";
                }else if ("联排".equals(text)) {
                    apartmentType = "5";
                }else if ("双拼".equals(text)) {
                    apartmentType = "6";
                }else {
                    apartmentType = "1";
                }
            }
        });
        apartmentTypeDialog.show();
    }

    /**
     * The three wheel values are stored as bedroom, drawingRoom and toilet, and joined into a
     * label. Wheels 3, 2 and 1 give "3室2厅1卫", the same format refreshView rebuilds.
     */
    @OnClick(R.id.house_type_view)
    void houseType(){
        final HouseTypeDialog houseTypeDialog = new HouseTypeDialog(getActivity());

        houseTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String wheel01Value = houseTypeDialog.getWheel01SelectData();
                String wheel02Value = houseTypeDialog.getWheel02SelectData();
                String wheel03Value = houseTypeDialog.getWheel03SelectData();
                houseTypeDialog.dismiss();

                bedroom = wheel01Value;
                drawingRoom = wheel02Value;
                toilet = wheel03Value;

                houseTypeText.setText(wheel01Value + "室" + wheel02Value + "厅" + wheel03Value + "卫");
            }
        });

        houseTypeDialog.show();
    }

    /**
     * Maps the payment label to taxesWay codes "1" to "4" in list order. A selection matching none
     * of them leaves taxesWay unchanged, while the label is still shown.
     */
    @OnClick(R.id.house_pay_type_view)
    void houseDate(){
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("押一付三");
        dataList.add("半年付");
        dataList.add("年付");
        dataList.add("面议");
        final NormalSelecttDialog houseDateDialog = new NormalSelecttDialog<String>(getActivity(),dataList);
        houseDateDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = (String) houseDateDialog.getSelectData();
                houseDateDialog.dismiss();
                housePayTypeText.setText(text);
                if ("押一付三".equals(text)) {
                    taxesWay = "1";
                }else if ("半年付".equals(text)) {
                    taxesWay = "2";
                }else if ("年付".equals(text)) {
                    taxesWay = "3";
                }else if ("面议".equals(text)) {
                    taxesWay = "4";
                }
            }
        });
        houseDateDialog.show();
    }

    /**
     * Stores the chosen label itself as orientation, with no code. refreshView then shows it again
     * unchanged.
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
            public void onClick(View view) {
                String text = (String) houseOrientationDialog.getSelectData();
                houseOrientationDialog.dismiss();
                orientationText.setText(text);
                orientation = text;
            }
        });
        houseOrientationDialog.show();
    }


    /**
     * Writes the current fields into the map returned by getDataMap. sibmit calls getDataMap again
     * to build the request. apartmentType is stored under both "apartmentType" and "houseType".
     * villageName and house_type are read in initData but not written back here.
     */
    void saveData(){

        HashMap<String,String> entrustData = entrustActivity.getDataMap();

        entrustData.put("buildingNo",buildingNo);
        entrustData.put("unitNumber",unitNumber);
        entrustData.put("roomNumber",roomNumber);
        entrustData.put("acreage",acreage);
        entrustData.put("orientation",orientation);
        entrustData.put("rent",rent);
        entrustData.put("taxesWay",taxesWay);
        entrustData.put("bedroom",bedroom);
        entrustData.put("drawingRoom",drawingRoom);
        entrustData.put("toilet",toilet);
        entrustData.put("currentfloor",currentfloor);
        entrustData.put("totalFloor",totalFloor);
        entrustData.put("apartmentType",apartmentType);
        entrustData.put("houseType",apartmentType);
    }

    /**
     * Only works when the host is known. It reassigns apartmentType on every call, so a later call
     * replaces a choice made in the picker.
     */
    public void  refreshView(){

        if(entrustActivity!=null){


            // A house_type of "2" yields code "5" and shows the apartment-type row. Any other
            // value, including null, yields "1" and hides the row.
            if("1".equals(house_type)){
                apartmentType = "1";
                apartmentTypeView.setVisibility(View.GONE);
            }else if("2".equals(house_type)){
                apartmentType = "5";
                apartmentTypeView.setVisibility(View.VISIBLE);
            }else{
                apartmentTypeView.setVisibility(View.GONE);
                apartmentType = "1";
            }

            // Turns the code back into a label. Code "1", as set above, and code "3" both show
            // "公寓".
            if ("4".equals(apartmentType)) {
                apartmentTypeText.setText("独栋");
            }else if ("5".equals(apartmentType)) {
                apartmentTypeText.setText("联排");
            }else if ("6".equals(apartmentType)) {
                apartmentTypeText.setText("双拼");
            }else{
                apartmentTypeText.setText("公寓");
            }

            // Each value is copied only when non-empty, so missing map entries leave whatever the
            // widget already shows.
            if(!TextUtils.isEmpty(villageName)){
                addressText.setText(villageName);
            }

            if(!TextUtils.isEmpty(totalFloor)){
                totalFloorEdit.setText(totalFloor);
            }

            if(!TextUtils.isEmpty(currentfloor)){
                currentFloorEdit.setText(currentfloor);
            }

            if(!TextUtils.isEmpty(buildingNo)){
                blockNumberEdit.setText(buildingNo);
            }

            if(!TextUtils.isEmpty(unitNumber)){
                unitNumberEdit.setText(unitNumber);
            }

            if(!TextUtils.isEmpty(roomNumber)){
                roomNumberEdit.setText(roomNumber);
            }

            if(!TextUtils.isEmpty(acreage)){
                areaEdit.setText(acreage);
            }

            if(!TextUtils.isEmpty(rent)){
                housePriceEdit.setText(rent);
            }

            if(!TextUtils.isEmpty(orientation)){
                orientationText.setText(orientation);
            }


            // Codes "1" to "4" become their labels. For "0" or null this block leaves the text
            // alone.
            if(!"0".equals(taxesWay)){
                if ("1".equals(taxesWay)) {
                    housePayTypeText.setText("押一付三");
                }else if ("2".equals(taxesWay)) {
                    housePayTypeText.setText("半年付");
                }else if ("3".equals(taxesWay)) {
                    housePayTypeText.setText("年付");
                }else if ("4".equals(taxesWay)) {
                    housePayTypeText.setText("面议");
                }
            }

            // Any other non-empty value is shown as it stands. taxesWay "7" displays "7", while
            // null skips both blocks.
            if(!TextUtils.isEmpty(taxesWay) && !taxesWay.matches("[1-4]")){
                housePayTypeText.setText(taxesWay);
            }

            // The layout label is rebuilt only when bedroom is non-empty. drawingRoom and toilet
            // are joined as they are.
            if(!TextUtils.isEmpty(bedroom)){
                houseTypeText.setText(bedroom + "室" + drawingRoom + "厅" + toilet + "卫");
            }

        }
    }

    /**
     * Copies the map entries into the fields. initFlag turns false as soon as the map exists, even
     * if its keys are absent and get returns null.
     */
    public void initData(){

        if(entrustActivity!=null) {
            HashMap<String,String> entrustData = entrustActivity.getDataMap();
            if(entrustData!=null){

                initFlag = false;

                buildingNo = entrustData.get("buildingNo");
                unitNumber = entrustData.get("unitNumber");
                roomNumber = entrustData.get("roomNumber");
                acreage = entrustData.get("acreage");
                orientation = entrustData.get("orientation");
                rent = entrustData.get("rent");
                taxesWay = entrustData.get("taxesWay");
                orientation = entrustData.get("orientation");

                bedroom = entrustData.get("bedroom");
                drawingRoom = entrustData.get("drawingRoom");
                toilet = entrustData.get("toilet");
                villageName = entrustData.get("villageName");
                totalFloor = entrustData.get("totalFloor");
                currentfloor = entrustData.get("currentfloor");

                house_type = entrustData.get("house_type");
            }
        }
    }

    /**
     * Checks run in a fixed order: agreement, building, unit, room, current floor, total floor,
     * area, apartment type, rent, payment, layout. The first failure shows a toast and returns.
     * Typed values are read into the fields as they are checked, so they stay updated even when a
     * later check fails.
     */
    @OnClick(R.id.sure_button)
    void sibmit(){

        if(!isSelect){
            showToast("你未同意协议");
            return;
        }

        buildingNo = blockNumberEdit.getEditableText().toString();

        if(TextUtils.isEmpty(buildingNo)){
            showToast("请输入楼号");
            return;
        }

        unitNumber = unitNumberEdit.getEditableText().toString();
        if(TextUtils.isEmpty(unitNumber)){
            showToast("请输入单元号");
            return;
        }

        roomNumber = roomNumberEdit.getEditableText().toString();
        if(TextUtils.isEmpty(roomNumber)){
            showToast("请输入房间号");
            return;
        }

        currentfloor = currentFloorEdit.getEditableText().toString();
        if(TextUtils.isEmpty(currentfloor)){
            showToast("请输入当前楼号");
            return;
        }

        totalFloor = totalFloorEdit.getEditableText().toString();
        if(TextUtils.isEmpty(totalFloor)){
            showToast("请输入总楼号");
            return;
        }

        acreage = areaEdit.getEditableText().toString();
        if(TextUtils.isEmpty(acreage)){
            showToast("请输入面积");
            return;
        }

        // Picker-based values are checked from their fields, not from widgets. apartmentType is
        // normally already set by refreshView.
        if(TextUtils.isEmpty(apartmentType)){
            showToast("请选择房屋类型");
            return;
        }

        rent = housePriceEdit.getEditableText().toString();

        if(TextUtils.isEmpty(rent)){
            showToast("请输入租金");
            return;
        }

        if(TextUtils.isEmpty(taxesWay)){
            showToast("请选择支付方式");
            return;
        }

        if(TextUtils.isEmpty(bedroom)){
            showToast("请选择户型");
            return;
        }

        // saveData runs first so the map sent below holds the values just validated.
        saveData();
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>(){
            @Override
            public void onSucess(Map<String, String> headers, Object o) {
                super.onSucess(headers, o);
                // The success payload is cast to Integer and passed as text to the result dialog
                // as the house id.
                int  houseID = (Integer) o;
                showDialog(houseID+"");

                // The user type is changed to 1 and persisted through UserManager.save.
                UserManager.INSTANCE.getUser().setUserType(1);
                UserManager.INSTANCE.save();
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                showToast(e);
            }
        };
        // The view control is attached to the handler before start, so it is in place for the
        // whole request.
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(getActivity(),true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        EntrustApi.rentingEntrust(getActivity(),entrustActivity.getDataMap(),simpleHttpResponHandler).start();
    }

    /**
     * Both buttons finish the host activity. The positive one first posts
     * MainActivityChangeEvent(1) on the default EventBus. The negative one opens
     * EditEntrustActivity with the house id and form values. Its "floorNumber" extra carries
     * roomNumber, and houseType and issueType are both set to 2.
     */
    void  showDialog(final String houseID){
        CustomDialog.Builder builder=new CustomDialog.Builder(getActivity());
        builder.setTitle("委托成功");
        builder.setMessage(R.string.entrust_success);
        builder.setPositiveButton("去租房首页看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
                EventBus.getDefault().post(new MainActivityChangeEvent(1));
                getActivity().finish();
            }
        });

        builder.setNegativeButton("完善租房信息", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = createIntent(EditEntrustActivity.class);
                intent.putExtra("houseID",houseID);
                intent.putExtra("buildingNumber", buildingNo);
                intent.putExtra("floorNumber", roomNumber);
                intent.putExtra("houseType", 2);//委托是租房
                intent.putExtra("issueType", 2);//委托是租房
                intent.putExtra("acreage", acreage);
                intent.putExtra("fromMyEntrust", true);
                startActivity(intent);

                dialogInterface.dismiss();
                getActivity().finish();
            }
        });

        CustomDialog customDialog= builder.create();
        customDialog.show();
    }

    /**
     * Forwards a null argument to the listener, only when one is attached.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction(null);
        }
    }


    /**
     * Both casts run in one try. The host must implement OnFragmentInteractionListener and also be
     * an EntrustActivity. Either cast failing rethrows with the listener message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
            entrustActivity = (EntrustActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Opens WebActivityActivity with a title and the agreement page URL passed as extras.
     */
    @OnClick(R.id.agreement_text)
    void agreement(){

        Intent intent = createIntent(WebActivityActivity.class);
        intent.putExtra("title","委托协议");

        String url = "http://house.example:8080/house/wtxy.html";

        intent.putExtra("url",url);
        startActivity(intent);
    }
    /**
     * Drops the listener when the fragment leaves its activity. entrustActivity keeps its
     * reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * ButterKnife.reset runs the injector's reset, so the view fields are null between this call
     * and the next onCreateContentView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
