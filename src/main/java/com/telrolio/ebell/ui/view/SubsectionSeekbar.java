/*
 * A FrameLayout that inflates a SeekBar and seven point views, then acts as the SeekBar's own
 * change listener. Every progress change recolors the points, so the point at index i takes the
 * _04D252 color when i is no greater than the progress and the _DFDFDF color otherwise. Only the
 * end of a touch is passed on to the single external listener, and only when the progress differs
 * from its value when the touch began. setProgress and getProgress delegate straight to the inner
 * SeekBar.
 */
package com.telrolio.ebell.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.telrolio.ebell.R;
import com.ruffian.library.widget.RView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分段SeekBar
 */
public class SubsectionSeekbar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private SeekBar mSeekBar;
    /**
     * Held in order from point_1 to point_7, so a list index lines up with a SeekBar progress
     * value.
     */
    private List<RView> mPoints;

    private Context mContext;

    private OnSeekBarChangeListener mListener;
    /**
     * Progress captured when a touch starts; onStopTrackingTouch compares against it to tell a
     * real change from a tap.
     */
    private int progress;

    public SubsectionSeekbar(Context context) {
        this(context, null);
    }

    public SubsectionSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    private void initView() {
        // Inflated without a parent, then attached with addView below, so the inflated FrameLayout
        // nests inside this one.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.view_ebell_subsection_seekbar, null);
        mSeekBar = layout.findViewById(R.id.seekbar);
        mPoints = new ArrayList<>();
        mPoints.add(layout.findViewById(R.id.point_1));
        mPoints.add(layout.findViewById(R.id.point_2));
        mPoints.add(layout.findViewById(R.id.point_3));
        mPoints.add(layout.findViewById(R.id.point_4));
        mPoints.add(layout.findViewById(R.id.point_5));
        mPoints.add(layout.findViewById(R.id.point_6));
        mPoints.add(layout.findViewById(R.id.point_7));

        // Registering this view as the listener is what drives both the recoloring and the
        // stop-tracking callback.
        mSeekBar.setOnSeekBarChangeListener(this);
        addView(layout);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (int i = 0; i < mPoints.size(); i++) {
            // The colors follow the SeekBar's current progress, not the index. With progress 2,
            // points 0 to 2 take _04D252 and points 3 to 6 take _DFDFDF, so even progress 0 lights
            // the first point.
            if (i <= seekBar.getProgress()) {
                mPoints.get(i).getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color._04D252));
            } else {
                mPoints.get(i).getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color._DFDFDF));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        progress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If a drag ends where it started, for example from 3 back to 3, the external listener is
        // not told.
        if (progress != seekBar.getProgress()) {
            mListener.onStopTrackingTouch(seekBar);
        }
    }

    public interface OnSeekBarChangeListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * The SeekBar calls onProgressChanged when the value changes, so the points are recolored, but
     * no stop-tracking callback reaches the external listener.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public int getProgress(){
        return mSeekBar.getProgress();
    }


}
