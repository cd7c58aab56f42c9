/*
 * Draws one of two background bitmaps, chosen by the connect state, at the view's top-left corner.
 * Over it goes the sonar sensitivity read from the app preferences, in white when connected and
 * black when not. setConnect_state and setCalibration store their value and call invalidate, so
 * draw reads the new state on the next frame. onMeasure falls back to a 200-pixel square when the
 * layout leaves the size open.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.other.TelrolioApp;

/**
 * Draws a background bitmap chosen by the connect state, with a percentage on top. The drawn
 * number comes from TelrolioApp.pref.getSonarSensitivity(); num is only used to measure the text.
 */
public class ImageViewSensitive extends View {
    private boolean connect_state = false;
    /**
     * Holds the last value given to setNum with "%" appended; draw uses it only for measuring.
     */
    private String num;
    protected Context mContext;
    private Paint paintTxt_black;
    private Paint paintTxt_white;
    private Paint paintbg;
    private Bitmap bitmap_connect = null;
    private Bitmap bitmap_not_connect = null;

    public String getNum() {
        return num;
    }

    /**
     * Appends "%" so the measured string has the same form as the drawn one, e.g. "42" becomes
     * "42%". draw calls length() on this value, so setNum or setCalibration has to run before the
     * first draw.
     */
    public void setNum(final String num) {
        this.num = num + "%";
    }

    public ImageViewSensitive(Context context) {
        this(context, null);
    }

    public ImageViewSensitive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whichever way the view is
     * created.
     */
    public ImageViewSensitive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Both bitmaps are decoded once here and drawn at their natural size. The two text paints
     * differ only in color and use a fixed 20-pixel size, not scaled by density.
     */
    private void init() {
        bitmap_connect = BitmapFactory.decodeResource(getResources(), R.mipmap.sonar_btn_set_sensitive);
        bitmap_not_connect = BitmapFactory.decodeResource(getResources(), R.mipmap.sonar_btn_set_sensitive_notconnected);
        paintTxt_white = new Paint();
        paintTxt_white.setColor(getResources().getColor(R.color.white));
        paintTxt_white.setTextSize(20);
        paintTxt_white.setAntiAlias(true);
        paintTxt_white.setTypeface(Typeface.DEFAULT_BOLD);

        paintTxt_black = new Paint();
        paintTxt_black.setColor(getResources().getColor(R.color.black));
        paintTxt_black.setTextSize(20);
        paintTxt_black.setAntiAlias(true);
        paintTxt_black.setTypeface(Typeface.DEFAULT_BOLD);

        paintbg = new Paint();
        paintbg.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {

        // The background is drawn after the default View drawing, at (0,0) with no scaling, so
        // anything beyond the bitmap's size stays uncovered.
        super.draw(canvas);
//        1.画bg
        if (isConnect_state()) {
            canvas.drawBitmap(bitmap_connect, 0, 0, paintbg);
        } else {
            canvas.drawBitmap(bitmap_not_connect, 0, 0, paintbg);
        }

        // 2.画字
        int texthperc_two = getTextHeight(getNum(), isConnect_state() ? paintTxt_white : paintTxt_black);
        // The text x is (bitmap height - text width) / 2 and its baseline is bitmap width / 2 +
        // text height + 3. For a 100x100 bitmap with text 30 wide and 14 high, that gives x 35 and
        // baseline 67, which centres the text horizontally on a square bitmap.
        int size = getTextWidth(getNum(), isConnect_state() ? paintTxt_white : paintTxt_black);

        //设置数值
        canvas.drawText(TelrolioApp.pref.getSonarSensitivity() + "%",
                (bitmap_connect.getHeight() - size) / 2, bitmap_connect.getWidth() / 2 + texthperc_two + 3,
                isConnect_state() ? paintTxt_white : paintTxt_black);
    }


    /**
     * 设置校准相位
     *
     * @param calibration
     */
    public void setCalibration(final String calibration) {
        setNum(calibration);
        invalidate();
    }

    public boolean isConnect_state() {
        return connect_state;
    }

    /**
     * Invalidating redraws with the other background and the other text color.
     */
    public void setConnect_state(boolean connect_state) {
        this.connect_state = connect_state;
        invalidate();
    }

    /**
     * 获取text的高度
     *
     * @param text
     * @param textPaint
     * @return
     */
    private int getTextHeight(String text, Paint textPaint) {
        // getTextBounds gives the tight box around the glyphs, so the height excludes the ascent
        // and descent padding.
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private int getTextWidth(String str, Paint p) {
        Rect rec = new Rect();
        p.getTextBounds(str, 0, str.length(), rec);
        return rec.width();
    }

    //设置控件高和宽
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width defaults to 200, and the resolved width becomes the default for the height, so a
        // wrap_content view comes out square. With AT_MOST 300 by AT_MOST 500 it measures 200x200;
        // with EXACTLY 150 wide and wrap_content high it measures 150x150.
        setMeasuredDimension(measureDimension(200, widthMeasureSpec),
                measureDimension(measureDimension(200, widthMeasureSpec), heightMeasureSpec));
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED
     * returns the default unchanged.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {//if match_parent or  fill_parent or  accurate value
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {//if wrap_content
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }
}
