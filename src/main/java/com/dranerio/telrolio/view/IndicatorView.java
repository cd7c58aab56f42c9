/*
 * A RadioGroup used as a row of page dots: setIndicatorSize builds one non-clickable RadioButton
 * per page, drawn with the drawable from setIndicatorResId, and setCheckedInPosition marks the
 * current one.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class IndicatorView extends RadioGroup {

    /**
     * Horizontal padding in pixels for each dot; like indicatorResId, it only affects buttons made
     * by later setIndicatorSize calls, so set both first.
     */
    private int padding = 10;
    private int indicatorResId = 0;
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setPadding(int padding){
        this.padding = padding;
    }

    public void setIndicatorResId(int selectorId){
        indicatorResId = selectorId;
    }

    /**
     * 设置引导点数量
     */
    public void setIndicatorSize(int count){
        // A count of 0 or 1 hides the group and adds no buttons; a count of 3 adds three dots and
        // checks the first.
        if (count <= 1){
            setVisibility(GONE); //<=1 隐藏指示图
        }else {
            setVisibility(VISIBLE);
            setOrientation(HORIZONTAL); //给ll设置一个HORIZONTAL方向
            for (int i =0 ; i < count; i++){
                RadioButton radio = new RadioButton(getContext());
                //设置padding
                radio.setPadding(padding, 0, padding,0);
                radio.setClickable(false);
                radio.setButtonDrawable(0);
                radio.setCompoundDrawablesWithIntrinsicBounds(0, indicatorResId, 0, 0);
                addView(radio);
            }
            setGravity(Gravity.CENTER);//设置当前为居中
            setCheckedInPosition(0);//设置当前的选中项为第0项
        }
    }
    /**
     * 设置当前位置
     */
    public void setCheckedInPosition(int i){
        // Positions at or past the child count are ignored; RadioGroup keeps one button checked,
        // so checking a new one unchecks the old.
        if (getChildCount() > i){
            RadioButton button = (RadioButton) getChildAt(i);
            button.setChecked(true);//选中当前位置
        }
    }
}
