package com.dranerio.telrolio.view.tablayout;


public class CommonTabLayout extends android.widget.FrameLayout {
}
