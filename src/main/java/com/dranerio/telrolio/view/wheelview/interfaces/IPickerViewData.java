/*
 * Supplies the text shown for an object in a picker wheel.
 */
package com.dranerio.telrolio.view.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
