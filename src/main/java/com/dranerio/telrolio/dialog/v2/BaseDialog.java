package com.dranerio.telrolio.dialog.v2;


public class BaseDialog extends androidx.appcompat.app.AppCompatDialog {
}
