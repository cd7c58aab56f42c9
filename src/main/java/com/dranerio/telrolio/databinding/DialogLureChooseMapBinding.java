/*
 * Binds the dialog_lure_choose_map layout, rooted at a FrameLayout, to nine typed views, including
 * two EditText fields, a Mapbox MapView and several text and image views. inflate creates the
 * tree, and bind resolves the nine ids in order. It returns the holder only when every view
 * exists; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * 选择Map Dialog
 */
public final class DialogLureChooseMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etMapLat;

    @NonNull
    public final EditText etMapLong;

    @NonNull
    public final ImageView imgCenter;

    @NonNull
    public final LinearLayout llLat;

    /**
     * Only stored here; no MapView lifecycle method is called in this class, so any forwarding has
     * to happen in the code that owns the binding.
     */
    @NonNull
    public final MapView mapView;

    /**
     * Declared as ImageView, so the view under R.id.tv_finish must be an ImageView, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ImageView tvFinish;

    @NonNull
    public final TextView tvHintText;

    @NonNull
    public final MyTextView tvSearch;

    @NonNull
    public final TextView tvTitle;

    private DialogLureChooseMapBinding(@NonNull FrameLayout rootView, @NonNull EditText etMapLat,
                                       @NonNull EditText etMapLong, @NonNull ImageView imgCenter,
                                       @NonNull LinearLayout llLat, @NonNull MapView mapView,
                                       @NonNull ImageView tvFinish, @NonNull TextView tvHintText,
                                       @NonNull MyTextView tvSearch, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etMapLat = etMapLat;
        this.etMapLong = etMapLong;
        this.imgCenter = imgCenter;
        this.llLat = llLat;
        this.mapView = mapView;
        this.tvFinish = tvFinish;
        this.tvHintText = tvHintText;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLureChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned FrameLayout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLureChooseMapBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root FrameLayout, which bind
        // casts; parent only lends layout params.
        View root = inflater.inflate(R.layout.dialog_lure_choose_map, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLureChooseMapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block funnels every failed lookup to one error path, and id retains the
        // failing id.
        missingId:
        {
            id = R.id.et_map_lat;
            EditText etMapLat = rootView.findViewById(id);
            if (etMapLat == null) {
                break missingId;
            }

            id = R.id.et_map_long;
            EditText etMapLong = rootView.findViewById(id);
            if (etMapLong == null) {
                break missingId;
            }

            id = R.id.img_center;
            ImageView imgCenter = rootView.findViewById(id);
            if (imgCenter == null) {
                break missingId;
            }

            id = R.id.ll_lat;
            LinearLayout llLat = rootView.findViewById(id);
            if (llLat == null) {
                break missingId;
            }

            // Uses the camelCase id mapView, which the layout must declare exactly.
            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            ImageView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_hint_text;
            TextView tvHintText = rootView.findViewById(id);
            if (tvHintText == null) {
                break missingId;
            }

            id = R.id.tv_search;
            MyTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, and another root type throws ClassCastException
            // here.
            return new DialogLureChooseMapBinding((FrameLayout) rootView, etMapLat, etMapLong,
                    imgCenter, llLat, mapView, tvFinish, tvHintText, tvSearch, tvTitle);
        }
        // Example: if only tv_search is missing, seven lookups succeed, id is R.id.tv_search, and
        // its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
