/*
 * Bottom dialog for saving a map point as a fishing spot: it collects a rating, a label from a
 * grid loaded over the network and an editable label name, and passes them with the stored LatLng
 * to OnListener on save or more detail. resetData supplies that point; until it is called,
 * callbacks receive a default LatLng. While the custom-name dialog is open this dialog hides
 * itself and reopens afterwards, and isShowCustomLabel keeps that hide from calling
 * removeMapLayer. Labels picked in ChooseSpotLabelActivity come back through setMoreLabel.
 */
package com.dranerio.telrolio.dialog.v2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.normerex.rxjavahelper.utils.NetWorkUtil
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.SpotLabel
import com.dranerio.telrolio.databinding.DialogLureSaveMySpotBinding
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLabelActivity
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService
import com.dranerio.telrolio.util.SpUtil
import com.dranerio.telrolio.view.ext.OnMultiClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class LureSaveMySpotDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        val mBinding: DialogLureSaveMySpotBinding
        private var onListener: OnListener? = null

        internal val mSpotLabelAdapter by lazy { SpotChooseDialog.SpotLabelAdapter() }
        /**
         * Full label list from the last successful load, handed to ChooseSpotLabelActivity; it
         * stays empty until a response arrives.
         */
        private var mSpotLabels: List<SpotLabel> = arrayListOf()

        /**
         * True only while the custom-name dialog is showing, so this dialog's own dismiss listener
         * can tell a temporary hide from a real close.
         */
        var isShowCustomLabel = false
        private var point = LatLng()

        fun setOnListener(listener: OnListener): Builder {
            this.onListener = listener
            return this
        }

        init {
            mBinding = DialogLureSaveMySpotBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            setBackgroundDimAmount(0F)
            mBinding.ratingBar.setOnRatingChangeListener { baseRatingBar, v, b ->
                Log.d("wu", "initView: $v")
                // Stars are doubled into a score with one decimal, rounded half up; for example,
                // 3.5 stars gives "7.0" and 2 stars gives "4.0".
                val bigDecimal = BigDecimal(v * 2.toDouble()).setScale(1, RoundingMode.HALF_UP)
                mBinding.tvPoints.text = bigDecimal.toString()
            }
            mBinding.ivClose.setOnClickListener {
                dismiss()
            }

            mBinding.btnSave.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dismiss()
                    // The reported label copies id and url from the checked grid item but takes
                    // its name from tvCustomName, so an edited name wins; it is null when nothing
                    // is checked.
                    val customLabelBean = mSpotLabelAdapter.checkLabel
                    val spotLabel: SpotLabel? = customLabelBean?.run {
                        SpotLabel().apply {
                            id = customLabelBean.id
                            name = mBinding.tvCustomName.text.toString()
                            url = customLabelBean.url
                        }
                    }
                    // The score is passed as the displayed text, not as a number.
                    onListener?.onSave(mBinding.tvPoints.text.toString(), spotLabel, point)
                }
            })


            mBinding.btnMoreDetail.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dismiss()
                    val customLabelBean = mSpotLabelAdapter.checkLabel
                    val spotLabel: SpotLabel? = customLabelBean?.run {
                        SpotLabel().apply {
                            id = customLabelBean.id
                            name = mBinding.tvCustomName.text.toString()
                            url = customLabelBean.url
                        }
                    }
                    onListener?.onMoreDetail(mBinding.tvPoints.text.toString(), spotLabel, point)
                }
            })

            mBinding.tvCustomName.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // tvCustomName is made visible only when a label is checked, so checkLabel is
                    // set whenever this view can be tapped.
                    LureCustomLabelNameDialog.Builder(context)
                            .setContent(mSpotLabelAdapter.checkLabel.name)
                            .setOnConfirmListener { text ->
                                mBinding.tvCustomName.text = text
                            }
                            .addOnShowListener {
                                // The flag is set before dismiss so the dismiss listener below
                                // skips removeMapLayer.
                                isShowCustomLabel = true
                                dismiss()
                            }
                            .addOnDismissListener {
                                isShowCustomLabel = false
                                // Reopens this dialog once the name dialog closes, whether or not
                                // a name was confirmed.
                                show()
                            }
                            .show()
                }
            })
            // Four columns put position 7 at the end of the second row.
            mBinding.rlvLabel.layoutManager = GridLayoutManager(this.context, 4)
            mBinding.rlvLabel.adapter = mSpotLabelAdapter
            mSpotLabelAdapter.setOnItemClickListener { adapter, view, position ->
                // position 7 opens the full label chooser
                if (position == 7) {
                    Log.d("wu", "labelsize: ${mSpotLabels.size}")
                    val id = (mSpotLabelAdapter.data[position] as SpotLabel).id
                    // The chooser gets the id of the item at position 7 and the full list, not the
                    // grid's subset.
                    ChooseSpotLabelActivity.launch(context, id, mSpotLabels as ArrayList<SpotLabel>)
                } else {
                    mSpotLabelAdapter.setCheck(position)
                }
                // After either branch the name field and the listener are synced to the adapter's
                // checked label; onCheckDialog fires only when a label is checked.
                if (mSpotLabelAdapter.checkLabel != null) {
                    mBinding.tvCustomName.visibility = View.VISIBLE
                    mBinding.tvCustomName.text = mSpotLabelAdapter.checkLabel.name
                    onListener?.onCheckLabel(true, mSpotLabelAdapter.checkLabel.url)
                    onListener?.onCheckDialog(point)
                } else {
                    mBinding.tvCustomName.visibility = View.GONE
                    mBinding.tvCustomName.text = ""
                    onListener?.onCheckLabel(false, "")
                }
            }

            addOnDismissListener {
                if (!isShowCustomLabel) {
                    // Runs on every close except the temporary hide for the custom-name dialog.
                    onListener?.removeMapLayer()
                }
            }

            loadLabel()
            mBinding.tvCustomName.visibility = View.GONE
        }

        private fun loadLabel() {
            // When offline, the empty hint is shown and no request is made; resetData retries
            // later if the adapter is still empty.
            if (NetWorkUtil.isNetworkAvailable(context)) {
                mBinding.tvEmptyHint.visibility = View.GONE
                RxJavaHelper.createApi(FishingSpotService::class.java)
                        .getSpotLabels(SpUtil.getToken(), SpUtil.getCustomerId())
                        .compose(Transformer.singleOnMainThread())
                        .subscribe(object : BaseSingleObserver<List<SpotLabel>>() {
                            override fun onResponse(data: List<SpotLabel>?) {
                                // A null body leaves the current labels untouched.
                                data?.let {
                                    mSpotLabels = data
                                    mSpotLabelAdapter.setLabelData(mSpotLabels)
                                }
                            }

                            // Failures are ignored, so the grid keeps whatever data it had and the
                            // empty hint stays hidden.
                            override fun onFail(code: Int, message: String) {
                            }
                        })
            } else {
                mBinding.tvEmptyHint.visibility = View.VISIBLE
            }
        }

        /**
         * Clears the previous selection, name and rating before the dialog is reused for a new
         * point. The point stored here is what the save and more-detail callbacks report.
         */
        fun resetData(point: LatLng) {
            mSpotLabelAdapter.clearCheck()
            mBinding.tvCustomName.visibility = View.GONE
            mBinding.tvCustomName.text = ""
            mBinding.ratingBar.rating = 0F
            this.point = point
            // Reloads only when nothing has been loaded yet, for example after an offline first
            // attempt.
            if (mSpotLabelAdapter.data.isNullOrEmpty()) {
                loadLabel()
            }
        }

        /**
         * Takes the label chosen in ChooseSpotLabelActivity. Unlike a grid tap, the name comes
         * from the passed label and onCheckDialog is not called.
         */
        fun setMoreLabel(spotLabel: SpotLabel, pos: Int): Builder {
            mSpotLabelAdapter.setLastData(spotLabel, pos)
            if (mSpotLabelAdapter.checkLabel != null) {
                mBinding.tvCustomName.text = spotLabel.name
                mBinding.tvCustomName.visibility = View.VISIBLE
                onListener?.onCheckLabel(true, mSpotLabelAdapter.checkLabel.url)
            } else {
                mBinding.tvCustomName.visibility = View.GONE
                mBinding.tvCustomName.text = ""
                onListener?.onCheckLabel(false, "")
            }
            return this
        }

        /**
         * Changes only the margin, the 1:2 button weights and the button texts. The click handlers
         * from init stay the same, so the button now labelled cancel still calls onSave.
         */
        fun setSelectMode(): Builder {
            (mBinding.flCon.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
            (mBinding.btnSave.layoutParams as LinearLayout.LayoutParams).weight = 1F
            (mBinding.btnMoreDetail.layoutParams as LinearLayout.LayoutParams).weight = 2F
            mBinding.btnMoreDetail.text = getString(R.string.social_fishing_water_select)
            mBinding.btnSave.text = getString(R.string.social_universal_cancel)
            return this
        }
    }

    /**
     * Callbacks come after dismiss for save and more detail, so implementations run with this
     * dialog already closed.
     */
    interface OnListener {
        fun onSave(spotPoint: String, label: SpotLabel?, point: LatLng)
        fun onMoreDetail(spotPoint: String, label: SpotLabel?, point: LatLng)
        fun removeMapLayer();
        fun onCheckLabel(isCheck: Boolean, labeImg: String)
        /**
         * It has an empty default, so implementers may leave it out; it is only called from grid
         * taps that leave a label checked.
         */
        fun onCheckDialog(point: LatLng) {}
    }
}
