/*
 * Wraps a possibly null list of Item entries as items.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Item

data class ItemListResult(val items: List<Item>?)
