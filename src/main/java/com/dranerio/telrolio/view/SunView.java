package com.dranerio.telrolio.view;


public class SunView extends android.view.View {
}
