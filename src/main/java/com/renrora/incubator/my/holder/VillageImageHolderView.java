package com.renrora.incubator.my.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.obrorex.house.R;
import com.renrora.ZwyOSInfo;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.VillageDetailInfo;

/**
 * Banner page for one village image: a photo at full screen width and 4:3 height. Village images
 * have no caption, so the title view stays hidden.
 */
public class VillageImageHolderView implements Holder<VillageDetailInfo.ImagesEntity> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ZwyOSInfo.getPhoneWidth(), ZwyOSInfo.getPhoneWidth() * 3 / 4);
        view.setLayoutParams(layoutParams);
        imageView = (ImageView) view.findViewById(R.id.imgView);
        TextView tvMessage = (TextView) view.findViewById(R.id.txt_title);
        tvMessage.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, VillageDetailInfo.ImagesEntity data) {
        // The default image first, so a reused page never keeps the previous photo.
        imageView.setImageResource(R.drawable.house_default_big);
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            ImageLoaderManager.getInstance().displayImage(data.getUrl(), imageView, R.drawable.house_default_big);
        }
    }
}
