package com.dranerio.telrolio.view;


public class CountDownView extends androidx.appcompat.widget.AppCompatTextView {
}
