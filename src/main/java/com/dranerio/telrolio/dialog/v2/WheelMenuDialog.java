/*
 * Shows a non-cyclic wheel of text items in a dialog and, on confirm, reports the selected index
 * and item to an OnListener. The setList overloads turn resource ids or strings into one list,
 * which feeds both a new wheel adapter and the lookup done on confirm.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dranerio.telrolio.databinding.DialogWheelMenuBinding;
import com.dranerio.telrolio.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择
 */
public class WheelMenuDialog {

    public interface OnListener<T> {
        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, int position, T item);
    }

    @SuppressWarnings({"unused", "ConstantConditions", "rawtypes"})
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private MenuAdapter mMenuAdapter;
        // The list given to setList. Confirm indexes into it with the wheel's current position.
        private List data;
        private OnListener mListener;

        private final DialogWheelMenuBinding mBinding;

        public Builder(Context context) {
            super(context);

            mBinding = DialogWheelMenuBinding.inflate(LayoutInflater.from(context),
                    new FrameLayout(context), false);
            setContentView(mBinding.getRoot());

            mBinding.tvCancel.setOnClickListener(v -> dismiss());

            mBinding.tvConfirm.setOnClickListener(v -> {
                // Dismisses before calling back, then skips the callback when there is no listener
                // or the list is empty.
                dismiss();
                if (mListener != null && !data.isEmpty()) {
                    mListener.onConfirm(getDialog(),
                            mBinding.wheelMenu.getCurrentItem(),
                            data.get(mBinding.wheelMenu.getCurrentItem()));
                }
            });
            // The wheel stops at the first and last items instead of wrapping.
            mBinding.wheelMenu.setCyclic(false);
        }

        public Builder setTitle(int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mBinding.tvTitle.setText(text);
            return this;
        }

        public Builder setCancel(int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mBinding.tvCancel.setText(text);
            return this;
        }

        public Builder setConfirm(int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mBinding.tvConfirm.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 资源
         */
        public Builder setList(int... id) {
            // Resolves each string resource id in order, so two ids give a two-item list.
            List data = new ArrayList<>(id.length);
            for (int itemId : id) {
                data.add(getString(itemId));
            }
            return setList(data);
        }

        /**
         * 数组
         */
        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        /**
         * 集合
         */
        public Builder setList(List data) {
            this.data = data;
            // Each call builds a new adapter, replacing the wheel's previous items.
            mMenuAdapter = new MenuAdapter(data);
            mBinding.wheelMenu.setAdapter(mMenuAdapter);
            return this;
        }
    }

    private final static class MenuAdapter extends ArrayWheelAdapter<Object> {

        public MenuAdapter(List<Object> list) {
            super(list);
        }
    }
}
