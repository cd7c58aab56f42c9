package com.lantavio.mavlink.model

/**
 * Pairs one attribute with its value; the value may be null.
 */
data class AttrEvent(
        val attribute: UavAttribute,
        private val value: Any?
){
    /**
     * Typed for Java callers, which assign the value without a cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(): T = value as T
}
