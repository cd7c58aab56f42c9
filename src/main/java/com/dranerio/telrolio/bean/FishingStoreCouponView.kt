/*
 * Holds a store coupon's details, start and end times, uid and an Int click state.
 */
package com.dranerio.telrolio.bean

data class FishingStoreCouponView(
    val details: String,
    val endTime: Long,
    val startTime: Long,
    val uid: String,
    val clickState: Int
)
