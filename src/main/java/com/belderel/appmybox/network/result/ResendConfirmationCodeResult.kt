/*
 * Resend outcome holding Amplify's code delivery details on success, or an integer error
 * otherwise.
 */
package com.belderel.appmybox.network.result

import com.amplifyframework.auth.AuthCodeDeliveryDetails

data class ResendConfirmationCodeResult(
    var success: AuthCodeDeliveryDetails? = null,
    val error: Int? = null
)
