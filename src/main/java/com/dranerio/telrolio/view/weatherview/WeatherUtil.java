package com.dranerio.telrolio.view.weatherview;


public class WeatherUtil  {
}
