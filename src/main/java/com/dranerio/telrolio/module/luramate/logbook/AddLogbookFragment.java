/*
 * Shows a bottom sheet where the user names a new journey and can pick a tackle preset, then
 * passes the name and preset to a listener once the name is valid. The preset is picked in
 * ChooseTackleBoxActivity, and the choice comes back as a TackleChooseEvent over EventBus. The
 * fragment registers with EventBus when the dialog is built and unregisters on dismiss, so events
 * only arrive while the sheet exists. Each choice is also written to the host activity's
 * LuramateViewModel, and dismissing clears that model's isAddDialogShow flag.
 */
package com.dranerio.telrolio.module.luramate.logbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.event.TackleChooseEvent;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.tackle.ChooseTackleBoxActivity;
import com.dranerio.telrolio.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddLogbookFragment extends BottomSheetDialogFragment {
    private Context context;
    private TextView tv_journey_start;
    private TextView tv_cancel;
    private LinearLayout ll_journey_preset;
    private TextView tv_journey_preset;
    private EditText et_journey_name;
    private LuramateViewModel mViewModel;

    /**
     * Both stay null until a TackleChooseEvent arrives, and they reach the listener unchanged in
     * that case.
     */
    private String presetName;
    private String presetId;


    /**
     * Called only after the name passes checkJourneyInfo; it must be set before the user taps
     * start.
     */
    private OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onDialogClick(String et_journey_name, String presetId, String presetName);
    }

    /**
     * A start tap only runs validation, and the sheet closes only if the name is accepted.
     */
    private void onClick(View view) {
        checkJourneyInfo();
    }

    public static AddLogbookFragment newInstance() {
        Bundle args = new Bundle();
        AddLogbookFragment fragment = new AddLogbookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The context saved here is used later to build the dialog. The ViewModel is scoped to the
     * host activity, so the flag and chosen equipment written here are visible there.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        mViewModel = new ViewModelProvider(getActivity()).get(LuramateViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_add_journey);
        // These lookups work only after setContentView, because they search the dialog's content.
        tv_journey_start = dialog.findViewById(R.id.tv_journey_start);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        et_journey_name= dialog.findViewById(R.id.et_journey_name);
        tv_journey_preset =dialog.findViewById(R.id.tv_journey_preset);
        ll_journey_preset =dialog.findViewById(R.id.ll_journey_preset);
        showStatus(dialog);
        initClick();
        // Pairs with unregister in onDismiss, so onChooseEvent receives preset choices only while
        // this dialog is alive.
        EventBus.getDefault().register(this);
        return dialog;
    }

    /**
     * 弹窗显示时直接展开，并跳过折叠状态
     */
    private void showStatus(BottomSheetDialog dialog) {
        // The design_bottom_sheet container exists once the dialog is shown. Expanding it and
        // skipping the collapsed state means a downward drag hides the sheet instead of stopping
        // at the peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        });
    }


    private void initClick() {
        tv_cancel.setOnClickListener(v -> {
           dismiss();
        });
        tv_journey_start.setOnClickListener(this::onClick);
        ll_journey_preset.setOnClickListener(v->{
            // The preset chooser opens only for logged-in users and receives the current presetId.
            // Anyone else gets a login toast.
            if (SpUtil.getInstance().getLoginState()){
                ChooseTackleBoxActivity.launch(context,"journey",presetId);

            }else {
                MyToast.showToast(getActivity(), getString(R.string.social_please_login));
            }
        });
    }
    private void checkJourneyInfo() {
        // Length counts the characters of the input. An empty name and any name of 21 or more
        // characters each get their own toast and keep the sheet open. A name of exactly 20
        // characters passes.
        if (et_journey_name.getText().length() == 0) {
            MyToast.showToast(context, getString(R.string.social_lure_please_enter_a_name));
        }else if (et_journey_name.getText().length() > 20){
            MyToast.showToast(context, getString(R.string.social_lure_journey_word_limited_20));
        }else {
            String journeyName = et_journey_name.getText().toString();
            onDialogClickListener.onDialogClick(journeyName,presetId,presetName);
            dismiss();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onChooseEvent(TackleChooseEvent chooseEvent) {
        tv_journey_preset.setText(chooseEvent.getCombosName());
        tv_journey_preset.setTextColor(getResources().getColor(R.color.rgb_33));

        this.presetName = chooseEvent.getCombosName();
        this.presetId = chooseEvent.getCombosId();
        // LiveData.setValue must run on the main thread. It shares the choice with anything
        // observing the host's model.
        mViewModel.mChooseEquips.setValue(chooseEvent);

    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The flag is cleared and the subscription dropped before the superclass finishes
        // dismissing.
        mViewModel.isAddDialogShow =false;
        EventBus.getDefault().unregister(this);

        super.onDismiss(dialog);
    }
}
