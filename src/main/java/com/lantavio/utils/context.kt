/*
 * Reads string and color resources through TelrolioApp.app, so code holding no Context can still
 * fetch them; the vararg getString fills the format placeholders.
 */
package com.lantavio.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dranerio.telrolio.other.TelrolioApp

object context {
    @JvmStatic
    fun getString(@StringRes res: Int): String {
        return TelrolioApp.app.getString(res)
    }

    @JvmStatic
    fun getString(@StringRes res: Int, vararg s: String): String {
        return getString(res).format(*s)
    }

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int {
        return TelrolioApp.app.resources.getColor(id)
    }
}
