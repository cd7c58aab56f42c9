/*
 * Shows the spot labels passed in and ticks the one whose id equals beforeId. Tapping a row
 * toggles its tick and clears the others; after 200 ms it posts a SpotLabelEvent with the tapped
 * item and its position, then closes. The screen is not started for a result, so the choice
 * reaches the caller only through the event bus.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.ActivityChooseSpotLabelBinding;
import com.dranerio.telrolio.event.SpotLabelEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSpotLabelActivity extends BaseVMActivity<ActivityChooseSpotLabelBinding, NoViewModel> {

    private ArrayList<SpotLabel> mSpotLabels;
    private CommonTitle commonTitle;

    /**
     * beforeId may be null; the adapter treats null as "nothing preselected".
     */
    public static void launch(Context context, String beforeId, ArrayList<SpotLabel> spotLabels) {
        context.startActivity(new Intent(context, ChooseSpotLabelActivity.class)
                .putExtra("labels", spotLabels)
                .putExtra("beforeId", beforeId));
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back
                , getString(R.string.social_post_map_spot_features), "", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String beforeId = getIntent().getStringExtra("beforeId");

        // The adapter uses this list, so check flags set later change these same SpotLabel
        // objects.
        mSpotLabels = (ArrayList<SpotLabel>) getIntent().getSerializableExtra("labels");

        LabelAdapter adapter = new LabelAdapter(beforeId);
        mBinding.rlvLabels.setLayoutManager(new LinearLayoutManager(ChooseSpotLabelActivity.this));
        mBinding.rlvLabels.setAdapter(adapter);

        adapter.setNewInstance(mSpotLabels);

        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // The 200 ms delay keeps the new tick visible before closing. Tapping the ticked row
            // unticks it, yet that item is still sent.
            adapter.setCheck(position);
            new Handler().postDelayed(() -> {
                EventBus.getDefault().post(new SpotLabelEvent(adapter.getItem(position), position));
                finish();
            }, 200);
        });
    }

    private class LabelAdapter extends BaseQuickAdapter<SpotLabel, BaseViewHolder> {

        /**
         * Starts as "" and is cleared on the first tap, so convert stops re-ticking the original
         * label once the user has chosen.
         */
        private String beforeId = "";

        public LabelAdapter(String id) {
            super(R.layout.item_spot_label_more_sel);
            if (id != null) {
                beforeId = id;
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpotLabel item) {

            // The tick is set while the row binds, so the preselected label becomes checked when
            // it first shows; an empty id never matches.
            if (!"".equals(item.getId()) &&  item.getId().equals(beforeId)) {
                item.setCheck(true);
            }

            helper.setText(R.id.tv_label_name, item.getName());
            MyGlide.showImage(getContext(), item.getUrl()
                    , (ImageView) helper.getView(R.id.iv_label_url));
            helper.setGone(R.id.iv_check, !item.isCheck());
        }

        /**
         * beforeId is cleared first, or the next bind would tick the old label again. With A
         * preselected and B at position 1 tapped, A becomes unticked and B ticked, so only B shows
         * a tick.
         */
        public void setCheck(int position) {
            beforeId = "";

            List<SpotLabel> spotLabels = getData();
            for (int i = 0; i < spotLabels.size(); i++) {
                if (position == i) {
                    spotLabels.get(i).setCheck(!spotLabels.get(i).isCheck());
                } else {
                    spotLabels.get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();

        }
    }

}
