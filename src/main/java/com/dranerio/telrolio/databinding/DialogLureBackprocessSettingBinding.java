/*
 * Binds the dialog_lure_backprocess_setting layout, whose root is a LinearLayout, to twelve typed
 * child views: a close image, six LinearLayout rows, a Spinner, a MyTextView and three TextViews.
 * Both inflate overloads create the tree from that layout and pass its root to bind, which
 * resolves the twelve ids in a fixed order and returns an immutable holder. If any id has no view,
 * no binding is returned; instead, a NullPointerException names the first missing resource.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * 后台运行设置Dialog
 */
public final class DialogLureBackprocessSettingBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot(); bind fills it by casting, not by an id lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llHuawei;

    @NonNull
    public final LinearLayout llOppo;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llSamsung;

    @NonNull
    public final LinearLayout llVivo;

    @NonNull
    public final LinearLayout llXiaomi;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final MyTextView tvChangePhone;

    @NonNull
    public final TextView tvHowBrand;

    @NonNull
    public final TextView tvNowPhone;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private: bind is the only caller, and it passes only non-null views.
     */
    private DialogLureBackprocessSettingBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView ivClose, @NonNull LinearLayout llHuawei,
                                                @NonNull LinearLayout llOppo, @NonNull LinearLayout llOther,
                                                @NonNull LinearLayout llSamsung, @NonNull LinearLayout llVivo,
                                                @NonNull LinearLayout llXiaomi, @NonNull Spinner spinner,
                                                @NonNull MyTextView tvChangePhone, @NonNull TextView tvHowBrand,
                                                @NonNull TextView tvNowPhone, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llHuawei = llHuawei;
        this.llOppo = llOppo;
        this.llOther = llOther;
        this.llSamsung = llSamsung;
        this.llVivo = llVivo;
        this.llXiaomi = llXiaomi;
        this.spinner = spinner;
        this.tvChangePhone = tvChangePhone;
        this.tvHowBrand = tvHowBrand;
        this.tvNowPhone = tvNowPhone;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLureBackprocessSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLureBackprocessSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's root; with true the inflater would return
        // parent, and bind would receive parent instead.
        View root = inflater.inflate(R.layout.dialog_lure_backprocess_setting, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLureBackprocessSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup exits this block, and id keeps the value of the lookup that failed.
        missingId:
        {
            // Lookups run in alphabetical id order, so when several views are missing only the
            // first in this sequence is reported.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_huawei;
            LinearLayout llHuawei = rootView.findViewById(id);
            if (llHuawei == null) {
                break missingId;
            }

            id = R.id.ll_oppo;
            LinearLayout llOppo = rootView.findViewById(id);
            if (llOppo == null) {
                break missingId;
            }

            id = R.id.ll_other;
            LinearLayout llOther = rootView.findViewById(id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.ll_samsung;
            LinearLayout llSamsung = rootView.findViewById(id);
            if (llSamsung == null) {
                break missingId;
            }

            id = R.id.ll_vivo;
            LinearLayout llVivo = rootView.findViewById(id);
            if (llVivo == null) {
                break missingId;
            }

            id = R.id.ll_xiaomi;
            LinearLayout llXiaomi = rootView.findViewById(id);
            if (llXiaomi == null) {
                break missingId;
            }

            id = R.id.spinner;
            // If the view found under R.id.spinner is not a Spinner, this assignment throws
            // ClassCastException rather than the missing-view error.
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tv_change_phone;
            MyTextView tvChangePhone = rootView.findViewById(id);
            if (tvChangePhone == null) {
                break missingId;
            }

            id = R.id.tv_how_brand;
            TextView tvHowBrand = rootView.findViewById(id);
            if (tvHowBrand == null) {
                break missingId;
            }

            id = R.id.tv_now_phone;
            TextView tvNowPhone = rootView.findViewById(id);
            if (tvNowPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a different root type throws
            // ClassCastException even after all lookups succeed.
            return new DialogLureBackprocessSettingBinding((LinearLayout) rootView, ivClose, llHuawei,
                    llOppo, llOther, llSamsung, llVivo, llXiaomi, spinner, tvChangePhone, tvHowBrand,
                    tvNowPhone, tvPhone);
        }
        // Example: if ll_samsung and spinner are both missing, the first four lookups succeed, the
        // fifth fails, and the message names only ll_samsung.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
