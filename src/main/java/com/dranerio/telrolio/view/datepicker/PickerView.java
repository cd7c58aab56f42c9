package com.dranerio.telrolio.view.datepicker;


public class PickerView extends android.view.View {
}
