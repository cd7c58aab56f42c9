/*
 * Lists five app languages, marks the one in use, and switches to a tapped one. The activity owns
 * the list of MultiLanguage rows and hands that same list to LanguageAdapter, so selection flags
 * set in the click handler are what the adapter draws. A tap first tells the server the new
 * language id, then 500 ms later applies the locale, updates request headers and relaunches the
 * app. The server call and the relaunch are not linked, so the relaunch happens whatever the
 * request returns.
 */
package com.dranerio.telrolio.module.person.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.dranerio.component.CommonTitle
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.databinding.ActivityMultiLanguageBinding
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.SpUtil

import java.util.Locale

class MultiLanguageActivity : BaseVMActivity<ActivityMultiLanguageBinding, NoViewModel>(){

    /**
     * Row order matters: LanguageAdapter's init picks rows by fixed index (English 0, French 1,
     * German 2, Indonesian 3, Russian 4), so reordering here means updating that when block too.
     */
    private val languages= mutableListOf(
        MultiLanguage("English","English",Locale.ENGLISH,false),
        MultiLanguage("Français","French",Locale.FRENCH,false),
        MultiLanguage("Deutsch","German",Locale.GERMAN,false),
        MultiLanguage("Bahasa Indonesia","Indonesian", Locale("in"),false),
        MultiLanguage("Русский","Russian",Locale("ru"),false))

    override fun initToolBar() {
        CommonTitle(this,R.drawable.ic_back, getString(R.string.social_setting_language_title),null,true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Takes the language applied in the app if there is one, otherwise the app context's
        // language; only its language code, such as "fr", reaches the adapter.
        val nowLanguage = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getAppContextLanguage()
        val adapter = LanguageAdapter(languages,nowLanguage.language)
        mBinding.rlvLanguage?.layoutManager = LinearLayoutManager(this)
        mBinding.rlvLanguage?.adapter = adapter
        adapter.setOnItemClickListener{
            _,_,position->
            if(adapter.getItem(position).isCheck) return@setOnItemClickListener
            // adapter.languages is the activity's own list, so this leaves exactly one row
            // checked.
            for((index, value) in adapter.languages.withIndex()){
                value.isCheck = index == position
            }
            adapter.notifyDataSetChanged()
            val locale = adapter.getItem(position).locale
            val apiService = RxJavaHelper.createApi(CustomerService::class.java)
            // English falls through the when and keeps id 0; for example a German row gives
            // locale.language "de" and id 2.
            var languageId = 0
            when{
                locale.language =="in" -> languageId=1
                locale.language =="de" -> languageId=2
                locale.language =="ru" -> languageId=3
                locale.language =="fr" -> languageId=4
            }
            val observable = apiService.changeLanguage(SpUtil.getToken(),SpUtil.getCustomerId(),languageId).compose(Transformer.singleOnMainThread()).`as`(Transformer.bindLifecycle(this))
            // Both callbacks are empty, so the result of the server call has no effect on this
            // screen.
            observable.subscribe(object : BaseSingleObserver<Boolean>(){
                override fun onResponse(data: Boolean?) {

                }

                override fun onFail(code: Int, message: String?) {

                }
            })
            // The locale is applied after a fixed 500 ms delay on the main thread, not when the
            // request finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                updateLanguage(locale)
            },500)
        }
    }

    /**
     * Applies the locale, sets request headers from AppUtil.getLanguageType(), then relaunches the
     * app so screens are rebuilt.
     */
    private fun updateLanguage(locale: Locale){
        LanguageUtils.applyLanguage(locale)
        RxJavaHelper.getInstance().config().setHeaders(AppUtil.getLanguageType())
        AppUtils.relaunchApp()
    }

    private class LanguageAdapter(val languages:MutableList<MultiLanguage>,nowLanguage:String):BaseQuickAdapter<MultiLanguage,BaseViewHolder>(
        R.layout.item_mult_language,languages) {
        /**
         * Marks the current language's row; any code other than "ru", "fr", "de" or "in" (for
         * example "es") checks English.
         */
        init {
            when(nowLanguage){
                "ru" -> languages[4].isCheck = true
                "fr" -> languages[1].isCheck = true
                "de" -> languages[2].isCheck = true
                "in" -> languages[3].isCheck = true
                else -> languages[0].isCheck = true
            }
        }
        /**
         * The check icon is shown only for the row whose isCheck is true.
         */
        override fun convert(helper: BaseViewHolder, item: MultiLanguage) {
            helper.setText(R.id.tv_language,item.language)
                .setText(R.id.tv_language_str,item.languageEn)
                .setVisible(R.id.iv_language_check,item.isCheck)
        }

    }
}
