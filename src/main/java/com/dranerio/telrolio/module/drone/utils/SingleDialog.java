/*
 * Builds and shows the module's modal dialogs: two- and three-button confirmations, sonar-image
 * previews with a delete/save icon, hopper/hook pickers with five checkboxes, and a serial-number
 * entry with a drop-down. Each public show method inflates a layout, sets its texts and click
 * listeners, then passes the view to showDialogBuilder. showDialogBuilder keeps one static
 * AlertDialog in dialogBuilder. Only a call made while that field is null creates a dialog and
 * installs the given view; later calls just show the held dialog again and ignore the new view. So
 * a caller needs disDialog, which cancels and clears the field, before a different dialog's
 * content can appear, while disDialogNull cancels but keeps the old dialog for reuse.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.Define;
import com.brinoro.bean.SymbDate;
import com.brinoro.enumState.WORKFLAG;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.permissionx.guolindev.PermissionX;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.adapter.SonarSerialAdapter;
import com.dranerio.telrolio.module.drone.catchx.bean.MissionPoint;
import com.dranerio.telrolio.module.drone.dao.DropEditCallback;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;
import com.dranerio.telrolio.module.drone.widgets.DropEditText;
import com.dranerio.telrolio.module.drone.widgets.SemicircleImageView;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Static helper whose dialogs all go through the single dialogBuilder field, so only one dialog is
 * held at a time.
 */
public class SingleDialog {
    /**
     * Held dialog. Null means the next showDialogBuilder call builds a new dialog from its view.
     * Only showDialogBuilder sets it and only disDialog clears it. The serial-number dialog reads
     * it right after showing to change its window flags.
     */
    public static AlertDialog dialogBuilder;

    /**
     * Short form that passes an empty title and singleLine true, so the title view is hidden.
     */
    public static void showDoubleDialog(final Context context, String content, String negative, String positive, View.OnClickListener negativeClick, View.OnClickListener positiveClick) {
        showDoubleDialog(context, content, "", negative, positive, true, negativeClick, positiveClick);
    }

    /**
     * singleLine true hides the title, and the title text is still assigned either way. The
     * listeners replace any click handling on the buttons and nothing here dismisses the dialog,
     * so closing is left to the listeners.
     */
    public static void showDoubleDialog(final Context context, String content, String title, String negative, String positive, boolean singleLine, View.OnClickListener negativeClick, View.OnClickListener positiveClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_double_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView tv_comfirm = (TextView) view.findViewById(R.id.btn_Comfirm);
        if (singleLine) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(negative);
        tv_comfirm.setText(positive);
        tv_cancel.setOnClickListener(negativeClick);
        tv_comfirm.setOnClickListener(positiveClick);
        // The texts and listeners set above only show up if no dialog is held yet (see
        // showDialogBuilder).
        showDialogBuilder(context, view);
    }

