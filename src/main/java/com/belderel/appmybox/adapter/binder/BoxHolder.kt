/*
 * Fills a box row with its name, box code or fallback text, an optional location label, the
 * action-sheet button and selection dimming, then starts an image load on the main thread. The
 * image comes either from a drawable named after the collection's category or from a URL that
 * BoxViewModel resolves on the IO dispatcher and caches in box.imageUri. imageJob holds the
 * running load so that a rebind cancels it before the recycled view shows another box.
 */
package com.belderel.appmybox.adapter.binder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.listener.BoxListener
import com.belderel.appmybox.databinding.RecyclerViewBoxBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.viewModel.BoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holder to bind Boxes.
 */
class BoxHolder(val binding: RecyclerViewBoxBinding):
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Tracks the image coroutine started by the last bind; it stays null when there is no listener
     * or collection.
     */
    private var imageJob: Job? = null

    fun bind(box: Box, boxListener: BoxListener?, viewModel: BoxViewModel, fragment: Fragment) {
        // Clears the previous image first so a recycled view does not show an earlier box's
        // picture while the new load runs.
        binding.image.setImageDrawable(null)
        binding.name.text = box.name
        box.boxnumber?.let { binding.number.text = binding.root.context.getString(R.string.box_code, it) }
            ?: run { binding.number.text = binding.root.context.getString(R.string.no_qr_code) }

        box.locationId?.let {
            binding.location.visibility = View.VISIBLE
            val context = fragment.requireActivity().baseContext
            // getIdentifier returns 0 when no string resource has this name, so an unmatched
            // locationId such as "garage" is shown as-is.
            val id: Int = context.resources.getIdentifier(it, "string", context.packageName)
            binding.location.text = if(id==0) it else context.getString(id)
        } ?: run {
            binding.location.visibility = View.GONE
        }

        // A box whose id is the string "0" gets neither the action-sheet button nor the number.
        binding.actionSheet.visibility = if(box.id=="0") View.GONE else View.VISIBLE
        binding.number.visibility = if(box.id=="0") View.GONE else View.VISIBLE

        binding.actionSheet.setOnClickListener {
            boxListener?.showBoxBottomSheetDialog(box)
        }

        setupBoxHolder(box.isSelected)
        // Cancel the earlier load before starting a new one, so a late result cannot land on this
        // reused view.
        imageJob?.cancel()
        imageJob = boxListener?.collection?.run { setupRemoteImage(box, viewModel, this) }

        binding.executePendingBindings()
    }

    /**
     * Runs in a fresh main-thread scope that is not tied to any lifecycle; only cancellation
     * through imageJob stops it.
     */
    private fun setupRemoteImage(box: Box, vm: BoxViewModel, collection: Collection) = CoroutineScope(Dispatchers.Main).launch {
        var categoryId = collection.categoryId
        var fileReferences = collection.fileReferences

        // The box's own non-empty references take priority over the collection's.
        if(box.fileReferences!=null && box.fileReferences!!.isNotEmpty()) {
            fileReferences = box.fileReferences
        }
        fileReferences?.run {
            // An empty list falls back to a bundled drawable named after the category, with
            // hyphens turned into underscores, so "a-b" looks up drawable "a_b".
            if(this.isEmpty()){
                try {
                    var name = categoryId.toString()
                    name = name.replace("-", "_")
                    val id = binding.image.context.resources
                        .getIdentifier(name, "drawable", binding.image.context.packageName)
                    Glide
                        .with(binding.image.context)
                        .load(id)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.image)
                } catch (ex: Exception) {
                    Log.e( "ex", ex.localizedMessage.toString())
                }
            } else {
                // Only the url of the last reference is used.
                val path = this.last().url
                path?.let {
                    val segments = it.split("/")
                    val fileName = segments.last()
                    // A path containing '/' counts as legacy: "dir/img.jpg" gives fileName
                    // "img.jpg" and isLegacy true; a bare "img.jpg" gives false.
                    val isLegacy = (segments.isNotEmpty() && segments.size > 1)
                    try {
                        // The resolved Uri is stored on the box, so later binds of the same box
                        // skip the lookup.
                        if(box.imageUri==null)  {
                            val uri = async(Dispatchers.IO) {
                                vm.getUrl(fileName, isLegacy)
                            }
                            // await suspends on the main thread until the IO work finishes; an
                            // exception thrown by getUrl surfaces here and is caught and logged
                            // below.
                            box.imageUri = Uri.parse(uri.await().toString())
                        }
                        Glide
                            .with(binding.image.context)
                            .load(box.imageUri)
                            .centerCrop()
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.image)
                    } catch (e: Exception) {
                        Log.e( "ex", e.localizedMessage.toString())
                    }
                }
            }
        }
    }


    /**
     * Handle the selection state of box: reduce alpha level of the views, if unchecked.
     */ private fun setupBoxHolder(isSelected: Boolean?) {
        Log.d("BoxHolder", "isSelected: ${isSelected}")
        // Null means there is no selection mode, so all views stay fully opaque; false dims them
        // to 0.35.
        isSelected?.let {
            binding.name.alpha = if (it) 1.0f else 0.35f
            binding.location.alpha = if (it) 1.0f else 0.35f
            binding.image.alpha = if (it) 1.0f else 0.35f
            binding.number.alpha = if (it) 1.0f else 0.35f
        } ?: run {
            binding.name.alpha =  1.0f
            binding.location.alpha =  1.0f
            binding.image.alpha =  1.0f
            binding.number.alpha =  1.0f
        }
    }
}
