/*
 * Wraps a possibly null list of Share entries as shares.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Share

data class UserShareListResult(val shares: List<Share>?)
