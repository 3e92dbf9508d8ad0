/*
 * Wraps one User in the user property, which may be null.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.User

data class UserResult(val user: User?)
