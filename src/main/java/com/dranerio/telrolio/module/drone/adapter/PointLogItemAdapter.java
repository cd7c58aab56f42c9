/*
 * Binds saved map points into recycler rows showing a formatted save date and the latitude and
 * longitude text, with a delete button that passes the row position to an optional listener. The
 * date goes through timeStamp2Date to get yyyy-MM-dd HH:mm:ss text, then through getTime, which
 * rewrites it as month abbreviation, day, year and time. cacuLonLat turns a decimal coordinate
 * string into degrees, minutes and rounded seconds text.
 */
package com.dranerio.telrolio.module.drone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointLogItemAdapter extends BaseRecyclerViewAdapter<MyPoints> {


    public PointLogItemAdapter(Context context, List<MyPoints> points) {
        super(context, points, R.layout.point_log_item);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, MyPoints result, int position) {
        //删除
        View hbtDelete = holder.getView(R.id.tv_delete);

        // Tagged on every bind and read at click time, because the listener is attached only once
        // per recycled view.
        hbtDelete.setTag(position);

        //侧滑删除
        if (!hbtDelete.hasOnClickListeners()) {
            hbtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });

        }

        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_lat = (TextView) holder.getView(R.id.tv_lat);
        TextView tv_lot = (TextView) holder.getView(R.id.tv_lot);



        String saveTime = result.getSaveTime();
        // Null, empty or the literal text null leaves the date blank.
        if (saveTime == null || saveTime.isEmpty() || saveTime.equals("null")) {
            tv_date.setText("");
        } else if(result.getDataType().equals("0")){
            tv_date.setText(getTime(timeStamp2Date(String.valueOf(Long.parseLong(result.getSaveTime())*1000),null)));
        }else{
            tv_date.setText(getTime(timeStamp2Date(result.getSaveTime(),null)));
        }

        // Coordinates are shown as stored, without passing through cacuLonLat.
        tv_lat.setText(result.getLat());
        tv_lot.setText(result.getLot());

    }



    private OnDeleteClickLister mDeleteClickListener;

    /**
     * 设置删除监听
     * @param mDeleteClickListener
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister {
        public void onDeleteClick(View v,int position);
    }

    /*
	 *	十进制经纬度转换为 度°分'秒 格式
	 */
    private String cacuLonLat(String params) {
        // For 12.5: degrees 12, fraction 0.5 times 60 gives 30 minutes, remainder 0 times 60 gives
        // seconds 0, so the result is 12°30'0.
        Double dValue = Double.parseDouble(params);
        int b = dValue.intValue();
        String sValueInt = String.valueOf(b);

        Double dValue1 = dValue - b;

        Double dValue2 = dValue1 * 60;

        int b1 = dValue2.intValue();


        Double dValue3 = dValue2 - b1;
        Double dValue4 = dValue3 * 60;

        // The # pattern rounds the seconds to a whole number with DecimalFormat's default
        // half-even rounding; no mark follows the seconds.
        String dValue5 = new DecimalFormat("#").format(dValue4);


        return new StringBuffer().append(sValueInt).append("°")
                .append(String.valueOf(b1)).append("'")
                .append(dValue5).toString();
    }



    /**
     * 将时间数据加工，拼接成符合展示的格式数据
     * @param ogtime
     * @return
     */
    private String getTime(String ogtime){
        // Splits the timestamp text on the space into date and time, then splits the date on
        // dashes into year, month and day.
        String [] times = ogtime.split(" ");
        String [] date = times[0].split("-");
        String time = times[1];
        String y = date[0];
        String m = date[1];
        String d = date[2];
        // The month text is parsed as an int, so "03" becomes 3 and maps to Mar; values outside 1
        // to 12 give an empty month.
        String  M = Integer.parseInt(m) == 1 ? "Jan" :
                Integer.parseInt(m) == 2 ? "Feb" :
                        Integer.parseInt(m) == 3 ? "Mar" :
                                Integer.parseInt(m) == 4 ? "Apr" :
                                        Integer.parseInt(m) == 5 ? "May" :
                                                Integer.parseInt(m) == 6 ? "Jun" :
                                                        Integer.parseInt(m) == 7 ? "Jul" :
                                                                Integer.parseInt(m) == 8 ? "Aug" :
                                                                        Integer.parseInt(m) == 9 ? "Sep" :
                                                                                Integer.parseInt(m) == 10 ? "Oct" :
                                                                                        Integer.parseInt(m) == 11 ? "Nov" :
                                                                                                Integer.parseInt(m) == 12 ? "Dec" :
                                                                                                        "";
        // The day keeps its zero padding, so the output reads like Mar 05, followed by year, at
        // and the HH:mm:ss time.
        String result = M+" "+d+", "+y+" at "+time;
        return result;
    }

    /**
     * 将时间戳转成指定格式的日期
     * @param timeStamp
     * @param dateFormat 为空就是默认格式：yyyy-MM-dd HH:mm:ss
     * @return
     */
    private String timeStamp2Date(String timeStamp,String dateFormat) {
        // Null, empty or the literal text null returns an empty string before any parsing.
        if (timeStamp==null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }

        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // The text is read as milliseconds since the epoch and formatted in the device's default
        // time zone.
        return new SimpleDateFormat(dateFormat).format(new Date(Long.valueOf(timeStamp)));
    }


}
