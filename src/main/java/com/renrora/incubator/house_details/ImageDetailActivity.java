/*
 * Shows a list of image urls full screen, one per ViewPager page, with a counter and, for house
 * images, a room caption. onCreate reads the extras, makes imageUrls non-null, limits the start
 * position to a valid page and sets ImagePagerAdapter, which builds one ImageView per page from
 * imageUrls. showInfo runs once for the start page and then from the page-change listener on each
 * selection, so the counter and caption follow the visible page. The adapter and showInfo both
 * read the same imageUrls list.
 */
package com.renrora.incubator.house_details;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.img.ImageLoaderManager;

import java.util.ArrayList;

/**
 * Full-screen images, swiped on a ViewPager. Extras: "imageUrls" (the images), "textUrls" (an
 * optional name per house image, room codes "1".."5" shown as room names), "position" (the image to
 * open on) and "type" (0 house, 1 village). A tap on an image closes the screen.
 */
public class ImageDetailActivity extends BaseActivity {

    ViewPager viewPager;
    TextView txtNumber;
    TextView txtTitle;

    ArrayList<String> imageUrls;
    ArrayList<String> textUrls;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_detail_viwe);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        txtNumber = (TextView) findViewById(R.id.shownumber);
        txtTitle = (TextView) findViewById(R.id.txt_title);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrls = extras.getStringArrayList("imageUrls");
            textUrls = extras.getStringArrayList("textUrls");
            type = extras.getInt("type", 0);
        }
        // A missing list becomes empty, so getCount, showInfo and the adapter never see null; the
        // pager then has no pages and the counter reads 0/0.
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        // An out-of-range start falls back to the first page: e.g. position 7 with 3 images
        // becomes 0, and with no images any position becomes 0.
        int position = extras == null ? 0 : extras.getInt("position", 0);
        if (position < 0 || position >= imageUrls.size()) {
            position = 0;
        }

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // false jumps without the scroll animation. The direct showInfo call covers the start
        // page, because for position 0 the page does not change and onPageSelected has no reason
        // to fire.
        viewPager.setCurrentItem(position, false);
        showInfo(position);
    }

    /** "n/total" and the image's name for the shown image. */
    void showInfo(int position) {
        if (imageUrls.isEmpty()) {
            txtNumber.setText("0/0");
        } else {
            // The counter is 1-based: page index 2 of 5 images reads "3/5".
            txtNumber.setText((position + 1) + "/" + imageUrls.size());
        }
        // Captions apply only to house images (type 0) and only where textUrls has an entry at
        // this index; a shorter or absent textUrls leaves the caption empty.
        String name = type == 0 && textUrls != null && position < textUrls.size() ? roomName(textUrls.get(position)) : "";
        txtTitle.setText(name);
        // An empty caption hides the title view instead of leaving a blank bar.
        txtTitle.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps a room code to its room name: e.g. "2" gives 次卧, "9" gives an empty text because it is
     * digits only, and free text such as 阳台 is returned unchanged.
     */
    static String roomName(String name) {
        if (name == null) {
            return "";
        }
        if ("1".equals(name)) return "主卧";
        if ("2".equals(name)) return "次卧";
        if ("3".equals(name)) return "卫生间";
        if ("4".equals(name)) return "厨房";
        if ("5".equals(name)) return "客厅";
        // Other codes have no name; other texts are shown as they are.
        return TextUtils.isDigitsOnly(name) ? "" : name;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh ImageView, and destroyItem removes it, so views are not
            // reused between pages.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on a picture closes the whole screen.
                    finish();
                }
            });
            ImageLoaderManager.getInstance().displayImage(imageUrls.get(position), imageView, R.drawable.ic_default_adimage);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view made by instantiateItem, which is also the key object that
            // isViewFromObject compares against.
            container.removeView((View) object);
        }
    }
}
