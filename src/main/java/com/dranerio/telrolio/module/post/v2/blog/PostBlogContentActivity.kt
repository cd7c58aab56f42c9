/*
 * Screen for writing a blog post's title and a body of mixed text and images, checking both
 * against length limits before passing them to the next posting step. Edits to the title and body
 * refresh live counters. The "next" action validates, builds an HTML string and starts
 * PostBlogActivity with request code 99, then posts a sticky PostBlogEvent. Picked images come
 * back under code 100 and are inserted off the main thread, and a saved draft is split at img tags
 * and rebuilt on load. contentLimit and contentBuildFailed are shared state, written by
 * checkContentLimit and generateContent and read by checkStatus.
 */
package com.dranerio.telrolio.module.post.v2.blog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.normerex.rxjavahelper.http.Transformer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.tools.ScreenUtils
import com.dranerio.component.CommonTitle
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.base.mvvm.NoViewModel
import com.dranerio.telrolio.bean.DraftBlogBean
import com.dranerio.telrolio.databinding.ActivityPostBlogContentBinding
import com.dranerio.telrolio.dialog.SimpleDialog
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.Base64Util
import com.dranerio.telrolio.util.DraftUtil
import com.dranerio.telrolio.util.FastClickUtil
import com.dranerio.telrolio.util.StringUtils
import com.dranerio.telrolio.util.engine.GlideEngine
import com.dranerio.telrolio.util.engine.PictureSelectorUtil
import com.dranerio.telrolio.view.ext.OnMultiClickListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus

