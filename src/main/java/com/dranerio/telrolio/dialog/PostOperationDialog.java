/*
 * Shows a bottom-sheet action menu for one feed post and reports the chosen action to the host.
 * newInstance packs the post's favorite flag, owner id, owner name, type and display options into
 * arguments. onCreate unpacks them, and onCreateDialog combines them with the login state and an
 * owner check to decide which rows appear and what the privacy row says. A tap opens login, opens
 * a chat with the post owner, or passes a value to the OnDialogClickListener given to
 * setOnDialogClickListener, which must be set before any tap that reports to it.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.message.ChatActivity;
import com.dranerio.telrolio.util.SpUtil;

public class PostOperationDialog extends DialogFragment {
    /**
     * Host activity captured in onAttach; onCreateDialog builds the BottomDialog from it, and the
     * chat action casts it back to Activity.
     */
    private Context mContext;
    private TextView tv_post_operation_Chat, tv_post_operation_cancel, tv_post_operation_change_fish,
            tv_post_operation_delete, tv_post_operation_favorite, tv_post_operation_fishHint, tv_post_operation_join, tv_post_operation_report,
            tv_post_privacy_setting;
    /**
     * isVlog matters only for type 4, where it picks the vlog label over the life label.
     */
    private boolean isFavorite, showFavorite,isVlog;
    private String postCustomerId, userFullName;
    private int type;
    private int spotType;

    //choose on dialog listener
    protected OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }


    /**
     * Overload without isVlog; since no "isVlog" key is stored, onCreate falls back to false for
     * it.
     */
    public static PostOperationDialog newInstance(boolean isFavorite, String postCustomerId, String userFullName, int type, int spotType,
                                                  boolean showFavorite) {
        Bundle args = new Bundle();
        args.putBoolean("isFavorite", isFavorite);
        args.putString("postCustomerId", postCustomerId);
        args.putString("userFullName", userFullName);
        args.putInt("type", type);
        args.putInt("spotType", spotType);
        args.putBoolean("showFavorite", showFavorite);
        PostOperationDialog fragment = new PostOperationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same bundle keys as the shorter overload plus "isVlog", for a type 4 post that needs the
     * vlog privacy label.
     */
    public static PostOperationDialog newInstance(boolean isFavorite, String postCustomerId, String userFullName, int type, int spotType,
                                                  boolean showFavorite,boolean isVlog) {
        Bundle args = new Bundle();
        args.putBoolean("isFavorite", isFavorite);
        args.putString("postCustomerId", postCustomerId);
        args.putString("userFullName", userFullName);
        args.putInt("type", type);
        args.putInt("spotType", spotType);
        args.putBoolean("showFavorite", showFavorite);
        args.putBoolean("isVlog", isVlog);
        PostOperationDialog fragment = new PostOperationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateDialog runs, so every field used to choose the
        // visible rows is ready; the keys must match those written by newInstance.
        isFavorite = getArguments().getBoolean("isFavorite");
        showFavorite = getArguments().getBoolean("showFavorite");
        postCustomerId = getArguments().getString("postCustomerId");
        userFullName = getArguments().getString("userFullName");
        type = getArguments().getInt("type");
        spotType = getArguments().getInt("spotType");
        isVlog = getArguments().getBoolean("isVlog",false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The BottomDialog is shown before its views are looked up, and the rows are then found by
        // id on this dialog rather than on a fragment view.
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_post_operation, true);
        dialog.show();

        tv_post_operation_favorite = dialog.findViewById(R.id.tv_post_operation_favorite);
        tv_post_operation_Chat = dialog.findViewById(R.id.tv_post_operation_Chat);
        tv_post_operation_delete = dialog.findViewById(R.id.tv_post_operation_delete);
        tv_post_operation_report = dialog.findViewById(R.id.tv_post_operation_report);
        tv_post_operation_cancel = dialog.findViewById(R.id.tv_post_operation_cancel);
        tv_post_operation_fishHint = dialog.findViewById(R.id.tv_post_operation_fishHint);
        tv_post_operation_change_fish = dialog.findViewById(R.id.tv_post_operation_change_fish);
        tv_post_operation_join = dialog.findViewById(R.id.tv_post_operation_join);
        tv_post_operation_favorite.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
        tv_post_privacy_setting = dialog.findViewById(R.id.tv_post_privacy_setting);
        // Picks the privacy row label from the post type: 1 catch, 2 spot, 3 blog, and 4 vlog or
        // life depending on isVlog; any other type leaves the layout's own text.
        switch (type){
            case 1:
                tv_post_privacy_setting.setText(R.string.social_feed_post_operation_privacy_setting_catch);
                break;
            case 2:
                tv_post_privacy_setting.setText(R.string.social_feed_post_operation_privacy_setting_spot);
                break;
            case 3:
                tv_post_privacy_setting.setText(R.string.social_feed_post_operation_privacy_setting_blog);
                break;
            case 4:
                if (isVlog){
                    tv_post_privacy_setting.setText(R.string.social_feed_post_operation_privacy_setting_vlog);
                }else {
                    tv_post_privacy_setting.setText(R.string.social_feed_post_operation_privacy_setting_life);
                }
                break;
        }

        // Logged-out users lose delete and privacy, while chat, report and change-fish keep their
        // layout visibility and the favorite text is not set.
        if (!isLogin()) {
            tv_post_operation_delete.setVisibility(View.GONE);
            tv_post_privacy_setting.setVisibility(View.GONE);
        } else {
            // Own posts, where the owner id matches the stored user, show delete and privacy and
            // hide chat and report; other posts get the reverse. For example, a post whose
            // postCustomerId equals the logged-in id shows delete but no chat.
            tv_post_operation_favorite.setText(isFavorite ? "Remove" : "Favorite");
            tv_post_operation_Chat.setVisibility(isMyPost() ? View.GONE : View.VISIBLE);
            tv_post_operation_delete.setVisibility(isMyPost() ? View.VISIBLE : View.GONE);
            tv_post_privacy_setting.setVisibility(isMyPost() ? View.VISIBLE : View.GONE);
            tv_post_operation_report.setVisibility(isMyPost() ? View.GONE : View.VISIBLE);
            // Change-fish is toggled only for catch posts (type 1); for other types it keeps its
            // layout visibility.
            if (type==1) {
                tv_post_operation_change_fish.setVisibility(isMyPost() ? View.VISIBLE : View.GONE);
            }
        }

        // This runs after every branch above, so the favorite row ends hidden whatever
        // showFavorite, isFavorite or the login state set.
        tv_post_operation_favorite.setVisibility(View.GONE);
        initClick(dialog);
        return dialog;
    }

    /**
     * Wires the row taps. Each handler closes the menu, and all except cancel and change-fish send
     * logged-out users to login instead of acting.
     */
    private void initClick(BottomDialog dialog) {
        tv_post_operation_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        tv_post_operation_favorite.setOnClickListener(v -> {
            dialog.dismiss();
            if (!isLogin()) {
                LoginActivity.toLogin(getActivity());
                return;
            }
            // Passes the current favorite state as a Boolean so the host can decide between adding
            // and removing.
            onDialogClickListener.onDialogClick(isFavorite);


        });


        tv_post_operation_Chat.setOnClickListener(v -> {
            dialog.dismiss();
            if (!isLogin()) {
                LoginActivity.toLogin(getActivity());
                return;
            }
            // The cast holds because onAttach stored the host Activity in mContext.
            ChatActivity.doChat((Activity) mContext,postCustomerId,userFullName);
        });

        // Unlike the other actions, report dismisses after deciding, and a logged-out tap still
        // closes the menu after opening login.
        tv_post_operation_report.setOnClickListener(v -> {
            if (!isLogin()) {
                LoginActivity.toLogin(getActivity());
            } else {
                onDialogClickListener.onDialogClick("report");

            }
            dialog.dismiss();
        });
        tv_post_operation_delete.setOnClickListener(v -> {
            dialog.dismiss();
            if (!isLogin()) {
                LoginActivity.toLogin(getActivity());
                return;
            }

            // Asks for confirmation first; the host receives "delete" only from the confirm
            // callback, after this menu is already dismissed.
            SimpleDialog.showDeleteDialog(mContext, getString(R.string.social_feed_detete_feed), result -> {
                onDialogClickListener.onDialogClick("delete");

            });


        });

        tv_post_privacy_setting.setOnClickListener(v -> {
            dialog.dismiss();
            if (!isLogin()){
                LoginActivity.toLogin(getActivity());
                return;
            }
            onDialogClickListener.onDialogClick("privacy");


        });


        tv_post_operation_change_fish.setOnClickListener(v -> {
            // Dismisses the fragment itself rather than the BottomDialog, and reports "change"
            // without a login check.
            dismiss();
            onDialogClickListener.onDialogClick("change");
        });
    }

    /**
     * Compares the post owner id with the customer id of the user info kept by SpUtil; this string
     * equality decides which own-post rows appear.
     */
    private boolean isMyPost() {
        return postCustomerId.equals(SpUtil.getInstance().getUserInfo().getCustomerId());

    }

    protected boolean isLogin() {
        return SpUtil.getInstance().getLoginState();
    }

    /**
     * Starts the given activity class from mContext with no extras.
     */
    protected void startNewActivity(Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    /**
     * The data is a Boolean for favorite, or one of the strings "report", "delete", "privacy" or
     * "change".
     */
    public interface OnDialogClickListener {
        void onDialogClick(Object data);
    }
}
