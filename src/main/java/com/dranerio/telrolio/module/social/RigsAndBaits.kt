/*
 * Holds one optional rig and its list of baits, serializable so it can travel inside a Bundle.
 */
package com.dranerio.telrolio.module.social

import com.dranerio.telrolio.bean.DiscoverBaitBean
import com.dranerio.telrolio.bean.DiscoverRigBean
import java.io.Serializable

data class RigsAndBaits(
    val rig: DiscoverRigBean?,
    val baits: MutableList<DiscoverBaitBean>
):Serializable
