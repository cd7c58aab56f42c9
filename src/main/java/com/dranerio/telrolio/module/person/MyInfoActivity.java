/*
 * Lets the signed-in user edit their profile: avatar, name, gender, birth date, city, introduction
 * and fishing-method count. Initial values come from the UserInfoDetailBean passed under the
 * "info" extra. When that extra is absent, a profile fetch runs and its result arrives in
 * showUserInfo, and both paths end in initPersonInfo. Pickers write their choices into the m*
 * fields; the city arrives as an EventBus CitySelectorEvent, and the avatar and fishing method
 * arrive through onActivityResult. The title's save button runs checkEditStatus, which validates
 * the form and sends name, introduction, avatar, gender, age and city to LoginPresenter. On
 * success showAddInfo broadcasts UserInfoEditEvent, stores the returned user and closes, while
 * onAddInfoError only stops the loading indicator.
 */
package com.dranerio.telrolio.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.CitySelectorEvent;
import com.dranerio.telrolio.event.UserInfoEditEvent;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.datepicker.CustomDatePicker;
import com.dranerio.telrolio.view.datepicker.DateFormatUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName MyInfoActivity
 * @Description 我的个人信息界面
 */
public class MyInfoActivity extends BaseActivity implements ILoginContract.AddInfoView, ISocialContract.SocialUserInfoView {

    private CommonTitle mCommonTitle;
    private ImageView img_personal_header;

    private EditText et_personal_introduction;
    private EditText et_personal_name;
    private TextView tv_personal_gender;
    private LinearLayout ll_personal_gender;
    private TextView tv_personal_age;
    private LinearLayout ll_personal_age;
    private TextView tv_personal_city;
    private TextView tv_size_limited;
    private LinearLayout ll_personal_city;
    private LinearLayout ll_fishing_method;
    private TextView tvFishingMethod;

    private ISocialContract.Presenter socialPresenter;

    private UserInfoDetailBean mUserInfoDetailBean;

    private LoginPresenter mPresenter;

    /**
     * Gender code used throughout: 0 is male, 1 is female, and anything else is shown as other. It
     * stays 99 until chooseGender runs, and checkEditStatus sends whatever it holds, so a save
     * without picking a gender sends 99 rather than the loaded value.
     */
    private int mGender = 99;
    /**
     * Local path of the newly chosen avatar. It is null until a picture is picked and is converted
     * with Base64Util only at save time.
     */
    private String mImgPath;
    private String mName;
    private String mIntroduce;
    /**
     * mCity holds the selected area id, not its display name, and mAge holds the picked birth date
     * string. Both stay null unless the user changes them on this screen.
     */
    private String mCity;
    private String mAge;

    private CustomDatePicker mTimerPicker;
    /**
     * Untrimmed length of the introduction, refreshed on every text change for the counter.
     */
    private int textLength;

