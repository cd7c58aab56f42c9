/*
 * Shows the sections of a fish's detail page (feature, distribution area with a spot map, habitat,
 * situation, feeding habits, life habits, capture method), each rendered as HTML in its own
 * WebView. A bean is read from the arguments, but the displayed data comes from a
 * FishDetailViewModel scoped to the host activity: lazyInit observes its LiveData and, for each
 * value, shows or hides every section and loads its HTML through initWeb. Links tapped in any
 * WebView are handed to an external app by goBrowser, and page script can call resize through the
 * "mobile" bridge to size the feature WebView. The seven WebViews are paused, resumed and
 * destroyed along with the fragment.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.databinding.FragmentFishDetailBinding;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.Objects;

public class FishDetailFragment extends BaseVMFragment<FragmentFishDetailBinding, NoViewModel> {

    /**
     * Filled from the arguments in initData; the sections below are drawn from the ViewModel's
     * bean instead.
     */
    private FishDetailBean mFishDetailBean;
    private FishDetailViewModel mFishDetailViewModel;
    private WebView webView;

    /**
     * Stores the bean in the arguments under the "fishDetail" key, which initData reads back, so
     * the bean class must stay Serializable.
     */
    public static FishDetailFragment newInstance(FishDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fishDetail", bean);
        FishDetailFragment fragment = new FishDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            mFishDetailBean = (FishDetailBean) getArguments().getSerializable("fishDetail");
        }
    }

    @Override
    protected void initView(View rootView) {
        mBinding.flMap.setNestedScrollView(mBinding.scroll);
        // Taken from the activity's ViewModelProvider, so this fragment shares the instance and
        // its LiveData with any other part of the same activity that asks for FishDetailViewModel.
        mFishDetailViewModel = new ViewModelProvider(getActivity()).get(FishDetailViewModel.class);
    }

    /**
     * Child fragment holding the spot map; it stays null until the first showSpotInMap call adds
     * it.
     */
    private FishAreaMapFragment mapFragment;

    /**
     * Makes the map overlay open the full map activity, and on the first call adds the map child
     * fragment into the map container under a fixed tag. Later calls only look the fragment up
     * again by that tag, so the map keeps the bean it was first created with.
     */
    private void showSpotInMap(FishDetailBean fishDetailBean) {
        mBinding.viewMap.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FishAreaMapActivity.start(getContext(), fishDetailBean);
            }
        });
        if (mapFragment == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            mapFragment = FishAreaMapFragment.newInstance(fishDetailBean);
            fragmentTransaction.add(R.id.fl_map, mapFragment, "com.mapbox.map");
            fragmentTransaction.commit();
        } else {
            mapFragment = (FishAreaMapFragment) getChildFragmentManager().findFragmentByTag("com.mapbox.map");
        }
    }

    @Override
    protected void lazyInit() {
        // Every emitted bean re-runs all the sections below. A section is shown only when its text
        // is non-empty, and the shared empty placeholder is hidden as soon as any section is
        // shown, so the placeholder is left untouched only when every section is empty.
        mFishDetailViewModel.mFishDetailBean.observe(this, fishDetailBean -> {
            if (StringUtils.isNotEmpty(fishDetailBean.getFeature())) {
                mBinding.llFeature.setVisibility(View.VISIBLE);
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
                initWeb(mBinding.webView, fishDetailBean.getFeature());
            } else {
                mBinding.llFeature.setVisibility(View.GONE);
            }
            // The area section is hidden only when the distribution text is empty and there are
            // also no spots. For example, empty text with two spots still shows the section:
            // initWeb hides the empty text WebView and the map is added.
            if (!StringUtils.isNotEmpty(fishDetailBean.getDistributionArea())
                    && (fishDetailBean.getSpotList() == null || fishDetailBean.getSpotList().size() <= 0)) {
                mBinding.llArea.setVisibility(View.GONE);
            } else {
                mBinding.llArea.setVisibility(View.VISIBLE);
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
                initWeb(mBinding.tvArea, fishDetailBean.getDistributionArea());
                if (fishDetailBean.getSpotList() != null && fishDetailBean.getSpotList().size() > 0) {
                    showSpotInMap(fishDetailBean);
                } else {
                    // Text without spots keeps the section but drops the map card.
                    mBinding.cvAreaMap.setVisibility(View.GONE);
                }
            }
            if (StringUtils.isNotEmpty(fishDetailBean.getHabitat())) {
                mBinding.llHabitat.setVisibility(View.VISIBLE);
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
                initWeb(mBinding.tvHabitat, fishDetailBean.getHabitat());
            } else {
                mBinding.llHabitat.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(fishDetailBean.getSituation())) {
                mBinding.llSituation.setVisibility(View.VISIBLE);
                initWeb(mBinding.tvSituation, fishDetailBean.getSituation());
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.llSituation.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(fishDetailBean.getFeedingHabits())) {
                mBinding.llFeedingHabits.setVisibility(View.VISIBLE);
                initWeb(mBinding.tvFeedingHabits, fishDetailBean.getFeedingHabits());
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.llFeedingHabits.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(fishDetailBean.getLifeHabits())) {
                mBinding.llLifeHabits.setVisibility(View.VISIBLE);
                initWeb(mBinding.tvLifeHabits, fishDetailBean.getLifeHabits());
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.llLifeHabits.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(fishDetailBean.getCaptureMethod())) {
                mBinding.llCaptureMethod.setVisibility(View.VISIBLE);
                initWeb(mBinding.tvCaptureMethod, fishDetailBean.getCaptureMethod());
                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.llCaptureMethod.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Opens the URL in an external app with a VIEW intent in the BROWSABLE category; clearing the
     * component and selector leaves the choice of handler to the system, based on the URL alone.
     * requireNonNull throws if a link is tapped while the fragment is detached.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the page stays as it is.
        }

    }

    /**
     * Sets up one section's WebView and loads its HTML fragment; called once per shown section
     * each time the LiveData emits.
     */
    private void initWeb(WebView webView, String content) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Replaced by the client set at the end of this method.
        webView.setWebViewClient(new WebViewClient());

        // A fixed zoom of 100 keeps the page text independent of the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.setVerticalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false);
        //设置文字大小
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        String html = content;

        // Exposes this fragment's @JavascriptInterface methods, such as resize, to page script
        // under the name "mobile".
        webView.addJavascriptInterface(this, "mobile");
        if (!TextUtils.isEmpty(html)) {
            // Adds a max-width style to every img tag so images never grow wider than the WebView;
            // the markup is loaded with no base URL.
            webView.loadDataWithBaseURL(null, html.replace("<img", "<img style=\"display:        ;max-width:100%;\""),
                    "text/html", "utf-8", null);
        } else {
            // Empty content hides this WebView instead of leaving a blank box.
            webView.setVisibility(View.GONE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true stops the WebView from navigating by itself; every tapped link goes
            // to goBrowser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                goBrowser(url);
                return true;
            }

        });
    }

    /**
     * Called from page script with the content height in CSS pixels. It arrives on a bridge
     * thread, so the layout change is posted to the UI thread. Width is the screen width minus
     * 16dp, and height is contentHeight times density plus 16dp; e.g. contentHeight 300 at density
     * 2.0 gives 600 + 32 = 632 px. Only the feature WebView is resized.
     */
    @JavascriptInterface
    public void resize(float contentHeight){
        //contentHeight是本身内容的高度
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels-LengthUtil.dp2px(getContext(), 16),
                        (int) (contentHeight * getResources().getDisplayMetrics().density +LengthUtil.dp2px(getContext(), 16)));
                mBinding.webView.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    public void onPause() {
        super. onPause();
        // Each section's WebView is paused and resumed together with the fragment.
        mBinding.webView.onPause();
        mBinding.tvArea.onPause();
        mBinding.tvHabitat.onPause();
        mBinding.tvSituation.onPause();
        mBinding.tvFeedingHabits.onPause();
        mBinding.tvLifeHabits.onPause();
        mBinding.tvCaptureMethod.onPause();
    }

    @Override
    public void onResume() {
        super. onResume();
        mBinding.webView.onResume();
        mBinding.tvArea.onResume();
        mBinding.tvHabitat.onResume();
        mBinding.tvSituation.onResume();
        mBinding.tvFeedingHabits.onResume();
        mBinding.tvLifeHabits.onResume();
        mBinding.tvCaptureMethod.onResume();
    }

    @Override
    public void onDestroyView() {
        // The WebViews are destroyed before super.onDestroyView, while the binding still holds
        // them.
        mBinding.webView.destroy();
        mBinding.tvArea.destroy();
        mBinding.tvHabitat.destroy();
        mBinding.tvSituation.destroy();
        mBinding.tvFeedingHabits.destroy();
        mBinding.tvLifeHabits.destroy();
        mBinding.tvCaptureMethod.destroy();
        super. onDestroyView();
    }
}
