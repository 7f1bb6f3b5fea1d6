/*
 * Computes mortgage repayments from a house price, a down-payment share, a loan term and a yearly
 * rate, for one loan or for two loans split from one total. onCreate binds the views and reads
 * rates from the local LiteSql store into base fields and valuePairList. It then wires the three
 * tabs and the text watchers. Watchers and selection dialogs keep the shared fields sum, mloanSum,
 * mloanFund, mloanBusiness and current_lilv current while the user types or picks. computer reads
 * those fields, the selected tab and the checked radio button, then runs an annuity or a
 * declining-principal formula. Typed amounts are multiplied by 10000 inside the formulas, and the
 * results are rounded to two decimals for display.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.orhanobut.logger.Logger;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.App;
import com.renrora.incubator.bean.InteresterItem;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.utils.HouseComputerUtil;
import com.renrora.sql.LiteSql;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HouseComputerActivity extends SimpleTitleActivity {

    @InjectView(R.id.head_item1)
    TextView headItem1;
    @InjectView(R.id.head_item2)
    TextView headItem2;
    @InjectView(R.id.head_item3)
    TextView headItem3;
    @InjectView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @InjectView(R.id.radiobtn_item1)
    RadioButton radiobtnItem1;
    @InjectView(R.id.radiobtn_item2)
    RadioButton radiobtnItem2;
    @InjectView(R.id.txt_house_price)
    EditText txtHousePrice;
    @InjectView(R.id.txt_down_payment_bili)
    TextView txtDownPaymentBili;
    @InjectView(R.id.txt_loan_sum)
    EditText txtLoanSum;
    @InjectView(R.id.txt_loan_gongjijin)
    EditText txtLoanGongjijin;
    @InjectView(R.id.txt_loan_business)
    EditText txtLoanBusiness;
    @InjectView(R.id.txt_loan_limit)
    TextView txtLoanLimit;
    @InjectView(R.id.txt_loan_lilv)
    TextView txtLoanLilv;
    @InjectView(R.id.txt_repayment_sum)
    TextView txtRepaymentSum;
    @InjectView(R.id.txt_loan_mouth)
    TextView txtLoanMouth;
    @InjectView(R.id.txt_pay_interest)
    TextView txtPayInterest;
    @InjectView(R.id.txt_repayment_average)
    TextView txtRepaymentAverage;
    @InjectView(R.id.txt_payment_type)
    TextView txtPaymentType;
    @InjectView(R.id.ll_loan_lilv)
    RelativeLayout mrllilv;
    @InjectView(R.id.ll_mix)
    LinearLayout mllmix;
    /**
     * Rate choices built in getData, in stored order: each name is a record's title and each value
     * is its business rate in percent. setloanLilv lists the names, and openDialog finds the value
     * by the picked position.
     */
    List<NameValuePair> valuePairList;


    /**
     * Yearly rates as fractions, taken from the first stored record; for example, a stored 4.9
     * becomes 0.049. Both stay 0 when the store is empty.
     */
    double base_fund_lilv_d;
    double base_business_lilv_d;

    /**
     * Rate labels made from the first record's title followed by its percent in brackets.
     */
    String base_fund_lilv_s;
    String base_business_lilv_s;

    /**
     * One option list shared by all three dialogs. Each opener clears it before refilling it.
     */
    ArrayList<String> list = new ArrayList<>();
    private BaseRadioGroup radioGroup;
    private double mloanSum;
    private double mloanFund;
    private double mloanBusiness;
    private String mdownbili_s;
    private int mdownbili_i;
    /**
     * House price as typed, kept in sync by the price watcher.
     */
    private double sum;
    /**
     * Yearly rate as a fraction, used for business loans. It is reset to the base business rate on
     * every non-fund tab click and replaced when a rate is picked.
     */
    private double current_lilv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_purchase_computer);
        // Injection must come before getData and initTitleBar, because both touch bound views.
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.house_purchase_computer);
        getData();
        initTitleBar();
    }

    private void getData() {
        valuePairList = new ArrayList<>();
        LiteSql liteSql = new LiteSql(App.getContext());
        ArrayList<InteresterItem> interesterItems = liteSql.query(InteresterItem.class);

        // With no stored rates, the base rates stay 0 and the labels stay unset. initInterests is
        // asked to load rates, and the user is told to reopen the screen.
        if (interesterItems.isEmpty()) {
            showToast("正在更新最新贷款利率,请返回再次进入!");
            HouseComputerUtil.INSTACES.initInterests(null);
        } else {
            // Only the first record supplies the base rates, scaled from percent to a fraction by
            // 0.01.
            base_fund_lilv_d = 0.01 * interesterItems.get(0).getRreservedFund();
            base_business_lilv_d = 0.01 * interesterItems.get(0).getRbusiness();

            base_fund_lilv_s = interesterItems.get(0).getRtitle() + "(" + interesterItems.get(0).getRreservedFund() + "%)";
            base_business_lilv_s = interesterItems.get(0).getRtitle() + "(" + interesterItems.get(0).getRbusiness() + "%)";

            valuePairList.clear();
            // Only business rates are offered as choices; the fund rate always comes from the
            // first record.
            for (InteresterItem item : interesterItems) {
                valuePairList.add(new BasicNameValuePair(item.getRtitle(), item.getRbusiness() + ""));
            }

            txtLoanLilv.setText(base_fund_lilv_s);

        }
    }

    private void initTitleBar() {
        rlItem3.setVisibility(View.VISIBLE);
        // BaseRadioGroup receives clicks on the three tabs and passes the chosen view to the
        // listener below. The string tags are what that listener compares to tell the tabs apart.
        radioGroup = new BaseRadioGroup();
        headItem1.setOnClickListener(radioGroup);
        headItem2.setOnClickListener(radioGroup);
        headItem3.setOnClickListener(radioGroup);
        headItem1.setTag("fund");
        headItem2.setTag("business");
        headItem3.setTag("mix");
        radioGroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mix tab shows the row that splits the total into two amounts.
                if (v.getTag().toString().equals("mix"))
                    mllmix.setVisibility(View.VISIBLE);
                else
                    mllmix.setVisibility(View.GONE);
                // The fund tab locks the rate row and shows the fund label. Any other tab unlocks
                // the row and resets current_lilv to the base business rate, dropping an earlier
                // pick.
                if (v.getTag().toString().equals("fund")) {
                    mrllilv.setClickable(false);
                    txtLoanLilv.setText(base_fund_lilv_s);
                } else {
                    mrllilv.setClickable(true);
                    txtLoanLilv.setText(base_business_lilv_s);
                    current_lilv = base_business_lilv_d;
                }
            }
        });
        // Starts on the fund tab with the rate row locked.
        radioGroup.selectView(headItem1);
        txtLoanLilv.setText(base_fund_lilv_s);
        mrllilv.setClickable(false);

        //设置编辑框监听
        txtHousePrice.addTextChangedListener(new Watcher(txtHousePrice));
        txtLoanSum.addTextChangedListener(new Watcher(txtLoanSum));
        final Watcher watchfoud = new Watcher(txtLoanGongjijin);
        final Watcher watchbusiness = new Watcher(txtLoanBusiness);
        // The two split fields fill in each other. Each watcher is attached only while its own
        // field has focus; otherwise each setText on the other field would fire that field's
        // watcher, and the two would keep rewriting each other.
        txtLoanGongjijin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtLoanGongjijin.addTextChangedListener(watchfoud);
                } else {
                    txtLoanGongjijin.removeTextChangedListener(watchfoud);
                }
            }
        });
        txtLoanBusiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtLoanBusiness.addTextChangedListener(watchbusiness);
                } else {
                    txtLoanBusiness.removeTextChangedListener(watchbusiness);
                }
            }
        });
    }


    private void doubleEdit(Editable s, double mloanMoney) {
        if (!Check.isEmpty(s)) {
            Double.parseDouble(s.toString());
        }
    }

    private void updateLoanSum() {
        // Reads only the first character of the down-payment label as tenths, which fits the
        // single digits 2 to 9 offered by setpaymentbili.
        mdownbili_s = txtDownPaymentBili.getText().toString().substring(0, 1);
        mdownbili_i = Integer.parseInt(mdownbili_s);
        // Example: a price of 200 with a label starting with 2 gives 200 - 200*2*0.1 = 160.
        mloanSum = sum - sum * mdownbili_i * 0.1;
        // Setting the text also fires the loan-total watcher, which stores the same value in
        // mloanSum again.
        txtLoanSum.setText(mloanSum + "");
    }

    @OnClick(R.id.ll_down_payment_bili)
    void setpaymentbili() {
        list.clear();
        // Each option is a digit from 2 to 9 followed by one suffix character, which updateLoanSum
        // strips by reading only the first character.
        for (int i = 2; i <= 9; i++) {
            list.add(i + "成");
        }
        openDialog(txtDownPaymentBili, list, "首付比例");
    }

    @OnClick(R.id.ll_loan_limit)
    void setloanLimit() {
        list.clear();
        // Offers terms of 1 to 30, each followed by one suffix character that getLoanMouth removes
        // before multiplying by 12.
        for (int i = 1; i <= 30; i++) {
            list.add(i + "年");
        }
        openDialog(txtLoanLimit, list, "贷款年限");
    }

    @OnClick(R.id.ll_loan_lilv)
    void setloanLilv() {
        list.clear();
        if (valuePairList != null) {
            // Names are added in valuePairList order, so the dialog position indexes straight back
            // into that list in openDialog.
            for (NameValuePair pairs : valuePairList) {
                list.add(pairs.getName());
            }
        }
        openDialog(txtLoanLilv, list, "贷款利率");
    }

    /**
     * 计算
     */
    @OnClick(R.id.btn_computer)
    void computer() {
        // The fund tab uses the base fund rate, the business tab uses current_lilv, and the mix
        // tab uses both. Each branch returns with a toast when a needed amount is 0. It then runs
        // the formula for whichever repayment radio button is checked; if neither is checked,
        // nothing is computed.
        switch (radioGroup.getCurrentView().getId()) {
            case R.id.head_item1:
                if (mloanSum == 0) {
                    showToast("请填写贷款总额");
                    return;
                }

                if (radiobtnItem1.isChecked())
                    computerSingleBenXi(base_fund_lilv_d, mloanSum);
                if (radiobtnItem2.isChecked())
                    coputerSingleBenJin(base_fund_lilv_d, mloanSum);
                break;
            case R.id.head_item2:
                if (mloanSum == 0) {
                    showToast("请填写贷款总额");
                    return;
                }

                if (radiobtnItem1.isChecked())
                    computerSingleBenXi(current_lilv, mloanSum);
                if (radiobtnItem2.isChecked())
                    coputerSingleBenJin(current_lilv, mloanSum);
                break;
            case R.id.head_item3:
                // The mix tab needs both parts. The two split watchers keep them adding up to
                // mloanSum while a typed part stays within the total.
                if (mloanFund == 0) {
                    showToast("请填写公积金贷款总额");
                    return;
                }
                if (mloanBusiness == 0) {
                    showToast("请填写商业贷款总额");
                    return;
                }

                if (radiobtnItem1.isChecked())
                    computerMixBenXi(base_fund_lilv_d, mloanFund, current_lilv,
                            mloanBusiness);
                if (radiobtnItem2.isChecked())
                    computerMixBenJin(base_fund_lilv_d, mloanFund, current_lilv,
                            mloanBusiness);
                break;
        }
    }

    /**
     * 组合型本息
     */
    private void computerMixBenXi(double baselilv1, double loanSum1, double baselilv2, double loanSum2) {
        // For each loan, P = amount*10000, r = yearly rate/12, and the monthly payment is
        // P*r*(1+r)^n/((1+r)^n-1). For example, amount 12 at 0.06 for 12 months gives r = 0.005
        // and about 10327.97 a month.
        int mouth = getLoanMouth();

        double mouth_lilv1 = baselilv1 / 12;

        double d1 = Math.pow((1 + mouth_lilv1), mouth);

        double d11 = (10000 * loanSum1 * mouth_lilv1) * d1;

        // A zero rate would make d1 - 1 zero, so that case falls back to P/n.
        double repayment_mouth1 = mouth_lilv1 == 0 ? 10000 * loanSum1 / mouth : d11 / (d1 - 1);

        double repayment_sum1 = repayment_mouth1 * mouth;

        double repayment_interest1 = repayment_sum1 - 10000 * loanSum1;

        double repayment_sum2, repayment_mouth2, repayment_interest2;
        // A zero second amount skips the second loan; this is how the single-loan wrappers reuse
        // this method. Otherwise the totals, interest and monthly payments of the two loans are
        // added together.
        if (loanSum2 != 0) {
            double mouth_lilv2 = baselilv2 / 12;

            double d2 = Math.pow((1 + mouth_lilv2), mouth);

            double d21 = (10000 * loanSum2 * mouth_lilv2) * d2;

            repayment_mouth2 = mouth_lilv2 == 0 ? 10000 * loanSum2 / mouth : d21 / (d2 - 1);

            repayment_sum2 = repayment_mouth2 * mouth;

            repayment_interest2 = repayment_sum2 - 10000 * loanSum2;

            repayment_sum1 = repayment_sum1 + repayment_sum2;
            repayment_interest1 = repayment_interest1 + repayment_interest2;
            repayment_mouth1 = repayment_mouth1 + repayment_mouth2;
        }
        txtPaymentType.setText("月均还款");
        showResult(getFormatDouble(repayment_sum1), mouth,
                getFormatDouble(repayment_interest1), getFormatDouble(repayment_mouth1));

    }

    /**
     * 组合型本金
     */
    private void computerMixBenJin(double baselilv1, double loanSum1, double baselilv2, double loanSum2) {
        // The amount is repaid in equal principal parts. With P = amount*10000 and r = yearly
        // rate/12, the first month's payment is P/n + P*r; for example, P = 120000, r = 0.005, n =
        // 12 gives 10000 + 600 = 10600.
        int mouth = getLoanMouth();

        double mouth_lilv1 = baselilv1 / 12;

        // This value is P*r*(n+1), twice the total interest of the schedule, so it is halved both
        // for the total below and for display. With the example above, 7800 halves to 3900, giving
        // a total of 123900.
        double repayment_interest1 = 10000 * loanSum1 * mouth_lilv1 * mouth + 10000
                * loanSum1 * mouth_lilv1;

        double repayment_sum1 = repayment_interest1 / 2 + 10000 * loanSum1;

        double repayment_mouth1 = 10000 * loanSum1 / mouth + 10000 * loanSum1
                * mouth_lilv1;

        double repayment_interest2, repayment_sum2, repayment_mouth2;

        // As in computerMixBenXi, a zero second amount skips the second loan.
        if (loanSum2 != 0) {
            double mouth_lilv2 = baselilv2 / 12;

            repayment_interest2 = 10000 * loanSum2 * mouth_lilv2 * mouth + 10000
                    * loanSum2 * mouth_lilv2;

            repayment_sum2 = repayment_interest2 / 2 + 10000 * loanSum2;

            repayment_mouth2 = 10000 * loanSum2 / mouth + 10000 * loanSum2
                    * mouth_lilv2;
            repayment_sum1 = repayment_sum1 + repayment_sum2;
            repayment_interest1 = repayment_interest1 + repayment_interest2;
            repayment_mouth1 = repayment_mouth1 + repayment_mouth2;
        }
        // Shows the first month's payment, which is the largest because the interest falls as
        // principal is repaid.
        txtPaymentType.setText("首月还款");
        showResult(getFormatDouble(repayment_sum1), mouth,
                getFormatDouble(repayment_interest1 / 2), getFormatDouble(repayment_mouth1));
    }

    /**
     * 单一型本息
     */
    private void computerSingleBenXi(double baselilv, double loanSum) {
        // Zero for the second amount leaves only the first loan in the result.
        computerMixBenXi(baselilv, loanSum, 0, 0);
    }

    /**
     * 单一型本金
     */
    private void coputerSingleBenJin(double baselilv, double loanSum) {
        // Zero for the second amount leaves only the first loan in the result.
        computerMixBenJin(baselilv, loanSum, 0, 0);

    }

    /**
     * The first parameter is the total repayment; the loan sum field is left unchanged.
     */
    private void showResult(double repaymentSum, int loanMouth,
                            double interest, double repayment) {
        // Values arrive already rounded to two places; only a unit suffix is appended.
        txtRepaymentSum.setText(repaymentSum + "元");
        txtLoanMouth.setText(loanMouth + "月");
        txtPayInterest.setText(interest + "元");
        txtRepaymentAverage.setText(repayment + "元");
    }

    private int getLoanMouth() {
        String s = txtLoanLimit.getText().toString();
        // Drops the one suffix character and reads the rest as years; for example, a label of 20
        // plus its suffix gives 240 months.
        s = s.substring(0, s.length() - 1);
        return Integer.parseInt(s) * 12;
    }

    private void openDialog(final TextView view, ArrayList<String> list, final String title) {
        // The chosen text is written into the given view, and the title decides which extra steps
        // run.
        final NormalSelecttDialog dialog = new NormalSelecttDialog(this, list, title);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = "";
                // For the title passed by setloanLilv, the picked position indexes valuePairList.
                // Its percent string becomes current_lilv as a fraction rounded to five places, so
                // 4.9 gives 0.049, and the percent is appended to the label.
                if (title.equals("贷款利率")) {
                    String s1 = valuePairList.get(dialog.getPosition()).getValue();
                    current_lilv = getFormatDouble(0.01, s1);
                    tag = "(" + s1 + "%)";
                }

                view.setText(dialog.getSelectData().toString() + tag);
                dialog.dismiss();
                // Picking a down-payment share recomputes the loan total at once.
                if (title.equals("首付比例"))
                    updateLoanSum();
            }
        });
        dialog.show();
    }

    /**
     * Watches one edit field and copies its parsed value into the matching shared amount on every
     * change. The field is compared by its id.
     */
    public class Watcher implements TextWatcher {
        private EditText editText;

        public Watcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field or a lone decimal point counts as 0, so typing can start with a dot.
            double temp = Check.isEmpty(s) || s.toString().equals(".") ? 0 : Double.parseDouble(s.toString());
            switch (editText.getId()) {
                case R.id.txt_house_price:
                    // A new price recomputes the loan total, which in turn fires the loan-total
                    // watcher.
                    sum = temp;
                    updateLoanSum();
                    break;
                case R.id.txt_loan_sum:
                    mloanSum = temp;
                    // Warns, but keeps the value, when the total is above the price.
                    if (temp > sum)
                        showToast("超出房价总额");
                    break;
                case R.id.txt_loan_gongjijin:
                    mloanFund = temp;
                    if (temp > mloanSum)
                        showToast("超出贷款总额");
                    else {
                        // Fills the business part with the remainder; for example, a total of 100
                        // and a fund part of 30 give 70.0.
                        mloanBusiness = mloanSum - temp;
                        txtLoanBusiness.setText(mloanBusiness + "");
                    }
                    break;
                case R.id.txt_loan_business:
                    mloanBusiness = temp;
                    if (temp > mloanSum)
                        showToast("超出贷款总额");
                    else {
                        // Mirror of the fund case: the fund part becomes the remainder of the
                        // total.
                        mloanFund = mloanSum - temp;
                        txtLoanGongjijin.setText(mloanFund + "");
                    }
                    break;
            }
        }
    }

    private double getFormatDouble(double base, String s1) {
        // Scales the percent string by base and rounds half-up to five places.
        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(s1) * base);
        return bigDecimal.setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private double getFormatDouble(double d) {
        BigDecimal db = new BigDecimal(d);
        // The plain-string form is only logged. The returned value is rounded half-up to two
        // places, so 10327.9735 becomes 10327.97.
        String ii = db.toPlainString();
        Logger.i("FormatDouble", ii + "----" + db.doubleValue());
        return db.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
