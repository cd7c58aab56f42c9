package com.dranerio.telrolio.view;


public class ClearEditText extends androidx.appcompat.widget.AppCompatEditText {
}
