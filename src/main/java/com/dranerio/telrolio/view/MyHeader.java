/*
 * Pull-down refresh header for SmartRefreshLayout that shows only a grey indeterminate spinner
 * centred in its row. initView resolves the vertical padding once into mPaddingTop and
 * mPaddingBottom, and onMeasure puts them back whenever the height is not exact. At runtime the
 * spinner starts hidden. onStartAnimator and every onStateChanged call show it; onFinish hides it
 * and asks the layout to wait 50 ms.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dranerio.telrolio.R;

import java.util.List;

@SuppressWarnings(value = {"unused"})
public class MyHeader extends RelativeLayout implements RefreshHeader {
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;
    // Raw 20 px defaults; initView overwrites both with the resolved paddings.
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    protected ProgressBar mProgressView;
    protected RefreshKernel mRefreshKernel;
    protected boolean mEnableLastTime = true;

    public MyHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public MyHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        DensityUtil density = new DensityUtil();

        // 22dp square centred in the row, for example 44 px on a 2.0-density screen.
        LayoutParams lpProgress = new LayoutParams(density.dip2px(22), density.dip2px(22));
        lpProgress.addRule(CENTER_IN_PARENT);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        this.mProgressView = new ProgressBar(context);
        this.mProgressView.setIndeterminateTintList(ColorStateList.valueOf(0xff999999));
        this.addView(this.mProgressView, lpProgress);

        // Shown in the layout editor preview; hidden on a device until the refresh animation
        // starts.
        if (isInEditMode()) {
        } else {
            this.mProgressView.setVisibility(GONE);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // The spinner holds this same params object, so these edits take effect at its next
        // layout. Index 4 sets the right margin, 20dp by default; index 7, read after 6, wins for
        // the size when present.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, density.dip2px( 20));
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        // Index 9 sets mFinishDuration and index 8 sets mEnableLastTime. Index 1 is an ordinal
        // into SpinnerStyle.values(), and an out-of-range value throws.
        this.mFinishDuration = ta.getInt(9, this.mFinishDuration);
        this.mEnableLastTime = ta.getBoolean(8, this.mEnableLastTime);
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, this.mSpinnerStyle.ordinal())];
        ta.recycle();

        // Uses 20dp for whichever vertical padding is zero and keeps any nonzero one. The
        // assignments inside the setPadding arguments store the result in the fields. At density
        // 2.0, with XML paddingBottom 10 px and no top, top becomes 40 px and bottom stays 10 px.
        if (this.getPaddingTop() == 0) {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(this.getPaddingLeft(), this.mPaddingTop = density.dip2px(20), this.getPaddingRight(), this.mPaddingBottom = density.dip2px( 20));
            } else {
                this.setPadding(this.getPaddingLeft(), this.mPaddingTop = density.dip2px(20), this.getPaddingRight(), this.mPaddingBottom = this.getPaddingBottom());
            }
        } else {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(this.getPaddingLeft(), this.mPaddingTop = this.getPaddingTop(), this.getPaddingRight(), this.mPaddingBottom = density.dip2px( 20));
            } else {
                // Both paddings are already set, so only the fields are recorded and the view is
                // left unchanged.
                this.mPaddingTop = this.getPaddingTop();
                this.mPaddingBottom = this.getPaddingBottom();
            }
        }

        try {
           if (context instanceof FragmentActivity) {
               FragmentActivity fragmentActivity = (FragmentActivity) context;
               FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
               if (fragmentManager != null) {
                   List<Fragment> fragments = fragmentManager.getFragments();
                   if (fragments != null && fragments.size() > 0) {
                       return;
                   }
               }
           }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // An exact height clears vertical padding. Otherwise the resolved paddings are restored, since
    // an earlier exact pass may have zeroed them.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            this.setPadding(this.getPaddingLeft(), 0, this.getPaddingRight(), 0);
        } else {
            this.setPadding(this.getPaddingLeft(), this.mPaddingTop, this.getPaddingRight(), this.mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.mSpinnerStyle;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {

    }

    // Stores the kernel and asks it to draw the header background with mBackgroundColor.
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        this.mRefreshKernel = kernel;
        this.mRefreshKernel.requestDrawBackgroundForHeader(this.mBackgroundColor);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        this.mProgressView.setVisibility(View.VISIBLE);
    }

    // Hides the spinner and returns 50, the milliseconds before the header closes, whether or not
    // the refresh succeeded.
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        this.mProgressView.setVisibility(GONE);
        return 50;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    // Shows the spinner for every new state, so a state change after onFinish makes it visible
    // again.
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        this.mProgressView.setVisibility(View.VISIBLE);
    }
}
