/*
 * Carries one store's listing data: the has-prefixed and recommend Int fields, a Double distance,
 * latitude and longitude kept as strings, and text fields for the name, description, address,
 * cover picture and phone.
 */
package com.dranerio.telrolio.bean

import java.io.Serializable

data class FishingStoreList(
    val hasTips: Int,
    val hasWave: Int,
    val distance: Double,
    val hasCoupon: Int,
    val hasNewProduct: Int,
    val hasSigning: Int,
    val recommend: Int,
    val latitude: String,
    val location: String,
    val address: String,
    val longitude: String,
    val storeDescribe: String,
    val storeName: String,
    val type: Int,
    val uid: String,
    val coverPic: String,
    val tel: String
) : Serializable
