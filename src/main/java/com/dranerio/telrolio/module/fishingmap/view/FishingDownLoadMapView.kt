/*
 * Shows a progress overlay while the part of the map now on screen is saved for offline use
 * through the Mapbox offline manager. downLoadMap needs a styled map. It reads the visible bounds,
 * passes them to the listener's getNoflyzone, builds a tile pyramid definition for zoom 10 to 20
 * and creates an offline region whose observer drives the progress bar. Results reach the caller
 * only through the listener given to setDownListener, so it must be set before downLoadMap. Every
 * success or error path hides the overlay again.
 */
package com.dranerio.telrolio.module.fishingmap.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import com.dranerio.telrolio.R
import com.dranerio.telrolio.databinding.LayoutMapDownloadBinding
import java.nio.charset.Charset
import org.json.JSONObject

class FishingDownLoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding = LayoutMapDownloadBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var listener: OnDownloadMapListener? = null
    /**
     * Codes this view passes to onError: 0 for an observer error, 1 when the tile limit is
     * exceeded, 2 when region creation fails and 4 when the metadata cannot be built.
     */
    interface OnDownloadMapListener {
        fun onError(code: Int, message: String)
        fun onSuccess()

        /**
         * 获取禁飞区信息
         * @param lonwest 最西经度
         * @param latNorth 最北纬度
         * @param loneast 最东经度
         * @param latSouth 最南纬度
         */
        fun getNoflyzone(
            lonwest: Double,
            latNorth: Double,
            loneast: Double,
            latSouth: Double
        )
    }

    fun setDownListener(listener: OnDownloadMapListener){
        this.listener = listener
    }

    /**
     * 下载当前获取到地图的bound
     * @see MAX_ZOOM_LEVEL
     * @see MIN_ZOOM_LEVEL
     *
     */
    fun downLoadMap(mapboxMap: MapboxMap){
        // Without a loaded style there is no style URI for the region definition, so the call
        // returns without showing the overlay or calling the listener.
        if (mapboxMap.style == null){
            return
        }
        visibility = VISIBLE
        val style = mapboxMap.style
        val offlineManager = OfflineManager.getInstance(context)
        // With this limit, the observer's mapboxTileCountLimitExceeded fires once the region needs
        // more than 10000 tiles.
        offlineManager.setOfflineMapboxTileCountLimit(10000L)
        // The listing callback is asynchronous and only deletes the last region in the returned
        // array; the code below creates the new region without waiting for that deletion.
        offlineManager.listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback{
            override fun onList(offlineRegions: Array<out OfflineRegion>) {

                if (offlineRegions.isNotEmpty()){
                    offlineRegions[offlineRegions.size - 1].delete(object : OfflineRegion.OfflineRegionDeleteCallback {
                        override fun onDelete() {
                            Log.d("wu","onDelete: ")

                        }

                        override fun onError(error: String) {
                            Log.e("On delete error: %s", error)
                        }
                    })
                }
            }

            override fun onError(error: String) {
            }
        })

        // The no-fly-zone query gets the same visible bounds that the region definition uses
        // below, so both cover the area currently on screen.
        val lonWest = mapboxMap.projection.visibleRegion.latLngBounds.lonWest
        val latNorth = mapboxMap.projection.visibleRegion.latLngBounds.latNorth
        val lonEast = mapboxMap.projection.visibleRegion.latLngBounds.lonEast
        val latSouth = mapboxMap.projection.visibleRegion.latLngBounds.latSouth
        listener?.getNoflyzone(lonWest, latNorth, lonEast, latSouth)
        // The pixel ratio comes from the screen density so tiles match the display. Each extra
        // zoom level in the 10 to 20 range roughly quadruples the tile count, which is what the
        // limit above guards.
        val definition = OfflineTilePyramidRegionDefinition(
            style!!.uri, mapboxMap.projection.visibleRegion.latLngBounds,
            MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL, context.resources.displayMetrics.density
        )
        // The metadata is a one-key JSON object encoded as UTF-8. Any exception while building it
        // becomes null and is reported as code 4.
        val metadata: ByteArray? = try {
            val jsonObject = JSONObject()
            jsonObject.put(FIELD_REGION_NAME, "Yosemite National Park")
            val json = jsonObject.toString()
            json.toByteArray(charset("UTF-8"))
        } catch (exception: Exception) {
            null
        }
        if (metadata == null){
            listener?.onError(4, "Region downloaded unsuccessfully")
            visibility = GONE
            return
        }
        offlineManager.createOfflineRegion(
            definition, metadata,
            object : OfflineManager.CreateOfflineRegionCallback {
                override fun onCreate(offlineRegion: OfflineRegion) {
                    // The download starts only once the new region is set to active.
                    offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)

                    // 监听下载进度
                    offlineRegion.setObserver(object : OfflineRegion.OfflineRegionObserver {
                        override fun onStatusChanged(status: OfflineRegionStatus) {
                            // For example, 250 of 1000 required resources gives 25.0; a negative
                            // required count gives 0.0.
                            val percentage =
                                if (status.requiredResourceCount >= 0) 100.0 * status.completedResourceCount / status.requiredResourceCount else 0.0
                            Log.e("222", percentage.toString() + "")
                            if (status.isComplete) {
                                listener?.onSuccess()
                                visibility = GONE
                            } else {
                                // 所需资源数确定后更新进度
                                if (status.isRequiredResourceCountPrecise) {
                                    // The text and bar change only once the required count is
                                    // precise. The first precise status switches the bar to
                                    // determinate, and toInt truncates, so 37.9 shows as 37.
                                    mBinding.tvDownload.text = String.format(context.getString(R.string.social_fishing_map_downloading), percentage.toInt().toString())
                                    mBinding.progressBarDownload.isIndeterminate = false
                                    mBinding.progressBarDownload.progress = percentage.toInt()
                                }
                            }
                        }

                        override fun onError(error: OfflineRegionError) {
                            // Observer errors hide the overlay with code 0 and leave the region in
                            // place.
                            listener?.onError(0, error.message)
                            visibility = GONE
                        }

                        override fun mapboxTileCountLimitExceeded(limit: Long) {
                            // The oversized region is deleted, and the limit is appended to the
                            // message, for example "Mapbox tile count limit exceeded:10000".
                            offlineRegion.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
                                override fun onDelete() {
                                    Log.e("wu", "onDeleteOfflineMap")
                                }

                                override fun onError(error: String) {
                                }
                            })
                            listener?.onError(1, "Mapbox tile count limit exceeded:" + limit)
                            visibility = GONE
                        }
                    })
                }

                override fun onError(error: String?) {
                    // toString turns a null error into the text "null" rather than failing.
                    listener?.onError(2, error.toString())
                    visibility = GONE
                }
            })
    }

    companion object {
        private const val MIN_ZOOM_LEVEL = 10.0
        private const val MAX_ZOOM_LEVEL = 20.0
        private const val FIELD_REGION_NAME = "FIELD_REGION_NAME"
    }
}
