package com.dranerio.telrolio.view.wheelview.view;


public class WheelView extends android.view.View {
}
