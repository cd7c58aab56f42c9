/*
 * Shows the common name of a recognized fish in a bottom dialog and offers to post it as a catch.
 * newInstance wraps the caller's catch bundle, and onCreate unpacks the fish, source and
 * recognition flag from it. The post button converts the fish into the type CatchPostActivity
 * expects, launches it with the bundle's image path and finishes the host.
 */
package com.dranerio.telrolio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.module.post.v2.catchs.CatchPostActivity;

public class SmartChooseDialogFragment extends BaseDialogFragment {


    /**
     * The caller's bundle is kept whole so its "imgPath" entry can be read when posting.
     */
    private Bundle catchInfoBundle;
    private FishKindBean fishKindBean;
    private String title;
    private String from;
    private boolean isRecognize;

    public static SmartChooseDialogFragment newInstance(Bundle catchInfo) {
        Bundle args = new Bundle();
        args.putBundle("catchInfo", catchInfo);

        SmartChooseDialogFragment fragment = new SmartChooseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * dialog click listener, provided by the host context
     */
    protected BaseDialogFragment.OnDialogClickListener onDialogClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must implement BaseDialogFragment.OnDialogClickListener; otherwise this
        // cast throws ClassCastException during attach.
        onDialogClickListener = (BaseDialogFragment.OnDialogClickListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects "catchInfo" to hold a bundle with a FishKindBean under "fish"; the dialog title
        // is its common name.
        catchInfoBundle = (Bundle) getArguments().get("catchInfo");
        from = catchInfoBundle.getString("from");
        fishKindBean = (FishKindBean) catchInfoBundle.getSerializable("fish");
        title = fishKindBean.getCommonName();
        isRecognize = catchInfoBundle.getBoolean("isRecognize");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomDialog dialog = new BottomDialog(context, R.layout.dialog_simple_common, true);
        dialog.show();

        LinearLayout ll_dialog_2 = dialog.findViewById(R.id.ll_dialog_2);
        // Shows the second button row, which holds the post-catch button.
        ll_dialog_2.setVisibility(View.VISIBLE);

        TextView tv_title = dialog.findViewById(R.id.tv_simple_dialog_title);
        TextView tv_confirm2 = dialog.findViewById(R.id.tv_simple_dialog_confirm_2);
        TextView tv_confirm = dialog.findViewById(R.id.tv_simple_dialog_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_simple_dialog_cancel);

        tv_title.setText(title);
        tv_title.setTextSize(16);
        tv_title.setTextColor(context.getResources().getColor(R.color.rgb_66));


        tv_confirm2.setText(R.string.social_feed_smart_post_catch);
        // The first confirm button is hidden; its handler below reports isRecognize to the host.
        tv_confirm.setVisibility(View.GONE);

        //Cancel
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });


        //Post the recognized fish as a catch
        tv_confirm2.setOnClickListener(v -> {
            dismiss();
            // Copies the fish by a Gson round trip: fields whose JSON names match in
            // DiscoverFishBean carry over, and the rest keep their defaults.
            Gson gson = new Gson();
            String json = gson.toJson(fishKindBean);
            DiscoverFishBean discoverFishBean = gson.fromJson(json, DiscoverFishBean.class);
            CatchPostActivity.launchSmartFish(getActivity(),discoverFishBean,catchInfoBundle.getString("imgPath"));
            // Finishes the host after launching, so the post screen replaces it.
            getActivity().finish();
        });

        tv_confirm.setOnClickListener(v -> {
            dismiss();
            onDialogClickListener.onDialogClick(isRecognize);
        });
        return dialog;
    }
}
