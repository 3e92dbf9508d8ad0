/*
 * Builds and saves a new box from a form: name, description, a chosen location and category, an
 * optional expiration date and time, and images. Arguments supply the box number, type and
 * collection id, and the collection id drives fetching custom locations and categories into two
 * horizontal adapters. The shared Box in viewModel.box collects custom names from the yes/no input
 * dialog and uploaded file references before Save copies the form fields into it and calls addBox.
 * Save stays disabled while the form is invalid or an image upload is running, and a successful
 * insert schedules the expiration alarm and leaves the screen.
 */
package com.belderel.appmybox.view.ui.box

import android.app.Activity
import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Intent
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
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.CategoryAdapter
import com.belderel.appmybox.adapter.LocationAdapter
import com.belderel.appmybox.adapter.listener.CategoryListener
import com.belderel.appmybox.adapter.listener.LocationListener
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentAddBoxBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Category
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Location
import com.belderel.appmybox.view.ui.alert.YesNoInputDialogFragment
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.CustomCategoryViewModel
import com.belderel.appmybox.viewModel.CustomLocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Hilt injects this fragment, which also serves as the listener for the location and category
 * adapters; they call back onClick, addCustomLocation and addCustomCategory.
 */
@AndroidEntryPoint
class AddBoxFragment : Hilt_AddBoxFragment(), VisualListener, CategoryListener, LocationListener {

