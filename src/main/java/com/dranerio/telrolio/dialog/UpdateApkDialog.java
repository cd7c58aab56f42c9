/*
 * Shows an app update prompt as a bottom sheet fragment, built from an UpdateApkBean passed
 * through newInstance's arguments. onAttach reads the bean back before onCreateDialog uses it to
 * fill the title and content and to decide how the prompt can close. When isForceUpdate() is true,
 * back key, outside touches and the cancel button cannot close it, and drags snap it back to
 * expanded. The update button hands the bean to SimpleDialog.showDownloadDialog, and another
 * button opens ChooseDroneActivity.
 */
package com.dranerio.telrolio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.module.spot.ChooseDroneActivity;

/**
 * 应用更新弹窗
 */
public class UpdateApkDialog extends BottomSheetDialogFragment {

    private Context context;

    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_content;
    private TextView tv_update;
    private TextView tv_to_smart;

    /**
     * Set in onAttach and read by onCreateDialog and by every listener, so it must be present
     * before the dialog is created.
     */
    UpdateApkBean updateApkBean;

    /**
     * The bean travels in the arguments Bundle under "updateApkBean", so it must be Serializable;
     * arguments are kept when the fragment is recreated.
     */
    public static UpdateApkDialog newInstance(UpdateApkBean updateApkBean) {
        Bundle args = new Bundle();
        args.putSerializable("updateApkBean", updateApkBean);
        UpdateApkDialog fragment = new UpdateApkDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (getArguments() != null) {
            // The key must match the one written in newInstance; without arguments the field keeps
            // its default null.
            updateApkBean = (UpdateApkBean) getArguments().getSerializable("updateApkBean");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_update_app);

        // Forced update turns off both back-key cancel and outside-touch cancel; otherwise both
        // stay on.
        dialog.setCancelable(!updateApkBean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(!updateApkBean.isForceUpdate());

        tv_title = dialog.findViewById(R.id.tv_title);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_content = dialog.findViewById(R.id.tv_content);
        tv_update = dialog.findViewById(R.id.tv_update);
        tv_to_smart = dialog.findViewById(R.id.tv_to_smart);

        tv_title.setText(updateApkBean.getTitle());
        tv_content.setText(updateApkBean.getContent());
        // Hiding cancel removes the last in-sheet way to close a forced update.
        tv_cancel.setVisibility(updateApkBean.isForceUpdate() ? View.GONE : View.VISIBLE);

        dialog.setOnShowListener(dialogInterface -> {

            final FrameLayout layout = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(layout)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
            // Opening fully expanded and skipping the collapsed state means a downward swipe goes
            // straight toward hidden instead of stopping half open.
            BottomSheetBehavior.from(layout).setSkipCollapsed(true);

            BottomSheetBehavior.from(layout).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // For a forced update, each drag is reset to expanded, so the sheet cannot
                        // be swiped away.
                        if (updateApkBean.isForceUpdate())
                            BottomSheetBehavior.from(layout)
                                .setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    // A non-forced sheet swiped to hidden also dismisses the fragment, so the
                    // fragment goes away together with the sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

        });

        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key so a forced update stays open; false leaves
                // normal back handling in place.
                return updateApkBean.isForceUpdate();
            }
            return false;
        });
        // Must run after the findViewById calls, because initClick sets listeners on the fields
        // assigned above.
        initClick();
        return dialog;
    }

    private void initClick() {

        // Opens ChooseDroneActivity from the host activity; this prompt is not dismissed.
        tv_to_smart.setOnClickListener(v ->
            startActivity(new Intent(getActivity(), ChooseDroneActivity.class)));

        tv_update.setOnClickListener(v ->
            SimpleDialog.showDownloadDialog(context, updateApkBean));

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

}
