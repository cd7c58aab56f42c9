/*
 * Composes and posts a fishing catch from photos, fish species, size, tackle ids, catch time,
 * privacy, spot location, weather, topics and @-mentions. The static launchers pass intent extras,
 * and initView reads them, fills the form and attaches observers to the ViewModel's LiveData.
 * Child screens report back either through request codes in onActivityResult or through EventBus
 * events in the @Subscribe methods. Those handlers update shared fields such as
 * mSelectorLocationInfo, mFishBean and the mention and topic lists, which createCatchMap and
 * createSpotMap read when the user submits. The "catch" mode posts through the ViewModel and opens
 * CatchReminderActivity on success, while "act_catch" forwards the maps to JoinRankActivity
 * instead.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HotTopicAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.submitjson.FishingRelationJson;
import com.dranerio.telrolio.databinding.ActivityCatchPostBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.dialog.v2.WheelMenuDialog;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.event.FishingMapRefreshEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.post.PostSearchUserActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishingGroundActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLocationActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.MyTextWatch;
import com.dranerio.telrolio.view.datepicker.CustomDatePicker;
import com.dranerio.telrolio.view.datepicker.DateFormatUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.imgmulti.ImgMultiAddAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CatchPostActivity extends BaseVMActivity<ActivityCatchPostBinding, CatchPostViewModel> {

    /**
     * Built in initToolBar. Its loading indicator is shown by submitCatch and hidden again by the
     * post-result observer or by loadFailure.
     */
    private CommonTitle commonTitle;
    /**
     * Photo grid limited to 7 images. The first image is the main catch photo (groupPhotos), and
     * the rest are sent as otherPic.
     */
    private ImgMultiAddAdapter mImgAdapter;
    /**
     * Both privacy rows open PrivacySettingActivity and return the same request code, so this flag
     * records which one was tapped. True routes the result to the post visibility, false to the
     * spot visibility.
     */
    private boolean isCatchPra = true;

    /**
     * Request codes matched in onActivityResult for the size screen and the tackle screen results.
     */
    public final static int EDIT_SIZE_CODE = 0x0088;
    public final static int EDIT_BACKPACK_CODE = 0x0090;
    /**
     * Values 1, 2 and 3 are labelled by setCatchVisibility. When the value is 3, createCatchMap
     * sends empty remarkNames and remarkIds.
     */
    private int mCatchPra = 2; // 帖子隐私
    private String from;
    /**
     * Kept as the strings the user entered, with an empty string meaning unset. They are parsed
     * only in createCatchMap.
     */
    private String mFishLength = "", mFishWeight = "";// 鱼的长度 ，重量

    /**
     * Location state shared by the map, city, fishing-ground and privacy handlers. Latitude and
     * longitude of -1 mean no spot has been chosen, and a non-empty map screenshot decides whether
     * spot fields are sent at all.
     */
    private SpotChooseDialog.SelectorLocationInfo mSelectorLocationInfo;

    private DiscoverFishBean mFishBean;
    private FishMethod mFishMethod = null; // 钓鱼方法
    /**
     * Decoded from the location info's map screenshot bytes for display, and recycled in
     * onDestroy.
     */
    private Bitmap mLocationMapBitMap = null;//渔获地图地图
    /**
     * Held in milliseconds and defaults to now. It is sent in seconds, for example 1700000000123 /
     * 1000 = 1700000000.
     */
    private long mCreateTime = System.currentTimeMillis();//渔获时间
    /**
     * Comma-separated ids. The tackle label shows how many comma-separated parts it has.
     */
    private String mCustomerBackIds;//用户背包选择
    /**
     * Set only in the act_catch flow. When present it fixes the fish species, limits the map
     * picker to the event's region and adds activityId and activityName to the catch map.
     */
    private ActivityDetailBean mActivityDetailBean;

    /**
     * Topics inserted into the text. Entries are only appended here, never removed, and the
     * AppUtil helpers receive the current content alongside them.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();
    /**
     * Mentioned users' full names as returned, spaces included.
     */
    private List<String> originRemarkNameList = new ArrayList<>();
    /**
     * The same names with spaces turned into underscores, as inserted into the text. Names are
     * appended together with remarkIdList, so the two lists share index order.
     */
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> remarkIdList = new ArrayList<>();
    /**
     * Opens the form in "catch" mode. The bundle may carry a "location_info" entry, which
     * getSpotIntentData reads, and the image path becomes the first photo.
     */
    public static void launch(Context context, Bundle bundle, DiscoverFishBean bean, String img, String mFishLength, String mFishWeight, String backIds) {
        context.startActivity(new Intent(context, CatchPostActivity.class)
                .putExtra("bundle", bundle)
                .putExtra("from", "catch")
                .putExtra("fish_bean", bean)
                .putExtra("fish_img", img)
                .putExtra("fish_length", mFishLength)
                .putExtra("fish_weight", mFishWeight)
                .putExtra("customerBackIds", backIds)
        );
    }

    private TopicBean mTopicBean;

    /**
     * Opens the form with a preset topic, which initClick writes into the text as "#name# ".
     */
    public static void launchTopic(Context context, TopicBean topicBean) {
        context.startActivity(new Intent(context, CatchPostActivity.class)
                .putExtra("from", "catch")
                .putExtra("topicBean", topicBean)
        );
    }

    /**
     * Passes no bundle, so getSpotIntentData falls back to a default location with reset city
     * info. Passes no size or tackle either.
     */
    public static void launchSmartFish(Context context, DiscoverFishBean bean, String img) {
        launch(context, null, bean, img, null, null, null);
    }

    /**
     * Uses the "act_catch" mode, which initToolBar reads to switch the form into event-entry
     * behaviour.
     */
    public static void launchActivityCatch(Context context, ActivityDetailBean info) {
        context.startActivity(new Intent(context, CatchPostActivity.class)
                .putExtra("from", "act_catch")
                .putExtra("activityInfo",info)
        );
    }

    /**
     * Collects integral task views from both the spot result and the post result, and hands them
     * to CatchReminderActivity.
     */
    private List<IntegralTaskViewsBean> showDialogBeanList = new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();
        // Registration is undone in onDestroy. The hot-topic request answers through the mTopicHot
        // observer attached in initView.
        EventBus.getDefault().register(this);
        mViewModel.getTopicHot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        from = getIntent().getStringExtra("from");
        mTopicBean = (TopicBean) getIntent().getSerializableExtra("topicBean");
        // Runs before the fish and image extras are read. It also sets up the map, privacy and
        // weather views from the location info.
        getSpotIntentData(getIntent());
        mFishBean = (DiscoverFishBean) getIntent().getSerializableExtra("fish_bean");
        String mFishImgPath = getIntent().getStringExtra("fish_img");

        mBinding.rlvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new ImgMultiAddAdapter();
        mImgAdapter.setMax_img(7);
        mBinding.rlvImgs.setAdapter(mImgAdapter);
        mImgAdapter.addChildClickViewIds(R.id.ic_img, R.id.iv_delete);
        // A tap on an existing image (type 1) opens a preview. Any other cell is the add slot and
        // opens the picker for the remaining room, for example 3 images give 7 - 3 = 4.
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ic_img) {
                if (mImgAdapter.getData().get(position).getType() == 1) {
                    //预览图片
                    PreviewPhotoActivity.ShowImage(CatchPostActivity.this,
                            mImgAdapter.getImgList(), view.findViewById(R.id.ic_img), position);
                } else {
                    choosePhoto(7 - mImgAdapter.getImgList().size());
                }
            } else if (id == R.id.iv_delete) {
                mImgAdapter.removeImg(position);
            }
        });

        // Adding the recognized image first makes it the main catch photo.
        if (StringUtils.isNotEmpty(mFishImgPath))
            mImgAdapter.addImg(mFishImgPath);
        mFishLength = getIntent().getStringExtra("fish_length");
        // A null extra, as launchSmartFish passes, becomes "", so the later emptiness checks treat
        // it as unset.
        if (mFishLength == null) mFishLength = "";
        mFishWeight = getIntent().getStringExtra("fish_weight");
        if (mFishWeight == null) mFishWeight = "";
        mCustomerBackIds = getIntent().getStringExtra("customerBackIds");
        Log.d("wu", "initView: " + mFishLength + "--" + mFishWeight);
        if (mFishBean != null) mBinding.tvFishSpecial.setText(mFishBean.getCommonName());
        showFishWeightLength();
        if (StringUtils.isNotEmpty(mCustomerBackIds)) {
            // "a,b,c" splits into 3 parts and picks the plural string with 3. A single id picks
            // the singular string with 1.
            mBinding.tvTackle.setText(String.format(Locale.ENGLISH, getString(mCustomerBackIds.split(",").length > 1 ? R.string.social_me_favoritesItems : R.string.social_me_favoritesItem), mCustomerBackIds.split(",").length));
        }

        // An empty list hides the topic row. Otherwise a new horizontal adapter is attached on
        // each emission.
        mViewModel.mTopicHot.observe(this, list -> {
            if (list.isEmpty()) {
                mBinding.rlvTopic.setVisibility(View.GONE);
            } else {
                HotTopicAdapter adapter = new HotTopicAdapter(this, list);
                mBinding.rlvTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                mBinding.rlvTopic.setAdapter(adapter);
                mBinding.rlvTopic.setVisibility(View.VISIBLE);
                // Tapping a topic inserts "#name# " at the cursor and records the bean, so
                // createCatchMap can resolve its id.
                adapter.setOnItemClickListener(bean -> {
                    int cursorPosition = mBinding.etCatchText.getSelectionStart();
                    String s = "#" + bean.getName() + "# ";
                    Editable editable = mBinding.etCatchText.getText();
                    topicBeanList.add(bean);
                    // Inserts only when the cursor is strictly inside the text. With the cursor at
                    // the end (position equal to length) or at -1, the text is appended instead,
                    // for example cursor 5 in a 5-character text appends.
                    if (cursorPosition >= 0 && cursorPosition < mBinding.etCatchText.length()) {
                        editable.insert(cursorPosition, s);
                        mBinding.etCatchText.setSelection(cursorPosition + s.length());
                    } else {
                        mBinding.etCatchText.append(s);
                    }
                    KeyboardUtil.showKeyboard(mBinding.etCatchText);
                });
            }
        });

        // Fires after the method row requests methods. A non-empty list opens a wheel dialog, and
        // the chosen item is cast to FishMethod for createCatchMap.
        mViewModel.mFishMethod.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                new WheelMenuDialog.Builder(this)
                        .setList(list)
                        .setTitle(R.string.social_post_select_fishing_method)
                        .setListener((dialog, position, s) -> {
                            mFishMethod = (FishMethod) s;
                            mBinding.tvMethod.setText(s.toString());
                        })
                        .show();
            }
        });
        // Posts a FishingMapRefreshEvent so listening map screens reload after the spot is saved,
        // and keeps the spot's task views.
        mViewModel.mSpotResultBean.observe(this, resultBean -> {
            EventBus.getDefault().post(new FishingMapRefreshEvent());
            showDialogBeanList.addAll(resultBean.getIntegralTaskViews());
        });
        mViewModel.mResultBean.observe(this, postResultBean -> {
            List<String> itemIds = postResultBean.getItemId();
            showDialogBeanList.addAll(postResultBean.getIntegralTaskViews());
            // Expects at least one item id containing a colon. Index 1 is the text between the
            // first and second colon, for example "x:123" gives "123".
            String[] split = itemIds.get(0).split(":");
            commonTitle.hideLoading();
            hideLoadingView();
            // Rebuilds the catch map for the reminder screen and strips the two base64 image
            // entries before passing it on.
            Map<String, Object> jsonMap = createCatchMap();
            jsonMap.remove("otherPic");
            jsonMap.remove("groupPhotos");
            CatchReminderActivity.launchCatch(this, split[1],jsonMap, showDialogBeanList);
            // The same event is posted when the user confirms leaving, and it is followed by
            // finish in both cases.
            EventBus.getDefault().post(new CatchFinshEvent(1));
            finish();
        });

        // Matches the default mCreateTime of the current time.
        mBinding.tvTime.setText(TimeUtil.getTime(System.currentTimeMillis(), false));
        mBinding.llPostDaily.checkDailyNormalCatch(this);
    }

    /**
     * Called with the launch intent from initView and with the result intent for EDIT_SPOT_CODE.
     * If the intent has no bundle, the current location info is kept, and a fresh one is created
     * only when none exists yet.
     */
    private void getSpotIntentData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            mSelectorLocationInfo = (SpotChooseDialog.SelectorLocationInfo) bundle.getSerializable("location_info");
        }
        if (mSelectorLocationInfo == null) {
            mSelectorLocationInfo = new SpotChooseDialog.SelectorLocationInfo();
            mSelectorLocationInfo.resetCityInfo();
        }
        if (mSelectorLocationInfo != null) {
            // A city id enables the fishing-water and spot-privacy rows and loads weather for the
            // coordinates at mCreateTime.
            if (StringUtils.isNotEmpty(mSelectorLocationInfo.getCityId())) {
                mBinding.llFishingWater.setVisibility(View.VISIBLE);//显示钓点类型
                mBinding.llPrivacy.setVisibility(View.VISIBLE);//显示钓点可见类型
                getWeatherInfo(mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon());
            }
            mBinding.tvFishingWater.setText(mSelectorLocationInfo.getFishGroundName());
            /**
             * 钓点位置处理 start
             */
            setSpotVisibility(mSelectorLocationInfo.getVisibility());//反给识别选中的可见性
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());
            if (mSelectorLocationInfo.getMapScreen() != null && mSelectorLocationInfo.getMapScreen() != null) {
                // The decoded bitmap is kept in mLocationMapBitMap so onDestroy can recycle it.
                mLocationMapBitMap = BitmapFactory.decodeByteArray(mSelectorLocationInfo.getMapScreen() ,0, mSelectorLocationInfo.getMapScreen().length);
                mBinding.imgMap.setImageBitmap(mLocationMapBitMap);
            }
            if (mSelectorLocationInfo.getLon() != -1 && mSelectorLocationInfo.getLat() != -1) {
                mBinding.ivMapCenter.setImageResource(getMySpotItemVisibilityIcon(mSelectorLocationInfo.getVisibility()));
                mBinding.tvSpotHint.setVisibility(View.GONE);
                // Turns a 10-point score into 5 stars. For example "9.6" gives 4.8, which is at
                // least 4.7 with a raw score under 10, so it drops to 4.6. "10" stays 5.0 and "8"
                // gives 4.0, while the text shows the raw score.
                if (StringUtils.isNotEmpty(mSelectorLocationInfo.getSpotPoints())&&Double.parseDouble(mSelectorLocationInfo.getSpotPoints()) > 0) {
                    float value = Float.parseFloat(mSelectorLocationInfo.getSpotPoints());
                    if (value > 0) {
                        value = value / 2.0f;
                        if (value >= 4.7 && Float.parseFloat(mSelectorLocationInfo.getSpotPoints()) < 10) {
                            value = (float) (value - 0.2);
                        }
                        mBinding.ratingSpot.setRating(value);
                    }
                    mBinding.tvPoints.setText(mSelectorLocationInfo.getSpotPoints());
                    mBinding.llFishingWaterPoint.setVisibility(View.VISIBLE);
                    mBinding.llSpotLocation.setVisibility(View.VISIBLE);
                } else {
                    // A missing or non-positive score hides both the score row and the
                    // spot-location row.
                    mBinding.llFishingWaterPoint.setVisibility(View.GONE);
                    mBinding.llSpotLocation.setVisibility(View.GONE);
                }
            } else {
                // The no-spot case shows the current-location icon and the hint.
                mBinding.ivMapCenter.setImageResource(R.drawable.location_me);
                mBinding.tvSpotHint.setVisibility(View.VISIBLE);
            }
            /**
             * 钓点位置处理 end
             */
        }
    }

    @Override
    protected void initToolBar() {
        // The right button posts directly, unless the act_catch case below replaces its text and
        // handler.
        commonTitle = new CommonTitle(this, 0,
                getString(R.string.social_post_catch_title),
                getString(R.string.social_post_post), false)
                .setRightText(getString(R.string.social_post_post))
                .setRightClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        submitCatch();
                    }
                });
        mBinding.tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        // Depends on from having been read from the intent first, because a switch on a null
        // string throws NullPointerException.
        switch (from){
            case "act_catch"://钓点活动参与
                // Event entries hide the post-privacy and weight rows.
                mBinding.tvCatchPra.setVisibility(View.GONE);
                mBinding.llWeight.setVisibility(View.GONE);
                mActivityDetailBean = (ActivityDetailBean) getIntent().getSerializableExtra("activityInfo");
                // Starts the event flow from a new location object created without resetCityInfo.
                // It stays that way until the map picker returns a spot.
                mSelectorLocationInfo = new SpotChooseDialog.SelectorLocationInfo();
                Log.d("wu", "CatchPost: "+"regionIds: "+mActivityDetailBean.getRegionId() + " ---  layer:" + mActivityDetailBean.getAreaLayer());
                mBinding.llActivityInfo.setVisibility(View.VISIBLE);
                mBinding.tvCatchActivity.setText(mActivityDetailBean.getActivityName());
                if (StringUtils.isNotEmpty(mActivityDetailBean.getRegion())) {
                    mBinding.llActivityAddress.setVisibility(View.VISIBLE);
                    mBinding.tvActivityDetailAddress.setText(mActivityDetailBean.getRegion());
                }
                // A fish fixed by the event is preset here, and the species row's click handler
                // then refuses to change it.
                if (StringUtils.isNotEmpty(mActivityDetailBean.getFishId())){
                    mFishBean = new DiscoverFishBean();
                    mFishBean.setFishId(mActivityDetailBean.getFishId());
                    mFishBean.setCommonName(mActivityDetailBean.getCommonName());
                    mBinding.tvFishSpecial.setText(mFishBean.getCommonName());
                }
                // In event mode the button reads "next" and leads to goActJoinRank instead of
                // submitCatch.
                commonTitle.setRightText(getString(R.string.social_universal_next)).setRightClick(v->{ goActJoinRank(); });
                break;
            case "catch":
            default:

                break;
        }

    }

    /**
     * 钓点活动
     */
    private void goActJoinRank(){
        if (StringUtils.isNotEmpty(mActivityDetailBean.getRegionId())&& mSelectorLocationInfo!=null){//判断当前钓点是否在活动范围内
            int layer = mActivityDetailBean.getAreaLayer();
            String regionId = "";
            // Layer 0 compares the spot's country, 1 its state and 2 its city with each of the
            // event's comma-separated region ids. Any other layer leaves regionId empty, and an
            // empty regionId is accepted.
            switch (layer){
                case  0:
                    regionId = mSelectorLocationInfo.getCountryId();
                    break;
                case  1:
                    regionId = mSelectorLocationInfo.getStateId();
                    break;
                case  2:
                    regionId = mSelectorLocationInfo.getCityId();
                    break;
            }
            // For example, a spot city id of "12" against event ids "5,12,30" passes. An id of "7"
            // shows the dialog and stops.
            boolean contains = regionId.isEmpty() || Arrays.asList(mActivityDetailBean.getRegionId().split(",")).contains(regionId);
                if (!contains){
                    new MessageDialog.Builder(this)
                            .setCancel("")
                            .setConfirm(R.string.social_lure_got_it)
                            .setMessage("This fishing spot is not in the scope of the event. Please select a new one.")
                            .show();
                    return;
                }
        }
        // Checks run in order: text length, photo, fish, time, city. The first failure shows a
        // toast and returns.
        if (AppUtil.getTextLength(mBinding.etCatchText) > 1000) {
            showToast("Please reduce word count");
            return;
        }
        if (StringUtils.isEmpty(mImgAdapter.getFirstImgPath())) {
            showToast(getString(R.string.social_post_catch_select_photo_catch));
            return;
        }
        if (mFishBean == null || StringUtils.isEmpty(mFishBean.getFishId())) {
            showToast(getString(R.string.social_post_catch_select_fish));
            return;
        }
        if (mCreateTime == 0) {
            showToast("Please select catch time");
            return;
        }
        if (TextUtils.isEmpty(mSelectorLocationInfo.getCityId())) {
            showToast(getString(R.string.social_post_catch_select_city));
            return;
        }
        // In event mode createCatchMap leaves out the base64 photos, so the raw photo paths are
        // added under separate keys for JoinRankActivity, together with the spot map.
        Map<String, Object> jsonMap = createCatchMap();
        jsonMap.put("mFishImgPath",mImgAdapter.getFirstImgPath());
        if (mImgAdapter.getOtherImgList().size() > 0) {
            jsonMap.put("mOtherPic",mImgAdapter.getOtherImgList());
        }
        JoinRankActivity.launchActCatch(CatchPostActivity.this,mActivityDetailBean.getActivityRankType(), jsonMap,createSpotMap());
    }


    /**
     * Validates the form, then sends both maps to the ViewModel. The loading state lasts until the
     * mResultBean observer or loadFailure runs.
     */
    private void submitCatch() {
        if (AppUtil.getTextLength(mBinding.etCatchText) > 1000) {
            showToast("Please reduce word count");
            return;
        }
        if (StringUtils.isEmpty(mImgAdapter.getFirstImgPath())) {
            showToast(getString(R.string.social_post_catch_select_photo_catch));
            return;
        }
        if (mFishBean == null || StringUtils.isEmpty(mFishBean.getFishId())) {
            showToast(getString(R.string.social_post_catch_select_fish));
            return;
        }
        if (StringUtils.isEmpty(mSelectorLocationInfo.getCityId())) {
            showToast(getString(R.string.social_post_catch_select_city));
            return;
        }
        if(StringUtils.isEmpty(mSelectorLocationInfo.getCityId())){
            showToast("You must be choose a location or spot");
            return;
        }
        // Empty when no map screenshot exists, so in that case only the catch fields carry
        // location data.
        Map<String, Object> spotParams = createSpotMap();
        Map<String, Object> catchParams = createCatchMap();
        mViewModel.submitCatch(spotParams, catchParams);
        commonTitle.showLoading();
        showLoadingView();
    }

    /**
     * Builds the post request from the current form state. It is called at submit time and again
     * after a successful post, so it reads whatever the fields hold at that moment.
     */
    private Map<String, Object> createCatchMap() {
        Map<String, Object> params = new HashMap<>();
        String content = mBinding.etCatchText.getText().toString().trim(); // 发布内容
        params.put("isRelease", 1);
        if (StringUtils.isNotEmpty(content))
            params.put("content", AppUtil.getATString(content, remarkNameList, originRemarkNameList));//内容
        //@人员
        params.put("remarkNames", mCatchPra == 3 ? "" : AppUtil.getRemarkName(content, remarkNameList, originRemarkNameList));
        params.put("remarkIds", mCatchPra == 3 ? "" : AppUtil.getRemarkId(content, remarkNameList, remarkIdList));
        //话题
        params.put("topicIds", AppUtil.getTopicIds(content, topicBeanList));
        params.put("topicNames", AppUtil.getTopicNames(content, topicBeanList));
        params.put("visibility", mCatchPra);
        // Base64 photos are included only in "catch" mode. The event flow passes file paths
        // instead.
        if (from.equals("catch")) {
            params.put("groupPhotos", Base64Util.path2String(mImgAdapter.getFirstImgPath()));
            if (mImgAdapter.getOtherImgList().size() > 0) {
                params.put("otherPic", AppUtil.getBase64UrlListsOtherpic(mImgAdapter.getOtherImgList()));
            }
        }
        if (StringUtils.isNotEmpty(mSelectorLocationInfo.getLabelId())) {
            params.put("labelId", mSelectorLocationInfo.getLabelId());
            params.put("labelName", mSelectorLocationInfo.getLabelName());
        }
        params.put("fishId", mFishBean.getFishId());//鱼种id
        params.put("fishName", mFishBean.getCommonName());//鱼种名称
        if (mFishMethod != null) {
            params.put("methodId", mFishMethod.getFishingMethodId());//钓法id
            params.put("methodName", mFishMethod.getMethodName());//钓法名称
        }
        params.put("isLeaderboard",0);
        // Only positive numbers are converted with LengthUtil and sent. "0" is skipped, and text
        // such as "abc" is logged and skipped.
        if (StringUtils.isNotEmpty(mFishLength)) {
            try {
                if (Double.parseDouble(mFishLength) > 0) params.put("fishLength", LengthUtil.getLength(mFishLength));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotEmpty(mFishWeight)) {
            try {
                if (Double.parseDouble(mFishWeight) > 0) params.put("fishWeight", LengthUtil.getweight(mFishWeight));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Coordinates, fishing ground and map picture go out only when a map screenshot exists.
        // locationPic is rendered from the imgMap view, not from the stored bytes.
        if (mSelectorLocationInfo.getMapScreen() != null
                && mSelectorLocationInfo.getMapScreen().length > 0) {
            if (mSelectorLocationInfo.getFishgroundId() != null) {
                params.put("fishingGroundId", mSelectorLocationInfo.getFishgroundId());
            }
            params.put("longitude", mSelectorLocationInfo.getLon());
            params.put("latitude", mSelectorLocationInfo.getLat());
            params.put("locationPic", Base64Util.bitmap2String(AppUtil.getBitmapFromView(mBinding.imgMap)));
        }
        if (StringUtils.isNotEmpty(mCustomerBackIds)) {
            params.put("customerBackIds", mCustomerBackIds);
        }

        params.put("cityId", mSelectorLocationInfo.getCityId());
        params.put("detailLocation", mSelectorLocationInfo.getLocationName());
        // The server receives the catch time in seconds.
        params.put("catchTimeNum", mCreateTime / 1000);

        // Reads whatever the weather view last loaded through getWeatherInfo. A missing bean
        // leaves its keys out.
        AllWeatherBean seaWeatherBean = mBinding.llWeather.getSeaWeatherBean();
        AllWeatherBean weatherBean = mBinding.llWeather.getAllWeatherBean();
        if (weatherBean != null) {
            params.put("weatherCode", weatherBean.getWeatherCode());
            params.put("temperature", weatherBean.getTemp());
            params.put("feelLike", weatherBean.getFeelLike());
            params.put("windDirection", weatherBean.getWindDirection());
            params.put("wind", weatherBean.getWind());
            params.put("windAngle", weatherBean.getWindAngle());
            params.put("airPressure", weatherBean.getAirPressure());
        }
        if (seaWeatherBean != null) {
            params.put("waterTemperature", seaWeatherBean.getWaterTemp());
            params.put("waveHeight", seaWeatherBean.getWaveHeight());
        }
        if (mActivityDetailBean!=null){
            params.put("activityId",mActivityDetailBean.getActivityId());
            params.put("activityName",mActivityDetailBean.getActivityName());
        }
        return params;
    }

    /**
     * Builds the fishing-spot request. It returns an empty map when there is no map screenshot,
     * which is the case when no spot was chosen.
     */
    private Map<String, Object> createSpotMap() {
        Map<String, Object> params = new HashMap<>();
        if (mSelectorLocationInfo.getMapScreen() == null
                || mSelectorLocationInfo.getMapScreen().length==0) return params;
        // The visibility sent here is the spot's own setting from setSpotVisibility, separate from
        // the post's mCatchPra.
        params.put("isFishingPoint", 2);
        params.put("visibility", mSelectorLocationInfo.getVisibility());
        params.put("longitude", mSelectorLocationInfo.getLon());
        params.put("latitude", mSelectorLocationInfo.getLat());
        params.put("cityId", mSelectorLocationInfo.getCityId());
        params.put("pic", Base64Util.bitmap2String(AppUtil.getBitmapFromView(mBinding.imgMap)));
        params.put("discoveryTimeNum", mCreateTime / 1000);

        // 渔获关系
        List<FishingRelationJson> fishingRelationJsons = new ArrayList<>();
        // One relation entry for the chosen fish, serialized to a JSON string. Callers have
        // already checked that mFishBean is set.
        fishingRelationJsons.add(new FishingRelationJson(mFishBean.getFishId()));
        params.put("fishingRelationJson", GsonUtils.toJson(fishingRelationJsons));
        if (mSelectorLocationInfo.getFishgroundId() != null)
            params.put("fishingGroundId", mSelectorLocationInfo.getFishgroundId());
        if (StringUtils.isNotEmpty(mSelectorLocationInfo.getLabelId())) {
            params.put("labelId", mSelectorLocationInfo.getLabelId());
            params.put("labelName", mSelectorLocationInfo.getLabelName());
        }
        // Sends the score only when it parses as a positive number. Unparseable text is logged and
        // skipped.
        try {
            if (StringUtils.isNotEmpty(mSelectorLocationInfo.getSpotPoints())&&Double.parseDouble(mSelectorLocationInfo.getSpotPoints()) > 0)
                params.put("spotPoints", mSelectorLocationInfo.getSpotPoints());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBinding.etCatchText.setMentionTextColor(getResources().getColor(R.color.blue));
        // Highlights "@" followed by CJK, word or hyphen characters, and any "#...#" run. Spaces
        // end a mention, which is why inserted names use underscores.
        mBinding.etCatchText.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+" + "|#[^#]+#");
        // A preset topic replaces the text and is recorded so its id is sent.
        if (mTopicBean != null) {
            mBinding.etCatchText.setText("#" + mTopicBean.getName() + "# ");
            topicBeanList.add(mTopicBean);
        }
        // Typing "@" opens the user search and typing "#" opens the topic list. Their picks come
        // back as events handled in onChooseEvent.
        mBinding.etCatchText.setOnMentionInputListener(c -> {
            Log.e("222", c + "");
            if (c == '@') {
                startNewActivity(PostSearchUserActivity.class);
            } else if (c == '#') {
                TopicListActivity.launch(this, "post");
            }
        });
        mBinding.etCatchText.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example 1005 characters show the exceed label followed by "1005" in red,
                // while 1000 or fewer show just the count in grey.
                int length = s.length();
                mBinding.tvSpotLimit.setText(length > 1000 ? getString(R.string.social_post_exceed_word_limit) + String.valueOf(length) : String.valueOf(length));
                mBinding.tvSpotLimit.setTextColor(ContextCompat.getColor(CatchPostActivity.this, length > 1000 ? R.color.red : R.color.rgb_99));
            }
        });
        mBinding.tvAddTag.setOnClickListener(v -> TopicListActivity.launch(this, "post")); //话题
        // Both privacy rows open the same screen, and the flag tells onActivityResult which
        // setting the result belongs to.
        mBinding.tvCatchPra.setOnClickListener(view -> {
            isCatchPra = true;
            PrivacySettingActivity.launchCatch(this, mCatchPra, 0, false);
        });
        mBinding.llPrivacy.setOnClickListener(view -> {
            isCatchPra = false;
            PrivacySettingActivity.launchSpot(this, mSelectorLocationInfo.getVisibility(), false);
        });
        mBinding.llFishSpecial.setOnClickListener(view -> {
            //选择鱼种
            if (mActivityDetailBean==null||!StringUtils.isNotEmpty(mActivityDetailBean.getFishId()))
                ChooseFishSpeciesActivity.launch(this, false, true);
        });
        mBinding.llMethod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Loads the methods. The mFishMethod observer then shows the picker.
                mViewModel.getFishMethod("");
            }
        });
        mBinding.llTackle.setOnClickListener(view ->
                SelectTackleActivity.launchEdit(CatchPostActivity.this));
        // Passes the current size strings and the main photo to the size screen.
        mBinding.llWeight.setOnClickListener(view ->
                CatchSizeActivity.launchEdit(CatchPostActivity.this,
                        mFishWeight, mFishLength, mImgAdapter.getFirstImgPath()));
        mBinding.llSpotCity.setOnClickListener(view ->
                SelectCityActivity.launch(CatchPostActivity.this,
                        "catchPost"));
        // Passes the spot coordinates and the current fishing ground to the picker.
        mBinding.llFishingWater.setOnClickListener(view ->
                ChooseFishingGroundActivity.launch(CatchPostActivity.this,
                        mSelectorLocationInfo.getLat(),
                        mSelectorLocationInfo.getLon(),
                        mSelectorLocationInfo.getFishground()));

        // Event entries limit the spot picker to the event's region ids and layer. Otherwise it
        // gets an empty region and layer 0.
        mBinding.imgMap.setOnClickListener(view -> {
            if (mActivityDetailBean!=null){
                ChooseSpotLocationActivity.launchFormCatchEdit(CatchPostActivity.this,mActivityDetailBean.getRegionId(),mActivityDetailBean.getAreaLayer());
            }else {
                ChooseSpotLocationActivity.launchFormCatchEdit(CatchPostActivity.this,"",0);
            }
        });
        mBinding.tvTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showTimeSelector();
            }
        });
    }

    /**
     * Lets the user pick a catch time between a fixed lower bound and now, defaulting to now.
     */
    private void showTimeSelector() {
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The lambda parameter shadows the field, so the field is assigned through this.
        CustomDatePicker datePicker = new CustomDatePicker(this, mCreateTime -> {
            mBinding.tvTime.setText(TimeUtil.getTime(mCreateTime, false));
            this.mCreateTime = mCreateTime;
            // Weather depends on the time, so it reloads for the new time when a spot exists.
            if (mSelectorLocationInfo != null && mSelectorLocationInfo.getLat() != -1 && mSelectorLocationInfo.getLon() != -1) {
                getWeatherInfo(mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon());
            }
        }, "2010-01-01 00:00", now);
        datePicker.setCancelable(true);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
        datePicker.show(now);
    }

    /**
     * Opens a multi-select gallery with the camera enabled, compressing each image. Results return
     * under CHOOSE_REQUEST.
     */
    private void choosePhoto(int selectMax) {
        PictureSelector.create(CatchPostActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .setLanguage(LanguageConfig.ENGLISH) // 英文
                .maxSelectNum(selectMax)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The weather view loads both land and sea weather for the coordinates at mCreateTime.
     * createCatchMap reads them back later.
     */
    private void getWeatherInfo(double lat, double lon) {
        mBinding.llWeather.loadWeather(CatchPostActivity.this,lat,lon,mCreateTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < list.size(); i++) {
                    String s = AppUtil.getImagePath(list, i);
                    mImgAdapter.addImg(s);
                }
                break;
            case PrivacySettingActivity.PRIVACY_REQUEST_CODE://隐私设置
                // Defaults to 2 if the extra is missing.
                int visibility = data.getIntExtra("visibility", 2);

                if (isCatchPra)
                    setCatchVisibility(visibility);
                else
                    setSpotVisibility(visibility);
                break;
            case ChooseSpotLocationActivity.EDIT_SPOT_CODE://钓点重设
                // The spot result intent carries the same "bundle" layout as the launch intent.
                getSpotIntentData(data);
                break;
            case EDIT_SIZE_CODE:
                mFishLength = data.getStringExtra("fish_length");
                mFishWeight = data.getStringExtra("fish_weight");
                Log.d("wu", "onActivityResult: " + mFishLength + "--" + mFishWeight);
                showFishWeightLength();
                break;
            case EDIT_BACKPACK_CODE:
                // An empty selection clears the label and removes the stored tackle selections.
                mCustomerBackIds = data.getStringExtra("customerBackIds");
                if (StringUtils.isNotEmpty(mCustomerBackIds)) {
                    mBinding.tvTackle.setText(String.format(Locale.ENGLISH, getString(mCustomerBackIds.split(",").length > 1 ? R.string.social_me_favoritesItems : R.string.social_me_favoritesItem), mCustomerBackIds.split(",").length));
                } else {
                    mBinding.tvTackle.setText("");
                    SPUtils.getInstance().remove("sec_tackle_back");
                    SPUtils.getInstance().remove("sec_tackle_combo");
                }
                break;
        }
    }
    /**
     * Chooses units by the stored unit state. For example weight "2.5" and length "40" show "2.5
     * kg/ 40 cm" in metric and "2.5 lb/ 40 in" in british, while a single value shows alone.
     */
    private void showFishWeightLength() {
        if (StringUtils.isNotEmpty(mFishWeight) && StringUtils.isNotEmpty(mFishLength)) {
            if (SpUtil.getInstance().getUnitState().equals("british")){
                mBinding.tvWeight.setText(mFishWeight + " lb/ " + mFishLength + " in");
            }else {
                mBinding.tvWeight.setText(mFishWeight + " kg/ " + mFishLength + " cm");
            }
        } else if (StringUtils.isNotEmpty(mFishWeight)) {
            mBinding.tvWeight.setText(SpUtil.getInstance().getUnitState().equals("british") ? mFishWeight + " lb": mFishWeight + " kg");
        } else if (StringUtils.isNotEmpty(mFishLength)) {
            mBinding.tvWeight.setText(SpUtil.getInstance().getUnitState().equals("british") ? mFishLength + " in" : mFishLength + " cm");
        } else {
            mBinding.tvWeight.setText("");
        }
    }


    /**
     * Stores any value, but only 1, 2 and 3 change the label.
     */
    private void setCatchVisibility(int visibility) {
        mCatchPra = visibility;
        switch (mCatchPra) {
            case 1://关注者可见
                mBinding.tvCatchPra.setText(R.string.social_privacy_followers);
                break;
            case 2://所有人可见
                mBinding.tvCatchPra.setText(R.string.social_privacy_everyone);
                break;
            case 3://只有自己可见
                mBinding.tvCatchPra.setText(R.string.social_privacy_only_me);
                break;
        }
    }

    private void setSpotVisibility(int visibility) {
        // Stored on the location info, so createSpotMap sends it.
        mSelectorLocationInfo.setVisibility(visibility);
        //显示选中图标
        mBinding.ivMapCenter.setImageResource(getMySpotItemVisibilityIcon(visibility));
        switch (visibility) {
            case 1://关注者可见
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_follow);
                break;
            case 2://所有人可见
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_everyone);
                break;
            case 3://只有自己可见
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_lock);
                break;
        }
    }

    /**
     * 1 and 3 map to their own icons, and every other value gets the _2 icon.
     */
    public static Integer getMySpotItemVisibilityIcon(int visibility) {
        Integer icon = R.drawable.ic_post_post_visiblity_2;
        if (visibility == 1)
            icon = R.drawable.ic_post_post_visiblity_1;
        else if (visibility == 3) {
            icon = R.drawable.ic_post_post_visiblity_3;
        }
        return icon;
    }

    @Subscribe
    public void onChooseEvent(Object mObject) {
        if (mObject instanceof FishChooseEvent) {
            mFishBean = ((FishChooseEvent) mObject).getMessage();
            mBinding.tvFishSpecial.setText(mFishBean.getCommonName());
        } else if (mObject instanceof UserChooseEvent) {
            UserChooseEvent userChooseEvent = (UserChooseEvent) mObject;
            // A null user removes the character just before the cursor.
            if (userChooseEvent.getMessage() == null) {
                int cursorPosition = mBinding.etCatchText.getSelectionStart();
                Editable editable = mBinding.etCatchText.getText();
                editable.replace(cursorPosition - 1, cursorPosition, "");
            } else {
                DiscoverPeopleBean peopleBean = userChooseEvent.getMessage();
                String fullName = peopleBean.getFullName();
                originRemarkNameList.add(fullName);
                // For example "A B" is recorded as-is in the original list and inserted as "A_B",
                // so the mention pattern can colour it as one token.
                fullName = fullName.replace(" ", "_");
                int cursorPosition = mBinding.etCatchText.getSelectionStart();
                if (cursorPosition >= 0 && cursorPosition < mBinding.etCatchText.length()) {
                    mBinding.etCatchText.getText().insert(cursorPosition, fullName + " ");
                    // Moves the cursor past the name and its trailing space.
                    mBinding.etCatchText.setSelection(cursorPosition + 1 + fullName.length());
                } else {
                    mBinding.etCatchText.append(fullName + " ");
                }
                remarkNameList.add(fullName);
                remarkIdList.add(peopleBean.getCustomerId());
            }
        } else if (mObject instanceof TopicChooseEvent){
            int cursorPosition = mBinding.etCatchText.getSelectionStart();
            Editable editable = mBinding.etCatchText.getText();
            // Removes a "#" just before the cursor so the inserted topic doesn't double it. For
            // example "hi #" with the cursor at 4 becomes "hi " at 3, then "#name# " is inserted.
            if (cursorPosition > 0 && editable.charAt(cursorPosition - 1) == '#') {
                editable.replace(cursorPosition - 1, cursorPosition, "");
                cursorPosition = cursorPosition - 1;
            }
            TopicChooseEvent topicChooseEvent = (TopicChooseEvent) mObject;
            TopicBean topicBean = topicChooseEvent.getMessage();
            topicBeanList.add(topicBean);
            String s = "#" + topicBean.getName() + "# ";
            if (cursorPosition >= 0 && cursorPosition < mBinding.etCatchText.length()) {
                mBinding.etCatchText.getText().insert(cursorPosition, s);
                mBinding.etCatchText.setSelection(cursorPosition + s.length());
            } else {
                mBinding.etCatchText.append(s);
            }
            KeyboardUtil.showKeyboard(mBinding.etCatchText);
        }
    }

    /**
     * Updates only the city and its label. It doesn't reload weather or show the rows that
     * getSpotIntentData shows.
     */
    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent citySelectorEvent) {
        if (citySelectorEvent.getMessage() != null) {
            AreaBaen areaBaen = citySelectorEvent.getMessage();
            mSelectorLocationInfo.setCityInfo(areaBaen);
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());
        }
    }

    /**
     * The id and name go into the location info, and createCatchMap and createSpotMap send the id.
     */
    @Subscribe
    public void onChooseFishingGroundEvent(FishGroundChooseEvent event) {
        if (event.getMessage() != null) {
            FishingGround fishingGround = event.getMessage();
            mSelectorLocationInfo.setFishgroundId(fishingGround.getId());
            mSelectorLocationInfo.setFishGroundName(fishingGround.getName());
            mBinding.tvFishingWater.setText(mSelectorLocationInfo.getFishGroundName());
        }
    }

    /**
     * Leaving needs confirmation. Confirming posts CatchFinshEvent(1) and finishes, and cancel
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        new MessageDialog.Builder(this).setTitle(R.string.social_post_confirm_leave)
                .setMessage(R.string.social_post_you_made_will_not_saved)
                .setCancel(R.string.social_universal_cancel)
                .setConfirm(R.string.social_post_leave)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        EventBus.getDefault().post(new CatchFinshEvent(1));
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Frees the decoded map bitmap before the activity goes away.
        if (mLocationMapBitMap != null) {
            mLocationMapBitMap.recycle();
            mLocationMapBitMap = null;
        }
        super.onDestroy();
        // Clears the stored tackle selections so the next post starts empty.
        SPUtils.getInstance().remove("sec_tackle_combo");
        SPUtils.getInstance().remove("sec_tackle_back");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the title's loading state and shows the server's error message.
     */
    @Override
    protected void loadFailure(String url, int code, String error_msg) {
        super.loadFailure(url, code, error_msg);
        commonTitle.hideLoading();
        MyToast.showToast(CatchPostActivity.this, error_msg);
    }

}
