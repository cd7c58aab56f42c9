/*
 * Builds a bottom-sheet dialog where the user picks a fishing spot's city, fishing ground, privacy
 * level, label and star rating, then hands the combined choice to a listener as a
 * SelectorLocationInfo. The Builder keeps the current picks in fields that its public setters fill
 * and that the select button reads. Tapping city, fishing ground, privacy or the more-label tile
 * only launches another activity, and nothing in this class receives their results, so picks
 * change only through the setters. SpotLabelAdapter holds the label grid and owns which label is
 * checked. Dismissing resets every pick so the same Builder can be shown again.
 */
package com.dranerio.telrolio.dialog.v2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.databinding.DialogSpotChooseBinding;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishingGroundActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLabelActivity;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选点
 */
public final class SpotChooseDialog {

    /**
     * Number of real labels shown in the grid. When there are more, index 7 holds an extra "more"
     * tile, so the grid has at most 8 items.
     */
    public static final int LABEL_SHOW_COUNT = 7;

    @SuppressWarnings({"unused", "ConstantConditions"})
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        // Coordinates from setInfo. They are forwarded to the fishing-ground picker, copied into
        // the result, and reset to 0 on dismiss.
        private double lat;
        private double lon;

        // City set through setCity. It supplies the result's city id and name and is checked
        // against the event region.
        private AreaBaen mAreaBean;
        // Area containing the coordinates, set through setLatLngArea. It is used only for the
        // event region check.
        private AreaBaen mLatLngAreaBean;
        // Privacy level. 2 is the default here, on dismiss and in SelectorLocationInfo, and
        // setSpotVisibility maps 1, 2 and 3 to icons.
        private int visibility = 2;
        private List<SpotLabel> mSpotLabels;
        private SpotLabelAdapter mSpotLabelAdapter;
        private FishingGround mFishingGround;
        private List<FishingGround> mFishingGroundList;
        // The rating doubled and formatted with one decimal, as shown in tvPoints. It stays "0.0"
        // until the rating bar changes.
        private String spotPoints = "0.0";
        private OnLocationInfoListener mOnLocationInfoListener;
        // Comma-separated region ids. While this is empty, the select button skips the region
        // check.
        private String eventRegionIds = "";
        private int eventAreaLayer;

        private final DialogSpotChooseBinding mBinding;

        public Builder(Context context) {
            super(context);

            // Inflates against a throwaway FrameLayout with attach set to false, so the root's
            // layout params are resolved without adding the root to that parent.
            mBinding = DialogSpotChooseBinding.inflate(LayoutInflater.from(context),
                    new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);

            // initView reads mBinding, so it must run after inflation.
            initView();
        }

