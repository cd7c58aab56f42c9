/*
 * Opens a user-manual screen that shows the bundled asset "Luremate.pdf" in a PDF view, starting
 * on page 0 with annotation rendering and the scroll handle turned off. Any exception thrown while
 * setting up the load is caught and printed, so the screen still opens.
 */
package com.dranerio.telrolio.module.luramate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityIntroduceBinding;

/**
 * 使用说明
 */

public class IntroduceActivity extends BindBaseActivity<ActivityIntroduceBinding> {

    public static void launch(Context context) {
        // The Intent has no extras or flags, so the caller's context sets how the screen is
        // started.
        context.startActivity(new Intent(context, IntroduceActivity.class));
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, "USER MANUAL");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            mBinding.pdfView.fromAsset("Luremate.pdf")
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .onLoad(nbPages -> {
                    })
                    .scrollHandle(null)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
