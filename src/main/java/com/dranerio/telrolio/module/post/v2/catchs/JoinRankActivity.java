/*
 * Collects a catch's length, weight, scale photos, hook size and line strength, checks them, and
 * submits them to a leaderboard through the view model. Three launchers set a "from" mode:
 * "catch", "catch_fast" or "act_catch". initView reads the extras, and in the fast and activity
 * modes it wires debounced converters that keep mFishLength and mFishWeight in step with the
 * inputs. The title's submit button runs checkData, or checkActData in activity mode, then submit,
 * which builds the request map. The mResultBean observer opens the reminder screen and finishes,
 * while loadFailure only clears the loading state so the user can retry.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.databinding.ActivityJoinRankBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.customequips.DecimalInputTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 描述：参与排行榜页面
 */
@SuppressLint("CheckResult")
public class JoinRankActivity extends BaseVMActivity<ActivityJoinRankBinding, CatchPostViewModel> {
    /**
     * Entry mode read from the intent. "catch", "catch_fast" and "act_catch" select the branches
     * in initView, checkData, initUnit and onBackPressed.
     */
    private String from;
    /**
     * Read only in activity mode. 1 makes length and its photo mandatory, 2 makes weight and its
     * photo mandatory, and any other value makes neither mandatory.
     */
    private int activityRankType = 0;
    private String postId = "";
    /**
     * Length as a string. It comes from the intent in normal mode and from the debounced converter
     * in the other modes. "0.0" and empty both count as no value in checkData and submit.
     */
    private String mFishLength = "";
    private String mFishWeight = "";
    /**
     * 2 submits directly. Any other value first asks for confirmation. Defaults to 2 when the
     * extra is absent, as in activity mode.
     */
    private int mCatchVisible = 2;
    /**
     * Local picker paths, set in onActivityResult and reset to "" by the clear buttons. Empty
     * means no photo to every check. They are encoded with Base64Util only at submit.
     */
    private String lengthImgUrl;
    private String weightImgUrl;
    /**
     * Starts as "0" and the spinner overwrites it with an entry of R.array.hook_size. The checks
     * then replace it with "N/0" from the typed hook number, or with "" when that number is 0.
     */
    private String hookSizeStr = "0";
    /**
     * Gathers integral task views from both the spot result and the submit result, then hands them
     * to CatchReminderActivity.
     */
    private List<IntegralTaskViewsBean> showDialogBeanList = new ArrayList<>();
    /**
     * Both maps are set only in activity mode. catchMap is edited in place by submit, and spotMap
     * is passed unchanged to submitCatch, so it is null in the other modes.
     */
    private Map<String, Object> catchMap;
    private Map<String, Object> spotMap;
    private CommonTitle commonTitle;

    /**
     * Request codes for the photo picker, matched again in onActivityResult to decide which slot
     * receives the image.
     */
    private final int CHOOSE_LENGTH = 721;
    private final int CHOOSE_WEIGHT = 722;

    // 普通钓获参与排行榜 进入界面
    public static void launch(Context context, String postId, String fishLength, String fishWeight, int visible) {
        // Normal mode carries the post's existing length and weight strings, which initUnit
        // formats with showLength and showWeight.
        Intent intent = new Intent(context, JoinRankActivity.class);
        intent.putExtra("from", "catch");
        intent.putExtra("post_id", postId);
        intent.putExtra("fishLength", fishLength);
        intent.putExtra("fishWeight", fishWeight);
        intent.putExtra("catchVisible", visible);
        context.startActivity(intent);
    }

    // 快速钓获排行榜 进入界面
    public static void launchFast(Context context, String postId, int visible) {
        // Fast mode passes empty length and weight so nothing is prefilled and the user types
        // both.
        Intent intent = new Intent(context, JoinRankActivity.class);
        intent.putExtra("from", "catch_fast");
        intent.putExtra("post_id", postId);
        intent.putExtra("fishLength", "");
        intent.putExtra("fishWeight", "");
        intent.putExtra("catchVisible", visible);
        context.startActivity(intent);
    }

