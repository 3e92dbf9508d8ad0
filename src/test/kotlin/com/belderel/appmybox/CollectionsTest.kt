/*
 * Drives MainActivity under Robolectric through the collection list, add, edit and share screens,
 * and checks each outcome both on screen and through the REST helpers built on call(). accounts()
 * runs before each test: it registers a friend through /v2/users, then creates and signs in the
 * owner, whose token becomes the default for every helper, and gives the owner one collection,
 * Garage. Tests rebuild the activity with start(), reach views through field() on the current
 * navigation fragment, and settle asynchronous work by polling with waitUntil. Dialogs are driven
 * by answer(), which matches the dialogType argument on the back stack entry before pressing yes.
 */
package com.belderel.appmybox

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.belderel.appmybox.adapter.CollectionAdapter
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Adding, editing, sharing, leaving, transferring and deleting collections, and their photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionsTest : AppTest() {
    /**
     * Read through a getter, so each access gets the application Robolectric has set up for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var owner: String
    private lateinit var friend: String
    private lateinit var friendToken: String
    /**
     * The owner's token; shares() takes it as its default, and collections() and collection()
     * always send it.
     */
    private lateinit var token: String
    private lateinit var garage: String
    /**
     * Replaced on each start(); host, nav, field, cancelPick and signedOut all read the latest
     * instance.
     */
    private lateinit var main: MainActivity

    @Before
    fun accounts() {
        // Granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SharedUseCase(app).newSearch = true
        friend = newAccount()
        friendToken = signIn(friend)
        // The friend is registered by email, which matters because shares are addressed by
        // userEmail.
        call(friendToken, "POST", "/v2/users", JSONObject().put("email", friend))
        // The owner is created second, so token ends up as the owner's while friendToken is kept
        // for reading shares as the friend.
        owner = newAccount()
        token = signIn(owner)
        // Every test begins with exactly one owned collection, whose id later scopes the shares
        // query.
        garage = collection("Garage")
    }

    @Test
    fun addsACollectionWithAPhotoAndListsIt() {
        // Writes a 64x48 RGB PNG into the cache dir and wraps it as a file Uri, later returned as
        // the library pick result.
        val photo = Uri.fromFile(File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) })
        start()
        field<View>(R.id.add_collection).performClick()
        at(R.id.nav_add_collection)
        field<EditText>(R.id.name).setText("Attic")
        field<EditText>(R.id.description).setText("Winter clothes")
        // Tile 0; the saved categoryId is expected to be visual-01 below.
        visual(0)
        field<View>(R.id.image).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.library).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        field<EditText>(R.id.description).setText("Winter coats")
        // Save is disabled straight after the pick and only re-enabled later, so the test polls
        // until both the image button and save are enabled.
        assertFalse(field<View>(R.id.save).isEnabled)
        waitUntil { field<View>(R.id.image).isEnabled && field<View>(R.id.save).isEnabled }
        field<View>(R.id.save).performClick()
        at(R.id.nav_collection)

        waitUntil { titles().toSet() == setOf("Garage", "Attic") }
        val attic = collections().single { it.getString("name") == "Attic" }
        // The description typed after the pick wins ("Winter coats", not "Winter clothes"), and
        // ownerId holds the owner's email.
        assertEquals(listOf("Winter coats", "visual-01", owner), listOf("description", "categoryId", "ownerId").map(attic::getString))
        val key = attic.getJSONArray("fileReferences").getJSONObject(0).getString("url")
        // The stored file key is resolved at PUBLIC access and read back as a file, proving that
        // an image was uploaded.
        val stored = runBlocking { Amplify.Storage.getUrl(key, StorageGetUrlOptions.builder().accessLevel(StorageAccessLevel.PUBLIC).build()) }.url
        assertNotNull(ImageIO.read(File(stored.toURI())))
        val listed = (field<RecyclerView>(R.id.collection_RecyclerView).adapter as CollectionAdapter).list.first { it.name == "Attic" }
        // The adapter entry's imageUri is filled asynchronously and must end up equal to the same
        // storage URL.
        waitUntil { listed.imageUri != null }
        assertEquals(stored.toString(), listed.imageUri.toString())
    }

    @Test
    fun ownerEditsACollection() {
        start()
        edit("Garage")
        // An empty name, followed by cancelled picks, must still leave save disabled.
        field<EditText>(R.id.name).setText("")
        cancelPick()
        assertFalse(field<View>(R.id.save).isEnabled)
        field<EditText>(R.id.name).setText("Workshop")
        field<View>(R.id.save).performClick()
        at(R.id.nav_collection)

        waitUntil { titles() == listOf("Workshop") }
        // Only the name changes; the description and category set in collection() are kept.
        assertEquals(listOf("Workshop", "Tools", "visual-02"), collections().single().let { c -> listOf("name", "description", "categoryId").map(c::getString) })
    }

    @Test
    fun ownerSharesACollectionAndTheOtherUserSeesIt() {
        start()
        edit("Garage")
        field<View>(R.id.add_shared_user).performClick()
        // The email is padded with spaces, yet the share must be listed under the bare email.
        answer(DialogType.NEW_SHARED_USER) { it.find<EditText>(R.id.name).setText(" $friend ") }
        waitUntil { sharedWith() == listOf(friend) }
        // The transfer ownership layout is visible once the collection has a shared user.
        assertEquals(View.VISIBLE, field<View>(R.id.transfer_ownership_layout).visibility)
        assertEquals(listOf(friend), shares())

        // The returned token is not needed; start() then rebuilds the activity, and the list is
        // expected to show the friend's view.
        signIn(friend)
        start()
        waitUntil { titles() == listOf("Garage") }
        // For the shared user, the row's subtitle shows the owner's email.
        assertEquals(owner, row("Garage").findViewById<TextView>(R.id.sub_title)!!.text.toString())
    }

    @Test
    fun aSharedUserGetsNoEditAndCanLeave() {
        share()
        signIn(friend)
        start()
        waitUntil { titles() == listOf("Garage") }
        val sheet = sheet("Garage")
        // A non-owner gets no edit entry; delete leads to CONFIRM_SELF_SHARE_DELETE.
        assertEquals(View.GONE, sheet.find<View>(R.id.edit).visibility)
        sheet.find<View>(R.id.delete).performClick()
        answer(DialogType.CONFIRM_SELF_SHARE_DELETE)

        waitUntil { titles().isEmpty() }
        assertEquals(emptyList<String>(), shares())
        // collections() uses the owner's token, so leaving removes only the share and the
        // collection itself remains.
        assertEquals(listOf("Garage"), collections().map { it.getString("name") })
    }

    @Test
    fun ownerRemovesAShare() {
        share()
        start()
        edit("Garage")
        waitUntil { sharedWith() == listOf(friend) }
        // Picks the shared user row whose email text matches the friend and presses its delete.
        val rows = field<ViewGroup>(R.id.shared_users_layout)
        (0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.userEmail)?.text?.toString() == friend }
            .findViewById<View>(R.id.delete)!!.performClick()
        answer(DialogType.CONFIRM_USER_SHARE_DELETE)

        waitUntil { sharedWith().isEmpty() }
        // With no shares left, the transfer layout is hidden again.
        assertEquals(View.GONE, field<View>(R.id.transfer_ownership_layout).visibility)
        assertEquals(emptyList<String>(), shares())
    }

    @Test
    fun ownerTransfersOwnershipToASharedUser() {
        share()
        start()
        edit("Garage")
        waitUntil { field<View>(R.id.transfer_ownership_layout).visibility == View.VISIBLE }
        field<View>(R.id.transfer_ownership).performClick()
        // The first yes press, with the spinner untouched, must keep the dialog open; after
        // choosing position 1, answer() presses yes again to finish.
        answer(DialogType.CONFIRM_TRANSFER_OWNERSHIP) {
            it.find<View>(R.id.yes).performClick()
            assertTrue(it.isShowing)
            it.find<Spinner>(R.id.values).setSelection(1)
        }
        at(R.id.nav_collection)

        waitUntil { titles() == listOf("Garage") && row("Garage").findViewById<TextView>(R.id.sub_title)!!.text.toString() == friend }
        assertEquals(friend, collections().single().getString("ownerId"))
        // After the transfer, the friend's token lists the old owner as a shared user.
        assertEquals(listOf(owner), shares(friendToken))
    }

    @Test
    fun ownerDeletesACollection() {
        // A second collection, so the deletion is checked against one that survives.
        collection("Attic")
        start()
        waitUntil { titles().size == 2 }
        sheet("Garage").find<View>(R.id.delete).performClick()
        answer(DialogType.CONFIRM_DELETE_COLLECTION)

        waitUntil { titles() == listOf("Attic") }
        assertEquals(listOf("Attic"), collections().map { it.getString("name") })
    }

    @Test
    fun aCollectionWithoutANameDescriptionOrVisualCannotBeSaved() {
        start()
        field<View>(R.id.add_collection).performClick()
        at(R.id.nav_add_collection)
        val save = field<View>(R.id.save)
        // Save needs a non-blank name, a description and a visual; each case below removes one of
        // them, and cancelled pickers must not enable it either.
        assertFalse(save.isEnabled)
        field<EditText>(R.id.name).setText("Attic")
        field<EditText>(R.id.description).setText("Boxes")
        assertFalse(save.isEnabled)
        visual(1)
        assertTrue(save.isEnabled)
        field<EditText>(R.id.name).setText("  ")
        assertFalse(save.isEnabled)
        field<EditText>(R.id.name).setText("Attic")
        field<EditText>(R.id.description).setText("")
        assertFalse(save.isEnabled)
        cancelPick()
        assertFalse(save.isEnabled)
    }

    @Test
    fun sharingWithAnUnknownEmailShowsUserShareNotExists() {
        start()
        edit("Garage")
        field<View>(R.id.add_shared_user).performClick()
        answer(DialogType.NEW_SHARED_USER) { it.find<EditText>(R.id.name).setText("nobody@example.org") }
        // An unknown email leads to a follow-up dialog, which answer() dismisses.
        answer(DialogType.USER_SHARE_NOT_EXISTS)

        // The add button is usable again and no share was made, on screen or on the server.
        assertTrue(field<View>(R.id.add_shared_user).isEnabled)
        assertEquals(emptyList<String>(), sharedWith())
        assertEquals(emptyList<String>(), shares())
    }

    @Test
    fun aRefusedTokenSignsTheUserOut() {
        start()
        field<View>(R.id.add_collection).performClick()
        at(R.id.nav_add_collection)
        field<EditText>(R.id.name).setText("Attic")
        field<EditText>(R.id.description).setText("Boxes")
        visual(0)
        // An invalid token is stored just before saving; the refused request must end with
        // signedOut()'s checks.
        SharedUseCase(app).setToken("garbage")
        field<View>(R.id.save).performClick()
        signedOut()

        // The same check on a plain list load after a restart.
        SharedUseCase(app).setToken("garbage")
        start()
        signedOut()
        // Read with the real owner token, this shows the refused save added nothing.
        assertEquals(listOf("Garage"), collections().map { it.getString("name") })
    }

    /**
     * Creates a collection through REST and returns its insertedId from the response's data
     * object.
     */
    private fun collection(name: String) = call(token, "POST", "/v2/collections",
        JSONObject().put("name", name).put("description", "Tools").put("categoryId", "visual-02")).getJSONObject("data").getString("insertedId")
    private fun share() = call(token, "POST", "/v2/shares", JSONObject().put("userEmail", friend).put("entityId", garage).put("entityType", "Collection"))
    private fun collections() = call(token, "GET", "/v2/collections").getJSONArray("collections").let { a -> (0 until a.length()).map(a::getJSONObject) }
    /**
     * The userEmails shared on Garage, seen with token t, so the check can be run as the friend.
     */
    private fun shares(t: String = token) = call(t, "GET", "/v2/shares?collectionId=$garage").getJSONArray("shares")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("userEmail") } }

    /**
     * The nav host's child fragment manager, whose fragments include the dialogs that top() and
     * answer() look for.
     */
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
    private val nav get() = main.findNavController(R.id.nav_host_fragment_content_main)

    private fun start() {
        // setup() takes the new activity through create, start and resume before the list
        // destination is awaited.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        at(R.id.nav_collection)
    }

    private fun at(destination: Int) {
        // Navigation can report the new destination before the fragment's view exists, so both are
        // awaited before pending transactions are flushed.
        waitUntil { nav.currentDestination?.id == destination && host.primaryNavigationFragment?.view != null }
        host.executePendingTransactions()
    }

    /** A view of the screen under any dialog (list rows reuse ids such as `name`). */
    private fun <T : View> field(id: Int): T = host.primaryNavigationFragment!!.requireView().findViewById<T>(id)!!

    /**
     * Reads only the rows currently laid out as children, not every adapter item.
     */
    private fun titles() = field<RecyclerView>(R.id.collection_RecyclerView)
        .let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() } }
    /**
     * The index comes from titles(), so callers first wait until the title is listed.
     */
    private fun row(title: String): View = field<RecyclerView>(R.id.collection_RecyclerView).getChildAt(titles().indexOf(title))
    /**
     * mapNotNull skips children of the layout that have no userEmail view.
     */
    private fun sharedWith() = field<ViewGroup>(R.id.shared_users_layout)
        .let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.userEmail)?.text?.toString() } }

    private fun sheet(title: String): Dialog {
        // The row's action sheet button opens a dialog, which is taken as the latest dialog shown.
        row(title).findViewById<View>(R.id.action_sheet)!!.performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun edit(title: String) {
        waitUntil { title in titles() }
        val sheet = sheet(title)
        // Asserts that the current user owns the collection, since only owners see edit.
        assertEquals(View.VISIBLE, sheet.find<View>(R.id.edit).visibility)
        sheet.find<View>(R.id.edit).performClick()
        at(R.id.nav_edit_collection)
        // Waits until the form has loaded the collection, checked through its name.
        waitUntil { field<EditText>(R.id.name).text.toString() == title }
    }

    /** Opens the photo library from the image button and cancels the pick, then does the same with the camera. */
    private fun cancelPick() {
        field<View>(R.id.image).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.library).performClick()
        // The started picker intent is answered with RESULT_CANCELED and no data.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(field<View>(R.id.image).isEnabled)
        // The camera path is cancelled by calling the activity directly with the image view.
        main.cancelCamera(field(R.id.image))
        assertTrue(field<View>(R.id.image).isEnabled)
    }

    private fun visual(position: Int) {
        val visuals = field<RecyclerView>(R.id.visual_RecyclerView)
        // Visual tiles are bound asynchronously, so the holder at this position is awaited first.
        waitUntil { visuals.findViewHolderForAdapterPosition(position) != null }
        visuals.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Waits for the dialog of this type, lets [fill] answer it, presses yes and waits until it has gone. */
    private fun answer(type: DialogType, fill: (Dialog) -> Unit = {}) {
        @Suppress("DEPRECATION")
        waitUntil { nav.currentBackStackEntry?.arguments?.get("dialogType") == type && top()?.dialog?.isShowing == true }
        val dialog = top()!!
        // fill runs on the showing dialog before yes is pressed.
        dialog.requireDialog().also(fill).find<View>(R.id.yes).performClick()
        waitUntil { dialog !in host.fragments }
    }

    /**
     * The most recently added DialogFragment in the nav host.
     */
    private fun top() = host.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    private fun signedOut() {
        var next: Intent? = null
        // nextStartedActivity consumes intents as it is read, so the first intent with a component
        // is kept across polls while intents without one are skipped.
        waitUntil { next = shadowOf(main).nextStartedActivity?.takeIf { it.component != null } ?: next; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK, and the stored token must be cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next!!.flags)
        assertNull(SharedUseCase(app).token)
    }
}
