// Stand-in for AWS Amplify Auth (Cognito sign-in service): the session and its user-pool tokens.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoUserPoolTokens(val idToken: String)

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val identityIdResult: AuthSessionResult<String>,
    val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>
) : AuthSession(isSignedIn)
