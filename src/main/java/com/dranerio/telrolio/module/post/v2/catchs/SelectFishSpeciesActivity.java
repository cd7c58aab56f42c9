/*
 * Lets the user pick or shoot one catch photo, has it recognised, lists the suggested fish species
 * and passes the chosen species (or none) with the photo path to the next catch-posting screen.
 * The photo picker opens on start and again on back press, and onActivityResult stores the photo
 * in mFishImgPath. It then clears the list and asks the view model, whose LiveData refills the
 * adapter and re-adds a footer that opens the full species list. A species can come from a row
 * tap, from a FishChooseEvent on the event bus, or be skipped. A CatchFinshEvent closes the
 * screen, and the bus registration made in initView is undone in onDestroy.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.databinding.ActivitySelectFishSpeciesBinding;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.post.picselector.PictureSelector1;
import com.dranerio.telrolio.module.post.picselector.SkipPictureSelectorActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFishSpeciesActivity extends
        BaseVMActivity<ActivitySelectFishSpeciesBinding, SelectFishSpeciesViewModel> {

    /**
     * Request code for the picker opened while no photo is held; an OK result with no media under
     * this code counts as a skip.
     */
    public static final int CHOOSE_REQUEST_SKIP = 199;

    /**
     * The is_fast_post flag is read into isFastPostCatch, which makes goCatchSize open the fast
     * post screen and close this one.
     */
    public static void launchFastPost(Context context) {
        context.startActivity(new Intent(context, SelectFishSpeciesActivity.class).putExtra("is_fast_post", true));
    }

    private CommonTitle mCommonTitle;
    private LoadingView loadingView;
    private SmartFishAdapter mFishAdapter;
    /**
     * Path of the selected photo; null or empty means none is held, which changes what
     * choosePhoto, onBackPressed and a cancelled picker do.
     */
    private String mFishImgPath;

    /**
     * Set true whenever choosePhoto opens the first-photo picker and not cleared in this class, so
     * once set, any cancelled picker closes the screen.
     */
    private boolean isNeedFinish = false;

    private boolean isFastPostCatch = false;


    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_post_catch_smart_fish_title),
                getString(R.string.social_universal_skip), true)
                .setLeftClick(view -> onBackPressed())
                .setRightClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Skip goes on with no species but keeps whatever photo path is already
                        // held.
                        goCatchSize(null);
                    }
                });


        loadingView = new LoadingView(this);

        isFastPostCatch = getIntent().getBooleanExtra("is_fast_post", false);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so both @Subscribe methods receive events
        // only while this screen exists.
        EventBus.getDefault().register(this);


        //点击图片重新选择图片
        mBinding.ivFish.setOnClickListener(view -> {
            choosePhoto();
        });
        mBinding.rlvFishs.setLayoutManager(new LinearLayoutManager(this));
        mFishAdapter = new SmartFishAdapter();
        //为Adapter设置item监听
        mFishAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a tap that follows the previous one too quickly, so a double tap does not open
            // the next screen twice.
            if (FastClickUtil.isFastClick()) return;
            //需要判断有图片相关Api参数传鱼种名称和图片时需要的图片  没选鱼种点击跳过，则需要进入钓获尺寸的时候传图片
            DiscoverFishBean discoverFishBean = mFishAdapter.getData().get(position);
            goCatchSize(discoverFishBean);
        });
        mBinding.rlvFishs.setAdapter(mFishAdapter);
        // Fires on each successful lookup: hides the spinner, replaces the rows and re-adds the
        // footer.
        mViewModel.mFishsData.observe(this, (List<DiscoverFishBean> discoverFishBeans) -> {
            loadingView.hide();
            mFishAdapter.setList(discoverFishBeans);
            addFoot();
        });
        // mFishImgPath is still unset here, so the first-photo picker with the skip option opens.
        choosePhoto();
    }

    /**
     * 增加Adapter底部
     */
    private void addFoot() {
        // Removing first keeps exactly one footer, since both the observer and showError call this
        // repeatedly.
        mFishAdapter.removeAllFooterView();
        //显示更多
        View footview = View.inflate(this, R.layout.layout_smart_fish_more_foot, null);
        footview.setOnClickListener(view -> ChooseFishSpeciesActivity.launch(this, false, true));
        mFishAdapter.addFooterView(footview);
    }

    /**
     * @param discoverFishBean 帖子相关详情页面传入需要带鱼种，后续全部需要传鱼种
     */
    private void goCatchSize(DiscoverFishBean discoverFishBean) {
        // The fast route finishes this screen; the regular route keeps it on the stack so back
        // returns here, and a CatchFinshEvent can close it later.
        if (isFastPostCatch) {
            CatchPostFastActivity.launch(this, discoverFishBean, mFishImgPath);
            finish();
        } else {
            CatchSizeActivity.launch(this, discoverFishBean, mFishImgPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wu", "onActivityResult: " + requestCode + "--" + resultCode);
        // OK results dispatch on the request code; RESULT_SKIP behaves like the skip button; any
        // other result, such as a cancel, may close the screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 111 is not started in this class; on OK it reopens the picker only if
                // there is still no photo.
                case 111:
                    if (StringUtils.isEmpty(mFishImgPath)) {
                        choosePhoto();
                    }
                    break;

                //已有图片时重新选择图片的返回
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    mFishImgPath = AppUtil.getImagePath(localMedia, 0);
                    MyGlide.showCustomCornerImage(this, mFishImgPath, mBinding.ivFish, 8);
                    // The backing list is cleared in place and then notified, so old suggestions
                    // vanish before the new result arrives.
                    mFishAdapter.getData().clear();
                    mFishAdapter.notifyDataSetChanged();
                    mFishAdapter.removeAllFooterView();
                    loadingView.showLoading();
                    mViewModel.getSmartFish(mFishImgPath);
                    mBinding.tvReload.setVisibility(View.GONE);
                    break;


                case CHOOSE_REQUEST_SKIP:
                    List<LocalMedia> localMedia1 = PictureSelector.obtainMultipleResult(data);
                    // An OK result with no media is treated as skip: the flow continues with no
                    // species and no photo.
                    if (localMedia1.isEmpty()) {
                        goCatchSize(null);
                    } else {
                        mFishImgPath = AppUtil.getImagePath(localMedia1, 0);
                        MyGlide.showCustomCornerImage(this, mFishImgPath, mBinding.ivFish, 8);
                        mFishAdapter.getData().clear();
                        mFishAdapter.notifyDataSetChanged();
                        mFishAdapter.removeAllFooterView();
                        loadingView.showLoading();
                        mViewModel.getSmartFish(mFishImgPath);
                        mBinding.tvReload.setVisibility(View.GONE);
                    }

                    break;
            }
        } else if (resultCode == SkipPictureSelectorActivity.RESULT_SKIP) {
            goCatchSize(null);
        } else {
            // Example: backing out of the first picker with no photo leaves the path empty, so the
            // screen closes instead of showing an empty species list.
            if (StringUtils.isEmpty(mFishImgPath)) {
                finish();
            } else if (isNeedFinish) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // With a photo held, back clears it and reopens the picker in its first-photo form. For
        // example, back on the result list reopens the picker, and cancelling that picker then
        // closes the screen.
        if (StringUtils.isEmpty(mFishImgPath)) {
            finish();
        } else {
            mFishImgPath = "";
            choosePhoto();
        }
    }

    @Override
    protected void loadFailure(String callName, int errorCode, String errorMsg) {
        super.loadFailure(callName, errorCode, errorMsg);
        // Shows the error state: an empty list, the footer and a reload button.
        showError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFishChooseEvent(FishChooseEvent message) {
        Log.d("wu", "getFishChooseEvent: " + message);
        // A species posted on the bus continues the flow exactly like a row tap, using the photo
        // currently held.
        goCatchSize(message.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCatchFinshEvent(CatchFinshEvent message) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showError() {
        loadingView.hide();
        // setList(null) empties the rows; the footer is re-added so the full species list stays
        // reachable after a failure.
        mFishAdapter.setList(null);
        addFoot();
        mBinding.tvReload.setVisibility(View.VISIBLE);
        // The listener is replaced on each failure; a retry runs only when a photo is held, and
        // otherwise the button just hides.
        mBinding.tvReload.setOnClickListener(view -> {
            mBinding.tvReload.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(mFishImgPath)) {
                loadingView.showLoading();
                mViewModel.getSmartFish(mFishImgPath);
            }
        });
    }


    private void choosePhoto() {
        //没有图片载入界面
        if (StringUtils.isEmpty(mFishImgPath)) {
            isNeedFinish = true;
            PictureParameterStyle instance = PictureSelectorUtil.createTelrolioStyle();
            instance.pictureRightDefaultText = getString(R.string.social_universal_skip);
            PictureSelector1.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)//单选
                    .setPictureStyle(instance)
                    .setLanguage(LanguageConfig.ENGLISH)
                    .imageFormat(".jpeg")
                    .isCamera(true)
                    .isCompress(true)
                    .forResult(CHOOSE_REQUEST_SKIP);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                    .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .selectionMode(PictureConfig.SINGLE)//单选
                    .setLanguage(LanguageConfig.ENGLISH)
                    .imageFormat(".jpeg")
                    .isCamera(true)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }


    }

    public static class SmartFishAdapter extends BaseQuickAdapter<DiscoverFishBean, BaseViewHolder> {
        public SmartFishAdapter() {
            super(R.layout.item_ry_smart_fish);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscoverFishBean item) {
            // Shows the small fish picture with ic_defaut_fish_169 as the default, the fish name
            // in tv_other_name and the common name in tv_item_smart_name.
            MyGlide.showListSmallImage(getContext(), item.getSmallFishPic(), (ImageView) helper.getView(R.id.img_item_smart), R.drawable.ic_defaut_fish_169);
            helper.setText(R.id.tv_other_name, item.getFishName())
                    .setText(R.id.tv_item_smart_name, item.getCommonName());
        }
    }
}
