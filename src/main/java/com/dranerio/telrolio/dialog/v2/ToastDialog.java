package com.dranerio.telrolio.dialog.v2;


public class ToastDialog  {
}
