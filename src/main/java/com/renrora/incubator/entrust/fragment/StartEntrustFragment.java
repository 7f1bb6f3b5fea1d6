/*
 * Runs the first step of an entrust flow: it collects the owner's name, phone and sex and a chosen
 * village, and keeps them in the host activity's shared data map. onAttach takes the host, which
 * must be an EntrustActivity that implements OnFragmentInteractionListener. onCreateContentView
 * binds the views and prefills them from the current user. Each onResume then reloads saved values
 * from the map while isNeedInit is true. Village selection goes out to SearchVillageActivity and
 * comes back as a VillageInfo event on EventBus. next validates the form, saves it to the map and
 * notifies the listener.
 */
package com.renrora.incubator.entrust.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseRadioGroup;
import com.renrora.incubator.entrust.activity.EntrustActivity;
import com.renrora.incubator.entrust.activity.SearchVillageActivity;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.entrust.bean.VillageInfo;
import com.renrora.incubator.title.SimpleTitleFragment;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * A simple {@link android.app.Fragment} subclass. Activities that contain this
 * fragment must implement the {@link com.renrora.incubator.entrust.bean.OnFragmentInteractionListener}
 * interface to handle interaction events.
 * 
 */
public class StartEntrustFragment extends SimpleTitleFragment {
	/**
	 * These fields are filled by ButterKnife.inject in onCreateContentView, so they are null
	 * before the view exists.
	 */
	@InjectView(R.id.next_button)
	Button nextButton;
	@InjectView(R.id.city_text)
	TextView cityText;
	@InjectView(R.id.city_view)
	FrameLayout cityView;
	@InjectView(R.id.sex_type_view)
	View sex_type_view;
	@InjectView(R.id.name_edit)
	EditText nameEdit;
	@InjectView(R.id.phone_edit)
	TextView phoneEdit;

	@InjectView(R.id.village_name_text)
	TextView villageNameText;
	@InjectView(R.id.select_village_name_view)
	FrameLayout selectVillageNameView;

	@InjectView(R.id.address_text)
	TextView addressText;
	@InjectView(R.id.select_village_address_view)
	FrameLayout selectVillageAddressView;

	/**
	 * mListener and entrustActivity both refer to the same host activity; they are set in onAttach
	 * and cleared in onDetach.
	 */
	private OnFragmentInteractionListener mListener;
	EntrustActivity entrustActivity;
	/**
	 * While this is true, every onResume overwrites the view contents with any values stored in
	 * the data map.
	 */
	boolean isNeedInit = true;

