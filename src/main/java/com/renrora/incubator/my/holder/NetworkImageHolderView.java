/*
 * Binds a ForumActivityItem to one banner page under the convenientbanner Holder contract.
 * createView inflates the page and stores its image and text views in fields, and UpdateUI writes
 * the item's picture and title into them, so createView must come first.
 */
package com.renrora.incubator.my.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.obrorex.house.R;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.my.model.ForumActivityItem;

public class NetworkImageHolderView implements Holder<ForumActivityItem> {

    private ImageView imageView;

    private TextView tvMessage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.holer_activity_img,null);
        imageView = (ImageView) view.findViewById(R.id.img);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, ForumActivityItem data) {
        // Resetting to the default first keeps a reused view from showing a stale picture when the
        // item has no picture URL.
        imageView.setImageResource(R.drawable.house_default_big);
        if (!TextUtils.isEmpty(data.getApicture()))
            ImageLoaderManager.getInstance().displayImage(data.getApicture(), imageView,R.drawable.house_default_big);
        // The title is set unchanged, with no null or empty check.
        tvMessage.setText(data.getAtitle());
    }
}
