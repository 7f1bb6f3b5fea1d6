/*
 * Edits the extra details of a house record kept in the shared EditEntrustActivity.houseDetailInfo
 * object: two toggles, three picker choices and two counts. refreshView draws that shared object
 * into the views on every resume and after each toggle. The picker rows open a
 * NormalSelecttDialog, and its confirm handler writes a numeric code back to the shared object.
 * save checks and parses the two counts, writes them into the shared object, posts all of its
 * fields through EntrustApi.editOtherInfo and closes the screen on a success callback.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.title.SimpleTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditOtherInfoActivity extends SimpleTitleActivity {


    @InjectView(R.id.ventilated_image)
    ImageView ventilatedImage;
    @InjectView(R.id.ventilated_view)
    FrameLayout ventilatedView;
    @InjectView(R.id.spruce_text)
    TextView spruceText;
    @InjectView(R.id.spruce_view)
    FrameLayout spruceView;
    @InjectView(R.id.purchase_data_text)
    TextView purchaseDataText;
    @InjectView(R.id.purchase_date_view)
    FrameLayout purchaseDateView;
    @InjectView(R.id.appliance_text)
    TextView applianceText;
    @InjectView(R.id.appliance_view)
    FrameLayout applianceView;
    @InjectView(R.id.loan_image)
    ImageView loanImage;
    @InjectView(R.id.loan_view)
    FrameLayout loanView;
    @InjectView(R.id.floor_number_edit)
    EditText floorNumberEdit;
    @InjectView(R.id.stairs_number_edit)
    EditText stairsNumberEdit;
    @InjectView(R.id.save_button)
    Button saveButton;
    /**
     * Cached copies of the shared object's values, updated by refreshView; toggling and saving
     * read the shared object itself, not these fields.
     */
    int appliance;
    int spruce;
    String purchaseDate;
    int isLoan;
    int ventilated;
    /**
     * -1 marks a count as unset. refreshView shows an empty edit field for any negative count.
     */
    int stairsNum = -1;
    int floorNum = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_info);
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // set. refreshView and the click handlers rely on these fields being non-null.
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle("编辑其他信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume picks up changes made to the shared object while another
        // screen was in front.
        refreshView();
    }


    /**
     * Typed counts are saved first because the drawing below overwrites both edit fields from the
     * shared object; without this step a toggle tap would erase digits the user had typed but not
     * yet saved. Empty or non-numeric text makes parseInt throw, and the exception is swallowed;
     * negative numbers are skipped. In both cases the shared value stays as it was. For example,
     * typing 12 into the stairs field and then tapping the loan row stores 12 and shows 12 again.
     */
    void refreshView() {
        try {
            String stairsNumStr = stairsNumberEdit.getEditableText().toString();
            // These locals shadow the fields of the same name; the fields change only further
            // down, when they are read back from the shared object.
            int stairsNum = Integer.parseInt(stairsNumStr);
            if (stairsNum >= 0) {
                EditEntrustActivity.houseDetailInfo.setStairsNum(stairsNum);
            }
        } catch (Exception e) {

        }
        try {
            String floorNumStr = floorNumberEdit.getEditableText().toString();
            int floorNum = Integer.parseInt(floorNumStr);
            if (floorNum >= 0)
                EditEntrustActivity.houseDetailInfo.setFloorNum(floorNum);
        } catch (Exception e) {

        }

        // A value of 1 shows the checked icon, and any other value shows the unchecked one.
        ventilated = EditEntrustActivity.houseDetailInfo.getVentilated();
        if (ventilated == 1) {
            ventilatedImage.setImageResource(R.drawable.key_checked_icon);
        } else {
            ventilatedImage.setImageResource(R.drawable.key_check_icon);
        }
        isLoan = EditEntrustActivity.houseDetailInfo.getIsLoan();
        if (isLoan == 1) {
            loanImage.setImageResource(R.drawable.key_checked_icon);
        } else {
            loanImage.setImageResource(R.drawable.key_check_icon);
        }

        stairsNum = EditEntrustActivity.houseDetailInfo.getStairsNum();
        if (stairsNum >= 0) {
            stairsNumberEdit.setText("" + EditEntrustActivity.houseDetailInfo.getStairsNum());
        } else {
            stairsNumberEdit.setText("");
        }

        floorNum = EditEntrustActivity.houseDetailInfo.getFloorNum();
        if (floorNum >= 0) {
            floorNumberEdit.setText("" + EditEntrustActivity.houseDetailInfo.getFloorNum());
        } else {
            floorNumberEdit.setText("");
        }


        // Codes 1 to 3 map to labels. Any other code leaves whatever text the view already had,
        // such as its layout default.
        appliance = EditEntrustActivity.houseDetailInfo.getAppliance();
        if (appliance == 1) {
            applianceText.setText("家电齐全");
        } else if (appliance == 2) {
            applianceText.setText("部分家电");
        } else if (appliance == 3) {
            applianceText.setText("空房");
        }

        spruce = EditEntrustActivity.houseDetailInfo.getSpruce();
        if (spruce == 1) {
            spruceText.setText("普通装修");
        } else if (spruce == 2) {
            spruceText.setText("精装修");
        } else if (spruce == 3) {
            spruceText.setText("毛坯");
        } else if (spruce == 4) {
            spruceText.setText("豪装");
        }
        // purchaseDate is kept as a string code and compared with equals on the literal, so a null
        // value matches none of the branches and the text is left alone.
        purchaseDate = EditEntrustActivity.houseDetailInfo.getPurchaseDate();
        if ("1".equals(purchaseDate)) {
            purchaseDataText.setText("满五");
        } else if ("2".equals(purchaseDate)) {
            purchaseDataText.setText("满五唯一");
        } else if ("3".equals(purchaseDate)) {
            purchaseDataText.setText("满二");
        } else if ("4".equals(purchaseDate)) {
            purchaseDataText.setText("两年内");
        }
    }


    @OnClick(R.id.ventilated_view)
    void ventilated() {
        if (EditEntrustActivity.houseDetailInfo.getVentilated() == 1) {
            EditEntrustActivity.houseDetailInfo.setVentilated(2);
        } else {
            EditEntrustActivity.houseDetailInfo.setVentilated(1);
        }
        refreshView();
    }

    @OnClick(R.id.loan_view)
    void isLoan() {
        if (EditEntrustActivity.houseDetailInfo.getIsLoan() == 1) {
            EditEntrustActivity.houseDetailInfo.setIsLoan(2);
        } else {
            EditEntrustActivity.houseDetailInfo.setIsLoan(1);
        }
        refreshView();
    }


    @OnClick(R.id.spruce_view)
    void apartmentTypeView() {
        final ArrayList<String> dataList = new ArrayList<>();
        dataList.add("毛坯");
        dataList.add("普通装修");
        dataList.add("精装修");
        dataList.add("豪装");
        final NormalSelecttDialog<String> spruceDialog = new NormalSelecttDialog<>(getActivity(), dataList);
        spruceDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = spruceDialog.getSelectData();
                spruceDialog.dismiss();
                spruceText.setText(text);
                // Falls back to 1 when the selected text matches no branch.
                int type = 1;
                if ("普通装修".equals(text)) {
                    type = 1;
                } else if ("精装修".equals(text)) {
                    type = 2;
                } else if ("毛坯".equals(text)) {
                    type = 3;
                } else if ("豪装".equals(text)) {
                    type = 4;
                }
                // Only the label and the shared object change here; the spruce field catches up on
                // the next refreshView.
                EditEntrustActivity.houseDetailInfo.setSpruce(type);
            }
        });
        spruceDialog.show();
    }


    @OnClick(R.id.appliance_view)
    void applianceType() {
        final ArrayList<String> dataList = new ArrayList<>();
        dataList.add("家电齐全");
        dataList.add("部分家电");
        dataList.add("空房");
        final NormalSelecttDialog<String> applianceDialog = new NormalSelecttDialog<>(getActivity(), dataList);
        applianceDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = applianceDialog.getSelectData();
                applianceDialog.dismiss();
                applianceText.setText(text);
                int type = 1;
                if ("家电齐全".equals(text)) {
                    type = 1;
                } else if ("部分家电".equals(text)) {
                    type = 2;
                } else if ("空房".equals(text)) {
                    type = 3;
                }
                EditEntrustActivity.houseDetailInfo.setAppliance(type);
            }
        });
        applianceDialog.show();
    }


    @OnClick(R.id.purchase_date_view)
    void houseDate() {
        final ArrayList<String> dataList = new ArrayList<>();
        dataList.add("满五");
        dataList.add("满五唯一");
        dataList.add("满二");
        dataList.add("两年内");
        final NormalSelecttDialog<String> houseDateDialog = new NormalSelecttDialog<>(getActivity(), dataList);
        houseDateDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = houseDateDialog.getSelectData();
                houseDateDialog.dismiss();
                purchaseDataText.setText(text);
                int type = 1;
                if ("满五".equals(text)) {
                    type = 1;
                } else if ("满五唯一".equals(text)) {
                    type = 2;
                } else if ("满二".equals(text)) {
                    type = 3;
                } else if ("两年内".equals(text)) {
                    type = 4;
                }
                EditEntrustActivity.houseDetailInfo.setPurchaseDate(type + "");
            }
        });
        houseDateDialog.show();
    }


    @OnClick(R.id.save_button)
    void save() {
        String stairsNumber = stairsNumberEdit.getEditableText().toString();
        String floorNumber = floorNumberEdit.getEditableText().toString();
        if (TextUtils.isEmpty(floorNumber)) {
            showToast("请输入楼面户数");
        } else if (TextUtils.isEmpty(stairsNumber)) {
            showToast("请输入电梯数");
        } else {
            // Both numbers are parsed before either is set. If one fails, neither count is written
            // and no request is sent.
            try {
                int floorNumberCount = Integer.parseInt(floorNumber);
                int stairsNumberCount = Integer.parseInt(stairsNumber);
                EditEntrustActivity.houseDetailInfo.setStairsNum(stairsNumberCount);
                EditEntrustActivity.houseDetailInfo.setFloorNum(floorNumberCount);
            } catch (Exception e) {
                showToast("请输入正确的数字");
                return;
            }
            // Each of the four success callbacks closes the screen after the parent handling has
            // run. No failure callback is overridden here, so the screen closes only on one of
            // these success paths.
            SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
                @Override
                public void onSucess(Map<String, String> headers, Object object) {
                    super.onSucess(headers, object);
                    EditOtherInfoActivity.this.finish();
                }

                @Override
                public void onSucessEmpty(Map<String, String> headers) {
                    super.onSucessEmpty(headers);
                    EditOtherInfoActivity.this.finish();
                }

                @Override
                public void onlySucess() {
                    super.onlySucess();
                    EditOtherInfoActivity.this.finish();
                }

                @Override
                public void onSucess(Map<String, String> headers, String info) {
                    super.onSucess(headers, info);
                    EditOtherInfoActivity.this.finish();
                }
            };
            // Every value comes from the shared object, so the map holds the counts just written
            // and the latest picker choices. Each value is turned into a string with + "", which
            // makes a null purchaseDate the text "null".
            HashMap<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("houseID", EditEntrustActivity.houseDetailInfo.getHouseId() + "");
            dataMap.put("ventilated", EditEntrustActivity.houseDetailInfo.getVentilated() + "");
            dataMap.put("purchaseDate", EditEntrustActivity.houseDetailInfo.getPurchaseDate() + "");
            dataMap.put("spruce", EditEntrustActivity.houseDetailInfo.getSpruce() + "");
            dataMap.put("isLoan", EditEntrustActivity.houseDetailInfo.getIsLoan() + "");
            dataMap.put("floorNum", EditEntrustActivity.houseDetailInfo.getFloorNum() + "");
            dataMap.put("stairsNum", EditEntrustActivity.houseDetailInfo.getStairsNum() + "");
            dataMap.put("appliance", EditEntrustActivity.houseDetailInfo.getAppliance() + "");
            // The toast view control is attached before start, so the handler already has it when
            // the request runs.
            SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(this);
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            EntrustApi entrustApi = EntrustApi.editOtherInfo(this, dataMap, simpleHttpResponHandler);
            entrustApi.start();
        }
    }
}
