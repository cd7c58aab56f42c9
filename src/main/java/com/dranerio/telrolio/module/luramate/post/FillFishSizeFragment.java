/*
 * Bottom sheet for entering a fish's length and weight, prefilled from its arguments, that
 * publishes the numbers as a FishSizeInputEvent over EventBus when confirmed. The arguments are
 * read in onAttach, so they are ready before onCreateDialog builds the views and fills the fields.
 * The inputs are filtered as the user types, parsed on confirm, checked against an upper bound,
 * and the sheet closes after posting. On show, the sheet is forced open to full height.
 */
package com.dranerio.telrolio.module.luramate.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.event.FishSizeInputEvent;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.view.customequips.DecimalInputTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class FillFishSizeFragment extends BottomSheetDialogFragment {
    private Context context;
    private EditText et_length;
    private EditText et_weight;
    private TextView tv_confirm;
    private double length;
    private double weight;

    public static FillFishSizeFragment newInstance(double length, double weight) {
        Bundle args = new Bundle();
        args.putDouble("length", length);
        args.putDouble("weight", weight);
        FillFishSizeFragment fragment = new FillFishSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept for onCreateDialog, which builds the BottomSheetDialog with it.
        context = activity;
        if (getArguments() != null) {
            length = getArguments().getDouble("length", 0);
            weight = getArguments().getDouble("weight", 0);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The show listener is attached before the content is set; it only fires once the dialog
        // is shown.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        showStatus(dialog);
        dialog.setContentView(R.layout.dialog_fill_fish_size);
        et_length = dialog.findViewById(R.id.et_length);
        et_weight = dialog.findViewById(R.id.et_weight);
        tv_confirm = dialog.findViewById(R.id.tv_confirm);
        // Zero or negative values leave the field empty instead of showing 0.
        if (length > 0)
            et_length.setText(LengthUtil.Keep2Decimals(length) + "");
        if (weight > 0)
            et_weight.setText(LengthUtil.Keep2Decimals(weight) + "");
        initClick();
        return dialog;
    }

    private void initClick() {
        //输入框只能输入三位整数，两位小数
        et_length.addTextChangedListener(new DecimalInputTextWatcher(et_length, 3, 2));
        // Each watcher gets its own field and limits that field to 3 integer and 2 decimal digits.
        et_weight.addTextChangedListener(new DecimalInputTextWatcher(et_weight, 3, 2));

        tv_confirm.setOnClickListener(v -> {
            String weightStr = et_weight.getText().toString();
            String lengthStr = et_length.getText().toString();

            // An empty field counts as 0, so confirming with both empty posts 0 and 0.
            double weightDouble = weightStr.length() == 0 ? 0 : Double.parseDouble(weightStr);
            double lengthDouble = lengthStr.length() == 0 ? 0 : Double.parseDouble(lengthStr);

            // Either value above 99999 shows a toast and keeps the sheet open without posting.
            if (lengthDouble > 99999 || weightDouble > 99999) {
                MyToast.showToast(getActivity(), "Please fill in a reasonable length or weight");
                return;
            }

            EventBus.getDefault().post(new FishSizeInputEvent(lengthDouble, weightDouble));
            dismiss();
        });
    }

    private void showStatus(BottomSheetDialog dialog) {
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog dia = (BottomSheetDialog) dialog1;
            // design_bottom_sheet is the Material container holding the sheet content; expanding
            // it shows the whole form at once.
            FrameLayout bottomSheet = dia.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
