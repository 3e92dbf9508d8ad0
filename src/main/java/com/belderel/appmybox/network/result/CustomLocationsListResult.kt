/*
 * Wraps a possibly null list of Location entries as customLocations.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Location

data class CustomLocationsListResult(val customLocations: List<Location>?)
