/*
 * Displays one image whose address travels through the fragment arguments: newInstance stores it
 * under "url", initData reads it back and initView passes it to MyGlide for the binding's image
 * view.
 */
package com.dranerio.telrolio.module.yearlyreport;

import android.os.Bundle;
import android.view.View;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentImageBinding;

public class ImageFragment extends BindBaseFragment<FragmentImageBinding> {

    private String url;

    public static ImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        url = getArguments().getString("url");
    }

    @Override
    protected void initView(View view) {
        // Relies on initData having already set url.
        MyGlide.showBigImage(getActivity(), url, mBinding.imgPost);
    }

}
