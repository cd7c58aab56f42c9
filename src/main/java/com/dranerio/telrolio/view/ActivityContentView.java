package com.dranerio.telrolio.view;


public class ActivityContentView extends android.widget.LinearLayout {
}
