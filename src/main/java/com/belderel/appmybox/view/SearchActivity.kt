/*
 * Hosts one of two search fragments, chosen by the fragmentId extra, and passes it the query and
 * collection ids from the intent. When a fragment posts a result under
 * SearchCollectionFragment.RESULT, that bundle goes back to the caller with code 666 and the
 * activity finishes. The Up button closes the screen without setting a result.
 */
package com.belderel.appmybox.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.ActivitySearchBinding
import com.belderel.appmybox.view.ui.boxitem.SearchBoxItemFragment
import com.belderel.appmybox.view.ui.collection.SearchCollectionFragment

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {


    private var fragmentId: Int? = null

    private var query: String = ""
    private var collectionId: String = ""
    private var collectionCategoryId: String = ""

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives 0, which matches neither branch below, so no fragment is shown.
        fragmentId = intent.getIntExtra("fragmentId", 0)
        // A missing string extra keeps the empty-string default instead of null.
        intent.getStringExtra("collectionId")?.let { collectionId = it }
        intent.getStringExtra("collectionCategoryId")?.let { collectionCategoryId = it }
        intent.getStringExtra("query")?.let { query = it }

        val fragment = when {
            fragmentId == R.id.nav_collection -> {
                SearchCollectionFragment.newInstance(query).apply {
                    // Only the collection fragment is given the toolbar.
                    setToolbar(binding.toolbar)
                    Log.d("SearchActivity--->", "nav_collection")
                }
            }
            fragmentId == R.id.nav_box_item -> {
                SearchBoxItemFragment.newInstance(
                    collectionId,
                    collectionCategoryId,
                    query).apply {
                    Log.d("SearchActivity--->", "nav_box_item")
                }
            }
            else -> null
        }

        if (fragment != null) {
            // This runs on every onCreate, so after recreation a new fragment takes the place of
            // any restored one.
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
        }

        // The listener is tied to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        supportFragmentManager.setFragmentResultListener(
            SearchCollectionFragment.RESULT,
            this,
            { _, bundle ->
                val result = Intent()
                // All of the fragment's result keys are copied into the reply intent as they are.
                result.putExtras(bundle)
                setResult(SEARCH_ACTIVITY_RESULT_OK, result)
                finish()
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing here without setResult leaves the default RESULT_CANCELED for the
                // caller.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * This custom code is returned instead of Activity.RESULT_OK, so callers must check for
         * 666.
         */
        const val SEARCH_ACTIVITY_RESULT_OK = 666
    }

}
