/*
 * Shows one house-purchase signing request and lets the user agree to it, refuse it or chat with
 * the two agents. The host SignDetailActivity, captured in onAttach, supplies the user's identity,
 * the sign id and a shared data map. onCreateView binds the views, picks which panel to show from
 * the identity and requests the signing details; the reply fills the views and, depending on
 * status, hides buttons or opens a dialog. Agree and refuse both go through signedContract, which
 * sends type 1 or 2 and finishes the activity once the server answers. From a refused request the
 * user can copy the shown values into the activity's map and ask the host, through the listener,
 * to move to another step.
 */
package com.renrora.incubator.my_signing;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.SignDetailBuyInfo;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.RefuseDialog;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.HashMap;
import java.util.Map;

public class SignDetailFragment extends BaseFragment {

  private OnFragmentInteractionListener mListener;
  /**
   * The same object as mListener, kept with its concrete type. It is non-null only between
   * onAttach and onDetach, and most methods below use it without a check.
   */
  private SignDetailActivity mActivity;
  /**
   * Filled by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
   * onDestroyView.
   */
  @InjectView(R.id.txt_name) TextView txtName;
  @InjectView(R.id.txt_time) TextView txtTime;
  @InjectView(R.id.txt_condition) TextView txtCondition;
  @InjectView(R.id.txt_loan_state) TextView txtLoanState;
  @InjectView(R.id.txt_loan_number) TextView txtLoanNumber;
  @InjectView(R.id.btn_refuse) Button btnRefuse;
  @InjectView(R.id.btn_agree) Button btnAgree;
  @InjectView(R.id.view_btn) LinearLayout viewBtn;
  @InjectView(R.id.agent_avater1) ImageView agentAvater1;
  @InjectView(R.id.agent_name1) TextView agentName1;
  @InjectView(R.id.agent_avater2) ImageView agentAvater2;
  @InjectView(R.id.agent_name2) TextView agentName2;
  @InjectView(R.id.view_agent) LinearLayout viewAgent;
  @InjectView(R.id.groupview) LinearLayout groupview;
  @InjectView(R.id.ll_loan_nunber) LinearLayout llLoanNunber;
  @InjectView(R.id.ll_agent1) LinearLayout llAgent1;
  @InjectView(R.id.ll_agent2) LinearLayout llAgent2;
  @InjectView(R.id.tv_refuse) TextView tvRefuse;

