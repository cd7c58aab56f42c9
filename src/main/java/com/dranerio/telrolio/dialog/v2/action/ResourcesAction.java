/*
 * Convenience accessors that resolve strings, drawables, colours and system services through the
 * Context from getContext. Every method calls getContext afresh, so the implementer must return a
 * non-null Context before any of them is used.
 */
package com.dranerio.telrolio.dialog.v2.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 资源类
 */
public interface ResourcesAction {

    /**
     * 获取上下文
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * formatArgs are substituted into the resource string as with String.format, so "%1$d items"
     * with 3 gives "3 items".
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    default int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
