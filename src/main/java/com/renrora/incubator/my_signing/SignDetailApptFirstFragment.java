/*
 * First step of an appointment form: the user picks a visit time from a dialog, enters a total
 * amount, says whether a loan is involved and, if so, enters a loan amount. The host activity
 * shares a string map through getDataMap. initView prefills the widgets from that map, and
 * saveData writes the entered values back under the same keys, so a return to this step shows what
 * was last confirmed. confirm validates the input, saves it, then notifies the activity with index
 * 0. onAttach must have run before onCreateView, because both the prefill and the save read
 * mActivity.
 */
package com.renrora.incubator.my_signing;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.dialog.TimerDialog;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SignDetailApptFirstFragment extends BaseFragment {

    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.txt_condition)
    EditText txtCondition;
    @InjectView(R.id.txt_loan_number)
    EditText txtLoanNumber;
    @InjectView(R.id.groupview)
    LinearLayout groupview;
    @InjectView(R.id.rg_loan)
    RadioGroup rgLoan;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    @InjectView(R.id.rb_isloan)
    RadioButton rbIsloan;
    @InjectView(R.id.rb_isloan2)
    RadioButton rbIsloan2;

    private NormalSelecttDialog dialog;

    private OnFragmentInteractionListener mListener;
    private SignDetailActivity mActivity;
    /**
     * Snapshot of the form taken by confirm and written out by saveData; isLoan is 1 when yes is
     * checked and 2 otherwise.
     */
    private String condition;
    private String time;
    private int isLoan;
    private String money;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_sign_detail1, null);
        // Injection must follow inflation and precede initView, which writes to the injected
        // widgets.
        ButterKnife.inject(this, view);
        initView();
        // Registered after initView, so the check call made during prefill does not fire it;
        // initView clears the loan amount itself for that case.
        rgLoan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_isloan) {
                    // 是，是否贷款
                    txtLoanNumber.setEnabled(true);
                } else if (checkedId == R.id.rb_isloan2) {
                    // 否，是否贷款
                    txtLoanNumber.setText("");
                    txtLoanNumber.setEnabled(false);
                }
            }
        });
        return view;
    }

    private void initView() {
        // Prefill runs only when apptTime is a key, and saveData always writes that key, so a map
        // this step never saved leaves the form blank.
        HashMap<String, String> dataMap = mActivity.getDataMap();
        if (dataMap.containsKey("apptTime")) {
            if (!TextUtils.isEmpty(dataMap.get("apptTime"))) {
                txtTime.setText(dataMap.get("apptTime"));
            }
            if (!TextUtils.isEmpty(dataMap.get("signMoney"))) {
                txtCondition.setText(dataMap.get("signMoney"));
            }
            if (!TextUtils.isEmpty(dataMap.get("isLoan"))) {
                // Only the exact text 是 selects the yes button; any other non-empty value checks
                // the no button.
                boolean isLoan = "是".equals(dataMap.get("isLoan"));
                rgLoan.check(isLoan ? R.id.rb_isloan : R.id.rb_isloan2);
            }
            if (!TextUtils.isEmpty(dataMap.get("loanMoney"))) {
                // When no is checked, the stored loan amount is blanked in the shared map as well,
                // then copied into the field, so the field ends up empty.
                if (rbIsloan2.isChecked()) {
                    dataMap.put("loanMoney", "");
                }
                txtLoanNumber.setText(dataMap.get("loanMoney"));
            }
        }
    }

    @OnClick(R.id.txt_time)
    void selectTime() {
        openDateDialog();
    }


    /**
     * Builds the two columns of TimerDialog: seven day labels made by TimeUtils for offsets 0 to 6
     * (month, day and weekday), and hourly slots from 8:00 to 20:00 (i runs 8 to 20, thirteen
     * entries).
     */
    private void openDateDialog() {
        ArrayList<String> mlist1 = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            mlist1.add(TimeUtils.getMonth(i) + "月" + TimeUtils.getDayOfMonth(i) + "日(" + TimeUtils.getDayString(i) + ")");
        }
        ArrayList<String> mlist2 = new ArrayList<>();
        for (int i = 8; i < 21; i++) {
            mlist2.add(i + ":00");
        }
        final TimerDialog dialog = new TimerDialog(getActivity(), mlist1, mlist2);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mDate = dialog.getSelectData();
                // A pick is accepted only when TimeUtils.isAfter(mDate, 1) holds; otherwise the
                // dialog stays open and a toast explains, so txtTime holds either a value that
                // passed this check or the prefilled one.
                if (TimeUtils.isAfter(mDate, 1)) {
                    dialog.dismiss();
                    txtTime.setText(mDate);
                } else {
                    showToast(R.string.appointment_alter);
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order: total and time must be filled, a loan answer must be chosen, a yes
     * answer needs a loan amount no larger than the total, and a no answer must leave the loan
     * amount empty. Each failure shows a toast and nothing is saved.
     */
    @OnClick(R.id.btn_confirm)
    void confirm() {
        condition = txtCondition.getText().toString();
        time = txtTime.getText().toString();
        money = txtLoanNumber.getText().toString();
        // Derived before validation: 1 when yes is checked, otherwise 2, including when neither
        // button is checked.
        isLoan = rbIsloan.isChecked() ? 1 : 2;
        if (TextUtils.isEmpty(condition) || TextUtils.isEmpty(time) || TextUtils.isEmpty(isLoan + "")) {
            showToast("请填写全部信息！");
        } else {
            if (!rbIsloan.isChecked() && !rbIsloan2.isChecked()) {
                showToast("请选择是否贷款！");
            } else {
                if (rbIsloan.isChecked()) {
                    if (TextUtils.isEmpty(money)) {
                        showToast("请填写贷款金额");
                        return;
                    }
                    // A lone decimal point counts as 0.
                    float sumMoney = condition.equals(".") ? 0 : Float.parseFloat(condition);
                    float loanMoney = money.equals(".") ? 0 : Float.parseFloat(money);
                    // Compared as floats, e.g. total 100 with loan 100.5 is rejected since 100.5 >
                    // 100, while a loan of exactly 100 passes.
                    if (loanMoney > sumMoney) {
                        showToast("贷款额不能多于总额");
                        return;
                    }
                }
                // A no answer paired with a typed loan amount is rejected rather than silently
                // discarded, so the user settles the conflict.
                if (rbIsloan2.isChecked() && !TextUtils.isEmpty(money)) {
                    showToast("您填写了贷款金额，请再次确认是否贷款！");
                } else {
                    // Saving comes before the notification, so the activity already sees the
                    // updated map when it handles index 0; the empty action entry is the whole
                    // payload.
                    saveData();
                    InteractionInfo info = new InteractionInfo();
                    HashMap<String, String> data = new HashMap<>();
                    info.setIndex(0);
                    data.put("action", "");
                    info.setData(data);
                    btnConfirm.setFocusable(false);
                    if (mListener != null) {
                        mListener.onFragmentInteraction(info);
                    }
                }

            }
        }
    }

    /**
     * Writes the snapshot under the keys initView reads; isLoan is stored as the digit 1 or 2,
     * which SignDetailApptSecondFragment compares against.
     */
    void saveData() {
        HashMap<String, String> dataMap = mActivity.getDataMap();
        dataMap.put("apptTime", time);
        dataMap.put("signMoney", condition + "");
        dataMap.put("isLoan", isLoan + "");
        dataMap.put("loanMoney", money + "");
    }

    /**
     * Sends a null InteractionInfo, unlike the index-0 payload sent by confirm.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction(null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // One catch covers both casts: the host must be a SignDetailActivity that also implements
        // OnFragmentInteractionListener, and either mismatch raises the same message.
        try {
            mListener = (OnFragmentInteractionListener) activity;
            mActivity = (SignDetailActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping both references keeps the fragment from holding the detached activity.
        mListener = null;
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the view injector's reset, matching the inject in onCreateView.
        ButterKnife.reset(this);
    }
}
