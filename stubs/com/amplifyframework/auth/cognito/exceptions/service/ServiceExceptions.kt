// Stand-in for AWS Amplify Auth (sign-in service): Cognito service exceptions.
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.exceptions.ServiceException

/**
 * Unlike Amplify's, these exceptions carry no recovery suggestion, just a fixed message and an
 * optional cause.
 */
class UserNotFoundException(cause: Throwable? = null) : ServiceException("User does not exist.", cause)

class UserNotConfirmedException(cause: Throwable? = null) : ServiceException("User is not confirmed.", cause)

class UsernameExistsException(cause: Throwable? = null) : ServiceException("User already exists.", cause)

class InvalidPasswordException(cause: Throwable? = null) :
    ServiceException("Password does not conform to the policy.", cause)

class InvalidParameterException(message: String = "Invalid parameter.", cause: Throwable? = null) :
    ServiceException(message, cause)

class CodeMismatchException(cause: Throwable? = null) : ServiceException("Invalid verification code.", cause)
