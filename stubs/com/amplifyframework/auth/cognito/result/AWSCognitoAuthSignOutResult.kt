// Stand-in for AWS Amplify Auth (Cognito sign-in service): sign-out outcomes.
package com.amplifyframework.auth.cognito.result

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignOutResult

sealed class AWSCognitoAuthSignOutResult : AuthSignOutResult() {
    data object CompleteSignOut : AWSCognitoAuthSignOutResult()

    class PartialSignOut(
        val hostedUIError: HostedUIError? = null,
        val globalSignOutError: GlobalSignOutError? = null,
        val revokeTokenError: RevokeTokenError? = null
    ) : AWSCognitoAuthSignOutResult()

    class FailedSignOut(val exception: AuthException) : AWSCognitoAuthSignOutResult()
}

class HostedUIError(val exception: AuthException)

class GlobalSignOutError(val exception: AuthException)

class RevokeTokenError(val exception: AuthException)
