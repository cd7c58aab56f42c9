/*
 * Collects a fishing catch post and submits it, starting from a photo and fish species handed in
 * by launch. The user can add up to seven images and set the fish, city, time, visibility, topics
 * and @-mentions; most picker screens answer through EventBus events, while photos and visibility
 * come back through onActivityResult. submitCatch validates the input, builds the request map in
 * createCatchMap and hands it to the view model. The mResultBean observer then opens the reminder
 * screen, posts a CatchFinshEvent and closes this screen. The three mention lists are appended
 * together, one entry each per chosen user, and are read back by the AppUtil helpers when the map
 * is built.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.databinding.ActivityCatchPostFastBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.post.PostSearchUserActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.MyTextWatch;
import com.dranerio.telrolio.view.datepicker.CustomDatePicker;
import com.dranerio.telrolio.view.datepicker.DateFormatUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.imgmulti.ImageAddBean;
import com.dranerio.telrolio.view.imgmulti.ImgMultiAddAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The layout binding and view model come from the base class; mBinding and mViewModel are used
 * from initView on.
 */
public class CatchPostFastActivity extends BaseVMActivity<ActivityCatchPostFastBinding, CatchPostViewModel> {
    private CommonTitle commonTitle;
    private String from; // 从哪个页面跳转过来时
    private TopicBean mTopicBean;

    private ImgMultiAddAdapter mImgAdapter; // adapter
    private SpotChooseDialog.SelectorLocationInfo mSelectorLocationInfo; // 渔获位置
    private DiscoverFishBean mFishBean;
    /**
     * The value maps to a label in setCatchVisibility: 1 is followers, 2 is everyone and 3 is only
     * me. With 3, createCatchMap sends empty remark names and ids.
     */
    private int mCatchPra = 2; // 渔获可查看权限
    /**
     * Held in milliseconds. It is sent divided by 1000 as catchTimeNum and passed to the weather
     * view as the catch time.
     */
    private long mCreateTime = System.currentTimeMillis(); //创建时间 时间戳
    private List<TopicBean> topicBeanList = new ArrayList<>(); //选择的话题
    private List<String> originRemarkNameList = new ArrayList<>();  // 被@人的原始名称 （包括空格）
    private List<String> remarkNameList = new ArrayList<>(); //被@人的备注名字列表
    private List<String> remarkIdList = new ArrayList<>(); //被@人的id列表

    /**
     * Task views gathered from both the spot result and the post result, forwarded as a whole to
     * CatchReminderActivity.
     */
    private List<IntegralTaskViewsBean> showDialogBeanList = new ArrayList<>();

    /**
     * Sets "from" to "catch", which is the only value that makes createCatchMap include the image
     * payloads. No location bundle is set here, so getSpotIntentData falls back to a fresh, reset
     * location.
     */
    public static void launch(Context context, DiscoverFishBean fishBean, String imgPath) {

        Intent intent = new Intent(context, CatchPostFastActivity.class)
                .putExtra("from", "catch")
                .putExtra("fish_bean", fishBean)
                .putExtra("fish_img", imgPath);

        context.startActivity(intent);

    }



