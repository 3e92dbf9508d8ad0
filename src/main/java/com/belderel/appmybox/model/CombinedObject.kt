/*
 * Wraps any object in obj with a type tag and an index, plus optional box category and image
 * strings.
 */
package com.belderel.appmybox.model

data class CombinedObject(
    var id: String,
    var name: String,
    val index: Int,
    val type: String,
    val obj: Any,
    val boxCollectionCategoryId: String? = null,
    val boxImage: String? = null
)
