package com.renrora.incubator.my_signing;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.RentingFirstInfo;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.MultipleChoiceDialog;
import com.renrora.incubator.dialog.NormalSelecttDialog;
import com.renrora.incubator.dialog.RefuseDialog;
import com.renrora.incubator.requestcheck.SignStepSecondeCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出租合同
 */
public class SignRentSecondStepFragment extends BaseFragment {

	@InjectView(R.id.txt_name)
	EditText txtName;
	@InjectView(R.id.txt_identity_number)
	EditText txtIdentityNumber;
	@InjectView(R.id.txt_house_certificate)
	TextView txtHouseCertificate;
	@InjectView(R.id.txt_certificate_number)
	EditText txtCertificateNumber;
	@InjectView(R.id.txt_house_addrs)
	EditText txtHouseAddrs;
	@InjectView(R.id.txt_fee_type)
	TextView txtFeeType;
	@InjectView(R.id.tv_warn)
	TextView tvWarn;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	@InjectView(R.id.view_btn)
	LinearLayout viewBtn;
	@InjectView(R.id.txt_name_number)
	EditText txtNameNumber;
	@InjectView(R.id.view_certificate_number)
	LinearLayout viewCertificateNumber;
	@InjectView(R.id.view_name_number)
	LinearLayout viewNameNumber;
	@InjectView(R.id.checkbox)
	CheckBox checkbox;
	@InjectView(R.id.tv_check)
	TextView tvCheck;
	@InjectView(R.id.view_check)
	LinearLayout viewCheck;
	@InjectView(R.id.btn_refuse)
	Button btnRefuse;
	@InjectView(R.id.btn_agree)
	Button btnAgree;
	@InjectView(R.id.viewgroup)
	LinearLayout viewgroup;

	private NormalSelecttDialog dialog;
	private SignRentContractActivity mActivity;
	/**
	 * Holds every EditText found under the form. onCreateView clears it before refilling, so a
	 * recreated view never keeps widgets from the old one.
	 */
	List<View> viewlists = new ArrayList<View>() {
		{
		}
	};

	private String[] certificateTypeNames;
	private int certificateType;
	private String signID;
	private String houseID;
	/**
	 * type 0 means a first signing and 1 means an edit; only the "修改信息" choice in
	 * showRepeatSignDialog sets 1. identity 1 is the owner and any other value is the tenant.
	 */
	int type, identity;
	private boolean canEdit;// 是否可以编辑

	public SignRentSecondStepFragment() {
		// Only this path and the boolean constructor set canEdit; the three-argument constructor
		// leaves it false.
		this(true);// 默认可以编辑
	}

	public SignRentSecondStepFragment(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public SignRentSecondStepFragment(int identity, String houseID, String signID) {
		this.identity = identity;
		this.houseID = houseID;
		this.signID = signID;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach runs before onCreate and throws unless the host is a SignRentContractActivity,
		// so the constructor's identity, houseID and signID are replaced by the activity's values
		// here.
		if (mActivity != null) {
			identity = mActivity.getIdentity();
			houseID = mActivity.getDataMap().get("houseID");
			signID = mActivity.getDataMap().get("signID");
		}
		// Indexed by certificate type minus one, so types 1 to 4 need at least four entries.
		certificateTypeNames = getResources().getStringArray(R.array.hosueCertificate);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_sign_step_second,
				null);
		ButterKnife.inject(this, view);
		ViewGroup viewgroup = (ViewGroup) view.findViewById(R.id.viewgroup);
		viewlists.clear();
		traversalView(viewgroup);
		updateView();
		return view;
	}