    /**
     * Three-button dialog with an optional sonar picture. imagePath is a base file name; ".jpg" is
     * appended and the file is looked for first under the "sonar_image_warehouse/" subdirectory,
     * then in the plain sonar image directory.
     */
    public static void showOutAppDialog(final Context context, String content, String positive, String neutral, String negative, String imagePath, View.OnClickListener negListener, View.OnClickListener neuListener, View.OnClickListener posListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_three_dialog, null);
        TextView contentView = (TextView)  view.findViewById(R.id.tv_content);
        TextView scanLocalDialogCancelDeleteBtn =  view.findViewById(R.id.btn_cancel);
        TextView scanLocalDialogDeleteBtn =  view.findViewById(R.id.btn_del);
        TextView scanLocalDialogConfirmBtn =  view.findViewById(R.id.btn_Comfirm);
        SemicircleImageView sonarImageView = (SemicircleImageView) view.findViewById(R.id.image_sonar_pic);
        ImageView operationImageView = (ImageView) view.findViewById(R.id.image_operation);
        RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.rl_iamge);
        // Example: imagePath "scan01" gives <warehouse dir>/scan01.jpg. The File is built even for
        // an empty name, and the icon's click listener reuses it.
        String image_path = StorageUtils.getSonarImageDirectory(context,"sonar_image_warehouse/").getAbsolutePath() + "/" + imagePath + ".jpg";
        File tempFile = new File(image_path);
        // Three outcomes: the warehouse copy exists, so the image shows with the delete icon; only
        // the plain-directory copy exists, so the image shows with the load icon; otherwise, or
        // for an empty name, only the text shows.
        if(!StringUtils.isEmpty(imagePath)){
            if (tempFile.exists()) {
                operationImageView.setVisibility(View.VISIBLE);
                sonarImageView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                // The image area grows to 224 dp to fit the picture, and the delete path shrinks
                // it to 85 dp when nothing is left to show.
                params.height = LengthUtil.dp2px(context, 224);
                imageLayout.setLayoutParams(params);
                sonarImageView.setImageBitmap(CommonUntil.getLoacalBitmap(image_path));
                // In this state a click on the icon deletes the warehouse copy, so the delete
                // drawable is shown.
                Drawable failDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_delete);
                operationImageView.setBackground(failDrawable);
            } else {
                // Fallback lookup in the plain sonar directory, with no warehouse subfolder.
                File tempFile2 = new File(StorageUtils.getSonarImageDirectory(context).getAbsolutePath() + "/" + imagePath + ".jpg");
                if (tempFile2.exists()) {
                    operationImageView.setVisibility(View.VISIBLE);
                    sonarImageView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                    params.height = LengthUtil.dp2px(context, 224);
                    imageLayout.setLayoutParams(params);
                    sonarImageView.setImageBitmap(CommonUntil.getLoacalBitmap(tempFile2.getAbsolutePath()));
                    Drawable successDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_load);
                    operationImageView.setBackground(successDrawable);
                } else {
                    operationImageView.setVisibility(View.GONE);
                    sonarImageView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        }else {
            operationImageView.setVisibility(View.GONE);
            sonarImageView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
        // The content text is set even when its view is hidden, so it is already in place if
        // deleting the image later reveals it.
        contentView.setText(content);
        scanLocalDialogCancelDeleteBtn.setText(negative);
        scanLocalDialogDeleteBtn.setText(neutral);
        scanLocalDialogConfirmBtn.setText(positive);
        scanLocalDialogCancelDeleteBtn.setOnClickListener(negListener);
        scanLocalDialogDeleteBtn.setOnClickListener(neuListener);
        scanLocalDialogConfirmBtn.setOnClickListener(posListener);
        // Which action a click takes is decided at click time by tempFile.exists(), not by the
        // state at build time. This lets the same icon alternate between delete and save.
        operationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Path of the plain-directory copy, rebuilt on each click. It is the source for
                // saving, and after a delete it decides whether a picture can still be shown.
                String defaultPhotoPath = StorageUtils.getSonarImageDirectory(context).getAbsolutePath() + "/" + imagePath + ".jpg";
                if (tempFile.exists()) {
                    // The delete result only picks the toast below; the layout update is queued
                    // whether or not the delete worked.
                    boolean result = tempFile.delete();
                    // If no plain copy exists there is nothing left to show, so the view collapses
                    // to 85 dp with the text only. Otherwise the icon switches to load so the next
                    // click saves again. The cast requires the context to be an Activity.
                    if (!new File(defaultPhotoPath).exists()) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                                params.height = LengthUtil.dp2px(context, 85);
                                imageLayout.setLayoutParams(params);
                                operationImageView.setVisibility(View.GONE);
                                sonarImageView.setVisibility(View.GONE);
                                contentView.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Drawable loadDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_load);
                                operationImageView.setBackground(loadDrawable);
                            }
                        });

                    }
                    if (result) {
                        ToastUtils.showLong("Deleted");
                    } else {
                        ToastUtils.showLong("Failed to Delete");
                    }
                } else {
                    // Save path. It requests WRITE_EXTERNAL_STORAGE through PermissionX, which
                    // requires the context to be a FragmentActivity. The lambda runs after the
                    // user answers.
                    PermissionX.init((FragmentActivity) context)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                // When the permission is denied, a toast is shown and the icon and
                                // files stay as they are.
                                if (!allGranted) {
                                    MyToast.showToast(context, "Telrolio needs access to your Photos to save images.");
                                    return;
                                } else {
                                    // Decoded from the plain copy before the gallery insert. The
                                    // bitmap is written into the warehouse directory below.
                                    Bitmap bitmap = CommonUntil.getLoacalBitmap(defaultPhotoPath);
                                    try {
                                        // Adds the file to the system image gallery, then the
                                        // broadcast asks the media scanner to index it.
                                        MediaStore.Images.Media.insertImage(context.getContentResolver(), defaultPhotoPath, imagePath + ".jpg", null);
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(defaultPhotoPath))));
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The icon becomes delete because the warehouse copy
                                                // is written next, so tempFile will exist on the
                                                // next click.
                                                Drawable successDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_delete);
                                                operationImageView.setBackground(successDrawable);
                                            }
                                        });
                                        // Writes the bitmap as <imagePath>.jpg into the warehouse
                                        // directory. That is the file tempFile points to.
                                        CommonUntil.saveImageToGallery(StorageUtils.getSonarImageDirectory(context,"sonar_image_warehouse/").getAbsolutePath(), bitmap, imagePath + ".jpg");
                                        ToastUtils.showLong("Download Completed");
                                    } catch (Exception engineIOException) {
                                        ToastUtils.showLong("Failed to Delete");
                                    }
                                }
                            });
                }

            }
        });
        showDialogBuilder(context, view);
    }

    //声纳图
    public static void showSonarDoubleDialog(final Context context, String content, String negative, String positive, String imagePath, View.OnClickListener negativeClick, View.OnClickListener positiveClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_double_sonar_pic_dialog, null);
        TextView tv_content =  view.findViewById(R.id.tv_content);
        TextView tv_cancel =  view.findViewById(R.id.btn_cancel);
        TextView tv_comfirm =  view.findViewById(R.id.btn_Comfirm);
        SemicircleImageView image_sonar_pic = (SemicircleImageView) view.findViewById(R.id.image_sonar_pic);
        ImageView image_operation = (ImageView) view.findViewById(R.id.image_operation);
        RelativeLayout rl_iamge = (RelativeLayout) view.findViewById(R.id.rl_iamge);
        // Warehouse copy path; see the three-way check in showOutAppDialog.
        String image_path = StorageUtils.getSonarImageDirectory(context,"sonar_image_warehouse/").getAbsolutePath() + "/" + imagePath + ".jpg";
        File tempFile = new File(image_path);
        // An empty name or no file in either directory leaves only the text visible.
        if(!StringUtils.isEmpty(imagePath)){
            if (tempFile.exists()) {
                image_operation.setVisibility(View.VISIBLE);
                image_sonar_pic.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_iamge.getLayoutParams();
                params.height = LengthUtil.dp2px(context, 224);
                rl_iamge.setLayoutParams(params);
                image_sonar_pic.setImageBitmap(CommonUntil.getLoacalBitmap(image_path));
                Drawable failDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_delete);
                image_operation.setBackground(failDrawable);
            } else {
                File tempFile2 = new File(StorageUtils.getSonarImageDirectory(context).getAbsolutePath() + "/" + imagePath + ".jpg");
                if (tempFile2.exists()) {
                    image_operation.setVisibility(View.VISIBLE);
                    image_sonar_pic.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_iamge.getLayoutParams();
                    params.height = LengthUtil.dp2px(context, 224);
                    rl_iamge.setLayoutParams(params);
                    image_sonar_pic.setImageBitmap(CommonUntil.getLoacalBitmap(tempFile2.getAbsolutePath()));
                    Drawable successDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_load);
                    image_operation.setBackground(successDrawable);
                } else {
                    image_operation.setVisibility(View.GONE);
                    image_sonar_pic.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
        }else {
            image_operation.setVisibility(View.GONE);
            image_sonar_pic.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }
        // The listener re-checks tempFile on each click, so the icon alternates between deleting
        // the warehouse copy and saving the plain copy.
        image_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-directory copy, the source for saving and for deciding whether the picture
                // stays visible after a delete.
                String defaultPhotoPath = StorageUtils.getSonarImageDirectory(context).getAbsolutePath() + "/" + imagePath + ".jpg";
                if (tempFile.exists()) {
                    boolean result = tempFile.delete();
                    // The picture stays only if the plain copy still exists; otherwise the area
                    // collapses to 85 dp. The context must be an Activity for this cast.
                    if (!new File(defaultPhotoPath).exists()) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_iamge.getLayoutParams();
                                params.height = LengthUtil.dp2px(context, 85);
                                rl_iamge.setLayoutParams(params);
                                image_operation.setVisibility(View.GONE);
                                image_sonar_pic.setVisibility(View.GONE);
                                tv_content.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Drawable loadDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_load);
                                image_operation.setBackground(loadDrawable);
                            }
                        });

                    }
                    if (result) {
                        ToastUtils.showLong("Deleted");
                    } else {
                        ToastUtils.showLong("Failed to Delete");
                    }
                } else {
                    // Needs a FragmentActivity context. On denial the lambda returns without
                    // changing anything.
                    PermissionX.init((FragmentActivity) context)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (!allGranted) {
                                    MyToast.showToast(context, "Telrolio needs access to your Photos to save images.");
                                    return;
                                } else {
                                    // The bitmap comes from the plain copy and is then saved into
                                    // the warehouse directory, which switches the next click to
                                    // delete.
                                    Bitmap bitmap = CommonUntil.getLoacalBitmap(defaultPhotoPath);
                                    try {
                                        MediaStore.Images.Media.insertImage(context.getContentResolver(), defaultPhotoPath, imagePath + ".jpg", null);
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(defaultPhotoPath))));
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Drawable successDrawable = context.getResources().getDrawable(R.mipmap.catchx_sonar_picture_delete);
                                                image_operation.setBackground(successDrawable);
                                            }
                                        });
                                        // After this write, tempFile exists, which matches the
                                        // delete icon set just above.
                                        CommonUntil.saveImageToGallery(StorageUtils.getSonarImageDirectory(context,"sonar_image_warehouse/").getAbsolutePath(), bitmap, imagePath + ".jpg");
                                        ToastUtils.showLong("Download Completed");
                                    } catch (Exception engineIOException) {
                                        ToastUtils.showLong("Failed to Delete");
                                    }
                                }
                            });
                }

            }
        });
        // The texts and button listeners are set after the image logic. The order does not matter
        // because the icon listener only runs on a click.
        tv_content.setText(content);
        tv_cancel.setText(negative);
        tv_comfirm.setText(positive);
        tv_cancel.setOnClickListener(negativeClick);
        tv_comfirm.setOnClickListener(positiveClick);
        showDialogBuilder(context, view);
    }

    /**
     * Three-button form without an image. The image views keep whatever visibility the layout
     * gives them.
     */
    public static void showOutAppDialog(final Context context, String content, String positive, String neutral, String negative, View.OnClickListener negListener, View.OnClickListener neuListener, View.OnClickListener posListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_three_dialog, null);
        TextView tv_content =  view.findViewById(R.id.tv_content);
        TextView tv_cancel =  view.findViewById(R.id.btn_cancel);
        TextView tv_neu =  view.findViewById(R.id.btn_del);
        TextView tv_comfirm =  view.findViewById(R.id.btn_Comfirm);
        tv_content.setText(content);
        tv_cancel.setText(negative);
        tv_neu.setText(neutral);
        tv_comfirm.setText(positive);
        tv_cancel.setOnClickListener(negListener);
        tv_neu.setOnClickListener(neuListener);
        tv_comfirm.setOnClickListener(posListener);
        showDialogBuilder(context, view);
    }

    /**
     * 触发播撒删除任务点操作
     * @param context
     * @param symbDateList
     * @param listener
     * @param callBackUIPoint
     */
    public static void showDelPoint(Context context, HashMap<SymbolLayer, SymbDate> symbDateList, View.OnClickListener listener, CallBackUIPoint callBackUIPoint) {
        View view = LayoutInflater.from(context).inflate(R.layout.cast_sel_layout, null, false);
        TextView tvYes = view.findViewById(R.id.castselyes);
        TextView tvNo = view.findViewById(R.id.castselno);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(Html.fromHtml("Please select the hopper/hook you wish to release，" + "the selected button will turn <font color='#666666'>grey</font>."));
        // Fixed five slots, 0 to 4. switchs values index this array directly, so a value outside
        // that range throws ArrayIndexOutOfBoundsException.
        CheckBox[] barns = new CheckBox[5];
        barns[0] = view.findViewById(R.id.barn1);
        barns[1] = view.findViewById(R.id.barn2);
        barns[2] = view.findViewById(R.id.barn3);
        barns[3] = view.findViewById(R.id.barn4);
        barns[4] = view.findViewById(R.id.barn5);
        for (int i = 0; i < 5; i++) {
            // Example: castflag {true, false, false, false, false} leaves box 1 checked and
            // disabled and boxes 2 to 5 unchecked and enabled.
            barns[i].setChecked(Define.castflag[i]);
            barns[i].setEnabled(!Define.castflag[i]);
        }
        // The four extra position rows are shown only in WORK_CATCHX_4 mode and hidden in every
        // other mode.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.GONE);
        }
        // Locks each slot used by any mapped symbol. Example: one entry with switchs [2, 4] checks
        // and disables boxes 3 and 5. An empty map leaves only the castflag state.
        Iterator<SymbolLayer> iterator_cast = symbDateList.keySet().iterator();
        while (iterator_cast.hasNext()) {
            SymbolLayer symbolLayer = iterator_cast.next();
            SymbDate symbDate = symbDateList.get(symbolLayer);
            for (int i = 0; i < symbDate.switchs.size(); i++) {
                barns[symbDate.switchs.get(i)].setChecked(true);
                barns[symbDate.switchs.get(i)].setEnabled(false);
            }
        }
        tvNo.setOnClickListener(listener);
        // Confirm passes the whole array to the callback, which reads the checked and enabled
        // states itself. The dialog is not closed here.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBackUIPoint.onPositiveClick(barns);
            }
        });
        showDialogBuilder(context, view);
    }

    /**
     * 飞往播撒点Dialog
     *
     * @param context
     * @param listener
     */
    public static void showHopperDialog(Context context, List<MissionPoint> mMissionPoints, View.OnClickListener listener, CallBackUIPoint callBackUIPoint) {
        View view = LayoutInflater.from(context).inflate(R.layout.cast_sel_layout, null, false);
        TextView tvYes = view.findViewById(R.id.castselyes);
        TextView tvNo = view.findViewById(R.id.castselno);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(Html.fromHtml("Please select the hopper/hook you wish to release，" + "the selected button will turn <font color='#666666'>grey</font>."));
        CheckBox[] barns = new CheckBox[5];
        barns[0] = view.findViewById(R.id.barn1);
        barns[1] = view.findViewById(R.id.barn2);
        barns[2] = view.findViewById(R.id.barn3);
        barns[3] = view.findViewById(R.id.barn4);
        barns[4] = view.findViewById(R.id.barn5);
        for (int i = 0; i < 5; i++) {
            barns[i].setChecked(Define.castflag[i]);
            barns[i].setEnabled(!Define.castflag[i]);
        }
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.GONE);
        }
        // Each point's switchs entries lock those slots. An empty list leaves only the castflag
        // state, and the same 0 to 4 index range applies.
        for (MissionPoint point : mMissionPoints) {
            SymbDate symbDate = point.getSymbDate();
            for (int i = 0; i < symbDate.switchs.size(); i++) {
                barns[symbDate.switchs.get(i)].setChecked(true);
                barns[symbDate.switchs.get(i)].setEnabled(false);
            }
        }
        tvNo.setOnClickListener(listener);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBackUIPoint.onPositiveClick(barns);
            }
        });
        showDialogBuilder(context, view);

    }

    /**
     * 添加Dialog
     *
     * @param context
     * @param listener
     */
    public static void showHopperSelectDialog(Context context, View.OnClickListener listener, CallBackUIPoint callBackUIPoint) {
        View view = LayoutInflater.from(context).inflate(R.layout.cast_selinrun_layout, null, false);
        CheckBox[] barns = new CheckBox[5];
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(Html.fromHtml("Please select the hopper/hook you wish to release，" + "the selected button will turn <font color='#666666'>grey</font>."));
        barns[0] = view.findViewById(R.id.barn1);
        barns[1] = view.findViewById(R.id.barn2);
        barns[2] = view.findViewById(R.id.barn3);
        barns[3] = view.findViewById(R.id.barn4);
        barns[4] = view.findViewById(R.id.barn5);
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4) {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lin_catchx_positions_44).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_4).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_33).setVisibility(View.GONE);
            view.findViewById(R.id.lin_catchx_positions_3).setVisibility(View.GONE);
        }
        TextView tvNo = view.findViewById(R.id.closerun);
        CustomSlideToUnlockView flytos = view.findViewById(R.id.slidertofly);

        // Already-cast slots are checked and locked, the same as in the other pickers.
        for (int i = 0; i < 5; i++) {
            barns[i].setChecked(Define.castflag[i]);
            barns[i].setEnabled(!Define.castflag[i]);
        }

        tvNo.setOnClickListener(listener);

        // Progress reports from onSlide are ignored. Only a completed slide, onUnlocked, hands the
        // checkbox array to the callback.
        flytos.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int distance) {
            }

            @Override
            public void onUnlocked() {
                callBackUIPoint.onPositiveClick(barns);
            }
        });

        showDialogBuilder(context, view);

    }

    /**
     * Serial-number entry. The confirm button passes the field's text, trimmed and upper-cased, to
     * the callback; for example " ab12 " becomes "AB12". Cancel goes straight to negativeClick.
     */
    public static void showDialogSonarSerialNum(final Context context, String message, SonarSerialAdapter adapter, View.OnClickListener negativeClick, DropEditCallback dropEditCallback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sonar_serial_num, null, false);
        TextView tv_content =  view.findViewById(R.id.tv_content);
        DropEditText drop_edit =  view.findViewById(R.id.drop_edit);
        TextView tv_cancel =  view.findViewById(R.id.btn_cancel);
        TextView tv_comfirm =  view.findViewById(R.id.btn_Comfirm);
        // Passes the edit field's layout-params width along with the adapter.
        drop_edit.setAdapter(adapter, drop_edit.getLayoutParams().width);
        tv_cancel.setOnClickListener(negativeClick);
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropEditCallback.getDropEditContent(drop_edit.getText().trim().toUpperCase());
            }
        });
        showDialogBuilder(context, view);
        // Runs after showDialogBuilder, so dialogBuilder is not null here. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the edit field inside the
        // AlertDialog window.
        dialogBuilder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Single point where dialogs are shown. The view is installed only when a new dialog is
     * created; if one is already held, it is shown again with its earlier content and listeners.
     */
    private static void showDialogBuilder(Context context, View view) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(context).create();
            // The window is set up after show(), and setContentView then replaces the
            // AlertDialog's own layout with the given view.
            dialogBuilder.show();
            // The back key and outside taps can't close it, so only disDialog or disDialogNull do.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("");
            Window window = dialogBuilder.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Fixed width of 360 dp in pixels; for example, 720 px at a density of 2.0.
            lp.width = ConvertUtils.dp2px(360f);
            // A light 20% dim behind the dialog.
            lp.dimAmount = 0.2f;
            window.setAttributes(lp);
            window.setContentView(view);
            window.setGravity(Gravity.CENTER);
        } else {
            // The new view is not used on this path.
            dialogBuilder.show();
        }
    }

    /**
     * Cancels and clears the field, so the next show call builds a new dialog with its own view. A
     * second call does nothing.
     */
    public static void disDialog() {
        if (dialogBuilder != null) {
            dialogBuilder.cancel();
            dialogBuilder = null;
        }
    }

    /**
     * Cancels but keeps the reference, so the next show call shows this same dialog again with its
     * old content and listeners.
     */
    public static void disDialogNull() {
        if (dialogBuilder != null) {
            dialogBuilder.cancel();
        }
    }
}
