/*
 * Shows search results for a phrase passed in the arguments and reports a tapped result to the
 * parent through a fragment result. The phrase is read in onAttach. onCreateView then inflates the
 * binding, wires the adapter and starts the search in bind, and observe mirrors the loading state
 * and results into the views. The toolbar title is only set if setToolbar was called before the
 * view is created.
 */
package com.belderel.appmybox.view.ui.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.SearchMultiTypeAdapter
import com.belderel.appmybox.databinding.FragmentSearchCollectionBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.CombinedObject
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.viewModel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchCollectionFragment : Hilt_SearchCollectionFragment() {
    // UI
    private var toolbar: Toolbar? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: SearchMultiTypeAdapter? = null

    // Binding
    private val binding: FragmentSearchCollectionBinding get() = _binding!!

    private var _binding: FragmentSearchCollectionBinding? = null

    // ViewModel
    private val viewModel: SearchViewModel by viewModels()

    // Init vars
    private var phrase = ""

    companion object {
        /**
         * Key the parent listens on. Which bundle keys are filled depends on the type of the
         * tapped object, as set in showBoxItem.
         */
        val RESULT = "SearchCollectionFragment_Fragment_RESULT"

        @JvmStatic
        fun newInstance(phrase: String) =
            SearchCollectionFragment().apply {
                arguments = Bundle().apply {
                    putString("phrase", phrase)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument or a null string leaves phrase empty, so searchAll still runs, with
        // "".
        arguments?.let {
            it.getString("phrase")?.let { string -> phrase = string }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchCollectionBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        bind()
        observe()
        return view
    }

    fun bind() {
        adapter = SearchMultiTypeAdapter(viewModel, this)
        recyclerView = binding.combinedSearchRecyclerView
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Runs on every view creation, so returning from the back stack repeats the search.
        viewModel.searchAll(phrase)

        // Null-safe: if setToolbar has not been called yet, no title is set.
        toolbar?.title = getString(R.string.search, phrase)
    }

    fun observe() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.searchLoading.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.searchResults.observe(viewLifecycleOwner) {
            // The data is handed to the adapter before the visibility check, so the category-only
            // list is still set even when it ends up hidden.
            adapter?.setData(it)
            // Only the three category entries present means nothing was found
            if (it.size == 3 && it.all { result -> result is SearchViewModel.SearchDataResult.SearchCategory }) {
                binding.combinedSearchRecyclerView.visibility = View.GONE
                binding.searchNoResultsTitle.visibility = View.VISIBLE
                binding.searchNoResultsDescription.visibility = View.VISIBLE
            } else {
                binding.combinedSearchRecyclerView.visibility = View.VISIBLE
                binding.searchNoResultsTitle.visibility = View.GONE
                binding.searchNoResultsDescription.visibility = View.GONE
            }
        }
    }

    fun setToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
    }

    fun showBoxItem(combinedObject: CombinedObject) {
        val bundle = Bundle()
        bundle.putString("type", combinedObject.type)
        // A Collection sends only collectionId. A Box adds its serialised form, and an Item adds
        // its id. Any other object sends only "type".
        when (val found = combinedObject.obj) {
            is Collection -> {
                bundle.putString("collectionId", found.id)
            }
            is Box -> {
                // Only fields marked with @Expose go into the JSON sent as boxObjectString.
                val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                val boxObjectString = gson.toJson(combinedObject.obj)
                bundle.putString("collectionId", found.collectionId)
                bundle.putString("boxObjectString", boxObjectString)
            }
            is Item -> {
                bundle.putString("id", found.id)
                bundle.putString("collectionId", found.collectionId)
            }
        }

        setFragmentResult(RESULT, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is valid only between onCreateView and onDestroyView. After this, the
        // binding getter throws instead of holding the destroyed view.
        _binding = null
    }
}
