/*
 * Rebuilds one container per adapter item on each refresh, and keeps checked state only in the
 * adapter's set. refresh reads that set through isItemChecked, and a tap changes it through
 * isCheckContent, addChecked and removeChecked before it updates the container and the listener.
 */
package com.dranerio.telrolio.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout filled from a TagFlowAdapter: each item sits in a TagFlowContainer that shows its
 * checked state. A tap toggles the item's key in the adapter's checked set and tells the listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnCheckChangeListener {
        void onCheckChange(boolean isChecked, int position);
    }

    private TagFlowAdapter mAdapter;
    private OnCheckChangeListener mOnCheckChangeListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mOnCheckChangeListener = listener;
    }

    public TagFlowAdapter getAdapter() {
        return mAdapter;
    }

    public void setTagAdapter(TagFlowAdapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            // Lets the adapter's notifyDataChanged trigger a full rebuild.
            mAdapter.setOnDataChanged(this::refresh);
        }
        refresh();
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        // Every tag is rebuilt, so state held only in the old views is lost; checked state
        // survives because it lives in the adapter.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TagFlowContainer container = new TagFlowContainer(getContext());
            View tagView = mAdapter.getView(container, mAdapter.getItem(i), i);
            // The tag view takes its drawable state from its container.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // The tag view's params are copied onto the container as MarginLayoutParams, so
                // FlowLayout spaces the container by them.
                container.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            }
            container.addView(tagView);
            container.setChecked(mAdapter.isItemChecked(i));
            final int position = i;
            container.setOnClickListener(v -> onTagClick(container, position));
            addView(container);
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(TagFlowContainer container, int position) {
        Object key = mAdapter.isCheckContent(mAdapter.getItem(position), position);
        // Toggles the key: a key already in the set is removed and the tag turns unchecked;
        // otherwise the key is added.
        boolean checked = !mAdapter.isChecked(key);
        if (checked) {
            mAdapter.addChecked(key);
        } else {
            mAdapter.removeChecked(key);
        }
        container.setChecked(checked);
        if (mOnCheckChangeListener != null) {
            mOnCheckChangeListener.onCheckChange(checked, position);
        }
    }
}
