/*
 * Shows the boxes that match a scanned QR code and, when one is picked, opens the box item screen
 * for it together with its collection. The box number and a JSON array of boxes come in the
 * arguments and are decoded in onAttach, before onCreateView fills the list. A click stores the
 * box, arms a flag and asks the view model for the box's collection. The collectionForQrCode
 * observer then navigates once a non-null collection arrives while the flag is armed. When the
 * view is destroyed, the fragment calls boxByQrSearched on the view model and drops the binding.
 */
package com.belderel.appmybox.view.ui.boxitem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentSearchBoxQrBinding
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.viewModel.CollectionViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The fragment displayed after a QR code is scanned. The user will choose the box requested by the
 * QR code between the box presented in this fragment. */
@AndroidEntryPoint
class SearchBoxQrFragment: Hilt_SearchBoxQrFragment() {
    private var _binding: FragmentSearchBoxQrBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private val viewModel by viewModels<CollectionViewModel>()

    private var recycler: RecyclerView? = null
    private var adapter: SearchBoxQrAdapter? = null

    private var boxNumber: String? = null
    private var boxes: ArrayList<Box> = arrayListOf()

    /**
     * Stays false until a box is clicked, so any collection the observer receives before a click
     * causes no navigation.
     */
    private var readyToNavigate = false
    private var collectionToNavigate: Collection? = null
    private var boxToNavigate: Box? = null

    private var toolbar: Toolbar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("boxNumber")?.let{
            boxNumber = it
        }
        arguments?.getString("boxes")?.let{
            // If the argument is absent, the list stays empty and the recycler shows no rows.
            boxes = Gson().fromJson(it, Array<Box>::class.java).toCollection(ArrayList())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBoxQrBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        bind()
        observe()

        return root
    }

    /** Sets the scanned boxes to the recycler view*/
    private fun bind(){
        adapter = SearchBoxQrAdapter(viewModel, this).apply {
            setData(boxes)
        }
        recycler = binding.recyclerBoxQr
        recycler?.adapter = adapter
        recycler?.layoutManager = LinearLayoutManager(context)

        /** The action bar's title is set with the box number received in the arguments
         * (through the "strings.xml" resource file) */
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // The box number fills the placeholder in the title string resource.
        toolbar?.title = getString(R.string.menu_search_box_qr, boxNumber)
    }

    private fun observe(){
        viewModel.collectionForQrCode.observe(viewLifecycleOwner){ collection ->
            if (readyToNavigate && collection != null){
                collectionToNavigate = collection
                // onBoxClick sets boxToNavigate before it raises the flag, so the box is non-null
                // whenever this branch runs.
                showBoxItem(collectionToNavigate!!, boxToNavigate!!)
                // Clearing the flag and notifying the view model stop a later emission of the
                // collection from navigating a second time.
                readyToNavigate = false
                viewModel.collectionForQrFound()
            }
        }
    }

    fun onBoxClick(box: Box){
        boxToNavigate = box
        readyToNavigate = true
        // Throws if the clicked box has no collectionId.
        viewModel.getCollectionForQrCode(box.collectionId!!)
    }

    /** Navigates to the box item screen for the given [box]*/
    fun showBoxItem(collection: Collection, box: Box) {
        val bundle = Bundle()
        // Only fields marked with Expose are written, unlike the plain Gson used to read the
        // arguments in onAttach.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        bundle.putString("collection", gson.toJson(collection))
        bundle.putString("boxFromQr", gson.toJson(box))
        findNavController().navigate(R.id.nav_box_item, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including when the fragment navigates away to the box item
        // screen.
        viewModel.boxByQrSearched()
        _binding = null
    }
}
