/*
 * Shows and drives the first step of a rental signing form in three modes, chosen by the host
 * activity's identity and the canEdit flag. onAttach stores the host, which must be a
 * SignRentContractActivity. onCreate reads identity, houseID and signID from the host, and
 * onCreateView inflates and binds the layout, collects every leaf EditText, then calls updateView.
 * Identity 1 gets a read-only form with refuse and agree buttons that lead to ownerConfirm; any
 * other identity gets either an editable form whose submit sends the fields, or a read-only copy
 * that initView fills from the host's RentingFirstInfo. Network replies arrive through handler
 * callbacks that show a toast and then finish the activity or switch its fragment.
 */
package com.renrora.incubator.my_signing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.RentingFirstInfo;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.dialog.RefuseDialog;
import com.renrora.incubator.requestcheck.SignStepFirstCheck;
import com.renrora.incubator.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRentFirstStepFragment extends BaseFragment {

    /**
     * Read from the host's data map in onCreate, then replaced in initView by the info's house id;
     * sent as houseID on submit.
     */
    private String houseID;
    @InjectView( R.id.txt_name )
    EditText txtName;
    @InjectView( R.id.txt_identity_number )
    EditText txtIdentityNumber;
    @InjectView( R.id.txt_rent_price )
    EditText txtRentPrice;
    @InjectView( R.id.txt_pledge_num )
    TextView txtPledgeNum;
    @InjectView( R.id.txt_fu_num )
    TextView txtFuNum;
    @InjectView( R.id.txt_year )
    EditText txtYear;
    @InjectView( R.id.txt_mouth )
    EditText txtMouth;
    @InjectView( R.id.txt_day )
    EditText txtDay;
    @InjectView( R.id.txt_year_all )
    EditText txtYearAll;
    @InjectView( R.id.txt_mouth_all )
    EditText txtMouthAll;
    @InjectView( R.id.img_warn )
    ImageView imgWarn;
    @InjectView( R.id.txt_rent_date )
    TextView txtRentDate;
    @InjectView( R.id.txt_purpose )
    EditText txtPurpose;
    @InjectView( R.id.txt_person_num )
    EditText txtPersonNum;
    @InjectView( R.id.txt_person_most_num )
    EditText txtPersonMostNum;
    @InjectView( R.id.checkbox )
    CheckBox checkbox;
    /**
     * Shared by all three pickers, and each opener replaces it. Each confirm listener reads this
     * field when it is clicked, so it always reads the most recently created picker.
     */
    private NormalSelecttDialog dialog;
    private ArrayList<String> mlist;
    @InjectView( R.id.btn_refuse )
    Button btnRefuse;
    @InjectView( R.id.btn_agree )
    Button btnAgree;
    @InjectView( R.id.view_btn )
    LinearLayout viewBtn;
    @InjectView( R.id.btn_submit )
    Button btnSubmit;

    /**
     * Android re-creates fragments through the no-argument constructor, so an instance rebuilt by
     * the system is editable.
     */
    public SignRentFirstStepFragment() {
        this( true );
    }

    public SignRentFirstStepFragment(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Controls whether the EditTexts and pickers accept input. updateView forces it to false for
     * identity 1, and the modify choice in the repeat-sign dialog sets it to true.
     */
    private boolean canEdit;

    /**
     * Starts at 0 and is set to 1 only by the modify choice. submit uses it to choose between
     * creating a new contract request and editing the one for signID.
     */
    int type;
    /**
     * Set from the host in onCreate. The value 1 selects the refuse/agree layout. Any value other
     * than 0 masks the ID number, and on status 4 only identity 0 gets the repeat-sign dialog.
     */
    int identity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // onAttach runs before onCreate, so mActivity is normally already set. If it is not,
        // identity stays 0 and both ids stay null.
        if (mActivity != null) {
            identity = mActivity.getIdentity();
            houseID = mActivity.getDataMap().get( "houseID" );
            signID = mActivity.getDataMap().get( "signID" );
        }
    }

    /**
     * Sent by ownerConfirm and by edit submissions.
     */
    private String signID;

    @InjectView( R.id.tv_check )
    TextView tvCheck;
    @InjectView( R.id.view_check )
    LinearLayout viewCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View view = View.inflate( getActivity(), R.layout.fragment_sign_step_first, null );
        ButterKnife.inject( this, view );
        ViewGroup viewgroup = (ViewGroup) view.findViewById( R.id.viewgroup );
        // onCreateView runs again each time the view is re-created. Without this clear, EditTexts
        // from the destroyed layout would stay in the list and setAllEditTextFocusable would keep
        // toggling them.
        viewlists.clear();
        // Must run before updateView, which enables or disables the collected EditTexts.
        traversalView( viewgroup );
        updateView();
        return view;
    }

    /**
     * For example, identity 0 with canEdit true hides the refuse/agree bar, shows submit and the
     * contract row, ticks the checkbox and pre-fills the first rent date. Identity 0 with canEdit
     * false hides all of these and fills the form from the host's info instead.
     */
    private void updateView() {
        if (identity == 1) {
            canEdit = false;
            viewBtn.setVisibility( View.VISIBLE );
            btnSubmit.setVisibility( View.GONE );
            btnRefuse.setEnabled( true );
            // Agree stays disabled until the checkbox listener enables it, while refuse stays
            // enabled in both checkbox states.
            btnAgree.setEnabled( false );
            initView();
        } else {
            if (canEdit) {
                viewBtn.setVisibility( View.GONE );
                btnSubmit.setVisibility( View.VISIBLE );
                btnSubmit.setText( "提交" );
                btnSubmit.setEnabled( true );
                viewCheck.setVisibility( View.VISIBLE );
                // If this changes the checkbox state, the listener runs setCheckbox, which enables
                // submit, refuse and agree.
                checkbox.setChecked( true );
                // Pre-fills the same offset-0 value that heads the date picker's list.
                txtRentDate.setText( TimeUtils.getDateString( 0 ) );
            } else {
                viewBtn.setVisibility( View.GONE );
                btnSubmit.setVisibility( View.GONE );
                viewCheck.setVisibility( View.GONE );
                initView();
            }
        }
        // Runs last, so the canEdit value forced to false in the identity-1 branch is the one
        // applied to the inputs.
        setAllEditTextFocusable( canEdit );
    }

    /**
     * Fills every field from the host's RentingFirstInfo. On status 4 it also shows a disabled
     * submit button with a changed label and opens one dialog: the repeat-sign dialog for identity
     * 0, the alert otherwise. The fields are filled in either case.
     */
    private void initView() {
        RentingFirstInfo rentingFirstInfo = mActivity.getInfo();
        if (rentingFirstInfo.getStatus() == 4) {
            viewCheck.setVisibility( View.GONE );
            viewBtn.setVisibility( View.GONE );
            btnSubmit.setVisibility( View.VISIBLE );
            btnSubmit.setEnabled( false );
            btnSubmit.setText( "已拒绝" );
            String rejtText = rentingFirstInfo.getRejtText();
            if (identity == 0) {
                showRepeatSignDialog( rejtText );
            } else {
                showAlertDialog();
            }
        }
        // Overrides the value read in onCreate, so a later submit sends the info's house id.
        houseID = rentingFirstInfo.getHouseId() + "";
        txtName.setText( rentingFirstInfo.getTenantName() );
        if (identity == 0) {
            txtIdentityNumber.setText( rentingFirstInfo.getTenantIdCard() + "" );
        } else {
            // hidePartString returns an empty string for IDs of 14 characters or fewer, so such
            // IDs appear blank here.
            txtIdentityNumber.setText( hidePartString( rentingFirstInfo.getTenantIdCard() ) + "" );
        }
        txtRentPrice.setText( rentingFirstInfo.getRent() + "" );
        txtPledgeNum.setText( rentingFirstInfo.getDetain() + "" );
        txtFuNum.setText( rentingFirstInfo.getPay() + "" );
        // The rental date must split into at least three dash-separated parts: "a-b-c" fills year
        // a, month b and day c.
        String[] ss = rentingFirstInfo.getRentalDate().split( "-" );
        txtYear.setText( ss[0]+"" );
        txtMouth.setText( ss[1] + "" );
        txtDay.setText( ss[2]+"" );
        txtYearAll.setText( rentingFirstInfo.getYearCount() + "" );
        txtMouthAll.setText( rentingFirstInfo.getMonthCount() + "" );
        txtRentDate.setText( rentingFirstInfo.getFirstRentDate() + "" );
        txtPurpose.setText( rentingFirstInfo.getRentalPurp() + "" );
        txtPersonNum.setText( rentingFirstInfo.getPopulation() + "" );
        txtPersonMostNum.setText( rentingFirstInfo.getMaxOccup() + "" );
    }

    // Masks the middle part of the ID card number; short or empty numbers become ""
    private String hidePartString(String tenantIdCard) {
        String hideStr = "";
        if (!TextUtils.isEmpty( tenantIdCard ) && tenantIdCard.length() > 14) {
            // An 18-character "ABCDEFGHIJKLMNOPQR" keeps indexes 0–2, gains nine asterisks, then
            // keeps index 13 onward, giving "ABC*********NOPQR", 17 characters.
            hideStr = tenantIdCard.substring( 0, 3 ) + "*********" + tenantIdCard.substring( 13 );
        }
        return hideStr;
    }

    /**
     * Shown on status 4 when identity is not 0. The positive button only dismisses the dialog; the
     * negative button also finishes the host activity.
     */
    private void showAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder( getActivity() );
        builder.setTitle( R.string.app_warm_alter );
        builder.setMessage( R.string.app_sign_refuse_alter );
        builder.setPositiveButton( "知道了", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } );
        builder.setNegativeButton( "返回", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        } );
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    private void showRepeatSignDialog(String rejtText) {
        CustomDialog.Builder builder = new CustomDialog.Builder( getActivity() );
        // If there is no rejection text, no message is set on the dialog.
        if (!TextUtils.isEmpty( rejtText )) {
            builder.setMessage( "业主因" + rejtText + "拒绝了您的签约请求" );
        }
        builder.setPositiveButton( "知道了", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } );
        builder.setNegativeButton( "修改信息", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Switches to edit mode. Because this dialog only appears for identity 0,
                // updateView now takes the editable branch, and type 1 routes the next submit to
                // the edit call with signID.
                canEdit = true;
                type = 1;
                updateView();
            }
        } );
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Set in onAttach and nulled in onDetach. ownerConfirm's success callback checks it before
     * touching the activity.
     */
    private SignRentContractActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );
        // The cast fails for any other host activity, and the exception is rethrown with a message
        // naming that activity.
        try {
            mActivity = (SignRentContractActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException( activity.toString()
                    + " must implement OnFragmentInteractionListener" );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Depth-first walk: containers are descended into but never added themselves, and every leaf
     * goes to addView. EditTexts at any depth are therefore collected, in child order.
     */
    public void traversalView(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt( i );
            if (view instanceof ViewGroup) {
                traversalView( (ViewGroup) view );
            } else {
                addView( view );
            }
        }
    }

    List<View> viewlists = new ArrayList<View>() {
    };

    /**
     * Keeps only EditText leaves. The TextView pickers are handled separately through their
     * clickability.
     */
    private void addView(View view) {
        if (view instanceof EditText) {
            viewlists.add( view );
        }
    }

    /**
     * Sets enabled, not focusable, on every collected EditText, and sets clickability on the three
     * picker TextViews so their dialogs cannot open in read-only modes.
     */
    private void setAllEditTextFocusable(boolean b) {
        for (View view : viewlists) {
            view.setEnabled( b );
        }
        txtRentDate.setClickable( b );
        txtPledgeNum.setClickable( b );
        txtFuNum.setClickable( b );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment stops holding the destroyed layout. Callbacks
        // that arrive later must null-check those fields, as submit's handlers do.
        ButterKnife.reset( this );
    }

    @OnClick( R.id.img_warn )
    void warn() {
        showAlterDialog( null, R.string.rent_warn, "我知道了" );
    }

    @OnClick( R.id.txt_rent_date )
    void selectDate() {
        openDateDialog();

    }

    /**
     * Offers ten entries, TimeUtils.getDateString(0) through getDateString(9); the chosen entry's
     * toString becomes the first rent date text.
     */
    private void openDateDialog() {
        ArrayList<String> mlist = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            mlist.add( TimeUtils.getDateString( i ) );
        }
        dialog = new NormalSelecttDialog<String>(
                getActivity(), mlist );
        dialog.setOnConfirmListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mDate = dialog.getSelectData().toString();
                dialog.dismiss();
                txtRentDate.setText( mDate );
            }
        } );
        dialog.show();
    }

    @OnClick( R.id.btn_refuse )
    void refuse() {
        // The reasons come from a string array resource. RefuseDialog reports the picked reason as
        // an id, along with any typed text.
        String[] refuses = getResources().getStringArray( R.array.OwnerRefuseRentSignType );
        final RefuseDialog dialog = new RefuseDialog( getActivity(), refuses );
        dialog.setOnConfirmClick( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rejtType = dialog.getId();
                String rejtText = dialog.getEvaluate();
                // Id 0 is rejected with a toast and the dialog stays open; id 3 is also rejected
                // when no text was typed. Otherwise the decision is sent as type 2, and the dialog
                // closes without waiting for the reply.
                if (rejtType == 0) {
                    showToast( "请选择原因！" );
                    return;
                }
                if ((3 == rejtType) && TextUtils.isEmpty( rejtText )) {
                    showToast( "请填写原因！" );
                    return;
                }
                ownerConfirm( 2, rejtType + "", rejtText );
                dialog.dismiss();
            }
        } );
        dialog.show();
    }

    @OnClick( R.id.btn_agree )
    void agree() {
        showAgreeAlertDialog();
    }

    @OnCheckedChanged( R.id.checkbox )
    void setCheckbox(CompoundButton buttonView, boolean isChecked) {
        // Refuse stays enabled in both states; only submit and agree follow the checkbox.
        if (isChecked) {
            btnSubmit.setEnabled( true );
            btnRefuse.setEnabled( true );
            btnAgree.setEnabled( true );
        } else {
            btnSubmit.setEnabled( false );
            btnRefuse.setEnabled( true );
            btnAgree.setEnabled( false );
        }
    }

    @OnClick( R.id.tv_check )
    void seeContrct() {
        // Opens the contract page in WebActivityActivity, with the title and url passed as extras
        // and the URL taken from a string resource.
        String url = getString( R.string.normal_contract_url );
        Intent intent = createIntent( WebActivityActivity.class );
        intent.putExtra( "title", "租赁合同" );
        intent.putExtra( "url", url );
        startActivity( intent );
    }

    /**
     * Type 1 switches the host to fragment 8 without sending any request. Every other type sends
     * the confirmation with no reason type or text.
     */
    private void ownerConfirm(int type) {
        if (type == 1) {
            mActivity.selectFragment( 8 );
        } else {
            ownerConfirm( type, null, null );
        }
    }

    /**
     * Sends the owner's decision for signID. On success it shows the server's info as a toast,
     * then type 1 switches to fragment 8 and any other type finishes the activity; on failure it
     * only shows a toast.
     */
    private void ownerConfirm(final int type, String rejtType, String rejtText) {
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess( headers, info );
                // Skips the reply if the fragment was detached while the request was running.
                if (mActivity == null) {
                    return;
                }
                showToast( info );
                if (type == 1) {
                    mActivity.selectFragment( 8 );
                } else {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure( message );
                showToast( message );
            }
        };

        SignContractApi api = SignContractApi.ownerConfirm( getActivity(), signID, type + "",
                rejtType, rejtText, simpleHttpResponHandler );
        api.start();
    }

    /**
     * Offers "1" or "2"; the choice replaces the pledge text.
     */
    @OnClick( R.id.txt_pledge_num )
    void setTxtPledgeNum() {
        ArrayList<String> mlist = new ArrayList<String>();
        mlist.add( "1" );
        mlist.add( "2" );
        dialog = new NormalSelecttDialog<String>( getActivity(), mlist );
        dialog.setOnConfirmListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String pledgeNum = dialog.getSelectData().toString();
                dialog.dismiss();
                txtPledgeNum.setText( pledgeNum );
            }
        } );
        dialog.show();
    }

    /**
     * Offers "1", "3", "6" or "12"; the choice replaces the pay text.
     */
    @OnClick( R.id.txt_fu_num )
    void setTxtFuNum() {
        ArrayList<String> mlist = new ArrayList<String>();
        mlist.add( "1" );
        mlist.add( "3" );
        mlist.add( "6" );
        mlist.add( "12" );
        dialog = new NormalSelecttDialog<String>( getActivity(), mlist );
        dialog.setOnConfirmListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String payNum = dialog.getSelectData().toString();
                dialog.dismiss();
                txtFuNum.setText( payNum );
            }
        } );
        dialog.show();
    }

    /**
     * Collects the form into a map and picks the create or edit call according to type. It then
     * attaches a SignStepFirstCheck built over the same map and starts the request.
     */
    @OnClick( R.id.btn_submit )
    void submit() {
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess( headers, info );
                if (getActivity() == null) {
                    return;
                }
                showToast( "您的签约请求提交成功，请等待业主处理!" );
                // Returns result code 202 to the activity that started this one for a result.
                getActivity().setResult( 202 );
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure( message );
                showToast( message );
                // The view may already have been reset by onDestroyView when the reply arrives,
                // hence the null check.
                if (btnSubmit != null) {
                    btnSubmit.setEnabled( checkbox.isChecked() );
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException( throwable );
                if (btnSubmit != null) {
                    btnSubmit.setEnabled( checkbox.isChecked() );
                }
            }
        };

        HashMap<String, String> params = new HashMap<String, String>();
        params.put( "houseID", houseID );
        params.put( "tenantName", txtName.getText().toString() );
        params.put( "tenantIdCard", txtIdentityNumber.getText().toString() );
        params.put( "rent", txtRentPrice.getText().toString() );
        params.put( "detain", txtPledgeNum.getText().toString() );
        params.put( "pay", txtFuNum.getText().toString() );
        // Joins the three date fields with dashes, so year "a", month "b" and day "c" become
        // "a-b-c", the same format that initView splits.
        String date = txtYear.getText().toString() + "-" + txtMouth.getText().toString() + "-"
                + txtDay.getText().toString();
        params.put( "rentalDate", date );
        params.put( "yearCount", txtYearAll.getText().toString() );
        params.put( "monthCount", txtMouthAll.getText().toString() );
        params.put( "rentalPurp", txtPurpose.getText().toString() );
        params.put( "population", txtPersonNum.getText().toString() );
        params.put( "maxOccup", txtPersonMostNum.getText().toString() );
        params.put( "firstRentDate", txtRentDate.getText().toString() );
        SignContractApi api;
        // Type 0 creates a new request. Type 1 adds signID and editType "0" before the check is
        // built, so the check sees both entries.
        if (type == 0) {
            api = SignContractApi.signContractRentingBylessee( getActivity(), params,
                    simpleHttpResponHandler );
        } else {
            params.put( "signID", signID );
            params.put( "editType", "0" );
            api = SignContractApi.editSignContractByRenting( getActivity(), params,
                    simpleHttpResponHandler );
        }
        SignStepFirstCheck check = new SignStepFirstCheck( params );
        api.setCheckable( check );
        // Submit is disabled only when the check's info is null. The failure and exception
        // callbacks re-enable it according to the checkbox, so a failed attempt can be retried.
        if (check.getCheckInfo() == null) {
            btnSubmit.setEnabled( false );
        }
        api.start();
    }

    /**
     * The title may be null, as it is when warn calls this.
     */
    private void showAlterDialog(String title, int message, String buttontext) {
        CustomDialog.Builder builder = new CustomDialog.Builder( getActivity() );
        builder.setTitle( title );
        builder.setMessage( message );
        builder.setPositiveButton( buttontext, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } );
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The positive button only dismisses the dialog. The negative button dismisses it and calls
     * ownerConfirm(1), which switches to fragment 8 without a network request.
     */
    private void showAgreeAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder( getActivity() );
        builder.setTitle( R.string.app_alter );
        builder.setMessage( "是否同意对方签约请求" );
        builder.setPositiveButton( "取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } );
        builder.setNegativeButton( "确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ownerConfirm( 1 );
            }
        } );
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }
}
