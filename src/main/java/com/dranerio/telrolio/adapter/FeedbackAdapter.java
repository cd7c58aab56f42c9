/*
 * Feeds an AdapterView with feedback images held as Objects. Each entry is either a Base64 string,
 * turned into JPEG bytes here, or any other value, which is handed to MyGlide as it is. getView
 * reuses recycled views through a tag-held ViewHolder. On every call it rebinds a clear button and
 * an image tap, which report onClear and onPreview for the position to the listener set through
 * setOnItemClickListener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.Base64Util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseAdapter {

    public List<Object> urlList = new ArrayList<>();
    public Context context;

    public FeedbackAdapter(Context context, List<Object> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // A list of exactly 10 entries shows only the first 9. Any other size shows every entry.
        return urlList.size() == 10 ? 9 : urlList.size();
    }

    @Override
    public Object getItem(int i) {
        return urlList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        public ImageView img_feedback;
        public ImageView img_feedback_clear;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // A null parent means the row's root layout params from XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_feedback, null);
            viewHolder.img_feedback = view.findViewById(R.id.img_feedback);
            viewHolder.img_feedback_clear = view.findViewById(R.id.img_feedback_clear);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the last entry of urlList hides its clear button. For example, with 4 entries,
        // positions 0 to 2 show it and position 3 does not.
        viewHolder.img_feedback_clear.setVisibility(position == urlList.size() - 1 ? View.GONE : View.VISIBLE);

        Log.e("2222",urlList.get(position).toString());
        // The entry is turned into text with +"" so that any Object type can be tested for the
        // "/9j/" marker.
        if ((urlList.get(position)+"").contains("/9j/")){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The Base64 text is trimmed, decoded to a Bitmap and recompressed as JPEG at quality
            // 60, and the resulting bytes go to MyGlide.
            Base64Util.stringToBitmap(urlList.get(position).toString().trim()).compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] c = baos.toByteArray();
            MyGlide.showCornerImage(context, c, viewHolder.img_feedback);
        }else {
            MyGlide.showCornerImage(context, urlList.get(position), viewHolder.img_feedback);
        }
        // Both listeners are set on every getView call because a recycled view now stands for a
        // different position.
        viewHolder.img_feedback_clear.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClear(position);
            }
        });

        // viewHolder is reassigned above, so the lambda needs this effectively final copy.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.img_feedback.setOnClickListener(view2 -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPreview(position, finalViewHolder.img_feedback);
                    }
                }
        );

        return view;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClear(int position);

        void onPreview(int position, ImageView imageView);
    }
}
