/*
 * Shows a four-page introduction the first time the app runs and otherwise goes straight to the
 * splash screen. A stored flag decides which path runs. When the guide is set up, four inflated
 * pages are kept in viewsCache and served to a ViewPager by MainPageAdapter.
 * MainOnPageChangeListener keeps a row of indicator dots in step with the pages. The last page
 * leaves for the splash screen through a start button or a leftward drag, and back leads to the
 * main screen or the splash screen depending on login state.
 */
package com.renrora.incubator.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.App;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class GuideActivity extends BaseActivity {
    ViewPager mViewPager;

    List<View> viewsCache = new ArrayList<>();
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    private LinearLayout guideCircle;
    private Button btnStartApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The flag defaults to true, so a fresh install shows the guide. It is written false
        // before the pages are built, so the guide shows only once even if this launch is left
        // part way.
        if (PrefUtils.getBoolean(App.getContext(),"first", true)) {
            PrefUtils.putBoolean(App.getContext(),"first", false);
            initView();
        } else {
            startActivity(createIntent(SplashActivity.class));
            finish();
        }
    }

    public void initView() {

        View view1 = getLayoutInflater().inflate(R.layout.flow_item_view1, null);
        View view2 = getLayoutInflater().inflate(R.layout.flow_item_view2, null);
        View view3 = getLayoutInflater().inflate(R.layout.flow_item_view3, null);
        View view4 = getLayoutInflater().inflate(R.layout.flow_item_view4, null);

        viewsCache.add(view1);
        viewsCache.add(view2);
        viewsCache.add(view3);
        viewsCache.add(view4);

        guideCircle = (LinearLayout) findViewById(R.id.ll_guide_circle);
        // The dot row must hold at least four children, one per page, because the dot at the
        // selected page index is fetched directly.
        guideCircle.getChildAt(0).setSelected(true);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // guideCircle has to be assigned above, because the listener's constructor already marks
        // dot 0 as selected.
        mViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mViewPager.setAdapter(new MainPageAdapter());

        // On the last page, a move event opens the splash screen once the down x exceeds the
        // current x by more than 30 pixels.
        view4.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float ux;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: a down at x 400 followed by a move at 360 gives 40, which exceeds 30,
                // so the splash screen opens. A move to the right never triggers it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ux = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && (x - event.getX() > 30)) {
                    Intent intent = new Intent();
                    if (UserManager.getInstance().isLogin()) {
                        intent.setClass(GuideActivity.this, SplashActivity.class);
                    } else {
                        intent.setClass(GuideActivity.this, SplashActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
                // Returning true for every event, including the down, keeps the following move
                // events coming to this listener.
                return true;
            }
        });
        imageView1 = (ImageView) view1.findViewById(R.id.imageView1);
        imageView2 = (ImageView) view2.findViewById(R.id.imageView2);
        imageView3 = (ImageView) view3.findViewById(R.id.imageView3);
        imageView4 = (ImageView) view4.findViewById(R.id.imageView4);
        btnStartApp = (Button) view4.findViewById(R.id.btn_start_app);
        btnStartApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(createIntent(SplashActivity.class));
                finish();
            }
        });
        String url1 = "drawable://" + R.drawable.splash_1;
        String url2 = "drawable://" + R.drawable.splash_2;
        String url3 = "drawable://" + R.drawable.splash_3;
        String url4 = "drawable://" + R.drawable.splash_4;
        ImageLoaderManager.getInstance().displayImage(url1,imageView1);
        ImageLoaderManager.getInstance().displayImage(url2,imageView2);
        ImageLoaderManager.getInstance().displayImage(url3,imageView3);
        ImageLoaderManager.getInstance().displayImage(url4,imageView4);
    }

    class MainPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewsCache.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are identified by the cached view itself, which instantiateItem returns as the
            // key.
            return arg0 == (arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are only added to and removed from the container, never recreated, so each
            // page keeps its state for the activity's lifetime.
            container.removeView(viewsCache.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewsCache.get(position));
            return viewsCache.get(position);
        }
    }

    class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        int pos_rec = 0;

        public MainOnPageChangeListener() {
            this.onPageSelected(pos_rec);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears every dot first, so exactly one dot, the one at the new page index, ends up
            // selected.
            setOtherCircleFalse();
            guideCircle.getChildAt(position).setSelected(true);
        }

        private void setOtherCircleFalse() {
            for (int i = 0; i < guideCircle.getChildCount(); i++) {
                guideCircle.getChildAt(i).setSelected(false);
            }
        }
    }

    public void onBackPressed() {
        // super finishes this activity as usual. The start below then sends a logged-in user to
        // the main screen and everyone else to the splash screen.
        super.onBackPressed();
        Intent intent = new Intent();
        if (UserManager.getInstance().isLogin()) {
            intent.setClass(GuideActivity.this, MainActivity.class);
        } else {
            intent.setClass(GuideActivity.this, SplashActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < viewsCache.size(); i++) {
            View v = viewsCache.get(i);
        }
        // Drops the pager reference and asks the runtime for a collection once the views are torn
        // down.
        mViewPager = null;
        System.gc();
    }
}
