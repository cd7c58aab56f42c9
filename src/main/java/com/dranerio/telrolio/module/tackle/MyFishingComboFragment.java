/*
 * Shows the user's tackle boxes as a list, with the selected box's equipment in a two-column grid
 * below it, using data fetched through MyFishingComboViewModel. lazyInit builds the adapters,
 * subscribes to the LiveData list and then requests it. Later fetches come from pull-to-refresh or
 * from closing the add/edit dialog, and all of them land in the same observer. That observer
 * matches the new list against the box adapter's remembered selection index, so the grid keeps
 * showing a valid box.
 */
package com.dranerio.telrolio.module.tackle;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.databinding.FragmentMyFishingComboBinding;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class MyFishingComboFragment extends BaseVMFragment<FragmentMyFishingComboBinding, MyFishingComboViewModel> {
    private LoadingView mLoadingView;
    private TackleBoxesAdapter mTackleBoxesAdapter;
    private EquipsBeanAdapter mEquipsBeanAdapter;

    public static MyFishingComboFragment newInstance() {
        MyFishingComboFragment fragment = new MyFishingComboFragment();
        return fragment;
    }


    @Override
    protected void lazyInit() {
        // init must run first because the observer uses mLoadingView and both adapters; the fetch
        // goes last so its result meets a registered observer.
        init();
        observeData();
        mViewModel.getMyTackleBoxes();
    }

    private void observeData() {
        mViewModel.mMyTackleBoxes.observe(this, myTackleBoxes -> {
            // Runs on every successful fetch, empty or not, so the refresh animation and the
            // first-load spinner always stop here.
            mBinding.refreshLayout.finishRefresh();
            mLoadingView.hide();
            // The create footer is rebuilt on each delivery, so the old one is removed first; at
            // most one stays under the box list.
            mTackleBoxesAdapter.removeAllFooterView();
            if (myTackleBoxes.size() > 0) {
                mBinding.flEmpty.setVisibility(View.GONE);
                mBinding.rlvEquips.setVisibility(View.VISIBLE);
                // Reuses the box row layout as a green "+ create" row, which opens the dialog with
                // no name or id.
                View view = View.inflate(getContext(), R.layout.item_equip_type, null);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                textView.setText("+ " + getString(R.string.social_universal_create));
                view.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showAddDialog("", "");
                    }
                });
                mTackleBoxesAdapter.addFooterView(view);
                // A fetched list longer than what the adapter holds means a first load or an added
                // box, and the selection resets to the first box. For example, 0 held and 3
                // fetched, or 3 held and 4 fetched, both select index 0.
                if (mTackleBoxesAdapter.getData().size() < myTackleBoxes.size()) {
                    mTackleBoxesAdapter.setList(myTackleBoxes);
                    Log.d("wu", "observeData: add");
                    mEquipsBeanAdapter.setList(myTackleBoxes.get(0).getEquips());
                    mTackleBoxesAdapter.setSecItem(0);
                    mBinding.rlvCategory.scrollBy(0,0);
                } else {
                    // Same or fewer boxes, and the remembered index is now past the end. For
                    // example, index 3 was selected among 4 boxes and only 3 remain, so the last
                    // box, index 2, is selected.
                    if (mTackleBoxesAdapter.getSecPos() >= myTackleBoxes.size()) {//刷新后前面删除一个
                        mTackleBoxesAdapter.setList(myTackleBoxes);
                        mEquipsBeanAdapter.setList(myTackleBoxes.get(myTackleBoxes.size() - 1).getEquips());
                        mTackleBoxesAdapter.setSecItem(myTackleBoxes.size() - 1);
                    } else {//刷新
                        // The index is still valid, so it is kept and its equipment reloaded; a
                        // plain refresh leaves the selection in place.
                        mTackleBoxesAdapter.setList(myTackleBoxes);
                        mEquipsBeanAdapter.setList(myTackleBoxes.get(mTackleBoxesAdapter.getSecPos()).getEquips());
                        mTackleBoxesAdapter.setSecItem(mTackleBoxesAdapter.getSecPos());
                    }
                }
            } else {
                // With no boxes, the box list is emptied and the empty panel with its create
                // button replaces the equipment grid.
                mTackleBoxesAdapter.setList(myTackleBoxes);
                mBinding.flEmpty.setVisibility(View.VISIBLE);
                mBinding.rlvEquips.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        mLoadingView = new LoadingView(mBinding.getRoot());
        mLoadingView.showLogoLoading();

        mBinding.tvTextEmpty.setText(R.string.social_me_tackle_myComboNoComboYet);
        mBinding.tvReload.setVisibility(View.VISIBLE);
        mBinding.tvReload.setText(R.string.social_me_tackle_myComboCreateNew);
        mBinding.tvReload.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showAddDialog("", "");
            }
        });

        // Pull-to-refresh only re-fetches; the observer stops the refresh animation.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getMyTackleBoxes());


        mBinding.rlvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        mTackleBoxesAdapter = new TackleBoxesAdapter();
        mBinding.rlvCategory.setAdapter(mTackleBoxesAdapter);
        // Tapping a box moves the highlight and swaps the grid to that box's equipment without a
        // new fetch.
        mTackleBoxesAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTackleBoxesAdapter.setSecItem(position);
            Log.d("wu", "init: " + mTackleBoxesAdapter.getData().get(position).getEquips());
            mEquipsBeanAdapter.setList(mTackleBoxesAdapter.getData().get(position).getEquips());
        });

        mBinding.rlvEquips.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mEquipsBeanAdapter = new EquipsBeanAdapter();
        mBinding.rlvEquips.setAdapter(mEquipsBeanAdapter);
        mEquipsBeanAdapter.setOnItemClickListener((adapter, view, position) -> {
            EquipsDetailActivity.launch(getContext(), mEquipsBeanAdapter.getData().get(position).getId());
        });
        // The manage action edits the selected box by its name and id, and does nothing while no
        // box has been selected yet.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_equips_foot, null);
        view.findViewById(R.id.tv_manage).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mTackleBoxesAdapter.getSecItem() != null) {
                    showAddDialog(mTackleBoxesAdapter.mSecItem.getName(), mTackleBoxesAdapter.mSecItem.getId());
                }
            }
        });
        mEquipsBeanAdapter.addFooterView(view);
    }

    /**
     * An empty name and id open the dialog for a new box, while a box's name and id open it for
     * that box. After an add or edit the list is fetched again and the observer sets the
     * selection.
     */
    final void showAddDialog(String boxName, String id) {
        new AddTackleBoxDialogFragment.Builder(getActivity())
                .setBoxId(boxName, id)
                .setOnAddOrEditListener(() -> mViewModel.getMyTackleBoxes())
                .show();
    }

    /**
     * Remembers the selected box both as an item, used for highlighting and editing, and as an
     * index, which the fragment's observer reads to restore the selection after a refetch.
     */
    private static class TackleBoxesAdapter extends BaseQuickAdapter<MyTackleBoxes, BaseViewHolder> {
        private MyTackleBoxes mSecItem;

        public MyTackleBoxes getSecItem() {
            return mSecItem;
        }

        public TackleBoxesAdapter() {
            super(R.layout.item_equip_type);
        }

        private int mSecPos = 0;

        public int getSecPos() {
            return mSecPos;
        }

        public void setSecPos(int secPos) {
            mSecPos = secPos;
        }

        /**
         * A valid position stores the item, redraws every row so the highlight moves, then records
         * the index. An out-of-range position, or any position on an empty list, only resets the
         * index to 0 and keeps the stored item.
         */
        public void setSecItem(int position) {
            if (getData().size() > 0 && position < getData().size()) {
                mSecItem = getData().get(position);
                notifyDataSetChanged();
                mSecPos = position;
            } else {
                mSecPos = 0;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTackleBoxes item) {
            helper.setText(R.id.tv_name, item.getName());
            // Rows are matched to the selection by id, not by reference, so a box from a refetched
            // list is still highlighted.
            if (mSecItem.getId().equals(item.getId())) {
                helper.setBackgroundResource(R.id.fl_bg, R.color.color_f2).setTextColorRes(R.id.tv_name, R.color.green);
            } else {
                helper.setBackgroundResource(R.id.fl_bg, R.color.white).setTextColorRes(R.id.tv_name, R.color.rgb_33);
            }
        }
    }

    private static class EquipsBeanAdapter extends BaseQuickAdapter<MyTackleBoxes.EquipsBean, BaseViewHolder> {
        public EquipsBeanAdapter() {
            super(R.layout.item_my_equips);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTackleBoxes.EquipsBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // The add icon is hidden for items with a non-empty id, so it shows only on items
            // whose id is empty.
            helper.setGone(R.id.iv_add,!"".equals(item.getId()));
            // Loads the picture with a 200 ms cross-fade, decoded at 300x300 with the resized
            // result cached on disk, and falls back to a default drawable if loading fails.
            Glide.with(getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(
                            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                    .override(300, 300)
                                    .error(R.drawable.defaultpic_43_s)
                    )
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
