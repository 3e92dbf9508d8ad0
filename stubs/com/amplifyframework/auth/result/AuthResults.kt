// Stand-in for AWS Amplify Auth (sign-in service): results of the auth calls and their next steps.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException

/**
 * Unlike Amplify's AuthSignInResult, which also carries a nextStep for challenges such as MFA,
 * this stub keeps only isSignedIn.
 */
class AuthSignInResult(val isSignedIn: Boolean)

enum class AuthSignUpStep { CONFIRM_SIGN_UP_STEP, DONE }

class AuthNextSignUpStep(val signUpStep: AuthSignUpStep, val codeDeliveryDetails: AuthCodeDeliveryDetails?)

class AuthSignUpResult(val isSignUpComplete: Boolean, val nextStep: AuthNextSignUpStep, val userId: String)

enum class AuthResetPasswordStep { CONFIRM_RESET_PASSWORD_WITH_CODE }

class AuthNextResetPasswordStep(
    val resetPasswordStep: AuthResetPasswordStep,
    val codeDeliveryDetails: AuthCodeDeliveryDetails
)

class AuthResetPasswordResult(val isPasswordReset: Boolean, val nextStep: AuthNextResetPasswordStep)

abstract class AuthSignOutResult

class AuthSessionResult<T> private constructor(val value: T?, val error: AuthException?) {
    companion object {
        @JvmStatic fun <T> success(value: T) = AuthSessionResult(value, null)
        @JvmStatic fun <T> failure(error: AuthException) = AuthSessionResult<T>(null, error)
    }
}
