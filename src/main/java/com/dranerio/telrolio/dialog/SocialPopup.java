/*
 * Static helpers that show small popup menus anchored to a view and report the picked row to a
 * callback. showSocialPopup and showMapPopup both store their popup in the shared popup_social
 * field. Their row handlers, getPopupText and getText, dismiss that field before reporting, so a
 * tap closes the latest popup shown by either method. The no-location popup is kept local and is
 * closed by its own close button.
 */
package com.dranerio.telrolio.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.SpUtil;

public class SocialPopup {

    /**
     * Holds the most recent feed or map popup; each show call overwrites it, and selections
     * dismiss whatever it holds.
     */
    private static PopupWindow popup_social;

/**
 * no location popup
 *
 * @param context
 * @param view
 */
public static void showNoLocationPopup(Context context, View view) {
    View popupView = LayoutInflater.from(context).inflate(R.layout.popup_no_location, null);
    ImageView img_close = popupView.findViewById(R.id.img_close);
    // A focusable popup sized to its content, independent of popup_social.
    PopupWindow popup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    popup.setContentView(popupView);
    popup.setElevation(4);
    popup.showAsDropDown(view, Gravity.TOP, 0, 0);
    img_close.setOnClickListener(v -> {
        popup.dismiss();
    });
}


/**
 * 首页滚动选择
 *
 * @param context
 * @param view
 * @param popupSelectListener
 */
public static void showSocialPopup(Context context, View view, OnPopupSelectListener popupSelectListener) {
    View popupView = LayoutInflater.from(context).inflate(R.layout.popup_social, null);
    // A full-width focusable popup; assigning it to popup_social lets getPopupText dismiss it.
    popup_social = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popup_social.setContentView(popupView);
    popup_social.setElevation(4);
    popup_social.showAsDropDown(view, Gravity.TOP, 0, 0);

    MyTextView tv_popup_all = popupView.findViewById(R.id.tv_popup_all);
    MyTextView tv_popup_catches = popupView.findViewById(R.id.tv_popup_catches);
    MyTextView tv_popup_blog = popupView.findViewById(R.id.tv_popup_blog);
    MyTextView tv_popup_life = popupView.findViewById(R.id.tv_popup_life);
    MyTextView tv_popup_follow = popupView.findViewById(R.id.tv_popup_follow);
    MyTextView tv_popup_fish = popupView.findViewById(R.id.tv_popup_fish);
    MyTextView tv_popup_video = popupView.findViewById(R.id.tv_popup_video);

    // The follow row appears only for logged-in users, based on the login state saved in SpUtil.
    boolean isLogin = SpUtil.getInstance().getLoginState();
    tv_popup_follow.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    // Each row reports its own text, so the shown labels also serve as the selection keys.
    popupView.findViewById(R.id.tv_popup_all).setOnClickListener((v) -> {
        getPopupText(tv_popup_all, popupSelectListener);
    });
    popupView.findViewById(R.id.tv_popup_catches).setOnClickListener((v) -> {
        getPopupText(tv_popup_catches, popupSelectListener);
    });
    popupView.findViewById(R.id.tv_popup_blog).setOnClickListener((v) -> {
        getPopupText(tv_popup_blog, popupSelectListener);
    });
    popupView.findViewById(R.id.tv_popup_life).setOnClickListener((v) -> {
        getPopupText(tv_popup_life, popupSelectListener);
    });
    popupView.findViewById(R.id.tv_popup_follow).setOnClickListener((v) ->
            {
                getPopupText(tv_popup_follow, popupSelectListener);
            }
    );
    popupView.findViewById(R.id.tv_popup_fish).setOnClickListener((v) -> {
                getPopupText(tv_popup_fish, popupSelectListener);
            }
    );
    popupView.findViewById(R.id.tv_popup_video).setOnClickListener((v) -> {
                getPopupText(tv_popup_video, popupSelectListener);
            }
    );


}

/**
 * Dismisses the shared popup and reports the row text upper-cased, so a row reading "Life" arrives
 * as "LIFE".
 */
private static void getPopupText(TextView textView, OnPopupSelectListener popupSelectListener) {
    popup_social.dismiss();
    String personId = textView.getText().toString().toUpperCase();
    popupSelectListener.onSelect(personId);
}

/**
 * Scroll select maps
 *
 * @param context
 * @param view
 * @param popupSelectListener
 */
public static void showMapPopup(Context context, View view, OnFishPopupSelectListener popupSelectListener) {
    View popupView = LayoutInflater.from(context).inflate(R.layout.popup_choose_spot, null);
    // Reuses popup_social, replacing any feed popup reference held there.
    popup_social = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popup_social.setContentView(popupView);
    popup_social.setElevation(2);
    popup_social.showAsDropDown(view, Gravity.TOP, 1, 0);

    TextView tv_popup_all = popupView.findViewById(R.id.tv_popup_all);
    TextView tv_popup_my_secret = popupView.findViewById(R.id.tv_popup_my_secret);
    TextView tv_popup_my_open = popupView.findViewById(R.id.tv_popup_my_open);
    TextView tv_popup_my_save = popupView.findViewById(R.id.tv_popup_my_save);
    TextView tv_popup_my_unpublish = popupView.findViewById(R.id.tv_popup_my_unpublish);
    TextView tv_popup_friend_secret = popupView.findViewById(R.id.tv_popup_friend_secret);
    TextView tv_popup_other = popupView.findViewById(R.id.tv_popup_other);


    // Row codes do not follow layout order: all 0, my private 1, my open 2, friend private 3, my
    // saved 4, my unpublished 5, others 6.
    popupView.findViewById(R.id.rl_all).setOnClickListener((v) -> {
        getText(tv_popup_all, 0, popupSelectListener);
    });
    popupView.findViewById(R.id.rl_my_privacy).setOnClickListener((v) -> {
        getText(tv_popup_my_secret, 1, popupSelectListener);
    });
    popupView.findViewById(R.id.rl_my_open).setOnClickListener((v) -> {
        getText(tv_popup_my_open, 2, popupSelectListener);
    });
    popupView.findViewById(R.id.rl_my_save).setOnClickListener((v) -> {
        getText(tv_popup_my_save, 4, popupSelectListener);
    });
    popupView.findViewById(R.id.rl_my_unpublish).setOnClickListener((v) ->
            {
                getText(tv_popup_my_unpublish, 5, popupSelectListener);
            }
    );

    popupView.findViewById(R.id.rl_friend_privacy).setOnClickListener((v) -> {
                getText(tv_popup_friend_secret, 3, popupSelectListener);
            }
    );
    popupView.findViewById(R.id.rl_others).setOnClickListener((v) -> {
                getText(tv_popup_other, 6, popupSelectListener);
            }
    );


}

/**
 * Works like getPopupText but also passes the row's integer code; for example, tapping the saved
 * row sends its upper-cased label with 4.
 */
private static void getText(TextView textView, int whichFish, OnFishPopupSelectListener popupSelectListener) {
    popup_social.dismiss();
    String personId = textView.getText().toString().toUpperCase();
    popupSelectListener.onSelect(personId, whichFish);
}

/**
 * Receives the upper-cased label of the tapped feed filter row.
 */
public interface OnPopupSelectListener {
    void onSelect(String personId);
}

/**
 * Receives the upper-cased label and the row code set in showMapPopup.
 */
public interface OnFishPopupSelectListener {
    void onSelect(String title, int whichFish);
}
}
