/*
 * Collects optional profile details after registration: a profile photo, a display name of at most
 * 20 characters and a gender choice. Taps on the photo open a single-image gallery picker, and its
 * result comes back through onActivityResult, which keeps the picked path in headPath and shows it
 * in the avatar view. Save sends the path, name and gender to the presenter and shows the title's
 * loading indicator. The presenter answers through showAddInfo, which stores the returned user
 * info and moves on, or onAddInfoError, which only hides the indicator. Skip goes straight to the
 * interest-choice screen without saving anything.
 */
package com.dranerio.telrolio.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;

import java.util.List;

public class RegisterInfoActivity extends BaseActivity implements ILoginContract.AddInfoView {
    private ImageView img_register_header;
    private EditText et_register_name;
    private RadioGroup radioGroup_register;
    private TextView tv_register_save;
    private CommonTitle commonTitle;
    private ProgressBar progressBar_information;
    private TextView tv_register_skip;
    /**
     * Stays null until a photo is picked in onActivityResult, so a save without a photo passes a
     * null path to Base64Util.path2String.
     */
    private String headPath;
    private ILoginContract.Presenter presenter;
    /*
    * 0 男 1 女
    * */
    private int gender = 99;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void setStatusBar(boolean darkFont) {
        super.setStatusBar(false);
    }

    @Override
    protected void initData() {
        // Must run before any save tap, because saveInformation calls the presenter without a null
        // check.
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, 0, getString(R.string.social_login_information), "", false)
                .setBackground(R.color.transparent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_register_header = findViewById(R.id.img_register_header);
        et_register_name = findViewById(R.id.et_register_name);
        radioGroup_register = findViewById(R.id.radioGroup_register);
        tv_register_save = findViewById(R.id.tv_register_save);
        progressBar_information = findViewById(R.id.progressBar_information);
        tv_register_skip = findViewById(R.id.tv_register_skip);
    }

    @Override
    protected void initClick() {
        tv_register_skip.setOnClickListener(v -> {
            goQuestionActivity();
        });
        //头像
        img_register_header.setOnClickListener(v -> {
            choosePhoto();
        });
        //保存
        tv_register_save.setOnClickListener(v -> {
            saveInformation();
        });
        //性别
        radioGroup_register.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves gender at its previous value.
            switch (checkedId) {
                case R.id.radio_register_male://男
                    gender = 0;
                    break;
                case R.id.radio_register_female:
                    gender = 1;
                    break;
                case R.id.radio_register_undefined:
                    gender = 99;
                    break;
            }
        });
    }

    private void saveInformation() {
        // A name longer than 20 characters stops the save here with a toast, before any request is
        // sent and before the loading indicator appears.
        if (AppUtil.getTextLength(et_register_name) > 20) {
            showToast(getString(R.string.social_login_register_name_length_limit));
            return;
        }
        // Only the photo, trimmed name and gender are filled in; every other profile field of the
        // request is passed as null.
        presenter.getAddInfo(SpUtil.getCustomerId(), SpUtil.getToken(), Base64Util.path2String(headPath), null, null,
                et_register_name.getText().toString().trim(), gender, null, null, null);
        // The indicator shown here is hidden again by showAddInfo or onAddInfoError, whichever the
        // presenter calls.
        commonTitle.showLoading();
    }

    private void choosePhoto() {
        // The picker allows one image, from the gallery or the camera, cropped to a 1:1 square at
        // 800x800 and compressed. It returns through onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(RegisterInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .imageFormat(".png")
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(800, 800)
                .compress(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void showAddInfo(UserInfoBean userInfoBean) {
        // The user info is saved before navigating, so the next screen can read it.
        SpUtil.getInstance().saveUserInfo(userInfoBean);
        commonTitle.hideLoading();
        goQuestionActivity();
    }

    @Override
    public void onAddInfoError() {
        commonTitle.hideLoading();
    }

    private void goQuestionActivity() {
        startNewActivity(InterestChooseActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves headPath and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, which matches the single-selection mode
                // set in choosePhoto.
                headPath = AppUtil.getImagePath(localMedia, 0);
                MyGlide.showCircleImage(this, headPath, img_register_header);
            }
        }
    }
}