    @Override
    protected void initData() {
        super.initData();
        // Registration lets the fish, user, topic and city picker screens deliver their choices to
        // onChooseEvent and onChooseCityEvent until onDestroy unregisters.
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
        // 获取页面入口
        from = getIntent().getStringExtra("from");
        // Present only when entered from a topic. When it is null, initClick skips pre-filling the
        // text with that topic.
        mTopicBean = (TopicBean) getIntent().getSerializableExtra("topicBean");
        getSpotIntentData(getIntent());

        //获取图片拍摄鱼种信息
        mFishBean = (DiscoverFishBean) getIntent().getSerializableExtra("fish_bean");
        String fish_img = getIntent().getStringExtra("fish_img");

        mBinding.rlvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new ImgMultiAddAdapter();
        // The grid holds at most seven images. The add tile asks the picker for the remaining
        // slots, for example 7 - 2 = 5 when two images are already added.
        mImgAdapter.setMax_img(7);
        mBinding.rlvImgs.setAdapter(mImgAdapter);
        mImgAdapter.addChildClickViewIds(R.id.ic_img, R.id.iv_delete);
        mImgAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ic_img:
                    ImageAddBean item = mImgAdapter.getData().get(position);
                    // Type 1 is a real image and opens the preview. Any other type is the add tile
                    // and opens the gallery.
                    if (item.getType() == 1) { //当前点击项为图片
                        PreviewPhotoActivity.ShowImage(CatchPostFastActivity.this, mImgAdapter.getImgList(), view.findViewById(R.id.ic_img), position);
                    } else {
                        choosePhoto(7 - mImgAdapter.getImgList().size());
                    }
                    break;
                case R.id.iv_delete:
                    mImgAdapter.removeImg(position);
                    break;
            }
        }));
        // The passed-in photo becomes the first image. submitCatch requires a first image, and
        // createCatchMap encodes it as groupPhotos.
        if (StringUtils.isNotEmpty(fish_img)) {
            mImgAdapter.addImg(fish_img);
        }

        if (mFishBean != null) {
            mBinding.tvFishSpecial.setText(mFishBean.getCommonName());
        }

        // The lambda parameter shadows the field, so the field is reached through
        // this.topicBeanList below. An empty hot list hides the row entirely.
        mViewModel.mTopicHot.observe(this, topicBeanList -> {
            if (topicBeanList.isEmpty()) {
                mBinding.rlvTopic.setVisibility(View.GONE);
                return;
            }

            HotTopicAdapter adapter = new HotTopicAdapter(this, topicBeanList);
            mBinding.rlvTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            mBinding.rlvTopic.setAdapter(adapter);
            mBinding.rlvTopic.setVisibility(View.VISIBLE);
            adapter.setOnItemClickListener(item -> {
                int cursor = mBinding.etCatchText.getSelectionStart(); //  获取光标位置
                String hotStr = "#" + item.getName() + "# ";
                Editable editable = mBinding.etCatchText.getText();

                this.topicBeanList.add(item);
                // With no valid cursor or a cursor at the end, the tag is appended. Otherwise it
                // is inserted and the cursor moved past it: with text "abc", cursor 1 and topic
                // "Bass", the result is "a#Bass# bc" with the cursor at 1 + 7 = 8.
                if (cursor < 0 || cursor >= mBinding.etCatchText.length()) { // 如果获取不到光标位置或者光标不是输入过程中（拖动到前，中间）
                    mBinding.etCatchText.append(hotStr);
                } else {
                    editable.insert(cursor, hotStr);
                    mBinding.etCatchText.setSelection(cursor + hotStr.length());
                }

                KeyboardUtil.showKeyboard(mBinding.etCatchText);
            });

        });

        // Only accumulates task views; nothing is shown until a post succeeds.
        mViewModel.mSpotResultBean.observe(this, resultBean -> {
            showDialogBeanList.addAll(resultBean.getIntegralTaskViews());
        });

        // Runs on a successful post. The first item id is split on ':' and its second part is used
        // as the id, so "x:42" yields "42".
        mViewModel.mResultBean.observe(this, postResultBean -> {
            List<String> itemId = postResultBean.getItemId();
            showDialogBeanList.addAll(postResultBean.getIntegralTaskViews());
            String[] split = itemId.get(0).split(":");
            commonTitle.hideLoading();
            hideLoadingView();

            // The map is rebuilt from current state, and the two Base64 image entries are dropped
            // so only the text and metadata fields go to the reminder screen.
            Map<String, Object> catchMap = createCatchMap();
            catchMap.remove("otherPic");
            catchMap.remove("groupPhotos");
            CatchReminderActivity.launchCatchFast(CatchPostFastActivity.this, split[1], catchMap, showDialogBeanList);

            // Posted before finishing so listeners learn the flow ended; onConfirm in
            // onBackPressed posts the same event.
            EventBus.getDefault().post(new CatchFinshEvent(1));
            finish();

        });
        // Shows the current time, matching the default value of mCreateTime.
        mBinding.tvTime.setText(TimeUtil.getTime(System.currentTimeMillis(), false));

        // 获取日常捕获是否完成了
        mBinding.llPostDaily.checkDailyNormalCatch(this);
    }

    /**
     * Takes the location from the optional "bundle" extra. If it is absent, a new location with
     * reset city info is used, so mSelectorLocationInfo is non-null from here on and later code
     * dereferences it without checks.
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
        /** 更新UI */
        if (mSelectorLocationInfo != null) {
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());
        }

    }

    @Override
    protected void initToolBar() {

        // The right-hand "post" action is the only route to submitCatch.
        commonTitle = new CommonTitle(this, 0, getString(R.string.social_post_catch_title), getString(R.string.social_post_post), false)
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

    }

    /**
     * Checks run in order and stop at the first failure with a toast: text longer than 1000
     * characters, no first image, no fish or fish id, then no city id. On success the map is
     * submitted and loading is shown; it is hidden either in the mResultBean observer or in
     * loadFailure.
     */
    private void submitCatch() {
        if (AppUtil.getTextLength(mBinding.etCatchText) > 1000) {

            showToast(getString(R.string.social_post_exceed_word_limit));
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

        if (StringUtils.isEmpty(mSelectorLocationInfo.getCityId())) {
            showToast(("You must be choose a location or spot"));
            return;

        }
        Map<String, Object> catchMap = createCatchMap();
        mViewModel.submitCatch(null, catchMap);

        commonTitle.showLoading();
        showLoadingView();
    }

    /**
     * Builds the request from current UI state. Mention and topic fields are derived from the
     * trimmed text together with the tracked lists. Image, label and weather keys are added only
     * when their sources exist.
     */
    private Map<String, Object> createCatchMap() {
        Map<String, Object> catchMap = new HashMap<>();

        String contentStr = mBinding.etCatchText.getText().toString().trim();
        catchMap.put("isRelease", 1); //发布

        if (StringUtils.isNotEmpty(contentStr)) {
            catchMap.put("content", AppUtil.getATString(contentStr, remarkNameList, originRemarkNameList));
        }

        // With visibility 3 (only me), mentions are sent as empty strings while the text content
        // itself is kept.
        catchMap.put("remarkNames", mCatchPra == 3 ? "" : AppUtil.getRemarkName(contentStr, remarkNameList, originRemarkNameList));
        catchMap.put("remarkIds", mCatchPra != 3 ? AppUtil.getRemarkId(contentStr, remarkNameList, remarkIdList) : "");



        catchMap.put("topicIds", AppUtil.getTopicIds(contentStr, topicBeanList));
        catchMap.put("topicNames", AppUtil.getTopicNames(contentStr, topicBeanList));
        catchMap.put("visibility", mCatchPra);

        // Images are encoded only for the "catch" entry: the first image becomes groupPhotos, and
        // otherPic is added only when more than one image exists.
        if (from.equals("catch")) {
            catchMap.put("groupPhotos", Base64Util.path2String(mImgAdapter.getFirstImgPath()));
            if (mImgAdapter.getOtherImgList().size() > 0) {
                catchMap.put("otherPic", AppUtil.getBase64UrlListsOtherpic(mImgAdapter.getOtherImgList()));
            }
        }

        if (StringUtils.isNotEmpty(mSelectorLocationInfo.getLabelId())) {
            catchMap.put("labelId", mSelectorLocationInfo.getLabelId());
            catchMap.put("labelName", mSelectorLocationInfo.getLabelName());
        }


        catchMap.put("fishId", mFishBean.getFishId());
        catchMap.put("fishName", mFishBean.getCommonName());
        catchMap.put("isLeaderboard", 0);
        catchMap.put("cityId", mSelectorLocationInfo.getCityId());
        catchMap.put("detailLocation", mSelectorLocationInfo.getLocationName());
        // Converted from milliseconds to whole seconds, so 1234567 ms is sent as 1234.
        catchMap.put("catchTimeNum", mCreateTime / 1000);
        AllWeatherBean seaWeatherBean = mBinding.llWeather.getSeaWeatherBean();
        AllWeatherBean allWeatherBean = mBinding.llWeather.getAllWeatherBean();
        // Weather and sea data are optional. Each group of keys is sent only when the weather view
        // has loaded that bean.
        if (allWeatherBean != null) {
            catchMap.put("weatherCode", allWeatherBean.getWeatherCode());
            catchMap.put("temperature", allWeatherBean.getTemp());
            catchMap.put("feelLike", allWeatherBean.getFeelLike());
            catchMap.put("windDirection", allWeatherBean.getWindDirection());
            catchMap.put("wind", allWeatherBean.getWind());
            catchMap.put("windAngle", allWeatherBean.getWindAngle());
            catchMap.put("airPressure", allWeatherBean.getAirPressure());

        }

        if (seaWeatherBean != null) {
            catchMap.put("waterTemperature", seaWeatherBean.getWaterTemp());
            catchMap.put("waveHeight", seaWeatherBean.getWaveHeight());
        }
        return catchMap;
    }

    @Override
    protected void initClick() {
        super.initClick();

        // 有@功能时才需要
        mBinding.etCatchText.setMentionTextColor(getResources().getColor(R.color.blue));
        // Highlights mentions, written as '@' followed by CJK, word or hyphen characters, and
        // topics, written as any run of non-'#' characters between two '#' signs. Because spaces
        // are not matched after '@', names are inserted with underscores in onChooseEvent.
        mBinding.etCatchText.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+|#[^#]+#");

        //判断此时是否是话题跳转，如果是则有话题
        if (mTopicBean != null) {
            // Pre-fills the text with the topic passed in and records it, so its id is sent like a
            // topic chosen by hand.
            mBinding.etCatchText.setText("#" + mTopicBean.getName() + "# ");
            topicBeanList.add(mTopicBean);
        }
        // 监听@ 输入
        mBinding.etCatchText.setOnMentionInputListener(codePoint -> {
            Log.e("222", codePoint + "");
            if (codePoint == '@') {
                startNewActivity(PostSearchUserActivity.class);
            } else if (codePoint == '#') {
                TopicListActivity.launch(this, "post");
            }
        });

        //添加监听，当输入的文字发生变化时更新字数提示
        mBinding.etCatchText.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts UTF-16 chars of the whole text. At 1001 the label shows the limit message
                // followed by "1001" in red, matching the 1000 limit that submitCatch enforces.
                char[] str = s.toString().toCharArray();
                int length = str.length;

                mBinding.tvSpotLimit.setText((length > 1000 ?
                        getString(R.string.social_post_exceed_word_limit) : "") + (String.valueOf(length)));

                mBinding.tvSpotLimit.setTextColor(ContextCompat.getColor(CatchPostFastActivity.this, length > 1000 ? R.color.red : R.color.rgb_99));
            }
        });

        //选择话题
        mBinding.tvAddTag.setOnClickListener(v -> TopicListActivity.launch(this, "post"));

        // Passes the current visibility; the new value returns under PRIVACY_REQUEST_CODE.
        mBinding.tvCatchPra.setOnClickListener(v -> PrivacySettingActivity.launchCatch(this, mCatchPra, 0, false));

        mBinding.llFishSpecial.setOnClickListener(v -> {
            //鱼选择
            ChooseFishSpeciesActivity.launch(CatchPostFastActivity.this, false, true);


        });

        mBinding.llSpotCity.setOnClickListener(v -> {
            //城市选择
            SelectCityActivity.launch(this, "catchPost");

        });

        mBinding.tvTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showTimeSelector();
            }
        });

    }

    /**
     * Picks any time from 2010-01-01 00:00 up to now, opening at now. A choice updates the label
     * and mCreateTime, then reloads weather for that time only when both latitude and longitude
     * differ from -1.
     */
    private void showTimeSelector() {
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        CustomDatePicker datePicker = new CustomDatePicker(this, timestamp -> {
            mBinding.tvTime.setText(TimeUtil.getTime(timestamp, false));
            mCreateTime = timestamp;

            if (mSelectorLocationInfo != null && mSelectorLocationInfo.getLat() != -1 && mSelectorLocationInfo.getLon() != -1) {
                getWeatherInfo(mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon());
            }
        }, "2010-01-01 00:00", now);

        datePicker.setCancelable(true);//false 不允许取消
        datePicker.setCanShowPreciseTime(true);//是否可以选时分
        datePicker.setScrollLoop(false);//是否循环滚动
        datePicker.setCanShowAnim(false);//是否带动画效果

        datePicker.show(now);
    }

    /**
     * maxSize limits how many images one pick can add, so the grid never passes seven. Results
     * return under CHOOSE_REQUEST.
     */
    private void choosePhoto(int maxSize) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(maxSize)
                .imageFormat(".jpeg")
                .isCamera(true)
                .sizeMultiplier(1f)
                .compress(true)
                .cropCompressQuality(60)//压缩质量
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //获取天气数据
    private void getWeatherInfo(double lat, double lon) {
        // Uses mCreateTime, so weather follows the chosen catch time and not the current time.
        mBinding.llWeather.loadWeather(this, lat, lon, mCreateTime);
    }

    /**
     * Any result other than OK, including a cancelled picker, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected image is appended in picker order after the existing ones.
                for (int i = 0; i < selectList.size(); i++) {
                    String imgStr = AppUtil.getImagePath(selectList, i);
                    mImgAdapter.addImg(imgStr);
                }

                break;
            case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                // 可查看权限设置结果回调
                int temp = data.getIntExtra("visibility", 2);
                setCatchVisibility(temp);
                break;
        }
    }

    //设置权限
    private void setCatchVisibility(int visibility) {
        mCatchPra = visibility;
        switch (visibility) {
            case 1:
                mBinding.tvCatchPra.setText(R.string.social_privacy_followers);
                break;
            case 2:
                mBinding.tvCatchPra.setText(R.string.social_privacy_everyone);
                break;
            case 3:
                mBinding.tvCatchPra.setText(R.string.social_privacy_only_me);
                break;

        }
    }

    /**
     * Subscribes to Object, so every posted event reaches this method; types other than the three
     * checked here, including the CatchFinshEvent this screen posts, fall through unhandled.
     */
    @Subscribe
    public void onChooseEvent(Object event) {
        if (event instanceof FishChooseEvent) {
            mFishBean = ((FishChooseEvent) event).getMessage();

            mBinding.tvFishSpecial.setText(mFishBean.getCommonName());
        } else if (event instanceof UserChooseEvent) {
            DiscoverPeopleBean temp = ((UserChooseEvent) event).getMessage();

            //取消@，删除@
            if (temp == null) {
                int cursor = mBinding.etCatchText.getSelectionStart(); //  获取光标位置
                Editable editable = mBinding.etCatchText.getText();
                editable.replace(cursor - 1, cursor, "");
                return;
            }

            // The raw full name is kept, while spaces become underscores for the text, so "Ann
            // Lee" is inserted as "Ann_Lee " after the typed '@'.
            String remarkName = temp.getFullName();
            originRemarkNameList.add(remarkName);
            String hotStr = remarkName.replace(" ", "_");


            int cursor = mBinding.etCatchText.getSelectionStart(); //  获取光标位置
            if (cursor < 0 || cursor >= mBinding.etCatchText.length()) { // 如果获取不到光标位置或者光标不是输入过程中（拖动到前，中间）
                mBinding.etCatchText.append(hotStr + " ");
            } else {
                Editable editable = mBinding.etCatchText.getText();
                editable.insert(cursor, hotStr + " ");
                mBinding.etCatchText.setSelection(cursor + hotStr.length() + 1);
            }

            // The three mention lists gain one entry each, in the same order, so matching indexes
            // refer to the same user.
            remarkNameList.add(hotStr);
            remarkIdList.add(temp.getCustomerId());
        } else if (event instanceof TopicChooseEvent) {
            int cursor = mBinding.etCatchText.getSelectionStart(); //  获取光标位置
            Editable editable = mBinding.etCatchText.getText();
            // Drops the '#' typed to open the topic list, so the text gets "#Bass# " rather than
            // "##Bass# ", and moves the cursor back one to match.
            if (cursor > 0 && editable.charAt(cursor - 1) == '#') {
                editable.replace(cursor - 1, cursor, "");
                cursor--;
            }
            TopicBean topicBean = ((TopicChooseEvent) event).getMessage();

            topicBeanList.add(topicBean);
            String hotStr = "#" + topicBean.getName() + "# ";
            if (cursor < 0 || cursor >= mBinding.etCatchText.length()) { // 如果获取不到光标位置或者光标不是输入过程中（拖动到前，中间）
                mBinding.etCatchText.append(hotStr);
            } else {
                mBinding.etCatchText.getText().insert(cursor, hotStr);
                mBinding.etCatchText.setSelection(cursor + hotStr.length());
            }

            KeyboardUtil.showKeyboard(mBinding.etCatchText);
        }
    }

    /**
     * The city name is shown at once. Coordinates are parsed 500 ms later on the main thread, and
     * weather is reloaded only when both are non-empty and numeric; otherwise the earlier latitude
     * and longitude stay.
     */
    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent event) {
        if (event.getMessage() != null) {
            AreaBaen cityBean = event.getMessage();
            mSelectorLocationInfo.setCityInfo(cityBean);
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                double lon;
                double lat;
                try {
                    if (StringUtils.isNotEmpty(cityBean.getLongitude()) && StringUtils.isNotEmpty(cityBean.getLatitude())) {
                        lon = Double.parseDouble(cityBean.getLongitude());
                        lat = Double.parseDouble(cityBean.getLatitude());
                        mSelectorLocationInfo.setLon(lon);
                        mSelectorLocationInfo.setLat(lat);
                        getWeatherInfo(mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon());


                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }, 500);

        }
    }

    /**
     * Back always asks first. Only on confirm does it post CatchFinshEvent and finish; cancel
     * keeps the screen unchanged.
     */
    @Override
    public void onBackPressed() {

        new MessageDialog.Builder(this)
                .setTitle(R.string.social_post_confirm_leave)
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

    /**
     * Clears two cached preference keys and ends event delivery started in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //退出清除缓存数据
        SPUtils.getInstance().remove("sec_tackle_combo");
        SPUtils.getInstance().remove("sec_tackle_back");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the title's loading state and shows the server message so the user can retry posting.
     */
    @Override
    protected void loadFailure(String tag, int code, String msg) {
        super.loadFailure(tag, code, msg);

        commonTitle.hideLoading();
        MyToast.showToast(this, msg);
    }
}
