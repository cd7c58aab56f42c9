/*
 * Offers a full-screen chooser for starting a post under a given topic, with catch, spot, life and
 * video entries. The topic is read from the arguments in onAttach, and the entry rows are animated
 * in when the dialog is built. Each tap starts the matching post activity with the topic and then
 * dismisses the chooser.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.module.post.PostLifeActivity;
import com.dranerio.telrolio.module.post.PostVideoActivity;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLocationActivity;
import com.dranerio.telrolio.view.SpringInterpolator;

/**
 * Topic publish catch、spot、life、video
 */
public class PostTopicDialogFragment extends BaseDialogFragment {

    /**
     * Host activity from onAttach, used as the launch origin for every post screen.
     */
    private Activity activity;
    private TopicBean topicBean;


    public static PostTopicDialogFragment newInstance(TopicBean topicBean) {
        Bundle args = new Bundle();
        args.putSerializable("topic", topicBean);
        PostTopicDialogFragment fragment = new PostTopicDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Arguments can be absent if the fragment was not made through newInstance; topicBean then
        // stays null and is passed on as null.
        if (getArguments() != null) {
            topicBean = (TopicBean) getArguments().getSerializable("topic");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the context field inherited from BaseDialogFragment with a fullscreen style; the
        // layout is inflated with no parent and set as the whole content.
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_topic_post, null);
        dialog.setContentView(rootView);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        ImageView img_logo = dialog.findViewById(R.id.img_logo);
        TextView tv_logo1 = dialog.findViewById(R.id.tv_logo1);
        TextView tv_logo2 = dialog.findViewById(R.id.tv_logo2);

        TextView tv_logo4 = dialog.findViewById(R.id.tv_logo4);
        TextView tv_logo5 = dialog.findViewById(R.id.tv_logo5);


        Animation animation500 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_500);
        Animation animation550 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_550);
        Animation animation600 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_600);
        Animation animation650 = AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_650);

        // All four entry animations share the same spring setting, each with its own interpolator
        // instance, while the four loaded animation resources differ.
        animation500.setInterpolator(new SpringInterpolator(0.6f));
        animation550.setInterpolator(new SpringInterpolator(0.6f));
        animation600.setInterpolator(new SpringInterpolator(0.6f));
        animation650.setInterpolator(new SpringInterpolator(0.6f));


        // The logo and the close button each get a freshly loaded copy of the same close animation
        // resource.
        img_logo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_close));
        img_close.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_post_dialog_close));

        // Entries start in order with the 500, 550, 600 and 650 resources, so each row runs its
        // own animation.
        tv_logo1.startAnimation(animation500);
        tv_logo2.startAnimation(animation550);
        tv_logo4.startAnimation(animation600);
        tv_logo5.startAnimation(animation650);


        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Catch and spot entries use their activity's own launch helpers, while life and video go
        // through launchActivity.
        tv_logo1.setOnClickListener(v -> {
            // Starts the screen before dismissing, so the stored activity is used while the
            // chooser is still open.
            CatchPostActivity.launchTopic(activity, topicBean);
            dismiss();
        });

        tv_logo2.setOnClickListener(v -> {
            ChooseSpotLocationActivity.launchFormSpotTopic(activity, topicBean);
            dismiss();
        });

        tv_logo4.setOnClickListener(v -> {
            launchActivity(PostLifeActivity.class, topicBean);
        });

        tv_logo5.setOnClickListener(v -> {
            launchActivity(PostVideoActivity.class,topicBean);
        });


        return dialog;
    }

    /**
     * Sends the topic as a Serializable extra under "topic", the same key used for the fragment
     * argument, and then closes the chooser.
     */
    private void launchActivity(Class packageClass, TopicBean topicBean) {
        Intent intent = new Intent(activity, packageClass);
        intent.putExtra("topic", topicBean);
        activity.startActivity(intent);
        dismiss();
    }
}
