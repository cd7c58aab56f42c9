/*
 * Shows one day of a sign-in reward row inflated from custom_sign_in: a day label, credits and
 * experience earned, and an optional gift icon. Both constructors go through initView, which reads
 * the XML attributes and fills the texts. initInfo can later overwrite the credit and experience
 * texts from a PointRuleBean. showSignStatus switches between a green checked look and a dimmed
 * gray one.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lantavio.utils.context;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.PointRuleBean;

import java.util.Locale;

public class CustomSignView extends FrameLayout {

    private ConstraintLayout fl_content;
    private TextView tv_day, tv_point, tv_exp;
    private ImageView img_gift, img_point, img_exp;

    // 属性
    private String dayTime;
    /**
     * Raw attribute strings used once in initView to build the labels; getString returns null for
     * an attribute missing from the XML.
     */
    private String pointText;
    private String expText;
    private boolean showImage;

    public CustomSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSignView);
        dayTime = typedArray.getString(R.styleable.CustomSignView_signDayTime);
        pointText = typedArray.getString(R.styleable.CustomSignView_signPointText);
        expText = typedArray.getString(R.styleable.CustomSignView_signExpText);
        // The gift icon stays hidden unless signShowImage is set to true.
        showImage = typedArray.getBoolean(R.styleable.CustomSignView_signShowImage, false);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_sign_in, this);
        fl_content = v.findViewById(R.id.fl_content);
        tv_day = v.findViewById(R.id.tv_day);
        tv_point = v.findViewById(R.id.tv_point);
        tv_exp = v.findViewById(R.id.tv_exp);
        img_gift = v.findViewById(R.id.img_gift);
        img_point = v.findViewById(R.id.img_point);
        img_exp = v.findViewById(R.id.img_exp);

        // Locale.ENGLISH keeps the number and text formatting independent of the device locale.
        tv_day.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_day), dayTime));
        // Only the string 1 picks the singular credit text; any other value, including null, uses
        // the plural one.
        if ("1".equals(pointText)) {
            tv_point.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_signCredit), pointText));
        } else {
            tv_point.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_signCredits), pointText));
        }
        tv_exp.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_exp), expText));
        img_gift.setVisibility(showImage ? VISIBLE : GONE);
    }

    public void initInfo(PointRuleBean pointRule) {
        // context here resolves to the imported com.lantavio.utils.context, because this class holds
        // no Context field.
        tv_exp.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_exp), pointRule.getEmpirical()));
        // Makes the same singular or plural choice as initView, but tests the integer value here.
        if (pointRule.getIntegration() == 1) {
            tv_point.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_signCredit), pointRule.getIntegration()));
        } else {
            tv_point.setText(String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_signCredits), pointRule.getIntegration()));
        }
    }

    /**
     * Checked days get the green background, white text and fully opaque icons; unchecked days get
     * the gray background, rgb_99 text and icons at half alpha. img_gift is not touched in either
     * case.
     */
    public void showSignStatus(boolean isCheck) {
        if (isCheck) {
            fl_content.setBackground(getResources().getDrawable(R.drawable.custom_sign_in_bg_green));
            tv_day.setTextColor(getResources().getColor(R.color.white));
            tv_point.setTextColor(getResources().getColor(R.color.white));
            tv_exp.setTextColor(getResources().getColor(R.color.white));
            img_exp.setAlpha(1.0f);
            img_point.setAlpha(1.0f);
        } else {
            fl_content.setBackground(getResources().getDrawable(R.drawable.custom_sign_in_bg_gray));
            tv_day.setTextColor(getResources().getColor(R.color.rgb_99));
            tv_point.setTextColor(getResources().getColor(R.color.rgb_99));
            tv_exp.setTextColor(getResources().getColor(R.color.rgb_99));
            img_exp.setAlpha(0.5f);
            img_point.setAlpha(0.5f);
        }
    }
}
