/*
 * Fetches one equipment item by id through EquipmentsService and shows its image, name, HTML
 * description, a catches link and, when asked for, a horizontal list of models. The description
 * WebView grows to fit its content. After the page loads, JavaScript calls into the Mobile bridge,
 * registered as "mobile", and the bridge resets the WebView's layout height on the UI thread.
 * Pause, resume and destroy are passed on to the WebView so it follows the activity's lifecycle.
 */
package com.dranerio.telrolio.module.explore.bait;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.EquipsDetail;
import com.dranerio.telrolio.databinding.ActivityDeviceDetailBinding;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class KnowLedgeEquipsDetailActivity extends BaseVMActivity<ActivityDeviceDetailBinding, NoViewModel> {
    private CommonTitle mCommonTitle;
    /**
     * A single bridge instance that page JavaScript reaches as "mobile"; onPageFinished also calls
     * it directly.
     */
    Mobile mMobile = new Mobile();
    private int loadType;

    public static void start(Context context, String equipsId, int load_type) {
        context.startActivity(new Intent(context, KnowLedgeEquipsDetailActivity.class)
                .putExtra("equipsId", equipsId)
                .putExtra("load_type", load_type));//1时显示型号列表
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back, "EQUIPS DETAIL", null, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String equipsId = getIntent().getStringExtra("equipsId");
        // Defaults to 102 when the extra is missing. Any value other than 1 keeps the models list
        // hidden.
        loadType = getIntent().getIntExtra("load_type", 102);
        // With a null or empty id no request is made, and the screen keeps the placeholder title
        // "EQUIPS DETAIL" with no content.
        if (StringUtils.isNotEmpty(equipsId))
            getEquipsDetail(equipsId);
    }

    private void getEquipsDetail(String equipsId) {
        // The response is delivered on the main thread and the subscription is tied to this
        // activity's lifecycle. A failure reaches onFail, which changes nothing on screen.
        RxJavaHelper.createApi(EquipmentsService.class)
                .equipDetails(SpUtil.getToken(), SpUtil.getCustomerId(), equipsId)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<EquipsDetail>() {
                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onResponse(EquipsDetail data) {
                        showData(data);
                    }
                });
    }

    private void showData(EquipsDetail data) {
        MyGlide.showBigImage(this, data.getPic(), mBinding.ivImg);
        mBinding.ivImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A preview opens only if the item has a picture URL.
                if (data.getPic() != null)
                    PreviewPhotoActivity.ShowImage(KnowLedgeEquipsDetailActivity.this, data.getPic());
            }
        });
        // Replaces the placeholder toolbar title with the item name.
        mCommonTitle.setTitleText(data.getName());
        mBinding.tvDeviceName.setText(data.getName());
        initWeb(mBinding.webView, data.getDescription());
        mBinding.tvCatch.setOnClickListener(v ->
                CatchListActivity.goCatchListWithEquips(KnowLedgeEquipsDetailActivity.this, data.getId(), "from_equips_catches"));
        // The models row appears only when loadType is 1 and the list is non-empty. For example, 3
        // models give "3 Models" and 1 model gives "1 Model".
        if (loadType == 1 && data.getModels() != null && !data.getModels().isEmpty()) {
            mBinding.tvModelsNum.setVisibility(View.VISIBLE);
            mBinding.tvModelsNum.setText(data.getModels().size() + (data.getModels().size() > 1 ? " Models" : " Model"));
            mBinding.rlvModels.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            EquipsModelsAdapter mAdapter = new EquipsModelsAdapter(data.getModels());
            mBinding.rlvModels.setAdapter(mAdapter);
        }
    }

    public class Mobile {
        @JavascriptInterface
        public void resize(float height) {
            KnowLedgeEquipsDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The height comes in CSS pixels and is scaled to device pixels, then 16dp is
                    // added. For example, a height of 500 at density 3 gives 1500 + 48 = 1548 px.
                    // The width fills the parent, with 8dp margins on each side.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * getResources().getDisplayMetrics().density + LengthUtil.dp2px(KnowLedgeEquipsDetailActivity.this, 16)));
                    layoutParams.setMarginEnd(LengthUtil.dp2px(KnowLedgeEquipsDetailActivity.this, 8));
                    layoutParams.setMarginStart(LengthUtil.dp2px(KnowLedgeEquipsDetailActivity.this, 8));
                    mBinding.webView.setLayoutParams(layoutParams);
                }
            });
        }

        @JavascriptInterface
        public void onGetWebContentHeight() {
            Log.d("wuu", "onGetWebContentHeight: ");
            // measure(0, 0) passes UNSPECIFIED specs, so the WebView reports its natural height.
            // That height then replaces whatever height resize last set.
            mBinding.webView.post(() -> {
                mBinding.webView.measure(0, 0);
                int measuredHeight = mBinding.webView.getMeasuredHeight();
                Log.i("wuu", "measuredHeight=" + measuredHeight);
                ViewGroup.LayoutParams layoutParams = mBinding.webView.getLayoutParams();
                layoutParams.height = measuredHeight;
                mBinding.webView.setLayoutParams(layoutParams);

            });
        }

    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If no app can, the error is logged and
     * nothing else happens.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("wuu", "goBrowser: no activity for " + url);
        }
    }

    private void initWeb(WebView webView, String description) {
        // JavaScript must be on for the javascript: URLs below and for the "mobile" bridge to
        // work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.addJavascriptInterface(mMobile, "mobile");
        // This client replaces the plain one set a few lines above, so only these overrides are
        // active.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完毕时回调，特别注意：这里ContentHeight有可能等于零
                //调用Js方法去获取ContentHeight
                view.loadUrl("javascript:mobile.resize(document.body.getBoundingClientRect().height)");
                Log.d("wuu", "onPageFinished: ");
                // Measuring is asked for twice, once through page JavaScript and once by the
                // direct call below. Each request posts its own measure to the view.
                view.loadUrl("javascript:mobile.onGetWebContentHeight()");
                mMobile.onGetWebContentHeight();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the description goes to an outside app. Returning true
                // stops the WebView from navigating itself.
                goBrowser(url);
                return true;
            }
        });

        // A null or empty description loads nothing, so the WebView keeps its layout height.
        if (!TextUtils.isEmpty(description))
            webView.loadDataWithBaseURL(null, description.replace("<img", "<img style=\"display:        ;max-width:100%;\""), "text/html", "utf-8", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView along with the activity stops its page work while the screen is not
        // in front.
        mBinding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity has finished its own teardown.
        mBinding.webView.destroy();
    }

    /**
     * A static class, so it holds no reference to the activity. Each row binds one model's picture
     * and name.
     */
    private static class EquipsModelsAdapter extends BaseQuickAdapter<EquipsDetail.ModelsBean, BaseViewHolder> {

        public EquipsModelsAdapter(List<EquipsDetail.ModelsBean> equipsModels) {
            super(R.layout.item_my_equips_models, equipsModels);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipsDetail.ModelsBean item) {
            // Images fade in over 200 ms and are disk-cached as transformed resources. The same
            // default picture is shown both while loading and when loading fails.
            Glide.with(this.getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .placeholder(R.drawable.defaultpic_43_s)
                    .error(R.drawable.defaultpic_43_s)
                    .into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_name, item.getName());
        }

        /**
         * Gathers the picture URLs in adapter order. Entries can be null when a model has no
         * picture.
         */
        public List<String> getImgList() {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                imgList.add(getData().get(i).getPic());
            }
            return imgList;
        }
    }
}
