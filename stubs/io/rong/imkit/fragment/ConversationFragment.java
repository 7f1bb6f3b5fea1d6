// Stand-in for the RongCloud IM kit's chat fragment (stubs/): shows the conversation's target, no messaging UI.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private String targetId;
    private TextView targetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity() != null ? getActivity().getIntent().getData() : null;
        targetId = data != null ? data.getQueryParameter("targetId") : null;
        targetView = new TextView(inflater.getContext());
        showTarget();
        return targetView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showTarget();
    }

    public String getTargetId() {
        return targetId;
    }

    private void showTarget() {
        if (targetView == null) {
            return;
        }
        UserInfo info = RongIM.getInstance().getUserInfo(targetId);
        targetView.setText(info != null && info.getName() != null ? info.getName() : (targetId == null ? "" : targetId));
    }
}
