/*
 * Collects a feedback message, optional photos and, for platform 2, a device and a question type,
 * then submits them through the message presenter. urlList holds the picked image paths followed
 * by one trailing placeholder drawable id that the grid shows as the add-photo cell.
 * limitedPhotoSize tracks how many more images may be picked out of 9. The device and question
 * rows only get click listeners once getFeedbackBase delivers the base data. The toolbar submit
 * validates the input and shows loading, and the presenter's success callback shows a toast and
 * closes the screen.
 */
package com.dranerio.telrolio.module.person.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.TypeBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements IMessageContract.getFeedbackView, IMessageContract.getFeedbackBaseView {

    private GridView gv_feedback_photo;
    private CommonTitle mCommonTitle;
    /**
     * A mixed list of String image paths with an Integer drawable id as its last element; the code
     * treats the last element as the placeholder.
     */
    private List<Object> urlList = new ArrayList<>();
    private FeedbackAdapter postLifeAdapter;
    /**
     * Remaining photo slots; it is 9 while only the placeholder is present.
     */
    private int limitedPhotoSize = 9;
    private IMessageContract.Presenter mPresenter;
    private EditText et_feedback_content;
    private NestedScrollView scrollView;
    private TextView tv_feedback_question, tv_feedback_platform, tv_feedback_device;
    /**
     * 1 is the social platform and needs no device or question; 2 is the device platform and
     * requires both before submit.
     */
    private int platform = 1;
    private LinearLayout rl_platform;
    private RelativeLayout rl_device, rl_question;
    /**
     * Null until chosen. Both are cleared when the platform switches back to 1, and questionId is
     * also cleared whenever a device is picked.
     */
    private String questionId, deviceId;

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_feedback_title), getString(R.string.social_universal_Submit), true)
                .setRightClick(v -> {
                    submit();
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_feedback_content = findViewById(R.id.et_feedback_content);
        scrollView = findViewById(R.id.scrollView);
        tv_feedback_question = findViewById(R.id.tv_feedback_question);
        tv_feedback_platform = findViewById(R.id.tv_feedback_platform);
        tv_feedback_device = findViewById(R.id.tv_feedback_device);
        rl_platform = findViewById(R.id.rl_platform);
        rl_device = findViewById(R.id.rl_device);
        rl_question = findViewById(R.id.rl_question);
        gv_feedback_photo = findViewById(R.id.gv_feedback_photo);
        // The placeholder is added before the adapter is built, so the grid starts with only the
        // add cell.
        urlList.add(R.drawable.ic_post_photo);
        postLifeAdapter = new FeedbackAdapter(this, urlList);
        gv_feedback_photo.setAdapter(postLifeAdapter);
        // The base data requested here drives the device and question dialogs through
        // getFeedbackBase.
        mPresenter.getFeedBackBase(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    protected void initClick() {
        postLifeAdapter.setOnItemClickListener(new FeedbackAdapter.OnItemClickListener() {
            @Override
            public void onClear(int position) {
                // Removing a photo frees one slot for the next gallery pick.
                urlList.remove(position);
                limitedPhotoSize += 1;
                postLifeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPreview(int position, ImageView iv) {
                // A tap on the last cell opens the gallery for the remaining count. Any other cell
                // previews all entries except the placeholder, cast to String; with [a, b,
                // placeholder], tapping position 1 previews [a, b] starting at b.
                if (position == urlList.size() - 1) {
                    choosePhoto(limitedPhotoSize);
                } else {
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < urlList.size() - 1; i++) {
                        imgList.add((String) urlList.get(i));
                    }
                    PreviewPhotoActivity.ShowImage(FeedbackActivity.this, imgList, iv, position);
                }
            }
        });
    }

    /**
     * Multi-select from images only, up to selectSize; the result arrives in onActivityResult
     * under CHOOSE_REQUEST.
     */
    private void choosePhoto(int selectSize) {
        //选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(selectSize)// 最大图片选择数量 int
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < mediaList.size(); i++) {
                        // Inserting at size - 1 keeps the placeholder last; picks a then b give
                        // [a, b, placeholder].
                        urlList.add(urlList.size() - 1, AppUtil.getImagePath(mediaList, i));
                    }
                    postLifeAdapter.notifyDataSetChanged();
                    // Recomputed from the list instead of counted: 3 photos plus the placeholder
                    // give size 4, so 9 + 1 - 4 = 6 slots remain.
                    limitedPhotoSize = 9 + 1 - urlList.size();
                    break;
            }
        }
    }

    @Override
    public void getFeedback(Boolean isSuccess) {
        // Any success callback hides the loading state, shows a toast and closes the screen.
        mCommonTitle.hideLoading();
        showToast(getString(R.string.social_universal_successfully));
        finish();
    }

    @Override
    public void showFeedbackError() {
        mCommonTitle.hideLoading();
    }

    @Override
    public void getFeedbackBase(FeedbackBaseBean feedbackBaseBean) {
        // The listeners are installed only here, so the device and question dialogs always receive
        // loaded base data.
        rl_platform.setOnClickListener(v -> {
            choosePlatform();
        });

        rl_device.setOnClickListener(v -> {
            chooseDevice(feedbackBaseBean);
        });

        rl_question.setOnClickListener(v -> {
            chooseQuestion(feedbackBaseBean);
        });
    }

    @Override
    public void showFeedbackBaseError() {

    }

    private void chooseQuestion(FeedbackBaseBean feedbackBaseBean) {
        // The picked TypeBean's name is shown and its id is kept as questionId; the current device
        // text is passed to the dialog.
        SimpleDialog.showFeedbackDialog3(this, feedbackBaseBean, tv_feedback_device.getText().toString(), o -> {
            tv_feedback_question.setText(((TypeBean) o).getTypeName());
            questionId = ((TypeBean) o).getId();
        });
    }

    private void chooseDevice(FeedbackBaseBean feedbackBaseBean) {
        // Picking a device resets the question and reveals its row, so a question must be chosen
        // again after every device change.
        SimpleDialog.showFeedbackDialog2(this, feedbackBaseBean, o -> {
            tv_feedback_device.setText(((TypeBean) o).getTypeName());
            deviceId = ((TypeBean) o).getId();
            questionId = null;
            rl_question.setVisibility(View.VISIBLE);
            tv_feedback_question.setText("");
            TransitionManager.beginDelayedTransition((ViewGroup) tv_feedback_platform.getRootView());
        });
    }

    private void choosePlatform() {
        SimpleDialog.showFeedbackDialog1(this, o -> {
            // The dialog returns an int. 1 resets all device and question state and hides both
            // rows; any other value selects platform 2 and reveals the device row.
            if ((int) o == 1) {
                tv_feedback_platform.setText(R.string.social_setting_feedback_social_platform);
                tv_feedback_device.setText("");
                tv_feedback_question.setText("");
                rl_device.setVisibility(View.GONE);
                rl_question.setVisibility(View.GONE);
                platform = 1;
                deviceId = null;
                questionId = null;
            } else {
                tv_feedback_platform.setText(R.string.social_feed_device);
                rl_device.setVisibility(View.VISIBLE);
                platform = 2;
            }
            // Animates the row visibility changes made just above across the whole window.
            TransitionManager.beginDelayedTransition((ViewGroup) tv_feedback_platform.getRootView());
        });
    }

    private void submit() {
        String content = et_feedback_content.getText().toString().trim();
        // On platform 2 the device is checked first, then the question; a non-empty message is
        // required on any platform.
        if (platform == 2) {
            if (deviceId == null) {
                showToast(getString(R.string.social_setting_feedback_select_device));
                return;
            } else if (questionId == null) {
                showToast(getString(R.string.social_setting_feedback_select_feedback_type));
                return;
            }
        }
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.social_setting_feedback_leave_message));
            return;
        }
        mCommonTitle.showLoading();

        // the trailing "add photo" placeholder is left out of the upload and put back afterwards
        urlList.remove(urlList.size() - 1);
        // Photo paths are sent as Base64 through AppUtil, together with a fixed app version string
        // and the OS release and model from Build.
        mPresenter.getFeedBack(SpUtil.getToken(), SpUtil.getCustomerId(), content, platform, deviceId, questionId,
                AppUtil.getBase64UrlList(urlList), "2.7.8", Build.VERSION.RELEASE, Build.MODEL);
        // The placeholder is put back right after the call, whatever its outcome, so the grid
        // keeps its add cell.
        urlList.add(R.drawable.ic_post_photo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
