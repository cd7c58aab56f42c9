/*
 * Wraps the inflated fragment_slide layout in an object with final fields for its RelativeLayout
 * root and eight children: the slide widget, its LinearLayout container and six TextViews. Both
 * inflate overloads funnel into bind. bind resolves the children one by one in declaration order
 * and stops at the first absent one. The result is either a fully populated object or a
 * NullPointerException naming that absent id, so no field is ever left null.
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

public final class FragmentSlideBinding implements ViewBinding {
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

    @NonNull
    public final TextView tvNotive;

    @NonNull
    public final TextView tvPrompt1;

    @NonNull
    public final TextView tvPrompt2;

    private FragmentSlideBinding(@NonNull RelativeLayout rootView,
                                 @NonNull CustomSlideToUnlockView slide, @NonNull LinearLayout slider,
                                 @NonNull TextView tvCancel, @NonNull TextView tvContent,
                                 @NonNull TextView tvNo, @NonNull TextView tvNotive,
                                 @NonNull TextView tvPrompt1, @NonNull TextView tvPrompt2) {
        this.rootView = rootView;
        this.slide = slide;
        this.slider = slider;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvNotive = tvNotive;
        this.tvPrompt1 = tvPrompt1;
        this.tvPrompt2 = tvPrompt2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is done by addView
        // below. Passing true with a null parent throws NullPointerException at that call.
        View root = inflater.inflate(R.layout.fragment_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSlideBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the error path after the block relies on it
        // still naming the view that was not found.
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
                                // The lookups run in a fixed order, so a layout missing both
                                // tv_notive and tv_prompt2 reports only tv_notive, the first one
                                // checked.
                                id = R.id.tv_notive;
                                TextView tvNotive = rootView.findViewById(R.id.tv_notive);
                                if (tvNotive != null) {
                                    id = R.id.tv_prompt1;
                                    TextView tvPrompt1 = rootView.findViewById(R.id.tv_prompt1);
                                    if (tvPrompt1 != null) {
                                        id = R.id.tv_prompt2;
                                        TextView tvPrompt2 = rootView.findViewById(R.id.tv_prompt2);
                                        if (tvPrompt2 != null) {
                                            // The root is cast unchecked, so a root that is not a
                                            // RelativeLayout throws ClassCastException even after
                                            // all eight views resolve.
                                            return new FragmentSlideBinding((RelativeLayout) rootView,
                                                    slide, slider, tvCancel, tvContent, tvNo, tvNotive,
                                                    tvPrompt1, tvPrompt2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; id is left at that lookup's value.
            break missingId;
        }
        // Turns the numeric id into its resource name for a readable message. The name is a
        // package-qualified type/entry form, which is more useful than the raw int when diagnosing
        // a layout that lacks a view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
