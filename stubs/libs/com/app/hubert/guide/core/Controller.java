// Stand-in for NewbieGuide (not served): shows a guide's pages one after another over the activity
// and counts, per label, how often the guide was shown.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    private GuideLayout mLayout;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mPrefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        int count = mPrefs.getInt(mBuilder.label, 0);
        if (mBuilder.pages.isEmpty() || (!mBuilder.alwaysShow && count >= mBuilder.showCounts)) return;
        mPrefs.edit().putInt(mBuilder.label, count + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        removeLayout();
        if (index >= mBuilder.pages.size()) return;
        mIndex = index;
        GuidePage page = mBuilder.pages.get(index);
        ViewGroup decor = (ViewGroup) mBuilder.activity.getWindow().getDecorView();
        mLayout = new GuideLayout(mBuilder.activity, page);
        if (page.everywhereCancelable) mLayout.setOnClickListener(v -> showPage(mIndex + 1));
        decor.addView(mLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.layoutResId != 0) {
            View view = LayoutInflater.from(mBuilder.activity).inflate(page.layoutResId, mLayout, false);
            mLayout.addView(view);
            for (int id : page.clickToNextIds) {
                View target = view.findViewById(id);
                if (target != null) target.setOnClickListener(v -> showPage(mIndex + 1));
            }
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
    }

    /** Takes the whole guide off the screen. */
    public void remove() {
        removeLayout();
        mIndex = mBuilder.pages.size();
    }

    private void removeLayout() {
        if (mLayout != null && mLayout.getParent() != null) ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        mLayout = null;
    }
}
