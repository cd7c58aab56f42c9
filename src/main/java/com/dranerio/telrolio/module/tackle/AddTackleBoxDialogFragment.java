/*
 * Shows a bottom dialog, built through its Builder, in which the user picks equipment from their
 * backpack to create a new tackle box (combo), or edits or deletes an existing one. The
 * constructor inflates the layout and wires the clicks, and setBoxId then picks the mode. An empty
 * id loads the backpack, while a non-empty id loads that box's detail and shows the name field and
 * delete action. Both loads drop groups with no equipment and switch between the list and an empty
 * state. Create, edit and delete call the equipment service with the stored token and customer id,
 * and on success dismiss and notify the add-or-edit listener.
 */
package com.dranerio.telrolio.module.tackle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TackleboxGroupAdapter;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.databinding.DialogAddTackleBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialogFragment;
import com.dranerio.telrolio.dialog.v2.InputDialog;
import com.dranerio.telrolio.dialog.v2.MessageBottomDialog;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddTackleBoxDialogFragment extends BaseDialogFragment {

    /**
     * Notified after a successful create, edit or delete, once the dialog has been dismissed.
     */
    public interface OnAddOrEditListener {
        void onAddOrEdit();
    }

    /**
     * Notified when equipment was added to the backpack through the nested add-equipment dialog,
     * before the list reloads.
     */
    public interface OnAddBackPackListener {
        void onChange();
    }

    public static class Builder extends com.dranerio.telrolio.dialog.v2.BaseDialogFragment.Builder<AddTackleBoxDialogFragment.Builder> {
        private final DialogAddTackleBinding mBinding;
        private TackleboxGroupAdapter mGroupAdapter;
        /**
         * Empty means create mode. setBoxId replaces it, and the button, reload and delete logic
         * branch on it.
         */
        private String mBoxId = "";
        private OnAddBackPackListener mOnAddBackPackListener;
        private OnAddOrEditListener mOnAddOrEditListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // The throwaway FrameLayout parent lets the root's layout params resolve without
            // attaching it, since setContentView attaches the root.
            mBinding = DialogAddTackleBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
            setAnimStyle(R.style.BottomAnimStyle);
            setContentView(mBinding.getRoot());
            // initView creates mGroupAdapter, which the create button's click handler reads later.
            initView();
        }

        public AddTackleBoxDialogFragment.Builder setOnAddBackPackListener(OnAddBackPackListener listener) {
            mOnAddBackPackListener = listener;
            return this;
        }

        public AddTackleBoxDialogFragment.Builder setOnAddOrEditListener(OnAddOrEditListener listener) {
            mOnAddOrEditListener = listener;
            return this;
        }

        private void initView() {
            mBinding.ivBack.setOnClickListener(v -> dismiss());

            // The empty state stays hidden until a load returns no group that has equipment. Its
            // reload button is reused as an add-to-backpack action.
            mBinding.llEmpty.getRoot().setVisibility(View.GONE);
            mBinding.llEmpty.getRoot().setBackgroundResource(R.color.white);
            mBinding.llEmpty.tvLoadingReload.setVisibility(View.VISIBLE);
            mBinding.llEmpty.tvText.setText(R.string.social_me_tackle_myComboNoFishingTackleYet);
            mBinding.llEmpty.tvLoadingReload.setText(R.string.social_me_tackle_myComboAdd2Backpack);
            mBinding.llEmpty.tvLoadingReload.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    addMyBackPack();
                }
            });

            mBinding.ivAddBackpack.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    addMyBackPack();
                }
            });

            mBinding.btnCreate.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // An empty id string from the adapter counts as nothing selected, and the flow
                    // stops with a toast before any name is asked for.
                    if ("".equals(mGroupAdapter.getSecIds())) {
                        MyToast.showToast(getContext(), getString(R.string.social_me_tackle_myComboAddTackleNoneSelectToast));
                        return;
                    }
                    // Create mode asks for the name in a separate input dialog, while edit mode
                    // uses the inline name field filled by setBoxId.
                    if (StringUtils.isEmpty(mBoxId)) {
                        new InputDialog.Builder(getContext())
                                .setTitle(R.string.social_me_tackle_myComboComboName)
                                .setHint(R.string.social_me_tackle_myComboEnterNameToast)
                                .setCancel(R.string.social_universal_cancel)
                                .setConfirm(R.string.social_universal_confirm).setAutoDismiss(false)
                                .setListener(new InputDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog, String content) {
                                        // Auto-dismiss is off, so an empty name keeps the input
                                        // dialog open. Only an exactly empty string is rejected
                                        // here, because the content is not trimmed.
                                        if ("".equals(content)) {
                                            MyToast.showToast(getContext(), getString(R.string.social_me_tackle_myComboEnterNameToast));
                                        } else {
                                            dialog.dismiss();
                                            // The selected ids are read again at confirm time
                                            // rather than taken from the earlier check.
                                            addCombo(content, mGroupAdapter.getSecIds());
                                        }
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        // The inline name is trimmed, so a name of only spaces is rejected, and
                        // the trimmed text is what gets saved.
                        if ("".equals(mBinding.etComboName.getText().toString().trim())) {
                            MyToast.showToast(getContext(), getString(R.string.social_me_tackle_myComboEnterNameToast));
                            return;
                        }
                        editCombo(mBoxId, mBinding.etComboName.getText().toString().trim(), mGroupAdapter.getSecIds());
                    }
                }
            });

            mGroupAdapter = new TackleboxGroupAdapter();
            mBinding.rlvList.setAdapter(mGroupAdapter);
            mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        /**
         * Nothing is loaded until this is called. For example, setBoxId("", "") hides the name row
         * and loads the backpack, while a real id loads that box and puts the given name in the
         * field.
         */
        public AddTackleBoxDialogFragment.Builder setBoxId(String name, final String boxId) {
            mBoxId = boxId;
            if (StringUtils.isEmpty(mBoxId)) {
                mBinding.rlEditName.setVisibility(View.GONE);
                getMyBackpack();
            } else {
                mBinding.tvTitle.setText(R.string.social_me_tackle_myComboEditCombo);
                mBinding.btnCreate.setText(R.string.social_universal_confirm);
                // The button is shown at once in edit mode, but the detail load hides it again if
                // the box has no group with equipment.
                mBinding.btnCreate.setVisibility(View.VISIBLE);
                mBinding.rlEditName.setVisibility(View.VISIBLE);
                mBinding.etComboName.setText(name);
                mBinding.tvDeleteCombo.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        new MessageBottomDialog.Builder(getContext())
                                .setTitle(R.string.social_me_tackle_myComboDeleteComboCheck)
                                .setConfirm(R.string.social_universal_delete)
                                .setListener(new MessageBottomDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        // Deletes the id captured when setBoxId ran, which is the
                                        // same value stored in mBoxId.
                                        deleteCombo(boxId);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
                getTackleboxDetail(mBoxId);
            }
            // Focus moves off the name field onto its container, in both modes.
            mBinding.etComboName.clearFocus();
            mBinding.rlEditName.requestFocus();
            return this;
        }

        /**
         * After equipment is added, the list that matches the current mode is reloaded: the whole
         * backpack in create mode, or the box detail in edit mode.
         */
        private void addMyBackPack() {
            new AddEquipsDialogFragment.Builder(getActivity())
                    .loadEquipsType()
                    .setOnAddListener(() -> {
                        if (mOnAddBackPackListener != null) {
                            mOnAddBackPackListener.onChange();
                        }
                        if (StringUtils.isEmpty(mBoxId)) {
                            getMyBackpack();
                        } else {
                            getTackleboxDetail(mBoxId);
                        }
                    }).show();
        }

        /**
         * Bound to the activity's lifecycle, not the dialog's, unlike the create, edit and delete
         * calls.
         */
        private void getMyBackpack() {
            RxJavaHelper.createApi(EquipmentsService.class)
                    .getMyBackpackEquips(SpUtil.getToken(), SpUtil.getCustomerId())
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getActivity()))
                    .subscribe(new BaseSingleObserver<List<MyPackageEquips>>() {
                        @Override
                        public void onResponse(List<MyPackageEquips> response) {
                            List<MyPackageEquips> packageEquips = new ArrayList<>();
                            for (MyPackageEquips equips : response) {
                                // Groups with an empty equipment list are dropped. For example, a
                                // response of three groups where one has no equipment shows two
                                // groups.
                                if (equips.getEquips().size() > 0) {
                                    packageEquips.add(equips);
                                }
                            }
                            // In the empty case the adapter keeps its previous list, and only the
                            // container, button and empty state change visibility.
                            if (packageEquips.size() > 0) {
                                mGroupAdapter.setList(packageEquips);
                                mBinding.llAddBackpack.setVisibility(View.VISIBLE);
                                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
                                mBinding.btnCreate.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.llAddBackpack.setVisibility(View.GONE);
                                mBinding.btnCreate.setVisibility(View.GONE);
                                mBinding.llEmpty.getRoot().setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            // A failed load shows the message and leaves the visibility of the
                            // views as it was.
                            MyToast.showToast(getContext(), msg);
                        }
                    });
        }

        /**
         * Same filtering and visibility rules as getMyBackpack, fed from the detail of one box.
         */
        private void getTackleboxDetail(final String boxId) {
            RxJavaHelper.createApi(EquipmentsService.class)
                    .getMyTackleBoxesDetail(SpUtil.getToken(), SpUtil.getCustomerId(), boxId)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getActivity()))
                    .subscribe(new BaseSingleObserver<List<MyPackageEquips>>() {
                        @Override
                        public void onResponse(List<MyPackageEquips> response) {
                            List<MyPackageEquips> packageEquips = new ArrayList<>();
                            for (MyPackageEquips equips : response) {
                                if (equips.getEquips().size() > 0) {
                                    packageEquips.add(equips);
                                }
                            }
                            if (packageEquips.size() > 0) {
                                mGroupAdapter.setList(packageEquips);
                                mBinding.llAddBackpack.setVisibility(View.VISIBLE);
                                mBinding.llEmpty.getRoot().setVisibility(View.GONE);
                                mBinding.btnCreate.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.llAddBackpack.setVisibility(View.GONE);
                                mBinding.btnCreate.setVisibility(View.GONE);
                                mBinding.llEmpty.getRoot().setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            MyToast.showToast(getContext(), msg);
                        }
                    });
        }

        /**
         * Creation is tied to the dialog fragment's lifecycle. On success, any integral task views
         * returned with the result are shown after the success toast.
         */
        private void addCombo(String name, String equips) {
            RxJavaHelper.createApi(EquipmentsService.class)
                    .addTackleBox(SpUtil.getToken(), SpUtil.getCustomerId(), name, equips)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<PostResultBean>() {
                        @Override
                        public void onResponse(PostResultBean resultBean) {
                            MyToast.showSuccess(getContext());
                            SimpleDialog.showMultiDialog(getContext(), resultBean.getIntegralTaskViews());
                            // The dialog is dismissed before the listener runs, so a caller can
                            // refresh its own list afterwards.
                            dismiss();
                            if (mOnAddOrEditListener != null) {
                                mOnAddOrEditListener.onAddOrEdit();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            MyToast.showToast(getContext(), msg);
                        }
                    });
        }

        /**
         * Sends the trimmed name and the current selection for the given box id.
         */
        private void editCombo(String boxId, String name, String equips) {
            RxJavaHelper.createApi(EquipmentsService.class)
                    .editTackleBox(SpUtil.getToken(), SpUtil.getCustomerId(), boxId, name, equips)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            MyToast.showSuccess(getContext());
                            dismiss();
                            if (mOnAddOrEditListener != null) {
                                mOnAddOrEditListener.onAddOrEdit();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            MyToast.showToast(getContext(), msg);
                        }
                    });
        }

        /**
         * Reports through the same add-or-edit listener as create and edit, so callers refresh in
         * the same way for all three.
         */
        private void deleteCombo(String boxId) {
            RxJavaHelper.createApi(EquipmentsService.class)
                    .delTackleBox(SpUtil.getToken(), SpUtil.getCustomerId(), boxId)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            MyToast.showSuccess(getContext());
                            dismiss();
                            if (mOnAddOrEditListener != null) {
                                mOnAddOrEditListener.onAddOrEdit();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            MyToast.showToast(getContext(), msg);
                        }
                    });
        }
    }
}
