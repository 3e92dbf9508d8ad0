// Stand-in for AWS Amplify Auth (sign-in service): base session, exception and delivery types.
package com.amplifyframework.auth

open class AuthException(message: String, cause: Throwable? = null) : Exception(message, cause)

open class AuthSession(val isSignedIn: Boolean)

class AuthCodeDeliveryDetails(val destination: String)

class AuthUserAttributeKey private constructor(val keyString: String) {
    companion object {
        @JvmStatic fun email() = AuthUserAttributeKey("email")
    }
}
