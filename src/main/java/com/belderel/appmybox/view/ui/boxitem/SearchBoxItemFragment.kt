/*
 * Shows search results for boxes and items in one collection and hands the chosen one back to the
 * hosting activity. onAttach reads the arguments that newInstance stores, onCreateView inflates
 * the layout, and bind sets up two lists and starts both searches with the same collection id and
 * phrase. Each adapter is given this fragment, and showItem or showBox puts the choice into a
 * result Intent and finishes the activity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belderel.appmybox.view.ui.boxitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderel.appmybox.adapter.SearchBoxAdapter
import com.belderel.appmybox.adapter.SearchItemAdapter
import com.belderel.appmybox.databinding.FragmentSearchBoxItemBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.ItemViewModel
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class SearchBoxItemFragment : Hilt_SearchBoxItemFragment() {

    private var _binding: FragmentSearchBoxItemBinding? = null
    private val boxViewModel: BoxViewModel by viewModels()
    private val itemViewModel: ItemViewModel by viewModels()

    private var boxRecyclerView: RecyclerView? = null
    private var boxAdapter: SearchBoxAdapter? = null

    private var itemRecyclerView: RecyclerView? = null
    private var itemAdapter: SearchItemAdapter? = null

    private var phrase: String = ""
    private var collectionId: String? = null
    var collectionCategoryId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreateView, so these values are set when bind starts the
        // searches. A missing key keeps the field's default, so phrase stays empty and the ids
        // stay null.
        arguments?.getString("collectionId")?.let {
            collectionId = it
        }
        arguments?.getString("collectionCategoryId")?.let {
            collectionCategoryId = it
        }
        arguments?.getString("phrase")?.let {
            phrase = it
        }
    }

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView and throws
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBoxItemBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.boxViewModel = boxViewModel
        binding.itemViewModel = itemViewModel
        // Ties the layout's observation of view-model data to the view's lifecycle rather than the
        // fragment's, so it stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        bind()

        return root
    }

    private fun bind() {
        boxAdapter = SearchBoxAdapter(boxViewModel,this)
        boxRecyclerView = binding.boxRecyclerView
        boxRecyclerView?.adapter = boxAdapter
        boxRecyclerView?.layoutManager = LinearLayoutManager(context)

        itemAdapter = SearchItemAdapter(itemViewModel,this)
        itemRecyclerView = binding.itemRecyclerView
        itemRecyclerView?.adapter = itemAdapter
        itemRecyclerView?.layoutManager = LinearLayoutManager(context)

        // Without a collectionId argument, neither search runs and both lists keep whatever the
        // adapters start with.
        collectionId?.let { collectionId ->
            boxViewModel.searchBoxes(collectionId, phrase)
            itemViewModel.searchItems(collectionId, phrase)
        }
    }

    fun showItem(item: Item) {
        // The "type" extra tells an item result from a box result, and both kinds of result carry
        // "id" and "collectionId".
        val result = Intent()
        result.putExtra("type", "Item")
        result.putExtra("id", item.id)
        result.putExtra("collectionId", item.collectionId)
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    fun showBox(box: Box) {
        val result = Intent()
        result.putExtra("type", "Box")
        result.putExtra("id", box.id)
        result.putExtra("collectionId", box.collectionId)
        // Only Box fields marked with Gson's Expose annotation are serialized, so this string may
        // hold just part of the box.
        result.putExtra("boxObjectString",
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(box))
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive while the fragment instance
        // remains.
        _binding = null
    }

    companion object {

        val RESULT = "SearchBoxItemFragment_Fragment_RESULT"

        @JvmStatic
        fun newInstance(
            collectionId: String,
            collectionCategoryId: String,
            phrase: String
        ) = SearchBoxItemFragment().apply {
            // These keys must match the ones onAttach reads, or the values are silently ignored.
            arguments = Bundle().apply {
                putString("phrase", phrase)
                putString("collectionId", collectionId)
                putString("collectionCategoryId", collectionCategoryId)
            }
        }
    }
}
