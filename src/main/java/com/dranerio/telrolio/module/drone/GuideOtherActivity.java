/*
 * Shows a swipeable onboarding guide of full-screen images, picking the image set from the int
 * "selectFlag" in the "bundle" extra, with a row of dots that follows the current page. initView
 * builds imgList and indicatorList in one loop, so they share imgArray's indexes. initClick uses
 * views that initView looks up, so it needs initView to have run first. The guide is left only
 * through nextActivity, from the skip text, Next on the last page or a tap on the last image.
 * nextActivity saves a per-flag boolean preference, starts the next screen and finishes this one.
 */
package com.dranerio.telrolio.module.drone;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.GuideAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.module.drone.catchx.basic.CatchXActivity;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导
 */
public class GuideOtherActivity extends BaseActivity {


    private ViewPager vp_guide;
    private LinearLayout ll_guide_indicator;
    private TextView tv_guide_skip;
    private MyTextView tv_next;
    /**
     * One ImageView per entry of imgArray, in the same order; this list is what the pager adapter
     * shows.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * Dot views parallel to imgList; changeIndicator indexes both by page position.
     */
    private List<ImageView> indicatorList = new ArrayList<>();

    /**
     * Chooses the image set, the preference key and the next screen; values 0 to 3 each have their
     * own branch.
     */
    int selectFlag;

    private int[] imgArray = null;

    /**
     * Set by the first nextActivity call, so a second tap on skip, Next or the last image cannot
     * start the next screen twice.
     */
    private boolean isEnter = false;

    @Override
    protected void setStatusBar(boolean set) {
        // Passes false to the base class, then requests a translucent status bar on the window.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catchx_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getInt returns 0 when the nested bundle has no "selectFlag" key, which selects the first
        // branch below.
        Bundle args = getIntent().getExtras();
        Bundle b = args.getBundle("bundle");
        selectFlag = b.getInt("selectFlag");
        // Flags 0 to 2 get three pages and flag 3 gets two; this length sets the page count, the
        // dot count and every last-page test below.
        if (selectFlag == 0) {// Mobula
            imgArray = new int[]{R.drawable.coachmark_mobula_1, R.drawable.coachmark_mobula_2, R.drawable.coachmark_mobula_3};
        } else if (selectFlag == 1) {// CatchX
            imgArray = new int[]{R.drawable.coachmark_catchx_1, R.drawable.coachmark_catchx_2, R.drawable.coachmark_catchx_3};
        } else if (selectFlag == 2) {// CatchXPro
            imgArray = new int[]{R.drawable.coachmark_catchx_pro_1, R.drawable.coachmark_catchx_pro_2, R.drawable.coachmark_catchx_pro_3};
        } else if (selectFlag == 3) {// sonar
            imgArray = new int[]{R.drawable.coachmark_sonar_1, R.drawable.coachmark_sonar_2};
        }

        tv_guide_skip = findViewById(R.id.tv_guide_skip);
        tv_next = findViewById(R.id.tv_next);
        ll_guide_indicator = findViewById(R.id.ll_guide_indicator);
        vp_guide = findViewById(R.id.vp_guide);

        // 初始化图片和小圆点的资源
        initImageAndIndicator();
        // The adapter gets the views built just above, so initImageAndIndicator must run before
        // this line.
        vp_guide.setAdapter(new GuideAdapter(imgList));
        vp_guide.setCurrentItem(0);

        tv_guide_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextActivity();
            }
        });

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initClick() {
        tv_next.setOnClickListener(view -> {
            // Moves forward one page until index length - 1; with two pages, a tap on page 0 goes
            // to page 1 and a tap on page 1 leaves the guide.
            if (vp_guide.getCurrentItem() < imgArray.length - 1) {
                vp_guide.setCurrentItem(vp_guide.getCurrentItem() + 1);
            } else {
                nextActivity();
            }
        });

        // setCurrentItem with a new page also fires onPageSelected, so dots, label and skip
        // visibility update for both swipes and Next taps.
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int currentPosition) {
                changeIndicator(currentPosition);
            }
        });

    }

    /**
     * Empty override, so the back key does not close the guide and leaving always goes through
     * nextActivity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 初始化图片和小圆点的资源
     */
    private void initImageAndIndicator() {
        // 初始化小圆点和图片资源, 并把它们添加到list里
        for (int i = 0; i < imgArray.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);//用XY标记对角拉伸，图像会拉伸填充整个视图,纵横比可能不保存。这样避免了边框或空格。
            img.setImageResource(imgArray[i]);
            imgList.add(img);

            ImageView indicator = new ImageView(this);
            // 第一张图片的指示器设置为选中状态
            indicator.setImageResource(i == 0 ? R.drawable.guide_dot_s : R.drawable.guide_dot);
            // Each dot is 20 by 20 raw pixels with a 24 pixel left margin, not scaled by screen
            // density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 24;
            indicator.setLayoutParams(params);
            indicatorList.add(indicator);
            ll_guide_indicator.addView(indicator);
        }
        // 为最后一张图片设置监听器, 点击后进入下一个界面
        imgList.get(imgList.size() - 1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextActivity();
            }
        });
    }

    /**
     * 改变指示器的状态
     */
    private void changeIndicator(int currentPosition) {
        // 遍历所有指示图标, 设置当前位置的指示图标选中时的圆点, 其他的设置为未选中时默认的圆点
        for (int j = 0; j < imgArray.length; j++) {
            // Only the dot at currentPosition gets the selected drawable; with three pages and
            // position 1, that is the middle dot.
            indicatorList.get(j).setImageResource(j == currentPosition ? R.drawable.guide_dot_s
                    : R.drawable.guide_dot);
        }

        // On the last page the button reads Got it and skip is hidden, because Next then leaves
        // the guide anyway.
        tv_next.setText(currentPosition == imgArray.length - 1 ? "Got it" : "Next");

        tv_guide_skip.setVisibility(currentPosition == imgArray.length - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 进入某个界面后应该把这个标识设置为true,防止下次再进
     */
    private void setLocationFlag() {
        // Keys follow the same flag branches as initView; true is written when the guide is left,
        // not when it opens.
        if (selectFlag == 0) {
            SpUtil.getInstance().saveBoolean("guide_mobula", true);
        } else if (selectFlag == 1) {
            SpUtil.getInstance().saveBoolean("guide_catchx", true);
        } else if (selectFlag == 2) {
            SpUtil.getInstance().saveBoolean("guide_catchx_pro", true);
        } else if (selectFlag == 3) {
            SpUtil.getInstance().saveBoolean("guide_sonar", true);
        }
    }

    /**
     * 进入下一个界面
     */
    private void nextActivity() {
        if (isEnter) return;
        isEnter = true;
        Bundle bundle = new Bundle();
        bundle.putInt("selectFlag", selectFlag);
        // Flag 0 starts DroneActivity with no extras; any other flag passes selectFlag in a bundle
        // to CatchXActivity.
        if (selectFlag == 0) {// Mobula
            startNewActivity(DroneActivity.class);
        } else {
            startNewActivity(CatchXActivity.class, bundle);
        }
        // Runs after the start call and before finish, so the preference is written on every exit
        // path.
        setLocationFlag();
        finish();
    }

}
