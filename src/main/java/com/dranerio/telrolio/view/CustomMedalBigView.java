/*
 * Shows one medal as a large tile inflated from custom_task_medal_big: its image, classify name
 * and the time it was gained. initMedalInfo fills the views from a MedalBean after construction. A
 * medal with classify 1 that is not in customer model is drawn with its gray image and a fixed Not
 * Gained label.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.util.TimeUtil;

public class CustomMedalBigView extends LinearLayout {

    private Context context;
    private AppCompatTextView tv_medal_name;
    private ImageView img_medal;
    private TextView tv_medal_time;

    public CustomMedalBigView(Context context) {
        super(context);
        initView(context);
    }

    public CustomMedalBigView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomMedalBigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomMedalBigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_task_medal_big, this);
        tv_medal_name = v.findViewById(R.id.tv_medal_name);
        img_medal = v.findViewById(R.id.img_medal);
        tv_medal_time = v.findViewById(R.id.tv_medal_time);
    }

    public void initMedalInfo(MedalBean bean) {
        // The same classify-1, non-customer-model test chooses both the gray image here and the
        // Not Gained text below, so the two always agree.
        String image = bean.getClassify() == 1 && !bean.isCustomerModel() ? bean.getGrayImg() : bean.getImage();
        MyGlide.showImage(context, image, img_medal);
        tv_medal_name.setText(bean.getClassifyName());
        // INVISIBLE rather than GONE keeps the label's space in the layout when the create date is
        // 0.
        tv_medal_time.setVisibility(bean.getCreateDate() != 0 ? VISIBLE : INVISIBLE);
        tv_medal_time.setText(bean.getClassify() == 1 && !bean.isCustomerModel() ? "Not Gained" : TimeUtil.getGainTime(bean.getCreateDate()));
    }
}
