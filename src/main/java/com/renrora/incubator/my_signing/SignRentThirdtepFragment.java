/*
 * Shows the final signing step, which offers to open the contract in a web page or send it by
 * email. It needs its host to be SignRentContractActivity: onAttach stores the host, and the click
 * handlers read the agreement URL and the sign id from it. sendEmail collects an address in an
 * edit dialog whose submit callback calls sendContract, which sends the id and the address through
 * EntrustApi.
 */
package com.renrora.incubator.my_signing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.dialog.EditDialog;

public class SignRentThirdtepFragment extends BaseFragment {

    @InjectView(R.id.btn_preview)
    Button btnPreview;
    @InjectView(R.id.btn_send_email)
    Button btnSendEmail;
    @InjectView(R.id.view_btn)
    LinearLayout viewBtn;
    private SignRentContractActivity mActivity;
    private int agreementID;

    @Override // com.renrora.BaseFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the container's layout params are not applied
        // to its root.
        View v = View.inflate(getActivity(), R.layout.fragment_sign_step_third, null);
        // mActivity is already set because onAttach runs before this. The dialog closed here is
        // the one the host shows in updateData.
        if (mActivity.loadingDialog != null) {
            mActivity.loadingDialog.dismiss();
        }
        ButterKnife.inject(this, v);
        return v;
    }

    @OnClick({R.id.btn_preview})
    void preview() {
        // getInfo holds the server response whose status chose this step.
        String url = mActivity.getInfo().getAgreementViewUrl();
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebActivityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "合同详情");
        startActivity(intent);
    }

    @OnClick({R.id.btn_send_email})
    void sendEmail() {
        if (mActivity.getDataMap() != null) {
            // signID is parsed as a decimal int; for example, "123" gives 123. The value is kept
            // in a field so that the dialog callback below reads it when the user submits.
            agreementID = Integer.parseInt(mActivity.getDataMap().get("signID"));
        } else {
            agreementID = 0;
        }
        EditDialog.Builder builder = new EditDialog.Builder(getActivity());
        builder.setTitle("填写邮箱");
        builder.setEditTextHint("请输入您的邮箱");
        builder.setMessageLeft("发送到");
        builder.setMessageRight("");
        builder.setEditType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        builder.setEditPostListener(new EditDialog.EditPostListener() {
            @Override // com.renrora.incubator.dialog.EditDialog.EditPostListener
            public void postEdittext(String editTextData) {
                // Passes on the typed text unchanged; this class does not check the address.
                SignRentThirdtepFragment.this.sendContract(agreementID, editTextData);
            }
        });
        builder.setNegativeButton("发送", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    void sendContract(int agreementID, String email) {
        SimpleHttpResponHandler<Object> handler = new MySimpleHttpResponHandler<Object>() {
        };
        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity(), true);
        handler.setViewContorl(simpleToastViewContorl);
        // The id is turned back into a decimal string for the request. The handler adds no
        // callbacks of its own, so any feedback comes from the attached view control.
        EntrustApi.sendAgreementToEmail(getActivity(), agreementID + "", email, handler).start();
    }


    @Override // com.renrora.BaseFragment, android.support.v4.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override // com.renrora.BaseFragment, android.support.v4.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mActivity = (SignRentContractActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override // com.renrora.BaseFragment, android.support.v4.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment does not hold on to the activity; code that runs
        // after this finds it null.
        this.mActivity = null;
    }


}
