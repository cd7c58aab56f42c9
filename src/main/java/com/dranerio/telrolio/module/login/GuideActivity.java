/*
 * Shows a five-page image guide in a ViewPager, with a row of dot indicators that track the
 * selected page. Pages and dots are built together from one drawable array, so they share indexes.
 * Leaving is possible only by the skip label or by tapping the last page; both start MainActivity
 * and finish this screen. Back presses are ignored.
 */
package com.dranerio.telrolio.module.login;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.GuideAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private MyTextView tv_guide_skip;
    private LinearLayout ll_guide_indicator;
    private ViewPager vp_guide;
    private List<ImageView> imgList = new ArrayList<>();
    private List<ImageView> indicatorList = new ArrayList<>();
    /**
     * The length of this array sets the number of pages and the number of dots.
     */
    private int imgArray[] = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
            R.drawable.guide_4,
            R.drawable.guide_5};

    @Override
    protected void setStatusBar(boolean init) {
        super.setStatusBar(false);
        // Adds the translucent status flag on top of the base status-bar setup, so the guide
        // images can reach behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_guide_skip = findViewById(R.id.tv_guide_skip);
        ll_guide_indicator = findViewById(R.id.ll_guide_indicator);
        vp_guide = findViewById(R.id.vp_guide);

        initImageAndIndicator();
        // initImageAndIndicator must run first, because the adapter is given imgList as filled by
        // that call.
        vp_guide.setAdapter(new GuideAdapter(imgList));
        vp_guide.setCurrentItem(0);
    }

    @Override
    protected void initClick() {
        tv_guide_skip.setOnClickListener(v -> {
            startActivityFinish(MainActivity.class);
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeIndicator(position);
            }
        });
    }

    private void initImageAndIndicator() {
        // Builds each page and its dot in the same pass, so page i and dot i always match.
        for (int i = 0; i < imgArray.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageResource(imgArray[i]);
            imgList.add(img);

            ImageView indicator = new ImageView(this);
            // Only the first dot starts selected, which matches setCurrentItem(0).
            indicator.setImageResource(i == 0 ? R.drawable.guide_dot_s : R.drawable.guide_dot);
            // The sizes are in pixels: 20x20 dots with a 24 px gap on the left of each dot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 24;
            indicator.setLayoutParams(params);
            indicatorList.add(indicator);
            ll_guide_indicator.addView(indicator);
        }
        // Tapping the last page acts the same as skip.
        imgList.get(imgList.size() - 1).setOnClickListener(v -> {
            startActivityFinish(MainActivity.class);
        });
    }

    /**
     * 页面滑动时更新指示器选中状态
     *
     * @param position 位置
     */
    private void changeIndicator(int position) {
        // Position 2, for example, gives dot index 2 the selected image and every other dot the
        // plain one.
        for (int i = 0; i < imgArray.length; i++) {
            indicatorList.get(i).setImageResource(i == position ? R.drawable.guide_dot_s : R.drawable.guide_dot);
        }
    }

    /**
     * Left empty on purpose, so back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
