package com.dranerio.telrolio.view.weatherview;


public class WeatherItemView extends android.widget.LinearLayout {
}
