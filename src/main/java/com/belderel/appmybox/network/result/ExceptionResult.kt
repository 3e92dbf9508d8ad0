/*
 * Pairs an optional code with an optional integer error, both null by default.
 */
package com.belderel.appmybox.network.result

data class ExceptionResult (
        val code: Int? = null,
        val error: Int? = null
)