	/**
	 * 更新view
	 */
	private void updateView() {
        if(identity == 1) {//业主角色
            // 更新可编辑状态
            if (canEdit) {
                viewCheck.setVisibility(View.VISIBLE);
                viewBtn.setVisibility(View.GONE);
                // setChecked fires setCheckbox only when the state changes; the explicit enable
                // below covers a box that was already checked.
                checkbox.setChecked(true);
                btnSubmit.setEnabled(true);
                btnSubmit.setText("提交");
                btnSubmit.setVisibility(View.VISIBLE);
            }else {
                viewCheck.setVisibility(View.GONE);
                viewBtn.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                initView();
            }
            tvWarn.setVisibility(View.VISIBLE);
        }else {//租户角色
            // A tenant never edits, whatever the constructor set.
            canEdit = false;
            viewCheck.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
            viewBtn.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            tvWarn.setVisibility(View.GONE);
            initView();
        }
		// Must come after traversalView, since it only reaches EditTexts already collected into
		// viewlists.
		setAllEditTextFocusable(canEdit);
	}

	/**
	 * 用RentingFirstInfo中的数据填充界面
	 */
	private void initView() {
		// Needs the host activity attached and its info loaded; it is reached from onCreateView
		// and the refuse-dialog flow.
		RentingFirstInfo info = mActivity.getInfo();
        // Status 7 is a refused contract. The owner is offered an edit, while the tenant can only
        // acknowledge it or leave.
        if(info.getStatus() == 7) {//已拒绝
            viewCheck.setVisibility(View.GONE);
            viewBtn.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
            btnSubmit.setText("已拒绝");
            String reject = info.getRejtText();//拒绝原因
            if(identity == 1) {
                showRepeatSignDialog(reject);
            }else {
                showAlertDialog();
            }

        }
		houseID = ""+info.getHouseId(); // 物业id
		txtName.setText(info.getOwnerName()); // 业主姓名
        if(identity == 1) {
            txtIdentityNumber.setText(""+info.getOwnerIdCard());
        }else {
            // The tenant sees a masked ID number; the owner sees it in full.
            txtIdentityNumber.setText(""+hidePartString(info.getOwnerIdCard()));
        }
        // Keeps the array index within 0 to 3. Any other certificate value leaves the label's
        // current text.
        if ((info.getCertificate() - 1) >= 0 && (info.getCertificate() - 1 <= 3))
			txtHouseCertificate.setText(""+certificateTypeNames[info.getCertificate() - 1]); // 房产证明类型
		certificateType = info.getCertificate();
        // Type 4 uses the name-number row instead of the certificate number, matching position 3
        // in openCertificateTypeDialog.
        if(certificateType != 4) {
            viewCertificateNumber.setVisibility(View.VISIBLE);
            viewNameNumber.setVisibility(View.GONE);
            txtCertificateNumber.setText(""+info.getCertificateNo());// 证件号码
        }else {
            viewCertificateNumber.setVisibility(View.GONE);
            viewNameNumber.setVisibility(View.VISIBLE);
            txtNameNumber.setText(info.getNameNo());
        }

		txtHouseAddrs.setText(""+info.getAddress()); // 房屋地址
		txtFeeType.setText(info.getPayPiper()); // 其他费用

	}
    /**
     * Needs more than 14 characters. It keeps the first 3 and everything from index 13, so an
     * 18-character ID becomes 3 + 8 stars + 5 = 16 characters. Null or shorter input yields the
     * error text.
     */
    private String hidePartString(String idCard) {
        String resultStr = "身份号有误";
        if(idCard != null && idCard.length() > 14) {
            resultStr = idCard.substring(0, 3)+"********"+idCard.substring(13);
        }
        return resultStr;
    }

