/*
 * Holds one prize's coupon text, an Int availability, name, picture string and uid.
 */
package com.dranerio.telrolio.bean

data class LuckBaitPrizeDetailBean(
    val couponAdders: String,
    val couponTerms: String,
    val isAvailable: Int,
    val prizeName: String,
    val prizePic: String,
    val uid: String
)
