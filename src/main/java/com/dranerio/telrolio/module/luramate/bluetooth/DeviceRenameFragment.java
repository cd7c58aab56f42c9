/*
 * Edits a device name in a bottom sheet. The current name arrives as an argument and is placed in
 * the text field with the cursor at its end, and the keyboard is toggled on start. Confirming
 * trims and checks the text, hands it to the listener set through setOnConfirmClickListener, then
 * closes the sheet.
 */
package com.dranerio.telrolio.module.luramate.bluetooth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;

@Deprecated
public class DeviceRenameFragment extends BottomSheetDialogFragment {

    private Context context;
    private String name;

    private ImageView img_finish;
    private EditText et_rename;
    private TextView tv_rename;

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * The name is stored in arguments and read back in onAttach; it must be non-null because
     * onCreateDialog uses its length.
     */
    public static DeviceRenameFragment newInstance(String name) {

        Bundle args = new Bundle();

        args.putString("name", name);
        DeviceRenameFragment fragment = new DeviceRenameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_device_rename);
        img_finish = dialog.findViewById(R.id.img_finish);
        et_rename = dialog.findViewById(R.id.et_rename);
        tv_rename = dialog.findViewById(R.id.tv_rename);
        et_rename.setText(name);
        // Puts the cursor after the last character so typing adds to the end of the existing name.
        et_rename.setSelection(name.length());
        et_rename.findFocus();
        et_rename.requestFocus();
        initClick();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the keyboard is toggled each time the sheet becomes visible.
        showKeyboard();
    }

    public void showKeyboard() {
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void initClick() {
        img_finish.setOnClickListener(v -> dismiss());

        tv_rename.setOnClickListener(v -> {
            // Trimming comes first, so "  Lamp  " is passed on as "Lamp" and a name of only spaces
            // is rejected as empty.
            String newName = et_rename.getText().toString().trim();
            if(TextUtils.isEmpty(newName)){
                MyToast.showToast(context,"Name cannot be empty");
                return;
            }
            // The limit counts trimmed characters: a 20-character name is accepted, while 21 shows
            // the toast and keeps the sheet open.
            if(newName.length() > 20){
                MyToast.showToast(context,"Character limit 20");
                return;
            }
            // The listener is not kept across recreation, so it may be unset after a rotation.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(newName);
            }
            dismiss();
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Callback that receives the checked, trimmed name just before the sheet dismisses.
     */
    public interface OnConfirmClickListener{
        void onClick(String newName);

    }
}