    private void showAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.app_warm_alter);
        builder.setMessage(R.string.app_sign_refuse_alter);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        CustomDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Touching outside cannot dismiss it, so the user must confirm. That disables submit and asks
     * the activity to refresh.
     */
    private void showConfirmAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.app_warm_alter);
        builder.setMessage(R.string.app_sign_confirm_alter);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                btnSubmit.setEnabled(false);
                mActivity.updateData();
            }
        });
        CustomDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void showAgreeAlertDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(R.string.app_alter);
        builder.setMessage("是否同意业主签约请求");
        // The button labelled "取消" only closes; the agree request is on the one labelled "确定".
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                signedContractRenting(1);
                dialog.dismiss();
            }
        });
        CustomDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showRepeatSignDialog(String refuseReson) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // With no reason, the dialog shows no message at all.
        if(!TextUtils.isEmpty(refuseReson)){
            builder.setMessage("租户因"+refuseReson+"拒绝了您的签约请求");
        }
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("修改信息", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Setting type 1 sends the next submit to the edit API. updateView with canEdit
                // true skips initView, so the fields keep their shown values.
                canEdit = true;
                type = 1;
                updateView();
            }
        });
        CustomDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
	 * 遍历所有的view
	 * 
	 * @param viewGroup
	 */
	public void traversalView(ViewGroup viewGroup) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof ViewGroup) {
				traversalView((ViewGroup) view);
			} else {
				addView(view);
			}
		}
	}

	/**
	 * 收集需要操作的EditText
	 * 
	 * @param view
	 */
	private void addView(View view) {
		if (view instanceof EditText) {
			viewlists.add(view);
		}
	}

	/**
	 * 设置所有编辑框是否可用
	 * 
	 * @param b
	 *            true 可以编辑
	 */
	private void setAllEditTextFocusable(boolean b) {
		for (View view : viewlists) {
			view.setEnabled(b);
		}
		// These are TextViews, not EditTexts, so they are locked by clickability. This runs after
		// injection has set their listeners, which would otherwise make them clickable again.
		txtHouseCertificate.setClickable(b);
		txtFeeType.setClickable(b);
	}

	/**
	 * 选择房产证明类型
	 */
	@OnClick(R.id.txt_house_certificate)
	void selectHouseCertType() {
		openCertificateTypeDialog();
	}

	/**
	 * 选择其他费用
	 */
	@OnClick(R.id.txt_fee_type)
	void selectFeeType() {
		openSelectDialog();
	}

	private void openSelectDialog() {
		final MultipleChoiceDialog dialog = new MultipleChoiceDialog(getActivity());
		dialog.setBtnConfirmClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null result keeps the dialog open so the user can correct it.
				if (dialog.getResult() == null) {
					showToast("您没有填写其他费用或者您输入了空格");
				} else {
					String result = dialog.getResult();
					txtFeeType.setText(result);
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * 选择是否同意协议
	 */
	@OnCheckedChanged(R.id.checkbox)
	void setCheckbox(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			btnSubmit.setEnabled(true);
			btnRefuse.setEnabled(true);
			btnAgree.setEnabled(true);
		} else {
			btnSubmit.setEnabled(false);
			// Refusing stays possible with the box unchecked; only agreeing and submitting need
			// it.
			btnRefuse.setEnabled(true);
			btnAgree.setEnabled(false);
		}

	}

	@OnClick(R.id.tv_check)
	void seeContrct() {
		String url = getString(R.string.normal_contract_url);
		Intent intent = createIntent(WebActivityActivity.class);
		intent.putExtra("title", "租赁合同");
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * 房产证明类型选择
	 */
	private void openCertificateTypeDialog() {
		ArrayList<String> mlist1 = new ArrayList<String>();
		for (int i = 0; i < certificateTypeNames.length; i++) {
			mlist1.add(certificateTypeNames[i]);
		}
		dialog = new NormalSelecttDialog<String>(getActivity(), mlist1);// 得到自定义的dialog

		dialog.setOnConfirmListener(new View.OnClickListener() {// 设置确定按钮的监听

					@Override
					public void onClick(View v) {
						String certificateName = dialog.getSelectData().toString(); // 获取选择的证明类型
						dialog.dismiss(); // 关闭dialog
						txtHouseCertificate.setText(certificateName);// 更新选择框
						int position = dialog.getPosition();// 获取到对应的位置数组
						// Certificate types are 1-based positions in certificateTypeNames; position 3 is type 4.
						certificateType = position+1;
						if(position != 3) {
                            viewCertificateNumber.setVisibility(View.VISIBLE);
                            viewNameNumber.setVisibility(View.GONE);
                        } else {
                            viewCertificateNumber.setVisibility(View.GONE);
                            viewNameNumber.setVisibility(View.VISIBLE);
                        }
					}
				});
		dialog.show();
	}

	@OnClick(R.id.btn_refuse)
	void refuse() {
		String[] refuses = getResources().getStringArray(
				R.array.CustomerRefuseRentSignType);
		final RefuseDialog dialog = new RefuseDialog(getActivity(), refuses);
		dialog.setOnConfirmClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int rejtType = dialog.getId();
				String rejtText = dialog.getEvaluate();
				// Reason id 0 means nothing was chosen. Id 3 also requires free text.
				if (rejtType == 0) {
					showToast("请选择原因！");
				} else if (3 == rejtType && TextUtils.isEmpty(rejtText)) {
					showToast("请填写原因！");
				} else {
					signedContractRenting(2, "" + rejtType, rejtText);
					dialog.dismiss();
					
				}
			}
		});
		dialog.show();
	}

	@OnClick(R.id.btn_agree)
	void agree() {
        showAgreeAlertDialog();
	}


    /**
	 * 租约信息式，同意或者拒绝 签署合同
	 * 
	 * @param type
	 */
	private void signedContractRenting(final int type) {
        // Agreeing sends no reject fields.
        signedContractRenting(type,null,null);
	}

    /**
	 * 租约信息式，同意或者拒绝 签署合同
	 * 
	 * @param type
	 * @param rejtType
	 * @param rejtText
	 */
    private void signedContractRenting(final int type, String rejtType, String rejtText) {
        SimpleHttpResponHandler handler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                if (mActivity == null) {
                    return;
                }
                showToast(info);
                // Only an agreement (type 1) stays on screen for the confirm dialog; a refusal
                // closes the activity.
                if(type == 1) {
                    showConfirmAlertDialog();
                }else {
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
            }
        };
        SimpleToastViewContorl viewContorl = new SimpleToastViewContorl(getActivity(), false);
        handler.setViewContorl(viewContorl);
        SignContractApi api = SignContractApi.signedContractRenting(getActivity(),
                signID, "" + type, rejtType, rejtText, handler);
        api.start();
    }

	@OnClick(R.id.btn_submit)
	void submit() {
		SimpleHttpResponHandler handler = new MySimpleHttpResponHandler<Object>() {
			@Override
			public void onSucess(Map<String, String> headers, String info) {
				super.onSucess(headers, info);
                if (btnSubmit == null) {
                    return;
                }
                showToast("提交成功，等待租户确认！");
                // After a successful submit, the form is locked and the submit button and
                // agreement row are hidden until the screen is rebuilt.
                canEdit = false;
                setAllEditTextFocusable(canEdit);
                btnSubmit.setVisibility(View.GONE);
                viewCheck.setVisibility(View.GONE);
			}
			
			@Override
			public void onFailure(String message) {
				super.onFailure(message);
				showToast(message);
				
			}
		};
		HashMap<String, String> params = new HashMap<>();
		params.put("houseID", houseID);
		params.put("ownerName", txtName.getText().toString());
		params.put("ownerIdCard", txtIdentityNumber.getText().toString());
		params.put("certificate", ""+certificateType);
		params.put("certificateNo", txtCertificateNumber.getText().toString());
		params.put("nameNo", txtNameNumber.getText().toString());
		params.put("address", txtHouseAddrs.getText().toString());
		params.put("payPiper", txtFeeType.getText().toString());
		SignContractApi api;
		if(type == 0) {// 第一次签约
			// A first signing sends the key "signId"; the edit branch sends "signID" plus editType
			// 1.
			params.put("signId", signID);
			api = SignContractApi.signContractRentingByowner(getActivity(),
                    params, handler);
		} else {// 修改签约
			params.put("editType", "1");
			params.put("signID", signID);
			api = SignContractApi.editSignContractByRenting(getActivity(), params,
					handler);
		}
		// The check gets the finished map, so every field must be put in before it is built.
		SignStepSecondeCheck check = new SignStepSecondeCheck(params);
		api.setCheckable(check);
		api.start();

	}

	@Override
	public void onDestroyView() {//在此处释放控件及其资源
		super.onDestroyView();
		// Nulls every injected view field, so view code must not run after this point.
		ButterKnife.reset(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mActivity = (SignRentContractActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		 // Callbacks that use mActivity after detach will find it null.
		 mActivity = null;
	}
}
