/*
 * Shows the detail screen for one fishing post, either a catch or a spot. initView reads the post
 * id and type from the intent, then either fetches the post from the server through loadData
 * (nonzero type, non-empty id, network available) or asks the view model's getNormalPoint, whose
 * result arrives through mNormalPointBean. Both paths end in initPoint, which fills every section
 * of the layout and wires its click handlers. Catch posts (type 3) show fish, stored weather,
 * method and tackle; all other types show the spot image, rating, species and live weather from
 * getWeatherInfo. Deleting goes through the view model, and its deleteNetworkPoint result posts an
 * event and closes the screen.
 */
package com.dranerio.telrolio.module.luramate.post

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseObserver
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.base.OtherObserver
import com.normerex.rxjavahelper.http.Transformer
import com.normerex.rxjavahelper.utils.NetWorkUtil
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.adapter.NineImageAdapter
import com.dranerio.telrolio.base.mvvm.BaseVMActivity
import com.dranerio.telrolio.bean.AllWeatherBean
import com.dranerio.telrolio.bean.DiscoverPeopleBean
import com.dranerio.telrolio.bean.FishSpeciesBean
import com.dranerio.telrolio.bean.UserInfoDetailBean
import com.dranerio.telrolio.bean.WeatherRelationBean
import com.dranerio.telrolio.databinding.ActivityLurePostDetailBinding
import com.dranerio.telrolio.dialog.v2.BaseDialog
import com.dranerio.telrolio.dialog.v2.MenuDialog
import com.dranerio.telrolio.dialog.v2.MessageBottomDialog
import com.dranerio.telrolio.event.LuraPointDeleteEvent
import com.dranerio.telrolio.event.LureWatchPointEvent
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity
import com.dranerio.telrolio.module.explore.weather.WeatherActivity
import com.dranerio.telrolio.module.luramate.LuramateViewModel
import com.dranerio.telrolio.module.luramate.logbook.LogBookDetailActivity
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean
import com.dranerio.telrolio.module.social.PreviewPhotoActivity
import com.dranerio.telrolio.module.social.SpotInMapActivity
import com.dranerio.telrolio.module.tackle.EquipsDetailActivity
import com.dranerio.telrolio.mvp.api.ILuramateApi
import com.dranerio.telrolio.mvp.api.ISmartApi
import com.dranerio.telrolio.mvp.api.ISocialApi
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.Base64Util
import com.dranerio.telrolio.util.LengthUtil
import com.dranerio.telrolio.util.SpUtil
import com.dranerio.telrolio.util.StringUtils
import com.dranerio.telrolio.util.ThirdShareUtil
import com.dranerio.telrolio.util.TimeUtil
import com.dranerio.telrolio.view.NineImageLayout
import com.dranerio.telrolio.view.ext.OnMultiClickListener

import java.io.ByteArrayOutputStream
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * State shared across methods: postId and type come from the intent in initView, and point holds
 * the bean last delivered by the view model. Click handlers set up in initPoint read postId when
 * clicked, so it must be set before initPoint runs.
 */
class LurePostDetailActivity : BaseVMActivity<ActivityLurePostDetailBinding, LuramateViewModel>() {

    override fun initToolBar() {

    }

