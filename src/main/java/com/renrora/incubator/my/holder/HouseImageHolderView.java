/*
 * Builds one banner page showing a house photo with an optional caption, under the
 * convenientbanner Holder contract. createView inflates the page, sizes it and keeps its image and
 * caption views in fields. UpdateUI then binds an ImagesEntity through those fields, so createView
 * must run first on the same instance.
 */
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
import com.renrora.incubator.bean.ImagesEntity;

public class HouseImageHolderView implements Holder<ImagesEntity> {

    private ImageView imageView;

    private TextView tvMessage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);

        // Width is the phone width and height is three quarters of it, multiplied before dividing:
        // 1081 gives 3243 / 4 = 810 after integer truncation.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ZwyOSInfo.getPhoneWidth() , ZwyOSInfo.getPhoneWidth() * 3/4);

        imageView = (ImageView) view.findViewById(R.id.imgView);

        view.setLayoutParams(layoutParams);

        tvMessage = (TextView) view.findViewById(R.id.txt_title);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, ImagesEntity data) {
        // The default picture is set first, so an empty URL, or a load still in progress, never
        // leaves an earlier page's image showing.
        imageView.setImageResource(R.drawable.house_default_big);
        if (!TextUtils.isEmpty(data.getUrl()))
            ImageLoaderManager.getInstance().displayImage(data.getUrl(), imageView,R.drawable.house_default_big);
        String name = data.getName();
        // Visibility is reset here because the unknown-code branch below sets GONE, and that state
        // would otherwise carry over to the next bind.
        tvMessage.setVisibility(View.VISIBLE);
        // numeric names are room type codes; any other name is shown as is
        try {
            // A null or non-numeric name throws here and is caught below. "01" parses but matches
            // no literal, so it reaches the hiding branch.
            Integer.parseInt(name);
            if("1".equals(name)){
                tvMessage.setText("主卧");
            }else if("2".equals(name)){
                tvMessage.setText("次卧");
            }else if("3".equals(name)){
                tvMessage.setText("卫生间");
            }else if("4".equals(name)){
                tvMessage.setText("厨房");
            }else if("5".equals(name)){
                tvMessage.setText("客厅");
            }else {
                // Numeric names outside 1 to 5, such as "6" or "-1", show no caption.
                tvMessage.setText("");
                tvMessage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any non-numeric name, including null, is passed straight to the caption.
            tvMessage.setText(name);
        }
    }
}
