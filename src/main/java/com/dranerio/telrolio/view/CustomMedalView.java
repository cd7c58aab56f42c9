/*
 * Shows a medal or level card inflated from custom_task_xun_zhang: image, name, current level,
 * next level and a progress bar. One initMedalInfo overload reads a MedalBean plus a running
 * total; the other reads the experience or liveness fields of a UserTaskBean. Both compute
 * progress as the whole-number percentage of the current level's span already covered. At the top
 * level both show a full bar and a blank next level.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.bean.UserTaskBean;

public class CustomMedalView extends RelativeLayout {

    /**
     * Compared against MedalBean.getType and against the type argument of the UserTaskBean
     * overload; any other value takes the non-experience branch.
     */
    public static final int TYPE_MEDAL_EXP = 2;
    public static final int TYPE_MEDAL_ACTIVE = 3;
    private Context context;
    private AppCompatTextView tv_medal_name;
    private TextView tv_medal_level, tv_medal_level_plus;
    private ImageView img_medal;
    private ProgressBar progressBar;

    public CustomMedalView(Context context) {
        super(context);
        initView(context);
    }

    public CustomMedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomMedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomMedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with no parent and then calling addView wraps the layout in this
        // RelativeLayout. The inflated root then gets default layout params from addView instead
        // of its XML layout_ attributes.
        View v = inflater.inflate(R.layout.custom_task_xun_zhang, null);
        tv_medal_name = v.findViewById(R.id.tv_medal_name);
        tv_medal_level = v.findViewById(R.id.tv_medal_level);
        tv_medal_level_plus = v.findViewById(R.id.tv_medal_level_plus);
        img_medal = v.findViewById(R.id.img_medal);
        progressBar = v.findViewById(R.id.progress);
        addView(v);
    }

    public void initMedalInfo(MedalBean bean, int total) {
        if (bean.getType() == TYPE_MEDAL_EXP) {
            MyGlide.showImage(context, bean.getImage(), img_medal);
            tv_medal_name.setText(bean.getClassifyName());
            tv_medal_level.setText("LV" + bean.getClassify());
            // level 18 is the highest experience level
            if (bean.getClassify() == 18) {
                tv_medal_level_plus.setText("");
                progressBar.setProgress(100);
            } else {
                tv_medal_level_plus.setText("LV" + (bean.getClassify() + 1));
                // Integer percentage of the level span: min 100, max 300 and total 200 give (200 -
                // 100) * 100 / 200 = 50, with any fraction truncated.
                progressBar.setProgress((total - bean.getMedalMin()) * 100 / (bean.getMedalMax() - bean.getMedalMin()));
            }
        } else {
            MyGlide.showImage(context, bean.getImage(), img_medal);
            tv_medal_name.setText(bean.getClassifyName());
            tv_medal_level.setText("LV" + bean.getClassify());
            // Classify 1 outside customer model counts as not yet earned: it shows LV0 to LV1, the
            // gray image and progress toward the first threshold.
            if (bean.getClassify() == 1 && !bean.isCustomerModel()) {
                tv_medal_level.setText("LV0");
                tv_medal_level_plus.setText("LV1");
                MyGlide.showImage(context, bean.getGrayImg(), img_medal);
                // Measures from zero up to medalMin: total 3 and medalMin 10 give 30.
                progressBar.setProgress(total * 100 / bean.getMedalMin());
            } else {
                // A medalMax of 0 marks the top level: no next level and a full bar.
                if (bean.getMedalMax() == 0) {
                    tv_medal_level_plus.setText("");
                    progressBar.setProgress(100);
                } else {
                    tv_medal_level_plus.setText("LV" + (bean.getClassify() + 1));
                    progressBar.setProgress((total - bean.getMedalMin()) * 100 / (bean.getMedalMax() - bean.getMedalMin()));
                }
            }
        }
    }

    public void initMedalInfo(UserTaskBean bean, int type) {
        if (type == TYPE_MEDAL_EXP) {
            MyGlide.showImage(context, bean.getExpImg(), img_medal);
            tv_medal_name.setText(bean.getExpClassifyName());
            tv_medal_level.setText("LV" + bean.getExpLevel());
            // A current-level maximum of 0 marks the top experience level, the same rule as
            // medalMax above.
            if (bean.getCurrentExpLevelMax() == 0) {
                tv_medal_level_plus.setText("");
                progressBar.setProgress(100);
            } else {
                tv_medal_level_plus.setText("LV" + (bean.getExpLevel() + 1));
                progressBar.setProgress((bean.getEmpirical() - bean.getCurrentExpLevelMin()) * 100 / (bean.getCurrentExpLevelMax() - bean.getCurrentExpLevelMin()));
            }
        } else {
            MyGlide.showImage(context, bean.getLivenessImg(), img_medal);
            tv_medal_name.setText(bean.getLivenessClassifyName());
            tv_medal_level.setText("LV" + bean.getLivenessLevel());
            if (bean.getCurrentLivenessLevelMax() == 0) {
                tv_medal_level_plus.setText("");
                progressBar.setProgress(100);
            } else {
                tv_medal_level_plus.setText("LV" + (bean.getLivenessLevel() + 1));
                progressBar.setProgress((bean.getLiveness() - bean.getCurrentLivenessLevelMin()) * 100 / (bean.getCurrentLivenessLevelMax() - bean.getCurrentLivenessLevelMin()));
            }
        }
    }
}
