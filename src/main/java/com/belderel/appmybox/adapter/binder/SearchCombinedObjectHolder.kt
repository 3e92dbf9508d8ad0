/*
 * Binds a search-result row for a CombinedObject whose obj is a Collection, Box or Item, and
 * routes taps to the owning SearchCollectionFragment. Before each bind, the previous image
 * coroutine is cancelled and Glide's request on the view is cleared, so a recycled row starts
 * blank. Collections and items pass their own file references and category to setupRemoteImage. A
 * box borrows the category of its parent collection and always shows that category's drawable. The
 * resolved URI is kept only in a local variable, so every bind asks the view model again.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.databinding.RecyclerViewCombinedObjectBinding
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.CombinedObject
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.view.ui.collection.SearchCollectionFragment
import com.belderel.appmybox.viewModel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchCombinedObjectHolder(val binding: RecyclerViewCombinedObjectBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var imageJob: Job? = null
    fun bind(
        combinedObject: CombinedObject,
        fragment: Fragment,
        viewModel: SearchViewModel
    ) {
        imageJob?.cancel()
        // Clearing drops the old picture and any pending Glide request. A row whose new object
        // yields no image then stays empty rather than showing the previous one.
        Glide.with(binding.image.context).clear(binding.image)
        with(binding) {
            title.text = combinedObject.name
            actionSheet.visibility = View.GONE
            // The fragment must be a SearchCollectionFragment; any other fragment makes this cast
            // throw when the row is tapped.
            root.setOnClickListener {
                (fragment as SearchCollectionFragment).showBoxItem(combinedObject)
            }
            // Each object type chooses its own image source. An obj of any other type leaves the
            // image cleared.
            if (combinedObject.obj is Collection) {
                val col = combinedObject.obj
                imageJob = setupRemoteImage(col.fileReferences, viewModel, col.categoryId)
            } else if (combinedObject.obj is Box) {
                val collectionId = combinedObject.obj.collectionId
                // The repository is constructed and queried synchronously on the binding thread. A
                // box without collectionId, or one for which getCollection returns null, gets no
                // image job.
                val boxCol =
                    if (collectionId != null) AppMyBoxRepo().getCollection(collectionId) else null
                if (boxCol != null) {
                    // An empty list steers setupRemoteImage into its category-drawable branch, so
                    // boxes never show uploaded files.
                    imageJob = setupRemoteImage(mutableListOf<FileReference>(), viewModel, boxCol.categoryId)
                }
            } else if (combinedObject.obj is Item) {
                val item = combinedObject.obj
                imageJob = setupRemoteImage(item.fileReferences, viewModel, item.categoryId)
            }
        }
    }

    private fun setupRemoteImage(
        fileReferences: MutableList<FileReference>?,
        viewModel: SearchViewModel,
        categoryId:String?
    ): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            val refs =
                fileReferences ?: return@launch
            if (refs.isEmpty())
            {

                // Without a category there is no drawable name to look up, so the row stays blank.
                if(categoryId == null) return@launch

                // No files: fall back to the drawable named after the category
                try {
                    val drawable =
                        categoryId.replace("-", "_")
                    // The category id, with hyphens turned into underscores, is taken as a
                    // drawable resource name; for example, "kitchen-tools" becomes
                    // "kitchen_tools".
                    val id = binding.image.context.resources.getIdentifier(
                        drawable,
                        "drawable",
                        binding.image.context.packageName
                    )
                    Glide.with(binding.image.context)
                        .load(id)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.image)
                } catch (e: Exception) {
                    Log.e("ex", e.localizedMessage.toString())
                }
                return@launch
            }
            val filePath = refs.last().url ?: return@launch
            val chunks = filePath.split("/")
            val filename = chunks.last()
            // This is true exactly when the path has a slash, since split always returns at least
            // one part. "x/y.png" yields filename "y.png" and true.
            val isLegacy = chunks.isNotEmpty() and (chunks.size > 1)
            // This value is never written back to the object, so each bind resolves the URL again.
            var uri:Uri? = null;
            try {
                val url = async(Dispatchers.IO) {
                    viewModel.getUrl(filename, isLegacy)
                }.await()
                uri = Uri.parse(url.toString())
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
                // A failed lookup leaves the image cleared, and nothing is retried until the row
                // is bound again.
                return@launch
            }
            try {
                Glide.with(binding.image.context)
                    .load(uri)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (e: Exception) {
                Log.e("ex", e.localizedMessage.toString())
            }
        }
    }
}
