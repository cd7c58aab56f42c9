/*
 * Builds a bottom menu entirely in code: a rounded card holds a title that starts hidden and a
 * scrolling column of rows, and a separate rounded cancel row sits below the card. setList copies
 * the given items into mData and rebuilds one row per item, each row keeping its own index. A tap
 * calls onItem, which dismisses and then passes that index and mData's entry at that index to the
 * listener. mData and the rows are always rebuilt together, so an index stays aligned with its
 * item. The listener is stored raw, so the item type is not checked.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom menu: an optional title, one row per item and a cancel row. A tap on a row closes the
 * menu and hands over the row's position and item.
 */
public final class MenuDialog {

    public interface OnListener<T> extends BaseDialog.OnListener<T> {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final LinearLayout mItemsLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        /**
         * Items of the current list in row order; every setList call clears and refills it.
         */
        private final List<Object> mData = new ArrayList<>();
        @SuppressWarnings("rawtypes")
        private BaseDialog.OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // dp(10) is also the gap above the cancel row.
            int pad = dp(10);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackground(roundRect());
            mTitleView = row(context, true);
            mTitleView.setVisibility(View.GONE);
            card.addView(mTitleView);
            mItemsLayout = new LinearLayout(context);
            mItemsLayout.setOrientation(LinearLayout.VERTICAL);
            // The ScrollView lets a long list scroll inside the card while the cancel row stays
            // below it.
            ScrollView scroll = new ScrollView(context);
            scroll.addView(mItemsLayout);
            card.addView(scroll);
            root.addView(card);
            mCancelView = row(context, true);
            mCancelView.setText(android.R.string.cancel);
            mCancelView.setBackground(roundRect());
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = pad;
            root.addView(mCancelView, cancelParams);
            // Cancel dismisses first and then reports onCancel; with no listener set it only
            // dismisses.
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(root);
            setGravity(Gravity.BOTTOM);
        }

        /**
         * Converts dp to pixels by screen density and truncates the result, e.g. dp(10) at density
         * 2.75 is 27.5, returned as 27.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        private GradientDrawable roundRect() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setCornerRadius(dp(12));
            return drawable;
        }

        /**
         * Shared row style: the title and cancel rows pass bold true, list items pass false.
         */
        private TextView row(Context context, boolean bold) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.parseColor("#333333"));
            view.setPadding(dp(16), dp(14), dp(16), dp(14));
            if (bold) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return view;
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Null or empty text hides the title, so the card then starts with the first item.
            mTitleView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * An empty text hides the cancel row.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Each string resource is resolved here, so the rows keep the text current at the time of
         * this call.
         */
        public Builder setList(int... ids) {
            List<Object> data = new ArrayList<>();
            for (int id : ids) {
                data.add(getString(id));
            }
            return setList(data);
        }

        public Builder setList(String... data) {
            return setList(new ArrayList<Object>(Arrays.asList(data)));
        }

        public Builder setList(Object[] data) {
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<?> data) {
            mData.clear();
            mData.addAll(data);
            mItemsLayout.removeAllViews();
            // Each row captures its own i, so a tap reports the index the row had when it was
            // built; a later setList replaces rows and data together.
            for (int i = 0; i < mData.size(); i++) {
                TextView item = row(getContext(), false);
                // String.valueOf shows any object by its toString, and a null item shows as
                // "null".
                item.setText(String.valueOf(mData.get(i)));
                final int position = i;
                item.setOnClickListener(v -> onItem(position));
                mItemsLayout.addView(item);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        private void onItem(int position) {
            dismiss();
            if (mListener != null) {
                // The item is read from mData at tap time, using the row's index.
                mListener.onSelected(getDialog(), position, mData.get(position));
            }
        }

        public Builder setListener(BaseDialog.OnListener<?> listener) {
            mListener = listener;
            return this;
        }
    }
}
