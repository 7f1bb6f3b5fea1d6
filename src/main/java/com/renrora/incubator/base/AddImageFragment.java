/*
 * Shows up to max image slots in a FlowLayout and lets the user fill each slot with a picked
 * image. Tapping a slot records it in mCurrentView and opens SelectImageDialog. The chosen path
 * then arrives as a SelectImagInfo event on the main thread, is stored as that slot's tag and is
 * displayed. The tag is the only record of a slot's image: refreshView, the delete handler and
 * getImgs all read it, and an empty trailing slot is added whenever the last slot fills and room
 * remains.
 */
package com.renrora.incubator.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.dialog.SelectImageDialog;
import com.renrora.view.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 多图片展示控件
 *
 */
public class AddImageFragment extends BaseFragment {

    @InjectView(R.id.ll_img_parent)
    FlowLayout llImgParent;

    /**
     * Slot views in the same order as llImgParent's children; every add and remove touches both
     * together.
     */
    ArrayList<View> imgImageViews = new ArrayList<View>();
    ImageView mCurrentView;
    /**
     * Upper bound on slots; once all five are filled, no empty slot remains to pick into.
     */
    int max = 5;
    int defaultResId = R.layout.fragment_add_img;
    int itemViewId = R.layout.fragment_add_img_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(defaultResId, container, false);
        ButterKnife.inject(this, view);
        // Slots from an earlier view belong to the destroyed layout, so the list is emptied before
        // the first new slot is added.
        imgImageViews.clear();
        // Paired with the unregister in onDestroyView; the pair must stay balanced because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        addView();
        return view;
    }

    public AddImageFragment() {

    }

    /**
     * Replaces only the per-slot layout; the fragment layout stays defaultResId. The item layout
     * must still contain views with the ids img and btn_delete.
     */
    public AddImageFragment(int resId) {
        itemViewId = resId;
    }

    /**
     * 刷新功能显示
     */
    void refreshView() {
        for (View view : imgImageViews) {
            final ImageView imageView = (ImageView) view.findViewById(R.id.img);
            View btnDelete = view.findViewById(R.id.btn_delete);
            if (imageView.getTag() != null && !TextUtils.isEmpty(imageView.getTag().toString())) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
        }
        int size = imgImageViews.size();
        // Example: with four filled slots, size 4 is below 5 and the last slot is tagged, so an
        // empty fifth slot is added. With five filled slots nothing is added.
        if (size < max && size > 0) {
            View view = imgImageViews.get(size - 1);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            if (imageView.getTag() != null && !TextUtils.isEmpty(imageView.getTag().toString())) {
                addView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 增加图片
     */
    void addView() {
        if (imgImageViews.size() >= max) {
            return;
        }
        final View view = LayoutInflater.from(llImgParent.getContext()).inflate(itemViewId, llImgParent, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img);
        final View btnDelete = view.findViewById(R.id.btn_delete);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentView = imageView;
                SelectImageDialog.openDialog(getActivity(), false);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDelete.setVisibility(View.INVISIBLE);
                imageView.setImageDrawable(null);
                imageView.setTag(null);
                // The last remaining slot is only emptied, never removed, so at least one slot
                // always stays to tap.
                if (imgImageViews.size() > 1) {
                    imgImageViews.remove(view);
                    llImgParent.removeView(view);
                }
                refreshView();
            }
        });
        imgImageViews.add(view);
        llImgParent.addView(view);
    }

    /**
     * Needs a slot to have been tapped first so that mCurrentView is set; events with an empty
     * path are ignored.
     */
    public void onEventMainThread(SelectImagInfo info) {
        if (!TextUtils.isEmpty(info.getImagePath())) {
            String path = info.getImagePath();
            mCurrentView.setTag(path);
            String file_path = "file://" + path;
            ImageLoaderManager.getInstance().displayImage(file_path, mCurrentView);
            // Filling the trailing slot adds a new empty one, so the refreshView call below then
            // finds an empty last slot and adds nothing more.
            if (mCurrentView == imgImageViews.get(imgImageViews.size() - 1).findViewById(R.id.img)) {
                addView();
            }
            refreshView();
        }
    }

    /**
     * 获取图片集合
     *
     * @return
     */
    public ArrayList<String> getImgs() {
        ArrayList<String> list = new ArrayList<String>();
        for (View view : imgImageViews) {
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            Object ob = imageView.getTag();
            // Emptied slots have a null tag and are skipped, so the list holds only chosen paths,
            // in slot order.
            if (ob != null) {
                list.add(ob.toString());
            }
        }
        return list;
    }

}
