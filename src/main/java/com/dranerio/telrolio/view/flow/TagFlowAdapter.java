package com.dranerio.telrolio.view.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items of a TagFlowLayout. Each item has a check key (isCheckContent); a tag is shown checked
 * while its key is in the checked set.
 *
 * @param <T> item
 * @param <K> check key of an item
 */
public abstract class TagFlowAdapter<T, K> {

    private final List<T> mDatas;
    private final Set<K> mCheckedList = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagFlowAdapter() {
        this(new ArrayList<>());
    }

    public TagFlowAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View getView(TagFlowContainer parent, T item, int position);

    /**
     * The key that stands for this item in the checked set; called when the tag is tapped.
     */
    public abstract K isCheckContent(T item, int position);

    public List<T> getDatas() {
        return mDatas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addChecked(K key) {
        mCheckedList.add(key);
    }

    public void removeChecked(K key) {
        mCheckedList.remove(key);
    }

    public void clearChecked() {
        mCheckedList.clear();
    }

    public boolean isChecked(K key) {
        return mCheckedList.contains(key);
    }

    public Set<K> getCheckedList() {
        return mCheckedList;
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    /**
     * Whether an item shows checked when the tags are rebuilt: its position or the item itself (the
     * two kinds of key in use) is in the checked set. isCheckContent is not called here, since a
     * tap may give it side effects.
     */
    boolean isItemChecked(int position) {
        for (K key : mCheckedList) {
            if (key instanceof Integer && (Integer) key == position) {
                return true;
            }
            if (key != null && key.equals(mDatas.get(position))) {
                return true;
            }
        }
        return false;
    }
}
