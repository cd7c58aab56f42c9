/*
 * Binds flight log records into recycler rows and supports an edit mode, switched by
 * setLeftSlider. In edit mode each row shows a checkbox, hides its delete button and slides its
 * header left. Each record's isIscheck flag holds its checked state, restored on every bind.
 * Delete, checkbox and upload events all go to one OnHandleClickLister, which gets the row
 * position from view tags. Row text shows address and save time, distance, duration and maximum
 * height.
 */
package com.dranerio.telrolio.module.drone.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import java.text.SimpleDateFormat;
import java.util.List;

public class FlyLogItemAdapter extends BaseRecyclerViewAdapter<FlyLogRecord> {

    /**
     * Used for density lookups and drawables, and cast to Activity in the non-edit branch, so it
     * must be an Activity.
     */
    private Context mcontent;
    //是否滑动状态
    private boolean isLeftSlider = false;

    //是否已登录
    private boolean mislogin = false;

    public boolean isLeftSlider() {
        return isLeftSlider;
    }

    /**
     * Only affects rows as they are next bound; nothing here refreshes the list.
     */
    public void setLeftSlider(boolean leftSlider) {
        isLeftSlider = leftSlider;
    }

    public FlyLogItemAdapter(Context context, List<FlyLogRecord> results, boolean islogin) {
        super(context, results, R.layout.fly_log_item);
        mcontent = context;
        this.mislogin = islogin;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, so it rounds to nearest: 80 at
     * density 2.0 gives 160, at 2.75 gives 220.
     */
    public int px2dip(Context context, float pxValue) {
        //获取手机分辨率精度密度
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }


    /**
     * 需求绑定数据
     *
     * @param holder
     * @param result
     * @param position
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(RecyclerViewHolder holder, FlyLogRecord result, int position) {

        //删除
        View hbtDelete = holder.getView(R.id.tv_delete);
        LinearLayout lin_delete = (LinearLayout) holder.getView(R.id.lin_delete);

        LinearLayout rv_header = (LinearLayout) holder.getView(R.id.rv_header);

        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);

        // Detaches the old listener first, so restoring a recycled checkbox's state does not
        // report a change for whatever row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        if (result.isIscheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        //判断是否点击过编辑状态
        if (isLeftSlider) {
            // Header moves left by the scaled 80 and the delete panel is placed at header width
            // minus that offset, which is where the shifted header now ends.
            checkBox.setVisibility(View.VISIBLE);
            hbtDelete.setVisibility(View.GONE);
            rv_header.setX(-px2dip(mcontent, 80));

            lin_delete.setX(rv_header.getMeasuredWidth() - px2dip(mcontent, 80));
        } else {
            // Header goes back to 0 and the delete panel sits just past the header's full width;
            // runOnUiThread runs this at once when already on the UI thread.
            checkBox.setVisibility(View.GONE);
            hbtDelete.setVisibility(View.VISIBLE);
            rv_header.setX(0);
            ((Activity) mcontent).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lin_delete.setX(rv_header.getMeasuredWidth());
                }
            });

        }


        hbtDelete.setTag(position);

        //侧滑删除
        if (!hbtDelete.hasOnClickListeners()) {
            hbtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandleClickListener != null) {
                        mHandleClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        // The checkbox reports the row position from this tag, set fresh on each bind, and the
        // listener is attached only after the state restore above.
        checkBox.setTag(position);

        if (!checkBox.hasOnClickListeners()) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mHandleClickListener != null) {
                        mHandleClickListener.onCheckBoxClick(buttonView, isChecked, (Integer) buttonView.getTag());
                    }
                }
            });
        }

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        ImageView image_upload_data = (ImageView) holder.getView(R.id.image_upload_data);

        image_upload_data.setTag(position);

        // Data type "3" picks the download icon; any other value, or null, picks the uploading
        // icon.
        if (result.getDataType() != null && result.getDataType().equals("3")) {
            image_upload_data.setImageDrawable(ContextCompat.getDrawable(mcontent, R.mipmap.fly_log_data_downlaod));
        } else {
            image_upload_data.setImageDrawable(ContextCompat.getDrawable(mcontent, R.mipmap.fly_log_data_uploading));
        }

        image_upload_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandleClickListener != null) {
                    int position = (int)v.getTag();
                    mHandleClickListener.onUploadClick(v, position);
                }
            }
        });
        // Hidden on every bind, after its icon and click handler are set.
        image_upload_data.setVisibility(View.GONE);

        Drawable v1 = tv_name.getCompoundDrawables()[0];

        // 设置图片大小（这一步必须要做,否则不显示）
        v1.setBounds(0, 0, 80, 80);
        // 设置控件组件的图片（0，1，2，3对应左，上，右，下）
        tv_name.setCompoundDrawables(v1, null, null, null);

        if (result.getFly_saveTime() != null && !result.getFly_saveTime().isEmpty()) {
            // Save time is treated as seconds and multiplied by 1000 before formatting, in the
            // default time zone; a missing time shows - - under the address.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(result.getFly_saveTime()) * 1000);
            tv_name.setText(result.getFly_address() + "\n" + time);
        } else {
            tv_name.setText(result.getFly_address() + "\n" + "- -");
        }

        //距离
        ((TextView) holder.getView(R.id.tv_distance)).setText(result.getFly_sum_d() + "m");
        // Duration text is parsed as a long for CommonUntil.formatTimeS; null or empty shows --.
        if (result.getFly_sum_t() != null && !result.getFly_sum_t().isEmpty()) {
            ((TextView) holder.getView(R.id.tv_time)).setText(CommonUntil.formatTimeS(Long.parseLong(result.getFly_sum_t())));
        } else {
            ((TextView) holder.getView(R.id.tv_time)).setText("--");
        }

        ((TextView) holder.getView(R.id.tv_max_height)).setText(result.getFly_max_h() + "m");

    }


    /**
     * One listener for all three callbacks; it is set through setOnDeleteClickListener and each
     * handler checks it for null.
     */
    private OnHandleClickLister mHandleClickListener;

    /**
     * 设置删除监听
     *
     * @param mDeleteClickListener
     */
    public void setOnDeleteClickListener(OnHandleClickLister mDeleteClickListener) {
        this.mHandleClickListener = mDeleteClickListener;
    }

    public interface OnHandleClickLister {
        public void onDeleteClick(View v, int position);

        public void onCheckBoxClick(View v, boolean isChecked, int position);

        public void onUploadClick(View v, int position);
    }


}
