/*
 * Runs the account screen, which shows the profile image and user name and offers logout, account
 * deletion and a new profile picture. onCreate registers a camera launcher and a gallery launcher,
 * and each hands an image Uri to userViewModel.uploadImage. The uploadResult observer adds a
 * FileReference to the user and saves it, and the user observer then calls setupRemoteImage to
 * load the newest reference through Glide. imageUri is shared between takePhoto and the camera
 * callback, and the image view stays disabled while an upload runs. Logout and deletion first go
 * through YesNoDialogFragment, whose answer comes back through the fragment result listener.
 */
package com.belderel.appmybox.view.ui.myaccount

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belderel.appmybox.R
import com.belderel.appmybox.databinding.FragmentMyAccountBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.User
import com.belderel.appmybox.network.result.UploadResult
import com.belderel.appmybox.view.HomeActivity
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment
import com.belderel.appmybox.viewModel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment() {

    private val viewModel: UserViewModel by viewModels()
    private var _binding: FragmentMyAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set true when an upload starts, and false when uploadResult arrives or no image was picked.
     */
    private var uploadingImage: Boolean = false

    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * takePhoto sets this to a fresh MediaStore entry before the camera opens, and the gallery
     * callback replaces it with the picked Uri.
     */
    private var imageUri: Uri? = null
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        cameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result == null) return@registerForActivityResult
            if (result.resultCode != Activity.RESULT_OK) {
                // No photo was taken, so the empty entry made by takePhoto goes.
                imageUri?.let { requireContext().contentResolver.delete(it, null, null) }
                return@registerForActivityResult
            }
            // Disabling the image stops a second action sheet from opening mid-upload; the
            // uploadResult observer enables it again.
            uploadingImage = true
            binding.contentMyAccount.image.isEnabled = false
            userViewModel.uploadImage(
                requireActivity().baseContext,
                requireActivity().contentResolver,
                imageUri!!
            )
        }
        photoSelectActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result == null) return@registerForActivityResult

            // The picker returns the chosen content Uri in data, or no data when the user backs
            // out, which takes the else branch.
            imageUri = result.data?.data
            uploadingImage = true
            binding.contentMyAccount.image.isEnabled = false

            if (imageUri != null) userViewModel.uploadImage(
                requireActivity().baseContext,
                requireActivity().contentResolver,
                imageUri!!
            )
            else {
                uploadingImage = false
                binding.contentMyAccount.image.isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The user LiveData filled by this fetch drives setupRemoteImage through the observer
        // below.
        viewModel.fetchUser(super.sharedUseCase.getUserName())

        // The dialog sends back a "result" flag and the dialogType passed to navigate. On "no" the
        // button is enabled again; on "yes" it stays disabled while deletion or sign-out goes on.
        setFragmentResultListener(YesNoDialogFragment.RESULT) { _, bundle ->
            val result = bundle.getBoolean("result")
            when (bundle.getSerializable("dialogType") as DialogType) {
                DialogType.CONFIRM_ACCOUNT_DELETE -> {
                    binding.contentMyAccount.removeAccount.isEnabled = !result
                    if (result) deleteUser()
                }
                DialogType.CONFIRM_LOGOUT -> {
                    binding.contentMyAccount.logout.isEnabled = !result
                    if (result) super.signOut()
                }
                else -> Unit
            }
        }

        // The flag is cleared and the image enabled before success is checked, so a failed upload
        // also unlocks the image.
        userViewModel.uploadResult.observe(viewLifecycleOwner) { result: UploadResult ->
            uploadingImage = false
            binding.contentMyAccount.image.isEnabled = true

            if (result.success == null) return@observe

            // Clearing the drawable hides the old picture until the new URL has loaded.
            binding.contentMyAccount.image.setImageDrawable(null)

            viewModel.user.value?.also {
                // Keeps only the last path segment, e.g. "a/b/photo.jpg" becomes "photo.jpg".
                // setupRemoteImage therefore sees a single part and passes isLegacy = false.
                val uploadedFileName = result.success!!.key.split("/").last()
                val fileReference = FileReference(url = uploadedFileName)
                // Appending keeps the newest upload last, which is the one setupRemoteImage shows. A
                // user without a list gets one holding this first reference.
                it.fileReferences = (it.fileReferences ?: arrayListOf()).apply { add(fileReference) }
                // Assigning the value makes the user observer run setupRemoteImage for the new
                // reference, and updateUser saves the changed user.
                viewModel.user.value = it
                viewModel.updateUser(it)
            }
        }

        // Any 4xx code, such as 401 or 404, signs the user out; other codes are ignored here.
        viewModel.exceptionResult.observe(viewLifecycleOwner) { result ->
            if (result.code in 400..499) {
                super.signOut()
            }
        }

        // The name shown comes from sharedUseCase, not from the fetched user.
        binding.contentMyAccount.userName.setText(super.sharedUseCase.getUserName())

        binding.contentMyAccount.logout.setOnClickListener {
            binding.contentMyAccount.logout.isEnabled = false
            val bundle = Bundle()
            bundle.putSerializable("dialogType", DialogType.CONFIRM_LOGOUT)
            findNavController().navigate(R.id.nav_yes_no_dialog, bundle)
        }

        binding.contentMyAccount.removeAccount.setOnClickListener {
            binding.contentMyAccount.removeAccount.isEnabled = false

            val bundle = Bundle()
            bundle.putSerializable("dialogType", DialogType.CONFIRM_ACCOUNT_DELETE)
            findNavController().navigate(R.id.nav_yes_no_dialog, bundle)
        }

        viewModel.user.observe(viewLifecycleOwner) { user: User? ->
            if (user == null) return@observe
            setupRemoteImage()
        }

        // Clears the token and restarts HomeActivity in a new task that replaces the current one,
        // so Back cannot return to this screen.
        viewModel.deleteResult.observe(viewLifecycleOwner) { _ ->
            binding.contentMyAccount.removeAccount.isEnabled = true
            super.sharedUseCase.setToken(null)
            val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }

        binding.contentMyAccount.image.setOnClickListener { showBottomSheetDialog() }

        return root
    }

    /**
     * Called only from the user observer after its null check, so user.value is non-null here.
     * Only the last reference is shown, and a null url shows nothing.
     */
    private fun setupRemoteImage() {
        if (viewModel.user.value!!.fileReferences.isNullOrEmpty()) return

        viewModel.user.value!!.fileReferences!!.last().url?.also { urlString ->
            val splitStrings = urlString.split("/")
            val file = splitStrings.last()
            // A path with a folder part marks a legacy reference
            val isLegacy = splitStrings.isNotEmpty() and (splitStrings.size > 1)
            // The coroutine uses the fragment's lifecycleScope and is cancelled with the fragment.
            // A failing getUrl is logged and sent to Crashlytics, and the image stays blank.
            lifecycleScope.launch {
                try {
                    // async is awaited at once below, so the URL lookup runs before the Glide
                    // request is built.
                    val urlResult = lifecycleScope.async { userViewModel.getUrl(file, isLegacy) }
                    Glide
                        .with(requireActivity().baseContext)
                        .load(Uri.parse(urlResult.await().toString()))
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.contentMyAccount.image)
                } catch (e: Exception) {
                    Log.e("ex", e.localizedMessage.toString())
                    crashlytics.recordException(e)
                }
            }
        }
    }

    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())

        // This local binding shadows the fragment's binding and belongs only to the sheet.
        val binding = ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)

        dialog.show()

        // Each button dismisses the sheet before starting its action, so the sheet never sits over
        // the camera or picker.
        binding.camera.setOnClickListener {
            dialog.dismiss()
            takePhoto()
        }

        binding.library.setOnClickListener {
            dialog.dismiss()
            selectPhoto()
        }

        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun takePhoto() {

        // The title is built from the current time as two-digit year, month, day, hour, minute and
        // second.
        val timeStampFormatter = DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        val timeStamp = LocalDateTime.now().format(timeStampFormatter)

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timeStamp)

        // The insert makes an empty image entry. The camera writes into it through EXTRA_OUTPUT,
        // and the camera callback deletes it if no photo is taken.
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 0 selects the back camera
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraActivityResultLauncher.launch(intent)
    }

    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        photoSelectActivityResultLauncher.launch(intent)
    }

    private fun deleteUser() {
        // The deleteResult observer performs the logout and restart once this finishes.
        viewModel.delete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy, which outlives the fragment's
        // view.
        _binding = null
    }
}
