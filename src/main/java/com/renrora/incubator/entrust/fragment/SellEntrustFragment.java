/*
 * Shows a form for entrusting a home for sale, pre-fills it from the host EntrustActivity's data
 * map, validates the entries and submits them through EntrustApi. onAttach keeps the activity both
 * as the listener and as entrustActivity. onCreateContentView then binds the views, initData
 * copies saved values into fields, and refreshView writes those fields into the views. Picker
 * dialogs for room counts, apartment type, orientation and purchase date set both a visible label
 * and a field value. sibmit reads the edit texts, checks required values in a fixed order, copies
 * everything back into the data map with saveData and starts the request; on success it updates
 * the stored user type and shows a dialog leading on to EditEntrustActivity or away.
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

/**
 * The host activity must be an EntrustActivity that also implements OnFragmentInteractionListener;
 * onAttach enforces both casts.
 */
public class SellEntrustFragment extends SimpleTitleFragment {
    @InjectView(R.id.sure_button)
    Button sureButton;
    @InjectView(R.id.address_text)
    TextView addressText;
    @InjectView(R.id.block_number_edit)
    EditText blockNumberEdit;
    @InjectView(R.id.unit_number_edit)
    EditText unitNumberEdit;
    @InjectView(R.id.room_number_edit)
    EditText roomNumberEdit;
    @InjectView(R.id.house_type_text)
    TextView houseTypeEdit;
    @InjectView(R.id.house_type_view)
    FrameLayout houseTypeView;
    @InjectView(R.id.area_edit)
    EditText areaEdit;
    @InjectView(R.id.orientation_text)
    TextView orientationText;
    @InjectView(R.id.orientation_view)
    FrameLayout orientationView;
    @InjectView(R.id.apartment_type_text)
    TextView apartmentTypeText;
    @InjectView(R.id.apartment_type_view)
    FrameLayout apartmentTypeView;
    @InjectView(R.id.house_date_text)
    TextView houseDateText;
    @InjectView(R.id.house_date_view)
    FrameLayout houseDateView;
    @InjectView(R.id.house_price_edit)
    EditText housePriceEdit;
    @InjectView(R.id.house_price_view)
    FrameLayout housePriceView;
    @InjectView(R.id.agreement_icon)
    ImageView agreementIcon;
    @InjectView(R.id.agreement_text)
    TextView agreementText;
    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed checks it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The same attached activity cast to EntrustActivity. Its data map is read by initData and
     * written by saveData, and onDetach does not clear this field.
     */
    EntrustActivity entrustActivity;
    @InjectView(R.id.current_floor_edit)
    EditText currentFloorEdit;
    @InjectView(R.id.total_floor_edit)
    EditText totalFloorEdit;
    //网络参数

    String buildingNo;
    /**
     * Form values are kept as strings. They are filled from the data map by initData, from the
     * pickers, or from the edit texts in sibmit, and saveData writes them back under the same
     * keys. The key for currentfloor has a lower-case f.
     */
    String unitNumber;
    String roomNumber;
    String acreage;
    String orientation;
    String purchaseDate;
    String totalPrice;
    String bedroom;
    String drawingRoom;
    String toilet;
    String currentfloor;
    String totalFloor;
    /**
     * A numeric code in string form. It is set by refreshView from house_type and by the apartment
     * picker, sent by saveData under two keys, and checked as non-empty in sibmit.
     */
    String apartmentType;
    /**
     * Starts true, so a user who never taps the agreement icon passes the first check in sibmit.
     */
    boolean isSelect = true;
    /**
     * Turned false by initData only when it finds a data map; while it stays true, every onResume
     * calls refreshView again.
     */
    boolean initFlag = true;
    String villageName;
    /**
     * Loaded from the data map and only read by refreshView: "2" shows the apartment picker, and
     * any other value hides it.
     */
    String house_type;

    public SellEntrustFragment() {
        // Required empty public constructor
    }


