/*
 * Second appointment step: the user chooses between two candidate pairs of service staff. One pair
 * is requested with the user's id through getOriginalAttache, the other through changeAttache, and
 * the user can fetch the second pair again on demand. Each pair has a trader and a loan contact;
 * getData fills pair A and getMoreData fills pair B asynchronously, keeping their ids in
 * atrader/aloan and btrader/bloan. The radio group sets serviceMode to 1 or 2, and confirm
 * requires a choice, copies the chosen pair's ids into the activity's shared map and notifies the
 * activity with index 1. When the first step recorded no loan, the loan contact rows are hidden.
 */
package com.renrora.incubator.my_signing;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.AgentInfo;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.user.UserManager;

import java.util.HashMap;
import java.util.Map;

public class SignDetailApptSecondFragment extends BaseFragment {
    @InjectView(R.id.rb_item1)
    RadioButton rbItem1;
    @InjectView(R.id.rb_item2)
    RadioButton rbItem2;
    @InjectView(R.id.tv_change)
    TextView tvChange;
    @InjectView(R.id.groupview)
    LinearLayout groupview;
    @InjectView(R.id.radiogroup)
    RadioGroup radiogroup;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Widgets of the two included item layouts: A comes from view_item1 and B from view_item2, and
     * in each one slot 1 shows the loan contact and slot 2 the trader.
     */
    private ImageView aAgentAvater1;
    private TextView aAgentName1;
    private ImageView aAgentAvater2;
    private TextView aAgentName2;
    private ImageView bAgentAvater1;
    private TextView bAgentName1;
    private ImageView bAgentAvater2;
    private TextView bAgentName2;

