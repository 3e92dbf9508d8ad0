/*
 * Drives UserViewModel, taken from a HomeActivity, through sign-up, confirmation, sign-in and
 * registration, the form checks, and the mapping of auth failures to string resources. Each action
 * runs inside after on the LiveData it reports to, and the assertion reads the success or error of
 * the value after gives back.
 */
package com.belderel.appmybox

import androidx.lifecycle.ViewModelProvider
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.viewModel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class UserCoreTest : AppTest() {
    /** UserViewModel as Hilt builds it for a screen of the app. */
    private fun viewModel(): UserViewModel =
        ViewModelProvider(Robolectric.buildActivity(HomeActivity::class.java).setup().get())[UserViewModel::class.java]

    @Test
    fun signUpConfirmAndSignInStoreTheTokenAndRegisterTheUser() {
        val vm = viewModel()
        // nanoTime makes the address unique, so sign-up never meets an existing account.
        val user = "new.${System.nanoTime()}@example.org"
        assertTrue(vm.signUpResult.after { vm.signUp(user, "secret123") }.success != null)
        // mailedCode supplies the confirmation code sent to that address.
        assertTrue(vm.signUpResult.after { vm.confirmSignUp(user, mailedCode(user)) }.success != null)

        assertEquals(true, vm.signInResult.after { vm.signIn(user, "secret123") }.success?.isSignedIn)
        val prefs = SharedUseCase(RuntimeEnvironment.getApplication())
        assertEquals(user, prefs.userName)
        // Two dots mean the stored token has the three-part header.payload.signature form;
        // RestBackend's caller reads the email from its middle part.
        assertTrue(prefs.token!!.count { it == '.' } == 2)

        vm.userResult.after { vm.registerUser(user, 1, 0, 1) }
        // Reading one's own record returns every stored field, since lookUpUser copies it whole
        // for the caller, so statistics can be checked; another user's email would give only id,
        // email and fileReferences.
        val stored = call(prefs.token!!, "GET", "/v2/users?email=$user").getJSONObject("user")
        assertEquals(user, stored.getString("email"))
        assertEquals(1, stored.getInt("statistics"))
    }

    @Test
    fun formChecksKeepIncompleteFormsInvalid() {
        val vm = viewModel()
        // Runs one check on the view model and reads isDataValid from the form state it sets.
        fun valid(check: UserViewModel.() -> Unit): Boolean = vm.apply(check).form.value!!.isDataValid
        assertTrue(valid { registerDataChanged("a@b.org", "secret123", "secret123", true) })
        assertFalse(valid { registerDataChanged("a@b", "secret123", "secret123", true) })
        assertFalse(valid { registerDataChanged("a@b.org", "secret123", "secret124", true) })
        assertFalse(valid { registerDataChanged("a@b.org", "secret123", "secret123", false) })
        assertTrue(valid { registerConfirmationDataChanged("a@b.org", "123456") })
        assertFalse(valid { registerConfirmationDataChanged("a@b.org", "") })
        assertTrue(valid { signInDataChanged("a@b.org", "x") })
        assertFalse(valid { signInDataChanged("a@b.org", " ") })
        assertFalse(valid { resetDataChanged("") })
        assertTrue(valid { changePasswordDataChanged("old12345", "secret123", "secret123") })
        assertFalse(valid { changePasswordDataChanged("old12345", "secret123", "secret124") })
    }

    @Test
    fun authErrorsBecomeTheirMessages() {
        val vm = viewModel()
        val user = newAccount()
        // A wrong password and an unknown user give the same message.
        assertEquals(R.string.invalid_user_or_password_error, vm.signInResult.after { vm.signIn(user, "wrong-password1") }.error)
        assertEquals(R.string.invalid_user_or_password_error, vm.signInResult.after { vm.signIn("nobody@example.org", "secret123") }.error)

        assertEquals(R.string.username_exists_error, vm.signUpResult.after { vm.signUp(user, "secret123") }.error)
        assertEquals(R.string.invalid_password_error, vm.signUpResult.after { vm.signUp("weak@example.org", "short") }.error)

        // Signed up but never confirmed, so sign-in and password reset both give the not-confirmed
        // message.
        val unconfirmed = "unconfirmed.${System.nanoTime()}@example.org"
        vm.signUpResult.after { vm.signUp(unconfirmed, "secret123") }
        assertEquals(R.string.user_not_confirmed_error, vm.signInResult.after { vm.signIn(unconfirmed, "secret123") }.error)
        assertEquals(R.string.user_not_confirmed_error, vm.resetResult.after { vm.resetPassword(unconfirmed) }.error)
        assertEquals(R.string.invalid_user_error, vm.resetResult.after { vm.resetPassword("nobody@example.org") }.error)
        assertEquals(R.string.invalid_user_error, vm.resendConfirmationCodeResult.after { vm.resendConfirmationCode("nobody@example.org") }.error)
        // Confirming the newAccount user with code 000000 must map to the not-authorized message.
        assertEquals(R.string.user_confirmation_not_authorized_error, vm.signUpResult.after { vm.confirmSignUp(user, "000000") }.error)
    }
}