        private void initView() {
            // Resets every pick and its view so a reused Builder opens empty. The event region,
            // the label lists, the fishing-ground list and the listener are kept.
            addOnDismissListener(dialog -> {
                visibility = 2;
                mAreaBean = null;
                mLatLngAreaBean = null;
                mSpotLabelAdapter.clearCheck();
                mBinding.tvCustomName.setText("");
                mBinding.tvCustomName.setVisibility(View.GONE);
                lat = 0;
                lon = 0;
                mFishingGround = null;
                // Runs setSpotVisibility with the reset value 2 so the privacy icon matches the
                // field.
                setSpotVisibility(visibility);
                spotPoints = "0.0";
                mBinding.ratingBar.setRating(0);
                mBinding.tvCity.setText("");
                mBinding.tvFishingWater.setText("");
            });

            mBinding.btnCancel.setOnClickListener(v -> dismiss());

            mBinding.llSpotCity.setOnClickListener(view -> {
                SelectCityActivity.launch(getActivity(), "spotChooseDialog");
            });

            mBinding.llFishingWater.setOnClickListener(view -> {
                // Passes the current coordinates and the current fishing ground, which is null
                // until setFishingGround runs.
                ChooseFishingGroundActivity.launch(getActivity(), lat, lon, mFishingGround);
            });

            mBinding.llPrivacy.setOnClickListener(v -> {
                PrivacySettingActivity.launchSpot(getActivity(), visibility, false);
            });

            // Four columns, so the 8 items of a full grid fill two rows.
            mBinding.rlvLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mSpotLabelAdapter = new SpotLabelAdapter();
            mBinding.rlvLabel.setAdapter(mSpotLabelAdapter);

            mSpotLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Position 7 exists only when setLabelData added the more tile. This branch opens
                // the full label list with that tile's id, which is empty until setMoreLabel puts
                // a chosen label there, and leaves the check state untouched.
                if (position == LABEL_SHOW_COUNT) {
                    Log.d("SpotDialog", "labelsize: " + mSpotLabels.size());
                    ChooseSpotLabelActivity.launch(getContext(), mSpotLabelAdapter.getData().get(position).getId(), (ArrayList) mSpotLabels);
                } else {
                    // setCheck toggles the tapped label and unchecks the rest. A second tap on the
                    // same label leaves none checked, which hides the custom name.
                    mSpotLabelAdapter.setCheck(position);
                    //设置自定义名称
                    if (mSpotLabelAdapter.getCheckLabel() != null) {
                        mBinding.tvCustomName.setVisibility(View.VISIBLE);
                        mBinding.tvCustomName.setText(mSpotLabelAdapter.getCheckLabel().getName());
                    } else {
                        mBinding.tvCustomName.setVisibility(View.GONE);
                    }
                }
            });

            mBinding.tvCustomName.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Opens an editor prefilled with the checked label's name. The confirmed text
                    // replaces only the shown name, which btnSelect sends as the label name, while
                    // the label id stays that of the checked label.
                    new LureCustomLabelNameDialog.Builder(getContext())
                            .setContent(mSpotLabelAdapter.getCheckLabel().getName())
                            .setOnConfirmListener(str -> mBinding.tvCustomName.setText(str))
                            .show();
                }
            });

            mBinding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
                Log.d("SpotDialog", "initView: " + rating);

                // Maps the rating to a 10-point score: rating 3.5 gives 7.0 and rating 2.5 gives
                // 5.0. setScale(1) turns new BigDecimal(7.0), which prints as "7", into "7.0".
                BigDecimal bigDecimal = new BigDecimal(rating * 2);
                BigDecimal scaledBigDecimal = bigDecimal.setScale(1, RoundingMode.HALF_UP);
                spotPoints = scaledBigDecimal.toString();
                mBinding.tvPoints.setText(scaledBigDecimal.toString());
            });

            mBinding.btnSelect.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Nothing happens without a listener. The button does not dismiss the dialog
                    // itself.
                    if (mOnLocationInfoListener != null) {
                        Log.d("SpotDialog", "dialog btnSelect: regionIds: " + eventRegionIds + " ---  layer:" + eventAreaLayer);
                        //判断钓点所在位置是否在事件的区域范围内
                        if (StringUtils.isNotEmpty(eventRegionIds)) {
                            String curLatRegionId = "";
                            // The coordinate area and the chosen city are checked in turn, and a
                            // null one is skipped. Layer 0, 1 and 2 compare the country, state and
                            // city id with each of the comma-separated event region ids. Any other
                            // layer leaves the id unchanged, and an empty id passes.
                            if (mLatLngAreaBean != null) {
                                switch (eventAreaLayer) {
                                    case 0:
                                        curLatRegionId = mLatLngAreaBean.getCountryId();
                                        break;
                                    case 1:
                                        curLatRegionId = mLatLngAreaBean.getStateId();
                                        break;
                                    case 2:
                                        curLatRegionId = mLatLngAreaBean.getId();
                                        break;
                                }
                                // Example: with eventRegionIds "11,12" and layer 2, a city id of
                                // "12" passes. A city id of "13" shows the message and returns
                                // before the listener is called, leaving the dialog open.
                                if (!curLatRegionId.isEmpty() && !Arrays.asList(eventRegionIds.split(",")).contains(curLatRegionId)) {
                                    new MessageDialog.Builder(getContext())
                                            .setCancel("")
                                            .setConfirm("Got it")
                                            .setMessage("This fishing spot is not in the scope of the event. Please select a new one.")
                                            .show();
                                    return;
                                }
                            }
                            // The city is checked after the coordinate area, so both must fall in
                            // the event region, and failing either stops the selection.
                            if (mAreaBean != null) {
                                switch (eventAreaLayer) {
                                    case 0:
                                        curLatRegionId = mAreaBean.getCountryId();
                                        break;
                                    case 1:
                                        curLatRegionId = mAreaBean.getStateId();
                                        break;
                                    case 2:
                                        curLatRegionId = mAreaBean.getId();
                                        break;
                                }
                                if (!curLatRegionId.isEmpty() && !Arrays.asList(eventRegionIds.split(",")).contains(curLatRegionId)) {
                                    new MessageDialog.Builder(getContext())
                                            .setCancel("")
                                            .setConfirm("Got it")
                                            .setMessage("This fishing spot is not in the scope of the event. Please select a new one.")
                                            .show();
                                    return;
                                }
                            }
                        }
                        // Latitude and longitude are always copied. Fishing ground, city and label
                        // keep their empty-string defaults when nothing was chosen, and state and
                        // country ids are never filled here.
                        SelectorLocationInfo selectorLocationInfo = new SelectorLocationInfo();
                        selectorLocationInfo.setLat(lat);
                        selectorLocationInfo.setLon(lon);

                        if (mFishingGround != null) {
                            selectorLocationInfo.setFishGroundName(mFishingGround.getName());
                            selectorLocationInfo.setFishgroundId(mFishingGround.getId());
                        }
                        if (mAreaBean != null) {
                            selectorLocationInfo.setCityId(mAreaBean.getId());
                            selectorLocationInfo.setLocationName(mAreaBean.getCityName());
                        }
                        if (mSpotLabelAdapter.getCheckLabel() != null) {
                            selectorLocationInfo.setLabelId(mSpotLabelAdapter.getCheckLabel().getId());
                            // The name is read from tvCustomName, so an edit made through the
                            // custom-name dialog is sent instead of the label's own name.
                            selectorLocationInfo.setLabelName(mBinding.tvCustomName.getText().toString());
                        }
                        selectorLocationInfo.setSpotPoints(spotPoints);
                        selectorLocationInfo.setVisibility(visibility);
                        selectorLocationInfo.setFishingGrounds(mFishingGroundList);

                        mOnLocationInfoListener.onLocationInfo(selectorLocationInfo);
                    }
                }
            });

            // The name stays hidden until a label is checked. The label click handler and
            // setMoreLabel show it again.
            mBinding.tvCustomName.setVisibility(View.GONE);
        }

        // Stores the coordinates and shows them as plain decimal text. It does not look up an
        // area, so setLatLngArea must be called separately for the region check.
        public Builder setInfo(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            mBinding.tvLat.setText("" + lat);
            mBinding.tvLot.setText("" + lon);
            return this;
        }

        //设置地址
        public Builder setCity(AreaBaen city) {
            // A null city throws NullPointerException here. The city replaces the one used for
            // both the result and the region check.
            mAreaBean = city;
            mBinding.tvCity.setText(mAreaBean.getCityName());
            return this;
        }

        //设置经纬度当前所在的地点信息
        public Builder setLatLngArea(AreaBaen areaBean) {
            mLatLngAreaBean = areaBean;
            return this;
        }

        //设置标签
        public Builder setLabels(List<SpotLabel> labels) {
            // Keeps the full list for the more-label screen, while the adapter shows at most 7
            // labels plus the more tile.
            mSpotLabels = labels;
            mSpotLabelAdapter.setLabelData(labels);
            return this;
        }

        public Builder setFishingGrounds(List<FishingGround> fishingGroundList) {
            // Stored only to be passed through unchanged in the result.
            mFishingGroundList = fishingGroundList;
            return this;
        }


        //设置渔场
        public Builder setFishingGround(FishingGround fishingGround) {
            // A null fishing ground throws NullPointerException when its name is read.
            mFishingGround = fishingGround;
            mBinding.tvFishingWater.setText(mFishingGround.getName());
            return this;
        }

        //设置更多标签
        public Builder setMoreLabel(SpotLabel spotLabel, int checkPos) {
            // Applies a label chosen on the full-list screen. Afterwards the custom name shows the
            // newly checked label, or hides when none is checked.
            mSpotLabelAdapter.setLastData(spotLabel, checkPos);
            //设置自定义名称
            if (mSpotLabelAdapter.getCheckLabel() != null) {
                mBinding.tvCustomName.setVisibility(View.VISIBLE);
                mBinding.tvCustomName.setText(mSpotLabelAdapter.getCheckLabel().getName());
            } else {
                mBinding.tvCustomName.setVisibility(View.GONE);
            }
            return this;
        }

        // Values other than 1, 2 and 3 are stored but leave the icon unchanged.
        public Builder setSpotVisibility(int visibiity) {
            visibility = visibiity;
            switch (visibility) {
                case 2:
                    mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_everyone);
                    break;
                case 1:
                    mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_follow);
                    break;
                case 3:
                    mBinding.ivPrivacy.setImageResource(R.drawable.ic_pra_lock);
                    break;
            }
            return this;
        }

        public Builder setOnLocationInfoListener(OnLocationInfoListener onLocationInfoListener) {
            mOnLocationInfoListener = onLocationInfoListener;
            return this;
        }

        // An empty id string disables the region check in btnSelect.
        public Builder setEventRegion(String eventRegionIds, int eventAreaLayer) {
            this.eventRegionIds = eventRegionIds;
            this.eventAreaLayer = eventAreaLayer;
            Log.d("SpotDialog", "dialog setEventRegion: regionIds: " + eventRegionIds + " ---  layer:" + eventAreaLayer);
            return this;
        }

    }

    public interface OnLocationInfoListener {
        void onLocationInfo(SelectorLocationInfo locationInfo);
    }

    /**
     * Result passed to OnLocationInfoListener. Its defaults mark unset values: lat and lon -1,
     * strings empty, visibility 2 and spotPoints "0.0".
     */
    public static class SelectorLocationInfo implements Serializable {

        private double lat = -1;
        private double lon = -1;
        private String fishGroundName = "";
        private String fishgroundId = "";
        private String cityId = "";
        private String stateId = "";
        private String countryId = "";
        private String locationName = "";
        private int visibility = 2;
        private String labelId = "";
        private String labelName = "";
        private String spotPoints = "0.0";
        /**
         * The screenshot bytes and droneSpotId are never set by this dialog.
         */
        private byte[] mapScreen;
        private String droneSpotId;
        private List<FishingGround> mFishingGrounds;

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public List<FishingGround> getFishingGrounds() {
            return mFishingGrounds;
        }

        public void setFishingGrounds(List<FishingGround> fishingGrounds) {
            mFishingGrounds = fishingGrounds;
        }

        public String getDroneSpotId() {
            return droneSpotId;
        }

        public void setDroneSpotId(String droneSpotId) {
            this.droneSpotId = droneSpotId;
        }

        public byte[] getMapScreen() {
            return mapScreen;
        }

        public void setMapScreen(byte[] mapScreen) {
            this.mapScreen = mapScreen;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getFishGroundName() {
            return fishGroundName;
        }

        public void setFishGroundName(String fishGroundName) {
            this.fishGroundName = fishGroundName;
        }

        public String getFishgroundId() {
            return fishgroundId;
        }

        public void setFishgroundId(String fishgroundId) {
            this.fishgroundId = fishgroundId;
        }

        public FishingGround getFishground() {
            // Builds a new FishingGround on each call from the stored name and id only, so other
            // fields of the picked ground are not carried over.
            FishingGround fishingGround = new FishingGround();
            fishingGround.setName(fishGroundName);
            fishingGround.setId(fishgroundId);
            return fishingGround;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityInfo(AreaBaen areaBaen) {
            // Fills the city, state and country ids, and sets the location name to
            // "city,state,country" joined with commas.
            setCityId(areaBaen.getId());
            setCountryId(areaBaen.getCountryId());
            setStateId(areaBaen.getStateId());
            setLocationName(areaBaen.getCityName() + "," + areaBaen.getStateName() + "," + areaBaen.getCountryName());
        }

        /**
         * 重置经纬度和城市信息
         */
        public void resetCityInfo() {
            // Resets the coordinates to the -1 default and clears the city id and name. State and
            // country ids and the other picks are kept.
            setLat(-1);
            setLon(-1);
            setCityId("");
            setLocationName("");
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public int getVisibility() {
            return visibility;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getSpotPoints() {
            return spotPoints;
        }

        public void setSpotPoints(String spotPoints) {
            this.spotPoints = spotPoints;
        }
    }

    /**
     * 标签超过显示数量时，最后一项为more标签
     */
    public static class SpotLabelAdapter extends BaseQuickAdapter<SpotLabel, BaseViewHolder> {

        public SpotLabelAdapter() {
            super(R.layout.item_spot_label_sel);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SpotLabel spotLabel) {
            baseViewHolder.setText(R.id.tv_label_name, spotLabel.getName());
            // The placeholder ic_spot_label_more is shown while the label image loads.
            Glide.with(getContext())
                    .load(spotLabel.getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.ic_spot_label_more))
                    .into((ImageView) baseViewHolder.getView(R.id.iv_label_url));

            // The view with id "view" is hidden for a checked label and shown otherwise. Checked
            // names use rgb_33 and unchecked names use colorAA.
            baseViewHolder.setGone(R.id.view, spotLabel.isCheck());
            if (spotLabel.isCheck())
                baseViewHolder.setTextColorRes(R.id.tv_label_name, R.color.rgb_33);
            else
                baseViewHolder.setTextColorRes(R.id.tv_label_name, R.color.colorAA);
        }

        public void setLabelData(List<SpotLabel> spotLabels) {
            // Example: 10 labels give the first 7 plus a new "more" tile with an empty id, 8 items
            // in all. 7 or fewer labels are shown as they are with no tile, and setNewInstance
            // replaces the adapter's list with this one.
            List<SpotLabel> showLabels = new ArrayList();
            if (spotLabels.size() > LABEL_SHOW_COUNT) {
                showLabels.addAll(spotLabels.subList(0, LABEL_SHOW_COUNT));
                SpotLabel spotLabel = new SpotLabel();
                spotLabel.setId("");
                spotLabel.setName(getContext().getString(R.string.social_post_map_more_label));
                showLabels.add(spotLabel);
            } else {
                showLabels.addAll(spotLabels);
            }
            setNewInstance(showLabels);
        }

        public void setCheck(int position) {
            Log.d("SpotDialog", "setCheck: " + position);
            List<SpotLabel> labels = getData();
            for (int i = 0; i < labels.size(); i++) {
                if (position == i)
                    labels.get(i).setCheck(!labels.get(i).isCheck());
                else
                    labels.get(i).setCheck(false);
            }
            //只要不是点击more标签，都需要把数据全部重置为more
            if (getData().size() > LABEL_SHOW_COUNT && position != LABEL_SHOW_COUNT) {
                getData().get(LABEL_SHOW_COUNT).setId("");
                getData().get(LABEL_SHOW_COUNT).setName(getContext().getString(R.string.social_post_map_more_label));
                getData().get(LABEL_SHOW_COUNT).setUrl("");
                getData().get(LABEL_SHOW_COUNT).setIsHot(0);
                getData().get(LABEL_SHOW_COUNT).setCheck(false);
            }
            // Refreshes every item, since several labels' check state may have changed.
            notifyDataSetChanged();
        }

        public void setLastData(SpotLabel spotLabel, int checkPos) {
            // A checkPos of 7 or more means the label is not among the first 7 shown, so it is
            // copied into the more tile. When it is checked, all others are unchecked first, so at
            // most one label stays checked.
            if (checkPos >= LABEL_SHOW_COUNT) {
                //选中自定义标签
                if (spotLabel.isCheck()) {
                    for (int m = 0; m < getData().size(); m++) {
                        getData().get(m).setCheck(false);
                    }
                    getData().get(LABEL_SHOW_COUNT).setId(spotLabel.getId());
                    getData().get(LABEL_SHOW_COUNT).setName(spotLabel.getName());
                    getData().get(LABEL_SHOW_COUNT).setUrl(spotLabel.getUrl());
                    getData().get(LABEL_SHOW_COUNT).setIsHot(spotLabel.getIsHot());
                    getData().get(LABEL_SHOW_COUNT).setCheck(spotLabel.isCheck());
                } else {//取消自定义标签的选择
                    getData().get(LABEL_SHOW_COUNT).setId("");
                    getData().get(LABEL_SHOW_COUNT).setName(getContext().getString(R.string.social_post_map_more_label));
                    getData().get(LABEL_SHOW_COUNT).setUrl("");
                    getData().get(LABEL_SHOW_COUNT).setIsHot(0);
                    getData().get(LABEL_SHOW_COUNT).setCheck(false);
                }
                notifyDataSetChanged();
            } else {
                // For a label among the first 7, the tile is reset and setCheck then toggles that
                // position, so a label that was already checked ends up unchecked.
                getData().get(LABEL_SHOW_COUNT).setId("");
                getData().get(LABEL_SHOW_COUNT).setName(getContext().getString(R.string.social_post_map_more_label));
                getData().get(LABEL_SHOW_COUNT).setUrl("");
                getData().get(LABEL_SHOW_COUNT).setIsHot(0);
                getData().get(LABEL_SHOW_COUNT).setCheck(false);
                setCheck(checkPos);
            }
        }

        public SpotLabel getCheckLabel() {
            // Returns the last checked item, or null when none is checked. setCheck and
            // setLastData keep at most one label checked.
            SpotLabel spotLabel = null;
            for (SpotLabel label : getData()) {
                if (label.isCheck()) {
                    spotLabel = label;
                }
            }
            return spotLabel;
        }

        public void clearCheck() {
            // Resets the more tile only when it exists, then unchecks every item.
            if (getData().size() > LABEL_SHOW_COUNT) {
                getData().get(LABEL_SHOW_COUNT).setId("");
                getData().get(LABEL_SHOW_COUNT).setName(getContext().getString(R.string.social_post_map_more_label));
                getData().get(LABEL_SHOW_COUNT).setUrl("");
                getData().get(LABEL_SHOW_COUNT).setIsHot(0);
                getData().get(LABEL_SHOW_COUNT).setCheck(false);
            }
            for (SpotLabel spotLabel : getData()) {
                spotLabel.setCheck(false);
            }
            notifyDataSetChanged();
        }
    }
}
