/*
 * Shows related items as a two-column grid and opens the matching detail screen when one is
 * tapped. newInstance packs the item list and a type string into the fragment arguments, and
 * initData unpacks them into fields. initView uses the type to pick the grid style and binds an
 * adapter over the list. initClick routes taps by the type the adapter reports. The adapter is
 * created in initView, so initView must run before initClick.
 */
package com.dranerio.telrolio.module.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.PresetInRelaterAdapter;
import com.dranerio.telrolio.base.BaseFragment;
import com.dranerio.telrolio.bean.TagsBean;
import com.dranerio.telrolio.module.explore.bait.BaitDetailActivity;
import com.dranerio.telrolio.module.explore.rig.RigDetailActivity;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatedFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<TagsBean> tagsBeanList = new ArrayList<>();
    private PresetInRelaterAdapter presetInRelaterAdapter;
    private LoadingView loadingView;
    /**
     * Chooses the grid style. "rig" gives a staggered grid and any other value gives a uniform
     * grid with dividers. It must be non-null by the time initView runs, because equals is called
     * on it.
     */
    private String type;

    public static RelatedFragment newInstance(List<TagsBean> rigBeanList, String type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        // The cast needs the list to be a Serializable implementation such as ArrayList. Any other
        // list type throws ClassCastException here.
        args.putSerializable("data", (Serializable) rigBeanList);
        RelatedFragment fragment = new RelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        type = getArguments().getString("type");
        // This replaces the empty default list. The adapter built in initView then holds this same
        // list instance.
        tagsBeanList = (List<TagsBean>) getArguments().get("data");
    }

    @Override
    protected void initView(View view) {
        loadingView = new LoadingView(view);
        // The no-data message is shown, but the grid is still set up below with the empty list.
        if (tagsBeanList.size() == 0) {
            loadingView.showNoData("No more data");
        }
        recyclerView = view.findViewById(R.id.recyclerView_related);
        if (type.equals("rig")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.addItemDecoration(new RecyclerViewGridDivider(getActivity()));
        }
        presetInRelaterAdapter = new PresetInRelaterAdapter(getActivity(), tagsBeanList);
        recyclerView.setAdapter(presetInRelaterAdapter);
    }

    @Override
    protected void initClick() {
        // The adapter passes each item's own type with the click, and it can differ from this
        // fragment's type. Each detail screen gets the id under its own extra key, and any other
        // type is ignored.
        presetInRelaterAdapter.setOnItemClickListener((types,id) -> {
            if ("rig".equals(types)){
                startActivity(new Intent(getActivity(), RigDetailActivity.class).putExtra("rigId",id));
            }else if ("bait".equals(types)){
                startActivity(new Intent(getActivity(), BaitDetailActivity.class).putExtra("baitId",id));
            }else if ("method".equals(types)){
                startActivity(new Intent(getActivity(), TechniqueDetailActivity.class).putExtra("methodId",id));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_related;
    }
}
