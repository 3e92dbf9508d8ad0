/*
 * Drives MainActivity and SearchActivity under Robolectric, checking text search from the toolbar,
 * box QR scanning and the one-time search tips. Each test seeds collections, boxes and items over
 * HTTP with the token from the sign-in before it, then start() opens the main screen and waits for
 * its collection list. Robolectric records started activities rather than launching them, so
 * search() reads the recorded intent, the test builds SearchActivity from it and passes the result
 * back with receiveResult. Scans instead feed a generated QR frame to the scanner fragment's
 * camera. The navigation helpers wait on the nav controller's destination before reading views,
 * and the tall screen set on the class lets each RecyclerView attach all its rows, so lookups by
 * text can see them.
 */
package com.belderel.appmybox

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.useCase.SharedUseCase
import com.belderel.appmybox.view.MainActivity
import com.belderel.appmybox.view.SearchActivity
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import com.belderel.appmybox.view.ui.scanner.ScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Searching from the toolbar, scanning box QR codes, and the one-time search tips. */
@Config(qualifiers = "h1200dp")
class SearchQrTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use names the application of the test now
     * running; Robolectric gives every test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Bearer token of the account signed in before each test; every seeding helper below sends it,
     * so the backend records that account as owner of all seeded data.
     */
    private lateinit var token: String

    @Before
    fun account() {
        // Granting these up front keeps screens from stopping at a runtime permission prompt,
        // which the scanner tests would otherwise hit on the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SCHEDULE_EXACT_ALARM, Manifest.permission.POST_NOTIFICATIONS)
        token = signIn(newAccount())
        // Marks the search tips as seen; searchTipsShowOnceAndLeadToTheScanner shows that with
        // false the main screen opens two tip dialogs, which would take over navigation in every
        // other test.
        SharedUseCase(app).newSearch = true
    }

    @Test
    fun globalSearchFindsCollectionBoxAndItemAcrossCollectionsAndOpensEach() {
        // Only names holding "gar" in any case should match: Garage, Garden box and, in Kitchen,
        // Garlic press, while Tool box, Drawer and Kitchen do not, which the one-element lists
        // below check.
        val garage = collection("Garage")
        val kitchen = collection("Kitchen")
        box(garage, "Tool box", "0041")
        box(garage, "Garden box", "0042")
        val item = item(kitchen, box(kitchen, "Drawer", "0050"), "Garlic press")
        val main = start()

        val intent = main.search("gar")
        // fragmentId names the screen the search started from; a search from inside a collection
        // gets nav_box_item instead.
        assertEquals(R.id.nav_collection, intent.getIntExtra("fragmentId", 0))
        // Robolectric only records the started activity, so the test builds SearchActivity itself
        // from the recorded intent.
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.combined_search_RecyclerView)!!
        // Results arrive after setup, so the test waits for the first row before reading any
        // texts.
        waitUntil { list.childCount > 0 }
        assertEquals(listOf("Garage"), list.texts(R.id.search_collection_name))
        assertEquals(listOf("Garden box"), list.texts(R.id.search_box_name))
        // Box and item rows show their collection through the collection_name format string, so
        // the expected text is built from the same resource.
        assertEquals(listOf(app.getString(R.string.collection_name, "Garage")), list.texts(R.id.search_box_collection))
        assertEquals(listOf("Garlic press"), list.texts(R.id.search_element_name))
        assertEquals(listOf(app.getString(R.string.collection_name, "Kitchen")), list.texts(R.id.search_element_collection))

        // Opening a collection result lands on the box-and-item screen headed with that
        // collection's name.
        main.open("gar", "Garage")
        main.at(R.id.nav_box_item)
        assertEquals("Garage", main.findViewById<TextView>(R.id.collection)!!.text.toString())
        main.back(R.id.nav_collection)

        main.open("gar", "Garden box")
        main.at(R.id.nav_box_item)
        // Opening a box result leaves that box as the only selected row in the box list.
        waitUntil { main.selectedBoxes() == listOf("Garden box") }
        main.back(R.id.nav_collection)

        main.open("gar", "Garlic press")
        main.at(R.id.nav_edit_item)
        // An item result opens its editor with the item's id as the id argument, with the box
        // screen beneath it in the back stack so Back returns there.
        assertEquals(item, main.nav.currentBackStackEntry?.arguments?.getString("id"))
        assertEquals(R.id.nav_box_item, main.nav.previousBackStackEntry?.destination?.id)

        // Intent(intent) copies the search intent with query set to xyz; no name holds it, so the
        // empty-state title must show and the loading view be gone.
        val none = Robolectric.buildActivity(SearchActivity::class.java, Intent(intent).putExtra("query", "xyz")).setup().get()
        waitUntil { none.findViewById<View>(R.id.search_no_results_title)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.search_loading)!!.visibility)
    }

    @Test
    fun searchInsideCollectionFindsOnlyItsBoxesAndItems() {
        // Garbage drawer and Garlic press also hold "gar" but lie in Kitchen, and Tool box and
        // Hammer don't match, so the results here must be just Garden box and Garden hose.
        val garage = collection("Garage")
        val kitchen = collection("Kitchen")
        val garden = box(garage, "Garden box", "0042")
        item(garage, garden, "Garden hose")
        item(garage, box(garage, "Tool box", "0043"), "Hammer")
        item(kitchen, box(kitchen, "Garbage drawer", "0050"), "Garlic press")
        val main = start()
        main.openCollection("Garage")

        val intent = main.search("gar")
        // From inside a collection the intent names the box screen and carries the open
        // collection's id, which limits the search to that collection.
        assertEquals(R.id.nav_box_item, intent.getIntExtra("fragmentId", 0))
        assertEquals(garage, intent.getStringExtra("collectionId"))
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // This search fills separate box and item lists instead of the combined list of the search
        // from the collection list.
        val boxes = search.findViewById<RecyclerView>(R.id.box_RecyclerView)!!
        val items = search.findViewById<RecyclerView>(R.id.item_RecyclerView)!!
        waitUntil { boxes.childCount > 0 && items.childCount > 0 }
        assertEquals(listOf("Garden box"), boxes.texts(R.id.name))
        assertEquals(listOf("Garden hose"), items.texts(R.id.name))

        // Tapping a box finishes the search with RESULT_OK and extras type Box, the box id and its
        // collection id, read below in that order.
        boxes.row("Garden box").performClick()
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(listOf("Box", garden, garage), listOf("type", "id", "collectionId").map { result.getStringExtra(it) })
        // Hands the result to MainActivity as if SearchActivity had closed with it.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, result)
        // Handling the result pushes a new box screen over the one the search started from, so the
        // entry beneath is nav_box_item as well.
        waitUntil { main.nav.previousBackStackEntry?.destination?.id == R.id.nav_box_item }
        main.at(R.id.nav_box_item)
        waitUntil { main.selectedBoxes() == listOf("Garden box") }
        // With Garden box selected the item list narrows to its own item, leaving Hammer out.
        assertEquals(listOf("Garden hose"), main.findViewById<View>(R.id.item_RecyclerView)!!.texts(R.id.name))
    }

    @Test
    fun scanOnTheListOpensTheBoxOrPicksAmongTwinsOrRejects() {
        val garage = collection("Garage")
        val kitchen = collection("Kitchen")
        box(garage, "Tool box", "0041")
        box(garage, "Garden box", "0042")
        box(garage, "Paint box", "0077")
        box(kitchen, "Cups", "0078")
        box(kitchen, "Spice box", "0077")
        val main = start()

        // 0042 is on one box only, so the scan opens Garage's box screen directly with Garden box
        // selected.
        main.scanFromList(code("0042"))
        main.at(R.id.nav_box_item)
        assertEquals("Garage", main.findViewById<TextView>(R.id.collection)!!.text.toString())
        waitUntil { main.selectedBoxes() == listOf("Garden box") }
        main.back(R.id.nav_collection)

        // 0077 is on Paint box in Garage and Spice box in Kitchen, so the scan opens the
        // pick-a-box screen titled with the number and listing both; Cups with 0078 differs by one
        // digit and must stay out.
        main.scanFromList(code("0077"))
        main.at(R.id.nav_search_box_qr)
        assertEquals(app.getString(R.string.menu_search_box_qr, "0077"), main.findViewById<Toolbar>(R.id.toolbar)!!.title)
        val twins = main.findViewById<RecyclerView>(R.id.recycler_box_qr)!!
        waitUntil { twins.childCount == 2 }
        // Picking the Kitchen twin opens Kitchen's box screen with Spice box selected.
        twins.row("Spice box").performClick()
        main.at(R.id.nav_box_item)
        assertEquals("Kitchen", main.findViewById<TextView>(R.id.collection)!!.text.toString())
        waitUntil { main.selectedBoxes() == listOf("Spice box") }
        main.back(R.id.nav_collection)

        // No box carries 0099, so the scan ends on the box-not-exists dialog, and answering yes
        // returns to the collection list.
        main.scanFromList(code("0099"))
        assertEquals(DialogType.BOX_NOT_EXISTS, main.dialogType())
        main.answer()
        main.at(R.id.nav_collection)

        // Each code that isn't of the box form gives the invalid-box dialog instead, and the
        // collection list is the destination again after it.
        for (foreign in foreignCodes) {
            main.scanFromList(foreign)
            assertEquals(DialogType.INVALID_BOX, main.dialogType())
            main.answer()
            main.at(R.id.nav_collection)
        }
    }

    @Test
    fun scanInsideCollectionSelectsItsBoxOrOffersANewOne() {
        val garage = collection("Garage")
        val garden = box(garage, "Garden box", "0042")
        item(garage, garden, "Garden hose")
        item(garage, box(garage, "Tool box", "0043"), "Hammer")
        val main = start()
        main.openCollection("Garage")

        // Inside a collection a known number selects that box on the same screen and narrows the
        // items to Garden hose.
        main.scanInside(code("0042"))
        main.at(R.id.nav_box_item)
        waitUntil { main.selectedBoxes() == listOf("Garden box") }
        assertEquals(listOf("Garden hose"), main.findViewById<View>(R.id.item_RecyclerView)!!.texts(R.id.name))

        for (foreign in foreignCodes) {
            main.scanInside(foreign)
            assertEquals(DialogType.INVALID_BOX, main.dialogType())
            main.answer()
            main.at(R.id.nav_box_item)
        }

        // An unknown number inside a collection offers a new box rather than an error, and yes
        // opens the add-box form with the scanned number in its name field.
        main.scanInside(code("0099"))
        assertEquals(DialogType.NEW_BOX, main.dialogType())
        main.answer()
        main.at(R.id.nav_add_box)
        assertEquals("0099", main.findViewById<TextView>(R.id.boxname)!!.text.toString())
    }

    @Test
    fun searchTipsShowOnceAndLeadToTheScanner() {
        // One collection is needed only so start() sees a row in the collection list and returns.
        collection("Garage")
        // false makes the main screen show the tips, unlike every other test here.
        SharedUseCase(app).newSearch = false
        val main = start()
        for (tip in listOf(DialogType.NEW_SEARCH_FIRST, DialogType.NEW_SEARCH_SECOND)) {
            // The tips come after a delay, so each poll advances the main looper's clock by 100 ms
            // until the yes/no dialog is the destination.
            waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                main.nav.currentDestination?.id == R.id.nav_yes_no_dialog
            }
            assertEquals(tip, main.dialogType())
            // The flag stays false while tips are still being shown.
            assertFalse(SharedUseCase(app).newSearch)
            main.answer()
        }
        // Answering the second tip leads to the scanner, and only then is the flag true.
        main.at(R.id.nav_scanner)
        assertTrue(SharedUseCase(app).newSearch)

        // A second main screen given half a second of looper time shows no tip and stays on the
        // collection list.
        val again = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.id.nav_collection, again.nav.currentDestination?.id)
    }

    /**
     * Posts with the test's token and returns the new record's id from data.insertedId, the shape
     * of RestBackend's insert reply; a refused insert carries no insertedId, so getString throws
     * and the test fails at the seeding step.
     */
    private fun id(path: String, json: JSONObject) = call(token, "POST", path, json).getJSONObject("data").getString("insertedId")
    private fun collection(name: String) = id("/v2/collections", JSONObject().put("name", name))
    private fun box(cid: String, name: String, number: String) =
        id("/v2/boxes", JSONObject().put("collectionId", cid).put("name", name).put("boxnumber", number))
    private fun item(cid: String, boxId: String, name: String) =
        id("/v2/items", JSONObject().put("collectionId", cid).put("boxId", boxId).put("name", name))
    private fun code(number: String) = "https://appmybox.example/?appmybox$number"
    /** Codes that name no box: no query, not a hierarchical URI, a last query name under four characters. */
    private val foreignCodes = listOf("hello", "WIFI:T:WPA;S:home;P:secret99;;", "https://shop.example/p?id=7")

    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the first collection row, so each test must create at least one collection
        // before calling this.
        waitUntil { main.findViewById<RecyclerView>(R.id.collection_RecyclerView)!!.childCount > 0 }
        return main
    }

    /**
     * Looked up on each use, so it follows the activity the extension is called on.
     */
    private val MainActivity.nav get() = findNavController(R.id.nav_host_fragment_content_main)
    /**
     * The nav host's child fragment manager, which holds the destination fragments and dialogs
     * rather than the activity's own manager.
     */
    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
    /**
     * Waits for the destination, then runs pending fragment transactions so its views exist before
     * the caller looks them up.
     */
    private fun MainActivity.at(destination: Int) {
        waitUntil { nav.currentDestination?.id == destination }
        host.executePendingTransactions()
    }
    /**
     * Reads the dialogType argument once the yes/no dialog is the current destination; typed Any?
     * because it is compared straight with DialogType values.
     */
    private fun MainActivity.dialogType(): Any? {
        at(R.id.nav_yes_no_dialog)
        return nav.currentBackStackEntry?.arguments?.get("dialogType")
    }
    /**
     * Waits for a YesNoDialogFragment with a view and clicks yes on the last one, the newest if an
     * earlier one is still attached.
     */
    private fun MainActivity.answer() {
        waitUntil { host.fragments.any { it is YesNoDialogFragment && it.view != null } }
        host.fragments.filterIsInstance<YesNoDialogFragment>().last().requireView().findViewById<View>(R.id.yes)!!.performClick()
    }
    /**
     * Presses Back at most three times, stopping once the destination is reached and idling after
     * each press so navigation settles; the assertion fails if three presses were not enough.
     */
    private fun MainActivity.back(destination: Int) {
        repeat(3) { if (nav.currentDestination?.id != destination) { onBackPressedDispatcher.onBackPressed(); idle() } }
        assertEquals(destination, nav.currentDestination?.id)
    }

    private fun MainActivity.openCollection(name: String) {
        findViewById<RecyclerView>(R.id.collection_RecyclerView)!!.row(name).performClick()
        at(R.id.nav_box_item)
        // More than one row is awaited because the box list can hold an all-boxes header row (see
        // selectedBoxes) besides the boxes themselves.
        waitUntil { (findViewById<RecyclerView>(R.id.box_RecyclerView)?.childCount ?: 0) > 1 }
    }

    /** Submits the toolbar search and returns the intent that starts SearchActivity. */
    private fun MainActivity.search(query: String): Intent {
        // Idles first so the toolbar menu and its search action view exist before the query is
        // set; submitting starts SearchActivity for a result, which Robolectric only records.
        idle()
        (findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.search).actionView as SearchView).setQuery(query, true)
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    /** Searches from the list, taps the row with [row] and hands the result back to the main screen. */
    private fun MainActivity.open(query: String, row: String) {
        val intent = search(query)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.combined_search_RecyclerView)!!
        waitUntil { list.childCount > 0 }
        list.row(row).performClick()
        // A tap in the combined results finishes with SearchActivity's own result code, not the
        // RESULT_OK of the search inside a collection.
        assertTrue(search.isFinishing)
        assertEquals(SearchActivity.SEARCH_ACTIVITY_RESULT_OK, shadowOf(search).resultCode)
        shadowOf(this).receiveResult(intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /**
     * Counts a box row as selected when its name is at full opacity, rows at any other opacity as
     * not, and leaves out the all-boxes header; gives an empty list when no box list is on screen.
     */
    private fun MainActivity.selectedBoxes(): List<String> {
        val boxes = findViewById<RecyclerView>(R.id.box_RecyclerView) ?: return emptyList()
        return (0 until boxes.childCount).map { boxes.getChildAt(it).findViewById<TextView>(R.id.name)!! }
            .filter { it.alpha == 1f && it.text != app.getString(R.string.all_boxes_header) }.map { it.text.toString() }
    }

    private fun MainActivity.scanFromList(text: String) {
        // Runs the toolbar's scan action as a menu tap would.
        findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.scan, 0)
        scan(text)
    }

    private fun MainActivity.scanInside(text: String) {
        // Inside a collection the scanner is reached through the dialog the add/edit button opens,
        // whose scan button starts it.
        findViewById<View>(R.id.scan_add_edit)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.scan)!!.performClick()
        scan(text)
    }

    /** Starts the scanner's camera and shows it a frame holding a QR code of [text]. */
    private fun MainActivity.scan(text: String) {
        // Waits until the scanner is the primary navigation fragment and has its view.
        waitUntil { (host.primaryNavigationFragment as? ScannerFragment)?.view != null }
        val scanner = host.primaryNavigationFragment as ScannerFragment
        val holder = shadowOf(scanner.requireView().findViewById<SurfaceView>(R.id.camera_surface_view)!!).fakeSurfaceHolder
        // Robolectric's surface holder never creates a surface, so each registered callback's
        // surfaceCreated is called by hand before the camera field is read.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // camera is a private field of ScannerFragment, so reflection reads it.
        val camera = ScannerFragment::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scanner) as Camera
        // Encodes the text into a 640 by 480 module matrix, the size of the frame built next.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480)
        // Builds a row-major luminance frame, one byte per pixel: index i is pixel (i % 640, i /
        // 640), e.g. 641 is (1, 1); dark modules become 0 and light ones -1, which is 0xFF
        // unsigned. invokePreviewCallback hands it to the callback the fragment set on the camera.
        shadowOf(camera).invokePreviewCallback(ByteArray(640 * 480) { if (matrix.get(it % 640, it / 640)) 0 else -1 })
        // The scanner leaves its destination once it has acted on a code, so this waits for the
        // scan's outcome.
        waitUntil { nav.currentDestination?.id != R.id.nav_scanner }
    }

    /**
     * Runs everything due on the main looper now, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * First attached row whose texts include text exactly; Kotlin's first throws
     * NoSuchElementException when none matches, failing the test.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map(::getChildAt).first { text in it.texts() }

    /**
     * Collects texts depth-first in layout order; an id limits which TextViews count, but
     * ViewGroups are searched whatever their own id.
     */
    private fun View.texts(id: Int? = null): List<String> = when {
        this is TextView && (id == null || this.id == id) -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(id) }
        else -> emptyList()
    }
}
