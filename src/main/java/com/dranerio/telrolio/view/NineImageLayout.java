/*
 * Arranges up to nine child views by child count: one child is sized from an image's aspect ratio,
 * two or four children go in a two-column grid, and three or five to nine go in a three-column
 * grid. setAdapter creates, binds and adds one view per adapter item, gives each a click listener,
 * then requests layout. onMeasure derives the cell sizes from the measured width the first time it
 * runs and sets the container height; onLayout then places each child and measures it exactly.
 * With a single child, setSingleImage must be called with the image size first, because it sets
 * singleViewWidth and singleViewHeight, which measure and layout read.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.NineImageAdapter;
import com.dranerio.telrolio.util.DisplayUtil;

public class NineImageLayout extends ViewGroup {
    /**
     * -1 means the cell sizes are not computed yet; onMeasure and setSingleImage compute them only
     * while it is -1, so they stay fixed afterwards.
     */
    private int width = -1; //当前容器的宽度
    /**
     * Replaced in the constructor by the screen width; setSingleImage subtracts the container's
     * horizontal margins from it when no measured width exists yet.
     */
    private int oneWidth = 200;// 屏幕宽度。当设置一张图片时，用此数值来转换图片大小（当不知道当前容器的宽度时）
    private int itemMargin = 5;  //5dp 子view的间距
    /**
     * Cell side for three columns, (width - 2 * itemMargin) / 3; with width 1000 and margin 10
     * this is 326.
     */
    private int itemWidth;
    /**
     * Cell side for two columns, (width - itemMargin) / 2; with width 1000 and margin 10 this is
     * 495.
     */
    private int twoItemWidth;
    /**
     * The 200 is in dp and converted in the constructor; it is later overwritten with two cells
     * plus one margin, e.g. 326 * 2 + 10 = 662.
     */
    private int singleImageWidth = 200; //单张图片时宽度
    /**
     * When true, a single image spans the full container width instead of singleImageWidth.
     */
    private boolean imgWidthMode = false;//图片宽度是否一样,当为单张图片时有效

    public NineImageLayout(Context context) {
        this(context, null);
    }

    public NineImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attrs is null when the one-argument constructor is used, and the default values below
        // then apply; the array is recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineImageLayout);

        // 属性索引: 0 间距, 2 宽度模式, 3 单张图片宽度
        singleImageWidth = array.getDimensionPixelSize(R.styleable.NineImageLayout_nineSingleImageWidth, dip2px(getContext(), singleImageWidth));
        itemMargin = array.getDimensionPixelSize(R.styleable.NineImageLayout_nineItemMargin, dip2px(getContext(), itemMargin));
        oneWidth = DisplayUtil.getScreenWidth(context);
        imgWidthMode = array.getBoolean(R.styleable.NineImageLayout_nineImgWidthMode, false);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the superclass set the measured width, which the cell sizes below are derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("wuu", "onMeasure: ");
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        if (params != null && width == -1) {
            width = getMeasuredWidth();
            itemWidth = (width - itemMargin * 2) / 3;
            twoItemWidth = (width - itemMargin) / 2;
            singleImageWidth = itemWidth * 2 + itemMargin;
        }else if (params==null){
            // Fixed 300 px fallback when the container has no layout params; the cell sizes are
            // left as they are.
            width = 300;
        }

        int count = getChildCount();
        int mh = 0;
        // A single child takes the size chosen by setSingleImage, which is 0 x 0 until that method
        // runs.
        if (count==1) {
            setMeasuredDimension(singleViewWidth, singleViewHeight);
            return;
        }
        // Heights: two children make one row of twoItemWidth; three make one row of itemWidth;
        // four make a 2x2 block; five or six make two rows; seven to nine make three rows, about
        // equal to the width. Zero or more than nine children give height 0. Example: width 1000,
        // margin 10, five children: 326 * 2 + 10 = 662.
        if (count == 2) {
            mh = twoItemWidth;
        } else if (count == 3) {
            mh = itemWidth;
        } else if (count == 4) {
            mh = twoItemWidth*2+itemMargin;
        } else if (count <= 6) {
            mh = itemWidth*2 + itemMargin;
        } else if (count <= 9) {
            mh = width;
        }

        setMeasuredDimension(getMeasuredWidth(), mh);
    }

    @Override
    protected void onLayout(boolean b, int paramLeft, int paramTop, int paramRight, int paramBottom) {
        Log.d("wuu", "onLayout: "+getTransitionName()+"sw:"+singleViewWidth+" sh:"+singleViewHeight);
        int childCount = getChildCount();

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        // Indices above 8 match no case, so they keep the bounds of the previous index.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            switch (i) {
                case 0: {
                    if (childCount==1) {
                        right = singleViewWidth;
                        bottom = singleViewHeight;
                    }else {
                        // Two or four children use the wider two-column cell.
                        right = childCount==2|childCount==4?twoItemWidth:itemWidth;
                        bottom = childCount==2|childCount==4?twoItemWidth:itemWidth;
                    }
                    left = 0;
                    top = 0;
                }
                break;
                case 1: {
                    left = (childCount==2|childCount==4?twoItemWidth:itemWidth) + itemMargin;
                    top = 0;
                    right = (childCount==2|childCount==4?twoItemWidth:itemWidth)*2 + itemMargin;
                    bottom = (childCount==2|childCount==4?twoItemWidth:itemWidth) + top;
                }
                break;
                case 2: {
                    // With four children, the third one wraps to the left of the second row; its
                    // top works out to twoItemWidth + itemMargin, e.g. 505.
                    if (childCount==4){
                        top = +(twoItemWidth*2+itemMargin) - twoItemWidth;
                        right = 0+twoItemWidth;
                        left = 0;
                        bottom = top + twoItemWidth;
                    }else {
                        // The right edge is the full width, so this column takes up the rounding
                        // remainder: with width 1000 it spans 672 to 1000.
                        left = (itemWidth*2 + itemMargin*2);
                        top = 0;
                        bottom = itemWidth;
                        right = width;
                    }
                }
                break;
                case 3:{
                    if (childCount==4){
                        left = twoItemWidth+itemMargin;
                        top = twoItemWidth+itemMargin;
                        right = (twoItemWidth)*2 + itemMargin;
                        bottom = (twoItemWidth) + top;
                    }else {
                        top = itemWidth + itemMargin;
                        right = 0+itemWidth;
                        left = 0;
                        bottom = top + itemWidth;
                    }
                }
                break;
                case 4: {
                    left = itemWidth + itemMargin;
                    top = itemWidth + itemMargin;
                    right = (itemWidth)*2 + itemMargin;
                    bottom = (itemWidth) + top;
                }
                break;
                case 5: {
                    left = (itemWidth + itemMargin) * 2;
                    top = itemWidth + itemMargin;
                    right = width;
                    bottom = (itemWidth) + top;
                }
                break;
                case 6: {
                    // The bottom is the full width, matching the height onMeasure uses for three
                    // rows.
                    top = (itemWidth + itemMargin) * 2;
                    right = 0+itemWidth;
                    left = 0;
                    bottom = width;
                }
                break;
                case 7: {
                    left = itemWidth + itemMargin;
                    top = (itemWidth + itemMargin) * 2;
                    right = (itemWidth)+left;
                    bottom = width;
                }
                break;
                case 8: {
                    // 2 2 2
                    left = (itemWidth + itemMargin) * 2;
                    top = (itemWidth + itemMargin) * 2;
                    right = width;
                    bottom = width;
                }
                break;
            }

            // Writes the cell size into the child's params so they agree with the bounds set
            // below.
            if (child.getLayoutParams()!=null) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (childCount==1){
                    layoutParams.width = singleViewWidth;
                    layoutParams.height = singleViewHeight;
                }else if (childCount == 2|childCount == 4) {
                    layoutParams.width = twoItemWidth;
                    layoutParams.height = twoItemWidth;
                }else {
                    layoutParams.width = itemWidth;
                    layoutParams.height = itemWidth;
                }
                child.setLayoutParams(layoutParams);
            }
            // Each child is measured EXACTLY to its bounds here because onMeasure never measures
            // the children.
            child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Set only by setSingleImage; read by onMeasure and onLayout when there is exactly one child.
     */
    int singleViewWidth = 0;
    int singleViewHeight = 0;
    /**
     * description: 根据图片宽高设置单张图片的显示尺寸
     */
    public void setSingleImage(int width, int height, View view) {
        // When exactly one child already exists, the passed view is not added and the existing
        // child is resized instead.
        if (getChildCount()!=1){
            removeAllViews();
            addView(view);
        }

        // This can run before the first measure, so the width comes from the screen width minus
        // the margins: screen 1080 with margins 40 and 40 gives 1000.
        if (this.width == -1){
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            if (params != null && this.width == -1) {
                this.width = oneWidth - params.leftMargin - params.rightMargin;
                itemWidth = (this.width - itemMargin * 2) / 3;
                twoItemWidth = (this.width - itemMargin) / 2;
                singleImageWidth = itemWidth * 2 + itemMargin;
            }else if (params==null){
                this.width = 300;
            }
        }

        // A landscape image gets a fixed width and a height scaled by its ratio: 800x400 at width
        // 662 gives height 331.
        if (width>height) {
            if (imgWidthMode) {
                singleViewWidth = this.width;
                singleViewHeight = singleViewWidth * height / width;
            }else {
                singleViewWidth = this.singleImageWidth;
                singleViewHeight = singleViewWidth * height / width;
            }
        }else if (width<height) {
            //定高
            if (imgWidthMode) {
                // In full-width mode, portrait images up to 3:4 keep their ratio; taller ones are
                // capped at 4/3 of the width, so 300x600 at width 1000 gives height 1333.
                if (width * 4 >= height * 3) {
                    singleViewWidth = this.width;
                    singleViewHeight = singleViewWidth * height / width;
                }else {
                    singleViewWidth = this.width;
                    singleViewHeight = singleViewWidth * 4/3;
                }
                }else {
                    // A fixed height, (width - 2 * margin) / 2 for images taller than 2:1 and
                    // singleImageWidth otherwise, with the width scaled to match: 300x400 at 662
                    // gives width 496.
                    singleViewHeight = width*2 < height ? (this.width - itemMargin * 2) / 2 : singleImageWidth;
                    singleViewWidth = singleViewHeight * width / height;
            }
        }else {
            if (imgWidthMode) {
                singleViewWidth = this.width;
                singleViewHeight = singleViewWidth;
            }else {
                singleViewWidth = this.singleImageWidth;
                singleViewHeight = singleViewWidth;
            }
        }
        // Measures and places the child at once and sets this view's size, so the image shows at
        // its size before the next layout pass.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(singleViewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(singleViewHeight, MeasureSpec.EXACTLY));
        getChildAt(0).layout(0, 0, singleViewWidth, singleViewHeight);

        setMeasuredDimension(singleViewWidth, singleViewHeight);
        Log.d("wu", "setSingleImage: sw > "+singleViewWidth+"  sh > "+singleViewHeight);

        if (getChildAt(0).getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = getChildAt(0).getLayoutParams();
            layoutParams.width = singleViewWidth;
            layoutParams.height = singleViewHeight;
            getChildAt(0).setLayoutParams(layoutParams);
        }

        invalidate();
    }

    /**
     * Rebuilds every child on each call; adapter must not be null, since its item count is read
     * right away.
     */
    public void setAdapter(final NineImageAdapter adapter){
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View itemView = adapter.createView(LayoutInflater.from(getContext()),this,position);
            adapter.bindView(itemView, position);
            // 先移除, 再添加
            removeView(itemView);
            // addView throws if the view already has a parent; the removeView before it only
            // detaches the view when that parent is this layout.
            addView(itemView);
            bindClickEvent(position, itemView, adapter);
        }
        // Makes onMeasure run again, so the height is recomputed for the new child count.
        requestLayout();
    }

    /**
     * The listener sends the captured position and view to the adapter's OnItemClick; a null
     * adapter leaves the view without a listener.
     */
    public void bindClickEvent(final int position, final View itemView, final NineImageAdapter adapter) {
        if (adapter == null) { // 防止内部调用出现空指针异常
            return;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.OnItemClick(position, itemView);
            }
        });
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MATCH_PARENT by WRAP_CONTENT; onLayout then replaces
        // these with cell sizes.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 3 gives (int) 15.5 = 15.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