    /**
     * 作为activity启动
     */
    public static void launch(Context context, UserInfoDetailBean userInfoDetailBean) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        intent.putExtra("info", userInfoDetailBean);
        context.startActivity(intent);
    }

    /**
     * Started through the fragment with request code 100, so the result set in onBackPressed is
     * delivered to that fragment's onActivityResult.
     */
    public static void launch(Context context, Fragment fragment, UserInfoDetailBean userInfoDetailBean) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        intent.putExtra("info", userInfoDetailBean);
        fragment.startActivityForResult(intent,100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        socialPresenter = new SocialPresenter(this);
        // Paired with the unregister in onDestroy; while registered, onChooseEvent receives every
        // event posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this,
                R.drawable.ic_back,
                getString(R.string.social_me_personInfo_personInfo),
                getString(R.string.social_universal_save), true)
                .setRightClick(v -> {
                    checkEditStatus();
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_personal_header = findViewById(R.id.img_personal_header);

        et_personal_introduction = findViewById(R.id.et_personal_introduction);
        et_personal_name = findViewById(R.id.et_personal_name);
        tv_personal_gender = findViewById(R.id.tv_personal_gender);
        ll_personal_gender = findViewById(R.id.ll_personal_gender);
        tv_personal_age = findViewById(R.id.tv_personal_age);
        ll_personal_age = findViewById(R.id.ll_personal_age);
        tv_personal_city = findViewById(R.id.tv_personal_city);
        tv_size_limited = findViewById(R.id.tv_size_limited);
        ll_personal_city = findViewById(R.id.ll_personal_city);
        ll_fishing_method = findViewById(R.id.ll_fishing_method);
        tvFishingMethod = findViewById(R.id.tv_fishing_method);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mUserInfoDetailBean = (UserInfoDetailBean) extras.get("info");
        }
        // With no bean in the extras, the profile is fetched for the stored customer id, passed as
        // both id arguments. showUserInfo then fills the form asynchronously.
        if (mUserInfoDetailBean == null) {
            socialPresenter.getSocialUserInfo(SpUtil.getToken(), SpUtil.getCustomerId(), SpUtil.getCustomerId(), false);
        } else {
            initPersonInfo();
        }
    }

    //填充用户信息
    private void initPersonInfo() {
        // Also reached from showUserInfo, so a null fetch result leaves the form blank.
        if (mUserInfoDetailBean == null) {
            return;
        }
        //加载头像
        MyGlide.showCircleImage(this, mUserInfoDetailBean.getIcon(), img_personal_header);
        et_personal_name.setText(mUserInfoDetailBean.getFullName());
        // Example: gender 1 shows the female label, while any value other than 0 or 1, such as 99,
        // shows other.
        tv_personal_gender.setText(mUserInfoDetailBean.getGender() == 0 ?
                getString(R.string.social_login_male) : getString(mUserInfoDetailBean.getGender() == 1 ?
                R.string.social_login_female : R.string.social_login_other));
        tv_personal_city.setText(mUserInfoDetailBean.getCity());
        // The same AppUtil.getAge helper formats the date picked in chooseAge, so loaded and
        // picked birth dates display alike.
        tv_personal_age.setText(AppUtil.getAge(mUserInfoDetailBean.getBirth()));
        if (!TextUtils.isEmpty(mUserInfoDetailBean.getDescription())) {
            et_personal_introduction.setText(mUserInfoDetailBean.getDescription() + "");
            // Moves the cursor to the end so typing continues after the loaded text.
            et_personal_introduction.setSelection(et_personal_introduction.getText().length());
        }
        // A count of 0 leaves the field with its layout text instead of showing "0".
        if (mUserInfoDetailBean.getMethodNum() != 0) {
            tvFishingMethod.setText(mUserInfoDetailBean.getMethodNum() + "");
        }
    }

    @Override
    protected void initClick() {
        //选择修改头像
        img_personal_header.setOnClickListener(v -> {
            choosePhoto();
        });

        //选择性别
        ll_personal_gender.setOnClickListener(v -> {
            chooseGender();
        });

        //选择年龄
        ll_personal_age.setOnClickListener(v -> {
            chooseAge();
        });

        //选择居住城市
        ll_personal_city.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                chooseCity();
            }
        });

        // The counter shows the raw length against the 200 limit, for example "150 / 200"; the
        // limit itself is enforced on save by checkEditStatus.
        RxTextView.textChanges(et_personal_introduction).subscribe(charSequence -> {
            textLength = charSequence.length();
            tv_size_limited.setText(textLength + " / " + 200);
        });

        ll_fishing_method.setOnClickListener(v -> {
            Intent intent = new Intent(this, FishMethodChooseActivity.class);
            // Request code 111 is handled in onActivityResult, which reads the "method_num" extra
            // returned by the chooser.
            startActivityForResult(intent, 111);
        });
    }

    private void checkEditStatus() {
        // Both values are trimmed before checking, so the limits apply to trimmed text. Example:
        // 203 characters ending in five spaces count as 198 and pass, even though the counter
        // showed 203 / 200.
        mIntroduce = et_personal_introduction.getText().toString().trim();
        mName = et_personal_name.getText().toString().trim();

        if (mIntroduce.length() > 200) {
            showToast(getString(R.string.social_me_personInfo_toast_reduceWordCount));
            return;
        }

        // The name must be 1 to 20 characters after trimming; the over-length check runs before
        // the empty check.
        if (mName.length() > 20) {
            showToast(getString(R.string.social_me_personInfo_toast_nameUpLetters));
            return;
        }

        if (mName.length() == 0) {
            showToast(getString(R.string.social_me_personInfo_toast_enterName));
            return;
        }

        // Only name and introduction come from the form here. Avatar, gender, age and city are
        // whatever the pickers stored, including null or 99 when untouched, and the two null
        // arguments are passed as they are.
        mPresenter.getAddInfo(SpUtil.getCustomerId(), SpUtil.getToken(), Base64Util.path2String(mImgPath),
                null, null, mName, mGender, mAge, mCity, mIntroduce);
        // onAddInfoError clears this loading state; on success the screen finishes instead.
        mCommonTitle.showLoading();
    }

    //选择头像
    private void choosePhoto() {
        // Opens the gallery for a single JPEG image, with the camera allowed, cropped square at
        // 800 x 800 and compressed. The result comes back under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .imageFormat(".jpeg")
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(800, 800)
                .compress(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void chooseGender() {
        SimpleDialog.showChooseGenderDialog(this, gender -> {
            // The dialog delivers the choice as an Object, which is cast to the gender code.
            mGender = (int) gender;
            tv_personal_gender.setText(getString(mGender == 0 ?
                    R.string.social_login_male : (mGender == 1 ?
                    R.string.social_login_female : R.string.social_login_other)));
        });
    }

    private void chooseAge() {
        // The picker range runs from 1970-01-02 up to the current time, so no future birth date
        // can be chosen, and the picker opens positioned at that end time.
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(this, timestamp -> {
            // The timestamp becomes the date string kept in mAge, which is later sent as the age
            // argument, while the label shows the AppUtil.getAge form.
            mAge = TimeUtil.getChinaTime(timestamp);
            tv_personal_age.setText(AppUtil.getAge(mAge));
        }, "1970-01-02 00:00", endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
        mTimerPicker.show(endTime);
    }


    private void chooseCity() {
        //去选择城市
        SelectCityActivity.launch(this, "myInfo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //修改头像
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Only the first selected entry is used, matching the single selection mode.
                    mImgPath = AppUtil.getImagePath(PictureSelector.obtainMultipleResult(data), 0);
                    MyGlide.showCircleImage(this, mImgPath, img_personal_header);
                }
                break;
            case 111:
                if (resultCode == RESULT_OK && requestCode == 111) {
                    // If the extra is missing, this falls back to the loaded count or 0, and a
                    // resulting 0 clears the label.
                    int methodNum = data.getIntExtra("method_num",
                            mUserInfoDetailBean != null ? mUserInfoDetailBean.getMethodNum() : 0);
                    if (methodNum != 0) {
                        tvFishingMethod.setText(methodNum + "");
                    } else {
                        tvFishingMethod.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onChooseEvent(Object event) {
        // The parameter type is Object, so every event on the default bus reaches this method,
        // including the UserInfoEditEvent this screen posts itself; only CitySelectorEvent is
        // acted on.
        if (event instanceof CitySelectorEvent) {
            AreaBaen message = ((CitySelectorEvent) event).getMessage();
            // The id is kept for the save request, while the name is only displayed.
            mCity = message.getId();
            tv_personal_city.setText(message.getCityName());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAddInfo(UserInfoBean data) {
        showToast(getString(R.string.social_universal_successfully));
        // Listeners are notified before the returned user is stored locally and the screen closes.
        // No setResult call happens on this path.
        EventBus.getDefault().post(new UserInfoEditEvent());
        SpUtil.getInstance().saveUserInfo(data);
        finish();
    }

    @Override
    public void onAddInfoError() {
        // Clears the loading indicator started in checkEditStatus so the user can retry, keeping
        // the form values.
        mCommonTitle.hideLoading();
    }

    //用户信息
    @Override
    public void showUserInfo(UserInfoDetailBean userInfoDetailBean) {
        this.mUserInfoDetailBean = userInfoDetailBean;
        initPersonInfo();
    }

    @Override
    public void onShowUserInfoError() {
    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing to reach the caller
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
