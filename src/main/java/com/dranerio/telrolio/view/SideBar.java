package com.dranerio.telrolio.view;


public class SideBar extends android.view.View {
}
