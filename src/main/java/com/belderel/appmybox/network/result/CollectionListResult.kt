/*
 * Wraps a list of Collection entries in one collections property.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Collection

data class CollectionListResult(val collections: List<Collection>)
