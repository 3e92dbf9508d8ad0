/*
 * Shows the user's collections in a RecyclerView and turns actions on them into navigation,
 * confirmation dialogs and view model calls. A scanned QR code arrives as a fragment result and is
 * parsed into a box number. The view model searches for that number: one match loads the box's
 * collection and opens the box screen, several matches open a picker, and none opens a yes/no
 * dialog. Dialog answers come back through a result listener that switches on the dialog type, and
 * successful deletes reload the list. A shared newSearch flag limits a two-step search prompt,
 * which stops once the flag is set.
 */
package com.belderel.appmybox.view.ui.collection

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.CollectionAdapter
import com.belderel.appmybox.databinding.CollectionActionSheetBinding
import com.belderel.appmybox.databinding.FragmentCollectionBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Share
import com.belderel.appmybox.view.MainActivity
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import com.belderel.appmybox.view.ui.scanner.ScannerFragment
import com.belderel.appmybox.viewModel.CollectionViewModel
import com.belderel.appmybox.viewModel.UserShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class CollectionFragment :
    Hilt_CollectionFragment(), MainActivity.OnScanClickListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the binding getter below
     * throws if it is read outside that window.
     */
    private var _binding: FragmentCollectionBinding? = null
    private val binding: FragmentCollectionBinding
        get() = _binding!!

    private val viewModel: CollectionViewModel by viewModels()
    private val userShareViewModel: UserShareViewModel by viewModels()

    private var recyclerView: RecyclerView? = null
    private var adapter: CollectionAdapter? = null
    /**
     * searchByQr and boxFromQr carry a single-match QR result across to the collectionForQrCode
     * observer. boxQrNumber is kept so that the picker screen receives the scanned number.
     */
    private var searchByQr: Boolean = false
    private var boxFromQr: Box? = null
    private var boxQrNumber: String? = null

    /**
     * Checks the camera permission but never requests it, so when it is not granted the user only
     * sees a toast and the scanner is not opened.
     */
    override fun onScanClick() {
        if (
            PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            findNavController().navigate(R.id.nav_scanner)
        } else {
            Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        //set the view model on the binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Registers the dialog and scanner result listeners on every view creation, before any of
        // the navigations below can open a dialog.
        fragmentResults()
        adapter = CollectionAdapter(viewModel, this@CollectionFragment)
        recyclerView = binding.collectionRecyclerView
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)

        viewModel.fetchCollections()
        // Opens the first search prompt unless sharedUseCase.newSearch is already set. Answering
        // it opens the second prompt through the NEW_SEARCH_FIRST branch.
        launchSearchNotificationIfNeeded(DialogType.NEW_SEARCH_FIRST)
        // A null value is skipped. Every non-null result is followed by a call to boxByQrSearched,
        // and each size case handles it differently: for example, two boxes are serialized
        // together and sent to the picker along with boxQrNumber.
        viewModel.searchBoxesByQrCodeResult.observe(viewLifecycleOwner) { boxes ->
            if (boxes == null)
                return@observe
            if (boxes.isEmpty()) {
                findNavController().navigate(
                    R.id.nav_yes_no_dialog,
                    Bundle().apply {
                        putSerializable("dialogType", DialogType.BOX_NOT_EXISTS)
                    }
                )
                viewModel.boxByQrSearched()
                return@observe
            }
            if (boxes.size == 1) {
                searchByQr = true
                boxFromQr = boxes[0]
                // Throws if the matched box has no collectionId.
                viewModel.getCollectionForQrCode(boxes[0].collectionId!!)
            }
            if (boxes.size > 1) {
                val params = Bundle().apply {
                    putString(
                        "boxes",
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(boxes)
                    )
                    putString("boxNumber", boxQrNumber)
                }
                findNavController().navigate(R.id.nav_search_box_qr, params)
            }
            viewModel.boxByQrSearched()
        }

        // Acts only on a collection requested for a single-box QR match. The flag and the box are
        // then cleared, so a later value does not reopen the box screen.
        viewModel.collectionForQrCode.observe(viewLifecycleOwner) { collectionForQr ->
            if (!searchByQr || collectionForQr == null) {
                return@observe
            }
            showBoxItem(collectionForQr, boxFromQr)
            searchByQr = false
            boxFromQr = null
            viewModel.collectionForQrFound()
        }

        // Reloads the list only when the delete is acknowledged and removed exactly one document.
        // A deletedCount of 0 leaves the list unchanged, and a null data field throws.
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it.data!!.acknowledged == true && it.data!!.deletedCount == 1)
                viewModel.fetchCollections()
        }

        userShareViewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            if (it.data!!.acknowledged == true && it.data!!.deletedCount == 1)
                viewModel.fetchCollections()
        }

        viewModel.exceptionResult.observe(viewLifecycleOwner) {
            // Any client error code signs the user out. For example, both 401 and 404 fall inside
            // 400..499.
            if ((400..499).contains(it.code))
                super.signOut()
        }

        binding.addCollection.setOnClickListener {
            findNavController().navigate(R.id.nav_add_collection)
        }


        return root
    }

    private fun fragmentResults() {
        Log.d("CollectionFragment", "fragmentResults")
        // The "dialogType" entry is cast without a null check. A false "result" makes both delete
        // branches do nothing.
        setFragmentResultListener(YesNoDialogFragment.RESULT) { _, bundle ->
            val resultValue = bundle.getBoolean("result")
            when (bundle.getSerializable("dialogType") as DialogType) {
                DialogType.CONFIRM_SELF_SHARE_DELETE -> {
                    // Decodes the Share JSON that showBottomSheetDialog put in "params" for a
                    // non-owner delete.
                    val share =
                        Gson().fromJson(
                            bundle.getString("params"),
                            Share::class.java
                        )
                    if (resultValue)
                        userShareViewModel.deleteUserShare(share.userEmail!!, share.entityId!!)
                }

                DialogType.CONFIRM_DELETE_COLLECTION -> {
                    // Finds the confirmed collection by id among the loaded ones. If it is no
                    // longer in the list, the result is ignored.
                    val collection = viewModel.collections.value?.firstOrNull {
                        it.id == bundle.getString("params")
                    } ?: return@setFragmentResultListener
                    if (resultValue)
                        viewModel.deleteCollection(collection)
                }

                DialogType.NEW_SEARCH_FIRST -> {
                    Log.d("--->", "new search first result")
                    // Waits 300 ms before opening the second prompt. The coroutine runs in the
                    // view lifecycle scope, so it is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(300)
                        launchSearchNotificationIfNeeded(DialogType.NEW_SEARCH_SECOND)
                    }
                }

                DialogType.NEW_SEARCH_SECOND -> {
                    // Once this is set, launchSearchNotificationIfNeeded returns early and neither
                    // prompt appears again.
                    sharedUseCase.newSearch = true
                }

                else -> {}
            }
        }

        setFragmentResultListener(
            ScannerFragment.QR_CODE
        ) { _, bundle ->
            boxQrNumber = bundle.getString("qrCode")?.let { qr ->
                viewModel.parseBoxNumber(qr)
            }

            // Shows the invalid-box dialog when the parsed number is null or empty, or when the
            // searchBoxesByQrCode call itself yields null.
            if (boxQrNumber?.takeIf { it.isNotEmpty() }
                    ?.let { viewModel.searchBoxesByQrCode(it) } == null)
                findNavController().navigate(
                    R.id.nav_yes_no_dialog,
                    Bundle().apply {
                        putSerializable("dialogType", DialogType.INVALID_BOX)
                    }
                )
        }

    }

    /**
     * The edit action is shown only when the current user owns the collection.
     */
    fun showBottomSheetDialog(collection: Collection) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding =
            CollectionActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        sheetBinding.edit.isVisible = collection.ownerId == sharedUseCase.userName
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()
        sheetBinding.edit.setOnClickListener {
            findNavController().navigate(R.id.nav_edit_collection, Bundle().apply {
                putString("id", collection.id)
            })
            bottomSheetDialog.dismiss()
        }
        sheetBinding.delete.setOnClickListener {
            // For a non-owner, delete removes only the user's own share of the collection,
            // confirmed through a dialog that carries the Share as JSON. For the owner, the dialog
            // carries just the collection id, and the whole collection is deleted.
            if (collection.ownerId != sharedUseCase.userName) {
                val selfShareDeleteParams = JSONObject(
                    GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(
                        Share(
                            id = null,
                            userEmail = sharedUseCase.userName!!,
                            entityId = collection.id!!,
                            entityType = "Collection",
                        )
                    )
                )
                findNavController().navigate(R.id.nav_yes_no_dialog, Bundle().apply {
                    putSerializable(
                        "dialogType",
                        DialogType.CONFIRM_SELF_SHARE_DELETE
                    )
                    putString("params", selfShareDeleteParams.toString())
                })
            } else {
                findNavController().navigate(R.id.nav_yes_no_dialog, Bundle().apply {
                    putSerializable(
                        "dialogType",
                        DialogType.CONFIRM_DELETE_COLLECTION
                    )
                    putString("params", collection.id)
                })
            }
            bottomSheetDialog.dismiss()
        }
        sheetBinding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    fun showBoxItem(collection: Collection, boxFromQr: Box? = null) {
        findNavController().navigate(R.id.nav_box_item, Bundle().apply {
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            putString("collection", gson.toJson(collection))
            if (boxFromQr != null)
                putString("boxFromQr", gson.toJson(boxFromQr))
        })
    }

    /**
     * Returns without navigating once newSearch is true. Both NEW_SEARCH_FIRST and
     * NEW_SEARCH_SECOND go through this check.
     */
    fun launchSearchNotificationIfNeeded(dialogType: DialogType) {
        if (sharedUseCase.newSearch)
            return
        Log.d("--->", "launcher ${dialogType.name}")
        findNavController().navigate(
            R.id.nav_yes_no_dialog,
            Bundle().apply {
                putSerializable("dialogType", dialogType)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
