package com.dranerio.telrolio.view;


public class ReportTextView extends androidx.appcompat.widget.AppCompatTextView {
}
