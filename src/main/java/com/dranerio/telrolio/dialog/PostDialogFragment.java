/*
 * Full-screen menu of five post types. It plays one animation on the logo and the close icon and
 * spring-interpolated animations on the entries, then opens the chosen posting screen. It relies
 * on BaseDialogFragment for the attached context and for startNewActivity, which both starts the
 * screen and dismisses the fragment.
 */
package com.dranerio.telrolio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.post.PostLifeActivity;
import com.dranerio.telrolio.module.post.PostVideoActivity;
import com.dranerio.telrolio.module.post.v2.blog.PostBlogContentActivity;
import com.dranerio.telrolio.module.post.v2.catchs.SelectFishSpeciesActivity;
import com.dranerio.telrolio.view.SpringInterpolator;

public class PostDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built from the base context, which is set only on attach, so the dialog can be created
        // only after the fragment is attached.
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);

        dialog.setContentView(view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        ImageView img_logo = dialog.findViewById(R.id.img_logo);
        TextView tv_logo1 = dialog.findViewById(R.id.tv_logo1);
        TextView tv_logo2 = dialog.findViewById(R.id.tv_logo2);
        TextView tv_logo3 = dialog.findViewById(R.id.tv_logo3);
        TextView tv_logo4 = dialog.findViewById(R.id.tv_logo4);
        TextView tv_logo5 = dialog.findViewById(R.id.tv_logo5);

        // Each entry gets its own Animation instance so the entries run independently, and each
        // one uses a separate SpringInterpolator with the same value.
        Animation animation500 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_500);
        Animation animation550 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_550);
        Animation animation600 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_600);
        Animation animation650 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_650);
        Animation animation700 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_700);
        animation500.setInterpolator(new SpringInterpolator(0.6f));
        animation550.setInterpolator(new SpringInterpolator(0.6f));
        animation600.setInterpolator(new SpringInterpolator(0.6f));
        animation650.setInterpolator(new SpringInterpolator(0.6f));
        animation700.setInterpolator(new SpringInterpolator(0.6f));
        // The logo and the close icon each load their own copy of the same animation resource.
        img_logo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_close));
        img_close.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_close));
        // Entries take the resources in the order 1, 5, 2, 3, 4, so entry 5 gets the second
        // resource, right after entry 1.
        tv_logo1.startAnimation(animation500);
        tv_logo5.startAnimation(animation550);
        tv_logo2.startAnimation(animation600);
        tv_logo3.startAnimation(animation650);
        tv_logo4.startAnimation(animation700);

        // Closing dismisses only the inner dialog, with no screen started.
        img_close.setOnClickListener(v -> dialog.dismiss());
        tv_logo1.setOnClickListener(v -> {
            // startNewActivity already dismisses the fragment, so by the time dialog.dismiss()
            // runs the dialog is already closing.
            startNewActivity(SelectFishSpeciesActivity.class);
            dialog.dismiss();
        });
        tv_logo2.setOnClickListener(v -> {
            startNewActivity(PostVideoActivity.class);
            dialog.dismiss();
        });
        tv_logo3.setOnClickListener(v -> {
            startNewActivity(PostBlogContentActivity.class);
            dialog.dismiss();
        });
        tv_logo4.setOnClickListener(v -> {
            startNewActivity(PostLifeActivity.class);
            dialog.dismiss();
        });
        tv_logo5.setOnClickListener(v -> {
            // Entry 5 opens the species screen through launchFastPost with getContext() instead of
            // the stored context. Unlike the other entries, it does not get the fragment dismiss
            // that startNewActivity performs.
            SelectFishSpeciesActivity.launchFastPost(getContext());
            dialog.dismiss();
        });

        return dialog;
    }

}
