/*
 * Searches villages as the user types and returns the chosen one through the default EventBus.
 * Each text change stores the trimmed input in key; a non-empty key relabels the side button and
 * at once calls EntrustApi.searchVillage, whose results SimpleListControl passes into
 * VillageAdapter. Picking a row stamps the VillageInfo with the "action" extra, posts it and
 * closes the screen.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.entrust.adapter.VillageAdapter;
import com.renrora.incubator.entrust.bean.OnAdapterClickListener;
import com.renrora.incubator.entrust.bean.VillageInfo;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListControl;

import de.greenrobot.event.EventBus;

public class SearchVillageActivity extends BaseActivity {
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.village_view)
    FrameLayout villageView;
    VillageAdapter adapter;

    private SimpleListControl<VillageInfo> simpleListViewControl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_village);
        ButterKnife.inject(this);
        // Read here because the click listener copies it onto each picked village.
        action=getStringExtra("action");
        // onAdapterClickListener is a field initialised before onCreate runs, so it is non-null
        // here.
        adapter=new VillageAdapter(onAdapterClickListener);
        simpleListViewControl=new SimpleListControl<VillageInfo>(villageView,listview,adapter);

        // The refresh path reuses the last key, which stays null until the first text change.
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                EntrustApi api =EntrustApi.searchVillage(getApplicationContext(),
                        key
                        , simpleListViewControl);
                api.start();
            }
        });

        etSearch.addTextChangedListener(watcher);
    }

    String action;

    /**
     * Null picks are ignored and the screen stays open.
     */
    OnAdapterClickListener<VillageInfo> onAdapterClickListener=new OnAdapterClickListener<VillageInfo>() {
        @Override
        public void onAdapterClick(VillageInfo object) {
            if(object!=null)
            {
                object.setAction(action);
                EventBus.getDefault().post(object);
                finish();
            }
        }
    };
    /**
     * Trimmed input from the latest text change. For example, "  ab " becomes "ab", and input of
     * only spaces counts as empty.
     */
    String key;
    TextWatcher watcher=new TextWatcher()
    {

        @Override
        public void beforeTextChanged (CharSequence s,int start,int count,int after){

        }

        @Override
        public void onTextChanged(CharSequence s,int start,int before,int count){

        }

        @Override
        public void afterTextChanged(Editable s){
            // Reads the text from the EditText rather than from s; both hold the same text here.
            key=etSearch.getEditableText().toString().trim();
            if(TextUtils.isEmpty(key))
            {
                //取消
                tvCancel.setText("取消");
            }
            else
            {
                //查询
                tvCancel.setText("搜索");
                // Searches on every non-empty edit, so each keystroke starts its own request.
                search();
            }
        }
    };

    @OnClick(R.id.tv_cancel)
    void search(){
        // With an empty key the label reads cancel and the tap closes the screen; otherwise the
        // tap repeats the current search.
        if(TextUtils.isEmpty(key))
        {
            finish();
        }
        else
        {
            EntrustApi api =EntrustApi.searchVillage(getApplicationContext(),
                    key
                    , simpleListViewControl);
            api.start();
        }
    }
}