class PostBlogContentActivity : BaseVMActivity<ActivityPostBlogContentBinding, NoViewModel>() {
    private lateinit var mCommonTitle: CommonTitle
    override fun initToolBar() {
        mCommonTitle = CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_blog_title), getString(R.string.social_universal_next), false)
            .setTitleClick {
                // The first title tap builds the lazy tip popup; later taps reuse the same
                // instance.
                popupBlogTip.showAtLocation(mCommonTitle.titleView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, -63, 180)
            }
            .setRightClick {
                // Drops rapid repeat taps so one press cannot run checkStatus twice and launch
                // PostBlogActivity twice.
                if (FastClickUtil.isFastClick()) {
                    return@setRightClick
                }
                checkStatus()

            }
            .setLeftClick {
                onBackPressed()

            }
            .setTitleIcon(this, R.drawable.ic_icon_tips)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false).keyboardEnable(true).init()
    }


    /**
     * Checks run in a fixed order: empty title, title over 100, empty body, body over 3000, then
     * build. Each check returns early with a toast. checkContentLimit runs again on every call,
     * re-walking the editor and refreshing the counter each time; a 3005-character body gives
     * "Please reduce 5 characters".
     */
    private fun checkStatus() {
        //校验标题和内容
        if (TextUtils.isEmpty(AppUtil.getText(mBinding.etBlogTitle))) {
            showToast(getString(R.string.social_post_blog_enter_title))
            return
        }
        // Counts the raw text's length, so a 101-character title gives "Please reduce 1
        // characters".
        if (mBinding.etBlogTitle.text.toString().length > 100) {
            //超过最大长度100
            showToast("Please reduce ${mBinding.etBlogTitle.text.toString().length - 100} characters and post again")
            return
        }
        if (checkContentLimit() == 0) {
            showToast(getString(R.string.social_message_inputContent))
            return

        }
        if (checkContentLimit() > 3000) {
            showToast("Please reduce ${checkContentLimit() - 3000} characters and post again")
            return
        }
        val content = generateContent()
        // The flag is set inside generateContent, so it must be read only after that call.
        if (contentBuildFailed) {
            showToast("Image insertion failed")
            return
        }
        // The sticky event is posted after the start; EventBus keeps sticky events stored, so the
        // new screen can still receive them after it registers.
        startActivityForResult(Intent(this, PostBlogActivity::class.java), 99)
        EventBus.getDefault()
            .postSticky(PostBlogEvent(mBinding.etBlogTitle.text.toString(), content))

    }

    /**
     * Each editor item becomes either a styled paragraph holding escaped text or an img whose src
     * is the string Base64Util.path2String returns for the image path. After joining, every
     * newline becomes <br/> and the whole string is wrapped in a body tag. If no item appended
     * anything, it returns "" with no wrapper, which onBackPressed relies on. An exception sets
     * contentBuildFailed but still returns whatever was built before it.
     */
    private fun generateContent(): String {
        var sb = StringBuilder()
        contentBuildFailed = false
        try {
            var editData = mBinding.etBlogContent.buildEditData()
            editData?.forEach {
                //插入文字
                if (!TextUtils.isEmpty(it.inputStr)) {
                    // htmlEncode runs before the newline replacement, so characters such as < or &
                    // in user text cannot break the markup, while newlines still turn into <br/>.
                    sb.append("<p style='color:#555555;padding:0 12px;'> ${TextUtils.htmlEncode(it.inputStr)}</p>")

                } else if (it.imagePath != null) {
                    //插入图片
                    sb.append("<img style='max-width:100%;min-width:100%;' src=")
                    sb.append(Base64Util.path2String(it.imagePath))
                    sb.append(" />")
                } else {
                    sb.append("")

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            contentBuildFailed = true
        }

        var content = ""
        if (!TextUtils.isEmpty(sb)) {
            content = sb.toString()
            content = "<body style='margin:0;padding:0'>".plus(
                content.replace(
                    "\n",
                    "<br/>"
                )
            ) + "</body>"
        }
        return content
    }

    /**
     * Draft form of the body: raw, unescaped text and <img src="path"/> tags holding local paths.
     * This is the shape that showDataSync later splits with cutStringByImgTag and reads with
     * getImgSrc. Errors are only logged, and the text built so far is returned.
     */
    private fun getDraftEditData(): String {
        var sb = StringBuilder()
        try {
            var editData = mBinding.etBlogContent.buildEditData()
            editData?.forEach {
                //插入文字
                if (!TextUtils.isEmpty(it.inputStr)) {
                    sb.append(it.inputStr)

                } else if (!TextUtils.isEmpty(it.imagePath)) {
                    //插入图片
                    sb.append("<img src=\"")
                    sb.append(it.imagePath)
                    sb.append("\"/>")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return sb.toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.etBlogTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    checkTitlelimit()

                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        mBinding.etBlogContent.setOnTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkContentLimit()
            }
        })

        // When the keyboard opens and the title does not have focus, scrolls to the bottom and
        // moves focus into the body's edit text.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen) {
                if (!mBinding.etBlogTitle.hasFocus()) {
                    mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                    mBinding.etBlogContent.editText.requestFocus()
                    mBinding.etBlogContent.editText.findFocus()
                }
            }
        }

        mBinding.etBlogContent.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // 此处为失去焦点时的处理内容
                mBinding.etBlogContent
            }
        }
        mBinding.imgChoosePhoto.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                choosePhoto()
            }

        })
        // Restores a stored draft. Setting the title fires the title watcher, which updates its
        // counter. A non-empty body clears the hint before the asynchronous rebuild starts.
        DraftUtil.getBlogDraft()?.let { it ->
            it.title?.let {
                mBinding.etBlogTitle.setText(it)
            }
            it.content?.let {
                if (it.isNotEmpty()) {
                    mBinding.etBlogContent.setRtTextInitHint("")
                }
                showDataSync(it)
            }


        }
    }

    /**
     * Example: 42 characters shows "42/100" in grey, while 105 shows the exceed label followed by
     * "105" in red.
     */
    private fun checkTitlelimit() {
        var titleLength = mBinding.etBlogTitle.text.toString().length
        mBinding.tvTitleLimit.text = if (titleLength > 100) {
            "${getString(R.string.social_post_exceed_word_limit)} ${titleLength}"
        } else {
            "${titleLength}/100"
        }
        mBinding.tvTitleLimit.setTextColor(
            if (titleLength > 100) {
                ContextCompat.getColor(this, R.color.red)
            } else {
                ContextCompat.getColor(this, R.color.rgb_99)
            }
        )
    }

    //展示草稿内容
    private fun showDataSync(html: String) {
        // Splits the draft on an io thread and appends each piece on the main thread at lastIndex,
        // so the pieces keep their order. The stream is bound to this activity's lifecycle through
        // Transformer.bindLifecycle.
        Observable.create(ObservableOnSubscribe<String> {
            showEditData(it, html)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(Transformer.bindLifecycle(this as LifecycleOwner))
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    try {
                        // A piece containing both "<img" and "src=" is treated as an image and its
                        // path is pulled out; any other piece becomes a text block.
                        if (t.contains("<img") && t.contains("src=")) {
                            val imagePath: String = StringUtils.getImgSrc(t)
                            mBinding.etBlogContent.addImageViewAtIndex(
                                mBinding.etBlogContent.lastIndex,
                                imagePath
                            )
                        } else {
                            mBinding.etBlogContent.addEditTextAtIndex(
                                mBinding.etBlogContent.lastIndex, t

                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // If the split fails, onComplete is not called, so the trailing edit box and the
                // counter refresh below do not happen.
                override fun onError(e: Throwable) {

                }


                override fun onComplete() {
                    // Makes sure the editor ends in a text box, so the user can keep typing after
                    // a draft that ends with an image.
                    if (!mBinding.etBlogContent.lastIsEditText) {
                        mBinding.etBlogContent.addEditTextAtIndex(
                            mBinding.etBlogContent.lastIndex, ""
                        )
                    }
                    checkContentLimit()
                }
            })
    }


    /**
     * Emits the pieces in order, then completes; any exception is forwarded to onError instead.
     */
    private fun showEditData(e: ObservableEmitter<String>, html: String) {
        try {
            val textList: List<String> = StringUtils.cutStringByImgTag(html)
            for (text in textList) {
                e.onNext(text)
            }
            e.onComplete()
        } catch (e1: Exception) {
            e1.printStackTrace()
            e.onError(e1)
        }
    }

    /**
     * Set from the result of request 99 and saved as the draft's coverPic only when it is not
     * empty.
     */
    private var headerImagePath = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // 100 is the gallery request from choosePhoto, and 99 is the PostBlogActivity request
            // from checkStatus.
            when (requestCode) {
                100 -> {
                    data?.let {
                        insertImagesSync(it)
                    }
                }
                99 -> {
                    data?.let {
                        it.getStringExtra("headerImagePath")?.let {
                            headerImagePath = it
                        }
                        Log.d("wu", "onActivityResult: ${headerImagePath}")
                    }
                }
            }
        }
    }

    /**
     * Reads the picked media on an io thread and emits one path per image, in selection order.
     * Each image is inserted on the main thread at the editor's measured width. Completion
     * refreshes the counter, and a failure shows a toast with the error message.
     */
    private fun insertImagesSync(data: Intent) {
        Observable.create(ObservableOnSubscribe<String> {
            try {
                //异步加载选中的图片
                mBinding.etBlogContent.measure(0, 0)
                val images: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                for (i in images.indices) {
                    it.onNext(AppUtil.getImagePath(images, i))
                }
                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(imagePath: String) {
                    // Clears the placeholder hint before each insert so it does not stay next to
                    // an image.
                    mBinding.etBlogContent.setRtTextInitHint("")
                    mBinding.etBlogContent.insertImage(imagePath, mBinding.etBlogContent.measuredWidth)

                }

                override fun onError(e: Throwable) {
                    showToast("Image insertion failed:" + e.message)
                }

                override fun onComplete() {
                    checkContentLimit()
                }
            })
    }

    /**
     * Allows up to 3 images per pick, with the camera enabled and compression on; the result
     * returns to onActivityResult under code 100.
     */
    private fun choosePhoto() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
            .selectionMode(PictureConfig.MULTIPLE)
            .setLanguage(LanguageConfig.ENGLISH)
            .maxSelectNum(3)
            .imageFormat(".jpeg")
            .isCamera(true)
            .sizeMultiplier(0.5f)
            .compress(true)
            .minimumCompressSize(100)
            .forResult(100)
    }


    /**
     *当前只有文字计算字数，图片没有加限制
     */
    private fun checkContentLimit(): Int {
        // Reset first so the value reflects only this pass. Only text items are summed, so images
        // add nothing: blocks of 1200 and 1850 give 3050, shown in red after the exceed label, and
        // 3050 is returned. A total of 0 restores the hint. An exception returns 0, which
        // checkStatus treats as an empty body.
        contentLimit = 0
        try {
            var editData = mBinding.etBlogContent.buildEditData()
            editData?.forEach {
                if (!TextUtils.isEmpty(it.inputStr)) {
                    //校验文字输入限制
                    contentLimit = contentLimit + it.inputStr.length
                }
            }
            mBinding.tvContentLimit.text = if (contentLimit > 3000) {
                "${getString(R.string.social_post_exceed_word_limit)}${contentLimit}"

            } else {
                "${contentLimit}/3000"
            }
            mBinding.tvContentLimit.setTextColor(
                if (contentLimit > 3000) {
                    ContextCompat.getColor(this, R.color.red)
                } else {
                    ContextCompat.getColor(this, R.color.rgb_99)

                }
            )
            if (contentLimit == 0) {
                mBinding.etBlogContent.setRtTextInitHint(" What's on your mind?")
            }
            return contentLimit
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Leaves at once only when the title is empty and generateContent returns "", meaning there is
     * no text or image at all. Otherwise a dialog offers "save", which calls saveBlogDraft, or
     * discard, which removes the stored draft; finish runs after either choice.
     */
    override fun onBackPressed() {
        val title = mBinding.etBlogTitle.text
        val content = generateContent()
        if (title.isEmpty() && content.isEmpty()) {
            finish()
        } else {
            SimpleDialog.showSaveDraftDialog(this) {
                if (it == "save") {
                    saveBlogDraft()
                } else {
                    DraftUtil.removeBlogDraft()
                }
                finish()
            }
        }
    }

    /**
     * The title, content and cover are set only when non-empty, so fields left unset are skipped
     * by the let-blocks in initView on restore. getDraftEditData walks the editor twice here, once
     * for the check and once for the value.
     */
    private fun saveBlogDraft() {
        val draft = DraftBlogBean()
        if (mBinding.etBlogTitle.text.length > 0) {
            draft.title = mBinding.etBlogTitle.text.toString()
        }

        if (getDraftEditData().isNotEmpty()) {
            draft.content = getDraftEditData()
        }
        if (headerImagePath.isNotEmpty()) {
            draft.coverPic = headerImagePath
        }
        DraftUtil.addBlogDraft(draft)
        finish()
    }

    /**
     * Total text length from the latest checkContentLimit pass.
     */
    var contentLimit = 0

    /**
     * True when the latest generateContent hit an exception; checkStatus then stops instead of
     * posting partial content.
     */
    private var contentBuildFailed = false

    /**
     * Built on the first title tap. The inner background is 5/6 of the screen width, for example
     * 900 px on a 1080 px screen. The popup itself spans the full screen width and is created
     * focusable.
     */
    private val popupBlogTip by lazy {
        val conentView: View =
            LayoutInflater.from(this).inflate(R.layout.popup_blog_tip, null)
        val linTopView: LinearLayout = conentView.findViewById(R.id.lin_topbg)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = ScreenUtils.getScreenWidth(this) * 5 / 6
        linTopView.layoutParams = layoutParams
        var popupView = PopupWindow(
            conentView,
            ScreenUtils.getScreenWidth(this),
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        //给popupWindow绑定view
        popupView.contentView = conentView
        popupView.elevation = 4f
        popupView
    }


}
