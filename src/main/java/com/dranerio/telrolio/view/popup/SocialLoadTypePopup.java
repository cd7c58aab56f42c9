/*
 * Shows a drop-down of six localized feed types plus one extra tag under an anchor, and reports
 * the picked type name and its index. The six come from a tag adapter with the first one
 * preselected. The extra tag is inflated by hand, wrapped in its own TagFlowContainer and appended
 * to flSort, and it reports index 6 through a separate click handler. Both paths call the same
 * mSelectorTypeCallback, read at event time, and then dismiss the popup. The popup slides in over
 * 300 ms and out over 100 ms.
 */
package com.dranerio.telrolio.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.databinding.PopupSocialLoadTypeBinding;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SocialLoadTypePopup extends BasePopupWindow {

    private PopupSocialLoadTypeBinding mBinding;

    public SocialLoadTypePopup(Context context) {
        super(context);
        // The code below uses mBinding immediately, relying on onViewCreated to assign it during
        // this call.
        setContentView(R.layout.popup_social_load_type);
        setAlignBackground(true);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOutSideDismiss(true);
        // The order matters because the check listener maps a tag's position back into this list,
        // giving indexes 0 to 5. For example, the fourth tag reports the blog string with 3.
        List<String> list = Arrays.asList(context.getString(R.string.social_feed_type_all),
                context.getString(R.string.social_feed_type_catches),
                context.getString(R.string.social_feed_type_spot),
                context.getString(R.string.social_feed_type_blog),
                context.getString(R.string.social_feed_type_life),
                context.getString(R.string.social_feed_type_vlog));
        mBinding.flSort.setTagAdapter(new TagFlowAdapter<String, Integer>(list) {
            @Override
            public View getView(TagFlowContainer parent, String item, int position) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_select, parent, false);
                tv.setText(item);
                return tv;
            }

            @Override
            public Integer isCheckContent(String o, int position) {
                // Checked values are keyed by position, and addChecked(0) relies on this to
                // preselect the first entry.
                return position;
            }
        });
        mBinding.flSort.getAdapter().addChecked(0);
        mBinding.flSort.getAdapter().notifyDataChanged();
        // The extra tag is inflated with no parent, so layout params declared on the root of
        // item_flow_select are dropped.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flow_select, null, false);
        tv.setText(R.string.social_feed_type_fish);
        tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mSelectorTypeCallback != null) {
                    // This reports index 6, one past the adapter's last index of 5, so callers can
                    // tell this tag apart from the six adapter tags. The name is read from
                    // resources here because it is not in list.
                    mSelectorTypeCallback.callback(context.getString(R.string.social_feed_type_fish), 6);
                }
                dismiss();
            }
        });
        // The extra tag is not part of the adapter's data, so only its own click handler above
        // reports it.
        TagFlowContainer container = new TagFlowContainer(getContext());
        container.addView(tv);
        mBinding.flSort.addView(container);
        // The position here indexes list, which holds the six adapter entries. Any check change
        // dismisses the popup, but a report is sent only when isChecked is true.
        mBinding.flSort.setOnCheckChangeListener((isChecked, position) -> {
            if (isChecked && mSelectorTypeCallback != null) {
                mSelectorTypeCallback.callback(list.get(position), position);
            }
            dismiss();
        });
    }

    public interface SelectorTypeCallback {
        void callback(String typename, int position);
    }

    public SocialLoadTypePopup setSelectorTypeCallback(SelectorTypeCallback mSelectorTypeCallback) {
        this.mSelectorTypeCallback = mSelectorTypeCallback;
        return this;
    }

    private SelectorTypeCallback mSelectorTypeCallback;

    @Override
    public void onViewCreated(@NonNull View view) {
        mBinding = PopupSocialLoadTypeBinding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // The content starts one own height above its final place and slides down while fading
        // from half to full opacity.
        TranslateAnimation switchAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        set.addAnimation(switchAnimation);
        set.addAnimation(alphaAnimation);
        // Showing lasts 300 ms, against 100 ms for dismissing.
        set.setDuration(300);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(false);
        // This is the reverse movement: the content moves up by one own height while fading to
        // half opacity.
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

    private static class RegionAdapter extends BaseQuickAdapter<AreaBaen, BaseViewHolder> {
        private final HashMap<String, AreaBaen> mSelectSet = new HashMap<>();
        private OnDataChangeListener mOnDataChangeListener;

        public RegionAdapter() {
            super(R.layout.item_region_sec);
        }

        public HashMap<String, AreaBaen> getSelectSet() {
            return mSelectSet;
        }

        public void setSelect(int... position) {
            for (int pos : position) {
                mSelectSet.put(getData().get(pos).getId(), getData().get(pos));
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, AreaBaen data) {
            holder.setText(R.id.tv_region, data.getStateName());
            if (mSelectSet.containsKey(data.getId())) {
                holder.setTextColorRes(R.id.tv_region, R.color.green);
                holder.setGone(R.id.iv_check, false);
            } else {
                holder.setTextColorRes(R.id.tv_region, R.color.rgb_33);
                holder.setGone(R.id.iv_check, true);
            }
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
