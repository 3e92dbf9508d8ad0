/*
 * Exercises a collection's screens under Robolectric against the app's backend. Each test seeds
 * data over HTTP with the signed-in user's token and opens MainActivity on the Garage collection.
 * It then drives lists, bottom sheets, dialogs, spinners and pickers, and checks both the screen
 * and what the backend stored. The Before step grants permissions, signs in a new account and
 * creates Garage, so every test starts with one empty collection. open waits until both lists show
 * as many rows as the backend reports: boxes plus the all-boxes header, and items. field and list
 * search only the fragment on top.
 */
package com.belderel.appmybox

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.receiver.ItemAlarmReceiver
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.MainActivity
import com.belderel.appmybox.view.ui.alert.AddCustomFieldDialogFragment
import com.belderel.appmybox.view.ui.alert.YesNoInputDialogFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import javax.imageio.ImageIO

/** A collection's boxes and items, adding, editing, moving and deleting them, photos and reminders. */
@Config(qualifiers = "h1200dp")
class BoxItemTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The new user's id token, used for every direct backend call.
     */
    private lateinit var token: String
    /**
     * Id of the Garage collection created before each test.
     */
    private lateinit var garage: String
    /**
     * Kept so a test can pause and resume the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read from the controller on each use, so it always names the activity open now.
     */
    private val main get() = controller.get()

    @Before
    fun account() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        token = signIn(newAccount())
        SharedUseCase(app).newSearch = true
        // Garage is created before any test opens the screen, which makes it the collection open
        // clicks.
        garage = collection("Garage")
    }

    @Test
    fun collectionShowsItsBoxesAndItemsAndABoxFiltersItsItems() {
        // The data gives Tools one item, Paint another and one item no box. A second collection,
        // Kitchen, adds data that must not appear under Garage.
        val tools = box(garage, "Tools")
        item(garage, tools, "Hammer")
        item(garage, box(garage, "Paint"), "Brush")
        item(garage, null, "Loose")
        val kitchen = collection("Kitchen")
        item(kitchen, box(kitchen, "Cups"), "Spoon")
        open()
        assertEquals("Garage", text(R.id.collection))
        val search = main.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView
        assertEquals(app.getString(R.string.search_local_hint, "Garage"), search.queryHint.toString())
        // The header comes first and the boxes follow in creation order; Kitchen's Cups and Spoon
        // are absent.
        assertEquals(listOf(app.getString(R.string.all_boxes_header), "Tools", "Paint"), list(R.id.box_RecyclerView).names())
        assertEquals(listOf("Hammer", "Brush", "Loose"), list(R.id.item_RecyclerView).names())

        list(R.id.box_RecyclerView).row("Tools").performClick()
        waitUntil { list(R.id.item_RecyclerView).names() == listOf("Hammer") }
        val alpha = { name: String -> list(R.id.box_RecyclerView).row(name).findViewById<View>(R.id.name)!!.alpha }
        // With Tools chosen, other boxes' names dim to alpha 0.35 while the chosen one stays at 1.
        assertEquals(listOf(1f, 0.35f), listOf(alpha("Tools"), alpha("Paint")))
        list(R.id.box_RecyclerView).row(app.getString(R.string.all_boxes_header)).performClick()
        // The header row clears the box filter and shows every item again.
        waitUntil { list(R.id.item_RecyclerView).names() == listOf("Hammer", "Brush", "Loose") }
        assertEquals(1f, alpha("Paint"))
    }

    @Test
    fun addsABoxWithACustomLocationAndCategory() {
        // A box with custom locations is seeded so the add-box screen can offer Attic and Office
        // from the collection.
        call(token, "POST", "/v2/boxes", JSONObject().put("collectionId", garage).put("name", "Old").put("customLocations", JSONArray().put("Attic").put("Office")))
        open()
        menu(R.id.add_box)
        main.at(R.id.nav_add_box)
        waitUntil { "Attic" in list(R.id.location_RecyclerView).names() }
        assertEquals(View.VISIBLE, list(R.id.location_RecyclerView).row("Office").findViewById<View>(R.id.image_layout)!!.visibility)
        // The first location row opens the new-location dialog rather than choosing a location.
        list(R.id.location_RecyclerView).getChildAt(0).performClick()
        answer<YesNoInputDialogFragment>(R.id.name to "Shelf")
        // A location added in the dialog appears at index 1, right after that first row.
        waitUntil { list(R.id.location_RecyclerView).names()[1] == "Shelf" }
        list(R.id.location_RecyclerView).row("Shelf").performClick()
        list(R.id.category_RecyclerView).getChildAt(0).performClick()
        answer<YesNoInputDialogFragment>(R.id.name to "Skis")
        waitUntil { list(R.id.category_RecyclerView).names()[1] == "Skis" }
        list(R.id.category_RecyclerView).row("Skis").performClick()
        field<EditText>(R.id.name).setText("Winter gear")
        field<EditText>(R.id.description).setText("Jackets")
        save(R.id.nav_box_item)

        val box = boxes(garage).first { it.getString("name") == "Winter gear" }
        // The custom location and category are stored by name as their ids. Each also appears in a
        // one-element JSON array, so Attic and Office are not copied into the new box.
        assertEquals(listOf("Jackets", "Shelf", "Skis", "[\"Shelf\"]", "[\"Skis\"]"),
            listOf("description", "locationId", "categoryId", "customLocations", "customCategories").map { box.get(it).toString() })
        assertEquals("Shelf", list(R.id.box_RecyclerView).row("Winter gear").findViewById<TextView>(R.id.location)!!.text.toString())
    }

    @Test
    fun editsABoxAndMovesItToAnotherCollection() {
        val attic = collection("Attic")
        val tools = box(garage, "Tools")
        open()
        sheet(list(R.id.box_RecyclerView).row("Tools"), R.id.edit)
        main.at(R.id.nav_edit_box)
        // Both the name and the collections spinner fill in asynchronously, so both are awaited
        // before anything is changed.
        waitUntil { field<EditText>(R.id.name).text.toString() == "Tools" && (field<Spinner>(R.id.collections).adapter?.count ?: 0) == 3 }
        field<EditText>(R.id.name).setText("Old tools")
        field<Spinner>(R.id.collections).pick { (it as Collection).id == attic }
        save(R.id.nav_box_item)

        // After the move only the header is left in Garage. The box keeps its id in Attic under
        // the new name.
        waitUntil { list(R.id.box_RecyclerView).names() == listOf(app.getString(R.string.all_boxes_header)) }
        assertEquals(listOf(tools to "Old tools"), boxes(attic).map { it.getString("id") to it.getString("name") })
    }

    @Test
    fun deletesABoxFromItsSheet() {
        val tools = box(garage, "Tools")
        box(garage, "Paint")
        open()
        sheet(list(R.id.box_RecyclerView).row("Paint"), R.id.delete)
        waitUntil { list(R.id.box_RecyclerView).names() == listOf(app.getString(R.string.all_boxes_header), "Tools") }
        assertEquals(listOf(tools), boxes(garage).map { it.getString("id") })
    }

    @Test
    fun addsAnItemWithACustomFieldIntoABox() {
        box(garage, "Tools")
        val paint = box(garage, "Paint")
        open()
        menu(R.id.add_item)
        main.at(R.id.nav_add_item)
        // Two boxes give 4 spinner entries, while the expiration test waits for 3 with one box, so
        // the spinner holds two entries besides the boxes.
        waitUntil { (field<Spinner>(R.id.boxes).adapter?.count ?: 0) == 4 }
        field<Spinner>(R.id.boxes).pick { (it as Box).id == paint }
        list(R.id.category_RecyclerView).getChildAt(0).performClick()
        answer<YesNoInputDialogFragment>(R.id.name to "Bristles")
        waitUntil { "Bristles" in list(R.id.category_RecyclerView).names() }
        field<View>(R.id.add_custom_field).performClick()
        answer<AddCustomFieldDialogFragment>(R.id.label to "Width", R.id.value to "5 cm")
        // The custom field's EditText is tagged with its label, so it is found by the tag "Width".
        val width = { field<View>(R.id.custom_fields_layout).findViewWithTag<EditText>("Width") }
        waitUntil { width() != null }
        // Bristles is listed once, so adding a custom field did not add the category a second
        // time.
        assertEquals(1, list(R.id.category_RecyclerView).names().count { it == "Bristles" })
        assertEquals("5 cm", width().text.toString())
        // The value is edited after the dialog set it, so the stored value must be the edited 6
        // cm.
        width().setText("6 cm")
        field<EditText>(R.id.name).setText("Brush")
        field<EditText>(R.id.web_link).setText("https://example.org/brush")
        save(R.id.nav_box_item)

        val item = items(garage).single()
        assertEquals(listOf("Brush", paint, "https://example.org/brush"), listOf("name", "boxId", "webLink").map { item.getString(it) })
        val fields = item.getJSONArray("customFields")
        // The custom fields are read back as label and value pairs, so the stored Width is
        // compared as "Width" to "6 cm".
        assertEquals(listOf("Width" to "6 cm"), (0 until fields.length()).map { fields.getJSONObject(it).let { f -> f.getString("label") to f.getString("value") } })
        waitUntil { list(R.id.item_RecyclerView).names() == listOf("Brush") }
    }

    @Test
    fun editsAnItemAndMovesItToAnotherBox() {
        val brush = item(garage, box(garage, "Tools"), "Brush")
        val paint = box(garage, "Paint")
        open()
        list(R.id.item_RecyclerView).row("Brush").performClick()
        main.at(R.id.nav_edit_item)
        waitUntil { field<EditText>(R.id.name).text.toString() == "Brush" && (field<Spinner>(R.id.boxes).adapter?.count ?: 0) == 4 }
        field<EditText>(R.id.name).setText("Wide brush")
        field<Spinner>(R.id.boxes).pick { (it as Box).id == paint }
        save(R.id.nav_box_item)

        assertEquals(listOf(brush, "Wide brush", paint), items(garage).single().let { i -> listOf("id", "name", "boxId").map { i.getString(it) } })
        waitUntil { list(R.id.item_RecyclerView).names() == listOf("Wide brush") }
    }

    @Test
    fun deletesAnItemFromItsSheet() {
        item(garage, null, "Brush")
        val hammer = item(garage, null, "Hammer")
        open()
        sheet(list(R.id.item_RecyclerView).row("Brush"), R.id.delete)
        waitUntil { list(R.id.item_RecyclerView).names() == listOf("Hammer") }
        assertEquals(listOf(hammer), items(garage).map { it.getString("id") })
    }

    @Test
    fun attachesAPhotoFromTheLibraryScaledAndUploaded() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val photo = Uri.parse("content://photos.example/picked/7")
        // The supplier hands out a fresh stream on each open, so the app can read the image more
        // than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { png.inputStream() }
        open()
        menu(R.id.add_box)
        main.at(R.id.nav_add_box)
        field<EditText>(R.id.name).setText("Photos")
        pickPhoto(Activity.RESULT_OK, Intent().setData(photo))
        // The image and save buttons are enabled again only after the scaled upload has finished.
        waitUntil { field<View>(R.id.image).isEnabled && field<View>(R.id.save).isEnabled }
        save(R.id.nav_box_item)

        val key = boxes(garage).single().getJSONArray("fileReferences").getJSONObject(0).getString("url")
        val stored = runBlocking { Amplify.Storage.getUrl(key, StorageGetUrlOptions.builder().accessLevel(StorageAccessLevel.PUBLIC).build()) }
        val image = ImageIO.read(File(stored.url.toURI()))
        // The stored file has 512 as its longer side: 1200 by 800 times 512/1200 gives 512 by
        // 341.33, which becomes 341.
        assertEquals(512 to 341, image.width to image.height)
    }

    @Test
    fun expirationDateSchedulesAnAlarmWhoseReceiverNotifies() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val paint = box(garage, "Paint")
        open()
        menu(R.id.add_item)
        main.at(R.id.nav_add_item)
        waitUntil { (field<Spinner>(R.id.boxes).adapter?.count ?: 0) == 3 }
        field<Spinner>(R.id.boxes).pick { (it as Box).id == paint }
        field<EditText>(R.id.name).setText("Glue")
        pickDate(2030, 1, 2, 10, 30)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Picking a date schedules nothing; the alarm is set only when the item is saved.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        save(R.id.nav_box_item)

        val id = items(garage).single().getString("id")
        // The request code is the first nine digits of the id read as an Int. Nine digits always
        // fit below 2147483647. For example, an id "a1b2c3" gives 123.
        val requestCode = id.filter(Char::isDigit).take(9).toInt()
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC, alarm.type)
        // The trigger is the picked local time converted with the system zone, and the alarm type
        // is RTC.
        assertEquals(LocalDateTime.of(2030, 1, 2, 10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(ItemAlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals(requestCode, shadowOf(alarm.operation).requestCode)
        assertEquals(listOf("Glue", "Paint", "Garage"), listOf("itemName", "boxName", "collectionName").map { intent.getStringExtra(it) })

        // Firing delivers the saved intent to ItemAlarmReceiver. The notification is then posted
        // under the same request code.
        alarms.fireAlarm(alarm)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { notifications.getNotification(requestCode) != null }
        val notification = notifications.getNotification(requestCode)
        assertEquals("expiration", notification.channelId)
        assertEquals(app.getString(R.string.notification_item_title), notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification text joins item, box and collection names with " · ".
        assertEquals("Glue · Paint · Garage", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun editingAnExpirationDateSchedulesAlarmsForIdsWithFewDigits() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // These fixed ids carry one digit each, so box-3 gives request code 3 and tool-7 gives 7.
        id("/v2/boxes", JSONObject().put("id", "box-3").put("collectionId", garage).put("name", "Paint"))
        id("/v2/items", JSONObject().put("id", "tool-7").put("collectionId", garage).put("name", "Glue"))
        open()
        sheet(list(R.id.box_RecyclerView).row("Paint"), R.id.edit)
        main.at(R.id.nav_edit_box)
        waitUntil { text(R.id.name) == "Paint" }
        pickDate(2030, 1, 2, 10, 30)
        save(R.id.nav_box_item)
        list(R.id.item_RecyclerView).row("Glue").performClick()
        main.at(R.id.nav_edit_item)
        waitUntil { text(R.id.name) == "Glue" }
        pickDate(2030, 1, 2, 10, 30)
        save(R.id.nav_box_item)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitUntil { alarms.scheduledAlarms.size == 2 }
        // Both a box and an item schedule an alarm, so the two codes 3 and 7 are both present.
        assertEquals(setOf(3, 7), alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode }.toSet())
    }

    @Test
    fun aBoxOrItemWithoutANameCannotBeSaved() {
        item(garage, box(garage, "Tools"), "Brush")
        open()
        // Each case gives how to open a screen, its destination and the name it loads with; the
        // add screens load with an empty name.
        for ((screen, destination, loaded) in listOf(
            Triple({ menu(R.id.add_box) }, R.id.nav_add_box, ""),
            Triple({ menu(R.id.add_item) }, R.id.nav_add_item, ""),
            Triple({ sheet(list(R.id.box_RecyclerView).row("Tools"), R.id.edit) }, R.id.nav_edit_box, "Tools"),
            Triple({ list(R.id.item_RecyclerView).row("Brush").performClick() }, R.id.nav_edit_item, "Brush"))) {
            screen()
            main.at(destination)
            waitUntil { text(R.id.name) == loaded }
            val save = field<View>(R.id.save)
            // Save starts enabled only on the edit screens, where a name is already loaded.
            assertEquals(loaded.isNotEmpty(), save.isEnabled)
            for (name in listOf("  ", "Tools", "")) {
                field<EditText>(R.id.name).setText(name)
                // "  " disables save, "Tools" enables it and "" disables it again; the name itself
                // is the assertion message.
                assertEquals(name, name.isNotBlank(), save.isEnabled)
            }
            // A cancelled library pick and a cancelled camera capture must not enable save while
            // the name is empty.
            pickPhoto(Activity.RESULT_CANCELED, null)
            main.cancelCamera(field(R.id.image))
            assertFalse(save.isEnabled)
            // Back returns to the collection screen before the next case opens its screen.
            main.onBackPressedDispatcher.onBackPressed()
            main.at(R.id.nav_box_item)
        }
    }

    @Test
    fun expirationDateRoundTripsThroughTheBackend() {
        open()
        menu(R.id.add_box)
        main.at(R.id.nav_add_box)
        field<EditText>(R.id.name).setText("Milk")
        pickDate(2031, 3, 4, 5, 6)
        val shown = text(R.id.expiration_date)
        save(R.id.nav_box_item)

        val written = boxes(garage).single().getString("expirationDate")
        // The date is stored as local time with milliseconds and a four-digit offset, such as
        // +0100, whatever the machine's zone.
        assertTrue(written, Regex("""2031-03-04T05:06:00\.000[+-]\d{4}""").matches(written))
        sheet(list(R.id.box_RecyclerView).row("Milk"), R.id.edit)
        main.at(R.id.nav_edit_box)
        // The edit screen shows the same text, so the stored string parses back to the picked
        // moment.
        waitUntil { text(R.id.expiration_date) == shown }
    }

    @Test
    fun aBoxDeletedOnTheBackendLeavesTheCacheOnTheNextFetch() {
        box(garage, "Tools")
        val paint = box(garage, "Paint")
        open()
        call(token, "DELETE", "/v2/boxes", JSONObject().put("id", paint))
        // The backend delete leaves the local ObjectBox copy in place until the app fetches again.
        assertEquals("Paint", AppMyBoxRepo().getBox(paint)?.name)
        // Pausing and resuming the activity triggers a fetch, after which Paint leaves both the
        // list and the cache.
        controller.pause().resume()
        waitUntil { list(R.id.box_RecyclerView).names() == listOf(app.getString(R.string.all_boxes_header), "Tools") }
        assertNull(AppMyBoxRepo().getBox(paint))
    }

    /**
     * Each POST creates a record, and the backend returns the new id under data.insertedId.
     */
    private fun id(path: String, json: JSONObject) = call(token, "POST", path, json).getJSONObject("data").getString("insertedId")
    private fun collection(name: String) = id("/v2/collections", JSONObject().put("name", name))
    private fun box(cid: String, name: String) = id("/v2/boxes", JSONObject().put("collectionId", cid).put("name", name))
    /**
     * JSONObject.put with a null value removes the key, so a null boxId is not sent and the item
     * belongs to no box.
     */
    private fun item(cid: String, boxId: String?, name: String) =
        id("/v2/items", JSONObject().put("collectionId", cid).put("boxId", boxId).put("name", name))
    private fun boxes(cid: String) = call(token, "GET", "/v2/boxes?collectionId=$cid").getJSONArray("boxes").objects()
    private fun items(cid: String) = call(token, "GET", "/v2/items?collectionId=$cid").getJSONArray("items").objects()
    private fun JSONArray.objects() = (0 until length()).map(::getJSONObject)

    /** Starts the main screen and opens the Garage collection from its list. */
    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val collections = main.find<RecyclerView>(R.id.collection_RecyclerView)
        waitUntil { collections.childCount > 0 }
        (0 until collections.childCount).map(collections::getChildAt)
            .first { it.findViewById<TextView>(R.id.title)!!.text == "Garage" }.performClick()
        main.at(R.id.nav_box_item)
        // Expected row counts: the boxes plus the header, and the items. For example, two boxes
        // and three items give 3 and 3.
        val counts = boxes(garage).size + 1 to items(garage).size
        waitUntil { list(R.id.box_RecyclerView).childCount to list(R.id.item_RecyclerView).childCount == counts }
    }

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
    private fun MainActivity.at(destination: Int) {
        // The destination alone is not enough; the fragment shown there must also have its view.
        waitUntil { findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == destination && host.primaryNavigationFragment?.view != null }
        host.executePendingTransactions()
    }

    /** A view of the screen on top (list rows reuse ids such as `name`). */
    private fun <T : View> field(id: Int): T = main.host.primaryNavigationFragment!!.requireView().findViewById<T>(id)!!
    private fun text(id: Int) = field<TextView>(id).text.toString()
    private fun list(id: Int) = field<RecyclerView>(id)
    /**
     * Rows are named by their name TextView, and only rows the RecyclerView has laid out are
     * counted.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }
    private fun RecyclerView.row(name: String): View {
        waitUntil { name in names() }
        // The first row with that name is returned.
        return getChildAt(names().indexOf(name))
    }

    private fun Spinner.pick(match: (Any) -> Boolean) {
        setSelection((0 until adapter.count).first { match(adapter.getItem(it)) })
        // Spinner reports the new selection through the main looper, so idling runs the screen's
        // selection handler before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun menu(action: Int) {
        // scan_add_edit opens a sheet dialog, and the action is clicked in that latest dialog.
        field<View>(R.id.scan_add_edit).performClick()
        ShadowDialog.getLatestDialog().find<View>(action).performClick()
    }

    private fun sheet(row: View, action: Int) {
        row.findViewById<View>(R.id.action_sheet)!!.performClick()
        ShadowDialog.getLatestDialog().find<View>(action).performClick()
    }

    private inline fun <reified T : DialogFragment> answer(vararg texts: Pair<Int, String>) {
        // The dialog is filled only once it is showing, and yes is pressed.
        waitUntil { main.host.fragments.any { it is T && it.dialog?.isShowing == true } }
        val dialog = main.host.fragments.filterIsInstance<T>().single().requireDialog()
        texts.forEach { (id, text) -> dialog.find<EditText>(id).setText(text) }
        dialog.find<View>(R.id.yes).performClick()
        // Waiting until the fragment is gone lets the next step see the list after the dialog's
        // change.
        waitUntil { main.host.fragments.none { it is T } }
    }

    private fun save(back: Int) {
        field<View>(R.id.save).performClick()
        // Saving returns to the given destination, and the wait holds the test until that screen
        // is back.
        main.at(back)
    }

    private fun pickPhoto(result: Int, data: Intent?) {
        field<View>(R.id.image).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.library).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", started.intent.action to started.intent.type)
        shadowOf(main).receiveResult(started.intent, result, data)
    }

    private fun pickDate(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // Months are passed 1-based and turned 0-based for DatePickerDialog. Idling after the date
        // dialog lets the time dialog appear before it is read.
        field<View>(R.id.expiration_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month - 1, day) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
