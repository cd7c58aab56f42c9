/*
 * Holds a custom id paired with a following flag, compared by value.
 */
package com.dranerio.telrolio.event

data class FlowUserEvent(
    val customId: String,
    val isFollowing: Boolean
)
