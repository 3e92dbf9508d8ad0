/*
 * Gson model with code and message, both marked @Expose so serializers that require exposure
 * include them.
 */
package com.belderel.appmybox.network.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionResult(
    @field:SerializedName("code")
    @field:Expose
    var code: String? = null,

    @field:SerializedName("message")
    @field:Expose
    var message: String? = null
)
