/*
 * Typed read helpers over whatever Bundle the implementer returns from getBundle, so callers never
 * handle a missing Bundle themselves. Each primitive getter has a one-argument form that delegates
 * to the two-argument form with 0 or false. That form returns the default when getBundle yields
 * null; otherwise Bundle returns the same default for a missing key. Reference getters return null
 * both when there is no Bundle and when the key is absent.
 */
package com.dranerio.telrolio.dialog.v2.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundle意图
 */
public interface BundleAction {

    /**
     * 获得Bundle对象
     */
    Bundle getBundle();

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is an int, widened to long before it reaches Bundle.getLong, so only defaults
     * within int range can be given here.
     */
    default long getLong(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getBoolean(key, defaultValue);
    }

    default String getString(String key) {
        return getBundle() == null ? null : getBundle().getString(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    /**
     * The cast to S is unchecked, so a stored value of another Serializable type surfaces as a
     * ClassCastException where the caller assigns the result.
     */
    default <S extends Serializable> S getSerializable(String key) {
        return getBundle() == null ? null : (S) getBundle().getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }
}
