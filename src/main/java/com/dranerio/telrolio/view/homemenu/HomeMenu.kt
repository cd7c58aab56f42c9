/*
 * Shows a horizontally scrolling home menu of eight fixed entries and turns taps on them into
 * OnMenuClickListener callbacks. The view inflates its binding and hands menuList to a MenuAdapter
 * inside a RecyclerView. A scroll listener slides an indicator view in step with the scroll
 * position. Callers push data through the public setters for theme icons, weather, event count and
 * device icon. These setters change the adapter's items in place at fixed indices and then ask it
 * to rebind, so the order of menuList, the click mapping and those indices must stay in step.
 */
package com.dranerio.telrolio.view.homemenu

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.telrolio.R
import com.dranerio.telrolio.bean.AllWeatherBean
import com.dranerio.telrolio.bean.HomeThemeIcon
import com.dranerio.telrolio.databinding.LayoutSocialHomeMenuBinding
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.SpUtil
import java.util.Calendar

class HomeMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val mBinding: LayoutSocialHomeMenuBinding = LayoutSocialHomeMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The order sets the meaning of each position: 0 weather, 1 device, 3 mystery box, 7 event.
     * The click handler and every adapter setter address items by these indices.
     */
    val menuList: List<HomeMenuData> by lazy { mutableListOf(
            HomeMenuData(context.getString(R.string.social_feed_forecast),R.drawable.ic_weather_default),
            HomeMenuData(context.getString(R.string.social_feed_device),R.drawable.ic_home_device),
            HomeMenuData(context.getString(R.string.social_feed_nearby),R.drawable.ic_home_nearby),
            HomeMenuData(context.getString(R.string.social_feed_mystery_box),R.drawable.mysterybox_fall),
            HomeMenuData(context.getString(R.string.social_feed_leaderboard),R.drawable.ic_explore_ranking),
            HomeMenuData(context.getString(R.string.social_feed_blog),R.drawable.ic_home_blog),
            HomeMenuData(context.getString(R.string.social_feed_fishpedia),R.drawable.ic_home_knowledge),
            HomeMenuData(context.getString(R.string.social_feed_event),R.drawable.ic_explore_activity)
            ) }

    private val menuAdapter: MenuAdapter  by lazy {
        MenuAdapter()
    }
    private var onMenuClickListener: OnMenuClickListener? = null

    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.onMenuClickListener = listener
    }

    /**
     * Holds the pic of the theme icon with id 1. It stays empty until setHomeThemeIcon finds such
     * an icon, and it is used only while the default device drawable is active.
     */
    private var deviceIconPath = ""

    init {
        // mBinding is declared above, so it is already inflated here. Reading menuList for the
        // first time also runs its lazy initializer, which builds the list with context strings.
        menuAdapter.setList(menuList)
        mBinding.topicRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.topicRecyclerView.adapter = menuAdapter
        mBinding.topicRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollWidth: Int = recyclerView.computeHorizontalScrollExtent()
                val scrollRange: Int = recyclerView.computeHorizontalScrollRange()
                val scrollOffset: Int = recyclerView.computeHorizontalScrollOffset()
                // Gives the scroll progress as a fraction from 0 to 1, and 0 when the content fits
                // without scrolling, which also avoids dividing by zero. Example: range 1000,
                // extent 400 and offset 300 give 300 / 600 = 0.5.
                val offset: Float = if (scrollRange > scrollWidth) scrollOffset.toFloat() / (scrollRange - scrollWidth) else 0f
                Log.d("wu", "onScrolled: ${offset}")
                // Maps the progress onto the free track width. Example: parent 100 px, indicator
                // 40 px and offset 0.5 give a translation of 30 px.
                val  transLeft= (mBinding.parentLayout.width - mBinding.mIndicatorView.width) * offset
                mBinding.mIndicatorView.translationX = transLeft
            }
        })

        // Taps are ignored while no listener is set. Positions outside 0..7 match no branch and do
        // nothing.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuClickListener?.let {
                when (position) {
                    0 -> {
                        it.onWeather()
                    }

                    1 -> {
                        it.onDevice()
                    }

                    2 -> {
                        it.onNeatBy()
                    }

                    3 -> {
                        it.onBox()
                    }

                    4 -> {
                        it.onLeaderboard()
                    }
                    5 -> {
                        it.onBlog()
                    }
                    6 -> {
                        it.onFishpedia()
                    }
                    7 -> {
                        it.onEvent()
                    }

                }
            }
        }
    }


    interface OnMenuClickListener {

        fun onWeather()

        fun onDevice()

        fun onNeatBy()

        fun onBox()

        fun onLeaderboard()

        fun onBlog()

        fun onFishpedia()

        fun onEvent()
    }

    /**
     * The fields are var because the adapter setters change items in place instead of replacing
     * them.
     */
    data class HomeMenuData(
            var title: String,
            var iconDefault:Int,
            var iconUrl:String= "",
            var messageNum:Int=0,
            var weatherCode:String=""
    )

    private class MenuAdapter : BaseQuickAdapter<HomeMenuData, BaseViewHolder>(R.layout.layout_social_home_menu_item) {

        /**
         * The calls below set every view on each bind, so recycled views do not carry over a
         * badge, animation or hidden icon from another position.
         */
        override fun convert(holder: BaseViewHolder, item: HomeMenuData) {
            holder.setText(R.id.tv_menu_name, item.title)
                .setVisible(R.id.animationView,holder.layoutPosition == 0)
                .setVisible(R.id.tv_number_activity,item.messageNum>0)
                .setText(R.id.tv_number_activity,item.messageNum.toString())
                .setVisible(R.id.img_menu,true)
            // At position 0 the default icon is set first. If a weather code is present, the
            // Lottie asset named by that code plays and the static icon is hidden.
            if (holder.layoutPosition == 0){
                holder.getView<ImageView>(R.id.img_menu).setImageResource(item.iconDefault)
                if (item.weatherCode.isNotEmpty()){
                    val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.animationView)
                    lottieAnimationView.setAnimation(item.weatherCode)
                    lottieAnimationView.playAnimation()
                    holder.setVisible(R.id.img_menu,false)
                }
            }else{
                // Remote theme icons load through Glide, with the default drawable shown while
                // loading and on error.
                if (item.iconUrl.isNotEmpty()){
                    Glide.with(context).load(item.iconUrl)
                        .placeholder(item.iconDefault)
                        .error(item.iconDefault)
                       .into(holder.getView<ImageView>(R.id.img_menu))
                }else{
                    holder.getView<ImageView>(R.id.img_menu).setImageResource(item.iconDefault)
                }
            }

            // On the first bind with nothing stored, this saves a deadline of now plus three days
            // in epoch millis and shows the new badge. Later binds keep showing the badge until
            // that deadline passes. Example: a first bind at time T stores T + 259,200,000 ms.
            if (holder.layoutPosition ==3) {
                val tillDate = SpUtil.getInstance().getString("social_box_news")
                if (tillDate.isNullOrEmpty()){
                    val calendar = Calendar.getInstance() // 设置日期为当前日期
                    calendar.add(Calendar.DAY_OF_MONTH, 3)
                    SpUtil.getInstance().saveString("social_box_news",calendar.timeInMillis.toString())
                    val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottie_right_top)
                    lottieAnimationView.visibility = VISIBLE
                    lottieAnimationView.setAnimation("anim/anim_social_box_new_badge.json")
                    lottieAnimationView.playAnimation()
                }else{
                    //对比当前时间是否在tillDate前
                    val currentTime = System.currentTimeMillis()
                    val endTime = tillDate.toLong()
                    if (endTime > currentTime) {
                        val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottie_right_top)
                        lottieAnimationView.visibility = VISIBLE
                        lottieAnimationView.setAnimation("anim/anim_social_box_new_badge.json")
                        lottieAnimationView.playAnimation()
                    } else {
                        holder.setVisible(R.id.lottie_right_top,false)
                    }
                }
            }else{
                // Hides the badge on every other position so a recycled view from position 3 does
                // not keep it.
                holder.setVisible(R.id.lottie_right_top,false)
            }
        }
        /**
         * Theme icons with an empty pic are skipped. Each id is mapped to a menu position, for
         * example id 2 goes to position 6 and id 7 to position 3, and any id without a mapping
         * writes to position 0. All items are rebound afterwards.
         */
        fun setIcons(homeThemeIcons: List<HomeThemeIcon>) {
            for (icon in homeThemeIcons) {
                if (icon.pic.isNotEmpty()) {
                    // maps the theme icon id to its menu position
                    data[when (icon.id) {
                        1 -> {
                            1
                        }
                        2 -> {
                            6
                        }
                        3 -> {
                            5
                        }
                        4 -> {
                            7
                        }
                        5 -> {
                            4
                        }
                        6 -> {
                            2
                        }
                        7 -> {
                            3
                        }
                        else -> {
                            0
                        }
                    }].iconUrl = icon.pic
                }
            }
            this.notifyDataSetChanged()
        }
        /**
         * The code is used directly as the Lottie asset name when position 0 is bound.
         */
        fun setWeather(code: String) {
            data[0].weatherCode = code
            this.notifyItemChanged(0)
        }
        fun setEventNum(messageNum: Int) {
            // Updates the data and rebinds item 7 so the count shows.
            data[7].messageNum = messageNum
            this.notifyItemChanged(7)
        }
        /**
         * Does not notify the adapter itself, so refreshDeviceIcon calls notifyItemChanged(1)
         * after using it.
         */
        fun setDeviceIcon(iconDefault: Int, url:String = "") {
            data[1].iconDefault = iconDefault
            data[1].iconUrl = url
        }
    }

    /**
     * setIcons may already have written the id 1 pic into position 1. refreshDeviceIcon then
     * overwrites that slot based on the current device drawable, so the last matching step decides
     * what is shown.
     */
    fun setHomeThemeIcon(homeThemeIcons: List<HomeThemeIcon>) {
        menuAdapter.setIcons(homeThemeIcons)
        for (icon in homeThemeIcons) {
            if (icon.id == 1) {
                deviceIconPath = icon.pic
                break
            }
        }
        refreshDeviceIcon()
    }

    fun setWeather(weather: AllWeatherBean?) {
        // Returns without changes when the data or the weather list is missing or empty.
        if (weather?.data == null || weather.data.weather==null || weather.data.weather.size == 0) {
            return
        }
        // The first weather entry's hourly list is indexed by AppUtil.getCurrentHour(). The result
        // becomes an asset name, so code 3 gives "3.json".
        val weatherCode: Int = (weather.data.weather[0] as AllWeatherBean.DataBean.WeatherBean).hourly[AppUtil.getCurrentHour()].weatherCode
        menuAdapter.setWeather("${weatherCode}.json")
    }

    fun setEventNum(num: Int) {
        menuAdapter.setEventNum(num)
    }

    /**
     * The theme URL is kept only while AppUtil.getDroneDeviceResId() returns the default device
     * drawable. For any other resource the URL is cleared, so that drawable is shown instead.
     */
    fun refreshDeviceIcon() {
        menuAdapter.setDeviceIcon(AppUtil.getDroneDeviceResId(), if (AppUtil.getDroneDeviceResId() == R.drawable.ic_home_device) deviceIconPath else "")
        menuAdapter.notifyItemChanged(1)
    }
}
