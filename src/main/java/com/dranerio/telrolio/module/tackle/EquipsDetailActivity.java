/*
 * Shows one equipment item fetched by the id passed in the launch intent: `initView` reads the
 * extras, registers the LiveData observers and then asks `EquipsDetailViewModel` to load the
 * detail. When the detail arrives, the observer binds the picture, title, note, catches link and a
 * horizontal list of models. Tapping the note opens `EquipsNoteDialog`. Confirmed text goes to
 * `submitRemark`, and the `mNote` observer writes it back to the label and to the loaded detail.
 * View-model failures arrive in `loadFailure`, which hides the loading view and shows the message.
 */
package com.dranerio.telrolio.module.tackle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.MyToast;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.EquipsDetail;
import com.dranerio.telrolio.databinding.ActivityEquipsDetailBinding;
import com.dranerio.telrolio.dialog.v2.EquipsNoteDialog;
import com.dranerio.telrolio.module.social.CatchListActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EquipsDetailActivity extends BaseVMActivity<ActivityEquipsDetailBinding, EquipsDetailViewModel> {
    private CommonTitle mCommonTitle;
    private String id;
    /**
     * Holds the "from" extra. Any non-empty value (`launchWatch` passes "watch") makes the note
     * read-only: the note arrow is hidden and tapping the note row does nothing.
     */
    private String form;

    public static void launch(Context context , String id) {
        context.startActivity(new Intent(context,EquipsDetailActivity.class).putExtra("id",id));
    }

    /**
     * Same as `launch` but adds "from"="watch", which turns off note editing on the opened screen.
     */
    public static void launchWatch(Context context , String id) {
        context.startActivity(new Intent(context,EquipsDetailActivity.class).putExtra("from","watch").putExtra("id",id));
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this,R.drawable.ic_back,"EQUIPS DETAIL",null,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        form = getIntent().getStringExtra("from");
        if(StringUtils.isNotEmpty(form)) {
            mBinding.ivNoteNext.setVisibility(View.GONE);
        }
        observerData();
        // With an empty id no request is sent and no loading view is shown, so the screen stays
        // unbound.
        if(StringUtils.isNotEmpty(id)) {
            showLoadingView();
            mViewModel.getEquipsDetail(id);
        }
    }

    private void observerData() {
        // Each emission rebinds every view and replaces the click listeners, so listeners do not
        // pile up. The listeners capture this `detail` object.
        mViewModel.mEquipsDetail.observe(this,detail -> {
            hideLoadingView();
            MyGlide.showBigImage(this,detail.getEquipPic(),mBinding.ivPic);
            mBinding.ivPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(detail.getEquipPic() != null) {
                        PreviewPhotoActivity.ShowImage(EquipsDetailActivity.this,detail.getEquipPic());
                    }
                }
            });
            mCommonTitle.setTitleText(detail.getEquipName());
            mBinding.tvNote.setText(detail.getRemarks());
            // The dialog is pre-filled from `detail.getRemarks()`. Because the `mNote` observer
            // updates that same object, reopening the dialog shows the last saved note.
            mBinding.llNote.setOnClickListener(v -> {
                if(StringUtils.isEmpty(form)) {
                    new EquipsNoteDialog.Builder(this)
                            .setContent(detail.getRemarks())
                            .setOnConfirmListener(content -> {
                                showLoadingView();
                                // Sends the id from the loaded detail, not the launch id. The
                                // loading view is hidden again by the `mNote` observer on success
                                // or by `loadFailure` on error.
                                mViewModel.submitRemark(detail.getId(),content);
                            })
                            .show();
                }
            });
            mBinding.llCatches.setOnClickListener(v -> {
                // The catches list is opened with the launch id plus a fixed source key.
                CatchListActivity.goCatchListWithEquips(this,id,"from_backpack_equips_catches");
            });
            // The models row is only set up when the list is non-empty. Otherwise the count label
            // and list keep their layout defaults.
            if(detail.getModels() != null && !detail.getModels().isEmpty()) {
                mBinding.tvModelsNum.setVisibility(View.VISIBLE);
                // For example, three models give "3 Models".
                mBinding.tvModelsNum.setText(detail.getModels().size() + " " + "Models");
                mBinding.rlvModels.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                EquipsModelsAdapter adapter = new EquipsModelsAdapter(detail.getModels());
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // Passes every model picture in adapter order plus the tapped position, so the
                    // preview starts on the tapped model's picture.
                    PreviewPhotoActivity.ShowImage(this,adapter.getImgList(),null,position);
                });
                mBinding.rlvModels.setAdapter(adapter);
            }
        });

        mViewModel.mNote.observe(this,note -> {
            hideLoadingView();
            mBinding.tvNote.setText(note);
            // `getValue()` returns the detail object set by the view model, the same one the note
            // dialog reads. `requireNonNull` throws if no detail has been loaded yet.
            Objects.requireNonNull(mViewModel.mEquipsDetail.getValue()).setRemarks(note);
        });
    }

    @Override
    protected void loadFailure(String code, int errorCode, String errorMsg) {
        super.loadFailure(code, errorCode, errorMsg);
        hideLoadingView();
        // Any failed request (loading the detail or saving the note) ends here, so the loading
        // view started before either call is always cleared.
        MyToast.showToast(this,errorMsg);
    }

    /**
     * Horizontal list of model tiles, each showing its picture (with a fallback drawable) and
     * name.
     */
    private static class EquipsModelsAdapter extends BaseQuickAdapter<EquipsDetail.ModelsBean, BaseViewHolder> {
        public EquipsModelsAdapter(List<EquipsDetail.ModelsBean> data) {
            super(R.layout.item_my_equips_models, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, EquipsDetail.ModelsBean item) {
            MyGlide.showListBigImage(getContext(),item.getPic(),(ImageView) holder.getView(R.id.iv_pic),R.drawable.defaultpic_43_s);
            holder.setText(R.id.tv_name,item.getName());
        }

        /**
         * Returns one picture URL per model in list order, null entries included, so indexes match
         * adapter positions.
         */
        public List<String> getImgList() {
            List<String> imgs = new ArrayList<>();
            for(int i = 0 ; i < getData().size() ; i++) {
                imgs.add(getData().get(i).getPic());
            }
            return imgs;
        }
    }

}