    private OnFragmentInteractionListener mListener;
    private SignDetailActivity mActivity;
    String serviceMode;
    String trader;
    private String isLoan;
    private LinearLayout aAgentView;
    /**
     * Ids from the latest successful responses, kept as strings; they stay null until the matching
     * request succeeds.
     */
    private String aloan;
    private String bloan;
    private String atrader;
    private String btrader;
    String loan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_sign_detail2, null);
        // Each included item is searched separately, because both items reuse the same child ids
        // and a lookup from the root would find only the first match.
        View view1 = view.findViewById(R.id.view_item1);
        aAgentAvater1 = (ImageView) view1.findViewById(R.id.agent_avater1);
        aAgentName1 = (TextView) view1.findViewById(R.id.agent_name1);
        aAgentAvater2 = (ImageView) view1.findViewById(R.id.agent_avater2);
        aAgentName2 = (TextView) view1.findViewById(R.id.agent_name2);
        LinearLayout aAgentView = (LinearLayout) view1.findViewById(R.id.ll_agent1);
        View view2 = view.findViewById(R.id.view_item2);
        bAgentAvater1 = (ImageView) view2.findViewById(R.id.agent_avater1);
        bAgentName1 = (TextView) view2.findViewById(R.id.agent_name1);
        bAgentAvater2 = (ImageView) view2.findViewById(R.id.agent_avater2);
        bAgentName2 = (TextView) view2.findViewById(R.id.agent_name2);
        LinearLayout bAgentView = (LinearLayout) view2.findViewById(R.id.ll_agent1);
        // isLoan is the 1 or 2 saved by the first step; with 2, the loan contact rows of both
        // items are hidden.
        isLoan = mActivity.getDataMap().get("isLoan");
        if (isLoan.equals("2")){
            aAgentView.setVisibility(View.GONE);
            bAgentView.setVisibility(View.GONE);
        }
        // Injection precedes init, which needs radiogroup to attach its listener.
        ButterKnife.inject(this, view);
        getData();
        getMoreData();
        init();
        return view;
    }

    private void init() {
        // Any checked id other than rb_item1 counts as pair B, so serviceMode is null before the
        // first choice and 1 or 2 afterwards.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_item1) {
                    serviceMode = "1";
                } else {
                    serviceMode = "2";
                }
            }
        });
    }

    @OnClick(R.id.tv_change)
    void changeAnother() {
        // Re-requests only pair B; pair A stays as first loaded.
        getMoreData();
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // serviceMode is the one value saveData depends on; without a choice it is still null, so
        // the save is never reached.
        if (Check.isNull(serviceMode)) {
            showToast("请选择您需要的服务人员！");
        } else {
            saveData();
            InteractionInfo info = new InteractionInfo();
            HashMap<String, String> data = new HashMap<>();
            info.setIndex(1);
            data.put("action", "");
            info.setData(data);
            btnConfirm.setFocusable(false);
            if (mListener != null) {
                mListener.onFragmentInteraction(info);
            }
        }
    }

    void saveData() {
        HashMap<String, String> dataMap = mActivity.getDataMap();
        // Example: serviceMode 2 stores btrader as trader and bloan as loan; the loan key is
        // written only when the first step saved isLoan as 1.
        if (serviceMode.equals("1")) {
            trader = atrader;
            loan = aloan;
        } else {
            trader = btrader;
            loan = bloan;
        }
        if (isLoan.equals("1")) {
            dataMap.put("loan", loan);
        }
        dataMap.put("serviceMode", serviceMode);
        dataMap.put("trader", trader);
    }

    /**
     * Sends a null InteractionInfo, unlike the index-1 payload sent by confirm.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction(null);
        }
    }

    /**
     * Same host contract as the first step: the activity must be a SignDetailActivity and an
     * OnFragmentInteractionListener, since onCreateView reads its data map.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        // Releasing both references keeps the fragment from holding the detached activity.
        mListener = null;
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six injected fields; the manually found agent widgets keep their references.
        ButterKnife.reset(this);
    }

    /**
     * Loads pair A for the current user; on success it shows each portrait through
     * ImageLoaderManager with the default avatar and the same 180 argument, sets the names, and
     * records the trader and loan ids as strings.
     */
    public void getData() {
        SimpleHttpResponHandler<AgentInfo> simplehttpresponse = new MySimpleHttpResponHandler<AgentInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, AgentInfo agentInfo) {
                super.onSucess(headers, agentInfo);
                ImageLoaderManager.getInstance().displayImage(agentInfo.getTraderComm().getPortraitUrl(), aAgentAvater2, R.drawable.default_avater, 180);
                aAgentName2.setText(agentInfo.getTraderComm().getTraderName());
                atrader = "" + agentInfo.getTraderComm().getTraderId();
                ImageLoaderManager.getInstance().displayImage(agentInfo.getLoanComm().getPortraitUrl(), aAgentAvater1, R.drawable.default_avater, 180);
                aAgentName1.setText(agentInfo.getLoanComm().getLoanName());
                aloan = "" +agentInfo.getLoanComm().getLoanId();
            }
        };
        SignContractApi api = SignContractApi.getOriginalAttache(getActivity(), UserManager.INSTANCE.getUserID(), simplehttpresponse);
        api.start();
    }

    /**
     * Loads pair B; unlike getData it attaches a SimpleToastViewContorl carrying the success
     * message 更换成功, and it runs both from onCreateView and on every change tap.
     */
    private void getMoreData() {
        SimpleHttpResponHandler<AgentInfo> simplehttpresponse = new MySimpleHttpResponHandler<AgentInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, AgentInfo agentInfo) {
                super.onSucess(headers, agentInfo);
                ImageLoaderManager.getInstance().displayImage(agentInfo.getTraderComm().getPortraitUrl(), bAgentAvater2, R.drawable.default_avater, 180);
                bAgentName2.setText(agentInfo.getTraderComm().getTraderName());
                btrader = "" + agentInfo.getTraderComm().getTraderId();
                ImageLoaderManager.getInstance().displayImage(agentInfo.getLoanComm().getPortraitUrl(), bAgentAvater1, R.drawable.default_avater, 180);
                bAgentName1.setText(agentInfo.getLoanComm().getLoanName());
                bloan = "" + agentInfo.getLoanComm().getLoanId();
            }
        };
        SimpleToastViewContorl<AgentInfo> viewcontorl = new SimpleToastViewContorl<AgentInfo>(getActivity(),true);
        viewcontorl.setSucessMessage("更换成功！");
        simplehttpresponse.setViewContorl(viewcontorl);
        SignContractApi api = SignContractApi.changeAttache(getActivity(), simplehttpresponse);
        api.start();
    }
}
