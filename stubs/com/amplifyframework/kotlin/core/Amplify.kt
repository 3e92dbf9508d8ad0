// Stand-in for the AWS Amplify Kotlin facade: Auth (sign-in service) kept in memory, Storage (S3) in a local folder.
package com.amplifyframework.kotlin.core

import android.util.Log
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.AuthNextSignUpStep
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthResetPasswordStep
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthSignUpStep
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

object Amplify {
    val Auth = AuthFacade()
    val Storage = StorageFacade()
}

/**
 * Keeps users and the session in memory only, so every account and sign-in is lost when the
 * process ends, unlike Cognito's user pool on the service.
 */
class AuthFacade internal constructor() {
    private class User(val username: String, var password: String, attributes: Map<String, String>) {
        val userId = UUID.randomUUID().toString()
        val email = attributes["email"] ?: username
        var confirmed = false
        var confirmationCode: String? = null
        var resetCode: String? = null
    }

    private val users = mutableMapOf<String, User>()
    private val random = SecureRandom()
    private var signedIn: User? = null
    private var idToken: String? = null

    suspend fun signUp(username: String, password: String, options: AuthSignUpOptions): AuthSignUpResult =
        synchronized(users) {
            if (username in users) throw UsernameExistsException()
            checkPasswordPolicy(password)
            val user = User(username, password, options.userAttributes)
            users[username] = user
            user.confirmationCode = sendCode(user, "confirmation")
            val step = AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, AuthCodeDeliveryDetails(user.email))
            AuthSignUpResult(false, step, user.userId)
        }

    suspend fun confirmSignUp(username: String, confirmationCode: String): AuthSignUpResult = synchronized(users) {
        val user = find(username)
        if (user.confirmed) throw NotAuthorizedException("User cannot be confirmed: already confirmed.")
        if (confirmationCode != user.confirmationCode) throw CodeMismatchException()
        user.confirmed = true
        user.confirmationCode = null
        AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, null), user.userId)
    }

    suspend fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions): AuthCodeDeliveryDetails =
        synchronized(users) {
            val user = find(username)
            if (user.confirmed) throw InvalidParameterException("User is already confirmed.")
            user.confirmationCode = sendCode(user, "confirmation")
            AuthCodeDeliveryDetails(user.email)
        }

    suspend fun signIn(username: String, password: String, options: AuthSignInOptions): AuthSignInResult =
        synchronized(users) {
            if (signedIn != null) throw SignedInException()
            val user = find(username)
            if (user.password != password) throw NotAuthorizedException("Incorrect username or password.")
            if (!user.confirmed) throw UserNotConfirmedException()
            signedIn = user
            idToken = null
            AuthSignInResult(true)
        }

    suspend fun fetchAuthSession(options: AuthFetchSessionOptions = AuthFetchSessionOptions.builder().build()): AuthSession {
        synchronized(users) {
            val user = signedIn ?: return AWSCognitoAuthSession(
                false,
                AuthSessionResult.failure(SignedOutException()),
                AuthSessionResult.failure(SignedOutException())
            )
            val token = idToken?.takeUnless { options.forceRefresh } ?: issueIdToken(user).also { idToken = it }
            return AWSCognitoAuthSession(
                true,
                AuthSessionResult.success("local:${user.userId}"),
                AuthSessionResult.success(AWSCognitoUserPoolTokens(token))
            )
        }
    }

    /**
     * Ignores the global option and never reports a partial or failed sign-out, whereas Amplify's
     * global sign-out also revokes the tokens on the service.
     */
    suspend fun signOut(options: AuthSignOutOptions): AuthSignOutResult = synchronized(users) {
        signedIn = null
        idToken = null
        AWSCognitoAuthSignOutResult.CompleteSignOut
    }

    suspend fun resetPassword(username: String): AuthResetPasswordResult = synchronized(users) {
        val user = find(username)
        if (!user.confirmed) throw InvalidParameterException(
            cause = Exception("Cannot reset password for the user as there is no registered/verified email or phone_number")
        )
        user.resetCode = sendCode(user, "reset")
        val step = AuthNextResetPasswordStep(
            AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE,
            AuthCodeDeliveryDetails(user.email)
        )
        AuthResetPasswordResult(false, step)
    }

    suspend fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String) {
        synchronized(users) {
            val user = find(username)
            if (user.resetCode == null || confirmationCode != user.resetCode) throw CodeMismatchException()
            checkPasswordPolicy(newPassword)
            user.password = newPassword
            user.resetCode = null
        }
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String) {
        synchronized(users) {
            val user = signedIn ?: throw SignedOutException()
            if (user.password != oldPassword) throw NotAuthorizedException("Incorrect username or password.")
            checkPasswordPolicy(newPassword)
            user.password = newPassword
        }
    }

    private fun find(username: String) = users[username] ?: throw UserNotFoundException()

    // Password policy: at least 8 characters, with at least one letter and one digit.
    private fun checkPasswordPolicy(password: String) {
        if (password.length < 8 || password.none { it.isLetter() } || password.none { it.isDigit() }) {
            throw InvalidPasswordException()
        }
    }

    /**
     * Cognito sends the code by email or SMS, but here it is only written to the log under
     * AmplifyAuth, as a random six-digit number padded with leading zeros.
     */
    private fun sendCode(user: User, kind: String): String {
        val code = random.nextInt(1_000_000).toString().padStart(6, '0')
        Log.i("AmplifyAuth", "$kind code for ${user.username}: $code")
        return code
    }

    /**
     * Signs with HS256 and a fixed key, whereas Cognito signs its ID tokens with RS256 keys it
     * publishes, so this token does not verify against a user pool.
     */
    private fun issueIdToken(user: User): String {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("sub", user.userId)
            .put("email", user.email)
            .put("cognito:username", user.username)
            .put("token_use", "id")
            .put("iat", now)
            .put("exp", now + TOKEN_LIFETIME_SECONDS)
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val unsigned = base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            base64.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(TOKEN_SECRET.toByteArray(), "HmacSHA256")) }
        return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    private companion object {
        const val TOKEN_SECRET = "appmybox-stand-in"
        /**
         * Cognito caps ID-token validity at one day, so a year-long token exists only in this
         * stub.
         */
        const val TOKEN_LIFETIME_SECONDS = 365L * 24 * 3600
    }
}