    // 活动钓获排行榜 进入界面
    public static void launchActCatch(Context context, int activityRankType, Map<String, Object> catchMap, Map<String, Object> spotMap) {
        // Activity mode sends no post_id, fishLength, fishWeight or catchVisible. The maps travel
        // as Serializable, so the casts here fail with ClassCastException for map types that are
        // not Serializable.
        Intent intent = new Intent(context, JoinRankActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("catchMap", (Serializable) catchMap);
        bundle.putSerializable("spotMap", (Serializable) spotMap);
        intent.putExtra("activityRankType", activityRankType);
        intent.putExtra("from", "act_catch");
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar() {
        // The right button is the only route to submission. The left button goes through
        // onBackPressed so the quit prompt still applies.
        commonTitle = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_post_catch_fish_detail_title),
                getString(R.string.social_universal_Submit), false)
                .setRightClick(view -> checkData()).setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).navigationBarColor(R.color.white).keyboardEnable(true).init();
        // Read first because every later branch in this method depends on the mode.
        from = getIntent().getStringExtra("from");

        if ("act_catch".equals(from)) {
            // 活动钓获
            activityRankType = getIntent().getIntExtra("activityRankType", 0);
            // The "bundle" extra exists only when launched through launchActCatch, which is why
            // this read is guarded by the mode.
            catchMap = (Map<String, Object>) getIntent().getBundleExtra("bundle").getSerializable("catchMap");
            spotMap = (Map<String, Object>) getIntent().getBundleExtra("bundle").getSerializable("spotMap");
        }

