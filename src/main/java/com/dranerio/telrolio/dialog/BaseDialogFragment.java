/*
 * Base dialog fragment that keeps the attaching Activity as its context, opens a screen from it
 * and then closes itself, and reads the stored login state. The context field is set only in
 * onAttach, so these helpers work only after the fragment is attached.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dranerio.telrolio.util.SpUtil;

@Deprecated
public class BaseDialogFragment extends DialogFragment {

    protected Context context;

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 启动指定Activity
     *
     * @param activity 指定Activity
     */
    protected void startNewActivity(Class activity) {
        context.startActivity(new Intent(context, activity));
        // Dismissing right after the start means the dialog does not stay on top when the user
        // comes back.
        dismiss();
    }

    protected boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    public interface OnDialogClickListener {
        void onDialogClick(Object obj);
    }
}