    /**
     * Read from arguments in setup. When null, Save leaves the box's own value untouched.
     */
    private var boxnumber: String? = null
    private var boxtype: String? = null
    private var collectionId: String? = null
    /**
     * True from the moment an image is picked or shot until uploadResult arrives. Every place that
     * enables Save combines it with form validity.
     */
    private var uploadingImage = false
    /**
     * Epoch millis of the chosen expiration, used only to schedule the alarm after a successful
     * insert. It stays null until both pickers complete.
     */
    private var expirationDateTimeMillis: Long? = null
    /**
     * Recomputed on every read, so it follows the current default locale. It is the localized
     * short date plus short time pattern, used only for the text shown in the field.
     */
    private val defaultDatePattern get() = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
        FormatStyle.SHORT,
        FormatStyle.SHORT,
        IsoChronology.INSTANCE, Locale.getDefault()
    )

    /**
     * Offset-qualified text of the expiration, written to box.expirationDate on Save. It is always
     * set together with expirationDateTimeMillis.
     */
    private var expirationDateTime: String? = null

    private var locationAdapter: LocationAdapter? = null
    private var locationRecyclerView: RecyclerView? = null

    private var categoryAdapter: CategoryAdapter? = null
    private var categoryRecyclerView: RecyclerView? = null

    private var _binding: FragmentAddBoxBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * All three view models are scoped to this fragment. viewModel owns the form state, the shared
     * box, the insert and exception results, and the alarm.
     */
    private val viewModel by viewModels<BoxViewModel>()
    private val customCategoryViewModel by viewModels<CustomCategoryViewModel>()
    private val customLocationViewModel by viewModels<CustomLocationViewModel>()

    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared target for both launchers. takePhoto sets it before the camera starts and the library
     * callback sets it from the result; setupImage and the upload then read it.
     */
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launchers are registered here rather than on click, because the Activity Result API
        // requires registration while the fragment is being created.
        cameraActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result == null) {
                    return@registerForActivityResult
                }
                if (result.resultCode != Activity.RESULT_OK) {
                    // No photo was taken: the empty entry made by takePhoto goes, and save follows
                    // the form again.
                    imageUri?.let { requireContext().contentResolver.delete(it, null, null) }
                    binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                    return@registerForActivityResult
                }

                // The camera wrote into imageUri through EXTRA_OUTPUT, so this previews that
                // entry. Save and the image button are then locked until uploadResult clears
                // uploadingImage.
                setupImage()

                uploadingImage = true

                viewModel.form.value?.apply {
                    binding.save.isEnabled = isDataValid && !uploadingImage
                }

                binding.image.isEnabled = false

                // userViewModel and its uploadResult come from the superclass. The upload's
                // outcome lands in the uploadResult observer set in onCreateView.
                userViewModel.uploadImage(
                    requireActivity().baseContext,
                    requireActivity().contentResolver,
                    imageUri!!
                )
            }

        photoSelectActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result == null) {
                    return@registerForActivityResult
                }

                // The result code is not checked here. A result without a data Uri leaves imageUri
                // null, and the else branch below then undoes the locks set just before it. A pick
                // also replaces any earlier camera Uri.
                imageUri = result.data?.data

                setupImage()

                uploadingImage = true

                viewModel.form.value?.apply {
                    binding.save.isEnabled = isDataValid && !uploadingImage
                }

                binding.image.isEnabled = false

                if (imageUri != null) {
                    userViewModel.uploadImage(
                        requireActivity().baseContext,
                        requireActivity().contentResolver,
                        imageUri!!
                    )
                } else {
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
        _binding = FragmentAddBoxBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Handles the answer from the yes/no input dialog opened by addCustomLocation or
        // addCustomCategory. On yes, the typed name is appended to the matching custom list and
        // the box is re-posted, so the box observer in setup shows it in the adapter. On no,
        // nothing changes.
        setFragmentResultListener(YesNoInputDialogFragment.RESULT) { _, bundle ->
            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val name = bundle.getString("name")

            // Falls back to a fresh Box when none is held yet.
            var box: Box = viewModel.box.value ?: Box()

            if(result) {
                when(dialogType) {
                    DialogType.NEW_CUSTOM_LOCATION -> {
                        box.customLocations!!.add(name!!)
                        viewModel.box.value = box
                    }
                    DialogType.NEW_CUSTOM_CATEGORY -> {
                        box.customCategories!!.add(name!!)
                        viewModel.box.value = box
                    }
                    else -> {}
                }
            }
        }

        setup()

        binding.save.setOnClickListener {
            // Disabled at once to block repeated taps. insertResult or exceptionResult turns it
            // back on.
            binding.save.isEnabled = false

            // Starts from the shared box, so custom names and uploaded file references gathered
            // earlier are kept.
            val box = viewModel.box.value ?: Box()

            // A new random id is made on every tap, so a retry after a failure sends a different
            // id than the first attempt.
            box.id = "box-" + UUID.randomUUID().toString()
            box.collectionId = collectionId
            box.name = binding.name.text.toString().trim()

            boxnumber?.let { box.boxnumber = it }
            boxtype?.let { box.boxtype = it }
            binding.description.text?.let { box.description = it.toString() }

            // Location and category are stored by name. With nothing selected, the box keeps its
            // existing values.
            locationAdapter!!.selectedLocation?.let { box.locationId = it.name }
            categoryAdapter!!.selectedCategory?.let { box.categoryId = it.name }
            expirationDateTime?.let { box.expirationDate = it }

            // Re-posted before addBox so the insert observer can hand this same box to startAlarm.
            viewModel.box.value = box

            viewModel.addBox(box)
        }

        // Save is re-enabled whatever the outcome. The alarm is scheduled only for an
        // acknowledged insert with a non-blank id, using the box stored when Save was tapped.
        viewModel.insertResult.observe(viewLifecycleOwner) { result ->
            binding.save.isEnabled = true

            // start alarm here
            if (result.data?.acknowledged == true && !result.data?.insertedId.isNullOrBlank()) expirationDateTimeMillis?.let {
                viewModel.box.value?.let { insertedBox ->
                    viewModel.startAlarm(requireContext(), it, insertedBox)
                }
            }

            // Leaves the screen only on an acknowledged insert with a non-blank id, the same test
            // the alarm uses above.
            result.data!!.apply {
                if(acknowledged == true) {
                    if(insertedId != null && insertedId.isNotBlank()) {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // The upload has finished either way, so the image button is unlocked and Save is
        // recomputed. Only a success adds a file reference.
        userViewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            uploadingImage = false

            binding.image.isEnabled = true

            viewModel.form.value?.apply {
                binding.save.isEnabled = isDataValid && !uploadingImage
            }

            if (result.success != null) {
                val box: Box = viewModel.box.value ?: Box()

                // Keeps the last path segment of the stored key. For example, a key of
                // images/abc.jpg yields abc.jpg, which becomes the reference url.
                val fileId = result.success!!.key.split("/").last()

                val fileReference = FileReference(url = fileId)

                box.fileReferences!!.add(fileReference)

                viewModel.box.value = box
            }
        }

        viewModel.exceptionResult.observe(viewLifecycleOwner) { result ->
            binding.save.isEnabled = true

            // Any failure re-enables Save. A code from 400 to 499, such as 401, also signs out
            // through the superclass, while 500 only re-enables Save.
            if (result.code in 400..499)
                super.signOut()
        }

        val nameField = binding.name
        // Each edit passes the raw name to boxDataChanged. That updates form, and the form
        // observer below then sets Save.
        nameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.boxDataChanged(
                    nameField.text.toString()
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.expirationDate.setOnClickListener {
            val c = Calendar.getInstance()

            // These are shared by both picker callbacks. The date callback fills year, month and
            // day before it opens the time picker, so they are set by the time the time callback
            // reads them.
            var year: Int? = null
            var month: Int? = null
            var day: Int? = null
            var hour: Int? = null
            var minute: Int? = null

            // Built first but shown only from the date callback. It starts at the current hour and
            // minute, in 24-hour mode.
            val timePickerDialog =
                TimePickerDialog(
                    requireContext(),
                    R.style.MaterialCalendarTheme,
                    { _, selectedHour: Int, selectedMinute: Int ->
                        hour = selectedHour
                        minute = selectedMinute

                        // This is the zone offset in effect at the chosen date and wall-clock time.
                        val offset = ZoneId.systemDefault().rules.getOffset(LocalDateTime.of(year!!, month!!, day!!, hour!!, minute!!))

                        // Seconds and millis are always zero here. For example, 14:30 at offset
                        // +01:00 renders as ...T14:30:00.000+0100, because ZZ prints the offset as
                        // sign, hours and minutes.
                        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")

                        val dateTime = LocalDateTime.of(year!!, month!!, day!!, hour!!, minute!!)
                            .atOffset(offset)

                        // Taken from the same OffsetDateTime as the text, so the alarm and the
                        // stored date name the same instant.
                        expirationDateTimeMillis = dateTime.toInstant().toEpochMilli()

                        expirationDateTime = dateTime.format(dateTimeFormatter).toString()

                        // The field shows the locale pattern, so its text can differ in form from
                        // the stored string.
                        val displayDateTime = dateTime.format(DateTimeFormatter.ofPattern(defaultDatePattern))

                        binding.expirationDate.setText(displayDateTime)

                        Log.d("debug", defaultDatePattern)
                        Log.d("debug", displayDateTime)
                        Log.d("debug", expirationDateTime!!)
                    }, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], true
                )

            // Opens on today's date, and picking a day chains straight into the time picker.
            // Dismissing either picker leaves the previous expiration unchanged.
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.MaterialCalendarTheme,
                { _, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                    year = selectedYear
                    // DatePicker months are zero-based while LocalDateTime expects 1 to 12, so 0
                    // for January becomes 1.
                    month = selectedMonth + 1
                    day = selectedDay

                    timePickerDialog.show()
                },
                c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
            )

            datePickerDialog.show()
        }

        viewModel.form.observe(viewLifecycleOwner) { formState ->
            if (formState == null) {
                return@observe
            }

            // Save follows form validity, but stays off while an upload runs.
            binding.save.isEnabled = formState.isDataValid && !uploadingImage
        }

        return root
    }

    /**
     * Must run after the binding is inflated, since it fills the box number field and attaches
     * adapters and observers to the views and to viewLifecycleOwner.
     */
    private fun setup() {
        boxnumber = arguments?.getString("boxnumber", null)
        boxtype = arguments?.getString("boxtype", null)
        collectionId = arguments?.getString("collectionId", null)

        // Without a collection id nothing is fetched, and the lists keep only what the adapters
        // start with.
        collectionId?.let {
            customLocationViewModel.fetchCustomLocations(it)
            customCategoryViewModel.fetchCustomCategories(it)
        }

        binding.boxname.setText(boxnumber)

        locationAdapter = LocationAdapter(this)
        locationRecyclerView = binding.locationRecyclerView
        locationRecyclerView?.adapter = locationAdapter
        locationRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        categoryAdapter = CategoryAdapter(this)
        categoryRecyclerView = binding.categoryRecyclerView
        categoryRecyclerView?.adapter = categoryAdapter
        categoryRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        customLocationViewModel.customLocations.observe(viewLifecycleOwner) {
            val locationList = (it ?: return@observe).filter { location ->
                location.name.isNotBlank()
            }.toMutableList()

            // Blank names are dropped. Entries are inserted from position 1, so whatever sits at
            // position 0 stays first. Unlike the box observer, no duplicate removal happens here.
            locationAdapter!!.list.addAll(1, locationList)
            locationAdapter!!.notifyDataSetChanged()
        }

        customCategoryViewModel.customCategories.observe(viewLifecycleOwner) {
            val categoryList = (it ?: return@observe).filter { category ->
                category.name.isNotBlank()
            }.toMutableList()

            categoryAdapter!!.list.addAll(1, categoryList)
            categoryAdapter!!.notifyDataSetChanged()
        }

        // Turns the box's custom names into entries whose two fields both hold the name and
        // inserts them after position 0. It then drops repeats with distinct, which relies on the
        // equals of Location and Category. Each post of the box re-adds all of its names, and
        // distinct keeps a second post from doubling them.
        viewModel.box.observe(viewLifecycleOwner) {
            val box = it ?: return@observe

            val locationList = mutableListOf<Location>()
            box.customLocations?.forEach { customLocation ->
                if(customLocation.isNotEmpty()) {
                    locationList.add(Location(customLocation, customLocation))
                }
            }

            if(locationList.isNotEmpty()) {
                locationAdapter!!.list.addAll(1, locationList)
                locationAdapter!!.list = locationAdapter!!.list.distinct().toMutableList()
                locationAdapter!!.notifyDataSetChanged()
            }

            val categoryList = mutableListOf<Category>()
            box.customCategories?.forEach { customCategory ->
                if(customCategory.isNotEmpty()) {
                    categoryList.add(Category(customCategory, customCategory))
                }
            }

            if(categoryList.isNotEmpty()) {
                categoryAdapter!!.list.addAll(1, categoryList)
                categoryAdapter!!.list = categoryAdapter!!.list.distinct().toMutableList()
                categoryAdapter!!.notifyDataSetChanged()
            }
        }

        // The sheet offering camera and library opens only when the camera permission is already
        // held. This code never requests the permission; otherwise it just shows a toast.
        binding.image.setOnClickListener {
            if (PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                showBottomSheetDialog()
            } else {
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Decodes imageUri with MediaStore below API 28 and with ImageDecoder from 28 on, copies it to
     * a mutable ARGB_8888 bitmap and lets Glide centre-crop it into the image view. Any failure is
     * only logged, so the upload started after this call still runs.
     */
    private fun setupImage()
    {
        try {
            imageUri?.let {
                val source: Bitmap =
                    if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images.Media.getBitmap(
                            requireActivity().contentResolver,
                            it
                        )
                    } else {
                        val source = ImageDecoder.createSource(
                            requireActivity().contentResolver,
                            it
                        )
                        ImageDecoder.decodeBitmap(source)
                    }

                val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)

                Glide.with(requireActivity().baseContext)
                    .load(bitmap)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            }
        } catch (e: Exception) {
            Log.e("ex", e.localizedMessage.toString())
        }
    }

    /**
     * The camera and library buttons dismiss the sheet before starting their flow; cancel only
     * dismisses.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding = ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog.setContentView(sheetBinding.root)

        // Show the dialog
        bottomSheetDialog.show()

        // Handle button clicks
        sheetBinding.camera.setOnClickListener {
            bottomSheetDialog.dismiss()
            takePhoto()
        }
        sheetBinding.library.setOnClickListener {
            bottomSheetDialog.dismiss()
            selectPhoto()
        }
        sheetBinding.cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Creates an empty image entry titled with the local time in yy-MM-dd HH-mm-ss form. Its Uri
     * is passed as EXTRA_OUTPUT so the camera writes the full image there. The camera callback
     * then either uploads that entry or deletes it.
     */
    private fun takePhoto() {
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        val now: String = LocalDateTime.now().format(formatter)

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, now)

        imageUri =
            requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        cameraActivityResultLauncher.launch(intent)
    }

    private fun selectPhoto() {
        // Accepts any image type through GET_CONTENT. The chosen Uri comes back in result.data.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        photoSelectActivityResultLauncher.launch(intent)
    }

    /**
     * Called through the adapters' listener. It re-runs form validation with the current name
     * text.
     */
    override fun onClick() {
        viewModel.boxDataChanged(
            binding.name.text.toString()
        )
    }

    /**
     * Opens the yes/no input dialog tagged with this type. The answer returns through the RESULT
     * listener set in onCreateView, which uses the type to pick the target list.
     */
    override fun addCustomLocation() {
        val bundle = Bundle().apply {
            putSerializable("dialogType", DialogType.NEW_CUSTOM_LOCATION)
        }

        findNavController().navigate(R.id.nav_yes_no_input_dialog, bundle)
    }

    /**
     * Same flow as addCustomLocation, but tagged so a yes answer lands in the custom categories.
     */
    override fun addCustomCategory() {
        val bundle = Bundle().apply {
            putSerializable("dialogType", DialogType.NEW_CUSTOM_CATEGORY)
        }

        findNavController().navigate(R.id.nav_yes_no_input_dialog, bundle)
    }

    /**
     * Drops the binding together with the view, so the destroyed view is not held. binding must
     * not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
