/*
 * Builds a two-button dialog from an inflated layout: the select button passes the dialog to an
 * optional listener and then dismisses, while the cancel button only dismisses.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dranerio.telrolio.databinding.DialogOpenGpsBinding

class OpenGpsDialog {

    class Builder( context: Context): BaseDialog.Builder<Builder>(context) {

        private val mBinding = DialogOpenGpsBinding.inflate(LayoutInflater.from(activity),FrameLayout(activity),false)

        private var onListener: MessageDialog.OnListener? = null

        init {
            setContentView(mBinding.root)
            mBinding.tvSelect.setOnClickListener {
                // The listener runs before dismiss(); if no listener was set, select acts the same
                // as cancel.
                onListener?.onConfirm(dialog)
                dismiss()
            }
            mBinding.tvCancel.setOnClickListener {
                dismiss()
            }
        }

        fun setOnListener( listener: MessageDialog.OnListener):Builder{
            this.onListener = listener
            return this
        }

    }
}
