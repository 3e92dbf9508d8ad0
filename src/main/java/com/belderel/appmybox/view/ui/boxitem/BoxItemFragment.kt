/*
 * Shows one collection's boxes and items in two lists, lets the user pick a box to filter the
 * items, and handles QR scans by selecting a matching box or offering to add a new one. The
 * collection and an optional box arrive as JSON arguments, parsed in onCreateView, and both lists
 * are fetched in onResume unless a scanner result has just cleared refresh. Result listeners for
 * the scanner and the yes/no dialog are registered in onCreate. selectBox and filterItems rebuild
 * the shown lists from the view models' original lists, and a box whose id is "0" clears the
 * selection and shows every item.
 */
package com.belderel.appmybox.view.ui.boxitem

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.BoxAdapter
import com.belderel.appmybox.adapter.ItemAdapter
import com.belderel.appmybox.adapter.listener.BoxListener
import com.belderel.appmybox.adapter.listener.ItemListener
import com.belderel.appmybox.databinding.BoxActionSheetBinding
import com.belderel.appmybox.databinding.BoxItemActionSheetBinding
import com.belderel.appmybox.databinding.FragmentBoxItemBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import com.belderel.appmybox.view.ui.scanner.ScannerFragment
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class BoxItemFragment : Hilt_BoxItemFragment(), BoxListener, ItemListener {

    /**
     * Implemented by the host; onAttach keeps it only when the attaching context implements it,
     * and setCollectionNameAsQueryHint passes it the collection name.
     */
    interface OnCollectionNameSetListener {
        fun onCollectionNameSet(collectionName: String)
    }

    private val boxViewModel: BoxViewModel by viewModels()
    private val itemViewModel: ItemViewModel by viewModels()

    private var _binding: FragmentBoxItemBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private var boxAdapter: BoxAdapter? = null
    private var itemAdapter: ItemAdapter? = null

    private var boxRecyclerView: RecyclerView? = null
    private var itemRecyclerView: RecyclerView? = null

    private var listener: OnCollectionNameSetListener? = null
    /**
     * Parsed from the "collection" argument in onCreateView; it stays null when that argument is
     * missing, and the fetches and navigation bundles that need its id are then skipped or get a
     * null id.
     */
    override var collection: Collection? = null
    /**
     * Parsed from the "boxFromQr" argument, then selected, with its items filtered, once both
     * QR-search load flags are true.
     */
    private var boxFromQr: Box? = null

    /**
     * Ensures the boxFromQr selection runs at most once, even though both load-flag observers can
     * fire many times.
     */
    private var isExecuted = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCollectionNameSetListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting refresh to false makes the next onResume skip refetching, which would otherwise
        // replace the selection made here. Without a collection id the result is ignored.
        setFragmentResultListener(ScannerFragment.QR_CODE) { _, bundle ->
            refresh = false
            val result = bundle.getBoolean("result")
            val qrCode = bundle.getString("qrCode")
            val collectionId = collection?.id ?: return@setFragmentResultListener
            qrCode?.let {
                val boxNumber = boxViewModel.parseBoxNumber(it)

                val boxes = boxViewModel.searchBoxesByNumber(collectionId, boxNumber)
                // No box has the scanned number, so a yes/no dialog opens instead. A code
                // containing "appmybox" asks about a new box; any other code is reported as
                // invalid.
                if (boxes.isEmpty()) {
                    val map = mapOf("qrCode" to it)
                    val paramsJson =
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                            .toJson(map)
                    val jsonObject =
                        JSONObject(
                            paramsJson
                        )
                    // The YesNoDialogFragment.RESULT listener below reads "params" back as a
                    // string map and expects the scanned code under the "qrCode" key.
                    val bundle = bundleOf("params" to jsonObject.toString(), "result" to result)
                    if (qrCode.contains("appmybox")) {
                        bundle.putSerializable("dialogType", DialogType.NEW_BOX)
                    } else {
                        bundle.putSerializable("dialogType", DialogType.INVALID_BOX)
                    }
                    findNavController().navigate(R.id.nav_yes_no_dialog, bundle)
                } else {
                    val firstBox = boxes.first()
                    // Looks the box up by number in the currently shown list, since the selection
                    // flags are set on those list elements.
                    val boxToSelect = boxViewModel.boxes.value?.first { it.boxnumber == firstBox.boxnumber }
                    if (boxToSelect != null) {
                        boxViewModel.boxes.value?.forEach { box ->
                            Log.d("BoxItemFragment", "Box: ${box.id} - ${box.boxnumber}")
                            Log.d("BoxItemFragment", "Found: ${firstBox.id} - ${firstBox.boxnumber}")
                            Log.d("BoxItemFragment", (box == firstBox).toString())
                            // The box with id "0" keeps its isSelected value; every other box is
                            // marked selected only if its id matches the found box.
                            if(box.id != "0") {
                                box.isSelected =  box.id == firstBox.id
                            }
                        }
                        // The selection flags were changed in place on the same list, so the
                        // adapter is told to redraw everything.
                        binding.boxRecyclerView.adapter?.notifyDataSetChanged()
                        filterItems(firstBox)
                    }
                }
            }
        }
        // Acts only on a positive answer, turning the scanned code's query parameter names into
        // the number and type for the add-box screen.
        setFragmentResultListener(YesNoDialogFragment.RESULT) { _, bundle ->
            val result = bundle.getBoolean("result")
            val params = bundle.getString("params")
            if (result) {
                val gson = Gson()
                val map: Map<String, String> = gson.fromJson(
                    params,
                    object : TypeToken<Map<String?, String?>?>() {}.type
                )
                val uri = Uri.parse(map.toMap().getValue("qrCode"))
                val parameterNames = uri.queryParameterNames
                var boxnumber = ""
                var boxtype = ""
                if (parameterNames.isNotEmpty()) {
                    boxnumber = parameterNames.last().trim().let {
                        // Keeps the last four characters of the last query parameter name. For the
                        // query "?typeA&box0042", boxtype is "typeA" and boxnumber is "0042". A
                        // shorter name gives "".
                        if (it.length < 4) "" else it.substring(it.length - 4)
                    }
                    boxtype = parameterNames.first().trim()
                } else {
                    // With no query parameters this only shows a toast; navigation below still
                    // runs, with an empty box number and type.
                    Toast.makeText(requireContext(), "Invalid QR code", Toast.LENGTH_SHORT).show()
                }

                val bundle = bundleOf("boxnumber" to boxnumber, "boxtype" to boxtype)
                bundle.putString("collectionId", collection?.id)
                findNavController().navigate(
                    R.id.nav_add_box,
                    bundle
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoxItemBinding.inflate(inflater, container, false)
        val view = binding.root

        // Exposes both view models to the layout, and setting the lifecycle owner lets its
        // LiveData bindings update.
        binding.boxViewModel = boxViewModel
        binding.itemViewModel = itemViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val collectionJsonString = arguments?.getString("collection", null)
        // Only fields marked with Expose are read from the argument JSON, for both the collection
        // and the box.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        collection = gson.fromJson(collectionJsonString, Collection::class.java)

        val boxString = arguments?.getString("boxFromQr", null)
        boxString?.let {
            gson.fromJson(it, Box::class.java)?.let { box ->
                boxFromQr = box
            }
        }

        setCollectionNameAsQueryHint()

        setup()

        // Refetches the boxes only when the delete was acknowledged and removed exactly one
        // document.
        boxViewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it.data!!.acknowledged == true && it.data!!.deletedCount == 1) {
                collection?.id?.let { id ->
                    boxViewModel.fetchBoxes(id)
                }
            }
        }

        // Any 4xx code from the box view model signs the user out through the base class.
        boxViewModel.exceptionResult.observe(viewLifecycleOwner) {
            it.code?.let { code ->
                if (code in 400..499) {
                    super.signOut()
                }
            }
        }

        itemViewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it.data!!.acknowledged == true && it.data!!.deletedCount == 1) {
                collection?.id?.let { id ->
                    itemViewModel.fetchItems(id)
                }
            }
        }

        itemViewModel.exceptionResult.observe(viewLifecycleOwner) {
            it.code?.let { code ->
                if (code in 400..499) {
                    super.signOut()
                }
            }
        }

        // Both load flags feed the same check, so the QR selection happens whichever list finishes
        // loading last.
        itemViewModel.itemsForQrSearchLoaded.observe(viewLifecycleOwner) {
            checkAndExecuteWhenReadyForResultQrSearch()
        }

        boxViewModel.boxesForQrSearchLoaded.observe(viewLifecycleOwner) {
            checkAndExecuteWhenReadyForResultQrSearch()
        }

        binding.scanAddEdit.setOnClickListener {
            showBottomSheetDialog()
        }

        return view
    }

    /**
     * Turned off by the scanner result listener just before this fragment resumes again.
     */
    var refresh = true

    override fun onResume() {
        super.onResume()
        if (refresh) {
            collection?.id?.let {
                boxViewModel.fetchBoxes(it)
                itemViewModel.fetchItems(it)
            }
        } else refresh = !refresh
    }

    private fun checkAndExecuteWhenReadyForResultQrSearch() {
        // A flag that has no value yet counts as not loaded.
        val boxesLoaded = boxViewModel.boxesForQrSearchLoaded.value ?: false
        val itemsLoaded = itemViewModel.itemsForQrSearchLoaded.value ?: false

        if (boxesLoaded && itemsLoaded) {
            if (!isExecuted) {
                isExecuted = true
                Log.d("BoxItemFragment", "Boxes and Items loaded")
                boxFromQr?.let {
                    selectBox(it, true)
                    filterItems(it)
                }
            }
        }
    }

    private fun setup() {
        collection?.let {
            it.name?.let {
                binding.collection.setText(it)
            }
        }
    }

    /**
     * Opens the sheet for scanning, adding a box or adding an item. Each option dismisses the
     * sheet before it acts.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val inflator = LayoutInflater.from(requireContext())
        val binding: BoxItemActionSheetBinding = BoxItemActionSheetBinding.inflate(inflator)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

        binding.scan.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The camera permission is only checked here, not requested; if it is missing, a toast
            // is shown instead of opening the scanner.
            val permissionCheck = PermissionChecker.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            )
            if (permissionCheck == PermissionChecker.PERMISSION_GRANTED) {
                findNavController().navigate(
                    R.id.nav_scanner
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permission Denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.addBox.setOnClickListener {
            bottomSheetDialog.dismiss()
            val bundle = Bundle()
            bundle.putString("collectionId", collection?.id)
            findNavController().navigate(R.id.nav_add_box, bundle)
        }
        binding.addItem.setOnClickListener {
            bottomSheetDialog.dismiss()
            val bundle = Bundle()
            bundle.putString("collectionId", collection?.id)
            // Passes the first file reference's URL, or null when the collection has none.
            bundle.putString("collectionImageUrl", collection?.fileReferences?.firstOrNull()?.url)
            findNavController().navigate(
                R.id.nav_add_item, bundle)
        }
        binding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * A delete here is picked up by the boxViewModel.deleteResult observer, which then refetches
     * the boxes.
     */
    override fun showBoxBottomSheetDialog(box: Box) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val inflator = LayoutInflater.from(requireContext())
        val binding: BoxActionSheetBinding = BoxActionSheetBinding.inflate(inflator)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

        binding.edit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", box.id)
            findNavController().navigate(R.id.nav_edit_box, bundle)
            bottomSheetDialog.dismiss()
        }
        binding.delete.setOnClickListener {
            boxViewModel.deleteBox(box)
            bottomSheetDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    override fun showItemBottomSheetDialog(item: Item) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val inflator = LayoutInflater.from(requireContext())
        // Items use the same edit/delete/cancel sheet layout as boxes.
        val binding: BoxActionSheetBinding = BoxActionSheetBinding.inflate(inflator)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

        binding.edit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", item.id)
            bundle.putString("collectionId", collection?.id)
            findNavController().navigate(R.id.nav_edit_item, bundle)
            bottomSheetDialog.dismiss()
        }
        binding.delete.setOnClickListener {
            itemViewModel.deleteItem(item)
            bottomSheetDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Opens the item editor directly, with the same arguments as the sheet's edit action.
     */
    override fun showEditItem(item: Item) {
        val bundle = Bundle()
        bundle.putString("id", item.id)
        bundle.putString("collectionId", collection?.id)
        findNavController().navigate(R.id.nav_edit_item, bundle)
    }

    /**
     * Sets isSelected on the elements of originalBoxes in place, then publishes a new list holding
     * those same objects as the shown boxes. For id "0", every box, the "0" box included, gets
     * null. Otherwise each box except "0" is selected only if it equals the given box.
     */
    override fun selectBox(box: Box, boxFromQr: Boolean) {
        val originalList = boxViewModel.originalBoxes.value
        Log.d("BoxItemFragment", "originalList: $originalList")
        originalList?.let { list ->
            val newList = if (box.id == "0") {
                list.forEach { it.isSelected = null }
                list.toMutableList()
            } else {
                list.forEach {
                    if(it.id != "0") {
                        it.isSelected = box == it
                    }
                }
                list.toMutableList()
            }
            // Also matches by id, so a box parsed from arguments is selected even when equals does
            // not match it against the list element.
            if (boxFromQr) {
                val boxToSelect = newList.find { it.id == box.id }
                boxToSelect?.isSelected = true
            }
            Log.d("BoxItemFragment", "list: $newList")
            boxViewModel.boxes.value = newList
        }
    }

    /**
     * Builds the shown items from originalItems. Id "0" keeps every item; any other box keeps only
     * items whose boxId equals its id, so box "b1" shows just the items with boxId "b1".
     */
    override fun filterItems(box: Box) {
        val originalList = itemViewModel.originalItems.value
        originalList?.let { list ->
            val newList = if (box.id == "0") {
                list.toMutableList()
            } else {
                list.filter { it.boxId == box.id }.toMutableList()
            }
            itemViewModel.items.value = newList
        }
    }

    /**
     * Does nothing unless the collection has a name and the host implements
     * OnCollectionNameSetListener.
     */
    private fun setCollectionNameAsQueryHint() {
        collection?.let {
            it.name?.let {
                listener?.onCollectionNameSet(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding, so binding must not be used until onCreateView runs again.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host so no callback reaches a detached activity.
        listener = null
    }
}
