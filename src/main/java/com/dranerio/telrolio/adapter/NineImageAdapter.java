/*
 * Defines the contract that an image-grid host calls: item count, view creation and binding by
 * index, and a tap hook that does nothing by default.
 */
package com.dranerio.telrolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NineImageAdapter {

    public abstract int getItemCount();

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int index);

    public abstract void bindView(View view, int index);

    public void OnItemClick(int imgIndex,View view){}
}
