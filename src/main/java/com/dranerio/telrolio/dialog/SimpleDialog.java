/*
 * Builds and shows the app's modal dialogs from static methods. Each method puts a layout into a
 * platform Dialog, a BottomDialog or a CenterDialog, fills in its views, and sends taps back to
 * the caller through the small callback interfaces declared near the end of the class or the
 * imported click interfaces. The show methods return nothing, so a caller reacts only through its
 * listener. A few dialogs are kept in static fields so other code can reach them or avoid showing
 * them twice, and every caller shares those fields. Some flows chain into the next: the update
 * dialog opens the store-choice dialog, showMultiDialog walks a list of reward dialogs one at a
 * time, and the re-login dialogs restart the task through goNextActivity.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.brinoro.Define;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.enumState.WORKFLAG;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dranerio.component.MyTextView;
import com.dranerio.component.MyToast;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackDialogAdapter;
import com.dranerio.telrolio.adapter.SpotDetailRecommendFishAdapter;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.LuckyDrawBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.SignInBean;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.bean.UpdateHardWareBean;
import com.dranerio.telrolio.dialog.v2.ExpDialog;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogEditLogCilck;
import com.dranerio.telrolio.module.drone.dao.ThreeDialogCilck;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;
import com.dranerio.telrolio.module.explore.prize.ShareImageActivity;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.person.setting.ChangePasswordActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SaveUpdateUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SimpleDialog {
    /**
     * Holds the dialog most recently shown by showLogOutDialog, so that getDialog can hand it to
     * code that has to dismiss it after the confirm tap. Each new logout dialog overwrites it, and
     * nothing here clears it.
     */
    private static BottomDialog mDialog;
    /**
     * Holds the "logged in on another device" dialog. showSingleLoginDialog checks it before
     * building a new one, so only one such dialog shows at a time.
     */
    private static BottomDialog reDialog;
    /**
     * Set by showStartJourneyDialog and cleared when that dialog is dismissed, so outside code can
     * check or close the journey prompt.
     */
    public static Dialog centerDialog;
    /**
     * Holds the current post-catch prompt. It is null when none is showing.
     */
    public static Dialog postHintDialog;

    /**
     * Called once a dialog has gone away. showMultiDialog relies on it to move on to the next
     * queued reward dialog.
     */
    public interface OnDialogHideListener {
        void onDialogHide();
    }

    /**
     * Non-cancelable centred dialog for a single draw result. The share tap dismisses first and
     * then hands the share view to the caller's click listener.
     */
    public static void showLuckyOneDialog(Context context, LuckyDrawBean bean, View.OnClickListener clickListener) {
        Dialog dialog = initMiddleDialog(context, R.layout.dialog_lucky_draw_one);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgPrize = dialog.findViewById(R.id.img_prize);
        TextView tvShare = dialog.findViewById(R.id.tv_share);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        // The prize name is wrapped in square brackets, for example a name of "Hat" shows as You
        // win [Hat].
        tvName.setText("You win [" + bean.getName() + "]");
        // The image depends on the stock count: quantity 0 loads the front picture and any other
        // value loads the back picture. showLuckyPrizeDialog uses the opposite choice.
        MyGlide.showBigImage(context, bean.getQuantity() == 0 ? bean.getFrontPic() : bean.getBackPic(), imgPrize);
        imgClose.setOnClickListener(v -> dialog.dismiss());
        // Dismissing before the callback lets the caller open a share screen without this dialog
        // staying on top.
        tvShare.setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(tvShare);
        });
    }

    /**
     * Shows five draw results at once. The list must hold at least five beans, because indexes 0
     * to 4 are read with no size check and a shorter list throws inside the posted runnable.
     */
    public static void showLuckyFiveDialog(Context context, List<LuckyDrawBean> list, View.OnClickListener clickListener) {
        Dialog dialog = initMiddleDialog(context, R.layout.dialog_lucky_draw_five);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView img_prize_0 = dialog.findViewById(R.id.img_prize_0);
        ImageView img_prize_1 = dialog.findViewById(R.id.img_prize_1);
        ImageView img_prize_2 = dialog.findViewById(R.id.img_prize_2);
        ImageView img_prize_3 = dialog.findViewById(R.id.img_prize_3);
        ImageView img_prize_4 = dialog.findViewById(R.id.img_prize_4);

        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvShare = dialog.findViewById(R.id.tv_share);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        // Posting defers the work until after layout, so the first image has a measured width and
        // height to copy.
        img_prize_0.post(new Runnable() {
            @Override
            public void run() {
                // One params object is shared by all five images, so each image takes the measured
                // size of the first one. For example, a 200×200 first image makes the other four
                // 200×200.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = img_prize_0.getHeight();
                layoutParams.width = img_prize_0.getWidth();
                img_prize_0.setLayoutParams(layoutParams);
                img_prize_1.setLayoutParams(layoutParams);
                img_prize_2.setLayoutParams(layoutParams);
                img_prize_3.setLayoutParams(layoutParams);
                img_prize_4.setLayoutParams(layoutParams);

                // Each slot follows the same rule as the single-draw dialog: quantity 0 shows the
                // front picture, otherwise the back picture.
                MyGlide.showBigImage(context, list.get(0).getQuantity() == 0 ? list.get(0).getFrontPic() : list.get(0).getBackPic(), img_prize_0);
                MyGlide.showBigImage(context, list.get(1).getQuantity() == 0 ? list.get(1).getFrontPic() : list.get(1).getBackPic(), img_prize_1);
                MyGlide.showBigImage(context, list.get(2).getQuantity() == 0 ? list.get(2).getFrontPic() : list.get(2).getBackPic(), img_prize_2);
                MyGlide.showBigImage(context, list.get(3).getQuantity() == 0 ? list.get(3).getFrontPic() : list.get(3).getBackPic(), img_prize_3);
                MyGlide.showBigImage(context, list.get(4).getQuantity() == 0 ? list.get(4).getFrontPic() : list.get(4).getBackPic(), img_prize_4);

            }
        });

        // The title is a fixed string resource rather than being built from the list.
        tvName.setText(context.getString(R.string.social_lucky_draw_12));
        imgClose.setOnClickListener(v -> dialog.dismiss());
        tvShare.setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(tvShare);
        });
    }

    /**
     * Shows one prize from the prize list. Close only dismisses, and share dismisses and then
     * notifies the caller with the share view.
     */
    public static void showLuckyPrizeDialog(Context context, LuckyDrawPrizeBean bean, View.OnClickListener clickListener) {
        Dialog dialog = initMiddleDialog(context, R.layout.dialog_lucky_prize);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgPrize = dialog.findViewById(R.id.img_prize);

        // The cast assumes the image sits directly in a LinearLayout in this layout. Any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgPrize.getLayoutParams();
        // Makes the image a square two thirds of the screen width. For example, a 1080-pixel
        // screen gives 2 * 1080 / 3 = 720 pixels per side, with integer division.
        layoutParams.width = 2 * ScreenUtils.getScreenWidth(context) / 3;
        layoutParams.height = 2 * ScreenUtils.getScreenWidth(context) / 3;
        imgPrize.setLayoutParams(layoutParams);


        TextView tvShare = dialog.findViewById(R.id.tv_share);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        tvName.setText(bean.getName());
        // Here quantity 0 shows the back picture and any other value the front picture, which is
        // the reverse of the lucky-draw dialogs.
        MyGlide.showBigImage(context, bean.getQuantity() == 0 ? bean.getBackPic() : bean.getFrontPic(), imgPrize);
        imgClose.setOnClickListener(v -> dialog.dismiss());
        tvShare.setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(tvShare);
        });
    }

    /**
     * Reuses the like-message layout as a two-action sheet for a favorite item. The caller gets
     * "cancelFavorite" or "change" as a string after the sheet is dismissed.
     */
    public static void showChangeStatus(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_message_like, true);
        dialog.show();
        TextView tvLike = dialog.findViewById(R.id.tv_message_like_on_me);
        TextView tvComment = dialog.findViewById(R.id.tv_message_like_mine);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvLike.setText(activity.getResources().getString(R.string.social_me_favoriteUnfavorite));
        tvComment.setTextColor(activity.getResources().getColor(R.color.rgb_66));
        tvComment.setText(activity.getResources().getString(R.string.social_me_favoriteMoveToList));
        tvLike.setTextColor(activity.getResources().getColor(R.color.rgb_66));
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The two option rows are relabelled from their layout defaults, so the view names tvLike
        // and tvComment no longer match what they show.
        tvLike.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("cancelFavorite");
        });
        tvComment.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("change");
        });
    }

    /**
     * Two-action sheet for a favorites group. Rename reports "edit" straight away, while delete
     * opens a second confirm dialog that reports "delete" only if the user confirms there.
     */
    public static void showEditFavoriteGroup(final Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_message_like, true);
        dialog.show();
        TextView tvLike = dialog.findViewById(R.id.tv_message_like_on_me);
        TextView tvComment = dialog.findViewById(R.id.tv_message_like_mine);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvLike.setText(activity.getResources().getString(R.string.social_me_favoritesRenameList));
        tvLike.setTextColor(activity.getResources().getColor(R.color.rgb_66));
        tvComment.setText(activity.getResources().getString(R.string.social_me_favoritesDeleteList));
        tvComment.setTextColor(activity.getResources().getColor(R.color.red));
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvLike.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("edit");
        });
        // The same listener is passed to the confirm dialog, so a caller must handle both "edit"
        // and "delete" from one listener.
        tvComment.setOnClickListener(v -> {
            dialog.dismiss();
            showDeleteFavoriteGroupDialog(activity, listener);
        });

    }

    /**
     * Confirm dismisses and then reports "delete". Cancel is handled by the CenterDialog helper
     * chain.
     */
    public static void showDeleteFavoriteGroupDialog(Context context, final OnDialogConfirmListener listener) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_delete_favorite_group);

        dialog.initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    dialog.dismiss();
                    listener.onDialogConfirm("delete");
                });
    }

    /**
     * Message body for the background-location request. It is public and static, so other code can
     * read or replace it before showBackGroundPermissionDialog runs.
     */
    public static String text = "Please allow access to background location. \n" +
            "When you're using the Lure Mate fishing tracker, whether the app is run in the foreground or background , you can have accurate positoning infomation to generate relevant fishing data on the app. \n" +
            "We announce that the data will only be used for this function.  ";

    /**
     * Puts the background-location text into the permission layout and relabels the confirm
     * button. The listener is called with null only after the user agrees.
     */
    public static void showBackGroundPermissionDialog(Context context, OnDialogConfirmListener listener) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_permission_setting);

        dialog
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_content, text)
                .initView(R.id.tv_confirm, "Agree", v -> {
                    dialog.dismiss();
                    listener.onDialogConfirm(null);
                });

    }

    /**
     * The confirm button sends the user to this app's system settings page, where permissions can
     * be granted by hand.
     */
    public static void showOpenPermissionDialog(Context context) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_permission_setting);
        dialog
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    dialog.dismiss();
                    // The action string is the value of
                    // Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The package URI makes the page
                    // open for this app rather than as a list.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);

                });
    }

    /**
     * The listener runs before the dismiss, so a callback that throws leaves the dialog on screen.
     */
    public static void showPostDeleteDialog(Context context, final OnDialogConfirmListener listener) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_lura_common);
        dialog.initView(R.id.content, "Delete this wayPoint?")
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    listener.onDialogConfirm(null);
                    dialog.dismiss();
                });
    }

    /**
     * Kept in a static field so other code can see or dismiss it, and reset to null on dismiss. A
     * second call replaces the field; dismissing the older dialog then leaves the field pointing
     * at the newer one.
     */
    public static void showPostHintDialog(Context context, final OnDialogConfirmListener listener) {
        CenterDialog hintDialog = new CenterDialog(context, R.layout.dialog_lura_common);
        postHintDialog = hintDialog;
        hintDialog
                .initView(R.id.content, "Post the catch?")
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    listener.onDialogConfirm(null);
                    hintDialog.dismiss();
                });
        hintDialog.setOnDismissListener(dialog -> {
            if (postHintDialog == hintDialog) {
                postHintDialog = null;
            }
        });
    }

    /**
     * Shown through the shared lura layout and published in centerDialog while it is on screen.
     */
    public static void showStartJourneyDialog(Context context, final OnDialogConfirmListener listener) {
        CenterDialog journeyDialog = new CenterDialog(context, R.layout.dialog_lura_common);
        centerDialog = journeyDialog;
        journeyDialog
                .initView(R.id.content, context.getString(R.string.social_lure_start_journey))
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    listener.onDialogConfirm(null);
                    journeyDialog.dismiss();
                });
        // The dismiss listener clears the shared field whichever way the dialog closes, whether by
        // confirm, cancel or system dismissal.
        journeyDialog.setOnDismissListener(dialog -> centerDialog = null);
    }

    /**
     * The next three methods are thin wrappers that only pick the question text for
     * showCommonLuraDialog.
     */
    public static void showEndJourneyDialog(Context context, final OnDialogConfirmListener listener) {
        showCommonLuraDialog(context, "End the journey?", listener);
    }

    public static void showDeletePointDialog(Context context, final OnDialogConfirmListener listener) {
        showCommonLuraDialog(context, "Delete this waypoint?", listener);
    }

    public static void showIgnoreDeviceDialog(Context context, final OnDialogConfirmListener listener) {
        showCommonLuraDialog(context, "Forget this device?", listener);
    }

    /**
     * Generic yes/no prompt on the lura layout. Confirm calls the listener with null and then
     * dismisses, and cancel is left to the CenterDialog helper.
     */
    public static void showCommonLuraDialog(Context context, String content, final OnDialogConfirmListener listener) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_lura_common);

        dialog.initView(R.id.content, content)
                .initView(R.id.tv_cancel, null, true)
                .initView(R.id.tv_confirm, null, v -> {
                    listener.onDialogConfirm(null);
                    dialog.dismiss();
                });
    }

    /**
     * Map-layer picker. type is the current style URI, and the matching thumbnail is marked
     * selected when the sheet opens.
     */
    public static void showChangeLayerDialog(Context context, String type, final OnMapConfirmListener listener) {
        // The index order ties each URI to one thumbnail: 0 is streets for img1, 1 is
        // satellite-streets for img2 and 2 is satellite for img3.
        String[] style = {"mapbox://styles/mapbox/streets-v11",
                "mapbox://styles/mapbox/satellite-streets-v11",
                "mapbox://styles/mapbox/satellite-v9"};
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_chang_map_layer, true);
        dialog.show();
        ImageView imgSelect1 = dialog.findViewById(R.id.img1);
        ImageView imgSelect2 = dialog.findViewById(R.id.img2);
        ImageView imgSelect3 = dialog.findViewById(R.id.img3);

        List<ImageView> list = new ArrayList<>();
        list.add(imgSelect1);
        list.add(imgSelect2);
        list.add(imgSelect3);

        // Matching uses exact string equality, so a type that matches none of the three URIs
        // leaves all thumbnails unselected.
        for (int i = 0; i < 3; i++) {
            if (style[i].equals(type)) {
                list.get(i).setSelected(true);
            }
        }

        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        // A thumbnail tap both reports its style and closes the sheet, so the selection state set
        // here is visible only briefly.
        imgSelect1.setOnClickListener(v -> {
            imgSelect1.setSelected(true);
            imgSelect2.setSelected(false);
            imgSelect3.setSelected(false);
            listener.onDialogConfirm(style[0]);
            dialog.dismiss();
        });
        imgSelect2.setOnClickListener(v -> {
            imgSelect1.setSelected(false);
            imgSelect2.setSelected(true);
            imgSelect3.setSelected(false);
            listener.onDialogConfirm(style[1]);
            dialog.dismiss();
        });
        imgSelect3.setOnClickListener(v -> {
            imgSelect1.setSelected(false);
            imgSelect2.setSelected(false);
            imgSelect3.setSelected(true);
            listener.onDialogConfirm(style[2]);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Confirm only closes the sheet. A new layer is reported only by tapping a thumbnail.
        tvConfirm.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Shows a queue of reward dialogs one after another. Each dialog's hide callback removes the
     * head of the list and recurses, so the caller's list is emptied as it goes and must support
     * remove.
     */
    public static void showMultiDialog(Context context, List<IntegralTaskViewsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Type 1 goes to the experience dialog, and every other type is treated as a medal.
        IntegralTaskViewsBean bean = list.get(0);
        if (bean.getType() == 1) {
            showExpDialog(context, bean, () -> {
                // The head is removed only after its dialog is hidden, so the next dialog never
                // opens while the current one is showing.
                list.remove(0);
                showMultiDialog(context, list);
            });
        } else {
            showMedalDialog(context, bean, () -> {
                list.remove(0);
                showMultiDialog(context, list);
            });
        }
    }

    /**
     * When ExpDialog says it need not show, the hide callback fires at once, so showMultiDialog
     * moves straight on to the next entry.
     */
    public static void showExpDialog(Context context, IntegralTaskViewsBean bean, OnDialogHideListener listener) {
        if (ExpDialog.getNeedShowExpDialog()) {
            new ExpDialog.Builder(context).setIntegralData(bean, isPost -> {
                if (isPost) {
                    // If the user ticked the option, a settings update with a trailing 0 argument
                    // is sent and its result is ignored. The hide callback below does not wait for
                    // this request.
                    RxJavaHelper
                            .createApi(CustomerService.class)
                            .getUpdateSetting(SpUtil.getToken(), SpUtil.getCustomerId(), 0)
                            .compose(Transformer.singleOnMainThread())
                            .subscribe(new BaseSingleObserver<Object>() {
                                @Override
                                public void onFail(int code, String msg) {
                                }

                                @Override
                                public void onResponse(Object o) {
                                }
                            });
                }
                // Runs whether isPost is true or false, so the queue always moves on once the
                // dialog closes.
                listener.onDialogHide();
            }).show();
        } else {

            listener.onDialogHide();
        }
    }


    /**
     * Builds a multi-line reward summary from positive counters only, and zero or negative fields
     * are skipped. For example, integration 5 and empirical 10 with the rest 0 give "Credits +5\n
     * EXP +10\n". All zeros give an empty string.
     */
    private static String getContentDetail(IntegralTaskViewsBean bean) {
        String str = "";

        if (bean.getIntegration() > 0) {
            str += "Credits +" + bean.getIntegration() + "\n";
        }
        if (bean.getEmpirical() > 0) {
            str += "  EXP +" + bean.getEmpirical() + "\n";
        }
        if (bean.getLiveness() > 0) {
            str += "  Active Points +" + bean.getLiveness() + "\n";
        }
        if (bean.getContribution() > 0) {
            // The last entry gets no trailing newline, but an earlier entry still ends in one when
            // contribution is zero.
            str += "  Contribution +" + bean.getContribution();
        }
        return str;
    }

    /**
     * Non-cancelable sign-in result. Both close controls dismiss, and the dismiss listener then
     * calls the hide callback, so the caller hears about it exactly once however the dialog
     * closes.
     */
    public static void showSignInDialog(Context context, SignInBean bean, OnDialogHideListener listener) {
        Dialog dialog = initMiddleDialog(context, R.layout.dialog_sign_in);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvPoint = dialog.findViewById(R.id.tv_point);
        TextView tvExp = dialog.findViewById(R.id.tv_exp);
        TextView tvSign = dialog.findViewById(R.id.tv_sign_success);
        // The font is loaded from assets on every call. A missing asset file fails here before
        // anything is shown.
        tvSign.setTypeface(Typeface.createFromAsset(context.getAssets(), "LaborUnion_Regular.otf"));
        // The singular string is used only when integration is exactly 1. The count is passed as a
        // string argument, and Locale.ENGLISH keeps the formatting the same on every device
        // locale.
        tvPoint.setText("+" + String.format(Locale.ENGLISH, context.getString(bean.getIntegration() == 1 ? R.string.social_me_task_signCredit : R.string.social_me_task_signCredits), bean.getIntegration() + ""));
        tvExp.setText("+" + String.format(Locale.ENGLISH, context.getString(R.string.social_me_task_exp), bean.getEmpirical() + ""));
        imgClose.setOnClickListener(v -> dialog.dismiss());
        tvClose.setOnClickListener(v -> dialog.dismiss());
        // Putting the hide callback on dismiss rather than on the buttons also covers a dismiss
        // called from outside this method.
        dialog.setOnDismissListener(dialog1 -> {
            listener.onDialogHide();
        });
    }

    /**
     * Medal award dialog. Share dismisses and then opens the share screen with the same bean, and
     * any dismissal ends in the hide callback that drives showMultiDialog.
     */
    public static void showMedalDialog(Context context, IntegralTaskViewsBean bean, OnDialogHideListener listener) {
        Dialog dialog = initMiddleDialog(context, R.layout.dialog_xun_zhang);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgImage = dialog.findViewById(R.id.img_medal);
        TextView tvShare = dialog.findViewById(R.id.tv_share);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        imgClose.setOnClickListener(v -> dialog.dismiss());
        // The hide callback also fires on the share path, because dismiss runs before the share
        // screen launches.
        tvShare.setOnClickListener(v -> {
            dialog.dismiss();
            ShareImageActivity.launch(context, bean);
        });
        tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "LaborUnion_Regular.otf"));
        tvTitle.setText(bean.getClassifyName());
        tvContent.setText(bean.getContent());
        MyGlide.showBigImage(context, bean.getImage(), imgImage);
        dialog.setOnDismissListener(dialog1 -> {
            listener.onDialogHide();
        });
    }


    /**
     * Shared setup for the centred reward dialogs. They are not cancelable by back press or an
     * outside touch, so only the layout's own close or share controls can end them.
     */
    private static Dialog initMiddleDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before the window tweaks. The attributes set afterwards are reapplied
        // through setAttributes and take effect on the live window.
        dialog.show();
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own rounded or styled background show
        // instead of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.MiddleDialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Only width and gravity are changed, and height stays whatever the window already had.
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        return dialog;
    }


    /**
     * Shows a firmware-update notice at most until the user confirms it. type 1 selects the drone
     * preference key and any other type selects the other device key.
     */
    public static void updateHareWareDialog(Context context, int type) {
        UpdateHardWareBean bean = SaveUpdateUtil.getFirstData(type);
        // No saved update record for this type means there is nothing to announce.
        if (bean == null) {
            return;
        }
        Boolean showDialog = Boolean.valueOf(SpUtil.getInstance().getBoolean(type == 1 ? "needShowDroneUpdate" : "needShowCatchXUpdate"));
        // Both conditions must hold: the per-type preference flag is still true and the record's
        // latest field is not 0.
        if (showDialog && bean.getLatest() != 0) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_update);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
            TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
            MyTextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvUpdate = dialog.findViewById(R.id.tv_dialog_update);
            TextView tvContent = dialog.findViewById(R.id.tv_update_content);
            tvContent.setText(bean.getUpdateComment());
            // Cancel is hidden, so confirm or a back press, since the dialog is cancelable, are
            // the only ways out.
            tvCancel.setVisibility(View.GONE);
            tvTitle.setText("New update");
            tvUpdate.setText("Confirm");
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            // Confirm clears the per-type flag, so later calls skip the dialog until something
            // sets the flag to true again.
            tvUpdate.setOnClickListener(v -> {
                dialog.dismiss();
                SpUtil.getInstance().saveBoolean(type == 1 ? "needShowDroneUpdate" : "needShowCatchXUpdate", false);
            });
        }

    }

    /**
     * The caller supplies the Dialog and the button listener. This method neither dismisses nor
     * keeps the dialog, so the caller's listener must close it.
     */
    public static void NoticeMobulaDialog(Context context, Dialog dialog, View.OnClickListener onClickListener) {
        dialog.setContentView(R.layout.dialog_notice);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvTitleTip = dialog.findViewById(R.id.tv_title);
        TextView tvUpdate = dialog.findViewById(R.id.tv_dialog_update);
        TextView tvContent = dialog.findViewById(R.id.tv_update_content);
        tvContent.setText("Please recharge the battery of your MOBULA drone and its remote control regularly, for avoidance of over-discharge. ");
        tvTitleTip.setText("Important Notice");
        tvUpdate.setText("Confirm");
        // The listener receives the confirm view, not the dialog, so the caller must keep its own
        // Dialog reference to dismiss it.
        tvUpdate.setOnClickListener(onClickListener);
    }

    /**
     * Same notice layout with caller-chosen title (type) and body (tip). Closing the dialog is
     * again left to the caller's listener.
     */
    public static void NoticeCommonDialog(String type, String tip, Dialog dialog, View.OnClickListener onClickListener) {
        dialog.setContentView(R.layout.dialog_notice);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvTitleTip = dialog.findViewById(R.id.tv_title);
        TextView tvUpdate = dialog.findViewById(R.id.tv_dialog_update);
        TextView tvContent = dialog.findViewById(R.id.tv_update_content);
        tvContent.setText(tip);
        tvTitleTip.setText(type);
        tvUpdate.setText("Confirm");

        tvUpdate.setOnClickListener(onClickListener);
    }

    /**
     * Reuses the comment-operation sheet as a confirm prompt for switching species. The reply row
     * is hidden and the delete row is relabelled as the confirm action.
     */
    public static void showChangeFishDialog(Context context, FishKindBean bean, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_comment_operation, true);
        dialog.show();
        TextView tvDialogName = dialog.findViewById(R.id.tv_dialog_name);
        TextView tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
        TextView tvDialogReply = dialog.findViewById(R.id.tv_dialog_reply);
        tvDialogReply.setVisibility(View.GONE);
        TextView tvDialogDelete = dialog.findViewById(R.id.tv_dialog_delete);
        TextView tvDialogCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvDialogName.setText(R.string.scoial_feed_change_species_or_not);
        tvDialogContent.setText(bean.getCommonName());
        tvDialogDelete.setText(R.string.social_universal_confirm);
        tvDialogCancel.setOnClickListener(view -> dialog.dismiss());
        tvDialogDelete.setOnClickListener(view -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }

    /**
     * Back press and outside touch are both disabled and the cancel button is hidden, so the
     * confirm button is the only control left.
     */
    public static void showForceDeleteDialog(Context context, OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tvUpdate = dialog.findViewById(R.id.tv_dialog_update);
        tvCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The confirm tap only notifies the listener with null. Closing is not done in this
        // handler.
        tvUpdate.setOnClickListener(v -> {
            listener.onDialogConfirm(null);
        });
    }

    /**
     * Yes/no prompt on the delete layout. Here the yes action sits on the tv_dialog_delete view,
     * and it dismisses before calling the listener with null.
     */
    public static void showRefreshSpotDialog(Context context, OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvUpdate = dialog.findViewById(R.id.tv_dialog_delete);
        MyTextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText("Confirm to synchronize \n MOBULA detecting spots?");
        tvCancel.setText("No");
        tvUpdate.setText("Yes");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }

    /**
     * Horizontal bottom sheet listing the fish that AppUtil derives from the spot bean. It has no
     * listener and no close wiring beyond what BottomDialog provides.
     */
    public static void showFishInMap(Context context, FishSpotBean bean) {
        BottomDialog dialog = new BottomDialog(context, R.layout.item_fish_map, true);
        dialog.show();
        RecyclerView rc_map = dialog.findViewById(R.id.rv_fish_map);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_map.setLayoutManager(layoutManager);
        SpotDetailRecommendFishAdapter adapter = new SpotDetailRecommendFishAdapter(context, AppUtil.getFishList(bean));
        rc_map.setAdapter(adapter);
    }

    /**
     * First step of an app update. A forced update disables back-press cancel and hides the cancel
     * button, leaving update as the only choice.
     */
    public static void updateApkDialog(Context context, UpdateApkBean bean) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(!bean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tvUpdate = dialog.findViewById(R.id.tv_dialog_update);
        TextView tvContent = dialog.findViewById(R.id.tv_update_content);
        tvContent.setText(bean.getContent());
        // The visibility follows the same flag as setCancelable above, so both ways out are
        // removed together for a forced update.
        tvCancel.setVisibility(bean.isForceUpdate() ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Update dismisses this dialog and opens the download-source picker with the same bean.
        tvUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            showDownloadDialog(context, bean);
        });
    }

    /**
     * Download-source picker. A forced update also blocks outside-touch dismissal here, unlike the
     * first step.
     */
    public static void showDownloadDialog(Context context, UpdateApkBean bean) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_down_load);
        dialog.setCancelable(!bean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(!bean.isForceUpdate());
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        LinearLayout llGoogle = dialog.findViewById(R.id.ll_google);
        LinearLayout llSamsung = dialog.findViewById(R.id.ll_samsung);
        LinearLayout llHuawei = dialog.findViewById(R.id.ll_huawei);
        LinearLayout llTelrolio = dialog.findViewById(R.id.ll_telrolio);
        // Each store row shows only when its bean flag is set. The own-download row has no
        // visibility switch and is always offered.
        llGoogle.setVisibility(bean.isShowGoogle() ? View.VISIBLE : View.GONE);
        llSamsung.setVisibility(bean.isShowSamsung() ? View.VISIBLE : View.GONE);
        llHuawei.setVisibility(bean.isShowHuawei() ? View.VISIBLE : View.GONE);
        llGoogle.setOnClickListener(v -> launchGoogleDetail(context));
        llSamsung.setOnClickListener(v -> launchSamsungDetail(context));
        llHuawei.setOnClickListener(v -> launchHuaweiDetail(context));
        // The bean's package value is parsed as a URI and opened with ACTION_VIEW, so whatever app
        // handles that URI scheme takes over.
        llTelrolio.setOnClickListener(view -> {
            Uri uri = Uri.parse(bean.getVersionPackage());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

    }

    /**
     * Sets up a progress layout and finds its bar and label but neither updates them nor returns
     * them, so nothing outside can drive this dialog.
     */
    private static void showDownloadProgress(Context context, UpdateApkBean bean) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_down_progress);
        dialog.setCancelable(!bean.isForceUpdate());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        ProgressBar progressDown = dialog.findViewById(R.id.progress_down);
        TextView tvProgress = dialog.findViewById(R.id.tv_progress);

    }

    /**
     * The caller passes the positive label before the negative one. The call below reorders them
     * into the full overload's negative-then-positive order, with no background (0).
     */
    public static void showCommonFlyDoubleDialog(Context mContext,
                                                 String dialogTitle, String dialogMessage,
                                                 String posText, String negText,
                                                 final DoubleDialogCilck dialogClicklistener) {
        showCommonFlyDoubleDialog(mContext, 0, dialogTitle, dialogMessage, negText, posText, dialogClicklistener);
    }


    /**
     * Uses "Cancel" as the negative label and no title background.
     */
    public static void showCommonFlyDoubleDialog(Context mContext,
                                                 String dialogTitle, String dialogMessage,
                                                 String posText,
                                                 final DoubleDialogCilck dialogClicklistener) {
        showCommonFlyDoubleDialog(mContext, 0, dialogTitle, dialogMessage, "Cancel", posText, dialogClicklistener);
    }

    /**
     * Takes a drawable resource for the title area and an empty title string. A non-zero
     * Background makes the full overload draw the image instead of text.
     */
    public static void showCommonFlyDoubleDialog(Context mContext, int Background,
                                                 String dialogMessage,
                                                 String posText,
                                                 final DoubleDialogCilck dialogClicklistener) {
        showCommonFlyDoubleDialog(mContext, Background, "", dialogMessage, "Cancel", posText, dialogClicklistener);
    }

    /**
     * Full version. Neither button dismisses the dialog: each hands it to DoubleDialogCilck, which
     * must close it. Back press and outside touch are disabled.
     */
    public static void showCommonFlyDoubleDialog(Context mContext, int boConnectBackground,
                                                 String dialogTitle, String dialogMessage,
                                                 String negText, String posText,
                                                 final DoubleDialogCilck dialogClicklistener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.fly_view_alertdialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        LinearLayout title_background = dialog.findViewById(R.id.lin_title);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        if (boConnectBackground != 0) {//如果改变背景为真   就修改默认的title，改为背景
            // Both sizes come from the screen height. For example, heightPixels 1080 gives a
            // 756×324 title area, with 0.7 and 0.3 truncated to int.
            int width = (int) (dm.heightPixels * 0.7);
            int height = (int) (dm.heightPixels * 0.3);

            // The drawable replaces the title text's background, and dialogTitle is not set on
            // this branch.
            txt_title.setBackground(mContext.getResources().getDrawable(boConnectBackground));
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) title_background.getLayoutParams();
            p.height = height;
            p.width = width;
            title_background.setLayoutParams(p);
        } else {
            txt_title.setText(dialogTitle);
        }
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        txt_msg.setText(dialogMessage);
        TextView btn_neg = dialog.findViewById(R.id.btn_neg);
        TextView btn_pos = dialog.findViewById(R.id.btn_pos);
        btn_neg.setText(negText);
        btn_pos.setText(posText);
        // The dialog itself is passed to the callbacks so they can dismiss it or read its views.
        btn_neg.setOnClickListener(v -> dialogClicklistener.setNegativeButton(dialog));
        btn_pos.setOnClickListener(v -> dialogClicklistener.setPositiveButton(dialog));
    }

    /**
     * Edits the TCP address used for a device link. The three listed work types read and write one
     * pair of preferences, and every other type uses the second pair.
     */
    public static void showCommonIpDialog(Context mContext, WORKFLAG type,
                                          String negText, String posText,
                                          final DoubleDialogCilck dialogClicklistener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.view_alertdialog_port);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        EditText et_ip = dialog.findViewById(R.id.et_ip);
        EditText et_port = dialog.findViewById(R.id.et_port);
        // Keep this type check identical to the one in the save handler, or the dialog would show
        // one pair of values and save into the other.
        if (type == WORKFLAG.WORK_Mobudel || type == WORKFLAG.WORK_Shakx
                || type == WORKFLAG.WORK_ShakX_Plus) {
            et_ip.setText(TelrolioApp.pref.getTcp_ip());
            et_port.setText(String.valueOf(TelrolioApp.pref.getTcp_port()));
        } else {
            et_ip.setText(TelrolioApp.pref.getCatchX_tcp_ip());
            et_port.setText(String.valueOf(TelrolioApp.pref.getCatchX_tcp_port()));
        }
        TextView btn_neg = dialog.findViewById(R.id.btn_neg);
        TextView btn_pos = dialog.findViewById(R.id.btn_pos);
        btn_neg.setText(negText);
        btn_pos.setText(posText);
        // Negative cancels directly without calling the listener.
        btn_neg.setOnClickListener(v -> dialog.cancel());
        btn_pos.setOnClickListener(v -> {
            // Both fields are trimmed before use. The IP text is saved as typed, with no format
            // check.
            String ip = et_ip.getText().toString().trim();
            String port = et_port.getText().toString().trim();
            try {
                // A port that does not parse, such as an empty field or "80a", throws
                // NumberFormatException. The catch below swallows it, so nothing is saved, no
                // callback fires and the dialog stays open.
                Integer portInteger = Integer.parseInt(port);
                if (type == WORKFLAG.WORK_Mobudel || type == WORKFLAG.WORK_Shakx
                        || type == WORKFLAG.WORK_ShakX_Plus) {
                    TelrolioApp.pref.setTcp_ip(ip);
                    TelrolioApp.pref.setTcp_port(portInteger);
                } else {
                    TelrolioApp.pref.setCatchX_tcp_ip(ip);
                    TelrolioApp.pref.setCatchX_tcp_port(portInteger);
                }
                // After a successful save the dialog is handed to the listener's setNegativeButton
                // callback, which is expected to close it.
                dialogClicklistener.setNegativeButton(dialog);
            } catch (NumberFormatException e) {

            }
        });
    }

    /**
     * Same as the full overload with no title, so the title view is hidden.
     */
    public static void showCommonDailog(Context mContext,
                                        String message, String negText, String posText,
                                        final DoubleDialogCilck dialogClicklistener) {
        showCommonDailog(mContext, null, message, negText, posText, dialogClicklistener);
    }


    /**
     * Two-button message dialog that cannot be cancelled by back press or outside touch. Both
     * buttons only forward the dialog to the listener, which must dismiss it.
     */
    public static void showCommonDailog(Context mContext,
                                        String title, String message, String negText, String posText,
                                        final DoubleDialogCilck dialogClicklistener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_normal_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        TextView txt_title = dialog.findViewById(R.id.title);
        TextView txt_msg = dialog.findViewById(R.id.message);
        // A null, empty or all-whitespace title hides the title view instead of leaving an empty
        // gap.
        if (title != null && StringUtils.isNotBlank(title)) {
            txt_title.setText(title);
        } else {
            txt_title.setVisibility(View.GONE);
        }
        txt_msg.setText(message);
        Button btn_neg = dialog.findViewById(R.id.btn_neg);
        Button btn_pos = dialog.findViewById(R.id.btn_pos);
        btn_neg.setText(negText);
        btn_pos.setText(posText);

        btn_neg.setOnClickListener(v -> dialogClicklistener.setNegativeButton(dialog));
        btn_pos.setOnClickListener(v -> dialogClicklistener.setPositiveButton(dialog));
    }

    /**
     * Non-cancelable info dialog whose only exit is the close container, which calls cancel()
     * rather than dismiss().
     */
    public static void showEkfDailg(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ekf_info);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        LinearLayout btn_ok = dialog.findViewById(R.id.close);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }


    /**
     * Prompt with a checkbox whose state is saved under a per-model key the moment it changes,
     * whether or not the user then presses OK.
     */
    public static void showEkfPromptDailg(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ekf);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        CheckBox cb_ekf = dialog.findViewById(R.id.cb_ekf);
        cb_ekf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model comes from the shared FlyConfig flag at the time of the tap. Any value
                // other than the two checked types falls into the third key.
                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
                    TelrolioApp.pref.setCatchXEkfPrompt("EKF_CATCHX_2", (isChecked ? true : false));
                } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                    TelrolioApp.pref.setCatchXEkfPrompt("EKF_CATCHX_4", (isChecked ? true : false));
                } else {
                    TelrolioApp.pref.setCatchXEkfPrompt("EKF_CATCHX_PRO", (isChecked ? true : false));
                }
            }
        });
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Single-button message dialog. The label parameter is named negText but the button is wired
     * to the positive callback, which receives the dialog and must dismiss it.
     */
    public static void showSingleDailog(Context mContext,
                                        String title, String message, String negText,
                                        final DoubleDialogCilck dialogClicklistener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_onebtn_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        TextView txt_title = dialog.findViewById(R.id.title);
        TextView txt_msg = dialog.findViewById(R.id.message);
        txt_title.setText(title);
        txt_msg.setText(message);
        Button btn = dialog.findViewById(R.id.btn_pos);
        btn.setText(negText);
        btn.setOnClickListener(v -> dialogClicklistener.setPositiveButton(dialog));

    }

    /**
     * Rename dialog for a log record, pre-filled with its current name. Positive sends the
     * record's serial number and the trimmed text, which may be empty, and the listener must close
     * the dialog.
     */
    public static void showCatchXRecordNameDoubleDialog(Context mContext,
                                                        String dialogTitle,
                                                        final CatchXLogRecord catchXLogRecord,
                                                        String posText, String negText,
                                                        final DoubleDialogEditLogCilck dialogClicklistener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.catchx_view_editdialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        txt_title.setText(dialogTitle);
        EditText et_content = dialog.findViewById(R.id.et_content);
        et_content.setText(catchXLogRecord.getRecordName());
        Button btn_neg = dialog.findViewById(R.id.btn_neg);
        Button btn_pos = dialog.findViewById(R.id.btn_pos);
        btn_neg.setText(negText);
        btn_pos.setText(posText);
        btn_neg.setOnClickListener(v -> dialogClicklistener.setNegativeButton(dialog));
        // The text is read at tap time, so edits made after the dialog opened are included.
        btn_pos.setOnClickListener(v -> dialogClicklistener.setPositiveButton(dialog,
                catchXLogRecord.getSerialNum(), et_content.getText().toString().trim()));
    }


    /**
     * Manual release panel for up to five positions, tied to the caller's checkbox. Both exits
     * reset Define.havedlg to 0 and uncheck that checkbox, so the panel can be opened again.
     */
    public static void showDialogShipManualCast(Context mContext, final CheckBox cb_manualCast) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_manual_cast_run_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window is half the screen width. For example, widthPixels 2400 gives 1200.
        lp.width = (int) (dm.widthPixels * 0.5);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        String text = "Please select the hopper/hook you wish to release，the selected button will turn <font color='#666666'>grey</font>.";
        // Html.fromHtml renders the font tag, so only the word grey is drawn in that colour.
        tv_title.setText(Html.fromHtml(text));
        final CheckBox[] barns = new CheckBox[5];
        barns[0] = dialog.findViewById(R.id.barn1);
        barns[1] = dialog.findViewById(R.id.barn2);
        barns[2] = dialog.findViewById(R.id.barn3);
        barns[3] = dialog.findViewById(R.id.barn4);
        barns[4] = dialog.findViewById(R.id.barn5);

        TextView closerun = dialog.findViewById(R.id.closerun);
        CustomSlideToUnlockView slideToFly = dialog.findViewById(R.id.slidertofly);
        slideToFly.setTextHint("Slide to cast");
        // Positions already marked in Define.castflag appear checked and disabled, so they cannot
        // be chosen again.
        for (int i = 0; i < 5; i++) {
            barns[i].setChecked(Define.castflag[i]);
            barns[i].setEnabled(!Define.castflag[i]);
        }

        // For these two work types the layout rows with these ids are hidden, leaving fewer
        // positions visible.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2
                || FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            dialog.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.GONE);
            dialog.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.GONE);
            dialog.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.GONE);
            dialog.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.GONE);
        }

        // Releasing is triggered by sliding the unlock control to its end, not by a plain tap.
        slideToFly.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onUnlocked() {
                dialog.dismiss();
                Define.havedlg = 0;
                cb_manualCast.setChecked(false);

                // Only boxes that are both enabled and checked count, which means newly picked
                // positions rather than ones cast earlier. Each one is marked in castflag right
                // away, before any command is sent.
                final List<Integer> selected = new ArrayList<Integer>();
                for (int i = 0; i < barns.length; i++) {
                    if (barns[i].isEnabled() && barns[i].isChecked()) {
                        Define.castflag[i] = true;
                        selected.add(i);
                    }
                }
                // Notifies the main handler with code 606 and the chosen indexes before the
                // commands go out.
                Define.SendMainHanderMsg(606, 0, 0, selected);
                final List<String> failedPositions = new ArrayList<String>();
                // Commands run on a new background thread because of the sleeps between them,
                // which would block the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (Integer seqpoint : selected) {
                            // Maps a checkbox index to the position value sent. For WORK_CATCHX_4
                            // the indexes 0, 1, 2, 3 and 4 become 1, 2, 0, 3 and 4. For other
                            // types they become 0, 1, 0, 3 and 4.
                            int postion = 3;

                            if (seqpoint == 0) {
                                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                    postion = 1;
                                } else {
                                    postion = 0;
                                }
                            } else if (seqpoint == 1) {
                                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
                                    postion = 2;
                                } else {
                                    postion = 1;
                                }
                            } else if (seqpoint == 2) {
                                postion = 0;
                            } else if (seqpoint == 3) {
                                postion = 3;
                            } else {
                                postion = 4;
                            }
                            final int finalPostion = postion;
                            // One command (181) is sent per selected position, with the mapped
                            // position and a value of 1. The ack callback may arrive on another
                            // thread.
                            Define.SendCommand(181, postion, 1, 0, 0, new IMavlinkAck() {
                                @Override
                                public void ackReturn(boolean result) {
                                    if (result) {
                                        failedPositions.add(String.valueOf(finalPostion));
                                    }
                                }
                            });
                            try {
                                // A 500 ms pause between commands spaces them out. For example,
                                // three selections take about one and a half seconds to send.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onSlide(int ration) {
            }
        });
        // Closing by this control marks nothing in castflag, so the choices made on screen are
        // discarded.
        closerun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Define.havedlg = 0;
                cb_manualCast.setChecked(false);
            }
        });

    }

    /**
     * Picks the prompt from isSeqPoint and fills in fixed labels. Note that "Yes" goes to the
     * confirm button and "No, delete it" to the delete button.
     */
    public static void showPointOperationDialog(Context mContext,
                                                final boolean isSeqPoint,
                                                final Fragment pointdialog,
                                                final ThreeDialogCilck dialogClicklistener) {
        String dialogTitle = isSeqPoint ? "Delete this fishing spot?" : "Choose this spot again?";
        showPointOperationDialog(mContext, isSeqPoint, pointdialog, dialogClicklistener,
                dialogTitle, "Yes", "No, delete it", "Cancel");
    }

    /**
     * Three-action dialog for a map point. None of the buttons dismisses the dialog: each passes
     * the dialog, the fragment and the isSeqPoint flag to the listener, which must decide and
     * close.
     */
    public static void showPointOperationDialog(Context mContext,
                                                final boolean isSeqPoint,
                                                final Fragment pointdialog,
                                                final ThreeDialogCilck dialogClicklistener,
                                                String dialogTitle, String NegText, String PosText, String CanText) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.points_operation_alertdialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The width is taken from the screen height. For example, heightPixels 1080 gives 864.
        lp.width = (int) (dm.heightPixels * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_delete = dialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_title.setText(dialogTitle);

        //点击轨迹点时，去除确认按钮
        if (isSeqPoint) {
            tv_confirm.setVisibility(View.GONE);
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
        }

        // An empty or null title hides the title row.
        if (TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.GONE);
        }
        // The parameter names do not match their use: NegText labels the confirm button and
        // PosText labels the delete button.
        tv_confirm.setText(NegText);
        tv_confirm.setOnClickListener(v -> {
            dialogClicklistener.setConfirmButton(dialog, pointdialog, isSeqPoint);
        });

        tv_delete.setText(PosText);
        tv_delete.setOnClickListener(v -> {
            dialogClicklistener.setdeleteButton(dialog, pointdialog, isSeqPoint);
        });

        tv_cancel.setText(CanText);
        tv_cancel.setOnClickListener(v -> {
            dialogClicklistener.setCalcelButton(dialog, pointdialog, isSeqPoint);
        });

    }

    /**
     * Opens this app's store page. If the store app is installed and enabled, the market URI is
     * pinned to that package so no chooser appears. Otherwise a web URL opens in whatever app
     * handles it.
     */
    private static void launchGoogleDetail(Context context) {
        if (checkAppInstalled(context, "com.android.vending")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.dranerio.telrolio"));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dranerio.telrolio");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Same pattern for a second store: a pinned market intent when its app is enabled, otherwise
     * that store's web page.
     */
    private static void launchSamsungDetail(Context context) {
        if (checkAppInstalled(context, "com.sec.android.app.samsungapps")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.dranerio.telrolio"));
            intent.setPackage("com.sec.android.app.samsungapps");
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=com.dranerio.telrolio");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        }
    }

    /**
     * Same pattern for a third store. Its web fallback names the app by a numeric store id instead
     * of the package name.
     */
    private static void launchHuaweiDetail(Context context) {
        if (checkAppInstalled(context, "com.huawei.appmarket")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.dranerio.telrolio"));
            intent.setPackage("com.huawei.appmarket");
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://appstore.huawei.com/app/C101271285");
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Returns true only for an installed app whose enabled flag is set. A null or empty name gives
     * false without any lookup.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty())
            return false;
        // Looks up through the application context, so the context argument is not used.
        final PackageManager packageManager = TelrolioApp.getContext().getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and the
            // catch turns that into false.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tells the user their saved login has expired. Confirm goes through goNextActivity, which
     * clears stored user data and restarts the app at MainActivity in a fresh task.
     */
    public static void showLoginHintDialog(Activity activity) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_login_hint, false);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
        tvTitle.setText("Account auto-log in expired \nPlease log in again");
        // Dismissing here and again inside goNextActivity is harmless, because goNextActivity
        // dismisses only when the dialog is still showing.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            goNextActivity(activity, dialog, MainActivity.class);
        });
    }


    /**
     * The title shows "Share to @" followed by msg. Confirm dismisses and then calls the listener
     * with null.
     */
    public static void showShareDialog(Context context, String msg, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_share, true);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
        tvTitle.setText("Share to @" + msg);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }


    /**
     * Always uses the post wording, never the event wording.
     */
    public static void showTransmitDialog(Context context, String msg, int type, final OnDialogConfirmListener listener) {
        showTransmitDialogByActivity(context, msg, type, listener, false);
    }

    /**
     * Share-target sheet. The callback gets "facebook", "twitter", "ins" or "friend" after the
     * sheet is dismissed.
     */
    public static void showTransmitDialogByActivity(Context context, String msg, int type, final OnDialogConfirmListener listener, boolean isActivity) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_transmit, true);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        ImageView imgFacebook = dialog.findViewById(R.id.img_share_facebook);
        ImageView imgTwitter = dialog.findViewById(R.id.img_share_twitter);
        ImageView imgIns = dialog.findViewById(R.id.img_share_ins);
        ImageView imgFriend = dialog.findViewById(R.id.img_share_friend);

        LinearLayout llFacebook = dialog.findViewById(R.id.ll_facebook);
        LinearLayout llTwitter = dialog.findViewById(R.id.ll_twitter);
        LinearLayout llIns = dialog.findViewById(R.id.ll_ins);
        // type 2 hides the three external targets, leaving only the in-app friend share.
        llFacebook.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        llTwitter.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        llIns.setVisibility(type == 2 ? View.GONE : View.VISIBLE);

        // isActivity picks the event wording instead of the post wording. Both are format strings
        // that take msg, formatted with Locale.ENGLISH.
        tvTitle.setText(isActivity ? String.format(Locale.ENGLISH, context.getString(R.string.social_feed_act_share_event), msg) :
                String.format(Locale.ENGLISH, context.getString(R.string.social_feed_share_post), msg));
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        imgFacebook.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("facebook");
        });
        imgTwitter.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("twitter");
        });
        imgIns.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("ins");
        });
        imgFriend.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("friend");
        });
    }


    /**
     * Plain centred hint. Cancel just closes, and the other button closes and then calls the
     * listener with null.
     */
    public static void showSpotMapHintDialog(Context context, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_map_hint);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }


    /**
     * Generic delete confirmation with caller-supplied text. showCommentOperationDialog uses it
     * for deleting one's own comment.
     */
    public static void showDeleteDialog(Context context, String msg, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        MyTextView tvTitle = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(msg);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }

    /**
     * Quit confirmation on the quit layout with its default texts. Confirm closes and then calls
     * the listener with null.
     */
    public static void showQuitDialog(Context context, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quit);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }

    /**
     * Same quit layout relabelled for leaving an unfinished post. Confirm sends the string "Yes".
     */
    public static void leavePostDialog(Context context, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quit);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        tvTitle.setText(R.string.social_post_confirm_to_leave_this_page);
        tvCancel.setText(R.string.social_universal_cancel);
        tvDelete.setText(R.string.social_universal_confirm);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("Yes");
        });
    }


    /**
     * Save-draft prompt on the quit layout. Both buttons call the listener, with "delete" for
     * discard and "save" for saving, so back press is the only way to close it silently.
     */
    public static void showSaveDraftDialog(Context context, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_quit);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        tvTitle.setText(R.string.social_post_save_post_draft);
        tvCancel.setText(R.string.social_post_discard);
        tvDelete.setText(R.string.social_post_save_draft);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("delete");
        });
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("save");
        });
    }

    /**
     * Clear-chat confirmation. Only the confirm button calls the listener, with null.
     */
    public static void showDeleteChatRecordDialog(Context context, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        MyTextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        MyTextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        MyTextView tvContent = dialog.findViewById(R.id.tv_content);
        tvCancel.setText(R.string.social_universal_cancel);
        tvDelete.setText(R.string.social_universal_confirm);
        tvContent.setText(R.string.social_message_clear_chat);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(null);
        });
    }

    /**
     * The payload type changes with the dialog: string codes, Integer choices, a Long timestamp, a
     * Dialog, a list item, or null for a plain confirm. Each caller must cast to match the dialog
     * it opened.
     */
    public interface OnDialogConfirmListener {
        void onDialogConfirm(Object type);
    }

    /**
     * Receives a display label and its numeric code, from 1 for ALL to 4 for Finished.
     */
    public interface OnActivityChooseListener {
        void onDialogConfirm(String str, int type);
    }

    /**
     * Receives the chosen map style URI.
     */
    public interface OnMapConfirmListener {
        void onDialogConfirm(String type);
    }

    /**
     * Receives "cancel" with 0 or "confirm" with twice the star rating.
     */
    public interface OnDialogChooseSpotConfirmListener {
        void onDialogConfirm(String str, float rating);
    }

    /**
     * Returns the last logout dialog, or null if none has been shown yet. The dialog may already
     * be dismissed.
     */
    public static Dialog getDialog() {
        return mDialog;
    }

    /**
     * Confirm does not dismiss. It swaps the button for a spinner and passes the dialog to the
     * listener, which is expected to finish the work and close it.
     */
    public static void showLogOutDialog(Context context, String logOut, String positiveMsg,
                                        final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_simple_common, true);
        mDialog = dialog;
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_simple_dialog_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_simple_dialog_cancel);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar_confirm);
        tvTitle.setText(logOut);
        tvConfirm.setText(positiveMsg);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            // A null listener is allowed here. The spinner then stays until the user cancels.
            if (listener != null) {
                listener.onDialogConfirm(dialog);
            }
        });
    }

    /**
     * Shown when the session is taken over by another login. It cannot be cancelled, and all three
     * buttons leave the current screen through goNextActivity.
     */
    public static void showSingleLoginDialog(Activity activity) {
        //防止重复弹框
        if (reDialog != null && reDialog.isShowing()) {
            return;
        }
        // The reference is stored before show, so a second call arriving while this one is visible
        // hits the guard above and returns.
        reDialog = new BottomDialog(activity, R.layout.dialog_simple_common, false);
        reDialog.setCancelable(false);
        reDialog.setCanceledOnTouchOutside(false);
        reDialog.show();
        reDialog.findViewById(R.id.ll_dialog_2).setVisibility(View.VISIBLE);
        TextView tvTitle = reDialog.findViewById(R.id.tv_simple_dialog_title);
        TextView tvConfirm = reDialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tvConfirm2 = reDialog.findViewById(R.id.tv_simple_dialog_confirm_2);
        TextView tvCancel = reDialog.findViewById(R.id.tv_simple_dialog_cancel);
        // The change-password option is hidden for third-party logins.
        tvConfirm2.setVisibility(SpUtil.isThridLogin() ? View.GONE : View.VISIBLE);
        tvTitle.setText(R.string.social_login_login_other_device);
        tvConfirm2.setText(R.string.social_login_change_your_pass);
        tvConfirm.setText(R.string.social_login_re_log_in);
        tvCancel.setText(R.string.social_universal_cancel);
        // Only the change-password route keeps stored user info. Re-login and cancel both clear it
        // inside goNextActivity.
        tvConfirm2.setOnClickListener(v -> {
            goNextActivity(activity, reDialog, ChangePasswordActivity.class);
        });
        tvConfirm.setOnClickListener(v -> {
            goNextActivity(activity, reDialog, LoginActivity.class);
        });
        tvCancel.setOnClickListener(v -> {
            goNextActivity(activity, reDialog, MainActivity.class);
        });
    }

    /**
     * title is used as the button label, not as a dialog title. The button passes the dialog to
     * the listener and does not close it itself.
     */
    public static void showSingleDialog(Context context, String msg, String title, final OnDialogConfirmListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_simple_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        LinearLayout title_background = dialog.findViewById(R.id.lin_title);
        TextView tvTitle = dialog.findViewById(R.id.txt_title);
        TextView tvMsg = dialog.findViewById(R.id.txt_msg);
        tvMsg.setText(msg);
        Button btn = dialog.findViewById(R.id.btn_pos);
        btn.setText(title);
        btn.setOnClickListener(v -> listener.onDialogConfirm(dialog));
    }


    /**
     * Filter sheet for activity states. With a null listener the options do nothing and the sheet
     * stays open until cancelled.
     */
    public static void showActivityChooseDialog(Activity activity, final OnActivityChooseListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_activity_choose, true);
        dialog.show();
        TextView tvAll = dialog.findViewById(R.id.tv_activity_dialog_all);
        TextView tvStart = dialog.findViewById(R.id.tv_activity_dialog_will);
        TextView tvOn = dialog.findViewById(R.id.tv_activity_dialog_on);
        TextView tvEnd = dialog.findViewById(R.id.tv_activity_dialog_end);
        TextView tvCancel = dialog.findViewById(R.id.tv_activity_dialog_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvAll.setOnClickListener(v -> {
            if (null != listener) {
                dialog.dismiss();
                listener.onDialogConfirm("ALL", 1);
            }
        });
        tvStart.setOnClickListener(v -> {
            if (null != listener) {
                dialog.dismiss();
                listener.onDialogConfirm("Upcoming", 2);
            }
        });
        tvOn.setOnClickListener(v -> {
            if (null != listener) {
                dialog.dismiss();
                listener.onDialogConfirm("Ongoing", 3);
            }
        });
        tvEnd.setOnClickListener(v -> {
            if (null != listener) {
                dialog.dismiss();
                listener.onDialogConfirm("Finished", 4);
            }
        });
    }

    /**
     * Closes the given dialog if it is still showing and starts aClass as the only activity of a
     * new task. The current activity is finished with a slide transition.
     */
    public static void goNextActivity(Activity activity, BottomDialog dialog, Class<?> aClass) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Every destination except ChangePasswordActivity wipes the stored user info first, which
        // forces a fresh login.
        if (!aClass.equals(ChangePasswordActivity.class)) {
            SpUtil.getInstance().clearUserInfo();
        }
        Intent intent = new Intent(activity, aClass);
        // CLEAR_TASK together with NEW_TASK drops the whole back stack, so back from the new
        // screen cannot return to the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "type" extra tells the target screen it was reached through a re-login.
        intent.putExtra("type", "reLogin");
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }

    /**
     * Unit picker built from the common sheet. The chosen unit is saved under "unit" before the
     * listener hears "metric" or "british".
     */
    public static void showUnitChooseDialog(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_simple_common, true);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_simple_dialog_title);
        tvTitle.setVisibility(View.GONE);
        LinearLayout ll = dialog.findViewById(R.id.ll_dialog_2);
        ll.setVisibility(View.VISIBLE);
        // The names are crossed over: tvConfirm points at the second-row view labelled metric, and
        // tvConfirm2 points at the first-row view labelled imperial.
        TextView tvConfirm = dialog.findViewById(R.id.tv_simple_dialog_confirm_2);
        TextView tvConfirm2 = dialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_simple_dialog_cancel);
        tvConfirm.setText("cm / kg");
        tvConfirm.setTextSize(17);
        tvConfirm.setTextColor(activity.getResources().getColor(R.color.green));
        tvConfirm2.setText("in / lb");
        tvConfirm2.setTextSize(17);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm2.setOnClickListener(v -> {
            SpUtil.getInstance().saveString("unit", "british");
            listener.onDialogConfirm("british");
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            SpUtil.getInstance().saveString("unit", "metric");
            listener.onDialogConfirm("metric");
            dialog.dismiss();
        });
    }

    /**
     * Confirm calls the listener with null before closing.
     */
    public static void showDeletePresetDialog(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_simple_common, true);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_simple_dialog_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_simple_dialog_cancel);
        tvTitle.setText("Delete this preset?");
        tvConfirm.setText("Delete");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            listener.onDialogConfirm(null);
            dialog.dismiss();
        });
    }

    /**
     * type 1 shows both change and delete. Any other type hides delete and words the change option
     * as filling in the species.
     */
    public static void showSmartOperationDialog(Activity activity, int type, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.item_my_smart_dialog, true);
        dialog.show();
        TextView tvChange = dialog.findViewById(R.id.tv_dialog_change);
        //删除
        TextView tvDelete = dialog.findViewById(R.id.tv_dialog_delete);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvDelete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvChange.setText(type == 1 ? "Change the fish species" : "Fill in correct fish species");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvChange.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("change");
        });
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm("delete");
        });
    }

    /**
     * Actions on a comment. Reply and delete/report need a logged-in user, and the delete row
     * turns into report when the comment belongs to someone else.
     */
    public static void showCommentOperationDialog(Activity activity, CommentBean bean, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_comment_operation, true);
        dialog.show();
        TextView tvDialogName = dialog.findViewById(R.id.tv_dialog_name);
        TextView tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
        TextView tvDialogReply = dialog.findViewById(R.id.tv_dialog_reply);
        TextView tvDialogDelete = dialog.findViewById(R.id.tv_dialog_delete);
        TextView tvDialogCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvDialogName.setText("@" + bean.getCustomerHeader().getFullName());
        tvDialogContent.setText(bean.getContent());
        // Ownership is decided by comparing the comment author's customer id with the stored id.
        tvDialogDelete.setText(bean.getCustomerHeader().getCustomerId().equals(SpUtil.getCustomerId())
                ? activity.getString(R.string.social_universal_delete)
                : activity.getString(R.string.social_feed_post_operation_report));
        tvDialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvDialogReply.setOnClickListener(v -> {
            dialog.dismiss();
            // When not logged in, this opens the login screen and the listener is not called.
            if (onLoginOperation(activity)) {
                listener.onDialogConfirm("reply");
            }
        });
        tvDialogDelete.setOnClickListener(v -> {
            dialog.dismiss();
            if (onLoginOperation(activity)) {
                // Own comments need a second confirmation before "delete" is sent. Other people's
                // comments report straight away.
                if (bean.getCustomerHeader().getCustomerId().equals(SpUtil.getCustomerId())) {
                    showDeleteDialog(activity, activity.getString(R.string.social_feed_continue_delete_comment), object
                            -> {
                        listener.onDialogConfirm("delete");
                    });
                } else {
                    listener.onDialogConfirm("report");
                }
            }
        });
    }

    /**
     * Confirms choosing a spot. The time is captured when the sheet opens, so the value returned
     * on select is the opening time, not the tap time.
     */
    public static void showSpotChooseDialog(Activity activity, String sportName, boolean hintPost, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.item_spot_dialog, false);
        dialog.show();
        TextView tvSport = dialog.findViewById(R.id.tv_location);
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        tvSport.setText(sportName);
        long mTime = System.currentTimeMillis();
        // With hintPost set, the time line is replaced by a notice that selecting also posts the
        // spot.
        tvTime.setText(hintPost ? "Selecting the option will also post a spot for you" : TimeUtil.getTime(mTime, false));
        tvCancel.setOnClickListener(v -> {
            listener.onDialogConfirm("cancel");
            dialog.dismiss();
        });
        tvSelect.setOnClickListener(v -> {
            dialog.dismiss();
            // The payload here is a Long timestamp in milliseconds, while cancel sends the string
            // "cancel".
            listener.onDialogConfirm(mTime);
        });
    }

    /**
     * Spot rating sheet. The displayed score and the score sent to the listener are both the star
     * rating doubled.
     */
    public static void showSpotScoreDialog(Activity activity, String sportName, final OnDialogChooseSpotConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.item_choose_spot_score, false);
        dialog.show();
        TextView tvSport = dialog.findViewById(R.id.tv_location);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvScore = dialog.findViewById(R.id.tv_spot_score);
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        TextView tvDescription = dialog.findViewById(R.id.tv_description);
        tvSport.setText(sportName);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // For example, 3.5 stars shows 7.0 as the score.
            tvScore.setText(rating * 2 + "");
            // The bands are checked in order with <=. For example, 1.5 stars gives "Occasionally",
            // 3 gives "Intermittently" and 4.5 gives "Continuously".
            if (rating <= 1) {
                tvDescription.setText("Barely fish bites");
            } else if (rating <= 2) {
                tvDescription.setText("Occasionally fish bites");
            } else if (rating <= 3) {
                tvDescription.setText("Intermittently fish bites");
            } else if (rating <= 4) {
                tvDescription.setText("Frequently fish bites");
            } else {
                tvDescription.setText("Continuously fish bites");
            }
        });
        tvCancel.setOnClickListener(v -> {
            listener.onDialogConfirm("cancel", 0);
            dialog.dismiss();
        });
        tvSelect.setOnClickListener(v -> {
            // A zero rating blocks confirm with a toast and leaves the sheet open.
            if (ratingBar.getRating() == 0) {
                MyToast.showToast(activity, "Please mark this spot");
                return;
            }
            listener.onDialogConfirm("confirm", ratingBar.getRating() * 2);
            dialog.dismiss();
        });
    }

    /**
     * Reports 0, 1 or 99 as an Integer after closing the sheet.
     */
    public static void showChooseGenderDialog(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_choose_gender, true);
        dialog.show();
        TextView male = dialog.findViewById(R.id.tv_dialog_Male);
        TextView female = dialog.findViewById(R.id.tv_dialog_female);
        TextView undefined = dialog.findViewById(R.id.tv_dialog_undefined);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        male.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(0);//male
        });
        female.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(1);//female
        });
        undefined.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(99);//undefined
        });
    }

    /**
     * Reports 1 or 2 as an Integer to pick which set of comments to show.
     */
    public static void showChooseCommentType(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_message_comment, true);
        dialog.show();
        TextView tvOnMe = dialog.findViewById(R.id.tv_message_comment_on_me);
        TextView tvMine = dialog.findViewById(R.id.tv_message_comment_mine);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOnMe.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(1);//on me
        });
        tvMine.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(2);//mine
        });
    }

    /**
     * Same 1-or-2 choice as the comment picker, on the like-message layout.
     */
    @Deprecated
    public static void showChooseLikeType(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_message_like, true);
        dialog.show();
        TextView tvOnMe = dialog.findViewById(R.id.tv_message_like_on_me);
        TextView tvMine = dialog.findViewById(R.id.tv_message_like_mine);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOnMe.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(1);//on me
        });
        tvMine.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(2);//mine
        });
    }

    /**
     * Reuses the gender sheet for the first feedback step. The first row is turned into a grey
     * heading, and the other two report 1 and 2.
     */
    public static void showFeedbackDialog1(Activity activity, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.dialog_choose_gender, true);
        dialog.show();
        TextView male = dialog.findViewById(R.id.tv_dialog_Male);
        male.setTextColor(ContextCompat.getColor(activity , R.color.rgb_66));
        male.setText(R.string.social_setting_feedback_select_area);
        TextView female = dialog.findViewById(R.id.tv_dialog_female);
        female.setText(R.string.social_setting_feedback_social_platform);
        TextView undefined = dialog.findViewById(R.id.tv_dialog_undefined);
        undefined.setText(R.string.social_feed_device);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        female.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(1);
        });
        undefined.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogConfirm(2);
        });
    }

    /**
     * Device-type step. The tapped position indexes the bean's device-type list, and that item is
     * sent to the listener.
     */
    public static void showFeedbackDialog2(Activity activity, FeedbackBaseBean bean, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.item_feedback_dialog, true);
        dialog.show();
        TextView male = dialog.findViewById(R.id.tv_dialog_Male);
        male.setTextColor(ContextCompat.getColor(activity , R.color.rgb_66));
        male.setText(R.string.social_setting_feedback_device_type);
        RecyclerView rcFeedbackDialog = dialog.findViewById(R.id.rc_feedback_dialog);
        FeedbackDialogAdapter rcAdapter = new FeedbackDialogAdapter(activity, bean.getDeviceType());
        rcFeedbackDialog.setAdapter(rcAdapter);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        rcAdapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            listener.onDialogConfirm(bean.getDeviceType().get(position));
        });
    }

    /**
     * Question-type step. The exact string "mobula" selects the first question list and any other
     * type selects the boat list.
     */
    public static void showFeedbackDialog3(Activity activity, FeedbackBaseBean bean, String type, final OnDialogConfirmListener listener) {
        BottomDialog dialog = new BottomDialog(activity, R.layout.item_feedback_dialog, true);
        dialog.show();
        TextView male = dialog.findViewById(R.id.tv_dialog_Male);
        male.setTextColor(ContextCompat.getColor(activity , R.color.rgb_66));
        male.setText(R.string.social_setting_feedback_type);
        RecyclerView rcFeedbackDialog = dialog.findViewById(R.id.rc_feedback_dialog);
        FeedbackDialogAdapter rcAdapter = new FeedbackDialogAdapter(activity, type.equals("mobula") ? bean.getMobulaQuestion() : bean.getBoatQuestion());
        rcFeedbackDialog.setAdapter(rcAdapter);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        rcAdapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            // The item is read back from the adapter's own list, so it matches what was displayed
            // at that position.
            listener.onDialogConfirm(rcAdapter.getTypeBeanList().get(position));
        });
    }

    /**
     * Returns true when a user is logged in. Otherwise it opens the login screen and returns
     * false, so callers skip their action.
     */
    private static boolean onLoginOperation(Activity activity) {
        if (SpUtil.getInstance().getLoginState()) {
            return true;
        } else {
            LoginActivity.toLogin(activity);
            return false;
        }
    }
}
