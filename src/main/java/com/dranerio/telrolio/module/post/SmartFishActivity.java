/*
 * Identifies a fish from a photo and lets the user pick the matching species. An image is either
 * passed in (the "postLuramatePoint" mode) or picked with the gallery or camera. getToken then
 * asks a remote OAuth endpoint for an access token, and getSmartResult posts the base64 image for
 * classification. chooseFish joins the returned names and hands them to the presenter, which calls
 * back showSmartFish to fill the list. A tap either returns the fish to the caller, sends the user
 * to log in, or opens a dialog whose answer is stored through askForHelp. A FishChooseEvent from
 * another screen ends this one and may open a catch post.
 */
package com.dranerio.telrolio.module.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyTextView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SmartFishAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartResultBean;
import com.dranerio.telrolio.bean.SmartTokenBean;
import com.dranerio.telrolio.dialog.BaseDialogFragment;
import com.dranerio.telrolio.dialog.SmartChooseDialogFragment;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.mvp.contract.ISmartContract;
import com.dranerio.telrolio.mvp.presenter.SmartPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能选鱼界面
 */
public class SmartFishActivity extends BaseActivity implements BaseDialogFragment.OnDialogClickListener, ISmartContract.SmartFishView {

    private ImageView img_smart_fish;
    private RecyclerView ry_smart_fish;
    private MyTextView tv_find_more;

    private static final String URL_TOKEN = "https://aip.baidubce.com/oauth/2.0/token";//访问令牌URL
    private static final String URL_RESULT = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/classification/arfish";//鱼类识别URL
    private static final String baidu_id = "YOUR_CLIENT_ID";
    private static final String baidu_key = "YOUR_CLIENT_SECRET";
    /**
     * Grant type sent with the client id and key in the token request.
     */
    private static final String type = "client_credentials";
    private String imgPath;
    private LoadingView loadingView;
    private String from;

