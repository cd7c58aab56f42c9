/*
 * Draws a whole set of point markers, each with its own icon, through one GeoJSON source and one
 * symbol layer. Every feature carries a string property naming its icon image, and the layer reads
 * that property to choose the image. A refresh rebuilds the feature list and the image map from
 * scratch, then pushes the images and the new feature collection to the style. Clearing empties
 * the source but keeps the layer and source in the style, so the same instance can be filled
 * again.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.Toast;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MoreSymbolLayer {


	private static final String TAG = "MoreSymbolLayer";
	private Context mContext;
	private MapboxMap mMapBoxMap;
	private Style mStyle;

	public static final String MORE_PROPERTY_ID = "more_property_fish_id";
	public static final String MORE_LAYER_ID = "more_layer_fish_id";
	private static final String MORE_SOURCE_ID = "more_source_fish_id";

	private GeoJsonSource geoJsonSource = null;
	private List<Feature> featureList = new ArrayList<>();
	private HashMap<String, Bitmap> imageMap = new HashMap<>();

	public MoreSymbolLayer(Context context, MapboxMap mapbox, Style style) {
		// Keeps the application context rather than the caller's context.
		mContext = context.getApplicationContext();
		mMapBoxMap = mapbox;
		mStyle = style;
		initSource();
	}

	/**
	 * 初始化数据源和图层
	 */
	private void initSource() {
		FeatureCollection featureCollection = FeatureCollection.fromFeatures(
				featureList);
		// Built empty; addMoreToMap and add later replace its GeoJSON in place.
		geoJsonSource = new GeoJsonSource(MORE_SOURCE_ID, featureCollection);
		mStyle.addSource(geoJsonSource);
		mStyle.addImages(imageMap);
		mStyle.addLayer(new SymbolLayer(MORE_LAYER_ID, MORE_SOURCE_ID)
				.withProperties(
						PropertyFactory.iconImage("{" + MORE_PROPERTY_ID + "}"),
						PropertyFactory.iconIgnorePlacement(true),
						PropertyFactory.iconAllowOverlap(true)
				));
	}

	public void addMoreToMap(List<MyPoints> fishList) {
		// A null or empty list clears the markers instead of rebuilding them.
		if (fishList != null && fishList.size() > 0) {
			Iterator<Feature> featureIterator = featureList.iterator();
			Iterator<Map.Entry<String, Bitmap>> imageIterator = imageMap.entrySet().iterator();
			// Both collections are emptied first, so only the points in this call stay on the map.
			while (imageIterator.hasNext()) {
				Map.Entry<String, Bitmap> entry = imageIterator.next();
				imageIterator.remove();
			}
			while (featureIterator.hasNext()) {
				Feature feature = featureIterator.next();
				featureIterator.remove();
			}
			for (MyPoints entFishing : fishList) {

				String uuid = entFishing.getSerialNum();//需要更新的
				// Coordinates arrive as strings; a value that does not parse throws
				// NumberFormatException and stops the whole refresh.
				double latitude = Double.parseDouble(entFishing.getLat());
				double longitude = Double.parseDouble(entFishing.getLot());
				Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
				// The serial number is both the feature's image name and the image map key, so two
				// points with one serial share the last icon built.
				feature.addStringProperty(MORE_PROPERTY_ID, String.valueOf(uuid));
				if (!featureList.contains(feature)) {
					featureList.add(feature);
				}
				Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.location_fly_l);
				bitmap = CommonUntil.drawTextToLeftTop(mContext, bitmap, new String[]{""},
						12, Color.BLACK, 1, 1);
				Bitmap drawRoundTextToBitmap;
				// Counts of 0 or 1 show the plain icon; larger counts get a round badge, capped as
				// text, so 150 shows "99+".
				if (entFishing.getPointNum() == 0 || entFishing.getPointNum() == 1) {
					imageMap.put(String.valueOf(uuid), bitmap);
				} else {
					drawRoundTextToBitmap = CommonUntil.drawRoundTextToBitmap(
							bitmap, entFishing.getPointNum() > 99 ? "99+" : String.valueOf(entFishing.getPointNum()));
					imageMap.put(String.valueOf(uuid), drawRoundTextToBitmap);
				}
			}
			//更新图标
			mStyle.addImages(imageMap);
			//更新数据
			geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
		} else {
			removeAllLayers();
		}
	}

	/**
	 * Appends one fixed feature and its icon without clearing what is already there.
	 */
	public void add(){
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.location_fly_l);
		bitmap = CommonUntil.drawTextToLeftTop(mContext, bitmap, new String[]{""},
				12, Color.BLACK, 1, 1);
		Feature feature = Feature.fromGeometry(Point.fromLngLat( 149.17501137,-35.37321906));
		feature.addStringProperty(MORE_PROPERTY_ID, String.valueOf("123123"));
		featureList.add(feature);
		imageMap.put("123123", bitmap);
		mStyle.addImages(imageMap);
		geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(featureList));

	}

	/**
	 * Every feature whose image name matches tagMore goes back to the plain icon, dropping any
	 * count badge.
	 */
	public void changeMapBitmap(Context context, String tagMore) {
		if (featureList != null && featureList.size() > 0) {
			for (Feature ft : featureList) {
				String more = ft.getProperty(MORE_PROPERTY_ID).getAsString();
				if (tagMore.equals(more)) {
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.location_fly_l);
					bitmap = CommonUntil.drawTextToLeftTop(context, bitmap, new String[]{""},
							12, Color.BLACK, 1, 1);
					imageMap.put(more, bitmap);
				}
			}
			//更新图标
			mStyle.addImages(imageMap);
		}
	}

	/**
	 * 清除点层
	 */
	public void removeAllLayers() {
		// Only local state and the source data are cleared; images already added to the style stay
		// registered there.
		featureList.clear();
		imageMap.clear();
		if (geoJsonSource != null) {
			geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
		}
	}

	/**
	 * 判断是否点击在点层上
	 */
	public boolean handleClickLayer(Context context, boolean showSelect, LatLng latLng) {
		try {
			// Turns the map coordinate into a screen point, then asks which rendered features of
			// this layer lie under it.
			PointF pointF = mMapBoxMap.getProjection().toScreenLocation(latLng);
			List<Feature> features = mMapBoxMap.queryRenderedFeatures(pointF, MORE_LAYER_ID);
			if (features != null && features.size() > 0) {
				Toast.makeText(context, "点到了SymbolLayer Id:" + features.get(0).getProperty(MORE_PROPERTY_ID).getAsString(),
						Toast.LENGTH_SHORT).show();
			    return true;
			}
		} catch (Exception e) {
			// Any failure is only printed, and the method then reports no hit.
			e.printStackTrace();
		}
		return false;
	}


}
