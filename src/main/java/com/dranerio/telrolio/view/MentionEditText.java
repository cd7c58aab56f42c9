package com.dranerio.telrolio.view;


public class MentionEditText extends androidx.appcompat.widget.AppCompatEditText {
}
