package com.dranerio.telrolio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can't reach on a screen: the shown controls (a click listener, or a check box) that have no
 * size, or whose middle lies past the window's edge or is cut off by a parent where no scrolling (or paging)
 * parent brings it in.
 */
public final class Reach {

    private Reach() {
    }

    /** The ids (or classes) of the controls under root that can't be reached, with where they lie. */
    public static List<String> outOfReach(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The part of the view that shows in the window, in square pixels. */
    public static int shownArea(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) ? rect.width() * rect.height() : 0;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // an id made at run time, or none: the class and tag name it
            return view.getClass().getSimpleName() + " " + view.getTag();
        }
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        boolean control = view.hasOnClickListeners() || view instanceof CompoundButton && view.isClickable();
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            out.add(name(view) + " has no size");
        } else if (control) {
            if (!inReach(view)) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                out.add(name(view) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Whether the control can be brought into the window to be tapped: going out through its parents, each
     * scrolling (or paging) parent moves it within its own bounds along its axis (as much of it as fits there),
     * and every parent holds its middle. A coordinator with an app bar scrolls upright (its bar collapses as the
     * content scrolls).
     */
    private static boolean inReach(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int left = at[0], top = at[1], width = view.getWidth(), height = view.getHeight();
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            int[] from = new int[2];
            parent.getLocationInWindow(from);
            boolean list = p instanceof RecyclerView;
            boolean upright = p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView
                    || list && (((RecyclerView) p).getLayoutManager() == null
                    || ((RecyclerView) p).getLayoutManager().canScrollVertically())
                    || p instanceof CoordinatorLayout && holdsAppBar((CoordinatorLayout) p);
            boolean sideways = p instanceof HorizontalScrollView || p instanceof ViewPager || list && !upright;
            if (sideways) {
                width = Math.min(width, parent.getWidth());
                left = Math.max(from[0], Math.min(left, from[0] + parent.getWidth() - width));
            }
            if (upright) {
                height = Math.min(height, parent.getHeight());
                top = Math.max(from[1], Math.min(top, from[1] + parent.getHeight() - height));
            }
            int x = left + width / 2, y = top + height / 2;
            if (x < from[0] || y < from[1] || x >= from[0] + parent.getWidth() || y >= from[1] + parent.getHeight()) {
                return false;
            }
        }
        return true;
    }

    private static boolean holdsAppBar(CoordinatorLayout coordinator) {
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof AppBarLayout) return true;
        }
        return false;
    }
}