/**
 * Keeps objects as files in a local folder, one subfolder per access level, instead of in S3.
 */
class StorageFacade internal constructor() {
    private val transfers = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun uploadFile(key: String, local: File, options: StorageUploadFileOptions) = StorageOperation(transfers.async {
        if (!local.isFile) throw StorageException("No file to upload at $local")
        local.copyTo(stored(key, options.accessLevel), overwrite = true)
        StorageUploadFileResult(key)
    })

    /**
     * Returns a file: URL to the local copy, where Amplify returns a presigned HTTPS URL for the
     * S3 object that expires.
     */
    suspend fun getUrl(key: String, options: StorageGetUrlOptions) =
        StorageGetUrlResult(existing(key, options.accessLevel).toPath().toUri().toURL())

    fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions) = StorageOperation(transfers.async {
        existing(key, options.accessLevel).copyTo(local, overwrite = true)
        StorageDownloadFileResult(local)
    })

    private fun stored(key: String, level: StorageAccessLevel): File {
        val root = System.getProperty("amplify.storage.dir")
            ?: File(System.getProperty("java.io.tmpdir"), "amplify-storage").path
        val folder = File(root, level.name.lowercase()).canonicalFile
        val file = File(folder, key).canonicalFile
        if (!file.path.startsWith(folder.path + File.separator)) throw StorageException("Invalid key $key")
        return file
    }

    private fun existing(key: String, level: StorageAccessLevel) =
        stored(key, level).takeIf { it.isFile } ?: throw StorageException("No object under key $key")
}

class StorageOperation<R> internal constructor(private val transfer: Deferred<R>) {
    suspend fun result(): R = transfer.await()
}
