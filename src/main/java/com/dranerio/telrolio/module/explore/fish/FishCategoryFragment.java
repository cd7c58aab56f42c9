/*
 * Shows one fish's taxonomy (kingdom, phylum, class, order, family, genus and namer) in seven text
 * views. newInstance stores the FishDetailBean in the arguments under "fishCategory". The three
 * BaseFragment overrides each do one step: initData reads the bean back, initView looks up the
 * views, and loadData fills them. loadData therefore relies on both of the other steps having
 * already run.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.FishDetailBean;

public class FishCategoryFragment extends BaseFragment {

    private FishDetailBean fishSpeciesBean;
    private TextView tv_category_kingdom;
    private TextView tv_category_phylum;
    private TextView tv_category_class;
    private TextView tv_category_order;
    private TextView tv_category_family;
    private TextView tv_category_genus;
    private TextView tv_category_name;

    /**
     * Passing the bean through the arguments bundle lets it come back when the fragment is
     * recreated. initData reads it with the same key.
     */
    public static FishCategoryFragment newInstance(FishDetailBean fishSpeciesBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fishCategory",fishSpeciesBean);
        FishCategoryFragment categoryFragment = new FishCategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected void initData() {
        // Arguments are present when the fragment was built through newInstance. Without them the
        // bean stays null and loadData cannot fill the views.
        fishSpeciesBean = (FishDetailBean) getArguments().getSerializable("fishCategory");
    }

    @Override
    protected void initView(View rootView) {
        tv_category_kingdom = (TextView) rootView.findViewById(R.id.tv_category_kingdom);
        tv_category_phylum = (TextView) rootView.findViewById(R.id.tv_category_phylum);
        tv_category_class = (TextView) rootView.findViewById(R.id.tv_category_class);
        tv_category_order = (TextView) rootView.findViewById(R.id.tv_category_order);
        tv_category_family  = (TextView) rootView.findViewById(R.id.tv_category_family);
        tv_category_genus  = (TextView) rootView.findViewById(R.id.tv_category_genus);
        tv_category_name  = (TextView) rootView.findViewById(R.id.tv_category_namer);
    }

    @Override
    protected void loadData() {
        // Each getter that returns null is shown as an empty string, so a missing rank leaves its
        // view blank.
        tv_category_kingdom.setText(fishSpeciesBean.getKingdom()==null? "" : fishSpeciesBean.getKingdom());
        tv_category_phylum.setText(fishSpeciesBean.getPhylum()==null? "" : fishSpeciesBean.getPhylum());
        tv_category_class.setText(fishSpeciesBean.getFishClass()==null? "" : fishSpeciesBean.getFishClass());
        tv_category_order.setText(fishSpeciesBean.getOrders()==null? "" : fishSpeciesBean.getOrders());
        tv_category_family.setText(fishSpeciesBean.getFamily()==null? "" : fishSpeciesBean.getFamily());
        tv_category_genus.setText(fishSpeciesBean.getGenus()==null? "" : fishSpeciesBean.getGenus());
        // Same null-to-empty rule as the lines above, with the test written the other way round.
        tv_category_name.setText(fishSpeciesBean.getNamer()!=null?  fishSpeciesBean.getNamer() : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fish_category;
    }
}
