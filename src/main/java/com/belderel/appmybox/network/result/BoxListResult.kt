/*
 * Wraps a list of Box entries in one boxes property.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Box

data class BoxListResult(val boxes: List<Box>)
