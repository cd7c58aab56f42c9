/*
 * Gives typed, non-null access to the seven views of the main activity layout: the tab bar, two
 * view pagers and the new-user guide overlay with its skip and next controls. The inflate
 * overloads create R.layout.activity_main and pass it to bind. bind finds each view by ID, builds
 * the binding, or throws naming the first missing ID.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.NoScollViewPager;

/**
 * Created only through bind, so each public field points at a view confirmed to exist under the
 * root.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flNewGuide;

    @NonNull
    public final LinearLayout llGuideIndicator;

    @NonNull
    public final TabLayout tabMain;

    @NonNull
    public final MyTextView tvNext;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final NoScollViewPager viewPagerMain;

    /**
     * Assigns the views without checks and relies on bind's null tests. viewPager and
     * viewPagerMain sit next to each other, so swapping them in the call would compile unnoticed.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNewGuide,
            @NonNull LinearLayout llGuideIndicator, @NonNull TabLayout tabMain,
            @NonNull MyTextView tvNext, @NonNull TextView tvSkip, @NonNull ViewPager viewPager,
            @NonNull NoScollViewPager viewPagerMain) {
        this.rootView = rootView;
        this.flNewGuide = flNewGuide;
        this.llGuideIndicator = llGuideIndicator;
        this.tabMain = tabMain;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
        this.viewPagerMain = viewPagerMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to obtain suitable layout params. The tree is attached by
        // addView only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seven IDs in field order and stops at the first one with no view.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the error path, with id still
        // set to the failed lookup.
        missingId: {
            id = R.id.fl_new_guide;
            FrameLayout flNewGuide = rootView.findViewById(id);
            if (flNewGuide == null) {
                break missingId;
            }

            id = R.id.ll_guide_indicator;
            LinearLayout llGuideIndicator = rootView.findViewById(id);
            if (llGuideIndicator == null) {
                break missingId;
            }

            id = R.id.tab_main;
            TabLayout tabMain = rootView.findViewById(id);
            if (tabMain == null) {
                break missingId;
            }

            id = R.id.tv_next;
            MyTextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewPagerMain;
            NoScollViewPager viewPagerMain = rootView.findViewById(id);
            if (viewPagerMain == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed, or ClassCastException is
            // thrown even when all seven views exist.
            return new ActivityMainBinding((FrameLayout) rootView, flNewGuide, llGuideIndicator,
                    tabMain, tvNext, tvSkip, viewPager, viewPagerMain);
        }
        // Reports the failing view by its resource name, not its integer ID, and throws before any
        // binding object is created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
