package com.dranerio.telrolio.view;


public class MessageView extends android.widget.FrameLayout {
}
