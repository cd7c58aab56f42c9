package com.dranerio.telrolio.view.flow;


public class FlowLayout extends android.view.ViewGroup {
}
