/*
 * Builds the Mapbox info window for a tapped marker by finding the spot in the supplied list whose
 * latitude and longitude exactly equal the marker position, then filling a freshly inflated layout
 * from it. Spots of type 5 get a drone layout with a delete icon that reports to the registered
 * OnListener. Other spots show a label or their coordinates, a rating, and a tappable user avatar
 * unless loadType is 3. The list is stored as the reference passed in, so later changes the caller
 * makes to it are seen on the next tap.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.dialog.v2.MenuDialog;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.ThirdShareUtil;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

public class MapMarkerAdapter implements MapboxMap.InfoWindowAdapter {
    private Context mContext;

    private List<FishSpotList> mFishSpotBeanList;

    /**
     * Set through the constructor; here only the value 3 changes behaviour, by clearing the
     * avatar.
     */
    private int loadType;

    public void setOnListener(OnListener onListener) {
        this.mOnListener = onListener;
    }

    private OnListener mOnListener;

    /**
     * Called with the drone spot's id and position when its delete icon is tapped; if no listener
     * is set, the tap does nothing.
     */
    public interface OnListener {
        void onDeleteDroneListener(String id, Double lat, Double lng);
    }


    public MapMarkerAdapter(Context context, List<FishSpotList> fishSpotBeanList, int emum) {
        mContext = context;
        mFishSpotBeanList = fishSpotBeanList;
        loadType = emum;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        FishSpotList fishSpotBean = null;
        // A new view is inflated on each call, so nothing carries over from an earlier window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fishingmap_info_window, null);
        ConstraintLayout llInfoWindow = (ConstraintLayout) view.findViewById(R.id.ll_infoWindow);

        ImageView imgHeader = view.findViewById(R.id.img_header);
        TextView tvLabelName = view.findViewById(R.id.tv_spot_label_name);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView tvRanking = view.findViewById(R.id.tv_rating);
        LinearLayout rlRating = view.findViewById(R.id.rl_rating);
        TextView tvCreate = view.findViewById(R.id.tv_create);
        TextView tvAddress = view.findViewById(R.id.tv_nav);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        ImageView imgDelete = view.findViewById(R.id.img_delete);
        //点击的点位
        for (int i = 0; i < mFishSpotBeanList.size(); i++) {
            if (marker.getPosition().getLatitude() == mFishSpotBeanList.get(i).getLatitude() && marker.getPosition().getLongitude() == mFishSpotBeanList.get(i).getLongitude()) {
                fishSpotBean = mFishSpotBeanList.get(i);
                tvCreate.setText(TimeUtil.getTime(fishSpotBean.getCreateDate(), false));
                if (fishSpotBean.getLatitude() != null && fishSpotBean.getLongitude() != null) {
                    // Copied into a local that is never reassigned, because the listener can
                    // capture only an effectively final variable, and fishSpotBean is assigned
                    // more than once.
                    FishSpotList navSpot = fishSpotBean;
                    tvAddress.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            new MenuDialog.Builder(mContext)
                                    .setTitle(R.string.social_select_map)
                                    .setList("Google Map")
                                    .setListener(((dialog, position, string) -> {
                                        // The dialog's single entry opens Google Maps at the
                                        // spot's coordinates.
                                        ThirdShareUtil.gotoGoogleMap(mContext, navSpot.getLatitude(), navSpot.getLongitude());
                                    }))
                                    .show();
                        }
                    });

                }
                //无人机热点处理
                if (fishSpotBean.getType() == 5) {

                    imgHeader.setVisibility(View.GONE);
                    rlRating.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.VISIBLE);
                    FishSpotList droneSpot = fishSpotBean;
                    imgDelete.setOnClickListener(v -> {
                        //删除数据
                        if (mOnListener != null) {
                            mOnListener.onDeleteDroneListener(droneSpot.getId(), droneSpot.getLatitude(), droneSpot.getLongitude());
                        }
                    });
                    if (StringUtils.isNotEmpty(fishSpotBean.getDroneVersion())) {
                        tvLabelName.setText(fishSpotBean.getDroneVersion() + "fishing spot");
                    } else {
                        tvLabelName.setText("Spots Logged by Telrolio Gear");
                    }
                    tvDetail.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            new MenuDialog.Builder(mContext)
                                    .setList("Post a fishing spot", "Post a catch")
                                    .setCancel("Cancel")
                                    .setListener(((dialog, position, string) -> {
                                    }))
                                    .show();
                        }
                    });
                } else {
                    if (StringUtils.isNotEmpty(fishSpotBean.getLabelName())) {
                        tvLabelName.setText(fishSpotBean.getLabelName());
                    } else {
                        tvLabelName.setText(LengthUtil.Keep6Decimals(fishSpotBean.getLatitude()) + " " + LengthUtil.Keep6Decimals(fishSpotBean.getLongitude()));
                    }
                    //评分和排名
                    if (fishSpotBean.getRankingPoints() != null && fishSpotBean.getRankingPoints() > 0) {
                        // Ranking points are halved for the star bar: 7 points show 3.5 stars,
                        // while the text still shows 7.
                        double rating = (double) fishSpotBean.getRankingPoints() / 2;
                        ratingBar.setRating((float) rating);
                        tvRanking.setText(fishSpotBean.getRankingPoints() + "");
                    } else {
                        // Missing, zero or negative points hide the stars and show a grey
                        // no-rating message instead.
                        ratingBar.setVisibility(View.GONE);
                        tvRanking.setText(R.string.social_no_rating_currently);
                        tvRanking.setTextColor(ContextCompat.getColor(mContext, R.color.rgb_99));
                    }
                    if (loadType == 3) {
                        // Resource 0 clears the image, and no click listener is added in this
                        // case.
                        imgHeader.setImageResource(0);
                    } else {
                        //用户头像，点击进入用户主页
                        MyGlide.showCircleImage(mContext, fishSpotBean.getCustomerIcon(), imgHeader);
                        FishSpotList userSpot = fishSpotBean;
                        imgHeader.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                UserInfoActivity.launch(mContext, userSpot.getCustomerId());
                            }
                        });
                    }
                }
            }
        }
        // With no matching spot the view is still returned, but hidden.
        if (fishSpotBean == null) {
            view.setVisibility(View.GONE);
        }
        return view;
    }


}
