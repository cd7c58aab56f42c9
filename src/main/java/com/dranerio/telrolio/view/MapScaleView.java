package com.dranerio.telrolio.view;


public class MapScaleView extends android.view.View {
}
