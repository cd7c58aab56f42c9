/*
 * Pairs a box name with a list of LuckyDrawPrizeBean entries.
 */
package com.dranerio.telrolio.bean

data class LuckyDrawPrizeListBean(
    val boxName: String,
    val list: List<LuckyDrawPrizeBean>
)
