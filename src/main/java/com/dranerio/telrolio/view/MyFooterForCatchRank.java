/*
 * Pull-up "load more" footer for a SmartRefreshLayout list: a grey 14sp label centred in the row,
 * with a small indeterminate spinner to its left. The refresh layout drives it through callbacks.
 * onInitialized hands over the kernel, onStateChanged swaps the label text, onStartAnimator shows
 * the spinner, and onFinish hides it and returns how long to hold the result. The mNoMoreData flag
 * is shared by all of them: after setNoMoreData(true) shows the all-loaded text, the state and
 * animation callbacks leave the view alone and onFinish returns 0.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dranerio.telrolio.R;

public class MyFooterForCatchRank extends RelativeLayout implements RefreshFooter {
    /**
     * Label texts are mutable statics shared by every instance. They are read each time a label is
     * set, so a change shows only at the next label update, not on text already on screen.
     */
    public static String REFRESH_FOOTER_PULLUP = "Loading...";
    public static String REFRESH_FOOTER_RELEASE = "Loading...";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_REFRESHING = "Loading...";
    public static String REFRESH_FOOTER_FINISH = "Loading Success";
    public static String REFRESH_FOOTER_FAILED = "Loading Failed";
    public static String REFRESH_FOOTER_ALLLOADED = "—— Please search for more ——";


    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    /**
     * Milliseconds returned by onFinish while more data remains; set from XML or through
     * setFinishDuration.
     */
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;
    /**
     * Raw pixel values, not dp, applied by onMeasure whenever the height is not fixed.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    /**
     * While true, the footer keeps REFRESH_FOOTER_ALLLOADED on screen and ignores state changes
     * and animation starts.
     */
    protected boolean mNoMoreData = false;
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    protected RefreshKernel mRefreshKernel;

    public MyFooterForCatchRank(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public MyFooterForCatchRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public MyFooterForCatchRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }

    /**
     * The label must be added with its id before the spinner, because the spinner's position is
     * given relative to that id.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil density = new DensityUtil();

        this.mTitleText = new TextView(context);
        // The spinner's LEFT_OF rule points at this id, so it must stay unique within the footer.
        this.mTitleText.setId(android.R.id.widget_frame);
        this.mTitleText.setTextColor(0xff999999);
        this.mTitleText.setTextSize(14.0f);
        this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        this.addView(this.mTitleText, lpTitle);

        // 20dp square, for example 40 px on a 2.0-density screen.
        LayoutParams lpLoading = new LayoutParams(density.dip2px(20), density.dip2px(20));
        lpLoading.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLoading.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        // The cast to ViewGroup.LayoutParams picks the copy constructor that takes only width and
        // height, so both rules are added again below.
        LayoutParams lpArrow = new LayoutParams((ViewGroup.LayoutParams) lpLoading);
        lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
        lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        this.mProgressView = new ProgressBar(context);
        this.mProgressView.setIndeterminateTintList(ColorStateList.valueOf(0xff999999));
        this.addView(this.mProgressView, lpArrow);

        // In the layout editor preview the spinner stays visible; at runtime it is hidden until
        // onStartAnimator.
        if (isInEditMode()) {
        } else {
            this.mProgressView.setVisibility(GONE);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // These params are changed after addView, but the spinner holds this same object, so the
        // new margin and sizes apply at its next layout. Index 4 gives the right margin, 20dp if
        // absent.
        lpArrow.rightMargin = ta.getDimensionPixelSize(4, density.dip2px( 20));
        lpLoading.rightMargin = lpArrow.rightMargin;
        lpLoading.width = ta.getLayoutDimension(3, lpLoading.width);
        lpLoading.height = ta.getLayoutDimension(3, lpLoading.height);
        lpArrow.width = ta.getLayoutDimension(6, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(6, lpArrow.height);
        // Index 7 is read after indices 3 and 6, so when present it overrides both sizes.
        lpLoading.width = ta.getLayoutDimension(7, lpLoading.width);
        lpLoading.height = ta.getLayoutDimension(7, lpLoading.height);
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        this.mFinishDuration = ta.getInt(8, mFinishDuration);
        // The attribute holds an enum ordinal. If it is absent, the Translate ordinal is kept; a
        // value outside the values() range throws.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];
        ta.recycle();
    }


    /**
     * The layout calls this when loading starts; once all data is loaded, the spinner stays
     * hidden.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!this.mNoMoreData) {
            this.mProgressView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When the parent fixes the height exactly, vertical padding is cleared. Otherwise 20 px is
     * added above and below, so 60 px of wrapped content gives a 100 px row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Acts only when the flag really changes, so repeated calls do not reset the label; the
     * spinner is hidden either way. Always returns true.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.mNoMoreData != noMoreData) {
            this.mNoMoreData = noMoreData;
            if (noMoreData) {
                this.mTitleText.setText(REFRESH_FOOTER_ALLLOADED);
            } else {
                this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
            }
            this.mProgressView.setVisibility(GONE);
        }
        return true;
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

    /**
     * Stores the kernel and asks it to paint the footer area with mBackgroundColor.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        this.mRefreshKernel = kernel;
        this.mRefreshKernel.requestDrawBackgroundForFooter(this.mBackgroundColor);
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
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Returns the delay in milliseconds before the layout closes the footer: mFinishDuration (500
     * by default) after a load, or 0 when there is no more data. Only a failed load changes the
     * label.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!this.mNoMoreData) {
            this.mProgressView.setVisibility(GONE);
            if (!success) {
                this.mTitleText.setText(REFRESH_FOOTER_FAILED);
            }
            return mFinishDuration;
        }
        return 0;
    }

    public MyFooterForCatchRank setFinishDuration(int delay) {
        this.mFinishDuration = delay;
        return this;
    }

    /**
     * Maps each new layout state to a label text; a failed-load label is cleared when the state
     * returns to None. Nothing runs while all data is loaded. Refreshing also hides the spinner,
     * and unlisted states keep the current text.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!this.mNoMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
                    return;
                case Loading:
                case LoadReleased:
                    this.mTitleText.setText(REFRESH_FOOTER_LOADING);
                    return;
                case ReleaseToLoad:
                    this.mTitleText.setText(REFRESH_FOOTER_RELEASE);
                    return;
                case Refreshing:
                    this.mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                    this.mProgressView.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }

}
