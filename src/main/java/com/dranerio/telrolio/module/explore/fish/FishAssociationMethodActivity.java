/*
 * Lists the fishing methods linked to one fish and opens a method's detail page when a row is
 * tapped. launch passes the fish id as "fish_id". initView sets up MethodAdapter on the
 * RecyclerView and then, if the id is not empty, calls getMethods. getMethods asks
 * EquipmentsService for the list, using the stored token and customer id. The reply is handled on
 * the main thread, bound to this activity's lifecycle, and replaces the adapter's data.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.databinding.ActivityFishAssociationMethodBinding;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.List;

/**
 * 鱼关联的垂钓方法列表
 */
public class FishAssociationMethodActivity
    extends BaseVMActivity<ActivityFishAssociationMethodBinding, NoViewModel> {

  public static void launch(Context context, String fishId) {
    context.startActivity(new Intent(context, FishAssociationMethodActivity.class).putExtra(
        "fish_id", fishId));
  }

  private MethodAdapter mMethodAdapter;

  @Override protected void initToolBar() {
    new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_catch_method), null, true);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    mMethodAdapter = new MethodAdapter();
    mBinding.rlvMethods.setAdapter(mMethodAdapter);
    mBinding.rlvMethods.setLayoutManager(new LinearLayoutManager(this));
    // position indexes the adapter's current data list. The tapped FishMethod's id goes to
    // TechniqueDetailActivity as "methodId".
    mMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
      startActivity(new Intent(this, TechniqueDetailActivity.class).putExtra("methodId",
          mMethodAdapter.getData().get(position).getId()));
    });
    fishId = getIntent().getStringExtra("fish_id");
    // With an empty id no request is made, so the list stays blank and no empty view is set.
    if (StringUtils.isNotEmpty(fishId)) {
      getMethods(fishId);
    }
  }

  private String fishId;

  private void getMethods(String fishId) {
    // singleOnMainThread delivers the result on the main thread before the adapter is touched.
    // bindLifecycle ties the subscription to this activity's lifecycle.
    RxJavaHelper.createApi(EquipmentsService.class)
        .getFishMethods(SpUtil.getToken(), SpUtil.getCustomerId(), fishId)
        .compose(Transformer.<List<FishMethod>>singleOnMainThread())
        .as(Transformer.<BaseBean<List<FishMethod>>>bindLifecycle(this))
        .subscribe(new BaseSingleObserver<List<FishMethod>>() {
          @Override public void onResponse(List<FishMethod> response) {
            // The empty view is set together with the data. The adapter shows it only when the
            // returned list has no items.
            mMethodAdapter.setList(response);
            mMethodAdapter.setEmptyView(R.layout.layout_empty_view);
          }

          @Override public void onFail(int code, String msg) {
            // On failure only the server's message is shown, and the list keeps its previous
            // contents.
            showToast(msg);
          }
        });
  }

  /**
   * Reuses the fish-species row layout for methods. The other-name text is hidden, and the check
   * icon is made visible with a right arrow so each row reads as a link.
   */
  private class MethodAdapter extends BaseQuickAdapter<FishMethod, BaseViewHolder> {

    public MethodAdapter() {
      super(R.layout.item_choose_fish_species);
    }

    @Override protected void convert(BaseViewHolder holder, FishMethod fishSpeciesBean) {
      MyGlide.showListBigImage(getContext(), fishSpeciesBean.getPic(),
          holder.getView(R.id.iv_fish), R.drawable.ic_defaut_fish_169);
      holder.setText(R.id.tv_fish_name, fishSpeciesBean.getName())
          .setGone(R.id.tv_fish_other_name, true)
          .setGone(R.id.iv_check, false)
          .setImageResource(R.id.iv_check, R.drawable.ic_right_black_24dp);
    }
  }
}
