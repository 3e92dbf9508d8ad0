// Stand-in for AWS Amplify Auth (sign-in service): sign-in attempted while a user is signed in.
package com.amplifyframework.auth.cognito.exceptions.invalidstate

import com.amplifyframework.auth.exceptions.InvalidStateException

class SignedInException : InvalidStateException("A user is already signed in.")
