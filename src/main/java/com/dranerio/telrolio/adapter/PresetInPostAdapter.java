/*
 * Turns one preset or a list of catch or blog tags into a flat list of rig, bait and method
 * entries, then shows each entry as an image with its name. Each of the three constructors fills
 * presetInPostBeanList once, and nothing else in this class changes it, so getItemCount stays
 * fixed for the adapter's life. A row click sends the entry's type string and id to the listener,
 * if one is set.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.PresetBean;
import com.dranerio.telrolio.bean.PresetInPostBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PresetInPostAdapter extends RecyclerView.Adapter<PresetInPostAdapter.ViewHolder>{

    /**
     * This is the only list that binding and getItemCount read. The constructors append to it in
     * input order, so row order follows the preset's field order or the tag list's order.
     */
    private List<PresetInPostBean> presetInPostBeanList = new ArrayList<>();//显示的预设
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<FishCatchBean.TagsBean> tagsBeanList = new ArrayList<>();
    private List<FishBlogBean.TagsBean> tagsBeanList1 = new ArrayList<>();
    private PresetBean presetBean;


    /**
     * Adds at most three rows, always in the order rig, bait, method, and skips any part whose id
     * TextUtils.isEmpty treats as missing (null or ""). Example: a preset with a rig id and a
     * method id but an empty bait id gives two rows, rig at position 0 and method at position 1.
     */
    public PresetInPostAdapter(Context context, PresetBean presetBean) {
        this.context = context;
        this.presetBean = presetBean;
        if(!TextUtils.isEmpty(presetBean.getRigId())){
            presetInPostBeanList.add(new PresetInPostBean(presetBean.getRigId(),presetBean.getRigName(),presetBean.getRigUrl(),"rig"));
        }
        if(!TextUtils.isEmpty(presetBean.getBaitId())){
            presetInPostBeanList.add(new PresetInPostBean(presetBean.getBaitId(),presetBean.getBaitName(),presetBean.getBaitUrl(),"bait"));
        }
        if(!TextUtils.isEmpty(presetBean.getMethodId())){
            presetInPostBeanList.add(new PresetInPostBean(presetBean.getMethodId(),presetBean.getMethodName(),presetBean.getMethodUrl(),"method"));
        }
    }

    /**
     * Keeps only tags whose meta name equals "rig", "bait" or "method", in list order, and copies
     * each tag's id, name, url and meta name into a new entry. Each tag needs a non-null meta
     * name, because equals is called on it.
     */
    public PresetInPostAdapter(Context context, List<FishCatchBean.TagsBean> tagsBeanList) {
        this.context = context;
        this.tagsBeanList = tagsBeanList;
        for (int i = 0; i < tagsBeanList.size(); i++) {
            FishCatchBean.TagsBean tagsBean = tagsBeanList.get(i);
            if(tagsBean.getMetaName().equals("rig") || tagsBean.getMetaName().equals("bait") || tagsBean.getMetaName().equals("method")){
                presetInPostBeanList.add(new PresetInPostBean(tagsBean.getId(),tagsBean.getName(),tagsBean.getUrl(),tagsBean.getMetaName()));
            }
        }
    }

    /**
     * Uses the same filter for blog tags. The String argument only tells this constructor apart
     * from the catch-tag one: both List parameters erase to List, so without it the two
     * constructors would have the same signature and clash.
     */
    public PresetInPostAdapter(Context context, List<FishBlogBean.TagsBean> tagsBeanList, String string) {
        this.context = context;
        this.tagsBeanList1 = tagsBeanList;
        for (int i = 0; i < tagsBeanList.size(); i++) {
            FishBlogBean.TagsBean tagsBean = tagsBeanList.get(i);
            if(tagsBean.getMetaName().equals("rig") || tagsBean.getMetaName().equals("bait") || tagsBean.getMetaName().equals("method")){
                presetInPostBeanList.add(new PresetInPostBean(tagsBean.getId(),tagsBean.getName(),tagsBean.getUrl(),tagsBean.getMetaName()));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresetInPostAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preset_in_post,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PresetInPostBean entity = presetInPostBeanList.get(position);
        MyGlide.showBigImage(context,entity.getUrl(),holder.img);
        holder.tv.setText(entity.getName());
        // The lambda captures the bound entity, so the listener gets that row's type ("rig",
        // "bait" or "method") and id. If no listener has been set, the click is ignored.
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onClick(entity.getType(),entity.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presetInPostBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ScaleImageView img;
        private TextView tv;

        private ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv = itemView.findViewById(R.id.tv);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String type,String id);
    }
}