    /**
     * Holds the raw classification results; only their names are used, joined in chooseFish.
     */
    private List<SmartResultBean.ResultsBean> resultsBeanList = new ArrayList<>();
    /**
     * Backing list of the adapter, filled by showSmartFish and cleared before every new
     * recognition.
     */
    private List<FishKindBean> chooseFishList = new ArrayList<>();
    private ISmartContract.Presenter presenter;
    private SmartFishAdapter adapter;
    private CommonTitle mCommonTitle;
    /**
     * Set when a logged-in user taps a row, and read later by onDialogClick once the dialog
     * answers, so it must stay valid until then.
     */
    private int clickPosition;

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy so getFishChooseEvent receives
        // FishChooseEvent posts, such as those from the search screen, while this screen is alive.
        EventBus.getDefault().register(this);
        from = getIntent().getStringExtra("from");
        imgPath = getIntent().getStringExtra("imgPath");
        presenter = new SmartPresenter(this);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_catch_smart_fish_title), "", false);
        // In the "postLuramatePoint" mode, the skip action finishes without setting a result,
        // unlike onBackPressed, which returns RESULT_OK.
        if ("postLuramatePoint".equals(from)) {
            mCommonTitle.setRightText(getString(R.string.social_universal_skip))
                    .setRightClick(v -> {
                        finish();
                    });
        }
        mCommonTitle.setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_smart_fish = (ImageView) findViewById(R.id.img_smart_fish);
        ry_smart_fish = (RecyclerView) findViewById(R.id.ry_smart_fish);
        tv_find_more = (MyTextView) findViewById(R.id.tv_find_more);
        ry_smart_fish.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmartFishAdapter(this, chooseFishList);
        ry_smart_fish.setAdapter(adapter);
        loadingView = new LoadingView(this);
        // The "postLuramatePoint" caller supplies imgPath, so recognition starts at once. Every
        // other caller starts with the picker, and its result arrives in onActivityResult.
        if ("postLuramatePoint".equals(from)) {
            MyGlide.showImage(this, imgPath, img_smart_fish);
            tv_find_more.setVisibility(View.GONE);
            getToken();
        } else {
            choosePhoto();
        }
    }

    @Override
    protected void initClick() {

        img_smart_fish.setOnClickListener(v -> {
            choosePhoto();
        });

        adapter.setOnItemClickListener(position -> {
            // Ignores rapid repeat taps so the result or dialog is not opened twice.
            if (FastClickUtil.isFastClick()) return;
            // In the "postLuramatePoint" mode, the fish is returned to the caller under "fishInfo"
            // without any login check.
            if ("postLuramatePoint".equals(from)) {
                Intent intent = new Intent(this, LuraMateActivity.class);
                intent.putExtra("fishInfo", chooseFishList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            } else if (!isLogin()) {
                LoginActivity.toLogin(SmartFishActivity.this);
            } else {
                if (TextUtils.isEmpty(from)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imgPath", imgPath);
                    bundle.putString("from", from);
                    // The dialog is told the fish was recognized unless the tapped row has the id
                    // "specialunknown". The dialog only opens when from is empty.
                    bundle.putBoolean("isRecognize", !chooseFishList.get(position).getFishId().equals("specialunknown"));
                    bundle.putSerializable("fish", chooseFishList.get(position));
                    SmartChooseDialogFragment.newInstance(bundle).show(getSupportFragmentManager(), "smart_dialog");
                }
                // Stored for every logged-in tap, even when from is set and no dialog is shown.
                clickPosition = position;
            }
        });

        tv_find_more.setOnClickListener(v -> {
            ChooseFishSpeciesActivity.launch(this, false, true);
        });

    }

    /**
     * 提交图片及所选鱼种的识别记录
     *
     * @param fishId
     */
    private void askForHelp(String fishId, String fishName, int status) {
        // Uploads the current image as base64 together with the chosen fish, using the user's
        // token and customer id. A success toast is the only feedback, and errors are left to
        // LoadingObserver.
        RxJavaHelper.createApi(ISmartApi.class)
                .getSmartRecode(SpUtil.getToken(), SpUtil.getCustomerId(), Base64Util.path2String(imgPath), fishId, fishName, status)
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        showToast(getString(R.string.social_universal_successfully));
                    }
                });

    }

    /**
     * Single selection, with camera capture allowed and compression on. The result comes back to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new photo replaces imgPath and restarts recognition. If the picker is cancelled before
        // any image exists, the screen closes; a later cancel keeps the current image.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                imgPath = AppUtil.getImagePath(localMediaList, 0);
                MyGlide.showImage(this, imgPath, img_smart_fish);
                tv_find_more.setVisibility(View.GONE);
                getToken();
            }
        } else if (TextUtils.isEmpty(imgPath)) {
            finish();
        }
    }

    private void getToken() {
        // Clears the old suggestions before the network calls, so a retry or a new photo never
        // shows stale rows under the loading view.
        chooseFishList.clear();
        adapter.notifyDataSetChanged();
        loadingView.showLoading();
        RxJavaHelper.createApi(ISmartApi.class)
                .getToken(URL_TOKEN, type, baidu_id, baidu_key)
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new OtherObserver<SmartTokenBean>(this, null) {
                    @Override
                    public void onSuccess(SmartTokenBean smartTokenBean) {
                        // The token request must succeed before classification, because its access
                        // token is required by getSmartResult. The image is encoded again from
                        // imgPath at this point.
                        getSmartResult(Base64Util.path2String(imgPath), smartTokenBean.getAccess_token());
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        showError();
                    }
                });
    }

    /**
     * 请求识别结果
     *
     * @param imgPath
     * @param access_token
     */
    private void getSmartResult(String imgPath, String access_token) {
        Map<String, Object> map = new HashMap<>();
        // Asks the classifier for at most five candidates. The parameter imgPath here is the
        // base64 image, not the file path field.
        map.put("top_num", 5);
        map.put("image", imgPath);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        RxJavaHelper.createApi(ISmartApi.class)
                .getSmartResult(URL_RESULT, access_token, body)
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new OtherObserver<SmartResultBean>(this, null) {
                    @Override
                    public void onSuccess(SmartResultBean smartResultBean) {
                        loadingView.hide();
                        // A null or empty result list is treated like a failure and shows the
                        // reload view, which also keeps chooseFish from running on an empty list.
                        if (smartResultBean.getResults() != null && !smartResultBean.getResults().isEmpty()) {
                            resultsBeanList.clear();
                            resultsBeanList.addAll(smartResultBean.getResults());
                            chooseFish();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        showError();
                    }
                });
    }

    private void chooseFish() {
        // Builds a semicolon-separated list of result names. For names A and B, the loop gives
        // "A;B;" and the trim below gives "A;B". The trim is safe only because getSmartResult
        // calls this with at least one result.
        String idList = "";
        for (int i = 0; i < resultsBeanList.size(); i++) {
            idList += resultsBeanList.get(i).getName() + ";";
        }
        idList = idList.substring(0, idList.length() - 1);
        presenter.getSmartFish(SpUtil.getToken(), SpUtil.getCustomerId(), idList);
    }

    private void showError() {
        tv_find_more.setVisibility(View.VISIBLE);
        // Retry reruns the whole token and classification chain from getToken.
        loadingView.showReloadError(getString(R.string.component_reload), v -> {
            getToken();
            loadingView.showLoading();
            tv_find_more.setVisibility(View.GONE);
        });
    }

    @Override
    public void onDialogClick(Object o) {
        // The dialog's boolean answer is sent as status 1 for true and 0 for false, for the row
        // saved in clickPosition.
        askForHelp(chooseFishList.get(clickPosition).getFishId(), chooseFishList.get(clickPosition).getFishName(), ((boolean) o) ? 1 : 0);
    }

    @Override
    public void showSmartFish(List<FishKindBean> fishKindBeanList) {
        chooseFishList.clear();
        chooseFishList.addAll(fishKindBeanList);
        adapter.notifyDataSetChanged();
        // The option to look for more species stays hidden while recognition is running and shows
        // again once it ends, whether it succeeds or fails.
        tv_find_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowSmartFishError() {
        tv_find_more.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFishChooseEvent(FishChooseEvent event) {
        Log.d("wu", "getFishChooseEvent: " + event);
        if ("postLuramatePoint".equals(from)) {
            finish();
        } else {
            CatchPostActivity.launchSmartFish(this, event.getMessage(), imgPath);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called. In the "postLuramatePoint" mode, an "s" extra is returned with
        // RESULT_OK, and every mode then finishes.
        if ("postLuramatePoint".equals(from)) {
            Intent intent = new Intent(this, LuraMateActivity.class);
            intent.putExtra("s", "s");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_fish;
    }

}
