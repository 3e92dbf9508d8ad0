/*
 * Holds an optional org.json JSONObject payload, which is null by default.
 */
package com.belderel.appmybox.network.result

import org.json.JSONObject

data class ApiResult(val data: JSONObject? = null)
