/*
 * Carries the flags and counts reported by an update operation, wrapped as the data of
 * UpdateResult.
 */
package com.belderel.appmybox.network.result

/**
 * No field has a default, so every value must be passed, even when it is null.
 */
data class UpdateResultData (
    val acknowledged: Boolean?,
    val modifiedCount: Int?,
    val upsertedId: String?,
    val upsertedCount: Int?,
    val matchedCount: Int?
)
