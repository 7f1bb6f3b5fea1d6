/*
 * Shows the entrust screen, where two tab headers choose between selling and renting by setting
 * entrustType. refreshButton redraws the button label and image for the chosen type, and the
 * button opens EntrustActivity with a matching action extra, but only once the user no longer
 * needs to log in. The title bar's right action opens a dialog that can start a phone dial to
 * customer service. ButterKnife binds the views when the content view is created and releases them
 * in onDestroyView.
 */
package com.renrora.incubator.entrust.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.entrust.activity.EntrustActivity;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.title.SimpleTitleFragment;
import com.renrora.incubator.user.UserManager;

public class EntrustFragment extends SimpleTitleFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.entrust_button)
    Button entrustButton;
    @InjectView(R.id.entrust_image)
    ImageView entrustImage;

    @InjectView(R.id.txt_item1)
    TextView txtItem1;
    @InjectView(R.id.head_item1)
    RelativeLayout headItem1;
    @InjectView(R.id.txt_item2)
    TextView txtItem2;
    @InjectView(R.id.head_item2)
    RelativeLayout headItem2;
    /**
     * Created in initConfig and set as the click listener of both tab headers.
     */
    private BaseRadioGroup radiogroup;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    // 委托类型
    int entrustType = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EntrustFragment.
     */
    public static EntrustFragment newInstance(String param1, String param2) {
        EntrustFragment fragment = new EntrustFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public EntrustFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_entrust, container, false);
        // Must run before initConfig and refreshButton below, because they use the bound fields,
        // which are null until injection.
        ButterKnife.inject(this, rootView);

        getHeadBar().setCenterTitle(R.string.activity_main_bar_entrust);
        getHeadBar().hideBackBtn();
        getHeadBar().setRightTitle("联系客服");
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallPhoneDialog();
            }
        });

        initConfig();
        // refreshButton only sets text and an image, so it is harmless if initConfig has already
        // caused the same redraw.
        refreshButton();

        return rootView;
    }

    private void showCallPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(
                getActivity());
        builder.setTitle(R.string.tel_service_title);
        builder.setMessage(R.string.tel_service);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with this number filled in; the user still
                // places the call, so no call permission is needed.
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * ui 初始化
     */
    private void initConfig() {
        radiogroup = new BaseRadioGroup();

        txtItem1.setText("售房");
        txtItem2.setText("租房");

        // Both headers report clicks to the same radiogroup; the listener set below tells them
        // apart by comparing the view with headItem1.
        headItem1.setOnClickListener(radiogroup);
        headItem2.setOnClickListener(radiogroup);

        radiogroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than headItem1 selects rent: tapping headItem2 sets entrustType
                // to 1, and refreshButton then shows "开始出租" with the rental image.
                if (v.equals(headItem1)) {
                    entrustType = 0;
                } else {
                    entrustType = 1;
                }
                refreshButton();
            }

        });

        // Starts with the sell header selected, matching entrustType's starting value of 0.
        radiogroup.selectView(headItem1);
    }

    /**
     * 刷新界面
     */
    void refreshButton() {
        // 0 means sell; every other value is treated as rent, so for example 1 gives the rent
        // label and the rental_entrust_bg image.
        if (entrustType == 0) {
            entrustButton.setText("开始售房");
            entrustImage.setImageResource(R.drawable.sell_entrust_bg);
        } else {
            entrustButton.setText("开始出租");
            entrustImage.setImageResource(R.drawable.rental_entrust_bg);
        }
    }

    /**
     * 委托
     */
    @OnClick(R.id.entrust_button)
    public void entrust() {
        // A true result from gotoLogin is taken to mean login is still needed, so the entrust
        // screen opens only when it returns false.
        if (!UserManager.INSTANCE.gotoLogin(getActivity())) {
            Intent intent = createIntent(EntrustActivity.class);
            // The extra under key "action" is "sell" for type 0 and "rental" for any other type.
            if (entrustType == 0) {
                intent.putExtra("action", "sell");// 售
            } else {
                intent.putExtra("action", "rental");// 出租
            }
            startActivity(intent);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed; onCreateContentView binds
        // fresh ones if the view is created again.
        ButterKnife.reset(this);
    }

}
