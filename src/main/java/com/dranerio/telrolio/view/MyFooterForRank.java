/*
 * Footer shown below a list in a SmartRefreshLayout while more items load: centred grey label text
 * with a small grey spinner just left of it. The layout calls onStateChanged to pick the label,
 * onStartAnimator to reveal the spinner and onFinish to hide it and report a hold time in
 * milliseconds. These callbacks all check the shared mNoMoreData flag, which setNoMoreData sets.
 * While it is true, the all-loaded text stays fixed and onFinish returns 0.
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

public class MyFooterForRank extends RelativeLayout implements RefreshFooter {
    /**
     * Public mutable statics shared across instances; each setText reads the current value, so
     * edits appear only on the next label change.
     */
    public static String REFRESH_FOOTER_PULLUP = "Loading...";
    public static String REFRESH_FOOTER_RELEASE = "Loading...";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_REFRESHING = "Loading...";
    public static String REFRESH_FOOTER_FINISH = "Loading Success";
    public static String REFRESH_FOOTER_FAILED = "Loading Failed";
    public static String REFRESH_FOOTER_ALLLOADED = "—— Please search for more ——";


    /**
     * Returned from getSpinnerStyle; initView may replace it from an XML attribute.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    /**
     * Hold time in milliseconds reported by onFinish while more data remains; XML or
     * setFinishDuration can change it.
     */
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;
    /**
     * Plain pixels, not dp; onMeasure uses them when the height is not exact.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    /**
     * When true, the label shows REFRESH_FOOTER_ALLLOADED and the state and animation callbacks
     * make no changes.
     */
    protected boolean mNoMoreData = false;
    protected TextView mTitleText;
    protected ProgressBar mProgressView;
    protected RefreshKernel mRefreshKernel;

    public MyFooterForRank(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public MyFooterForRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public MyFooterForRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }


    /**
     * Adds the label first, with its id, because the spinner is positioned left of that id, then
     * reads size overrides from XML.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil density = new DensityUtil();

        this.mTitleText = new TextView(context);
        // Used as the anchor of the spinner's LEFT_OF rule, so no other child may share it.
        this.mTitleText.setId(android.R.id.widget_frame);
        this.mTitleText.setTextColor(0xff999999);
        this.mTitleText.setTextSize(14.0f);
        this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        this.addView(this.mTitleText, lpTitle);

        // 20dp each way, for example 60 px at density 3.0.
        LayoutParams lpLoading = new LayoutParams(density.dip2px(20), density.dip2px(20));
        lpLoading.addRule(RelativeLayout.CENTER_VERTICAL);
        lpLoading.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        // Casting to ViewGroup.LayoutParams selects the constructor that copies only width and
        // height, which is why the centring and LEFT_OF rules are repeated.
        LayoutParams lpProgress = new LayoutParams((ViewGroup.LayoutParams) lpLoading);
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        this.mProgressView = new ProgressBar(context);
        this.mProgressView.setIndeterminateTintList(ColorStateList.valueOf(0xff999999));
        this.addView(this.mProgressView, lpProgress);

        // The spinner remains visible in the layout editor preview; on a device it is hidden until
        // loading starts.
        if (isInEditMode()) {
        } else {
            this.mProgressView.setVisibility(GONE);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // The spinner was added with this same params object, so these later edits apply at its
        // next layout. Index 4 gives the right margin, 20dp by default.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, density.dip2px( 20));
        lpLoading.rightMargin = lpProgress.rightMargin;
        lpLoading.width = ta.getLayoutDimension(3, lpLoading.width);
        lpLoading.height = ta.getLayoutDimension(3, lpLoading.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Index 7 comes after 3 and 6, so its value, when set, replaces both earlier sizes.
        lpLoading.width = ta.getLayoutDimension(7, lpLoading.width);
        lpLoading.height = ta.getLayoutDimension(7, lpLoading.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        this.mFinishDuration = ta.getInt(8, this.mFinishDuration);
        // Read as an ordinal into SpinnerStyle.values(). If absent, Translate is kept; an
        // out-of-range number throws.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, this.mSpinnerStyle.ordinal())];
        ta.recycle();
    }


    /**
     * Reveals the spinner when loading begins, unless all data is already loaded.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!this.mNoMoreData) {
            this.mProgressView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * An exact height from the parent gets zero vertical padding. Any other mode gets 20 px top
     * and bottom, so 50 px of content measures as 90 px.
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
     * Changes nothing unless the flag flips, so repeated calls keep the current label. Both
     * directions hide the spinner, and the result is always true.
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
     * Keeps the kernel and requests the footer background be drawn with mBackgroundColor.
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
     * The returned value is how many milliseconds the layout waits before closing: mFinishDuration
     * (500 unless changed) normally, 0 with no more data. A failure swaps in the failed text;
     * success leaves the label as it was.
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

    public MyFooterForRank setFinishDuration(int delay) {
        this.mFinishDuration = delay;
        return this;
    }

    /**
     * Chooses the label for the new state, doing nothing while all data is loaded. A return to
     * None replaces a failed-load label with the pull-up text. Refreshing also hides the spinner,
     * and any unlisted state leaves the text alone.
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
