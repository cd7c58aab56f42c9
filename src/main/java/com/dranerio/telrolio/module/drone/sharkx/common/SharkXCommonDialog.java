/*
 * Builds three kinds of popup content: a two-button prompt, a single-button map loading error, and
 * a scrollable error list. Each is shown in one AlertDialog shared through the static
 * dialogBuilder. Every builder inflates its view, wires its buttons and then calls
 * showDialogBuilder. That method creates the dialog on first use; otherwise it reshows the
 * existing dialog with the new view swapped in. disDialog cancels the dialog and drops the
 * reference, so the next call builds a new dialog. disDialogNull only cancels it.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.adapter.SharkXErrorAdapter;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;

import java.util.ArrayList;

public class SharkXCommonDialog {
    /**
     * The single dialog shared by every helper; it is null before first use and after disDialog.
     */
    public static AlertDialog dialogBuilder;

    /**
     * Short form with an empty title; flag true keeps the title hidden.
     */
    public static void showDoubleDialog(Context context, String content, String left, String right, View.OnClickListener OnclickLeft, View.OnClickListener OnclickRight) {
        showDoubleDialog(context, content, "", left, right, true, OnclickLeft, OnclickRight);
    }

    /**
     * When flag is true the title is hidden, and when it is false the title is shown. An empty or
     * null left or right label hides that button, but its listener is still attached. The caller's
     * listeners are set as given, so if a tap should also close the dialog, the caller must call
     * disDialog itself.
     */
    public static void showDoubleDialog(Context context, String content, String tittle, String left, String right, boolean flag, View.OnClickListener OnclickLeft, View.OnClickListener OnclickRight) {
        View doubleDialog = LayoutInflater.from(context).inflate(R.layout.activity_sharkx_double_dialog, null);
        TextView tv_title = doubleDialog.findViewById(R.id.tv_title);
        TextView tv_content = doubleDialog.findViewById(R.id.tv_content);
        TextView btn_cancel = doubleDialog.findViewById(R.id.btn_cancel);
        TextView btn_Comfirm = doubleDialog.findViewById(R.id.btn_Comfirm);
        ImageView image_close = doubleDialog.findViewById(R.id.image_close);
        if (flag) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_title.setText(tittle);
        tv_content.setText(content);
        if (!TextUtils.isEmpty(left)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setText(left);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(right)) {
            btn_Comfirm.setVisibility(View.VISIBLE);
            btn_Comfirm.setText(right);
        } else {
            btn_Comfirm.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(OnclickLeft);
        btn_Comfirm.setOnClickListener(OnclickRight);
        showDialogBuilder(context, doubleDialog);
        // This listener is attached after the view is shown. It still takes effect because the
        // inflated view itself is placed in the window.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
    }

    /**
     * Single-button notice whose confirm button only closes the shared dialog and clears the
     * reference.
     */
    public static void showMapLoadingError(Context context) {
        View singleView = LayoutInflater.from(context).inflate(R.layout.activity_sharkx_single_dialog, null);
        TextView btn_Comfirm = singleView.findViewById(R.id.btn_Comfirm);
        btn_Comfirm.setOnClickListener(v -> {
            disDialog();
        });
        showDialogBuilder(context, singleView);
    }

    /**
     * Reads list.size(), so list must not be null. A one-item list gets a third of the screen
     * height and any other size gets half; on a 1920px-tall screen that is 640 or 960 pixels.
     */
    public static void showSharkXErrorList(Context context, ArrayList<SharkXAbnormal.ErrorContentBean> list) {
        View singleView = LayoutInflater.from(context).inflate(R.layout.activity_sharkx_error_dialog, null);
        RecyclerView recyclerView = singleView.findViewById(R.id.recyclerView);
        ImageView image_close = singleView.findViewById(R.id.image_close);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        SharkXErrorAdapter adapter = new SharkXErrorAdapter(context, list);
        recyclerView.setAdapter(adapter);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams params;
        if (list.size() == 1) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 3);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
        }
        recyclerView.setLayoutParams(params);
        image_close.setOnClickListener(view -> {
            disDialog();
        });
        showDialogBuilder(context, singleView);
    }

    private static void showDialogBuilder(Context context, View view) {
        // A newly built dialog receives the view. While dialogBuilder is held, the old dialog
        // is shown again with the new view in place of its old content.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(context).create();
            // The dialog is shown before its window is configured and its content replaced, so the
            // view set below takes the place of the default content created during show.
            dialogBuilder.show();
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("");
            Window window = dialogBuilder.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            //0-1，数值越大背景越暗。
            params.gravity = Gravity.CENTER;
            params.width = ConvertUtils.dp2px(360);
            params.dimAmount = 0.2f;
            window.setAttributes(params);
            window.setContentView(view);
            window.setGravity(Gravity.CENTER);
        } else {
            dialogBuilder.show();
            dialogBuilder.getWindow().setContentView(view);
        }
    }

    /**
     * Because the reference is cleared, the next show call builds a new dialog from the Context it
     * is then given.
     */
    public static void disDialog() {
        if (dialogBuilder != null) {
            dialogBuilder.cancel();
            dialogBuilder = null;
        }
    }

    /**
     * The reference is kept, so the next show call reopens this same dialog with the new view
     * as its content.
     */
    public static void disDialogNull() {
        if (dialogBuilder != null) {
            dialogBuilder.cancel();
        }
    }
}