    /**
     * The order matters: postId and type are read before any load starts, because loadData, the
     * delete event and the click handlers all use postId. The info header starts hidden for
     * logged-out users, and initPoint sets it again later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.imgFinish.setOnClickListener { finish() }
        postId = intent.getStringExtra("post_id").toString()
        type = intent.getIntExtra("type", 0)
        // Keeps the bean so the delete observer below can add its coordinates to the event.
        mViewModel.mNormalPointBean.observe(this){
            point = it
            initPoint(it)
        }
        // point is only set by the mNormalPointBean observer. When the post came through loadData
        // instead, the event carries just the id, with no lat or lng.
        mViewModel.deleteNetworkPoint.observe(this){
            showToast(getString(R.string.social_universal_deleted))
            EventBus.getDefault().post(LuraPointDeleteEvent(postId).apply {
                point?.let {
                    lat = it.latitude
                    lng = it.longitude
                }
            })
            finish()
        }
        mBinding.flInfoHeader.visibility = if (!isLogin()) View.GONE else View.VISIBLE
        // Routing examples: type 3 with network goes to the catch endpoint; type 2 offline goes to
        // getNormalPoint; type 0 always goes to getNormalPoint. A nonzero type with an empty id
        // starts no load at all, so the screen stays empty.
        if (type != 0){
            if (StringUtils.isNotEmpty(postId)){
                //如果有网络
                if (NetWorkUtil.isNetworkAvailable(this)){
                    loadData(postId,type)
                }else{
                    mViewModel.getNormalPoint(postId)
                }
            }
        }else{
            mViewModel.getNormalPoint(postId)
        }

    }

    /**
     * Maps type 3 to the catch detail request and type 2 to the spot detail request. Any other
     * type falls through the when and does nothing. Results are only taken while the activity
     * lifecycle is bound, a null body is ignored, and each success is both shown and handed to
     * addNormalPointToDbAfterDownload.
     */
    private fun loadData(postId: String, type: Int) {
        when(type){
            3 -> {
                //捕鱼详情
                RxJavaHelper.createApi(ILuramateApi::class.java)
                    .luremateCatchSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId)
                    .compose(Transformer.singleOnMainThread())
                    .`as`(Transformer.bindLifecycle(this))
                    .subscribe(object : BaseSingleObserver<LuramateSpotViewsBean?>() {
                        protected override fun onResponse(data: LuramateSpotViewsBean?) {
                            if (data != null) {
                                // dataCoverToDb runs before the type and status are set, so the
                                // setters below are not overwritten by it. initPoint then receives
                                // the bean as adjusted.
                                data?.dataCoverToDb()
                                data?.setStatus(4)
                                data?.setType(3)
                                initPoint(data)
                                mViewModel.addNormalPointToDbAfterDownload(data)
                            }
                        }

                        // Both branches report their failure under the same tag string, so the tag
                        // alone does not tell the catch request from the spot request.
                        protected override fun onFail(code: Int, message: String?) {
                            loadFailure(
                                "luremateCatchSpotDetail",
                                code,
                                message
                            )
                        }
                    })
            }
            2 ->{
                //打点详情
                RxJavaHelper.createApi(ILuramateApi::class.java)
                    .luremateSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), postId)
                    .compose(Transformer.singleOnMainThread())
                    .`as`(Transformer.bindLifecycle(this))
                    .subscribe(object : BaseSingleObserver<LuramateSpotViewsBean?>() {
                        protected override fun onResponse(data: LuramateSpotViewsBean?) {
                            if (data != null) {
                                data?.dataCoverToDb()
                                // A type 2 request is stored as type 4, not 2. Because initPoint
                                // only special-cases type 3, a spot still gets the spot layout.
                                data?.setType(4)
                                data?.setStatus(4)
                                initPoint(data)
                                mViewModel.addNormalPointToDbAfterDownload(data)
                            }
                        }

                        protected override fun onFail(code: Int, message: String?) {
                            loadFailure(
                                "luremateCatchSpotDetail",
                                code,
                                message
                            )
                        }
                    })
            }
        }
    }

    /**
     * Set only by the view model observer. It is read only when building the delete event.
     */
    private var point: LuramateSpotViewsBean? = null

    /**
     * Fills the whole layout from one bean and is called from both the local and the network path,
     * so it may run more than once. Each run replaces the click listeners and visibilities it
     * sets. Several handlers force-unwrap latitude and longitude and throw if either is null.
     */
    private fun initPoint(points: LuramateSpotViewsBean) {
        if (NetWorkUtil.isNetworkAvailable(this) && isLogin()) {
            mBinding.flInfoHeader.visibility = View.VISIBLE
            // Fetches the logged-in user's own social profile: the customer id is passed both as
            // the requester and as the profile to read. This runs only when the network is
            // available and the user is logged in; otherwise the header is hidden.
            RxJavaHelper.createApi(ISocialApi::class.java).getSocialUserInfo(
                SpUtil.getToken(),
                SpUtil.getCustomerId(),
                SpUtil.getCustomerId(),
                true
            )
                .compose(Transformer.switchSchedulers())
                .`as`(Transformer.bindLifecycle(this))
                .subscribe(object : BaseObserver<UserInfoDetailBean?>() {
                    override fun onSuccess(t: UserInfoDetailBean?, code: Int) {
                        if (t != null) {
                            // Gson round trip: the user bean is serialized and parsed back as
                            // DiscoverPeopleBean, so only fields with matching JSON names carry
                            // over. Everything else keeps its default.
                            val personalInfoBean: DiscoverPeopleBean =
                                Gson().fromJson<DiscoverPeopleBean>(Gson().toJson(t), DiscoverPeopleBean::class.java)

                            mBinding.headerView.initCustomHeaderView(
                                personalInfoBean,
                                points.createDate,
                                true
                            )
                        }
                    }
                })
        } else {
            mBinding.flInfoHeader.visibility = View.GONE
        }
        mBinding.tvSpotPrivacy.setOnClickListener(View.OnClickListener {
            SpotInMapActivity.launchLure(
                this,
                points?.latitude!!,
                points.longitude!!,
                postId
            )
        })

        mBinding.tvJourney.visibility = if (StringUtils.isNotEmpty(points?.journeyId)) View.VISIBLE else View.GONE
        // Weight and length arrive as strings. Empty means 0.0, and text that is not a number
        // throws NumberFormatException. Example: weight "2.5" and length "" show the rank row with
        // a formatted weight and " — " for length. If both are 0, the row and its divider are
        // hidden.
        val weight = if (TextUtils.isEmpty(points?.fishWeight)) 0.0 else points?.fishWeight!!.toDouble()
        val length = if (TextUtils.isEmpty(points?.fishLength)) 0.0 else points?.fishLength!!.toDouble()
        if (weight > 0 || length > 0) {
            mBinding.llRank.root.visibility = View.VISIBLE
            mBinding.viewRankLine.visibility = View.VISIBLE
            mBinding.llRank.tvRankingName.text = getString(R.string.social_lure_catch_data)
            mBinding.llRank.tvRankingWeight.text = if (weight > 0) LengthUtil.showWeight(weight) else " — "
            mBinding.llRank.tvRankingLength.text = if (length > 0) LengthUtil.showLength(length) else " — "
            mBinding.llRank.tvRankingName.setTextColor(ContextCompat.getColor(this, R.color.green))
            mBinding.llRank.tvRankingWeight.setTextColor(ContextCompat.getColor(this, R.color.green))
            mBinding.llRank.tvRankingLength.setTextColor(ContextCompat.getColor(this, R.color.green))
        } else {
            mBinding.llRank.root.visibility = View.GONE
            mBinding.viewRankLine.visibility = View.GONE
        }

        // The screen closes first and then posts the post's type and id, so whichever subscriber
        // handles the edit runs after this screen is gone.
        mBinding.tvEdit.setOnClickListener { view ->
            finish()
            EventBus.getDefault().post(LureWatchPointEvent(points?.type!!, postId))
        }
        // Only type 3 gets the catch title and weather caption. Types 2 and 4 get the spot
        // wording.
        mBinding.tvTitle.setText(if (points?.type==3) R.string.social_post_catch_title else R.string.social_post_spot_title)
        mBinding.tvWeatherText.setText(if (points?.type==3) R.string.social_feed_weather_conditions else R.string.social_feed_real_time_weather)
        // The menu offers delete only. Confirming calls deleteNormalPointNetWork, and the result
        // comes back through the deleteNetworkPoint observer in initView, which posts the event
        // and finishes.
        mBinding.imgSpotMore.setOnClickListener { view ->
            MessageBottomDialog.Builder(this)
                .setTitle("")
                .setConfirm(R.string.social_universal_delete)
                .setAutoDismiss(true)
                .setListener(object :MessageBottomDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog) {
                        mViewModel.deleteNormalPointNetWork(postId)
                    }

                    override fun onCancel(dialog: BaseDialog) {
                    }
                })
                .show()
        }
        mBinding.tvSpotDetail.text = points?.content
        mBinding.tvSpotDetail.visibility = if (points?.content.isNullOrEmpty())  View.GONE else View.VISIBLE
        // pic holds a bracketed, comma-separated list. A length over 2 rules out "[]". Brackets
        // are stripped and the text split on commas, so "[a,b]" becomes ["a","b"]. Spaces after
        // commas are trimmed from each entry.
        if (points?.pic != null && points.pic.length > 2) {
            val picStr: String = points.getPic()
            val pics: List<String> = picStr
                .replace("[", "")
                .replace("]", "")
                .split(",")
                .map { it.trim() }
                .toMutableList()
            // split always returns at least one entry, so in this branch the grid is always shown.
            mBinding.nineImgs.visibility = if (pics.size>0) View.VISIBLE else View.GONE
            mBinding.nineImgs.setAdapter(NineAdapter(this, pics,mBinding.nineImgs))
        } else {
            mBinding.nineImgs.visibility = View.GONE
        }
        // The spot and catch sections are mutually exclusive, and type 3 alone picks the catch
        // sections.
        mBinding.llSpotInfo.visibility = if (points?.type == 3) View.GONE else View.VISIBLE
        mBinding.llCatchInfo.visibility = if (points?.type ==3) View.VISIBLE else View.GONE
        mBinding.llCatchInfo1.visibility = if (points?.type ==3) View.VISIBLE else View.GONE
        if(points?.type == 3){
            // The journey link only gets a listener when journeyId is present. This matches
            // tvJourney being shown only in that case.
            if (!points?.journeyId.isNullOrEmpty()){
                mBinding.tvJourney.setOnClickListener(object :OnMultiClickListener(){
                    override fun onMultiClick(v: View?) {
                        if (StringUtils.isNotEmpty(points?.journeyId)) {
                            LogBookDetailActivity.launch(this@LurePostDetailActivity, points?.journeyId)
                        }
                    }

                })
            }
            mBinding.tvPostCatchFishName.text = points?.fishCommonName ?:""
            mBinding.tvPostOtherName.text = points?.fishName ?:""

            MyGlide.showBigImage(this,points?.fishPic,mBinding.imgPostCatchFishType)
            // Another Gson round trip copies the post's stored weather fields into
            // WeatherRelationBean. Slots 1 to 3 are filled from it when AppUtil.hasWeather accepts
            // it; otherwise the whole weather block is hidden. The "more weather" link is never
            // shown for catches.
            val weatherRelationBean: WeatherRelationBean? = Gson().fromJson<WeatherRelationBean>(Gson().toJson(points), WeatherRelationBean::class.java)
            mBinding.tvMoreWeather.visibility = View.GONE
            if (weatherRelationBean != null && AppUtil.hasWeather(weatherRelationBean)) {
                mBinding.wiv1.initRelation(weatherRelationBean, 1)
                mBinding.wiv2.initRelation(weatherRelationBean, 2)
                mBinding.wiv3.initRelation(weatherRelationBean, 3)
            } else {
                mBinding.llWeather.visibility = View.GONE
            }
            // The bite time shown is the post's createDate.
            mBinding.tvTime.text =getString(R.string.social_post_catch_bite_time) + " " + TimeUtil.getTime(points.createDate, false)
            // The method header first depends on methodId or comboEquips. If combos is empty, it
            // is hidden again below, so with no combos it never shows.
            mBinding.tvTextMethod.visibility = if ((!points.methodId.isNullOrEmpty() ||!points.comboEquips.isNullOrEmpty())) View.VISIBLE else View.GONE
            mBinding.llMethod.visibility = if (StringUtils.isNotEmpty(points.methodId)) View.VISIBLE else View.GONE
            if (StringUtils.isNotEmpty(points.methodId)) {
                Glide.with(this).load(points.methodPic)
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.drawable.defaultpic_43_s))
                    .into(mBinding.ivMethodPic)
                mBinding.tvMethodName.text = points.methodName
                mBinding.llMethod.setOnClickListener {
                    val intent = Intent(this, TechniqueDetailActivity::class.java)
                    intent.putExtra("methodId", points.methodId)
                    startActivity(intent)
                }
            }
            // Reads combos.size directly, so combos must not be null. A tapped item with model 1
            // opens the tackle detail, model 2 opens the technique detail, and any other model
            // does nothing.
            if (points.combos.size>0) {
                val adapter = EquipsBeanAdapter()
                adapter.setList(points.combos)
                mBinding.rlvCombos.layoutManager = LinearLayoutManager(this)
                mBinding.rlvCombos.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    if (adapter.data[position].model == 1) {
                        EquipsDetailActivity.launchWatch(this, adapter.data[position].id)
                    } else if (adapter.data[position].model == 2) {
                        val intent = Intent(this, TechniqueDetailActivity::class.java)
                        intent.putExtra("methodId", adapter.data[position].id)
                        startActivity(intent)
                    }
                }
            } else {
                mBinding.tvTextMethod.visibility = View.GONE
            }


        }else{
            mBinding.llSpotInfo.setOnClickListener(View.OnClickListener {
                SpotInMapActivity.launchLure(
                    this,
                    points?.latitude!!,
                    points.longitude!!,
                    postId
                )
            })
            // A non-empty cityPic that does not start with "http" is treated as Base64 image text
            // and decoded to a bitmap. URLs and empty values go to MyGlide.
            if (!TextUtils.isEmpty(points?.cityPic)) {
                if (!points.cityPic.startsWith("http")) {
                    Glide.with(this)
                        .load(Base64Util.stringToBitmap(points?.cityPic))
                        .into(mBinding.imgSpotHug)
                } else {
                    MyGlide.showBigImage(this, points?.cityPic, mBinding.imgSpotHug)
                }
            } else {
                MyGlide.showBigImage(this, points?.cityPic, mBinding.imgSpotHug)
            }
            // The rating bar progress is ten times the score. Scores strictly between 9.5 and 10
            // have 4 subtracted, so 9.75 gives 97.5 - 4 = 93.5, truncated to 93, while 8.5 gives
            // 85. The label uses "%.1f" in the default locale. A null or 0 score hides the row,
            // and a non-numeric score throws.
            if (points?.spotPoints != null && points.spotPoints!!.toDouble() != 0.0) {
                mBinding.llSpotPoint.visibility = View.VISIBLE
                if (points.spotPoints!!.toDouble() > 9.5 && points.spotPoints!!.toDouble() < 10) {
                    mBinding.ratingSpot.progress = (points?.spotPoints!!.toDouble() * 10 - 4f).toInt()
                } else {
                    mBinding.ratingSpot.progress = (points?.spotPoints!!.toDouble() * 10f).toInt()
                }
                mBinding.tvPoints.text = String.format("%.1f", points?.spotPoints!!.toDouble())
            } else {
                mBinding.llSpotPoint.visibility = View.GONE
            }

            mBinding.ivMapCenter.setImageResource(AppUtil.getMySpotItemVisibilityIcon(points?.spotVisibility))

            mBinding.tvSpotName.text = points?.fishingGroundName ?: ""
            // The dialog lists one choice. Any selection opens Google Maps at the post's
            // coordinates.
            mBinding.tvNav.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    points.latitude
                    points.longitude
                    MenuDialog.Builder(this@LurePostDetailActivity)
                        .setTitle(R.string.social_select_map)
                        .setList(arrayOf("Google Map"))
                        .setListener(object : MenuDialog.OnListener<String?> {
                            override fun onSelected(
                                dialog: BaseDialog?,
                                position: Int,
                                any: String?
                            ) {
                                ThirdShareUtil.gotoGoogleMap(
                                    this@LurePostDetailActivity,
                                    points?.latitude!!,
                                    points.longitude!!
                                )
                            }
                        }).show()
                }

            })



            mBinding.tvSpotLocation.text = points?.cityName ?: ""

            mBinding.tvMoreWeather.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    WeatherActivity.launch(
                        this@LurePostDetailActivity,
                        points?.latitude!!,
                        points.longitude!!
                    )
                }

            })

            // fishesBeans must not be null. An empty list hides the species section.
            val spe: List<FishSpeciesBean> = points.fishesBeans
            setSpecies(spe)
            getWeatherInfo(points?.latitude!!,points.longitude!!)
        }
    }

    /**
     * Taken from the intent and 0 when the extra is absent.
     */
    private var type = 0


    /**
     * The fetch is skipped only for the unset position -1,-1. Both requests share the same date
     * parameter and send the location as
     * "lat,lon".
     */
    private fun getWeatherInfo(mLat: Double,mLon: Double) {
        if (mLat == -1.0 && mLon == -1.0) {
        } else {
            val params: MutableMap<String, Any> = HashMap<String, Any>()
            val time = TimeUtil.getChinaTime(System.currentTimeMillis())
            params["date"] = time
            // Two independent requests share params. This marine request fills slot 3, and the
            // forecast request below fills slots 1 and 2. Either may finish first, and a failure
            // in one leaves the other's slots untouched.
            RxJavaHelper.createApi(ISmartApi::class.java).getSeaWeather(
                "https://api.worldweatheronline.com/premium/v1/marine.ashx",
                "YOUR_API_KEY",
                1,
                "json",
                mLat.toString() + "," + mLon,
                true,
                "yes",
                params
            )
                .compose(Transformer.switchSchedulers<AllWeatherBean>())
                .`as`(Transformer.bindLifecycle<AllWeatherBean>(this))
                .subscribe(object : OtherObserver<AllWeatherBean>(this, null) {
                    override fun onSuccess(bean: AllWeatherBean) {
                        // A missing data or weather block makes the slot INVISIBLE rather than
                        // GONE, so the layout keeps its space. Errors do the same after calling
                        // hideLoadingView.
                        if (bean.getData() != null && bean.getData().weather != null) {
                            mBinding.wiv3.visibility = View.VISIBLE
                            mBinding.wiv3.init(bean, 3)
                        } else {
                            mBinding.wiv3.visibility = View.INVISIBLE
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        hideLoadingView()
                        mBinding.wiv3.visibility = View.INVISIBLE
                    }
                })
            RxJavaHelper.createApi(ISmartApi::class.java).getWeather(
                "https://api.worldweatheronline.com/premium/v1/weather.ashx",
                "YOUR_API_KEY",
                1,
                "json",
                mLat.toString() + "," + mLon,
                "7",
                params
            )
                .compose(Transformer.switchSchedulers<AllWeatherBean>())
                .`as`(Transformer.bindLifecycle<AllWeatherBean>(this))
                .subscribe(object : OtherObserver<AllWeatherBean>(this, null) {
                    override fun onSuccess(bean: AllWeatherBean) {
                        if (bean.getData() != null && bean.getData().weather != null) {
                            mBinding.wiv1.visibility = View.VISIBLE
                            mBinding.wiv2.visibility = View.VISIBLE
                            mBinding.wiv1.init(bean, 1)
                            mBinding.wiv2.init(bean, 2)
                        } else {
                            mBinding.wiv1.visibility = View.INVISIBLE
                            mBinding.wiv2.visibility = View.INVISIBLE
                        }
                    }

                    override fun doOnError(e: Throwable) {
                        hideLoadingView()
                        mBinding.wiv1.visibility = View.INVISIBLE
                        mBinding.wiv2.visibility = View.INVISIBLE
                    }
                })
        }
    }



    /**
     * Public because it only depends on the binding. The click handler indexes the same list given
     * to the adapter, so position maps directly to species[position].fishId. An empty list hides
     * the section.
     */
    fun setSpecies(species: List<FishSpeciesBean>) {
        if (species.size > 0) {
            mBinding.llSpecial.visibility = View.VISIBLE
            val adapter = SpeciesAdapter(species)
            adapter.setOnItemClickListener { adapter, view, position ->
                FishDetailActivity.launch(
                    this,
                    species[position].fishId
                )
            }
            mBinding.rlvSpecies.adapter = adapter
            mBinding.rlvSpecies.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        } else {
            mBinding.llSpecial.visibility = View.GONE
        }
    }

    /**
     * Takes a read-only List and casts it to MutableList for the base adapter. Each cell is fixed
     * at 100dp wide, the name is gray, and the count view is hidden.
     */
    private class SpeciesAdapter (datas: List<FishSpeciesBean>) :
        BaseQuickAdapter<FishSpeciesBean, BaseViewHolder>(R.layout.item_nearby_sepecies, datas as MutableList<FishSpeciesBean>) {
        override fun convert(helper: BaseViewHolder, item: FishSpeciesBean) {
            helper.itemView.layoutParams.width = LengthUtil.dp2px(context, 100)
            MyGlide.showListSmallImage(context, item.pic, helper.getView(R.id.iv_pic), R.drawable.ic_defaut_fish_169)
            helper.setText(R.id.tv_name, item.commonName)
                .setTextColorRes(R.id.tv_name, R.color.rgb_66)
                .setGone(R.id.tv_num, true)
        }
    }

    /**
     * The two-argument start sends no type, so initView reads 0 and always loads through the view
     * model. The three-argument form enables the network path for types 2 and 3.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, LurePostDetailActivity::class.java)
            intent.putExtra("post_id", id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, id: String, type: Int) {
            val intent = Intent(context, LurePostDetailActivity::class.java)
            intent.putExtra("post_id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }

    /**
     * Empty until initView reads it. Listeners and events use whatever value it holds when they
     * fire.
     */
    var postId: String = ""

    /**
     * Created with no data and filled later by setList in initPoint.
     */
    private class EquipsBeanAdapter : BaseQuickAdapter<LuramateSpotViewsBean.FishingMethodAndTackle, BaseViewHolder>(
        R.layout.item_lure_method_combo,
        null
    ) {
        override fun convert(helper: BaseViewHolder, item: LuramateSpotViewsBean.FishingMethodAndTackle) {
            MyGlide.showListSmallImage(context, item.pic, helper.getView(R.id.iv_pic), R.drawable.defaultpic_43_s)
            helper.setText(R.id.tv_type, item.type).setText(R.id.tv_name, item.name)
        }
    }

    /**
     * Each entry is either an http URL or Base64 image text, and both are handled in every branch.
     * With one entry the cell is sized from the image's own dimensions; with more, each cell is
     * center-cropped with 4dp rounded corners and cached.
     */
    class NineAdapter : NineImageAdapter {
        private val context: Context
        val urlList: List<String>
        val imageLayout: NineImageLayout

        constructor(context: Context, urlList: List<String>,imageLayout: NineImageLayout) {
            this.context = context
            this.urlList = urlList
            this.imageLayout = imageLayout
        }

        override fun getItemCount(): Int {
            return urlList.size
        }

        override fun createView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            val view: View = inflater.inflate(R.layout.item_img_layout, parent, false)
            return view
        }

        override fun bindView(view: View, position: Int) {
            var bs: ByteArray? = null
            var baos: ByteArrayOutputStream? = null
            val imageView: ImageView = view.findViewById(R.id.iv_img)
            // With a single image, position is ignored and entry 0 is always used.
            if (urlList.size==1){
                //如果只有一张图片
                if (urlList[0].startsWith("http")) {
                    // The URL is first loaded as a bitmap only to read its width and height for
                    // setSingleImage. MyGlide then loads the same URL again into the view with
                    // rounded corners.
                    Glide.with(context)
                        .asBitmap()
                        .load(urlList[0])
                        .placeholder(R.drawable.defaultpic_43_s)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(bitmap1: Bitmap, transition: Transition<in Bitmap>?) {
                                val width = bitmap1.getWidth()
                                val height = bitmap1.getHeight()
                                imageLayout.setSingleImage(width, height, imageView)
                                MyGlide.showCustomCornerImage(context, urlList[0], imageView,4)
                            }
                        })
                } else {
                    // The Base64 text is decoded, recompressed as JPEG at quality 60 into a byte
                    // array and shown through showCornerImage. The size comes from the decoded
                    // bitmap before compression.
                    baos = ByteArrayOutputStream()
                    val bitmap: Bitmap = Base64Util.stringToBitmap(urlList[0].trim())
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                    bs = baos.toByteArray()
                    imageLayout.setSingleImage(bitmap.width, bitmap.height, imageView)
                    MyGlide.showCornerImage(context, bs, imageView)
                }
            }else{
                if (urlList[position].startsWith("http")) {
                        val options = RequestOptions()
                            .placeholder(R.drawable.defaultpic_43_s)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(LengthUtil.dp2px(context, 4))
                                )
                            )
                    Glide.with(context)
                            .load(urlList[position])
                            .apply(options)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.defaultpic_43_s)
                            .into(imageView)
                } else {
                    baos = ByteArrayOutputStream()
                    Base64Util.stringToBitmap(urlList[position].trim())
                        .compress(Bitmap.CompressFormat.JPEG, 60, baos)
                    bs = baos.toByteArray()
                    MyGlide.showCornerImage(context, bs, imageView)
                }
            }

        }

        /**
         * Opens the preview with the full list and the tapped index, so the preview can page
         * through all images.
         */
        override fun OnItemClick(position: Int, view: View) {
            super.OnItemClick(position, view)
            PreviewPhotoActivity.ShowImage(context, urlList, view, position)
        }
    }

}
