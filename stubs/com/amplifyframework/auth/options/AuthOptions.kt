// Stand-in for AWS Amplify Auth (sign-in service): options of the auth calls.
package com.amplifyframework.auth.options

import com.amplifyframework.auth.AuthUserAttributeKey

class AuthSignUpOptions private constructor(val userAttributes: Map<String, String>) {
    class Builder {
        private val attributes = mutableMapOf<String, String>()
        fun userAttribute(key: AuthUserAttributeKey, value: String) = apply { attributes[key.keyString] = value }
        fun build() = AuthSignUpOptions(attributes.toMap())
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

/**
 * Carries no settings, unlike Amplify's sign-in options, which the Cognito plugin extends with
 * choices such as the authentication flow.
 */
class AuthSignInOptions private constructor() {
    companion object {
        @JvmStatic fun defaults() = AuthSignInOptions()
    }
}

class AuthSignOutOptions private constructor(val isGlobalSignOut: Boolean) {
    class Builder {
        private var globalSignOut = false
        fun globalSignOut(value: Boolean) = apply { globalSignOut = value }
        fun build() = AuthSignOutOptions(globalSignOut)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class AuthFetchSessionOptions private constructor(val forceRefresh: Boolean) {
    class Builder {
        private var forceRefresh = false
        fun forceRefresh(value: Boolean) = apply { forceRefresh = value }
        fun build() = AuthFetchSessionOptions(forceRefresh)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class AuthResendSignUpCodeOptions private constructor() {
    companion object {
        @JvmStatic fun defaults() = AuthResendSignUpCodeOptions()
    }
}
