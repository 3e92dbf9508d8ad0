/*
 * Edits an existing collection: it loads the collection named by the "id" argument and lets the
 * user change its name, description, category visual and image, manage the users it is shared
 * with, and hand ownership to one of them. CollectionViewModel holds the collection and form
 * validity, UserShareViewModel holds the shares, and userViewModel from the base fragment handles
 * uploads, user lookups and image urls. LiveData observers registered in onCreateView and setup
 * react to each result. Dialogs are opened by navigation and answer through fragment result
 * listeners, which start the matching view-model call. The save button goes off while a request or
 * image upload is pending, and the shared uploadingImage flag keeps it off until the upload result
 * arrives.
 */
package com.belderel.appmybox.view.ui.collection

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.allViews
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.VisualAdapter
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentEditCollectionBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.databinding.ListViewShareBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Share
import com.belderel.appmybox.view.ui.BaseFragment
import com.belderel.appmybox.view.ui.alert.SharedUserInputDialogFragment
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import com.belderel.appmybox.view.ui.alert.YesNoSelectDialogFragment
import com.belderel.appmybox.viewModel.CollectionViewModel
import com.belderel.appmybox.viewModel.UserShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class EditCollectionFragment : Hilt_EditCollectionFragment(), VisualListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentEditCollectionBinding? = null
    private val binding get() = _binding!!
    /**
     * Both launchers are registered in onCreate because the Activity Result API requires
     * registration before the fragment is started.
     */
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the uri of the image being captured or picked. takePhoto fills it with a new
     * MediaStore entry before the camera opens, and the picker callback overwrites it with the
     * chosen content uri.
     */
    private var imageUri: Uri? = null
    private val viewModel: CollectionViewModel by viewModels()
    private var adapter: VisualAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * True from the moment an image is sent for upload until uploadResult reports back. Every
     * place that enables save from form validity also checks this flag.
     */
    private var uploadingImage = false
    /**
     * Comes from the "id" argument. When it is null, no collection or shares are fetched and share
     * refreshes after an insert or delete are skipped.
     */
    private var collectionId: String? = null
    private val userShareViewModel: UserShareViewModel by viewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result ?: return@registerForActivityResult
            if (result.resultCode != Activity.RESULT_OK) {
                // No photo was taken: the empty entry made by takePhoto goes, and save follows the
                // form again.
                imageUri?.let { requireContext().contentResolver.delete(it, null, null) }
                binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                return@registerForActivityResult
            }

            // Set before the check below, so the expression always yields false and save stays off
            // while the upload runs.
            uploadingImage = true
            viewModel.form.value?.let { form ->
                binding.save.isEnabled = form.isDataValid && !uploadingImage
            }
            binding.image.isEnabled = false
            // The outcome arrives in the uploadResult observer from onCreateView, which clears
            // uploadingImage and re-enables the image and save buttons.
            userViewModel.uploadImage(
                requireActivity().baseContext,
                requireActivity().contentResolver,
                imageUri!!
            )
        }

        // A cancelled or empty pick leaves no data, so imageUri becomes null and the run branch
        // restores the controls without uploading.
        photoSelectActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result ?: return@registerForActivityResult

            imageUri = result.data?.data
            uploadingImage = true
            viewModel.form.value?.let { form ->
                binding.save.isEnabled = form.isDataValid && !uploadingImage
            }
            binding.image.isEnabled = false
            imageUri?.let { uri ->
                userViewModel.uploadImage(
                    requireActivity().baseContext,
                    requireActivity().contentResolver,
                    uri
                )
            } ?: run {
                uploadingImage = false
                binding.image.isEnabled = true
                binding.save.isEnabled = viewModel.form.value?.isDataValid == true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditCollectionBinding.inflate(inflater, container, false)
        val view = binding.root
        // Gives the layout the view model and the view lifecycle owner, so its data-binding
        // expressions follow LiveData only while the view exists.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // When an id is present, the collection and its shares are requested here, and their
        // results come back through the collection and shares observers.
        collectionId = arguments?.getString("id", null)
        collectionId?.let { id ->
            viewModel.getCollection(id)
            userShareViewModel.fetchUserShares(id)
        }

        fragmentResults()
        setup()

        // Save is re-enabled on every update result. The screen closes only when the update is
        // acknowledged and exactly one record was modified, so any other count keeps the user here
        // to retry.
        viewModel.updateResult.observe(viewLifecycleOwner) { result ->
            binding.save.isEnabled = true
            if (result.data!!.acknowledged == true && result.data!!.modifiedCount == 1) {
                findNavController().popBackStack()
            }
        }
        userViewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            uploadingImage = false
            binding.image.isEnabled = true
            viewModel.form.value?.let { form ->
                binding.save.isEnabled = form.isDataValid && !uploadingImage
            }
            if (result.success != null) {
                binding.image.setImageDrawable(null)
                // If no collection is loaded, an empty one is used. The new reference is appended
                // last, which is the entry setupRemoteImage displays.
                val collection = viewModel.collection.value ?: Collection()
                // The last path segment of the upload key becomes the url, e.g. "a/b/photo.jpg"
                // gives "photo.jpg".
                val name = result.success!!.key.split("/").last()
                collection.fileReferences!!.add(FileReference(url = name))
                // Assigning the same object still notifies observers, so the collection observer
                // runs setupRemoteImage and shows the uploaded image.
                viewModel.collection.value = collection
            }
        }

        userShareViewModel.shares.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            setupSharedUsers(result)
        }

        // After an acknowledged insert, the share list is fetched again, and the shares observer
        // rebuilds the rows.
        userShareViewModel.insertResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.data!!.acknowledged == true) {
                collectionId?.let { userShareViewModel.fetchUserShares(it) }
            }
        }

        // Answers the lookup started by the add-shared-user dialog. A share is added only if no
        // current share already has that email, and a user without an email leads to the "not
        // exists" dialog instead.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            user ?: return@observe
            if (user.email != null) {
                val sharedUser = userShareViewModel.shares.value?.firstOrNull { s ->
                    s.userEmail == user.email
                }
                if (sharedUser == null) {
                    val newShare = Share(
                        null,
                        user.email,
                        collectionId,
                        "Collection"
                    )
                    userShareViewModel.addUserShare(newShare)
                }
            } else {
                val args = Bundle()
                args.putSerializable("dialogType", DialogType.USER_SHARE_NOT_EXISTS)
                findNavController().navigate(R.id.nav_yes_dialog, args)
            }
            binding.addSharedUser.isEnabled = true
        }

        // A delete refreshes the list only when it is acknowledged and removed exactly one share.
        // A count of 0 leaves the rows as they are.
        userShareViewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.data!!.acknowledged == true && result.data!!.deletedCount == 1) {
                collectionId?.let { userShareViewModel.fetchUserShares(it) }
            }
        }

        // An ownership transfer that is acknowledged and changed exactly one record closes the
        // screen, in the same way a successful save does.
        userShareViewModel.updateResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.data!!.acknowledged == true && result.data!!.modifiedCount == 1) {
                findNavController().popBackStack()
            }
        }

        // Every error re-enables save. Codes 400 to 499 also sign the user out through the base
        // fragment: for example, 403 signs out while 500 only re-enables save.
        viewModel.exceptionResult.observe(viewLifecycleOwner) { result ->
            binding.save.isEnabled = true
            if (result.code in 400..499) {
                super.signOut()
            }
        }

        return view
    }

    private fun fragmentResults() {
        // Only a confirmed, non-blank email triggers a user lookup; the share itself is created in
        // the user observer.
        setFragmentResultListener(SharedUserInputDialogFragment.RESULT) { requestKey, bundle ->
            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val email = bundle.getString("email")
            if (result && !email.isNullOrBlank()) {
                userViewModel.fetchUser(email)
            }
            binding.addSharedUser.isEnabled = true
        }

        // The "params" string is the Share JSON built in setupSharedUsers. Only its userEmail and
        // entityId are read, and only when the user confirmed.
        setFragmentResultListener(YesNoDialogFragment.RESULT) { requestKey, bundle ->
            val result = bundle.getBoolean("result")
            val params = Gson().fromJson(
                bundle.getString("params"),
                Share::class.java
            )
            // Other dialog types arriving under this request key are ignored.
            when (bundle.getSerializable("dialogType") as DialogType) {
                DialogType.CONFIRM_USER_SHARE_DELETE -> {
                    if (result) userShareViewModel.deleteUserShare(
                        params.userEmail!!,
                        params.entityId!!,
                    )
                }
                else -> {}
            }
        }

        // The value is the email picked from the "values" list supplied by the transfer button.
        // The button is re-enabled whether the user confirmed or not.
        setFragmentResultListener(YesNoSelectDialogFragment.RESULT) { requestKey, bundle ->
            val result = bundle.getBoolean("result")
            val value = bundle.getString("value")
            when (bundle.getSerializable("dialogType") as DialogType) {
                DialogType.CONFIRM_TRANSFER_OWNERSHIP -> {
                    if (result) userShareViewModel.transferOwnership(value!!, collectionId!!)
                    binding.transferOwnership.isEnabled = true
                }
                else -> {}
            }
        }
    }

    private fun setup() {
        adapter = VisualAdapter(this)
        // Matched against whatever collection is loaded at this point. If the value is still null,
        // the collection observer preselects the visual once it arrives.
        adapter!!.selectedVisual = adapter!!.list.firstOrNull { visual ->
            visual.name == viewModel.collection.value?.categoryId
        }
        // Visuals are shown in a single horizontal row, and a tap on one reaches onClick through
        // VisualListener.
        recyclerView = binding.visualRecyclerView
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.image.setOnClickListener {
            showBottomSheetDialog()
        }

        // Save is disabled at once, so repeated taps cannot send duplicate updates, and
        // updateResult or exceptionResult turns it back on. The loaded collection is edited in
        // place, and the selected visual's name becomes categoryId. With no collection loaded,
        // save stays off.
        binding.save.setOnClickListener {
            binding.save.isEnabled = false
            val collection = viewModel.collection.value ?: return@setOnClickListener
            collection.name = binding.name.text.toString()
            collection.description = binding.description.text.toString()
            collection.categoryId = adapter!!.selectedVisual!!.name
            viewModel.updateCollection(collection)
        }

        // The button stays disabled until the dialog's result listener turns it back on.
        binding.addSharedUser.setOnClickListener {
            val args = Bundle()
            args.putSerializable("dialogType", DialogType.NEW_SHARED_USER)
            findNavController().navigate(R.id.nav_add_shared_user_dialog, args)
            binding.addSharedUser.isEnabled = false
        }

        // The current share emails become the dialog's choices. If shares have not loaded yet,
        // emails is null and the dialog receives no list.
        binding.transferOwnership.setOnClickListener {
            val emails = userShareViewModel.shares.value?.mapTo(ArrayList()) { s -> s.userEmail }
            val args = Bundle()
            args.putSerializable("dialogType", DialogType.CONFIRM_TRANSFER_OWNERSHIP)
            args.putStringArrayList("values", emails)
            findNavController().navigate(R.id.nav_yes_no_select_dialog, args)
            binding.transferOwnership.isEnabled = false
        }

        // Each edit re-runs validation with the current name, selected visual and description. The
        // result lands in viewModel.form, whose observer decides whether save is enabled.
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.addCollectionDataChanged(
                    binding.name.text.toString(),
                    adapter!!.selectedVisual,
                    binding.description.text.toString()
                )
            }
        })

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.addCollectionDataChanged(
                    binding.name.text.toString(),
                    adapter!!.selectedVisual,
                    binding.description.text.toString()
                )
            }
        })

        viewModel.form.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // A running upload keeps save off until its result arrives.
            binding.save.isEnabled = result.isDataValid && !uploadingImage
        }

        viewModel.collection.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // A collection that arrives after setup still gets its category preselected.
            if (adapter?.selectedVisual == null) {
                adapter?.selectedVisual = adapter?.list?.firstOrNull { visual -> visual.name == result.categoryId }
                // The whole list is redrawn because the preselected visual may be any item.
                adapter?.notifyDataSetChanged()
            }
            // Runs on every collection emission, including the reassignment after an upload, so
            // the image always reflects the last file reference.
            setupRemoteImage()
        }
    }

    /**
     * Only the last file reference is shown. A collection with no references, or whose last
     * reference has a null url, leaves the image view untouched.
     */
    private fun setupRemoteImage() {
        viewModel.collection.value!!.fileReferences?.let { files ->
            if (files.isNotEmpty()) {
                files.last().url?.let { url ->
                    val paths = url.split("/")
                    val remoteKey = paths.last()
                    // True whenever the url contains at least one "/": "x/y.jpg" gives key "y.jpg"
                    // and isLegacy true, while "y.jpg" gives false.
                    val isLegacy = paths.isNotEmpty() && paths.size > 1
                    // Runs in the fragment's lifecycleScope. Any exception from getUrl or Glide is
                    // logged and sent to Crashlytics, and the current image stays as it is.
                    lifecycleScope.launch {
                        try {
                            val uriRequest = lifecycleScope.async {
                                userViewModel.getUrl(remoteKey, isLegacy)
                            }

                            val remoteUrl = uriRequest.await()
                            // Glide caches both the original and the transformed image on disk and
                            // shows them centre-cropped without a fade.
                            Glide.with(requireActivity().baseContext)
                                .load(Uri.parse(remoteUrl.toString()))
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.image)
                        } catch (ex: Exception) {
                            Log.e("ex", ex.localizedMessage ?: ex.toString())
                            crashlytics.recordException(ex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the share rows. It keeps the final view of the layout's view hierarchy, clears the
     * layout, and adds that view back. Each row is then inserted at index 0, so shares a, b, c end
     * up ordered c, b, a above the kept view.
     */
    private fun setupSharedUsers(sharedUsers: List<Share>) {
        val lastView = binding.sharedUsersLayout.allViews.last()
        binding.sharedUsersLayout.removeAllViews()
        binding.sharedUsersLayout.addView(lastView)
        sharedUsers.forEach { sharedUser ->
            val layoutBinding = ListViewShareBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            layoutBinding.userEmail.text = sharedUser.userEmail
            layoutBinding.delete.setOnClickListener {
                // Only fields of Share marked with @Expose are written to the JSON that the
                // delete-confirmation dialog passes back.
                val gson = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                val shareJson = gson.toJson(sharedUser)
                val json = JSONObject(shareJson)
                val args = Bundle()
                args.putSerializable("dialogType", DialogType.CONFIRM_USER_SHARE_DELETE)
                args.putString("params", json.toString())
                findNavController().navigate(R.id.nav_yes_no_dialog, args)
            }
            binding.sharedUsersLayout.addView(layoutBinding.root, 0)
        }
        // The transfer section is shown only when at least one share exists, since there would be
        // nobody to transfer to.
        binding.transferOwnershipLayout.visibility = if (sharedUsers.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Each option dismisses the sheet before starting its action, and cancel only dismisses it.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding = ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialog.show()

        dialogBinding.camera.setOnClickListener {
            dialog.dismiss()
            takePhoto()
        }

        dialogBinding.library.setOnClickListener {
            dialog.dismiss()
            selectPhoto()
        }

        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Save stays off until the camera callback runs. An empty MediaStore row is inserted first and
     * passed as EXTRA_OUTPUT so the camera writes the photo into it. The callback uploads that uri
     * on success or deletes the row on cancel.
     */
    private fun takePhoto() {
        binding.save.isEnabled = false
        val formatter = DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        val currentDateTime = LocalDateTime.now()
        val formatted = currentDateTime.format(formatter)
        val content = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, formatted)
        }
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            content
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra("android.intent.extras.CAMERA_FACING", 0)
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        cameraActivityResultLauncher.launch(intent)
    }

    private fun selectPhoto() {
        binding.save.isEnabled = false
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        photoSelectActivityResultLauncher.launch(intent)
    }

    /**
     * Called by the adapter when a visual is tapped, so the form is re-validated with the newly
     * selected visual.
     */
    override fun onClick() {
        viewModel.addCollectionDataChanged(
            binding.name.text.toString(),
            adapter!!.selectedVisual,
            binding.description.text.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy, while the fragment itself may
        // outlive its view.
        _binding = null
    }
}
