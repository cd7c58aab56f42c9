/*
 * Shows the user's backpack as a category list beside a two-column grid of the selected category's
 * items. The `MyBackpackViewModel` load runs on first display, on pull-to-refresh and after an
 * item is added. Each emission appends a shared placeholder item with an empty id to every
 * category, which renders as the "add" tile. A footer with manage, cancel and delete buttons
 * switches the grid into edit mode, where taps toggle checks. Delete sends the checked ids to the
 * server and removes them locally without reloading. The selected category index lives in
 * `EquipTypeAdapter.checkPos` and is reapplied after each reload.
 */
package com.dranerio.telrolio.module.tackle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.databinding.FragmentMyBackpackBinding;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBackpackFragment extends BaseVMFragment<FragmentMyBackpackBinding, MyBackpackViewModel> {
    private EquipTypeAdapter mEquipTypeAdapter;
    private EquipAdapter mEquipAdapter;
    private LoadingView mLoadingView;

    /**
     * Footer of the grid holding the manage, cancel and delete buttons. It is shown only when the
     * list holds more than the placeholder, that is, at least one real item.
     */
    private View footView;

    public static MyBackpackFragment newInstance() {
        return new MyBackpackFragment();
    }

    @Override
    protected void lazyInit() {
        // `init` must run first because `observeData` and its callbacks use the loading view,
        // adapters and footer it creates.
        init();
        observeData();
        mViewModel.getEquipTypes();
    }

    private void init() {
        mLoadingView = new LoadingView(mBinding.getRoot());
        // The logo loading view covers only the first load. Refreshes rely on the refresh layout's
        // own indicator, and both are cleared by the observer or `loadFailure`.
        mLoadingView.showLogoLoading();

        mBinding.refreshLayout.setOnRefreshListener(layout -> {
            mViewModel.getEquipTypes();
        });

        // 装备分类
        mEquipTypeAdapter = new EquipTypeAdapter();
        mBinding.rlvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlvCategory.setAdapter(mEquipTypeAdapter);

        // 装备
        mEquipAdapter = new EquipAdapter();
        mBinding.rlvEquips.setLayoutManager(new GridLayoutManager(getContext(),2));
        mBinding.rlvEquips.setAdapter(mEquipAdapter);
        mEquipAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty id marks the placeholder tile. It opens the add dialog even in edit mode,
            // because this check comes before the edit check.
            if("".equals(mEquipAdapter.getData().get(position).getId())) {
                // 添加装备
                new AddEquipsDialogFragment.Builder(getActivity())
                        .loadClassifyType(mEquipTypeAdapter.getData().get(mEquipTypeAdapter.getCheckPos()).getTypeId(),
                                mEquipTypeAdapter.getData().get(mEquipTypeAdapter.getCheckPos()).getTypeName())
                        .setOnAddListener(() -> {
                            mViewModel.getEquipTypes();
                        })
                        .show();
            } else {
                // In edit mode a tap only toggles that item's check. Otherwise it opens the detail
                // screen for the item's id.
                if(mEquipAdapter.isEdit) {
                    mEquipAdapter.setCheck(position);
                } else {
                    EquipsDetailActivity.launch(getContext(),mEquipAdapter.getData().get(position).getId());
                }
            }
        });

        // 管理按钮
        footView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_equips_foot,null);
        footView.findViewById(R.id.tv_manage).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // `openEdit(true)` clears every item's check, so a new edit session starts with
                // nothing selected.
                mEquipAdapter.openEdit(true);
                footView.findViewById(R.id.tv_manage).setVisibility(View.GONE);
                footView.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
                footView.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            }
        });
        footView.findViewById(R.id.tv_cancel).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                closeManageEquips();
            }
        });
        footView.findViewById(R.id.tv_delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // `getCheckDataIds` returns an empty string when nothing is checked, so the
                // request is skipped and a toast is shown instead.
                if(StringUtils.isEmpty(mEquipAdapter.getCheckDataIds())) {
                    showToast(getString(R.string.social_me_tackle_equipsNoneSelected));
                } else {
                    // Checked items with ids 7 and 9 are sent as "7,9".
                    deleteCheckEquips(mEquipAdapter.getCheckDataIds());
                }
            }
        });
        mEquipAdapter.addFooterView(footView);
    }

    private void deleteCheckEquips(String ids) {
        RxJavaHelper.createApi(EquipmentsService.class).delBackpackEquip(
                SpUtil.getToken(),SpUtil.getCustomerId(),ids
                )
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Object>() {
                    @Override
                    public void onResponse(Object data) {
                        MyToast.showSuccess(getContext(),getString(R.string.social_universal_deleted));
                        // The category's cached list is replaced too, so switching away and back
                        // shows the list without the deleted items. The placeholder is never
                        // checked in edit mode, so it stays in both lists.
                        mEquipTypeAdapter.getData().get(mEquipTypeAdapter.checkPos).setEquips(mEquipAdapter.getUnCheckData());
                        mEquipAdapter.setList(mEquipAdapter.getUnCheckData());
                        // Runs after `setList` so the footer check sees the shortened list. If
                        // only the placeholder is left (size 1), the footer is hidden.
                        closeManageEquips();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    private void closeManageEquips() {
        // Size 1 means only the placeholder tile is present.
        if(mEquipAdapter.getData().size() > 1) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
        // `openEdit(false)` marks every item as checked, but the check icon is hidden outside edit
        // mode, so this is not shown.
        mEquipAdapter.openEdit(false);
        footView.findViewById(R.id.tv_manage).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
    }

    private void observeData() {
        mViewModel.mMyPackageEquips.observe(this,datas -> {
            mBinding.rlvCategory.setVisibility(View.VISIBLE);
            mBinding.rlvEquips.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.finishRefresh();
            mLoadingView.hide();

            // One placeholder instance is appended to every category's list. A category whose
            // items list is null would throw here.
            MyPackageEquips.EquipsBean equipsBean = new MyPackageEquips.EquipsBean();
            equipsBean.setId("");
            for (MyPackageEquips equips : datas) {
                equips.getEquips().add(equipsBean);
            }

            mEquipTypeAdapter.setList(datas);

            if(datas.size() > 0) {
                // The reloaded category objects do not carry the previous selection, so the flag
                // is reapplied at the kept `checkPos` before its items fill the grid.
                mEquipTypeAdapter.setCheck(mEquipTypeAdapter.getCheckPos());
                mEquipAdapter.setList(mEquipTypeAdapter.getData().get(mEquipTypeAdapter.getCheckPos()).getEquips());
                if(mEquipAdapter.getData().size() > 1) {
                    footView.setVisibility(View.VISIBLE);
                } else {
                    footView.setVisibility(View.GONE);
                }
            }


            // The listener is set again on every emission. A tap on the already-selected category
            // is ignored, so its edit state and checks survive.
            mEquipTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(mEquipTypeAdapter.getData().get(position).isCheck()) {
                    return;
                }
                mEquipTypeAdapter.setCheck(position);
                mEquipAdapter.setList(mEquipTypeAdapter.getData().get(position).getEquips());
                if(mEquipAdapter.getData().size() > 1) {
                    footView.setVisibility(View.VISIBLE);
                } else {
                    footView.setVisibility(View.GONE);
                }
                // Switching category always leaves edit mode and restores the manage button.
                closeManageEquips();
            });
        });
    }

    @Override
    protected void loadFailure(String code, int errorCode, String errorMsg) {
        super.loadFailure(code, errorCode, errorMsg);
        // Stops the pull-to-refresh spinner and the loading view when the backpack load fails.
        mBinding.refreshLayout.finishRefresh();
        mLoadingView.hide();
        // Both lists are made visible on failure as well, matching the success path, so the screen
        // does not stay blank.
        mBinding.rlvCategory.setVisibility(View.VISIBLE);
        mBinding.rlvEquips.setVisibility(View.VISIBLE);
    }

    private static class EquipTypeAdapter extends BaseQuickAdapter<MyPackageEquips, BaseViewHolder> {
        /**
         * Index of the selected category. It starts at 0 and is not reset by `setList`, so a
         * reload keeps the user's selection.
         */
        private int checkPos = 0;

        public EquipTypeAdapter() {
            super(R.layout.item_equip_type);
        }

        public int getCheckPos() {
            return checkPos;
        }

        @Override
        protected void convert(BaseViewHolder holder, MyPackageEquips item) {
            holder.setText(R.id.tv_name,item.getTypeName());
            // The selected category gets the highlighted background and green text; all others use
            // the plain style.
            if(item.isCheck()) {
                holder.setBackgroundResource(R.id.fl_bg,R.color.color_f2)
                .setTextColorRes(R.id.tv_name,R.color.green);
            } else {
                holder.setBackgroundResource(R.id.fl_bg,R.color.white)
                        .setTextColorRes(R.id.tv_name,R.color.rgb_33);
            }
        }

        /**
         * Marks exactly one category as checked and clears the rest, then redraws the whole list.
         * Every adapter row is redrawn because two rows change at once.
         */
        public void setCheck(int position) {
            checkPos = position;
            for(int i = 0 ; i < getData().size() ; i++) {
                if(i == position) {
                    getData().get(i).setCheck(true);
                } else {
                    getData().get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }

    }

    private static class EquipAdapter extends BaseQuickAdapter<MyPackageEquips.EquipsBean, BaseViewHolder> {
        /**
         * Read directly by the fragment's item click handler to choose between toggling a check
         * and opening the detail screen.
         */
        private boolean isEdit = false;

        public EquipAdapter() {
            super(R.layout.item_my_equips);
        }

        /**
         * Sets every item's check flag to the opposite of `open`, placeholder included, then
         * redraws.
         */
        public void openEdit(boolean open) {
            isEdit = open;
            for(int i = 0 ; i < getData().size() ; i++) {
                getData().get(i).setCheck(!open);
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, MyPackageEquips.EquipsBean item) {
            holder.setText(R.id.tv_name,item.getName())
                    .setGone(R.id.iv_add,!"".equals(item.getId()));

            if(isEdit) {
                // In edit mode the check icon appears on real items only. Outside edit mode it is
                // hidden for all items.
                holder.setGone(R.id.iv_check,"".equals(item.getId()));
            } else {
                holder.setGone(R.id.iv_check,true);
            }

            if("".equals(item.getId())) {
                holder.setVisible(R.id.iv_pic,false);
            } else {
                holder.setVisible(R.id.iv_pic,true);
                // Loads the item picture at 300×300 with a 200 ms cross-fade. The decoded resource
                // is cached on disk, and a default drawable is shown on error.
                Glide.with(getContext())
                        .load(item.getPic())
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).override(300,300).
                                error(R.drawable.defaultpic_43_s))
                        .into((ImageView)holder.getView(R.id.iv_pic));
            }

            if(item.isCheck()) {
                holder.setImageResource(R.id.iv_check,R.drawable.ic_check_on);
            } else {
                holder.setImageResource(R.id.iv_check,R.drawable.ic_check_off_wt);
            }

        }

        public void setCheck(int position) {
            // Flips the item's check flag and redraws the grid.
            getData().get(position).setCheck(getData().get(position).isCheck() ? false : true);
            notifyDataSetChanged();
        }

        /**
         * Joins the checked ids with commas and no trailing separator. For example, checked ids 7
         * and 9 give "7,9", and an empty string means none are checked.
         */
        public String getCheckDataIds() {
            StringBuffer ids = new StringBuffer();
            for (int i = 0 ;i < getData().size() ; i++) {
                if(getData().get(i).isCheck()) {
                    if(ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(getData().get(i).getId());
                }
            }
            return ids.toString();
        }

        /**
         * Builds a new list of the same unchecked item objects in their original order. The caller
         * uses it both as the new grid data and as the category's cached list.
         */
        public List<MyPackageEquips.EquipsBean> getUnCheckData() {
            List<MyPackageEquips.EquipsBean> list = new ArrayList<>();
            for (int i = 0 ;i < getData().size() ; i++) {
                if(!getData().get(i).isCheck()) {
                    list.add(getData().get(i));
                }
            }
            return list;
        }

    }
}
