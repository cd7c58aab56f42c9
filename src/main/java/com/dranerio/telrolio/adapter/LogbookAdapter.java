/*
 * Lists logbook journeys as cards showing a date header, a city picture, the journey and preset
 * names, the catch-to-cast ratio and percentage, and the city weather. addData refills the list
 * given to the constructor in place, and setJourneyId marks which journey is ongoing. Date headers
 * group only adjacent items whose dates format the same, so the list's order decides the grouping.
 * A tap on the ongoing journey goes to the listener; other taps open LogBookDetailActivity.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.databinding.ItemLuraJourneyBinding;
import com.dranerio.telrolio.module.luramate.logbook.LogBookDetailActivity;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogbookAdapter extends RecyclerView.Adapter<LogbookAdapter.ViewHolder> {
    private List<JourneyViewBean> journeyBeanList = new ArrayList<>();
    private Context context;
    /**
     * Id of the ongoing journey. A null or empty id means no row shows the ongoing label.
     */
    private String id;

    private OnItemClickListener mOnItemClickListener;

    public LogbookAdapter(Context context, List<JourneyViewBean> journeyBeanList) {
        this.context = context;
        this.journeyBeanList = journeyBeanList;
    }

    public void setJourneyId(String id) {
        this.id = id;
    }

    /**
     * Clears the held list first, so journeys must not be that same list instance, or the adapter
     * ends up empty.
     */
    public void addData(List<JourneyViewBean> journeys) {
        journeyBeanList.clear();
        journeyBeanList.addAll(journeys);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogbookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogbookAdapter.ViewHolder(ItemLuraJourneyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LogbookAdapter.ViewHolder holder, int position) {
        JourneyViewBean journeyBean = journeyBeanList.get(position);


        showTime(position, holder);

        setPicAddress(journeyBean.getCityPic(), holder.binding.imgMap);

        holder.binding.tvJourneyName.setText(journeyBean.getJourneyName());//钓点名称

        holder.binding.tvJourneyPreset.setText(journeyBean.getCombinationName());//预设名称

        //用钩数比例
        String count = journeyBean.getGainFishCount() + "/" + journeyBean.getCastRodCount();
        // For example, 3 fish from 12 casts shows "3/12".
        holder.binding.tvJourneyCount.setText(count);

        holder.binding.tvJourneyPercent.setText(getPercent(journeyBean)); // 进度比

        // Hides the whole city block when the city name is empty. The next check reads the
        // visibility just set, so weather is loaded only for rows that have a city.
        holder.binding.llCityInfo.setVisibility(TextUtils.isEmpty(journeyBean.getCityName()) ? View.GONE : View.VISIBLE);
        if (holder.binding.llCityInfo.getVisibility() == View.VISIBLE) {
            holder.binding.tvJourneyStart.setText(journeyBean.getCityName());//钓点地址
            // The code is parsed with Integer.parseInt, so it must be a decimal integer string. A
            // null code skips the load and leaves the view's earlier image in place.
            if (journeyBean.getWeatherCode() != null) {
                MyGlide.showBigImage(context, AppUtil.getWeatherImageUrl(Integer.parseInt(journeyBean.getWeatherCode())),
                        holder.binding.imgStartWeather);
            }
        }

        holder.binding.tvOnGoing.setVisibility(!TextUtils.isEmpty(id) && journeyBean.getId().equals(id) ?
                View.VISIBLE : View.GONE);

        holder.binding.getRoot().setOnClickListener(view -> {
            // The ongoing journey goes to the listener with true, then returns. If no listener is
            // set, or the row is not ongoing, the detail screen opens with false instead.
            if (!TextUtils.isEmpty(id) && journeyBean.getId().equals(id)) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(journeyBean.getId(), true);
                    return;
                }
            }
            LogBookDetailActivity.launch(context, journeyBean.getId(), false);
        });
    }

    private void setPicAddress(String cityPic, ImageView view) {

        // Empty strings, and addresses that contain this host, go through MyGlide as URLs.
        // Anything else is decoded as Base64 image data, and a decode or load failure is only
        // printed, leaving the view unchanged.
        if (TextUtils.isEmpty(cityPic) || cityPic.contains("media-host.example")) {
            MyGlide.showBigImage(context, cityPic, view);
        } else {//按 Base64 图片解码
            try {
                Glide.with(context).load(Base64Util.stringToBitmap(cityPic)).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each label is hidden when getTime returns null, which means the row above has the same
     * formatted year or month-day.
     */
    private void showTime(int position, ViewHolder holder) {
        holder.binding.tvTimeYear.setVisibility(TextUtils.isEmpty(
                getTime(position, "yyyy")) ? View.GONE : View.VISIBLE);

        holder.binding.tvTimeDay.setVisibility(TextUtils.isEmpty(getTime(position, "MMM dd")) ?
                View.GONE : View.VISIBLE);

        holder.binding.tvTimeYear.setText(getTime(position, "yyyy"));
        holder.binding.tvTimeDay.setText(getTime(position, "MMM dd"));
    }

    /**
     * Any pattern other than "yyyy" is forced to "MMM dd" and formatted with English month names.
     */
    private String getTime(int position, String time) {
        if (!time.equals("yyyy")) {
            time = "MMM dd";
        }

        long createTime = journeyBeanList.get(position).getCreateDate();
        SimpleDateFormat month_date = new SimpleDateFormat(time, Locale.ENGLISH);
        Date currentDate = new Date(createTime);

        // The first row always shows its labels. Later rows return null when they format the same
        // as the row above. Rows from different years with the same month and day also match,
        // because "MMM dd" has no year.
        if (position == 0) {
            return month_date.format(currentDate);
        } else {
            long createTime_first = journeyBeanList.get(position - 1).getCreateDate();
            Date firstDate = new Date(createTime_first);
            if (month_date.format(currentDate).equals(month_date.format(firstDate))) {
                return null;
            } else {
                return month_date.format(currentDate);
            }
        }
    }

    private String getPercent(JourneyViewBean JourneyViewBean) {
        String str = "";
        // Integer arithmetic truncates: 2 fish from 3 casts gives 200 / 3 = 66, shown as "66%".
        // Zero casts or zero fish both give "0%", which also avoids dividing by zero.
        if (JourneyViewBean.getCastRodCount() != 0 && JourneyViewBean.getGainFishCount() != 0) {
            str = JourneyViewBean.getGainFishCount() * 100 / JourneyViewBean.getCastRodCount() + "%";
        } else {
            str = "0%";
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return journeyBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLuraJourneyBinding binding;

        private ViewHolder(ItemLuraJourneyBinding itemLuraJourneyBinding) {
            super(itemLuraJourneyBinding.getRoot());
            this.binding = itemLuraJourneyBinding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String journeyId, boolean isOngoing);
    }

}
