/*
 * Lets the user compose and post a fishing spot with a location, city, fishing ground, fish
 * species, photos, text with @mentions and #topics, a visibility level and a discovery time. The
 * shared SelectorLocationInfo comes in through the launching intent's "bundle" extra or the map
 * editor's result, and the city, fishing ground, visibility and map snapshot views are drawn from
 * it. Child screens report back either through onActivityResult (photos, map edit, privacy) or
 * through EventBus events (city, fishing ground, species, users, topics), and each handler updates
 * that object or the selection lists. submitSpot validates the form, builds a key/value map and
 * hands it to the view model. Its success LiveData opens ReminderActivity, but first deletes the
 * drone spot on the server and in the local database when the location carries one.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.blankj.utilcode.util.GsonUtils;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.submitjson.FishingRelationJson;
import com.dranerio.telrolio.databinding.ActivitySpotPostBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.SpotChooseDialog;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.event.FishSpeciesChooseEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.post.PostSearchUserActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.ReminderActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.MyTextWatch;
import com.dranerio.telrolio.view.datepicker.CustomDatePicker;
import com.dranerio.telrolio.view.datepicker.DateFormatUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.imgmulti.ImageAddBean;
import com.dranerio.telrolio.view.imgmulti.ImgMultiAddAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpotPostActivity extends BaseVMActivity<ActivitySpotPostBinding, SpotPostViewModel> {

    /**
     * Title bar whose right-hand Post button calls submitSpot. Its loading indicator is shown on
     * submit and hidden on success or in loadFailure.
     */
    private CommonTitle commonTitle;

    /**
     * Central form state. After initView it is never null, because getSpotIntentData creates a
     * default instance when the intent carries none, and every click handler and event handler
     * reads or writes it.
     */
    private SpotChooseDialog.SelectorLocationInfo mSelectorLocationInfo;

    /**
     * Decoded map snapshot shown in imgMap. Being non-null is what makes submitSpot include "pic",
     * and onDestroy recycles it.
     */
    private Bitmap mLocationMapBitMap = null;
    /**
     * Discovery time in milliseconds, defaulting to when the screen was created. The date picker
     * replaces it, it feeds the weather view, and submitSpot sends it divided down to seconds.
     */
    private long mCreateTime = System.currentTimeMillis();

    private ImgMultiAddAdapter mImgAdapter;
    private List<ImageAddBean> mImageAddBeans = new ArrayList<>();
    // 标记好的鱼种
    private List<FishSpeciesBean> mSecFishSpecies = new ArrayList<>();

    //处理备注
    private List<String> originRemarkNameList = new ArrayList<>();
    /**
     * Underscored mention names as inserted into the text, kept index-aligned with remarkIdList
     * and originRemarkNameList. All three are only appended in onChooseEvent, so the AppUtil
     * helpers receive the current text to match against them.
     */
    private List<String> remarkNameList = new ArrayList<>();
    private List<String> remarkIdList = new ArrayList<>();
    /**
     * Topics chosen in this session or preset from the intent. submitSpot passes them with the
     * text to AppUtil to build topicIds and topicNames.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();

    /**
     * Topic preset from the launching bundle's "topicBean" entry, used to prefill the text.
     */
    private TopicBean mTopicBean;

    /**
     * Cancel goes through onBackPressed, so both the system back key and this button show the
     * leave-confirmation dialog.
     */
    @Override
    protected void initToolBar() {
        String post = getString(R.string.social_post_post);
        commonTitle = new CommonTitle(this, 0, getString(R.string.social_post_spot_title), post, false).setRightText(post).setRightClick(view -> submitSpot());

        mBinding.tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Order matters here: EventBus registration and getSpotIntentData must run before the user can
     * open any child screen, because the handlers and click listeners dereference
     * mSelectorLocationInfo.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        getSpotIntentData(getIntent());

        mViewModel.submitSuc.observe(this, bean -> {
            commonTitle.hideLoading();
            hideLoadingView();

            Bundle bundles = new Bundle();
            // For example, a first item id of "spot:42" splits into two parts and gives the postId
            // "42".
            String[] s = bean.getItemId().get(0).split(":"); // the second part of the first item id is the post id
            bundles.putString("from", "spot");
            bundles.putString("postId", s[1]);
            // The task list is cast to Serializable so it can be stored in the Bundle under
            // "showDialog" for ReminderActivity.
            Serializable dailyTaskList = (Serializable) bean.getIntegralTaskViews();
            bundles.putSerializable("showDialog", dailyTaskList);

            // When the spot came from a drone point, navigating to ReminderActivity waits until
            // that point has been deleted on the server.
            if (StringUtils.isNotEmpty(mSelectorLocationInfo.getDroneSpotId())) {
                // 需要删除这个无人机标记点.
                deleteDroneSpotId(bundles, mSelectorLocationInfo.getDroneSpotId());
            } else {
                startActivityFinish(ReminderActivity.class, bundles);
            }

        });

        mBinding.llPostDaily.checkDailyNormalSpot(this);
    }

    /**
     * Deletes the drone point on the server and, only after success, from the local
     * TelrolioDBManager store. It then opens ReminderActivity and closes this screen. On failure
     * loadFailure shows the message, and the user stays on this screen with the spot already
     * posted.
     */
    private void deleteDroneSpotId(Bundle bundles, String droneSpotId) {
        RxJavaHelper.createApi(FishingSpotService.class).deleteDroneSpot(SpUtil.getToken(), SpUtil.getCustomerId(), droneSpotId)
                .compose(Transformer.singleOnMainThread()).as(Transformer.bindLifecycle(SpotPostActivity.this))
                .subscribe(new BaseSingleObserver<String>() {
                    @Override
                    public void onResponse(String dailyTaskViews) {
                        hideLoadingView();
                        List<String> list = new ArrayList<>();
                        list.add(droneSpotId);
                        // deletePoint takes a list, so the single id is wrapped in a one-element
                        // list.
                        TelrolioDBManager.getInstance().deletePoint(list);
                        startActivityFinish(ReminderActivity.class, bundles);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoadingView();
                        loadFailure("deleteDroneSpotId", code, message);
                    }
                });
    }

    @Override
    protected void initClick() {
        super.initClick();

        // 种类
        mBinding.llFish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current selection is passed so the chooser can preselect it. The result
                // arrives as a FishSpeciesChooseEvent, not through onActivityResult.
                ChooseFishSpeciesActivity.launchSecFishes(SpotPostActivity.this, false, mSecFishSpecies);
            }
        });

        // The "spotPost" tag is sent to the city picker. The chosen city comes back through
        // onChooseCityEvent.
        mBinding.llSpotCity.setOnClickListener(v -> SelectCityActivity.launch(this, "spotPost"));

        // 钓场
        mBinding.llFishingWater.setOnClickListener(v -> {
            // The current coordinates and fishing ground are handed over, and the choice returns
            // through onChooseFishingGroundEvent.
            ChooseFishingGroundActivity.launch(this, mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon(), mSelectorLocationInfo.getFishground());
        });

        // 可见性
        mBinding.llPrivacy.setOnClickListener(v -> PrivacySettingActivity.launchSpot(this, mSelectorLocationInfo.getVisibility(), false));

        // 时间
        mBinding.tvTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showTimeSelector();
            }
        });

        // map 地图
        mBinding.imgMap.setOnClickListener(v -> {
            // The edited location returns in onActivityResult under EDIT_SPOT_CODE, which runs
            // getSpotIntentData again.
            ChooseSpotLocationActivity.launchFormSpotEdit(SpotPostActivity.this);
        });

        // Photo grid with three columns, filled from the picker results.
        mBinding.rlvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new ImgMultiAddAdapter();
        mBinding.rlvImgs.setAdapter(mImgAdapter);
        mImgAdapter.addChildClickViewIds(R.id.ic_img, R.id.iv_delete);
        // On the image view, type 1 marks a real photo, which opens the preview. Any other type is
        // the add cell, which opens the picker for the remaining slots out of 9. For example, with
        // 4 photos the picker allows 5 more.
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ic_img:
                    if (mImgAdapter.getData().get(position).getType() == 1) {
                        PreviewPhotoActivity.ShowImage(this, mImgAdapter.getImgList(), view.findViewById(R.id.ic_img), position);
                    } else {
                        choosePhoto(9
                                - mImgAdapter.getImgList().size());
                    }
                    break;
                case R.id.iv_delete:
                    mImgAdapter.removeImg(position);
                    break;
            }
        });

        mBinding.etSpotText.setMentionTextColor(getResources().getColor(R.color.blue));
        // Highlights mentions made of '@' followed by CJK characters, word characters or hyphens,
        // such as "@Ann_Lee". It also highlights topics enclosed in two '#' with no '#' inside,
        // such as "#bass fishing#".
        mBinding.etSpotText.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+|#[^#]+#");

        // Typing '@' opens the user search and '#' opens the topic list. Their picks come back as
        // UserChooseEvent or TopicChooseEvent in onChooseEvent.
        mBinding.etSpotText.setOnMentionInputListener(it -> {
            Log.e("222", "" + it);
            if (it == '@') {
                startNewActivity(PostSearchUserActivity.class);
            } else if (it == '#') {
                TopicListActivity.launch(this, "post");
            }
        });

        mBinding.etSpotText.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int getTextLength = s.length();
                // Live counter against the 1000-character limit. For example, 1005 characters show
                // the limit message followed by "1005" in red, while 200 shows "200" in grey.
                // Posting is blocked separately in submitSpot.
                mBinding.tvSpotLimit.setText(getTextLength > 1000 ? getString(R.string.social_post_exceed_word_limit) + getTextLength : String.valueOf(getTextLength));
                mBinding.tvSpotLimit.setTextColor(ContextCompat.getColor(SpotPostActivity.this, getTextLength > 1000 ? R.color.red : R.color.rgb_99));
            }
        });

        Intent intent = getIntent();
        Bundle mBundle = intent.getBundleExtra("bundle");
        // A preset topic is written into the text as "#Name# " and added to topicBeanList, so its
        // id can be resolved when posting.
        if (mBundle != null) {
            mTopicBean = (TopicBean) mBundle.getSerializable("topicBean");
            if (mTopicBean != null) {
                mBinding.etSpotText.setText("#" + mTopicBean.getName() + "# ");
                topicBeanList.add(mTopicBean);
            }
        }

    }

    /**
     * Maps visibility 1, 2 and 3 to the follow, everyone and lock privacy icons. Any other value
     * leaves the privacy icon unchanged.
     */
    private void setSpotVisibility() {
        switch (mSelectorLocationInfo.getVisibility()) { //1 follow  2everyone 3 private
            case 1:
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_follow);
                break;
            case 2:
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_everyone);
                break;
            case 3:
                mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_lock);
                break;
        }

        // Also swaps the map center pin to match the visibility, using
        // getMySpotItemVisibilityIcon.
        mBinding.ivMapCenter.setImageResource(SpotPostActivity.getMySpotItemVisibilityIcon(mSelectorLocationInfo.getVisibility()));
    }


    /**
     * Checks run in order and the first failure shows a toast and returns: location, then city,
     * then text length, then mentions on a private spot. Only when all pass is the request map
     * built and sent.
     */
    private void submitSpot() {
        // Both coordinates set to -1 is the "no location chosen" marker, the same test
        // getSpotIntentData uses for the hint.
        if ((mSelectorLocationInfo.getLat() == -1 && mSelectorLocationInfo.getLon() == -1)) {
            showToast("You must be choose a location or spot");
            return;
        }
        if (StringUtils.isEmpty(mSelectorLocationInfo.getCityId())) {
            showToast(getString(R.string.social_post_catch_select_city));
            return;
        }

        if (AppUtil.getTextLength(mBinding.etSpotText) > 1000) {
            showToast(getString(R.string.social_post_exceed_word_limit));
            return;
        }

        String etTextString = mBinding.etSpotText.getText().toString().trim();

        // Visibility 3 is private. A non-empty mention-id string means the text still contains a
        // mention, so posting is refused.
        if (mSelectorLocationInfo.getVisibility() == 3 && !TextUtils.isEmpty(AppUtil.getRemarkId(etTextString, remarkNameList, remarkIdList))) {
            showToast("Unable to @someone when sharing a private spot");
            return;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("isFishingPoint", 2);
        data.put("visibility", mSelectorLocationInfo.getVisibility());
        data.put("longitude", mSelectorLocationInfo.getLon());
        data.put("latitude", mSelectorLocationInfo.getLat());
        data.put("cityId", mSelectorLocationInfo.getCityId());
        if (StringUtils.isNotEmpty(etTextString)) {
            // Content is only sent when the trimmed text is non-empty, after getATString rewrites
            // mentions using the underscored and original name lists.
            data.put("content", AppUtil.getATString(etTextString, remarkNameList, originRemarkNameList));
        }
        if (mLocationMapBitMap != null) {
            // The upload is captured from the imgMap view as currently drawn and Base64-encoded,
            // not taken from the decoded bitmap itself. That bitmap only decides whether "pic" is
            // sent.
            data.put("pic", Base64Util.bitmap2String(AppUtil.getBitmapFromView(mBinding.imgMap)));
        }
        // Converts milliseconds to whole seconds by integer division, so 5999 ms becomes 5.
        data.put("discoveryTimeNum", mCreateTime / 1000);
        // Private spots send empty mention names and ids, which matches the check above that
        // already rejects mentions on them.
        data.put("remarkNames", mSelectorLocationInfo.getVisibility() == 3 ? "" : AppUtil.getRemarkName(etTextString, remarkNameList, originRemarkNameList));// 所 @ 的人名
        data.put("remarkIds", mSelectorLocationInfo.getVisibility() == 3 ? "" : AppUtil.getRemarkId(etTextString, remarkNameList, remarkIdList));

        List<FishingRelationJson> fishRelationList = new ArrayList<>();
        for (FishSpeciesBean bean : mSecFishSpecies) {
            fishRelationList.add(new FishingRelationJson(bean.getFishId()));
        }

        // Serialized as a JSON array with one FishingRelationJson per chosen species. An empty
        // selection gives "[]".
        data.put("fishingRelationJson", GsonUtils.toJson(fishRelationList));

        data.put("topicIds", AppUtil.getTopicIds(etTextString, topicBeanList));
        data.put("topicNames", AppUtil.getTopicNames(etTextString, topicBeanList));
        data.put("fishingGroundId", mSelectorLocationInfo.getFishgroundId());

        if (!mImgAdapter.getImgList().isEmpty()) {
            // Photos are only sent when at least one has been added, as a list of Base64 strings
            // built by AppUtil.
            data.put("envPic", AppUtil.getBase64UrlLists(mImgAdapter.getImgList()));
        }

        if (StringUtils.isNotEmpty(mSelectorLocationInfo.getLabelId())) {
            // The label id and name are sent together, and only when the location carries a label
            // id.
            data.put("labelId", mSelectorLocationInfo.getLabelId());
            data.put("labelName", mSelectorLocationInfo.getLabelName());
        }
        try {
            // spotPoints is sent only when it parses as a number above zero. Non-numeric text
            // throws, is caught, and the key is simply left out.
            if (StringUtils.isNotEmpty(mSelectorLocationInfo.getSpotPoints()) && Double.parseDouble(mSelectorLocationInfo.getSpotPoints()) > 0) {
                data.put("spotPoints", mSelectorLocationInfo.getSpotPoints());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Both loading indicators stay up until the submitSuc observer or loadFailure hides them.
        commonTitle.showLoading();
        showLoadingView();
        mViewModel.submitSpot(data);
    }

    @Override
    protected void loadFailure(String where, int code, String msg) {
        super.loadFailure(where, code, msg);
        showToast(msg);
        commonTitle.hideLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationMapBitMap != null) {
            mLocationMapBitMap.recycle();
            mLocationMapBitMap = null;
        }
    }


    @Override
    public void onBackPressed() {

        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle(R.string.social_post_confirm_leave);
        builder.setMessage(R.string.social_post_you_made_will_not_saved);
        builder.setCancel(R.string.social_universal_cancel);
        builder.setConfirm(R.string.social_post_leave);
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                finish();
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        });
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Adds each picked image's path to the grid, one per selected media item.
                    for (int i = 0; i < selectList.size(); i++) {
                        String imagePath = AppUtil.getImagePath(selectList, i);
                        mImgAdapter.addImg(imagePath);
                    }
                    break;
                case ChooseSpotLocationActivity.EDIT_SPOT_CODE:  // 地图返回来的数据Bundle
                    getSpotIntentData(data);
                    break;
                case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                    // 隐私设置返回
                    int mySpotVisibility = data.getIntExtra("visibility", 1);
                    mSelectorLocationInfo.setVisibility(mySpotVisibility);
                    setSpotVisibility();
                    break;
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private void getSpotIntentData(Intent data) {
        Bundle bundle = data.getBundleExtra("bundle");
        if (bundle != null) {
            mSelectorLocationInfo = (SpotChooseDialog.SelectorLocationInfo) bundle.getSerializable("location_info");
        }

        if (mSelectorLocationInfo == null) {
            mSelectorLocationInfo = new SpotChooseDialog.SelectorLocationInfo();
            // A fresh instance gets its city info reset, so the city check in submitSpot fails
            // until one is chosen.
            mSelectorLocationInfo.resetCityInfo();
        }

        if (mSelectorLocationInfo != null) {

            // Weather is loaded for the current coordinates at mCreateTime.
            getWeatherInfo(mSelectorLocationInfo.getLat(), mSelectorLocationInfo.getLon());

            // 设置 城市
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());

            mBinding.tvFishingWater.setText(mSelectorLocationInfo.getFishGroundName());

            setSpotVisibility();

            // The map snapshot bytes are decoded into the bitmap that imgMap shows and that later
            // gates the "pic" upload.
            mLocationMapBitMap = BitmapFactory.decodeByteArray(mSelectorLocationInfo.getMapScreen(), 0,
                    mSelectorLocationInfo.getMapScreen().length);
            Log.d("wu", "getSpotIntentData: " + mLocationMapBitMap.getHeight() + "---" + mLocationMapBitMap.getWidth());
            mBinding.imgMap.setImageBitmap(mLocationMapBitMap);
            // -1,-1 means no location was chosen
            if (mSelectorLocationInfo.getLon() != -1 && mSelectorLocationInfo.getLat() != -1) {
                mBinding.ivMapCenter.setImageResource(SpotPostActivity.getMySpotItemVisibilityIcon(mSelectorLocationInfo.getVisibility()));
                mBinding.tvSpotHint.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(mSelectorLocationInfo.getSpotPoints()) && Double.parseDouble(mSelectorLocationInfo.getSpotPoints()) > 0) { // only show the rating when the spot has points
                    float rating = Float.parseFloat(mSelectorLocationInfo.getSpotPoints());
                    if (rating > 0) {
                        // Points on a 0–10 scale are halved into stars. For example, 7 gives 3.5
                        // stars. A value of 9.6 gives 4.8, which is at least 4.7 and comes from
                        // under 10, so 4.6 is shown instead. A value of 10 gives a full 5.
                        float halfRating = rating / 2;
                        if (halfRating >= 4.7 && rating < 10) {
                            //五颗星 这种情况/2是刚好 五星，需要减去一点点
                            mBinding.ratingSpot.setRating((float) (halfRating - 0.2));
                        } else {
                            mBinding.ratingSpot.setRating(halfRating);
                        }
                    }

                    // The label shows the raw points text, not the halved star value.
                    mBinding.tvPoints.setText(mSelectorLocationInfo.getSpotPoints());
                    mBinding.llFishingWaterPoint.setVisibility(View.VISIBLE);
                    mBinding.llSpotLocation.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llFishingWaterPoint.setVisibility(View.GONE);
                    mBinding.llSpotLocation.setVisibility(View.GONE);
                }

            } else {
                // Without a location the pin shows the "my location" icon and the prompt hint is
                // visible.
                mBinding.ivMapCenter.setImageResource(R.drawable.location_me);
                mBinding.tvSpotHint.setVisibility(View.VISIBLE);
            }

            // Shows the discovery time, which is the screen's creation time unless the picker has
            // changed it.
            mBinding.tvTime.setText(TimeUtil.getTime(mCreateTime, false));
        }
    }


    /**
     * Opens the gallery for multiple images up to maxSelectNum, with camera and compression
     * enabled. Results come back in onActivityResult under CHOOSE_REQUEST.
     */
    private void choosePhoto(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(maxSelectNum)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Visibility 1 and 3 have their own pins. Every other value, including 2, uses the
     * visibility-2 pin.
     */
    public static Integer getMySpotItemVisibilityIcon(int visibility) {
        if (visibility == 1) {
            return R.drawable.ic_post_post_visiblity_1;
        } else if (visibility == 3) {
            return R.drawable.ic_post_post_visiblity_3;
        } else {
            return R.drawable.ic_post_post_visiblity_2;
        }
    }


    /*
     * EventBus
     * */
    @Subscribe
    public void onChooseCityEvent(CitySelectorEvent event) {
        // A null city is ignored. Otherwise setCityInfo updates the city id that submitSpot
        // requires, and the label is refreshed.
        if (event.getMessage() != null) {
            AreaBaen message = event.getMessage();
            mSelectorLocationInfo.setCityInfo(message);
            mBinding.tvCity.setText(mSelectorLocationInfo.getLocationName());
        }
    }

    @Subscribe
    public void onChooseFishingGroundEvent(FishGroundChooseEvent event) {
        if (event.getMessage() != null) {
            FishingGround message = event.getMessage();
            // The chosen ground's id is what submitSpot sends as fishingGroundId.
            mSelectorLocationInfo.setFishgroundId(message.getId());
            mSelectorLocationInfo.setFishGroundName(message.getName());
            mBinding.tvFishingWater.setText(mSelectorLocationInfo.getFishGroundName());
        }
    }

    @Subscribe
    public void onChooseFishSpeciesEvent(FishSpeciesChooseEvent event) {
        if (event.getMessage() != null) {
            // Replaces the whole selection rather than merging. The label shows the count for
            // several species (for example "3"), the common name for one, and blank for none.
            mSecFishSpecies = event.getMessage();
            if (mSecFishSpecies.size() > 1) {
                mBinding.tvFishName.setText("" + mSecFishSpecies.size());
            } else if (mSecFishSpecies.size() == 1) {
                mBinding.tvFishName.setText(mSecFishSpecies.get(0).getCommonName());
            } else {
                mBinding.tvFishName.setText("");
            }
        }
    }

    @Subscribe
    public void onChooseEvent(Object event) {
        if (event instanceof UserChooseEvent) {
            // A null user means the search closed without a pick. The character just before the
            // cursor, the '@' that opened the search, is removed.
            if (((UserChooseEvent) event).getMessage() == null) {
                int start = mBinding.etSpotText.getSelectionStart();
                Editable editable = mBinding.etSpotText.getText();
                editable.replace(start - 1, start, ""); // 把那个替换成 ""
                return;
            }

            DiscoverPeopleBean mPeopleBean = ((UserChooseEvent) event).getMessage();
            String fullName = mPeopleBean.getFullName();
            // The original name is stored before its spaces become underscores. After the two
            // additions below, the same index in all three lists refers to this person.
            originRemarkNameList.add(fullName);
            fullName = fullName.replace(" ", "_");  // 中间空格变下划线.

            int start = mBinding.etSpotText.getSelectionStart();
            if (start >= 0 && start < mBinding.etSpotText.length()) { // insert at the cursor when it is inside the text
                mBinding.etSpotText.getText().insert(start, fullName + " ");
                // Moves the cursor past the name and its trailing space. For example, inserting
                // "Ann_Lee " at 5 puts the cursor at 5 + 1 + 7 = 13.
                mBinding.etSpotText.setSelection(start + 1 + fullName.length());
            } else {
                mBinding.etSpotText.append(fullName + " ");
            }

            remarkNameList.add(fullName);
            remarkIdList.add(mPeopleBean.getCustomerId());
        } else if (event instanceof TopicChooseEvent) {
            int start = mBinding.etSpotText.getSelectionStart();
            // A null topic removes the '#' before the cursor, if there is one.
            if (((TopicChooseEvent) event).getMessage() == null) {
                Editable editable = mBinding.etSpotText.getText();
                if (start > 0 && editable.charAt(start - 1) == '#') {
                    editable.replace(start - 1, start, ""); // 把那个替换成 ""
                }
                return;
            }

            TopicBean topicBean = ((TopicChooseEvent) event).getMessage();
            topicBeanList.add(topicBean);

            // The opening '#' is already in the text, so only the name, the closing '#' and a
            // space are added. For example, "Bass" completes "#" into "#Bass# ".
            String targetString = topicBean.getName() + "# ";

            if (start >= 0 && start < mBinding.etSpotText.length()) { // insert at the cursor when it is inside the text
                mBinding.etSpotText.getText().insert(start, targetString);
                mBinding.etSpotText.setSelection(start + targetString.length());
            } else {
                mBinding.etSpotText.append(targetString);
            }
            // The keyboard is reopened because the user returns from the topic list to keep
            // typing.
            KeyboardUtil.showKeyboard(mBinding.etSpotText);
        }
    }

    private void showTimeSelector() {
        // Limits the picker to dates from the fixed lower bound up to now. A pick updates both the
        // time label and mCreateTime, which submitSpot then sends.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        CustomDatePicker customDatePickers = new CustomDatePicker(this, time -> {
            mBinding.tvTime.setText(TimeUtil.getTime(time, false));
            mCreateTime = time;
        }, "2010-01-01 00:00", beginTime);

        customDatePickers.setCancelable(true);
        customDatePickers.setCanShowPreciseTime(true);
        customDatePickers.setScrollLoop(false);
        customDatePickers.setCanShowAnim(false);
        customDatePickers.show(beginTime);
    }

    /**
     * Shows the weather area and loads weather for the given coordinates at the current discovery
     * time.
     */
    private void getWeatherInfo(double lat, double lon) {
        mBinding.tvTextTime.setVisibility(View.VISIBLE);
        mBinding.viewWeather.loadWeather(SpotPostActivity.this, lat, lon, mCreateTime);
    }
}
