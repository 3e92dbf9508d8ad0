/*
 * Hosts the app's drawer, toolbar and navigation host, and routes search, scan and search results
 * between screens. onCreate inflates the binding, then bind() wires the drawer and toolbar to the
 * NavController, so anything that reads the nav host or appBarConfiguration must run after it. The
 * visible fragment reports its collection name through onCollectionNameSet, and
 * invalidateOptionsMenu re-runs onPrepareOptionsMenu to show the right menu items and search hint.
 * A submitted query opens SearchActivity through intentLauncher, whose result picks a collection,
 * box or item screen to navigate to. Runtime permissions are requested once at creation.
 */
package com.belderel.appmybox.view

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivityMainBinding
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.enums.ModelType
import com.belderel.appmybox.view.ui.boxitem.BoxItemFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements the listener so BoxItemFragment can push the shown collection's name into the search
 * hint.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BoxItemFragment.OnCollectionNameSetListener {

    /**
     * Assigned in bind() and read by onSupportNavigateUp; being lateinit, reading it before bind()
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var repo: AppMyBoxRepo

    /**
     * Holds the last name reported by BoxItemFragment and is only read when building the local
     * search hint.
     */
    private var collectionName = ""

    override fun onCollectionNameSet(collectionName: String) {
        this.collectionName = collectionName
        // Makes the framework call onPrepareOptionsMenu again, which formats the hint with the new
        // name.
        invalidateOptionsMenu()
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // The binding has to be inflated and set as content before bind(), since bind() finds the
        // nav host inside this layout.
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        // Runs after setSupportActionBar because setupActionBarWithNavController drives that
        // toolbar's title and up button.
        bind()

        requestPermissions()

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_menu, menu)

        return true
    }

    /**
     * Runs whenever the menu is invalidated. For example, with destination nav_box_item and name
     * "Tools", search shows, scan hides and the hint is search_local_hint formatted with "Tools";
     * on nav_collection both items show with the global hint.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        val currentDestination = navController.currentDestination
        val searchItem = menu.findItem(R.id.search)
        val scanItem = menu.findItem(R.id.scan)
        val searchView = searchItem.actionView as SearchView
        val searchEditText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // The safe call leaves the hint colour as it is if the view has no such EditText.
        searchEditText?.setHintTextColor(Color.LTGRAY)

        // With no current destination, the items keep the visibility they already had.
        if (currentDestination != null) {
            when (currentDestination.id) {
                R.id.nav_box_item -> {
                    searchItem.isVisible = true
                    scanItem.isVisible = false
                    searchView.queryHint = getString(R.string.search_local_hint, collectionName)
                }
                R.id.nav_collection -> {
                    searchItem.isVisible = true
                    scanItem.isVisible = true
                    searchView.queryHint = getString(R.string.search_global_hint)
                }
                else -> {
                    searchItem.isVisible = false
                    scanItem.isVisible = false
                }
            }
        }

        val searchManager =
            getSystemService(SEARCH_SERVICE) as SearchManager

        // A new listener replaces the old one each time the menu is prepared, so only the latest
        // closure, with its navController, handles submits.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {

                invalidateOptionsMenu()

                val searchIntent = Intent(applicationContext, SearchActivity::class.java)

                val currentFragment = supportFragmentManager.findFragmentById(
                    R.id.nav_host_fragment_content_main
                )

                // Takes the first child of the nav host fragment as the screen currently shown.
                val fragment =
                    currentFragment?.childFragmentManager?.fragments?.get(0)

                // The destination is read at submit time, so the cast below only meets the
                // BoxItemFragment that is shown.
                if (navController.currentDestination?.id == R.id.nav_box_item) {
                    fragment as BoxItemFragment
                    // A null collection puts null extras, so SearchActivity gets no collection
                    // scope.
                    searchIntent.putExtra("collectionId", fragment.collection?.id)
                    searchIntent.putExtra(
                        "collectionCategoryId",
                        fragment.collection?.categoryId
                    )
                }

                searchIntent.putExtra("query", query)

                // Like the check above, this reads the destination at submit time.
                navController.currentDestination?.id?.let {
                    searchIntent.putExtra("fragmentId", it)
                }

                // The chosen result comes back through intentLauncher below.
                intentLauncher.launch(searchIntent)

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }
        })

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Scanning is left to the shown fragment; if it does not implement
            // OnScanClickListener, the click is still consumed with no action, since true is
            // returned.
            R.id.scan -> {
                val currentFragment = supportFragmentManager.findFragmentById(
                    R.id.nav_host_fragment_content_main
                )
                val fragment = currentFragment?.childFragmentManager?.fragments?.get(0)
                if (fragment is OnScanClickListener) {
                    fragment.onScanClick()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On nav_collection, the top-level destination, this opens the drawer instead of going
        // back.
        return navController.navigateUp(
            appBarConfiguration
        ) || super.onSupportNavigateUp()
    }

    private fun bind() {
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Only nav_collection is top level, so it shows the drawer icon and every other
        // destination shows an up arrow.
        val topLevelDestinationIds = setOf(R.id.nav_collection)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        binding.contentNavigationView.faq.setOnClickListener {
            // Each drawer entry closes the drawer before navigating, so the new screen is not left
            // under an open drawer.
            drawerLayout.closeDrawers()
            navController.navigate(R.id.nav_faq)
        }

        binding.contentNavigationView.feedback.setOnClickListener {
            // Opens the feedback page in an external browser; unlike the other entries, the drawer
            // stays open.
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pages/app-feedback"))
            startActivity(browserIntent)
        }

        binding.contentNavigationView.settings.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.nav_settings)
        }

        binding.contentNavigationView.infoImpressum.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.nav_info)
        }

        binding.contentNavigationView.myAccount.setOnClickListener {
            drawerLayout.closeDrawers()
            navController.navigate(R.id.nav_my_account)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. SearchActivity's own result code is handled like RESULT_OK.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == SearchActivity.SEARCH_ACTIVITY_RESULT_OK) {
            // valueOf throws IllegalArgumentException for a string matching no ModelType constant;
            // a missing extra gives null and falls to the empty else branch.
            val type = result.data?.getStringExtra("type")
                ?.let { ModelType.valueOf(it) }
            val id = result.data?.getStringExtra("id")
            val collectionId = result.data?.getStringExtra("collectionId")
            val boxObjectString = result.data?.getStringExtra("boxObjectString")
            val collectionName = result.data?.getStringExtra("collectionName")
            val categoryId = result.data?.getStringExtra("categoryId")

            // Each branch leaves the lambda with no navigation when an id it needs is missing; Box
            // differs from Collection only by passing the box string through to the box item
            // screen.
            when (type) {
                ModelType.Collection -> {
                    showBoxItem(collectionId ?: return@registerForActivityResult)
                }
                ModelType.Box -> {
                    showBoxItem(collectionId ?: return@registerForActivityResult, boxObjectString)
                }
                ModelType.Item -> {
                    showEditItem(
                        id ?: return@registerForActivityResult,
                        collectionId ?: return@registerForActivityResult
                    )
                }
                else -> {}
            }
        }


    }

    /**
     * Opens the collection editor directly, with the id under the "id" key.
     */
    private fun showEditCollection(collectionId: String) {
        val args = Bundle()
        args.putString("id", collectionId)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_edit_collection, args)
    }

    /**
     * Pushes the box list for the collection first and the box editor on top, so going back from
     * the editor lands on that collection's box list.
     */
    private fun showEditBox(id: String, collectionId: String) {

        val collection = repo.getCollection(collectionId)


        val args = Bundle()
        args.putString(
            "collection", com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create().toJson(collection)
        )
        val editArgs = Bundle()
        editArgs.putString("id", id)
        editArgs.putString("collectionId", collectionId)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_box_item, args)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_edit_box, editArgs)
    }

    /**
     * A null boxObjectString is stored as a null "boxFromQr" argument, so the box item screen
     * opens without a preselected box.
     */
    private fun showBoxItem(id: String, boxObjectString: String? = null) {

        val collection = repo.getCollection(id)

        val args = Bundle()
        args.putString(
            "collection", com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create().toJson(collection)
        )
        args.putString("boxFromQr", boxObjectString)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_box_item, args)
    }

    /**
     * Unlike showEditBox, it puts the box editor on the current back stack without the box list
     * beneath it.
     */
    private fun showBox(id: String, collectionId: String) {
        val args = Bundle()
        args.putString("id", id)
        args.putString("collectionId", collectionId)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_edit_box, args)
    }

    /**
     * Follows the same two-step push as showEditBox, with the item editor on top of the
     * collection's box list.
     */
    private fun showEditItem(id: String, collectionId: String) {

        val collection = repo.getCollection(collectionId)

        val args = Bundle()
        args.putString(
            "collection", com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create().toJson(collection)
        )
        val editArgs = Bundle()
        editArgs.putString("id", id)
        editArgs.putString("collectionId", collectionId)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_box_item, args)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_edit_item, editArgs)
    }

    /**
     * Opens the item editor without the box list beneath it.
     */
    private fun showItem(id: String, collectionId: String) {
        val args = Bundle()
        args.putString("id", id)
        args.putString("collectionId", collectionId)
        findNavController(R.id.nav_host_fragment_content_main)
            .navigate(R.id.nav_edit_item, args)
    }

    private fun requestPermissions() {
        // Registering here is allowed because requestPermissions is called from onCreate, before
        // the activity is STARTED.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults ->
            // The result is inspected but not acted upon
            if (grantResults.isNotEmpty()) {
                for (grantResult in grantResults) {
                    if (!grantResult.value) {
                        break
                    }
                }
            }
        }

        // The list grows with the API level: on API 33 or newer it has four entries, on API 31 or
        // 32 three, and below that two.
        val permissions = mutableListOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(android.Manifest.permission.SCHEDULE_EXACT_ALARM)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(android.Manifest.permission.POST_NOTIFICATIONS)
        }

        val permissionsArray = permissions.toTypedArray()

        // One missing permission is enough to launch a single request for the whole array, already
        // granted ones included; the break stops a second launch of the same launcher.
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(baseContext, permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissionLauncher.launch(permissionsArray)
                    break
                }
            }
        }
    }

    /**
     * Implemented by fragments that handle the toolbar's scan item; onOptionsItemSelected calls
     * onScanClick on the shown fragment if it implements this.
     */
    interface OnScanClickListener {
        fun onScanClick()
    }
}