	/**
	 * Cached form values: next reads ownerName and ownerPhone from the views, while villageName
	 * and address come from the map or a VillageInfo event.
	 */
	String ownerName;
	String villageName;
	String ownerPhone;
	String address;
	public StartEntrustFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDetach; in between, VillageInfo events
		// reach onEventMainThread on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View layout = inflater.inflate(R.layout.fragment_start_entrust,
				container, false);
		// Must run before setSexType and the setText calls below, which use the bound fields.
		ButterKnife.inject(this, layout);
		getHeadBar().setCenterTitle(R.string.activity_main_bar_entrust);
		// Selects "1" as the default; the user's nickname and phone prefill the form, and initData
		// may replace them with saved map values on resume.
		setSexType("1") ;
		String nickName = UserManager.getInstance().getUser().getNickname() ;
		String phone_number = UserManager.getInstance().getUser().getPhone_number() ;
		nameEdit.setText(nickName);
		phoneEdit.setText(phone_number);
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isNeedInit) {
			initData();
		}
	}

	@OnClick(R.id.select_village_name_view)
	void searchVillage(){
		// The "entrust_action" extra is the same value onEventMainThread checks, so only village
		// picks started from here are accepted.
		Intent intent = new Intent(createIntent(SearchVillageActivity.class)) ;
		intent.putExtra("action","entrust_action") ;
		startActivity(intent);

	}

	int requestCode = 0;

	/**
	 * Builds a two-option group over head_item1 and head_item2, whose tags "1" and "0" are the
	 * values stored as ownerSex. Any sexType other than "1", including null, selects the second
	 * option. It runs again on every initData call, each time creating a new group and replacing
	 * the click listeners.
	 */
	protected void setSexType(String sexType) {
		TextView sex1 = (TextView) sex_type_view
				.findViewById(R.id.head_item1);
		sex1.setText("男");
		TextView sex2 = (TextView) sex_type_view
				.findViewById(R.id.head_item2);
		sex2.setText("女");
		final BaseRadioGroup group = new BaseRadioGroup();
		sex1.setTag("1");
		sex2.setTag("0");
		sex1.setOnClickListener(group);
		sex2.setOnClickListener(group);
		group.selectView(sex1);
		if ("1".equals(sexType)) {
			group.selectView(sex1);
		} else {
			group.selectView(sex2);
		}
		// Writes the chosen tag into the map at once, so the choice is kept even if next is never
		// pressed.
		group.setListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String sexTag = (String) v.getTag();
				StartEntrustFragment.this.sexType = sexTag;
				entrustActivity.getDataMap().put("ownerSex", StartEntrustFragment.this.sexType);
			}
		});

	}
	/**
	 * Copies the validated form into the host's shared map, overwriting earlier values. Address
	 * and house_type are not written here; onEventMainThread stores them. "" + sexType turns a
	 * null into the text "null".
	 */
	void saveData(){
		HashMap<String,String> map = entrustActivity.getDataMap();
		map.put("province","1") ;
		map.put("city","1") ;
		map.put("city","1") ;
		map.put("ownerName", ownerName);
		map.put("ownerPhone", ownerPhone);
		map.put("villageId", villageId);
		map.put("villageName", villageName);
		map.put("ownerSex", "" + sexType);
	}

	/**
	 * Restores the form from the map, leaving a view unchanged when its value is empty. A missing
	 * ownerSex defaults to "1"; for example, a map holding "0" selects the second option.
	 */
	void initData() {
		HashMap<String,String> map = entrustActivity.getDataMap();
		ownerName  = map.get("ownerName") ;
		ownerPhone = map.get("ownerPhone") ;
		villageName= map.get("villageName") ;
		address = map.get("address") ;
		sexType = map.get("ownerSex") ;
		if(!TextUtils.isEmpty(ownerName)){
			nameEdit.setText(ownerName);
		}
		if(!TextUtils.isEmpty(ownerPhone)){
			phoneEdit.setText(ownerPhone);
		}
		if(!TextUtils.isEmpty(villageName)){
			villageNameText.setText(villageName);
		}
		if(!TextUtils.isEmpty(address)){
			addressText.setText(address);
		}
		if(TextUtils.isEmpty(sexType)){
			sexType = "1" ;
		}
		if(!TextUtils.isEmpty(sexType)){
			setSexType(sexType);
		}
	}

	@OnClick(R.id.next_button)
	void next(){
		// Checks name, then phone, then village, and the first missing one shows a toast and
		// stops. villageId is set only by onEventMainThread.
		ownerName = nameEdit.getEditableText().toString();
		if(TextUtils.isEmpty(ownerName)){
			showToast("请输入姓名");
			return;
		}
		ownerPhone= phoneEdit.getText().toString();
		if(TextUtils.isEmpty(ownerPhone)){
			showToast("请输入联系电话");
			return;
		}
		if(TextUtils.isEmpty(villageId)){
			showToast("请选择小区");
			return;
		}
		saveData();
		// The listener receives index 0 and a data map whose "action" is an empty string.
		InteractionInfo interactionInfo = new InteractionInfo();
		HashMap<String,String> map = new HashMap<>();
		interactionInfo.setIndex(0);
		map.put("action","");
		interactionInfo.setData(map);
		if (mListener != null) {
			mListener.onFragmentInteraction(interactionInfo);
		}
	}
	String villageId ;
	String sexType ;
	/**
	 * Ignores null events and events whose action is not "entrust_action". A missing type is
	 * replaced by "" before storing, so house_type is never stored as null.
	 */
	public void onEventMainThread(VillageInfo villageInfo) {
		if (villageInfo != null
				&& "entrust_action".equals(villageInfo.getAction())) {
			villageId = villageInfo.getId() ;
			villageName = villageInfo.getName();
			address = villageInfo.getAddress() ;
			villageNameText.setText(villageName);
			addressText.setText(address);
			if(TextUtils.isEmpty(villageInfo.getType())){
				villageInfo.setType("") ;
			}
			entrustActivity.getDataMap().put("villageName", villageName);
			entrustActivity.getDataMap().put("house_type", villageInfo.getType());
			entrustActivity.getDataMap().put("address", address);
			entrustActivity.getDataMap().put("villageId", villageId);

		}
	}

	/**
	 * Sends a null InteractionInfo to the listener.
	 */
	public void onButtonPressed() {
		if (mListener != null) {
			mListener.onFragmentInteraction(null);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If either cast fails, the error is rethrown with a message naming only
		// OnFragmentInteractionListener, even when the EntrustActivity cast is the one that
		// failed.
		try {
			mListener = (OnFragmentInteractionListener) activity;
			entrustActivity = (EntrustActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
		entrustActivity = null;
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
