package com.lantavio.mavlink.model

/**
 * Pairs one attribute with its value; the value may be null.
 */
data class AttrEvent(
        val attribute: UavAttribute,
        val value: Any?
){
}
