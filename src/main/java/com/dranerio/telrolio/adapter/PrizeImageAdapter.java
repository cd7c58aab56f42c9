/*
 * Runs a carousel of prize images in a ViewPager from a list of Views the caller has already
 * built. Each page's key object is its View, and pages are added to the container and removed from
 * it as the pager needs them.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 奖品图片的轮播
 */
public class PrizeImageAdapter extends PagerAdapter {
    private List<View> mBeanList;//图片列表
    private Context mContent;


    public PrizeImageAdapter(Context context, List<View> beanList) {
        mBeanList = beanList;
        mContent = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mBeanList.get(position));
        return mBeanList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the object the pager passes in instead of looking it up by position, so the
        // right view is removed even if the list has changed.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing an exception.
        return null == mBeanList ? 0 : mBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
