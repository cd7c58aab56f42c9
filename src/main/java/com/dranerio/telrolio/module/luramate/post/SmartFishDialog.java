package com.dranerio.telrolio.module.luramate.post;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.SmartFishAdapter;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartResultBean;
import com.dranerio.telrolio.bean.SmartTokenBean;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.mvp.contract.ISmartContract;
import com.dranerio.telrolio.mvp.presenter.SmartPresenter;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.lang.reflect.Field;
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
 * Fish recognition for a Lure Mate catch post, as SmartFishActivity does it: token, recognition of
 * the photo, then the fish species for the recognised names. A tapped fish goes back through
 * SelectFishListener.
 */
public class SmartFishDialog extends DialogFragment implements ISmartContract.SmartFishView {

    private static final String URL_TOKEN = "https://aip.baidubce.com/oauth/2.0/token";//访问令牌URL
    private static final String URL_RESULT = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/classification/arfish";//鱼类识别URL
    private static final String baidu_id = "YOUR_CLIENT_ID";
    private static final String baidu_key = "YOUR_CLIENT_SECRET";
    private static final String type = "client_credentials";

    private ImageView img_smart_fish;
    private View tv_find_more;
    private LoadingView loadingView;
    private SmartFishAdapter adapter;
    private ISmartContract.Presenter presenter;
    private SelectFishListener selectFishListener;

    private String imgPath;
    private List<FishKindBean> chooseFishList = new ArrayList<>();

    public static SmartFishDialog newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString("imgPath", imagePath);
        SmartFishDialog fragment = new SmartFishDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectFishListener(SelectFishListener selectFishListener) {
        this.selectFishListener = selectFishListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgPath = getArguments().getString("imgPath");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bottom_sheet));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.DialogAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_smart_fish, container, false);
        img_smart_fish = view.findViewById(R.id.img_smart_fish);
        tv_find_more = view.findViewById(R.id.tv_find_more);
        RecyclerView ry_smart_fish = view.findViewById(R.id.ry_smart_fish);
        ry_smart_fish.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SmartFishAdapter(getContext(), chooseFishList);
        ry_smart_fish.setAdapter(adapter);
        loadingView = new LoadingView(view);
        presenter = new SmartPresenter(this);

        adapter.setOnItemClickListener(position -> {
            if (FastClickUtil.isFastClick()) return;
            // The lookup returns plain fish beans; the caller takes the discover type, which adds
            // no fields, so the bean is copied over field by field.
            Gson gson = new Gson();
            selectFish(gson.fromJson(gson.toJson(chooseFishList.get(position)), DiscoverFishBean.class));
        });
        // Skip goes on with the post without a fish.
        view.findViewById(R.id.tv_skip).setOnClickListener(v -> selectFish(null));
        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            if (selectFishListener != null) selectFishListener.cancel();
            dismissAllowingStateLoss();
        });
        // The chosen fish comes back to the post page as a FishChooseEvent; this dialog closes then.
        tv_find_more.setOnClickListener(v -> ChooseFishSpeciesActivity.launch(getContext(), false, true));
        EventBus.getDefault().register(this);

        MyGlide.showImage(getContext(), imgPath, img_smart_fish);
        getToken();
        return view;
    }

    private void selectFish(DiscoverFishBean fish) {
        if (selectFishListener != null) selectFishListener.selectFish(fish);
        dismissAllowingStateLoss();
    }

    /**
     * Back or a touch outside counts as cancel, like the close button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (selectFishListener != null) selectFishListener.cancel();
    }

    /**
     * 先取令牌，再用令牌请求识别结果
     */
    private void getToken() {
        chooseFishList.clear();
        adapter.notifyDataSetChanged();
        loadingView.showLoading();
        RxJavaHelper.createApi(ISmartApi.class)
                .getToken(URL_TOKEN, type, baidu_id, baidu_key)
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new OtherObserver<SmartTokenBean>(getContext(), null) {
                    @Override
                    public void onSuccess(SmartTokenBean smartTokenBean) {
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
     * 请求识别结果，最多 5 个候选
     */
    private void getSmartResult(String image, String access_token) {
        Map<String, Object> map = new HashMap<>();
        map.put("top_num", 5);
        map.put("image", image);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        RxJavaHelper.createApi(ISmartApi.class)
                .getSmartResult(URL_RESULT, access_token, body)
                .compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new OtherObserver<SmartResultBean>(getContext(), null) {
                    @Override
                    public void onSuccess(SmartResultBean smartResultBean) {
                        loadingView.hide();
                        if (smartResultBean.getResults() != null && !smartResultBean.getResults().isEmpty()) {
                            chooseFish(smartResultBean.getResults());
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

    /**
     * 识别名用 ";" 连接后查询对应鱼种
     */
    private void chooseFish(List<SmartResultBean.ResultsBean> results) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < results.size(); i++) {
            if (i > 0) names.append(";");
            names.append(results.get(i).getName());
        }
        presenter.getSmartFish(SpUtil.getToken(), SpUtil.getCustomerId(), names.toString());
    }

    private void showError() {
        tv_find_more.setVisibility(View.VISIBLE);
        // Retry runs the whole chain again from the token.
        loadingView.showReloadError(getString(R.string.component_reload), v -> {
            tv_find_more.setVisibility(View.GONE);
            getToken();
        });
    }

    @Override
    public void showSmartFish(List<FishKindBean> result) {
        chooseFishList.clear();
        chooseFishList.addAll(result);
        adapter.notifyDataSetChanged();
        tv_find_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowSmartFishError() {
        tv_find_more.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFishChooseEvent(FishChooseEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onResponseErr(String url, int errCode, String errMsg) {

    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        //显示dialog
        try {
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            dismiss.setAccessible(true);
            dismiss.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public interface SelectFishListener {
        void selectFish(DiscoverFishBean fish);

        void cancel();
    }
}
