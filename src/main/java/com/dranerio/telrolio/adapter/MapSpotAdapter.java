/*
 * Supplies Mapbox info windows and marker lookups for a shared list of MapSpotBean entries. Every
 * public method finds its entry by comparing the marker's latitude and longitude with each bean's
 * position using exact equality, so a marker resolves only when it sits at exactly the bean's
 * coordinates. Some lookups skip entries of type 5, one considers only type 5, and the rest accept
 * any type. The info window's delete link passes the entry's serial number and the marker to the
 * listener set through setOnItemClickListener. That listener is read when the link is tapped, so
 * it may be set after the window is built.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MapSpotBean;

import java.util.List;

/**
 * Map info view
 */
public class MapSpotAdapter implements MapboxMap.InfoWindowAdapter {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so entries the caller adds or removes later are
     * seen by every lookup and by the delete link.
     */
    private List<MapSpotBean> mapSpotBeanList;
    /**
     * Matters only for type 5 entries: the delete row appears when this is true and the entry's
     * type is 5.
     */
    private boolean showDelete;

    public MapSpotAdapter(Context context, List<MapSpotBean> beanList, boolean showDelete) {
        mContext = context;
        this.showDelete = showDelete;
        mapSpotBeanList = beanList;
    }

    /**
     * Builds the info window for the marker and fills its children with the data of the spot at the marker's position.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, with no parent, so nothing from an earlier window
        // carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_window, null);
        ImageView ivHeader = view.findViewById(R.id.img_infoWindow_header);
        ivHeader.setVisibility(View.VISIBLE);

        TextView tvLocation = view.findViewById(R.id.tv_infoWindow_location);
        TextView tvName = view.findViewById(R.id.tv_infoWindow_name);
        RelativeLayout rlDetail = view.findViewById(R.id.rl_infoWindow_detail);
        RelativeLayout rlDelete = view.findViewById(R.id.rl_infoWindow_delete);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView tvScore = view.findViewById(R.id.tv_infoWindow_score);
        TextView tvCatches = view.findViewById(R.id.tv_infoWindow_catches);

        TextView tvDeleteSpot = view.findViewById(R.id.tv_delete_spot);


        // The loop does not stop at a match, so if several entries share the marker's coordinates
        // the last one decides the texts, visibilities and delete target. If none matches, the
        // view keeps the layout's defaults, with the header still visible.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                    && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()
            ) {
                MapSpotBean mapSpotBean = mapSpotBeanList.get(i);
                tvLocation.setText(mapSpotBean.getPosition().getLatitude() + "   " + mapSpotBean.getPosition().getLongitude());
                tvName.setText(mapSpotBean.getCustomerName());
                // The score is halved for the stars: a score of 7 shows 3.5 stars, while tvScore
                // below shows the raw 7.
                ratingBar.setRating(mapSpotBean.getScore() / 2.0F);
                ratingBar.setVisibility(mapSpotBeanList.get(i).getType() == 5 ? View.GONE : View.VISIBLE);
                tvScore.setText(mapSpotBean.getScore() + "");
                tvCatches.setText(mapSpotBean.getFishCount() + "");
                // The detail row is hidden when the catch count is zero.
                rlDetail.setVisibility(mapSpotBean.getFishCount() == 0 ? View.GONE : View.VISIBLE);

                MyGlide.showCircleImage(mContext, mapSpotBean.getCustomerIcon(), ivHeader);

                rlDelete.setVisibility(mapSpotBeanList.get(i).getType() == 5 && showDelete ? View.VISIBLE : View.GONE);

                // Copied into an effectively final local so the lambda can capture it. The entry
                // is read from the list again at tap time, so it reflects the list's contents at
                // that moment.
                int finalI = i;
                tvDeleteSpot.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDroneSpotDelete(mapSpotBeanList.get(finalI).getSerialNum(), marker);
                    }
                });
            }
        }
        return view;
    }

    /**
     * Gets the fishing spot id of the marker, or an empty string if none matches
     */
    public String getSpotId(Marker marker) {
        // Type 5 entries are skipped, so a marker whose only match is type 5 yields the empty
        // string. Otherwise the first matching entry's id is returned.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (mapSpotBeanList.get(i).getType() != 5) {
                if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                        && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                    return mapSpotBeanList.get(i).getFishingSpotId();
                }
            }
        }
        return "";
    }


    /**
     * Gets the data objects corresponding to the markers
     */
    public MapSpotBean getMapSpotBean(Marker marker) {
        // Same matching as getSpotId, but returns the bean itself, or null when no entry outside
        // type 5 matches.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (mapSpotBeanList.get(i).getType() != 5) {
                if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                        && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                    return mapSpotBeanList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Gets the drone version of the drone spot at the marker's position
     */
    public String getDroneVersion(Marker marker) {
        // Only type 5 entries are considered; the first match wins and null means none.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (mapSpotBeanList.get(i).getType() == 5) {
                if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                        && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                    return mapSpotBeanList.get(i).getDrone_version();
                }
            }
        }
        return null;
    }

    /**
     * Get marker type, or -1 if none matches
     */
    public int getMarkType(Marker marker) {
        // Entries of every type are checked and the first match decides, unlike getInfoWindow,
        // where the last match wins.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                    && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                return mapSpotBeanList.get(i).getType();
            }
        }
        return -1;
    }


    /**
     * Gets the creation time of the spot at the marker's position
     */
    public String getDroneSpotTime(Marker marker) {
        // Checks entries of every type, unlike getDroneVersion, and returns the first match's
        // creation time, or null.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                    && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                return mapSpotBeanList.get(i).getCreateTime();
            }
        }
        return null;
    }


    /**
     * Gets the serial number of the spot at the marker's position
     */
    public String getDroneSpotId(Marker marker) {
        // Also matches any type and returns the first match's serial number, or null when nothing
        // matches.
        for (int i = 0; i < mapSpotBeanList.size(); i++) {
            if (marker.getPosition().getLatitude() == mapSpotBeanList.get(i).getPosition().getLatitude()
                    && marker.getPosition().getLongitude() == mapSpotBeanList.get(i).getPosition().getLongitude()) {
                return mapSpotBeanList.get(i).getSerialNum();
            }
        }
        return null;
    }


    /**
     * A callback interface for deleting a drone spot from the info window
     */
    public interface OnItemClickListener {
        void onDroneSpotDelete(String serialNum, Marker marker);
    }


    /**
     * Null until set; the delete link checks it at tap time and does nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Sets the listener for info window interactions
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
