/*
 * Pages a caller-supplied list of Lottie animation views in a ViewPager, where each page's key
 * object is the view itself, so isViewFromObject is a plain identity check.
 */
package com.dranerio.telrolio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class ChooseDeviceAdapter extends PagerAdapter {
    private List<LottieAnimationView> imgList;

    public ChooseDeviceAdapter(List<LottieAnimationView> imgList) {
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is added and returned as the page key, so it must not already
        // belong to another parent.
        container.addView(imgList.get(position));
        return imgList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imgList.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
