/*
 * Shows a list of regions under an anchor, at half the screen height, and reports the region the
 * user taps. The popup owns a RegionAdapter whose mSelectSet holds the highlighted regions, keyed
 * by id. setRegionData refills the list and seeds that selection. setSelectListener wraps the
 * caller's listener so the popup closes after reporting. Both methods act on the adapter created
 * in the constructor. A tap on an already highlighted row does nothing.
 */
package com.dranerio.telrolio.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.databinding.PopupRegionBinding;
import com.dranerio.telrolio.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RegionPopup extends BasePopupWindow {

    private PopupRegionBinding mBinding;
    private RegionAdapter mRegionAdapter;

    public RegionPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_region);
        // The height is half the screen height in pixels, for example 1000 on a screen 2000 pixels
        // tall.
        setHeight(ScreenUtils.getScreenHeight(context) / 2);
        setAlignBackground(true);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOutSideDismiss(true);
        mRegionAdapter = new RegionAdapter();
        // This relies on onViewCreated having bound mBinding during setContentView above.
        mBinding.rlvRegion.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rlvRegion.setAdapter(mRegionAdapter);
    }

    /**
     * This replaces any earlier listener. The wrapper passes the tapped region on and then
     * dismisses, so the caller's listener runs while the popup is still showing. The listener must
     * not be null, because the wrapper calls it unconditionally.
     */
    public RegionPopup setSelectListener(RegionAdapter.OnDataChangeListener listener) {
        if (mRegionAdapter != null) {
            mRegionAdapter.setOnDataChangeListener(baen -> {
                listener.onChange(baen);
                dismiss();
            });
        }
        return this;
    }

    public void setRegionData(List<AreaBaen> list, boolean isAll, String stateId) {
        // The selection is cleared first so that ids from a previous data set do not stay
        // highlighted.
        mRegionAdapter.mSelectSet.clear();
        mRegionAdapter.setList(list);
        if (isAll) {
            // When isAll is true the first row is highlighted, so the list must be non-empty in
            // that case. Otherwise reading index 0 throws.
            mRegionAdapter.setSelect(0);
        } else if (StringUtils.isNotEmpty(stateId)) {
            // Otherwise the first row whose id equals stateId is highlighted. No match, or an
            // empty stateId, leaves nothing highlighted.
            for (int i = 0; i < mRegionAdapter.getData().size(); i++) {
                if (stateId.equals(mRegionAdapter.getData().get(i).getId())) {
                    mRegionAdapter.setSelect(i);
                    break;
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view) {
        mBinding = PopupRegionBinding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(100);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(100);
        return set;
    }

    public static class RegionAdapter extends BaseQuickAdapter<AreaBaen, BaseViewHolder> {
        /**
         * Maps the ids of highlighted regions to their rows. convert reads it to colour each row,
         * and a tap resets it to a single entry.
         */
        private final HashMap<String, AreaBaen> mSelectSet = new HashMap<>();
        private OnDataChangeListener mOnDataChangeListener;

        public RegionAdapter() {
            super(R.layout.item_region_sec);
        }

        public HashMap<String, AreaBaen> getSelectSet() {
            return mSelectSet;
        }

        /**
         * Adds the given rows without clearing earlier ones, so repeated calls can highlight
         * several rows. Each position must be a valid index into getData().
         */
        public void setSelect(int... position) {
            for (int pos : position) {
                mSelectSet.put(getData().get(pos).getId(), getData().get(pos));
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, AreaBaen data) {
            holder.setText(R.id.tv_region, data.getStateName());
            // Highlighted rows get green text and a visible check icon; other rows get rgb_33 text
            // and a hidden icon. Both branches set both values, because a recycled holder keeps
            // whatever the previous row set.
            if (mSelectSet.containsKey(data.getId())) {
                holder.setTextColorRes(R.id.tv_region, R.color.green);
                holder.setGone(R.id.iv_check, false);
            } else {
                holder.setTextColorRes(R.id.tv_region, R.color.rgb_33);
                holder.setGone(R.id.iv_check, true);
            }
            // The handler is set again on each bind so it captures the row currently shown.
            // Tapping a new row replaces the selection with that row, redraws all rows and then
            // notifies the listener. Tapping the highlighted row changes nothing and sends no
            // notification.
            holder.itemView.setOnClickListener(view -> {
                if (!mSelectSet.containsKey(data.getId())) {
                    mSelectSet.clear();
                    mSelectSet.put(data.getId(), data);
                    notifyDataSetChanged();
                    if (mOnDataChangeListener != null) {
                        mOnDataChangeListener.onChange(data);
                    }
                }
            });
        }


        public void setOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
            this.mOnDataChangeListener = mOnDataChangeListener;
        }

        public interface OnDataChangeListener {
            void onChange(AreaBaen baen);
        }

    }
}
