/*
 * Holds update information: a title, content text, an int versionCode, a versionPackage string and
 * four booleans. Each field has a plain accessor, and no method here compares versions or acts on
 * the flags.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class UpdateApkBean implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as an int, so comparing two codes is numeric. For example, 12 > 9, whereas the strings
     * "12" and "9" would order the other way.
     */
    private int versionCode;
    /**
     * A string separate from versionCode, and nothing here checks that the two agree.
     */
    private String versionPackage;
    /**
     * forceUpdate and the three show flags are independent booleans, all false unless set.
     */
    private boolean forceUpdate;
    private boolean showGoogle;
    private boolean showHuawei;
    private boolean showSamsung;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isShowGoogle() {
        return showGoogle;
    }

    public void setShowGoogle(boolean showGoogle) {
        this.showGoogle = showGoogle;
    }

    public boolean isShowHuawei() {
        return showHuawei;
    }

    public void setShowHuawei(boolean showHuawei) {
        this.showHuawei = showHuawei;
    }

    public boolean isShowSamsung() {
        return showSamsung;
    }

    public void setShowSamsung(boolean showSamsung) {
        this.showSamsung = showSamsung;
    }
}
