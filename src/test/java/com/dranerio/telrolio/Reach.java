package com.dranerio.telrolio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can't reach on a screen: the shown controls (a click listener, or a check box) that have no
 * size, or lie past the window's edge or are cut by a parent where no scrolling (or paging) parent in full
 * view brings them in (a list scrolling inside a scrolling page is brought in by the page).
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
            // in reach when the control, or a scrolling parent that brings it in, shows whole
            boolean inReach = shownArea(view) == view.getWidth() * view.getHeight();
            for (ViewParent p = view.getParent(); !inReach && p instanceof View; p = p.getParent()) {
                if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView
                        || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) {
                    inReach = shownArea((View) p) == ((View) p).getWidth() * ((View) p).getHeight();
                }
            }
            if (!inReach) {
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
}
