// Stand-in for AWS Amplify Auth (sign-in service): generic auth exception types.
package com.amplifyframework.auth.exceptions

import com.amplifyframework.auth.AuthException

open class ServiceException(message: String, cause: Throwable? = null) : AuthException(message, cause)

open class InvalidStateException(message: String) : AuthException(message)

class NotAuthorizedException(message: String = "Not authorized.", cause: Throwable? = null) :
    AuthException(message, cause)

class SignedOutException : AuthException("No user is signed in.")
