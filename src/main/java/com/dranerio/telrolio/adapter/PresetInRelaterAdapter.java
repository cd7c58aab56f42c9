/*
 * Shows a caller-supplied list of TagsBean as rows with an image and a name, using the
 * item_discover_technique layout. The adapter keeps the caller's list reference and does no
 * filtering, so changes the caller makes to that list show up once the RecyclerView is notified. A
 * row click passes the tag's meta name and id to the listener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TagsBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PresetInRelaterAdapter extends RecyclerView.Adapter<PresetInRelaterAdapter.ViewHolder>{

    private List<TagsBean> tagsBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, because getItemCount calls size on it directly. Each tag becomes
     * exactly one row.
     */
    public PresetInRelaterAdapter(Context context, List<TagsBean> tagsBeanList) {
        this.context = context;
        this.tagsBeanList = tagsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresetInRelaterAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_technique,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TagsBean tagsBean = tagsBeanList.get(position);
        MyGlide.showBigImage(context,tagsBean.getUrl(),holder.img_discover_technique_photo);
        holder.tv_discover_technique_name.setText(tagsBean.getName());
        // The meta name is passed as the type argument, which gives this listener the same (type,
        // id) shape as the one in PresetInPostAdapter.
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onClick(tagsBean.getMetaName(),tagsBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagsBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_discover_technique_photo;
        private TextView tv_discover_technique_name;

        private ViewHolder(View itemView) {
            super(itemView);
            img_discover_technique_photo = itemView.findViewById(R.id.img_discover_technique_photo);
            tv_discover_technique_name = itemView.findViewById(R.id.tv_discover_technique_name);
        }
    }

    /**
     * Until a listener is set, row clicks do nothing, because the click handler checks for null
     * first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String type,String id);
    }
}
