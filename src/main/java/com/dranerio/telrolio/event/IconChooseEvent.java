/*
 * Carries a list of icon index strings; the constructor replaces the initial empty list, even with
 * null.
 */
package com.dranerio.telrolio.event;

import java.util.ArrayList;
import java.util.List;

public class IconChooseEvent {

    private List<String> iconIndexList = new ArrayList<>();

    public IconChooseEvent(List<String> iconIndexList) {
        this.iconIndexList = iconIndexList;
    }

    public List<String> getIconIndexList() {
        return iconIndexList;
    }
}
