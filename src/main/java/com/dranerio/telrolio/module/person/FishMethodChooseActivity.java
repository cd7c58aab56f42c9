/*
 * Lets the user pick up to five fishing methods, either from their full list or from a server
 * search, and then saves the choice. The current choice lives in secMap, keyed by method id. Both
 * list adapters read secMap when they bind a row to draw its check mark. notifyFlow copies secMap
 * into mSecMethod and into the row of removable tags. The view model's mMyMethods fills the full
 * list and seeds the choice, mSearchFishMethods fills the search list, and mEditSuccess returns
 * the chosen count to the caller.
 */
package com.dranerio.telrolio.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.databinding.ActivityFishMethodChooseBinding;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FishMethodChooseActivity extends BaseVMActivity<ActivityFishMethodChooseBinding, FishMethodChooseViewModel> {

    private MyFlowMethodAdapter mFlowMethodAdapter;
    /**
     * The current selection, keyed by method id. A LinkedHashMap keeps picking order, so tags
     * appear in the order the methods were chosen. Values are stored as Object and cast back to
     * FishMethod in notifyFlow.
     */
    private Map<String, Object> secMap = new LinkedHashMap<>();
    /**
     * An ordered copy of secMap's values, rebuilt by notifyFlow. submitEdit and the result count
     * read it, so it is only current after notifyFlow has run.
     */
    private List<FishMethod> mSecMethod = new ArrayList<>();
    private MethodAdapter mSearchAdapter;
    private MethodAdapter mMethodAdapter;

    @Override
    protected void initToolBar() {
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_me_personInfo_myFishingMethod_title), getString(R.string.social_universal_done), true).setRightClick(view -> {
            submitEdit();
        });

    }

    /**
     * Joins the chosen ids with commas in picking order. For example, ids "3" then "7" become
     * "3,7", and an empty choice sends an empty string.
     */
    private void submitEdit() {
        StringBuffer methodId = new StringBuffer();
        for (FishMethod fishMethod : mSecMethod) {
            if (methodId.length() > 0) methodId.append(",");
            methodId.append(fishMethod.getId());
        }
        mViewModel.editMyMethods(methodId.toString());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Observers are attached before any request is made, so the reply from getMyMethods at the
        // end of this method is not missed.
        observeData();
        mBinding.rlvMethods.setLayoutManager(new LinearLayoutManager(this));
        mMethodAdapter = new MethodAdapter();
        mBinding.rlvMethods.setAdapter(mMethodAdapter);
        mMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The five-item limit blocks only new checks. Unchecking an item is always allowed,
            // even when five are already chosen.
            if (!mMethodAdapter.getData().get(position).isCheck() && secMap.size() >= 5) {
                showToast("Choose 5 at most");
                return;
            }
            // setCheck flips the item's flag and the returned flag decides whether it is added or
            // removed. convert later rebuilds the flag from secMap, so the two stay aligned.
            FishMethod fishMethod = mMethodAdapter.setCheck(position);
            if (fishMethod.isCheck()) {
                secMap.put(fishMethod.getId(), fishMethod);
            } else {
                secMap.remove(fishMethod.getId());
            }
            notifyFlow();
        });

        mSearchAdapter = new MethodAdapter();
        // The search list uses the same rule and the same secMap. A method checked here shows as
        // checked in the full list too, because search results carry the same ids.
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!mSearchAdapter.getData().get(position).isCheck() && secMap.size() >= 5) {
                showToast("Choose 5 at most");
                return;
            }
            FishMethod fishMethod = mSearchAdapter.setCheck(position);
            if (fishMethod.isCheck()) {
                secMap.put(fishMethod.getId(), fishMethod);
            } else {
                secMap.remove(fishMethod.getId());
            }
            notifyFlow();
        });

        mFlowMethodAdapter = new MyFlowMethodAdapter(this);
        // By the time this runs, the tag adapter has already dropped the tag. Removing the id from
        // secMap and refreshing both lists clears the matching check marks.
        mFlowMethodAdapter.setOnDeleteLabelListener(entity -> {
            secMap.remove(entity.getId());
            notifyFlow();
            mMethodAdapter.notifyDataSetChanged();
            mSearchAdapter.notifyDataSetChanged();
        });
        mBinding.flFishs.setTagAdapter(mFlowMethodAdapter);
        // Waits 500 ms after the last keystroke. The filter also swaps adapters as a side effect:
        // any text shows the search list, but only text longer than two characters reaches the
        // server. For example, "ab" shows the empty search view and "abc" runs a query.
        RxTextView.textChanges(mBinding.etCommonSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> {
                    if (charSequence.length() == 0) {
                        // Old results are cleared so they do not reappear on the next search
                        // before new results arrive.
                        mSearchAdapter.getData().clear();
                        mSearchAdapter.notifyDataSetChanged();
                        mBinding.rlvMethods.setAdapter(mMethodAdapter);
                    } else {
                        mBinding.rlvMethods.setAdapter(mSearchAdapter);
                        mSearchAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                    return charSequence.length() > 2;
                })
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this)))
                .subscribe(s -> {
                    // The keyword is stored before the query so the returned names are drawn with
                    // the typed text highlighted.
                    mSearchAdapter.setKeyStr(s.toString());
                    mViewModel.methodSearch(s.toString());
                });
        mViewModel.getMyMethods();
    }

    /**
     * Must run after every change to secMap. It replaces, rather than appends to, both mSecMethod
     * and the tag data, so submitEdit and the tag row match the map.
     */
    private void notifyFlow() {
        mSecMethod.clear();
        for (Map.Entry<String, Object> entry : secMap.entrySet()) {
            mSecMethod.add((FishMethod) entry.getValue());
        }
        mFlowMethodAdapter.addMethods(mSecMethod);
    }

    private void observeData() {
        mViewModel.mSearchFishMethods.observe(this, fishMethods -> {
            mSearchAdapter.setList(fishMethods);
        });

        mViewModel.mMyMethods.observe(this, list -> {
            // A server reply resets the choice to the items flagged selected == 1. The list is
            // then set and the tags rebuilt from that choice.
            secMap.clear();
            for (FishMethod fishMethod : list) {
                if (fishMethod.getSelected() == 1) {
                    secMap.put(fishMethod.getId(), fishMethod);
                }
            }
            mMethodAdapter.setList(list);
            notifyFlow();
        });
        mViewModel.mEditSuccess.observe(this, aBoolean -> {
            Intent data = new Intent();
            // Hands the number of chosen methods back to the caller under "method_num".
            data.putExtra("method_num", mSecMethod.size());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void loadFailure(String tag, int code, String msg) {
        showToast(msg);
    }

    private static class MyFlowMethodAdapter extends TagFlowAdapter<FishMethod, FishMethod> {

        private Context mContext;
        private MyFlowMethodAdapter.OnDeleteLabelListener mOnDeleteLabelListener;

        public MyFlowMethodAdapter(Context context) {
            mContext = context;
        }

        @Override
        public View getView(TagFlowContainer parent, FishMethod entity, int position) {
            View v = View.inflate(mContext, R.layout.item_choose_mulit_label, null);
            TextView tvName = v.findViewById(R.id.tv_label_name);
            tvName.setText(entity.getName());
            v.findViewById(R.id.iv_delete).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Removes the tag at the position captured when this view was built, then
                    // passes the entity so the activity can drop the same id from secMap.
                    getDatas().remove(position);
                    notifyDataChanged();
                    if (null != mOnDeleteLabelListener) {
                        mOnDeleteLabelListener.onDelete(entity);
                    }
                }
            });
            return v;
        }

        public void setOnDeleteLabelListener(OnDeleteLabelListener deleteLabelListener) {
            mOnDeleteLabelListener = deleteLabelListener;
        }

        public void addMethod(FishMethod method) {
            getDatas().add(method);
            notifyDataChanged();
        }

        /**
         * Replaces the whole tag list rather than adding to it.
         */
        public void addMethods(List<FishMethod> list) {
            getDatas().clear();
            getDatas().addAll(list);
            notifyDataChanged();
        }

        @Override
        public FishMethod isCheckContent(FishMethod o, int position) {
            return o;
        }

        public interface OnDeleteLabelListener {

            void onDelete(FishMethod content);
        }
    }

    /**
     * Kept as an inner class so convert can read the activity's secMap.
     */
    private class MethodAdapter extends BaseQuickAdapter<FishMethod, BaseViewHolder> {
        private String keyStr = "";

        public MethodAdapter() {
            super(R.layout.item_choose_fish_method);
        }

        public void setKeyStr(String keyStr) {
            this.keyStr = keyStr;
        }

        @Override
        protected void convert(BaseViewHolder holder, FishMethod item) {
            // The check state is rebuilt from secMap on every bind, so a tag deletion or a pick in
            // the other list is reflected here.
            item.setCheck(secMap.containsKey(item.getId()));
            MyGlide.showCustomCornerImage(getContext(), item.getPic(), (ImageView) holder.getView(R.id.iv_pic),
                    4, R.drawable.defaultpic_43_s);
            holder.setText(R.id.tv_fish_name, AppUtil.getKeyWordColor(getContext(), keyStr, item.getName()))
                    .setGone(R.id.tv_fish_other_name, true)
                    .setGone(R.id.iv_check, false)
                    .setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.ic_check_s : R.drawable.ic_check_n);
        }

        /**
         * Toggles the item's flag, redraws the list, and returns the item so the caller can update
         * secMap.
         */
        public FishMethod setCheck(int position) {
            getData().get(position).setCheck(!getData().get(position).isCheck());
            notifyDataSetChanged();
            return getData().get(position);
        }
    }
}
