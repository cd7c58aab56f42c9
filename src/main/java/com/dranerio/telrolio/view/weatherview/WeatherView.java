package com.dranerio.telrolio.view.weatherview;


public class WeatherView extends android.widget.LinearLayout {
}
