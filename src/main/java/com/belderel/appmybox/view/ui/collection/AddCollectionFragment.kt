/*
 * Builds a new collection from a typed name and description, a visual picked from a horizontal
 * list, and optionally one photo taken with the camera or chosen from the device. Every text edit
 * and visual tap sends the full current input to addCollectionDataChanged, and the resulting form
 * state, combined with the uploadingImage flag, decides whether save is enabled. A captured or
 * chosen image is shown in the image view and then uploaded. Each upload result adds a
 * FileReference to the view model's collection. Save copies the fields into that collection and
 * calls addCollection; an acknowledged insert pops back, and a 4xx exception result calls signOut.
 */
package com.belderel.appmybox.view.ui.collection

import android.app.Activity
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belderel.appmybox.adapter.VisualAdapter
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentAddCollectionBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.viewModel.CollectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class AddCollectionFragment : Hilt_AddCollectionFragment(), VisualListener {

    private val viewModel: CollectionViewModel by viewModels()
    private var _binding: FragmentAddCollectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private var recyclerView: RecyclerView? = null
    private var adapter: VisualAdapter? = null
    private var imageUri: Uri? = null
    /**
     * Set when an image is picked or captured and cleared when uploadResult arrives; while it is
     * true, every path that enables save leaves it disabled, so an insert cannot run without the
     * pending file reference.
     */
    private var uploadingImage = false
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered here, before the fragment starts, because
        // registerForActivityResult must not be called after that point.
        cameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it != null && it.resultCode != Activity.RESULT_OK) {
                // No photo was taken: the empty entry made by takePhoto goes, and save follows the
                // form again.
                imageUri?.let { uri -> requireContext().contentResolver.delete(uri, null, null) }
                binding.save.isEnabled = viewModel.form.value?.isDataValid == true
            } else if (it != null) {
                // The camera wrote into the MediaStore entry that takePhoto stored in imageUri, so
                // that same URI is shown and uploaded.
                setupImage()
                uploadingImage = true
                val formState = viewModel.form.value
                if (formState != null) {
                    binding.save.setEnabled(formState.isDataValid && !uploadingImage)
                }
                binding.image.isEnabled = false

                userViewModel.uploadImage(requireActivity().baseContext,
                    requireActivity().contentResolver, imageUri!!)
            }
        }
        photoSelectActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it != null) {
                // The picker's result Intent carries the chosen content URI; it replaces any URI
                // left from an earlier capture or pick.
                imageUri = it.data?.data
                setupImage()
                uploadingImage = true
                val formState = viewModel.form.value
                if (formState != null) {
                    binding.save.setEnabled(formState.isDataValid && !uploadingImage)
                }
                binding.image.isEnabled = false
                if (imageUri != null) {
                    userViewModel.uploadImage(requireActivity().baseContext,
                        requireActivity().contentResolver, imageUri!!)
                } else {
                    // With no URI there is nothing to upload, so the image button is restored at
                    // once and save follows the form.
                    uploadingImage = false
                    binding.image.isEnabled = true
                    binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCollectionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        adapter = VisualAdapter(this)
        recyclerView = binding.visualRecyclerView
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL, false)

        // Save reads the current input directly, so it does not depend on when the form state was
        // last recomputed.
        binding.save.setOnClickListener {
            // Disabled at once to block a duplicate insert; insertResult or exceptionResult
            // enables it again.
            binding.save.isEnabled = false

            // The view model's collection is reused so that file references added by earlier
            // uploads go out with the insert; a new Collection is used only when none exists yet.
            val collection = viewModel.collection.value ?: Collection()
            collection.name = binding.name.text.toString()
            collection.description = binding.description.text.toString()
            // Requires a selected visual; with none selected, the double-bang throws.
            collection.categoryId = adapter!!.selectedVisual!!.name
            viewModel.addCollection(collection)
        }

        viewModel.insertResult.observe(viewLifecycleOwner) {
            binding.save.isEnabled = true
            // Navigation happens only when the insert is acknowledged and an id came back;
            // otherwise the user stays on the form with save enabled again.
            if (it.data!!.acknowledged == true &&
                it.data!!.insertedId?.isNullOrBlank() == false
            ) {
                findNavController().popBackStack()
            }
        }

        userViewModel.uploadResult.observe(viewLifecycleOwner) {
            // The upload is finished whether it succeeded or not, so the image button and save are
            // restored before looking at the result.
            uploadingImage = false
            binding.image.isEnabled = true
            val formState = viewModel.form.value
            if (formState != null) {
                binding.save.setEnabled(formState.isDataValid && !uploadingImage)
            }
            it.success?.let { success ->
                val collection = viewModel.collection.value ?: Collection()
                // Only the last path segment of the returned key is kept; for example, a key
                // "a/b/photo.jpg" gives "photo.jpg".
                val fileName = success.key.split("/").last()
                collection.fileReferences!!.add(
                    FileReference(0, null, fileName)
                )
                // Reassigning the value, even to the same object, notifies observers of the
                // collection.
                viewModel.collection.value = collection
            }
        }

        viewModel.exceptionResult.observe(viewLifecycleOwner) {
            binding.save.isEnabled = true
            // Any client-error code from 400 to 499 ends the session; other codes only re-enable
            // save.
            if (it.code in 400..499) {
                signOut()
            }
        }

        val nameInput = binding.name
        val descriptionInput = binding.description

        // Both watchers send name, selected visual and description together, so the form state is
        // always computed from all three current values.
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.addCollectionDataChanged(
                    nameInput.text.toString(),
                    adapter!!.selectedVisual, descriptionInput.text.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })

        descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.addCollectionDataChanged(
                    nameInput.text.toString(),
                    adapter!!.selectedVisual, descriptionInput.text.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })

        viewModel.form.observe(viewLifecycleOwner) {
            // A null form state leaves the save button unchanged.
            val formState = it ?: return@observe

            binding.save.isEnabled = formState.isDataValid && !uploadingImage
        }

        binding.image.setOnClickListener {
            val status = PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA)
            // Camera permission is checked before the sheet is shown, even when the user then
            // picks from the library.
            if (status == PackageManager.PERMISSION_GRANTED) {
                showBottomSheetDialog()
            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
        return root
    }

    private fun setupImage() {
        if (imageUri != null) {
            try {
                val source: ImageDecoder.Source
                var bitmap: Bitmap
                // ImageDecoder exists only from API 28, so older devices decode through MediaStore
                // instead.
                if (Build.VERSION.SDK_INT < 28) {
                    bitmap = MediaStore.Images.Media
                        .getBitmap(requireActivity().contentResolver, imageUri)
                } else {
                    source = ImageDecoder
                        .createSource(requireActivity().contentResolver, imageUri!!)
                    bitmap = ImageDecoder.decodeBitmap(source)
                }
                // Ensure it is mutable
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                Glide.with(requireActivity().baseContext)
                    .load(bitmap)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (e: Exception) {
                // Decoding or loading failures are only logged; the upload that the launchers
                // start afterwards still runs.
                Log.e("ex", e.localizedMessage?.toString() ?: "")
            }
        }
    }

    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetBinding =
            ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        sheetBinding.camera.setOnClickListener {
            dialog.dismiss()
            takePhoto()
        }
        sheetBinding.library.setOnClickListener {
            dialog.dismiss()
            selectPhoto()
        }
        sheetBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun takePhoto() {
        // The title uses two-digit year, month and day, then hours, minutes and seconds joined by
        // dashes.
        val formatter = DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        val currentDateTime = LocalDateTime.now().format(formatter)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, currentDateTime)
        // Creates an empty MediaStore entry whose URI is passed as EXTRA_OUTPUT, so the camera
        // writes the full-size image there; the camera callback deletes it when no photo is taken.
        imageUri = requireContext().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraActivityResultLauncher.launch(intent)
    }

    private fun selectPhoto() {
        // ACTION_GET_CONTENT with an image MIME type lets the user pick any image provider; the
        // result comes back through photoSelectActivityResultLauncher.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        photoSelectActivityResultLauncher.launch(intent)
    }

    /**
     * Invoked through VisualListener when the visual selection changes, so the form is rechecked
     * with the newly selected visual.
     */
    override fun onClick() {
        viewModel.addCollectionDataChanged(
            binding?.name?.text.toString(),
            adapter!!.selectedVisual, binding?.description?.text.toString(),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, because the fragment can outlive its view.
        _binding = null
    }
}
