/*
 * Wraps the inflated fragment_sharkx_slide layout in an object whose final fields hold its
 * RelativeLayout root and five child views, so callers get typed references without doing their
 * own lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and either builds the object or throws, naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public final class FragmentSharkxSlideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomSlideToUnlockView slide;

    @NonNull
    public final LinearLayout slider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNo;

    private FragmentSharkxSlideBinding(@NonNull RelativeLayout rootView,
                                       @NonNull CustomSlideToUnlockView slide, @NonNull LinearLayout slider,
                                       @NonNull TextView tvCancel, @NonNull TextView tvContent,
                                       @NonNull TextView tvNo) {
        this.rootView = rootView;
        this.slide = slide;
        this.slider = slider;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharkxSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharkxSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be built for it, and attaching
        // is left to the next step. Passing true with a null parent reaches parent.addView and
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sharkx_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharkxSlideBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup, so when a lookup returns null it names the
        // view that was absent.
        int id;
        missingId:
        {
            id = R.id.slide;
            CustomSlideToUnlockView slide = rootView.findViewById(R.id.slide);
            if (slide != null) {
                id = R.id.slider;
                LinearLayout slider = rootView.findViewById(R.id.slider);
                if (slider != null) {
                    id = R.id.tvCancel;
                    TextView tvCancel = rootView.findViewById(R.id.tvCancel);
                    if (tvCancel != null) {
                        id = R.id.tv_content;
                        TextView tvContent = rootView.findViewById(R.id.tv_content);
                        if (tvContent != null) {
                            id = R.id.tv_no;
                            TextView tvNo = rootView.findViewById(R.id.tv_no);
                            if (tvNo != null) {
                                // The root is cast without a check, so a root that is not a
                                // RelativeLayout throws ClassCastException even when every child
                                // is present.
                                return new FragmentSharkxSlideBinding((RelativeLayout) rootView, slide,
                                        slider, tvCancel, tvContent, tvNo);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if slide and slider are found
            // but tvCancel is not, id still equals R.id.tvCancel here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
