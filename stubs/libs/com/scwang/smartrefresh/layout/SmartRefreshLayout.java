// Stand-in for SmartRefreshLayout 1.x (not served): a layout around one content view that refreshes
// on a pull down and loads more on a pull up at the end, showing the header/footer children it holds.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private int mSpinner;
    private final int mTouchSlop;
    /**
     * This one default serves the header and the footer alike, whenever either measures 0 tall or
     * is absent.
     */
    private final int mDefaultExtent = new DensityUtil().dip2px(60);
    private static final int REBOUND_DURATION = 300;
    private float mDownY;
    private boolean mDragging;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundForHeader(int backgroundColor) {
            // Here the color becomes the header view's own background; the library instead keeps
            // the color and paints it itself behind the header area.
            if (mHeader != null && backgroundColor != 0) mHeader.getView().setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundForFooter(int backgroundColor) {
            if (mFooter != null && backgroundColor != 0) mFooter.getView().setBackgroundColor(backgroundColor);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * No srl attributes are read here, so XML settings such as srlEnableLoadMore or
     * srlEnableRefresh have no effect in this stub, unlike the library.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // With no header or footer child none is created here, whereas the library supplies a
        // default one. The max drag height is fixed at twice the extent, where the library uses
        // srlHeaderMaxDragRate, 2.5 by default.
        if (mHeader != null) mHeader.onInitialized(mKernel, extent(mHeader), extent(mHeader) * 2);
        if (mFooter != null) {
            mFooter.onInitialized(mKernel, extent(mFooter), extent(mFooter) * 2);
            mFooter.setNoMoreData(mNoMoreData);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int wrapHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                wrapHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                LayoutParams lp = child.getLayoutParams();
                int h = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wrapHeight) : wrapHeight;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(0, -h, w, 0);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(0, height, w, height + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
            }
        }
        moveSpinner(mSpinner);
    }

    /**
     * A list inside asks its parents not to intercept once it drags (as RecyclerView does), so a pull
     * is taken here before the children see the move, as the library does with nested scrolling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return mDragging ? onTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev);
        }
        return mDragging;
    }

    /** Starts a drag once the finger has moved past the slop towards an end the content can't scroll past. */
    private boolean checkDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mState != RefreshState.None || Math.abs(dy) < mTouchSlop) return false;
        if (dy > 0 && mEnableRefresh && !canScroll(mContent, -1, ev.getX(), ev.getY())) {
            mDragging = true;
        } else if (dy < 0 && isLoadMoreEnabled() && !mNoMoreData && !canScroll(mContent, 1, ev.getX(), ev.getY())) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch: keep the gesture to see whether it pulls.
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkDrag(ev)) return true;
                float dy = (ev.getY() - mDownY) / 2;
                if (dy > 0 && mEnableRefresh) {
                    int ext = extent(mHeader);
                    setState(dy >= ext ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner((int) Math.min(dy, ext * 2));
                    if (mHeader != null) mHeader.onPulling(dy / ext, (int) dy, ext, ext * 2);
                } else if (dy < 0 && isLoadMoreEnabled() && !mNoMoreData) {
                    int ext = extent(mFooter);
                    setState(-dy >= ext ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    moveSpinner((int) Math.max(dy, -ext * 2));
                    if (mFooter != null) mFooter.onPulling(-dy / ext, (int) -dy, ext, ext * 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return true;
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.LoadReleased);
                    startLoadMore();
                } else {
                    // The content snaps back at once and onReleasing is never called; the library
                    // animates the rebound and reports it through onReleasing.
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return true;
    }

    /**
     * Plain MarginLayoutParams are used, so the library's per-child layout_srlSpinnerStyle and
     * layout_srlBackgroundColor attributes are ignored in this stub.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        postDelayed(() -> {
            if (mState != RefreshState.None) return;
            // the header is pulled open first and the refresh runs when that animation ends, as the library does
            setState(RefreshState.PullDownToRefresh);
            ValueAnimator pull = ValueAnimator.ofInt(mSpinner, mHeader == null ? 0 : extent(mHeader)).setDuration(REBOUND_DURATION);
            pull.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue()));
            pull.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setState(RefreshState.RefreshReleased);
                    startRefresh();
                }
            });
            pull.start();
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            int hold = mHeader == null ? 0 : mHeader.onFinish(this, success);
            postDelayed(this::close, Math.max(hold, 0));
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (mState != RefreshState.Loading) return;
            setState(RefreshState.LoadFinish);
            int hold = mFooter == null ? 0 : mFooter.onFinish(this, success);
            if (noMoreData) setNoMoreData(true);
            postDelayed(this::close, Math.max(hold, 0));
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        return this;
    }

    private boolean isLoadMoreEnabled() {
        return mManualLoadMore ? mEnableLoadMore : mLoadMoreListener != null;
    }

    private void startRefresh() {
        int ext = extent(mHeader);
        moveSpinner(mHeader == null ? 0 : ext);
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onReleased(this, ext, ext * 2);
            mHeader.onStartAnimator(this, ext, ext * 2);
        }
        // with no listener the library closes the header again after 3 s
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else finishRefresh(3000);
    }

    /**
     * A load-more starts only after a pull past the footer extent and a release; the library by
     * default (srlEnableAutoLoadMore) also starts one on its own when the list scrolls to its end.
     */
    private void startLoadMore() {
        int ext = extent(mFooter);
        moveSpinner(mFooter == null ? 0 : -ext);
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onReleased(this, ext, ext * 2);
            mFooter.onStartAnimator(this, ext, ext * 2);
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    /**
     * Closing jumps straight back to 0 here, unlike the library, which animates the header or
     * footer closed.
     */
    private void close() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    /**
     * Every child, header and footer included, moves by the same offset whatever getSpinnerStyle
     * returns; the library honors the style, so for instance a FixedBehind header stays still
     * while the content slides.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private int extent(RefreshInternal internal) {
        int h = internal == null ? 0 : internal.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultExtent;
    }

    /** Whether the view, or a descendant under the touch point, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(rect);
                float cx = x - view.getLeft(), cy = y - view.getTop();
                if (rect.contains((int) cx, (int) cy) && canScroll(child, direction, cx, cy)) return true;
            }
        }
        return false;
    }
}
