/*
 * Pages through a fixed list of prebuilt ImageViews in a ViewPager. Each page's view is added to
 * the container when it is shown, returned as its own key, and removed when the pager drops it.
 */
package com.dranerio.telrolio.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideAdapter extends PagerAdapter {
    private List<ImageView> imgList;

    public GuideAdapter(List<ImageView> imgList) {
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(imgList.get(position));
        return imgList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imgList.get(position));
    }

    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity test is enough because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
