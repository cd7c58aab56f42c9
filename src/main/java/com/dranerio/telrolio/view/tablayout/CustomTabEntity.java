package com.dranerio.telrolio.view.tablayout;

public interface CustomTabEntity {
}
