package com.dranerio.telrolio.view.datepicker;


public class DateFormatUtils  {
}
