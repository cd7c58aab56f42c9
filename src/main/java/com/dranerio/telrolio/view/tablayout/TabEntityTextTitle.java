package com.dranerio.telrolio.view.tablayout;


public class TabEntityTextTitle implements CustomTabEntity {
}
