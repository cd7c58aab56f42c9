/*
 * Builds a dialog that takes a youtu.be short link, prefilled from the clipboard when it holds
 * one, and checks the link by loading a thumbnail image with Glide. Tapping add runs parseLink,
 * which pulls out the video id and starts requestThumb. On failure, requestThumb retries
 * lower-resolution thumbnail URLs. When the first image loads, it hands the link and the working
 * thumbnail URL to onResult and dismisses. Every failure path ends in showLinkError, which
 * restores the add button and hides the progress indicator.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dranerio.telrolio.R
import com.dranerio.telrolio.databinding.DialogYoutubeParseBinding

class YouTubeParseDialog {

    interface OnParseResult{
        fun onResult( youTubeLink:String,thumbLink:String )
    }

    class Builder( context: Context ):BaseDialog.Builder<Builder>(context) {

        private val mBinding = DialogYoutubeParseBinding.inflate(LayoutInflater.from(activity),FrameLayout(activity),false)

        /**
         * Receives the link and the thumbnail URL that actually loaded. It can be set directly or
         * through setOnParseResult; while it is null, a successful parse only dismisses.
         */
        var onResult: OnParseResult? = null

        init {
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            mBinding.etYoutubeLink.requestFocus()

            mBinding.tvCancel.setOnClickListener {
                this.dismiss()
            }
            mBinding.tvAdd.setOnClickListener {
                parseLink()
            }

            // This is non-empty only when the first clipboard item is text starting with the
            // youtu.be prefix, so other clipboard content leaves the field blank.
            val clipboardContent: String = getClipboardContent(context)
            if (clipboardContent.isNotEmpty()){
                mBinding.etYoutubeLink.setText(clipboardContent)
                // The cursor is moved to the end of the pasted text so typing continues after it.
                val position: Int = mBinding.etYoutubeLink.text.toString().length
                if (position > 0) {
                    mBinding.etYoutubeLink.requestFocus()
                    mBinding.etYoutubeLink.setSelection(position)
                }
                // The auto-entered message uses the neutral hint colour, the same colour restored
                // when the field is cleared.
                mBinding.tvErrorHint.text = getString(R.string.social_post_vlog_auto_entered_link)
                mBinding.tvErrorHint.setTextColor(ContextCompat.getColor(context,R.color.rgb_99))
            }

            mBinding.etYoutubeLink.addTextChangedListener( object:TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The hint is cleared only when the field becomes empty, so an error message stays
                // visible while a non-empty link is being edited.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 0){
                        mBinding.tvErrorHint.text = ""
                        mBinding.tvErrorHint.setTextColor(ContextCompat.getColor(context,R.color.rgb_99))
                    }
                }

            } )

        }

        fun setOnParseResult( onResult:OnParseResult ):Builder{
            this.onResult = onResult
            return this
        }

        private fun parseLink(){

            // The loading state is set before validation, and every failing branch below calls
            // showLinkError, which undoes it.
            mBinding.proLoading.visibility = View.VISIBLE
            mBinding.tvAdd.text = getString(R.string.social_post_vlog_parsing)

            val youTubeLink: String = mBinding.etYoutubeLink.text.toString()
            if (youTubeLink.isEmpty()){
                showLinkError()
                return
            }
            // Only the short-link form is accepted; any other URL goes straight to the error
            // state.
            if (youTubeLink.startsWith("https://youtu.be/")){
                val idStr: String = youTubeLink.substringAfterLast("/").substringBefore("?")
                if (idStr.isEmpty()){
                    showLinkError()
                    return
                }
                val thumbLink: String = "https://i.ytimg.com/vi/$idStr/maxresdefault.jpg"
                requestThumb( youTubeLink,thumbLink )
            }else{
                showLinkError()
            }
        }

        /**
         * Each failed load calls this again with the next URL in the order maxresdefault,
         * sddefault, hqdefault. The error state appears only after hqdefault also fails.
         */
        fun requestThumb( youTubeLink: String,thumbLink: String ){
            // The id is derived again from the link the same way parseLink does it, so each
            // fallback URL targets the same video.
            val idStr: String = youTubeLink.substringAfterLast("/").substringBefore("?")
            Glide.with(context).asBitmap().load(thumbLink).into( object : SimpleTarget<Bitmap>(){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Log.d("ytparse", "onLoadFailed: $thumbLink")
                    if (thumbLink.endsWith("maxresdefault.jpg")) {
                        val thumbLink2:String = "https://i.ytimg.com/vi/$idStr/sddefault.jpg"
                        requestThumb(youTubeLink,thumbLink2)
                    } else if (thumbLink.endsWith("sddefault.jpg")) {
                        val thumbLink3:String = "https://i.ytimg.com/vi/$idStr/hqdefault.jpg"
                        requestThumb(youTubeLink,thumbLink3)
                    } else {
                        showLinkError()
                    }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Log.d("ytparse", "onResourceReady: ${resource.width}--${resource.height}")
                    // The thumbLink reported here is whichever of the fallback URLs loaded, not
                    // necessarily maxresdefault.
                    onResult?.onResult(youTubeLink,thumbLink)
                    this@Builder.dismiss()
                }

            } )
        }

        fun showLinkError(){
            mBinding.tvAdd.text = getString(R.string.social_post_vlog_add)
            mBinding.tvErrorHint.text = getString(R.string.social_post_vlog_parsing_failed_link)
            mBinding.tvErrorHint.setTextColor(ContextCompat.getColor(context,R.color.color_f23))
            mBinding.proLoading.visibility = View.GONE
        }

        fun getClipboardContent( context: Context ): String {
            val clipboardManager: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData? = clipboardManager?.primaryClip
            // Only the first clip item is considered; an empty or missing clip falls through to
            // the empty string.
            if (clip != null && clip.itemCount > 0) {
                val item: ClipData.Item? = clip.getItemAt(0)
                if (item != null) {
                    val text: CharSequence? = item.coerceToText(context)
                    if (text != null && text.startsWith("https://youtu.be/")){
                        return text.toString()
                    }
                }
            }
            return ""
        }

        override fun show(): BaseDialog {
            // The keyboard request runs 200 ms later, after super.show() below has put the dialog
            // on screen.
            postDelayed({
                getSystemService(InputMethodManager::class.java).showSoftInput(mBinding.etYoutubeLink, 0)
            } , 200)
            return super.show()
        }

        override fun dismiss() {
            // The keyboard is hidden before super.dismiss(), while the field still belongs to the
            // showing window.
            getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(mBinding.etYoutubeLink.windowToken, 0)
            super.dismiss()
        }

    }

}
