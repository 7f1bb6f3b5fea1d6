/*
 * Lists the current user's contracts in a paged, refreshable list and reacts to the adapter's
 * per-row callbacks. initData wraps the list, its parent FrameLayout and a MyContractAdapter in a
 * SimpleListViewControl, registers a refresh hook, then issues the first page request; the control
 * also serves as the response handler. Viewing or previewing a row opens its url in
 * WebActivityActivity, and sending by email collects an address in an EditDialog before posting it
 * with the contract id.
 */
package com.renrora.incubator.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.adapter.MyContractAdapter;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.ContractItem;
import com.renrora.incubator.dialog.EditDialog;
import com.renrora.incubator.my.activity.OnContractListener;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

public class MyContractFragment extends BaseFragment implements OnContractListener {

    private SimpleXListView listView;
    MyContractAdapter adapter;
    private SimpleListViewControl<ContractItem> simpleListControl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.layout_simple_xlist, null);
        listView = (SimpleXListView) view.findViewById(R.id.listview);
        initData();
        return view;
    }

    private void initData() {
        adapter = new MyContractAdapter();
        // The cast assumes the list's parent in layout_simple_xlist is a FrameLayout; the control
        // receives that container together with the list and adapter.
        simpleListControl = new SimpleListViewControl<>((FrameLayout) listView.getParent(), listView, adapter);
        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // Each refresh requests the page the control currently holds, 10 items per page,
                // and passes the control as the callback so the results feed back into the list.
                EntrustApi api = EntrustApi.getAgreementList(getActivity(), UserManager.INSTANCE.getUserID(), simpleListControl.getPage(), 10, simpleListControl);
                api.start();
            }
        });
        // The adapter reports row actions to this fragment through OnContractListener, and this is
        // wired before the first request starts.
        adapter.setOnListener(this);
        // Initial load: the same request as the refresh hook, made once when the view is created.
        EntrustApi api = EntrustApi.getAgreementList(getActivity(), UserManager.INSTANCE.getUserID(), simpleListControl.getPage(), 10, simpleListControl);
        api.start();
    }

    /**
     * 查看
     *
     * @param id
     * @param url
     */
    @Override
    public void onItemClick(String id, String url) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebActivityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "合同详情");
        startActivity(intent);
    }

    /**
     * 预览
     *
     * @param id
     * @param url
     */
    @Override
    public void onPreview(String id, String url) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebActivityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "合同详情");
        startActivity(intent);

    }

    /**
     * 发送邮箱
     *
     * @param id
     */
    @Override
    public void onSendEmail(final String id) {
        final EditDialog.Builder builder = new EditDialog.Builder(getActivity());
        builder.setTitle("填写邮箱");
        builder.setEditTextHint("请输入您的邮箱");
        builder.setMessageLeft("发送到");
        builder.setMessageRight("");
        builder.setEditType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        // The typed text reaches sendContract only through this post listener; the button set
        // below just dismisses the dialog.
        builder.setEditPostListener(new EditDialog.EditPostListener() {
            @Override
            public void postEdittext(String editText) {
                sendContract(id, editText);
            }
        });
        builder.setNegativeButton("发送",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    void sendContract(String id, String email) {
        // The handler is an empty anonymous subclass. A SimpleToastViewContorl built from the
        // activity is attached as its view control before the request starts.
        SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
        };
        SimpleToastViewContorl simpleViewControl = new SimpleToastViewContorl<>(getActivity(), true);
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        // id + "" yields the same text, or "null" for a null id.
        EntrustApi.sendAgreementToEmail(getActivity(), id + "", email, simpleHttpResponHandler).start();
    }

}
