/*
 * Shows one medal level's image on a pager page. It picks the full-colour or the gray image by
 * comparing this page's index with the user's current level in medalBean.
 */
package com.dranerio.telrolio.module.task;

import android.os.Bundle;
import android.view.View;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.bean.PointRuleBean;
import com.dranerio.telrolio.databinding.ItemMedalViewBinding;

public class MedalFragment extends BindBaseFragment<ItemMedalViewBinding> {

    /**
     * The level whose colour and gray image URLs are shown.
     */
    private PointRuleBean pointRuleBean;
    /**
     * Zero-based page index; level n sits at index n-1.
     */
    private int position;
    /**
     * The user's medal, which gives the current level (classify) and the isCustomerModel flag.
     */
    private MedalBean medalBean;

    /**
     * The arguments are stored in the Bundle so initData can read them back under the same keys.
     */
    public static MedalFragment newInstance(PointRuleBean pointRuleBean, int position, MedalBean medalBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", pointRuleBean);
        bundle.putSerializable("medalBean",medalBean);
        bundle.putInt("index", position);
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        pointRuleBean = (PointRuleBean) getArguments().getSerializable("data");
        medalBean = (MedalBean) getArguments().getSerializable("medalBean");
        position = getArguments().getInt("index");
    }

    @Override
    protected void initView(View view) {
        // Example with classify 3: index 3 and above are gray, index 2 is coloured only when
        // isCustomerModel is true, and indexes 0 and 1 are coloured.
        if(position > medalBean.getClassify()-1){
            MyGlide.showBigImage(getActivity(), pointRuleBean.getGrayImg(),mBinding.imgMedal);
        } else if (position == medalBean.getClassify()-1) {
            // Even the user's current level stays gray unless isCustomerModel is set.
            MyGlide.showBigImage(getActivity(), medalBean.isCustomerModel()?pointRuleBean.getImage():pointRuleBean.getGrayImg(),mBinding.imgMedal);
        }else {
            MyGlide.showBigImage(getActivity(), pointRuleBean.getImage(),mBinding.imgMedal);
        }
    }
}
