/*
 * Feeds an endlessly scrolling image strip from either a house image list or a village image list.
 * Each constructor stores one list, sets tag to pick the branch getView takes, and copies every
 * URL into imageUrls. getCount reports Integer.MAX_VALUE and getView wraps the position with a
 * modulo, so the images repeat. Tapping any item opens ImageDetailActivity with the full URL list
 * rather than the tapped index.
 */
package com.renrora.incubator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.house.R;
import com.zhy.autolayout.utils.AutoUtils;
import com.renrora.ZwyOSInfo;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.bean.ImagesEntity;
import com.renrora.incubator.bean.VillageDetailInfo;
import com.renrora.incubator.house_details.ImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图片adapter
 *
 */
public class ImageAdapter extends BaseAdapter {

    private List<ImagesEntity> imagesEntityListHouse;
    private List<VillageDetailInfo.ImagesEntity> imagesEntityListVillage;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Overwritten on each getView call, so these fields hold only the views of the item currently
     * being bound.
     */
    private ImageView imageView;
    private TextView textView;
    private String tag;


    /**
     * Filled once in the constructor and handed whole to ImageDetailActivity on any tap.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();

    public ImageAdapter(Context context, List<ImagesEntity> imagesEntities) {
        mContext = context;
        this.imagesEntityListHouse = imagesEntities;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tag = "HOUSE";
        imageUrls.clear();
        for (ImagesEntity entitry : imagesEntityListHouse) {
            imageUrls.add(entitry.getUrl());
        }

    }

    public ImageAdapter(Context context, List<VillageDetailInfo.ImagesEntity> imagesEntities, String tag) {
        mContext = context;
        this.imagesEntityListVillage = imagesEntities;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Set to VILLAGE so that getView takes the village branch; the value of the tag argument
        // is not read.
        this.tag = "VILLAGE";
        imageUrls.clear();
        for (VillageDetailInfo.ImagesEntity entitry : imagesEntityListVillage) {
            imageUrls.add(entitry.getUrl());
        }

    }

    @Override
    public int getCount() {
        // A practically unbounded count keeps the strip scrolling; the real index is reduced by
        // modulo in getView.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The position itself serves as the item, since the real entry is chosen only by the
        // modulo inside getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image_item, null);
        }
        imageView = (ImageView) convertView.findViewById(R.id.imgView);
        // Every image gets the full phone width and half that height, a 2:1 box; for example,
        // width 1080 gives 1080 by 540.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ZwyOSInfo.getPhoneWidth(), ZwyOSInfo.getPhoneWidth() / 2);
        imageView.setLayoutParams(lp);
        textView = (TextView) convertView.findViewById(R.id.txt_title);
        if ("HOUSE".equals(tag)) {
            // With a missing or empty list, every position shows the default image instead of
            // loading a URL.
            if (imagesEntityListHouse == null || imagesEntityListHouse.size() == 0) {
                ImageView default_imageView = (ImageView) convertView.findViewById(R.id.imgView);
                default_imageView.setImageResource(R.drawable.ic_default_adimage);
            } else {
                // Wraps the unbounded position; for example, position 7 over three images picks
                // index 1.
                ImagesEntity imagesEntity = imagesEntityListHouse.get(position % imagesEntityListHouse.size());
                ImageLoaderManager.getInstance().displayImage(imagesEntity.getUrl(), imageView, R.drawable.ic_default_adimage);
                String name = imagesEntity.getName();
                textView.setVisibility(View.VISIBLE);
                try {
                    // Used only as a numeric test: a non-numeric name throws and is shown as it
                    // stands. Codes 1 to 5 get fixed room labels, while other numbers such as 7 or
                    // 01 hide the label, because the comparisons below are on the raw string.
                    Integer.parseInt(name);
                    if ("1".equals(name)) {
                        textView.setText("主卧");
                    } else if ("2".equals(name)) {
                        textView.setText("次卧");
                    } else if ("3".equals(name)) {
                        textView.setText("卫生间");
                    } else if ("4".equals(name)) {
                        textView.setText("厨房");
                    } else if ("5".equals(name)) {
                        textView.setText("客厅");
                    } else {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    textView.setText(name);
                }
            }
        } else {
            if (imagesEntityListVillage == null || imagesEntityListVillage.size() == 0) {
                ImageView default_imageView = (ImageView) convertView.findViewById(R.id.imgView);
                default_imageView.setImageResource(R.drawable.ic_default_adimage);
            } else {
                VillageDetailInfo.ImagesEntity imagesEntity = imagesEntityListVillage.get(position % imagesEntityListVillage.size());
                ImageLoaderManager.getInstance().displayImage(imagesEntity.getUrl(), imageView, R.drawable.ic_default_adimage);
            }
            // Village images never show a label.
            textView.setVisibility(View.GONE);
        }

        // A new listener is attached each time the view is bound; it ignores the position and
        // always passes the whole URL list.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imageUrls", imageUrls);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Runs after the content is bound, letting the AutoLayout helper scale the item's sizes
        // for the screen.
        AutoUtils.autoSize(convertView);
        return convertView;
    }

}
