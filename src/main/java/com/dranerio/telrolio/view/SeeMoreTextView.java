package com.dranerio.telrolio.view;


public class SeeMoreTextView extends androidx.appcompat.widget.AppCompatTextView {
}
