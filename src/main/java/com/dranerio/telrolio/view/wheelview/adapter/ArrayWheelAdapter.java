package com.dranerio.telrolio.view.wheelview.adapter;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
}
