package com.renrora;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

/**
 * Base of the app's fragments: toasts and intents to other screens. A toast asked for after the
 * fragment has left its activity (a late reply) is dropped.
 */
public class BaseFragment extends Fragment {

    public void showToast(String text) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public Intent createIntent(Class<?> cls) {
        return new Intent(getActivity(), cls);
    }

    /**
     * support-v4 r7 has no nested fragments: a fragment's children go to its host's manager,
     * into containers inside this fragment's view.
     */
    public FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }
}
