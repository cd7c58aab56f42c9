/*
 * Shows the experience-and-points reward dialog for a finished task and keeps a persisted "do not
 * show again" choice. The companion reads and writes the stored flag under the "show_exp_dialog"
 * key, with true meaning the dialog is suppressed. The Builder fills the texts from an
 * IntegralTaskViewsBean and toggles a local checkbox state. When the dialog is dismissed, the
 * Builder writes that state back under the same key and reports it to the caller.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.IntegralTaskViewsBean
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService
import com.dranerio.telrolio.util.SpUtil

/**
 * @Description: 任务获得增加xp显示
 */
class ExpDialog {

    //显示 增加经验 对话框
    companion object {

        /**
         * 是否需要显示经验对话框
         */
        @JvmStatic
        fun getNeedShowExpDialog(): Boolean {
            // The stored value is inverted, so a missing or false entry means the dialog should be
            // shown.
            return !SpUtil.getInstance().getBoolean("show_exp_dialog")
        }

        @JvmStatic
        fun setNeedShowExpDialog(needShow : Boolean) {
            // Stores the negation, so setNeedShowExpDialog(false) writes true and
            // getNeedShowExpDialog then returns false.
            SpUtil.getInstance().saveBoolean("show_exp_dialog",!needShow)
        }

    }


    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Checkbox state. It starts unchecked on every new Builder and is persisted only on
         * dismiss, not on each toggle.
         */
        private var notShowDialog = false
        /**
         * Must run before the view properties below, because Kotlin runs initializers in
         * declaration order and findViewById needs the content view already set.
         */
        init {
            setContentView(R.layout.dialog_ji_fen);
            setAnimStyle(R.style.ScaleAnimStyle)
        }

        private val img_close: ImageView = findViewById(R.id.img_close)
        private val tv_close: TextView = findViewById(R.id.tv_close)
        private val tv_content: TextView = findViewById(R.id.tv_content)
        private val tv_content_point: TextView = findViewById(R.id.tv_content_point)
        private val ivNotShow: ImageView = findViewById(R.id.iv_show_again)
        private val tvNotShow: LinearLayout = findViewById(R.id.ll_notShow)

        init {
            tvNotShow.setOnClickListener {
                // Each tap flips the state and swaps the icon, so an even number of taps returns
                // to unchecked.
                notShowDialog = !notShowDialog
                ivNotShow.setImageResource(if (notShowDialog) R.drawable.ic_check_s else R.drawable.selector_rb_radio_check)
            }
            img_close.setOnClickListener { dismiss() }
            tv_close.setOnClickListener { dismiss() }
        }

        /**
         * 更新是否弹窗的设置
         */
        private fun setNotification(isPopup: Int) {
            RxJavaHelper.createApi(CustomerService::class.java)
                .getUpdateSetting(SpUtil.getToken(), SpUtil.getCustomerId(), isPopup)
                .compose(Transformer.singleOnMainThread())
                .subscribe(object : BaseSingleObserver<Any>() {
                    override fun onFail(code: Int, message: String) {}

                    override fun onResponse(data: Any?) {}
                })
        }

        /***
         * 设置对话框内容详情
         * @param showDialogBean 显示对话框的bean
         */
        fun setIntegralData(
            showDialogBean: IntegralTaskViewsBean,
            onDialogHideListener: OnDialogHideListener?,
        ): Builder {

            // The content text is shown unchanged, while the point line is built from the four
            // counters.
            tv_content.text = showDialogBean.content
            tv_content_point.text = getContentDetail(showDialogBean)

            // The dismiss hook is the only place the checkbox choice reaches storage and the
            // caller.
            addOnDismissListener(BaseDialog.OnDismissListener {
                // Writes notShowDialog directly, matching the inverted key: checked stores true,
                // so getNeedShowExpDialog returns false afterwards.
                SpUtil.getInstance().saveBoolean("show_exp_dialog", notShowDialog)
                onDialogHideListener?.onDialogHide(notShowDialog)
            })
            return this
        }

        /**
         * 根据bean获取信息详情
         */
        private fun getContentDetail(showDialogBean: IntegralTaskViewsBean): String {
            // Stays empty when all four counters are zero or negative.
            var detailsContent = ""
            if (showDialogBean.integration>0) {
                detailsContent =
                    "${context.getString(R.string.social_post_credits)} +${showDialogBean.integration}\n"
            }
            // Lines after the first start with two spaces. If the credits line is absent, the text
            // therefore begins with those spaces. For example, integration 5 and empirical 10 give
            // "<credits> +5\n  <exp> +10\n".
            if (showDialogBean.empirical>0) {
                detailsContent =
                    "${detailsContent}  ${context.getString(R.string.social_post_exp)} +${showDialogBean.empirical}\n"
            }
            if (showDialogBean.liveness>0) {
                detailsContent =
                    "${detailsContent}  ${context.getString(R.string.social_post_active_points)} +${showDialogBean.liveness}\n"
            }
            // The contribution line is last and has no trailing newline, unlike the other three.
            if (showDialogBean.contribution>0) {
                detailsContent =
                    "${detailsContent}  ${context.getString(R.string.social_me_task_contribution)} +${showDialogBean.contribution}"
            }

            return detailsContent
        }

        /**
         *dialog消失的回调处理
         */
        interface OnDialogHideListener {
            /**
             * Receives the checkbox state at dismiss time, where true means the user chose not to
             * see it again.
             */
            fun onDialogHide(notShowDialog: Boolean)
        }
    }

}