    /**
     * Overrides the content hook of SimpleTitleFragment. ButterKnife.inject must run before
     * refreshView, which writes into the bound views and would hit null fields otherwise.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sell_entrust, container, false);
        ButterKnife.inject(this, view);
        getHeadBar().setCenterTitle("售房委托");
        getHeadBar().setRightTitle("联系客服");
        // The right-hand title acts as a button that opens the customer-service call dialog.
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showCallPhoneDialog();
            }
        });

        // initData depends on entrustActivity, which onAttach has already set, because a fragment
        // is attached before its view is created.
        initData();
        refreshView();
        return view;
    }

    /**
     * The positive button opens the dialer with the service number filled in rather than placing
     * the call. ACTION_DIAL needs no call permission, and the user still confirms in the dialer.
     */
    private void showCallPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.tel_service_title);
        builder.setMessage(R.string.tel_service);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Flips isSelect and swaps the icon to match. sibmit refuses to submit while isSelect is
     * false.
     */
    @OnClick(R.id.agreement_icon)
    void agreementCheck() {
        isSelect = !isSelect;
        if (isSelect) {
            agreementIcon.setImageResource(R.drawable.checked_icon);
        } else {
            agreementIcon.setImageResource(R.drawable.check_normal_icon);
        }
    }

    /**
     * refreshView runs again here only when initData found no map. In that case refreshView also
     * resets apartmentType from house_type, which replaces any value picked earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (initFlag) {
            refreshView();
        }
    }

    /**
     * Opens a three-wheel picker. Its confirm listener stores the three selections as bedroom,
     * drawingRoom and toilet and closes the dialog.
     */
    @OnClick(R.id.house_type_view)
    void houseType() {
        final HouseTypeDialog houseTypeDialog = new HouseTypeDialog(getActivity());
        houseTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bedroom = houseTypeDialog.getWheel01SelectData();
                String drawingRoom = houseTypeDialog.getWheel02SelectData();
                String toilet = houseTypeDialog.getWheel03SelectData();
                houseTypeDialog.dismiss();
                // The label joins the three values with the room, hall and bathroom characters;
                // for example, wheels 3, 2 and 1 give 3室2厅1卫.
                houseTypeEdit.setText(bedroom + "室" + drawingRoom + "厅" + toilet + "卫");
                // The fields are qualified because the local variables of the same names shadow
                // them. bedroom alone is what sibmit checks for this step.
                SellEntrustFragment.this.bedroom = bedroom;
                SellEntrustFragment.this.drawingRoom = drawingRoom;
                SellEntrustFragment.this.toilet = toilet;
            }
        });
        houseTypeDialog.show();
    }

    /**
     * Offers four labels and maps the chosen one to the code stored in apartmentType.
     */
    @OnClick(R.id.apartment_type_view)
    void apartmentTypeView() {
        ArrayList<String> list = new ArrayList<>();
        list.add("联排");
        list.add("双拼");
        list.add("独栋");
        list.add("公寓");
        final NormalSelecttDialog apartmentTypeDialog = new NormalSelecttDialog(getActivity(), list);
        apartmentTypeDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = (String) apartmentTypeDialog.getSelectData();
                apartmentTypeDialog.dismiss();
                apartmentTypeText.setText(string);
                // For example, choosing 双拼 stores "6", and a selection matching none of the four
                // labels stores "1". refreshView shows 公寓 for any code other than 4, 5 and 6, so
                // "3" and "1" both display as 公寓.
                if ("公寓".equals(string)) {
                    apartmentType = "3";
                } else if ("独栋".equals(string)) {
                    apartmentType = "4";
                } else if ("联排".equals(string)) {
                    apartmentType = "5";
                } else if ("双拼".equals(string)) {
                    apartmentType = "6";
                } else {
                    apartmentType = "1";
                }
            }
        });
        apartmentTypeDialog.show();
    }

    /**
     * The chosen orientation label itself is stored, with no code mapping, and refreshView shows
     * it back as is.
     */
    @OnClick(R.id.orientation_view)
    void houseOrientation() {
        ArrayList<String> list = new ArrayList<>();
        list.add("东");
        list.add("西");
        list.add("南");
        list.add("北");
        list.add("东南");
        list.add("东北");
        list.add("西南");
        list.add("西北");
        list.add("南北通透");
        list.add("东西通透");
        final NormalSelecttDialog houseOrientationDialog = new NormalSelecttDialog(getActivity(),list);
        houseOrientationDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = (String) houseOrientationDialog.getSelectData();
                houseOrientationDialog.dismiss();
                orientationText.setText(string);
                orientation = string;
            }
        });
        houseOrientationDialog.show();
    }

    @OnClick(R.id.house_date_view)
    void houseDate() {
        ArrayList<String> list = new ArrayList<>();
        list.add("满五");
        list.add("满五唯一");
        list.add("满二");
        list.add("两年内");
        final NormalSelecttDialog houseDateDialog = new NormalSelecttDialog(getActivity(), list);
        houseDateDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = (String) houseDateDialog.getSelectData();
                houseDateDialog.dismiss();
                houseDateText.setText(string);
                // purchaseDate first takes the raw label, so a selection outside the four known
                // labels is kept as text. A known label is then replaced by its code "1" to "4";
                // for example, 满二 becomes "3".
                purchaseDate = string;
                if ("满五".equals(string)) {
                    purchaseDate = "1";
                } else if ("满五唯一".equals(string)) {
                    purchaseDate = "2";
                } else if ("满二".equals(string)) {
                    purchaseDate = "3";
                } else if ("两年内".equals(string)) {
                    purchaseDate = "4";
                }
            }
        });
        houseDateDialog.show();
    }

    /**
     * Copies the saved values from the activity's map into fields. Nothing is copied when no
     * activity is attached or the map is null, and initFlag then stays true. apartmentType is not
     * loaded here; refreshView derives it from house_type.
     */
    public void initData() {
        if (entrustActivity != null) {
            HashMap<String, String> params = entrustActivity.getDataMap();
            if (params != null) {
                initFlag = false;
                buildingNo = params.get("buildingNo");
                unitNumber = params.get("unitNumber");
                roomNumber = params.get("roomNumber");
                acreage = params.get("acreage");
                orientation = params.get("orientation");
                purchaseDate = params.get("purchaseDate");
                totalPrice = params.get("totalPrice");
                bedroom = params.get("bedroom");
                drawingRoom = params.get("drawingRoom");
                toilet = params.get("toilet");
                villageName = params.get("villageName");
                totalFloor = params.get("totalFloor");
                currentfloor = params.get("currentfloor");
                house_type = params.get("house_type");
            }
        }
    }

    /**
     * Precondition: entrustActivity and its map are non-null. It writes the current field values,
     * which sibmit has just refreshed from the edit texts, into that map; villageName and
     * house_type are not written back.
     */
    void saveData() {
        HashMap<String, String> params = entrustActivity.getDataMap();
        params.put("buildingNo", buildingNo);
        params.put("unitNumber", unitNumber);
        params.put("roomNumber", roomNumber);
        params.put("acreage", acreage);
        params.put("orientation", orientation);
        params.put("totalPrice", totalPrice);
        params.put("bedroom", bedroom);
        params.put("drawingRoom", drawingRoom);
        params.put("toilet", toilet);
        params.put("currentfloor", currentfloor);
        params.put("totalFloor", totalFloor);
        params.put("apartmentType", apartmentType);
        // The apartment code is stored under both apartmentType and houseType.
        params.put("houseType",apartmentType);
        params.put("purchaseDate", purchaseDate);
    }

    /**
     * Runs only while an EntrustActivity is attached. Empty field values do not overwrite a view's
     * text, but the apartment label is always rewritten.
     */
    public void refreshView() {

        if (entrustActivity != null) {
            // house_type "2" sets code "5" and shows the picker, and any other value sets "1" and
            // hides it. Because this runs on every call, house_type "2" always puts 联排 on screen
            // at this point.
            if ("1".equals(house_type)) {
                apartmentType = "1";
                apartmentTypeView.setVisibility(View.GONE);
            } else if ("2".equals(house_type)) {
                apartmentType = "5";
                apartmentTypeView.setVisibility(View.VISIBLE);
            }else{
                apartmentTypeView.setVisibility(View.GONE);
                apartmentType = "1";
            }
            // Maps the code back to its label, the reverse of the picker mapping.
            if ("4".equals(apartmentType)) {
                apartmentTypeText.setText("独栋");
            } else if ("5".equals(apartmentType)) {
                apartmentTypeText.setText("联排");
            } else if ("6".equals(apartmentType)) {
                apartmentTypeText.setText("双拼");
            } else {
                apartmentTypeText.setText("公寓");
            }
            if (!TextUtils.isEmpty(villageName)) {
                addressText.setText(villageName);
            }
            if (!TextUtils.isEmpty(buildingNo)) {
                blockNumberEdit.setText(buildingNo);
            }
            if (!TextUtils.isEmpty(unitNumber)) {
                unitNumberEdit.setText(unitNumber);
            }
            if (!TextUtils.isEmpty(roomNumber)) {
                roomNumberEdit.setText(roomNumber);
            }
            if (!TextUtils.isEmpty(totalFloor)) {
                totalFloorEdit.setText(totalFloor);
            }
            if (!TextUtils.isEmpty(currentfloor)) {
                currentFloorEdit.setText(currentfloor);
            }
            if (!TextUtils.isEmpty(acreage)) {
                areaEdit.setText(acreage);
            }
            // The reverse of the houseDate mapping; for example, "3" shows 满二. A non-code value,
            // such as a raw label kept by the picker fallback, is shown unchanged.
            if ("1".equals(purchaseDate)) {
                houseDateText.setText("满五");
            } else if ("2".equals(purchaseDate)) {
                houseDateText.setText("满五唯一");
            } else if ("3".equals(purchaseDate)) {
                houseDateText.setText("满二");
            } else if ("4".equals(purchaseDate)) {
                houseDateText.setText("两年内");
            } else if (!TextUtils.isEmpty(purchaseDate)) {
                houseDateText.setText(purchaseDate);
            }
            if (!TextUtils.isEmpty(totalPrice)) {
                housePriceEdit.setText(totalPrice);
            }
            if (!TextUtils.isEmpty(orientation)) {
                orientationText.setText(orientation);
            }
        }

    }

    /**
     * Checks in a fixed order and toasts only the first problem: agreement, building, unit, room,
     * current floor, total floor, area, apartment type, price, then room counts. Each edit text is
     * read into its field only after the checks before it pass, so on failure the later fields
     * keep their old values.
     */
    @OnClick(R.id.sure_button)
    void sibmit() {
        if (!isSelect) {//没有选中
            showToast("你未同意协议");
        } else {
            buildingNo = blockNumberEdit.getEditableText().toString();
            if (TextUtils.isEmpty(buildingNo)) {
                showToast("请输入楼号");
            } else {
                unitNumber = unitNumberEdit.getEditableText().toString();
                if (TextUtils.isEmpty(unitNumber)) {
                    showToast("请输入单元号");
                } else {
                    roomNumber = roomNumberEdit.getEditableText().toString();
                    if (TextUtils.isEmpty(roomNumber)) {
                        showToast("请输入房间号");
                    } else {
                        currentfloor = currentFloorEdit.getEditableText().toString();
                        if (TextUtils.isEmpty(currentfloor)) {
                            showToast("请输入当前楼号");
                        } else {
                            totalFloor = totalFloorEdit.getEditableText().toString();
                            if (TextUtils.isEmpty(totalFloor)) {
                                showToast("请输入总楼号");
                            } else {
                                acreage = areaEdit.getEditableText().toString();
                                if (TextUtils.isEmpty(acreage)) {
                                    showToast("请输入面积");
                                } else {
                                    // apartmentType comes from refreshView or the picker, not from
                                    // an edit text, so it can be empty only if neither has set it.
                                    if (TextUtils.isEmpty(apartmentType)) {
                                        showToast("请选择房屋类型");
                                    } else {
                                        totalPrice = housePriceEdit.getEditableText().toString();
                                        if (TextUtils.isEmpty(totalPrice)) {
                                            showToast("请输入预售价格");
                                        } else {
                                            // bedroom stands for the whole house-type choice. It
                                            // is set together with drawingRoom and toilet by the
                                            // picker, or loaded by initData.
                                            if (TextUtils.isEmpty(bedroom)) {
                                                showToast("请选择户型");
                                            } else {
                                                // Must run before the request, because the request
                                                // body is read from the activity's data map, not
                                                // from these fields.
                                                saveData();
                                                SimpleHttpResponHandler responHandler = new MySimpleHttpResponHandler<Object>() {
                                                    @Override
                                                    public void onSucess(Map<String, String> headers, Object intEntity) {
                                                        super.onSucess(headers, intEntity);
                                                        // The response entity must be an Integer; the cast
                                                        // unboxes it and throws ClassCastException for any
                                                        // other type.
                                                        int houseID = (int) intEntity;
                                                        // The user type is set and persisted before the
                                                        // success dialog appears.
                                                        UserManager.INSTANCE.getUser().setUserType(1);
                                                        UserManager.INSTANCE.save();
                                                        showDialog(houseID + "");
                                                    }

                                                    @Override
                                                    public void onFailure(String msg) {
                                                        super.onFailure(msg);
                                                        showToast(msg);
                                                    }
                                                };
                                                SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl(getActivity(), true);
                                                responHandler.setViewContorl(simpleViewControl);
                                                // start() sends the request, and the result comes
                                                // back through responHandler's onSucess or
                                                // onFailure.
                                                EntrustApi.sellingingEntrust(getActivity(), entrustActivity.getDataMap(), responHandler).start();
                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the success dialog. Both buttons finish the host activity; the negative one first
     * opens the edit screen for the new house.
     */
    void showDialog(final String houseID) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("委托成功");
        builder.setMessage(R.string.entrust_success);
        builder.setPositiveButton("去买房首页看看",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getActivity().finish();
                        // The activity is finished first, then a MainActivityChangeEvent with
                        // argument 0 is posted on the default EventBus.
                        EventBus.getDefault().post(new MainActivityChangeEvent(0));
                    }
                });
        builder.setNegativeButton("完善卖房信息", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes the new house id as a string, together with the building number, the area
                // and the room number under the floorNumber key. The new activity starts before
                // this one finishes.
                Intent intent = createIntent(EditEntrustActivity.class);
                intent.putExtra("houseID", houseID);
                intent.putExtra("buildingNumber", buildingNo);
                intent.putExtra("floorNumber", roomNumber);
                intent.putExtra("acreage", acreage);
                intent.putExtra("fromMyEntrust", true);
                intent.putExtra("houseType", 1);
                intent.putExtra("issueType", 1);
                startActivity(intent);
                dialogInterface.dismiss();
                getActivity().finish();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Opens the agreement page in WebActivityActivity, passing its title and address as extras.
     */
    @OnClick(R.id.agreement_text)
    void agreement() {
        Intent intent = createIntent(WebActivityActivity.class);
        intent.putExtra("title", "委托协议");
        String url = "http://test.example:8080/house/wtxy.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Sends null to the host listener, and does nothing once the fragment is detached.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction(null);
        }
    }

    /**
     * Both casts must succeed. If either fails, a ClassCastException is thrown whose message names
     * OnFragmentInteractionListener.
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
     * Only the listener is cleared here; entrustActivity keeps its reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injector's reset nulls every bound view field. Plain fields such as buildingNo
        // survive and are written back into the new views when the view is created again.
        ButterKnife.reset(this);
    }

}
