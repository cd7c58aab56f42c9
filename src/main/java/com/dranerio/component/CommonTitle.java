/*
 * Binds to a title bar already inflated in a layout, looking up its title text, left and right
 * icons, right-side text and loading bar by id, and sets them up from constructor arguments. The
 * Activity constructors search the Activity's content for the bar, while the View constructor
 * works on a bar the caller passes in. Views that the chosen constructor never looks up stay null,
 * so later setters only work on views that constructor found. Every setter returns the same
 * instance so calls can be chained after construction.
 */
package com.dranerio.component;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

public class CommonTitle {
    private TextView tv_title;
    private ImageView img_title_right;
    private ImageView img_title_left;
    private RelativeLayout titleLayout;
    private TextView tv_title_right;
    private ProgressBar pro_title_loading;

    //默认返回图标，点击关闭页面
    public CommonTitle(Activity context, String title) {
        View titleView = context.findViewById(R.id.rl_title);
        tv_title = titleView.findViewById(R.id.tv_title);
        img_title_left = titleView.findViewById(R.id.img_title_left);
        // findViewById on a View also checks the view itself, so this resolves to titleView.
        titleLayout = titleView.findViewById(R.id.rl_title);
        img_title_right = titleView.findViewById(R.id.img_title_right);
        tv_title_right = titleView.findViewById(R.id.tv_title_right);

        // The back icon is shown and set here whatever the layout's default visibility is, so the
        // finish listener below has a visible target.
        img_title_left.setVisibility(View.VISIBLE);
        img_title_left.setImageResource(R.drawable.ic_back);

        if (title != null) {
            tv_title.setText(title);
        }

        img_title_left.setOnClickListener(v -> context.finish());
    }

    //右侧为String时显示文字，否则显示图标；onFinish为true时左侧点击关闭页面
    public CommonTitle(Activity context, int leftSrc, String title, Object rightSrcId, boolean onFinish) {
        View titleView = context.findViewById(R.id.rl_title);
        tv_title = titleView.findViewById(R.id.tv_title);
        tv_title_right = titleView.findViewById(R.id.tv_title_right);
        img_title_left = titleView.findViewById(R.id.img_title_left);
        img_title_right = titleView.findViewById(R.id.img_title_right);
        // Only this constructor looks up the loading bar, so showLoading and hideLoading rely on
        // an instance built through it.
        pro_title_loading = titleView.findViewById(R.id.pro_title_loading);
        titleLayout = titleView.findViewById(R.id.rl_title);

        // A leftSrc of 0 leaves the left icon as the layout defines it, neither shown nor changed.
        if (leftSrc != 0) {
            img_title_left.setVisibility(View.VISIBLE);
            img_title_left.setImageResource(leftSrc);
        }

        if (rightSrcId != null) {
            // Any value that is not a String is cast to Integer, so it has to be a boxed drawable
            // resource id; for example "Save" shows the right text, while an Integer id shows the
            // right icon.
            if (rightSrcId instanceof String) {
                tv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setText((String) rightSrcId);
            } else {
                img_title_right.setVisibility(View.VISIBLE);
                img_title_right.setImageResource((Integer) rightSrcId);
            }
        }

        if (title != null) {
            tv_title.setText(title);
        }
        // The finish listener is only attached when the left icon ends up visible, either from
        // leftSrc or from the layout's own default.
        if (onFinish)
            if (img_title_left.getVisibility() == View.VISIBLE) {
                img_title_left.setOnClickListener(v1 -> context.finish());
            }
    }

    //直接传入标题栏View
    public CommonTitle(View titleView, int leftSrc, String title, int rightSrcId) {
        // The right-side text and the loading bar are not looked up here, so they stay null for
        // instances built this way.
        tv_title = titleView.findViewById(R.id.tv_title);
        img_title_left = titleView.findViewById(R.id.img_title_left);
        img_title_right = titleView.findViewById(R.id.img_title_right);
        titleLayout = titleView.findViewById(R.id.rl_title);

        if (leftSrc != 0) {
            img_title_left.setVisibility(View.VISIBLE);
            img_title_left.setImageResource(leftSrc);
        }

        if (rightSrcId != 0) {
            img_title_right.setVisibility(View.VISIBLE);
            img_title_right.setImageResource(rightSrcId);
        }

        if (title != null) {
            tv_title.setText(title);
        }
    }


    //左侧按钮点击事件
    public CommonTitle setLeftClick(View.OnClickListener onClickListener) {
        // A listener given while the left icon is hidden is dropped rather than stored, so the
        // icon has to be visible before this is called.
        if (img_title_left.getVisibility() == View.VISIBLE) {
            img_title_left.setOnClickListener(onClickListener);
        }

        return this;
    }

    //右侧点击事件
    public CommonTitle setRightClick(View.OnClickListener onClickListener) {
        if (img_title_right.getVisibility() == View.VISIBLE) {
            img_title_right.setOnClickListener(onClickListener);
        }
        // The null check covers instances from the View constructor, which never finds the
        // right-side text.
        if (tv_title_right != null && tv_title_right.getVisibility() == View.VISIBLE) {
            tv_title_right.setOnClickListener(onClickListener);
        }

        return this;
    }

    //右侧图标。
    public CommonTitle setRightImage(@DrawableRes final int id) {
        img_title_right.setVisibility(View.VISIBLE);
        img_title_right.setImageResource(id);

        return this;
    }

    //title点击事件
    public CommonTitle setTitleClick(View.OnClickListener onClickListener) {
        titleLayout.setOnClickListener(onClickListener);

        return this;
    }

    //修改标题
    public CommonTitle setTitleText(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }

        return this;
    }

    //setTitle背景
    public CommonTitle setBackground(@DrawableRes int res) {
        titleLayout.setBackgroundResource(res);

        return this;
    }

    //title右侧图标
    public CommonTitle setTitleIcon(Activity context, int resId) {
        Drawable img_off;
        // A resource of 0 clears every compound drawable on the title, removing any icon set
        // earlier.
        if (resId == 0) {
            tv_title.setCompoundDrawables(null, null, null, null);
        } else {
            img_off = context.getResources().getDrawable(resId);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first; with the default empty bounds nothing would be drawn.
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            tv_title.setCompoundDrawables(null, null, img_off, null);
        }
        return this;
    }

    //获取右侧文字
    public String getRightText() {
        return tv_title_right.getText().toString();
    }

    //右侧文字大小
    public CommonTitle setRightTitleTextSize(int textSize) {
        tv_title_right.setTextSize(textSize);

        return this;
    }

    //右侧文字背景
    public CommonTitle setRightTitleTextBackground(@DrawableRes int bac) {
        tv_title_right.setBackgroundResource(bac);

        return this;
    }

    //右侧文字
    public CommonTitle setRightText(String content) {
        if (tv_title_right != null) {
            tv_title_right.setText(content);
        }

        return this;
    }

    public CommonTitle showLoading() {
        pro_title_loading.setVisibility(View.VISIBLE);
        // The loading bar takes the place of the right-side text, and hideLoading makes that text
        // visible again even if it was hidden before showLoading.
        tv_title_right.setVisibility(View.GONE);
        return this;
    }

    public CommonTitle hideLoading() {
        pro_title_loading.setVisibility(View.GONE);
        tv_title_right.setVisibility(View.VISIBLE);
        return this;
    }

    public String getTitleText() {
        return tv_title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return tv_title;
    }
}
