/*
 * Pages through a fixed list of ready-made PhotoView objects in a ViewPager. The page object
 * returned for each position is the view itself, so isViewFromObject only needs to compare
 * identities.
 */
package com.dranerio.telrolio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    private List<PhotoView> photoViewList = new ArrayList<>();

    public PreviewPhotoAdapter(List<PhotoView> photoViewList) {
        this.photoViewList = photoViewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view at this position to the pager and returns that same instance as the page
        // key. Android's addView throws if the view already has a parent.
        container.addView(photoViewList.get(position));
        return photoViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up again by position. This works only if the list has not changed since
        // instantiateItem ran for that position.
        container.removeView(photoViewList.get(position));
    }

    @Override
    public int getCount() {
        return photoViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
