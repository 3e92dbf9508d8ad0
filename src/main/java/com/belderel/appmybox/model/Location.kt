package com.belderel.appmybox.model

/**
 * Where a box is kept: name is the key stored in Box.locationId, label what the list shows.
 */
data class Location(val name: String, val label: String)
