/*
 * Holds one selectable language row: native name, English name, locale and selection flag.
 */
package com.dranerio.telrolio.module.person.setting

import java.util.Locale

class MultiLanguage(val language:String,val languageEn:String,val locale:Locale,var isCheck : Boolean = false)
