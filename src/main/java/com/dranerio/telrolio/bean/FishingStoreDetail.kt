/*
 * Groups one coupon view with its store record and a list of product URL strings.
 */
package com.dranerio.telrolio.bean

data class FishingStoreDetail(
    val fishingStoreCouponView: FishingStoreCouponView,
    val fishingStoreView: FishingStoreList,
    val productUrls: List<String>
)