        // Only these two modes get editable fields and unit converters. Normal mode shows the
        // values it was launched with.
        if ("act_catch".equals(from) || "catch_fast".equals(from)) {
            // 快速钓获或者活动钓获 默认可填写 钓获长度重量
            mBinding.etPostCatchWeight.setEnabled(true);
            mBinding.tvPostCatchLength.setVisibility(View.VISIBLE);
            mBinding.tvPostCatchWeight.setVisibility(View.VISIBLE);

            // Same limits as the line-strength field below, meaning up to three integer digits and
            // two decimals.
            mBinding.etPostCatchWeight.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etPostCatchWeight, 3, 2));
            mBinding.etPostCatchLength.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etPostCatchLength, 3, 2));
            mBinding.etPostCatchLength.setEnabled(true);
            // RxJava runs debounce on a background scheduler, so observeOn brings each value back
            // to the main thread before the field is written. The field updates only after typing
            // pauses for 200 ms, so pressing submit sooner reads the previous value. Unparseable
            // text leaves the last good value in place.
            RxTextView.textChanges(mBinding.etPostCatchWeight)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(charSequence -> {
                        try {
                            mFishWeight = LengthUtil.getweight(charSequence.toString()) + "";
                            Log.d("wu", "mFishWeight: " + mFishWeight);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    });

            // Length counterpart of the weight stream above, converted with LengthUtil.getLength.
            RxTextView.textChanges(mBinding.etPostCatchLength)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(charSequence -> {
                        try {
                            mFishLength = LengthUtil.getLength(charSequence.toString()) + "";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    });
        }

        // 最大 输入 99# 整数 不输入小数
        mBinding.etPostCatchFishhook.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etPostCatchFishhook, 2, 0));
        // 最大输入 999.99，2位小数
        mBinding.etPostCatchFishline.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etPostCatchFishline, 3, 2));

        // 普通和快速钓获进入界面 获取相关数据 活动钓获无需
        postId = getIntent().getStringExtra("post_id");
        // Runs in every mode. In activity mode these extras are absent, so getStringExtra yields
        // null and mCatchVisible stays 2. In fast and activity modes the debounced streams later
        // overwrite the two values.
        mFishLength = getIntent().getStringExtra("fishLength");
        mFishWeight = getIntent().getStringExtra("fishWeight");
        mCatchVisible = getIntent().getIntExtra("catchVisible", 2);
        // Must follow the reads above, because initUnit formats mFishLength and mFishWeight into
        // the inputs.
        initUnit();
        // Appends to the shared list. The list is not cleared, so repeated results accumulate.
        mViewModel.mSpotResultBean.observe(this, spotResultBean -> {
            showDialogBeanList.addAll(spotResultBean.getIntegralTaskViews());
        });

        mViewModel.mResultBean.observe(this, resultBean -> {
            // Takes the first item id and uses the part after the first colon as the post id, so
            // "x:123" gives "123".
            String catchId = resultBean.getItemId().get(0);
            String[] postIds = catchId.split(":");
            showDialogBeanList.addAll(resultBean.getIntegralTaskViews());
            commonTitle.hideLoading();
            hideLoadingView();
            CatchReminderActivity.launchRanking(this, postIds[1], showDialogBeanList);
            // Closes CatchPostActivity through ActivityCollectorUtil as well as this screen once
            // the reminder screen is launched.
            ActivityCollectorUtil.finishActivity(CatchPostActivity.class);
            finish();
        });


    }

    @Override
    protected void initClick() {
        super.initClick();
        // 单位选择
        mBinding.tvPostCatchUnit.setOnClickListener(view -> SimpleDialog.showUnitChooseDialog(JoinRankActivity.this, (baseDialog) -> {
            // Runs after the unit dialog calls back, relabelling the units and reformatting the
            // stored values for the chosen system.
            initUnit();
        }));

        // 点击长度相关
        mBinding.imgPostCatchLength.setOnClickListener(v -> chooseLengthPhoto(CHOOSE_LENGTH));
        // 点击重量相关
        mBinding.imgPostCatchWeight.setOnClickListener(v -> chooseLengthPhoto(CHOOSE_WEIGHT));

        // Restores the placeholder and empties the path, which is how the checks and submit learn
        // that there is no length photo.
        mBinding.imgClearLength.setOnClickListener(v -> {
            mBinding.imgPostCatchLength.setImageResource(R.drawable.postpic_length);
            lengthImgUrl = "";
            mBinding.imgClearLength.setVisibility(View.GONE);
        });
        mBinding.imgClearWeight.setOnClickListener(v -> {
            mBinding.imgPostCatchWeight.setImageResource(R.drawable.postpic_weight);
            weightImgUrl = "";
            mBinding.imgClearWeight.setVisibility(View.GONE);
        });

        // 选择鱼钩尺寸
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the same string array as its entries. The value
                // stored here is replaced later during the checks.
                String[] hook_size = getResources().getStringArray(R.array.hook_size);
                hookSizeStr = hook_size[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void checkData() {
        // Activity mode has its own rules, driven by activityRankType and the raw input text.
        if ("act_catch".equals(from)) {
            checkActData();
            return;
        }

        // Non-short-circuit & evaluates both sides, but the result is the same as &&. It blocks
        // only when both inputs are empty.
        if (StringUtils.isEmpty(mBinding.etPostCatchLength.getText().toString()) &
                StringUtils.isEmpty(mBinding.etPostCatchWeight.getText().toString())) {
            showToast(getString(R.string.social_post_catch_fill_required_data));
            return;
        }
        // A length value needs its scale photo. This reads the converted field, not the input
        // text, so "0.0" counts as no length.
        if (!"0.0".equals(mFishLength) && StringUtils.isNotEmpty(mFishLength)) {
            if (StringUtils.isEmpty(lengthImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_sacle));
                return;
            }
        }
        if (!"0.0".equals(mFishWeight) && StringUtils.isNotEmpty(mFishWeight)) {
            if (StringUtils.isEmpty(weightImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_weight));
                return;
            }
        }
        // The reverse rule: a length photo needs a non-zero length.
        if (StringUtils.isNotEmpty(lengthImgUrl)) {
            if ("0.0".equals(mFishLength) || StringUtils.isEmpty(mFishLength)) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
        }

        if (StringUtils.isNotEmpty(weightImgUrl)) {
            if ("0.0".equals(mFishWeight) || StringUtils.isEmpty(mFishWeight)) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
        }
        // Rejects line strength above 999.99. getData returns 0 for an empty field, so an empty
        // field passes.
        if (getData(mBinding.etPostCatchFishline) > 999.99) {
            showToast(" than 999.99");
            return;
        }
        // Both branches apply the same rules to the typed hook number. Empty or 0 gives "", so
        // hookSize is omitted. 1 to 99 gives, for example, "12/0" for 12. Above 99 is refused.
        if ("0".equals(hookSizeStr)) {
            if (getData(mBinding.etPostCatchFishhook) < 0) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (getData(mBinding.etPostCatchFishhook) == 0) {
                hookSizeStr = "";
            } else if (getData(mBinding.etPostCatchFishhook) > 99) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            } else {
                hookSizeStr = (int) getData(mBinding.etPostCatchFishhook) + "/0";
            }
        } else {
            if (getData(mBinding.etPostCatchFishhook) < 0) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (getData(mBinding.etPostCatchFishhook) == 0) {
                hookSizeStr = "";
            } else if (getData(mBinding.etPostCatchFishhook) > 99) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            } else {
                hookSizeStr = (int) getData(mBinding.etPostCatchFishhook) + "/0";
            }
        }
        // Non-default visibility needs an explicit yes. Cancel leaves the form open and submits
        // nothing.
        if (mCatchVisible != 2) {
            new MessageDialog.Builder(JoinRankActivity.this).setMessage(R.string.social_post_catch_visible_join_leaderboard).
                    setConfirm(R.string.social_universal_yes).setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    submit();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                }
            }).show();
        } else {
            submit();
        }
    }

    private void checkActData() {
        // Type 1 requires length text and its photo. These checks read the input text, not
        // mFishLength.
        if (activityRankType == 1){
            // 只填长度
            if (StringUtils.isEmpty(mBinding.etPostCatchLength.getText().toString())) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (StringUtils.isEmpty(lengthImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_sacle));
                return;
            }
        }

        // Type 2 requires weight text and its photo.
        if (activityRankType == 2){
            // 只填重量
            if (StringUtils.isEmpty(mBinding.etPostCatchWeight.getText().toString())) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (StringUtils.isEmpty(weightImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_weight));
                return;
            }
        }

        // 校验图片信息
        if (StringUtils.isNotEmpty(mBinding.etPostCatchLength.getText().toString())) {
            if (StringUtils.isEmpty(lengthImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_sacle));
                return;
            }
        }

        if (StringUtils.isNotEmpty(mBinding.etPostCatchWeight.getText().toString())) {
            if (StringUtils.isEmpty(weightImgUrl)) {
                showToast(getString(R.string.social_post_catch_upload_img_weight));
                return;
            }
        }

        // 以下校验数据信息
        if (isUsefulLength() == 1) {
            showToast("Incomplete information");
            return;
        }

        // 重量 图片信息正确
        if (isUsefulWeight() == 1) {
            showToast("Incomplete information");
            return;
        }
        // From here on the rules match checkData: line-strength limit, hook-size normalisation and
        // the visibility confirmation.
        if (getData(mBinding.etPostCatchFishline) > 999.99) {
            showToast(" than 999.99");
            return;
        }
        if ("0".equals(hookSizeStr)) {
            if (getData(mBinding.etPostCatchFishhook) < 0) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (getData(mBinding.etPostCatchFishhook) == 0) {
                hookSizeStr = "";
            } else if (getData(mBinding.etPostCatchFishhook) > 99) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            } else {
                hookSizeStr = (int) getData(mBinding.etPostCatchFishhook) + "/0";
            }
        } else {
            if (getData(mBinding.etPostCatchFishhook) < 0) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            }
            if (getData(mBinding.etPostCatchFishhook) == 0) {
                hookSizeStr = "";
            } else if (getData(mBinding.etPostCatchFishhook) > 99) {
                showToast(getString(R.string.social_post_catch_fill_required_data));
                return;
            } else {
                hookSizeStr = (int) getData(mBinding.etPostCatchFishhook) + "/0";
            }
        }
        if (mCatchVisible != 2) {
            new MessageDialog.Builder(JoinRankActivity.this).setMessage(R.string.social_post_catch_visible_join_leaderboard).
                    setConfirm(R.string.social_universal_yes).setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    submit();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                }
            }).show();
        } else {
            submit();
        }
    }

    /**
     * 判断长度填写是否有效
     * 都不填 返回0
     * 全都填完 返回2
     * 部分填写 图片或者数据 返回1
     */
    private int isUsefulLength(){
        // Compares the trimmed text with the photo path. Callers react only to 1, so 0 and 2 both
        // let submission continue.
        int state = 0;
        if (StringUtils.isEmpty(lengthImgUrl) && StringUtils.isEmpty(mBinding.etPostCatchLength
                .getText().toString().trim())){
            state = 0;
        }else if (StringUtils.isEmpty(lengthImgUrl)
                && StringUtils.isNotEmpty(mBinding.etPostCatchLength.getText().toString().trim())){
            state = 1;
        }else if (StringUtils.isNotEmpty(lengthImgUrl)
        && StringUtils.isEmpty(mBinding.etPostCatchLength.getText().toString().trim())){
            state = 1;
        }else {
            state = 2;
        }
        return state;
    }

    /**
     * Weight counterpart of isUsefulLength: 0 means neither, 1 means only one of text or photo, 2
     * means both.
     */
    private int isUsefulWeight(){
        int state = 0;
        if (StringUtils.isEmpty(weightImgUrl) && StringUtils.isEmpty(mBinding.etPostCatchWeight
                .getText().toString().trim())){
            state = 0;
        }else if (StringUtils.isEmpty(weightImgUrl)
                && StringUtils.isNotEmpty(mBinding.etPostCatchWeight.getText().toString().trim())){
            state = 1;
        }else if (StringUtils.isNotEmpty(weightImgUrl)
                && StringUtils.isEmpty(mBinding.etPostCatchWeight.getText().toString().trim())){
            state = 1;
        }else {
            state = 2;
        }
        return state;
    }

    /**
     * 点击提交 提交鱼获
     */
    private void submit() {
        // Loading indicators are shown here and hidden either by the mResultBean observer on
        // success or by loadFailure.
        Log.d("wu", "submit: length:" + mFishLength + "  ----weight:" + mFishWeight);
        commonTitle.showLoading();
        showLoadingView();
        // In activity mode this is the field's own map. Edits persist, so a retry after
        // loadFailure finds groupPhotos already set and mFishImgPath removed, and does not encode
        // again.
        Map<String, Object> catchMap = this.catchMap;
        if (catchMap != null) {
            // 不为null 活动钓获
            if (catchMap.containsKey("mFishImgPath")) {
                // 钓获图片地址
                catchMap.put("groupPhotos", Base64Util.path2String((String) catchMap.get("mFishImgPath")));
                catchMap.remove("mFishImgPath");
            }
            if (catchMap.containsKey("mOtherPic")) {
                // 其他配图 多图
                List<String> mOtherPic = (List<String>) catchMap.get("mOtherPic");
                if (mOtherPic != null) {
                    catchMap.put("otherPic", AppUtil.getBase64UrlListsOtherpic(mOtherPic));
                }
                catchMap.remove("mOtherPic");
            }
        } else {
            // The other modes start with a fresh map on every submit.
            catchMap = new HashMap<>();
        }
        catchMap.put("isRelease", 1);
        catchMap.put("isLeaderboard", 1);
        // 提交
        if (StringUtils.isNotEmpty(mFishLength)) {
            // Values that are zero, negative or unparseable are omitted. "0.0" therefore sends no
            // fishLength.
            try {
                if (Double.parseDouble(mFishLength) > 0) {
                    catchMap.put("fishLength", mFishLength);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (StringUtils.isNotEmpty(mFishWeight)) {
            try {
                if (Double.parseDouble(mFishWeight) > 0) {
                    catchMap.put("fishWeight", mFishWeight);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        // Photos are sent as Base64Util.path2String of the local path, never as the path itself.
        if (StringUtils.isNotEmpty(lengthImgUrl)) {
            catchMap.put("lenPic", Base64Util.path2String(lengthImgUrl));
        }

        if (StringUtils.isNotEmpty(weightImgUrl)) {
            catchMap.put("weightPic", Base64Util.path2String(weightImgUrl));
        }

        // 钓获ID 普通和快速钓获有 活动钓获无
        if (StringUtils.isNotEmpty(postId)) {
            catchMap.put("catchId", postId);
        }

        // hookSize is sent only when a hook size remains after the checks. Otherwise it is left
        // out.
        if (StringUtils.isNotEmpty(hookSizeStr)) {
            catchMap.put("hookSize", hookSizeStr);
        }
        // Line strength is sent as the raw input text, not as the parsed number.
        if (StringUtils.isNotEmpty(mBinding.etPostCatchFishline.getText().toString())) {
            catchMap.put("fishingLineStrength", mBinding.etPostCatchFishline.getText().toString());
        }
        catchMap.put("catchTimeNum", 0);

        // spotMap is null outside activity mode.
        mViewModel.submitCatch(spotMap, catchMap);
    }

    /**
     * Empty input reads as 0, so an empty hook or line field behaves like 0 in the checks.
     * Non-numeric text makes parseDouble throw NumberFormatException.
     */
    private double getData(EditText editText) {
        if (!TextUtils.isEmpty(editText.getText())) {
            return Double.parseDouble(editText.getText().toString());
        } else {
            return 0;
        }
    }

    @Override
    protected void loadFailure(String s, int i, String timestamp) {
        // Hides both loading indicators so the form can be submitted again. The request map built
        // in activity mode keeps its edits.
        super.loadFailure(s, i, timestamp);
        hideLoadingView();
        commonTitle.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous photo and path untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_LENGTH:
                    // Keeps only the first selected item (index 0). The picker is opened in
                    // single-selection mode.
                    lengthImgUrl = AppUtil.getImagePath(PictureSelector.obtainMultipleResult(data),0);
                    MyGlide.showImage(this, lengthImgUrl, mBinding.imgPostCatchLength);
                    mBinding.imgClearLength.setVisibility(View.VISIBLE);
                    break;
                case CHOOSE_WEIGHT:
                    weightImgUrl = AppUtil.getImagePath(PictureSelector.obtainMultipleResult(data),0);
                    MyGlide.showImage(this, weightImgUrl, mBinding.imgPostCatchWeight);
                    mBinding.imgClearWeight.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Activity mode closes at once, while the other modes ask through the quit dialog before
        // finishing.
        if ("act_catch".equals(from)) {
            // 活动钓获不需要提示
            finish();
        } else {
            SimpleDialog.showQuitDialog(JoinRankActivity.this, baseDialog -> finish());
        }
    }

    private void initUnit() {
        // The unit preference "british" selects inches and pounds, and any other value selects
        // centimetres and kilograms.
        mBinding.tvPostCatchUnit.setText(SpUtil.getInstance().getUnitState().equals("british") ? "in / lb" : "cm / kg");
        mBinding.tvPostCatchLength.setText(SpUtil.getInstance().getUnitState().equals("british") ? "in" : "cm");
        mBinding.tvPostCatchWeight.setText(SpUtil.getInstance().getUnitState().equals("british") ? "lb" : "kg");

        if ("act_catch".equals(from) || "catch_fast".equals(from)) {
            // A single try covers both values, so an unparseable length also skips filling the
            // weight.
            try {
                if (StringUtils.isNotEmpty(mFishLength)) {
                    // 长度
                    double length = Double.parseDouble(mFishLength);
                    mBinding.etPostCatchLength.setText(LengthUtil.showLength1(length));
                }
                if (StringUtils.isNotEmpty(mFishWeight)) {
                    // 重量
                    double weight = Double.parseDouble(mFishWeight);
                    String weightValue = LengthUtil.showWeight1(weight);
                    Log.d("wu", "initUnit: " + weightValue);
                    mBinding.etPostCatchWeight.setText(weightValue);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // Normal mode hides a row with no value. Weight is checked second, so when both are
            // empty viewPlace ends up GONE and the weight row stays INVISIBLE, keeping its space.
            if (StringUtils.isEmpty(mFishLength)) {
                mBinding.viewPlace.setVisibility(View.VISIBLE);
                mBinding.llFishLength.setVisibility(View.GONE);
            } else {
                try {
                    double length = Double.parseDouble(mFishLength);
                    mBinding.etPostCatchLength.setText(LengthUtil.showLength(length));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (StringUtils.isEmpty(mFishWeight)) {
                mBinding.viewPlace.setVisibility(View.GONE);
                mBinding.llFishWeight.setVisibility(View.INVISIBLE);
            } else {
                try {
                    double weight = Double.parseDouble(mFishWeight);
                    mBinding.etPostCatchWeight.setText(LengthUtil.showWeight(weight));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serves both the length and the weight slot. The request code passed in decides where
     * onActivityResult stores the single compressed JPEG, which may come from the gallery or the
     * camera.
     */
    private void chooseLengthPhoto(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .forResult(code);
    }


}
