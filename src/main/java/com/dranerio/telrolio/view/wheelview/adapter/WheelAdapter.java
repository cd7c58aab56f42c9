/*
 * Contract a wheel picker uses to count, fetch and locate its items.
 */
package com.dranerio.telrolio.view.wheelview.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter<T> {


    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
