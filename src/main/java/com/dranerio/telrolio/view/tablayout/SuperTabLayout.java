package com.dranerio.telrolio.view.tablayout;


public class SuperTabLayout extends android.widget.FrameLayout {
}