  /**
   * Set from the detail reply. saveData copies it into the activity's map only when the map has no
   * house id yet.
   */
  private String  houseID;
  //是否贷款
  private String isLoan;
  //成交价格
  private String signMoney;
  //贷款金额
  private String loanMoney;
  //代理人1
  private String loanCman;
  //代理人2
  private String traderCman;
  //预约时间
  private String time;
  //保存接口的type 1:同意 2:拒绝
  private int signType;
  /**
   * Read from the activity in onCreateView. A value of 1 shows the agree/refuse buttons and any
   * other value shows the agent panel; on a status 4 reply, 0 gets the repeat-sign dialog and
   * every other value gets a warning.
   */
  private int identity;
  /**
   * Status from the last detail reply: 0 keeps the buttons, 4 is handled as a refused request, and
   * 8 or 9 show the agents with a signing label.
   */
  private  int status;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view  = View.inflate(getActivity(),R.layout.activity_sign_detail,null);
    ButterKnife.inject(this, view);
    // mActivity must already be set here, which holds because onAttach runs before onCreateView.
    identity = mActivity.getIdentity();
    initView(identity);
    return view;
  }
  /**
   * Refills four text views from the activity's shared map, the reverse of saveData. It does
   * nothing when the fragment is detached or the map is missing, and it must run only while the
   * views are bound.
   */
  public void initData() {
    if(mActivity==null){
      return;
    }
    HashMap<String, String> dataMap = mActivity.getDataMap();
    if(dataMap==null){
      return;
    }
    txtTime.setText(dataMap.get("apptTime"));
    txtCondition.setText(dataMap.get("signMoney"));
    txtLoanState.setText(dataMap.get("isLoan"));
    txtLoanNumber.setText(dataMap.get("loanMoney"));
  }


  /**
   * Turns an int id into its decimal string (15 becomes "15") and defers to the String overload.
   */
  private void getData(int signID){
    getData(""+signID);
  }

  /**
   * Builds a reply handler, ties its loading state to groupview and starts the detail request;
   * every view update happens in onSucess.
   */
  @SuppressWarnings("unchecked")
  private void getData(String signID){
    MySimpleHttpResponHandler<SignDetailBuyInfo>handler = new MySimpleHttpResponHandler<SignDetailBuyInfo>(){
      @Override public void onSucess(Map<String, String> headers, SignDetailBuyInfo signDetailBuyInfo) {
        super.onSucess(headers, signDetailBuyInfo);
        // viewBtn is null after ButterKnife.reset, so a reply arriving after the view is destroyed
        // is ignored instead of writing to released views.
        if (viewBtn == null) {
          return;
        }
        status = signDetailBuyInfo.getStatus();
        // Any status other than 0 removes the agree/refuse buttons, so only a pending request can
        // still be answered.
        if(status!=0){
          viewBtn.setVisibility(View.GONE);
        }
        //status= 4 执行再次签约功能
        if(status==4){
          tvRefuse.setVisibility(View.VISIBLE);
          viewAgent.setVisibility(View.GONE);
          String rejtText = signDetailBuyInfo.getRejtText();
          // Identity 0 gets the dialog that can reopen the form, showing the reason from the
          // reply; every other identity gets only a notice.
          if(identity==0){
            showRepeatSignDialog(rejtText);
          }else{
            showAlertDialog();
          }
        }
        if(status==8||status== 9){
          viewAgent.setVisibility(View.VISIBLE);
          tvRefuse.setVisibility(View.VISIBLE);
          tvRefuse.setText("签约中");
        }
        txtTime.setText(TimeUtils.getStringTimestamp(signDetailBuyInfo.getApptTime(),1));
        txtCondition.setText(""+signDetailBuyInfo.getSignMoney());
        String[] strs = {"是","否"};
        // isLoan is used as a one-based index: 1 picks the first label and 2 the second.
        txtLoanState.setText(""+ strs[signDetailBuyInfo.getIsLoan()-1]);
        // With isLoan 2 the loan amount row and the first agent row are hidden, but their values
        // are still filled in below.
        if(signDetailBuyInfo.getIsLoan() ==2){
          llLoanNunber.setVisibility(View.GONE);
          llAgent1.setVisibility(View.GONE);
        }
        txtLoanNumber.setText(""+signDetailBuyInfo.getLoanMoney());
        ImageLoaderManager.getInstance().displayImage(signDetailBuyInfo.getLoanPortUrl(),agentAvater1,R.drawable.default_avater,180);
        agentName1.setText(signDetailBuyInfo.getLoanName());
        // The chat ids are kept for connectAgent1 and connectAgent2, which skip the chat when the
        // id is empty.
        loanCman = signDetailBuyInfo.getLoanCman();
        ImageLoaderManager.getInstance().displayImage(signDetailBuyInfo.getTraderPortUrl(),agentAvater2,R.drawable.default_avater,180);
        agentName2.setText(signDetailBuyInfo.getTraderName());
        traderCman = signDetailBuyInfo.getTraderCman();
        houseID = ""+signDetailBuyInfo.getHouseId();
      }
    };
    // Lets the handler switch groupview between content and its loading or error states.
    // groupview's parent must be a FrameLayout, or this cast throws.
    SimpleViewControl simpleViewControl = new SimpleViewControl<>((FrameLayout) groupview.getParent(), groupview);
    handler.setViewContorl(simpleViewControl);
    SignContractApi api = SignContractApi.getBuyHoustSignDetails(getActivity(),""+signID,handler);
    api.start();
  }
  private void  showAlertDialog(){
    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
    builder.setTitle(R.string.app_warm_alter);
    builder.setMessage(R.string.app_sign_refuse_alter);
    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    // The negative button closes both the dialog and the whole activity; the positive button only
    // closes the dialog.
    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getActivity().finish();
      }
    });

    CustomDialog customDialog = builder.create();
    customDialog.show();
  }

  /**
   * Copies the displayed texts, not the raw reply values, into the activity's shared map. apptTime
   * therefore holds the formatted time and isLoan the label text, and initData reads the same four
   * keys back. An existing houseID entry is never overwritten.
   */
  void saveData(){
    HashMap<String, String> dataMap = mActivity.getDataMap();
    if(TextUtils.isEmpty(dataMap.get("houseID"))){
      dataMap.put("houseID", houseID);
    }
    dataMap.put("apptTime", txtTime.getText().toString());
    dataMap.put("signMoney", txtCondition.getText().toString());
    dataMap.put("isLoan", txtLoanState.getText().toString());
    dataMap.put("loanMoney", txtLoanNumber.getText().toString());
  }

  private void  showRepeatSignDialog(String rejtText){
    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
    // Without a reason, the dialog is shown with no message.
    if(!TextUtils.isEmpty(rejtText)){
      builder.setMessage("业主因"+rejtText+"拒绝了您的签约请求");
    }
    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    builder.setNegativeButton("修改信息", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        // The order matters: the values are saved and the activity's type is set before the host
        // is told to move to index 2, so the next step finds them in place.
        saveData();
        mActivity.setType(2);
        InteractionInfo info = new InteractionInfo();
        HashMap<String, String> data = new HashMap<String, String>();
        info.setIndex(2);
        data.put("action","");
        info.setData(data);
        if (mListener != null) {
          mListener.onFragmentInteraction(info);
        }
        dialogInterface.dismiss();
      }
    });

    CustomDialog customDialog = builder.create();
    customDialog.show();
  }
  /**
   * Runs from onCreateView after binding, so the views and mActivity are available; it also starts
   * the detail request.
   */
  private void initView(int identity) {
    if(identity==1){
      viewBtn.setVisibility(View.VISIBLE);
    }else{
      viewAgent.setVisibility(View.VISIBLE);
    }
    getData(mActivity.getSignID());
  }

  /**
   * Passes null to the host, so the listener has to accept a null info.
   */
  public void onButtonPressed() {
    if (mListener != null) {
      mListener.onFragmentInteraction(null);
    }
  }

  /**
   * Both casts must succeed. An activity that is not a SignDetailActivity also ends in the
   * exception below, whose message mentions only the listener interface.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      mListener = (OnFragmentInteractionListener) activity;
      mActivity= (SignDetailActivity) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  /**
   * Clears both host references set in onAttach.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
    mActivity= null;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(this);
  }

  /**
   * The request is sent only from the dialog's confirm handler once the checks pass. The dialog
   * closes only then, so the user can correct the input.
   */
  @OnClick(R.id.btn_refuse) void refuse(){
    signType = 2;
   final RefuseDialog dialog = new RefuseDialog(getActivity());
    dialog.setOnConfirmClick(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int rejtType = dialog.getId();
        String rejtText = dialog.getEvaluate();
        // Reason id 0 means nothing was chosen, and id 3 also needs free text. Any other id sends
        // the text as it is, which may be empty.
        if(rejtType==0){
          showToast("请选择原因！");
        }else if(rejtType==3&&TextUtils.isEmpty(rejtText)){
          showToast("请填写原因！");
        }else{
          signedContract(2,""+rejtType,rejtText);
          dialog.dismiss();
        }
      }
    });
    dialog.show();
  }

  /**
   * Type 1 agrees and type 2 refuses; a refusal passes the reason id and text, and an agreement
   * passes null for both. Whichever of the two success callbacks the handler invokes, the activity
   * is finished, and the null check covers a fragment that was detached in the meantime.
   */
  private void  signedContract(int type,String rejtType,String rejtText){

    MySimpleHttpResponHandler<Object>handler = new MySimpleHttpResponHandler<Object>(){
      @Override
      public void onSucess(Map<String, String> headers, Object o) {
        super.onSucess(headers, o);
        if (getActivity() != null) getActivity().finish();
      }

      @Override
      public void onSucess(Map<String, String> headers, String s) {
        super.onSucess(headers, s);
        if (getActivity() != null) getActivity().finish();
      }
    };
    SignContractApi api = SignContractApi.signedContractBuyHouse(getActivity(),mActivity.getSignID(),""+type,rejtType,rejtText,handler);
    api.start();
  }
  /**
   * The positive button, labelled as cancel, only closes the dialog, while the negative button
   * carries the confirmation and sends the agreement.
   */
  private void showAgreeAlertDialog(){
    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
    builder.setTitle(R.string.app_alter);
    builder.setMessage("是否同意对方签约请求");
    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        signedContract(1,null,null);
      }
    });

    CustomDialog customDialog = builder.create();
    customDialog.show();
  }
  /**
   * signType records the choice, 1 for agree and 2 for refuse, matching the field's own comment.
   */
  @OnClick(R.id.btn_agree) void agree(){
    signType = 1;
    showAgreeAlertDialog();

  }

  /**
   * Opens a private chat with the first agent, using the id from the last reply and the name
   * shown, only when that id is non-empty.
   */
  @OnClick(R.id.agent_avater1) void connectAgent1(){
    if (!Check.isEmpty(loanCman)) {
      RongIMUtil.INSTANCE.startPrivateChat(getActivity(), loanCman,agentName1.getText().toString(),null);
    }
  }

  @OnClick(R.id.agent_avater2) void connectAgent2(){
    if (!Check.isEmpty(traderCman)) {
      RongIMUtil.INSTANCE.startPrivateChat(getActivity(), traderCman,agentName2.getText().toString(),null);
    }
  }
}
