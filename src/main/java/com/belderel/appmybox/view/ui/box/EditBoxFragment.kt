/*
 * Edits one box: it loads the box named by the "id" argument, shows its name, collection,
 * location, category, expiration time and latest image, and on save copies the chosen values into
 * that box and passes it to updateBox. View-model LiveData drives the screen: box fills the
 * location and category lists, the date field and the image; form and the uploadingImage flag
 * decide whether save is enabled; updateResult closes the screen once exactly one record was
 * modified. Two launchers registered in onCreate bring back a camera photo or a picked image,
 * which is uploaded, and the upload result appends a FileReference to the box. New custom
 * categories and locations come back from a yes/no input dialog as a fragment result.
 */
package com.belderel.appmybox.view.ui.box

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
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
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.CategoryAdapter
import com.belderel.appmybox.adapter.CollectionSpinnerAdapter
import com.belderel.appmybox.adapter.LocationAdapter
import com.belderel.appmybox.adapter.listener.CategoryListener
import com.belderel.appmybox.adapter.listener.LocationListener
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentEditBoxBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Category
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Location
import com.belderel.appmybox.view.ui.alert.YesNoInputDialogFragment
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.CollectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.chrono.IsoChronology
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Hilt entry point that is also the listener handed to both adapters, so their callbacks (onClick,
 * addCustomLocation, addCustomCategory) land in this fragment.
 */
@AndroidEntryPoint
class EditBoxFragment : Hilt_EditBoxFragment(), VisualListener, CategoryListener, LocationListener {

    /**
     * Both view models are scoped to this fragment by viewModels() and created on first access.
     */
    private val viewModel: BoxViewModel by viewModels()
    private val collectionViewModel: CollectionViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentEditBoxBinding? = null
    private val binding get() = _binding!!

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Either the MediaStore entry made by takePhoto or the uri returned by the image picker; both
     * launcher callbacks upload from it.
     */
    private var imageUri: Uri? = null
    /**
     * True from the moment an image result starts an upload until uploadResult arrives; the form
     * observer and the upload paths combine it with form validity so save stays off meanwhile.
     */
    private var uploadingImage: Boolean = false
    /**
     * Set only when a non-header spinner row is chosen; while null, save leaves the box's existing
     * collectionId untouched.
     */
    private var collectionId: String? = null
    /**
     * Set together with expirationDateTime by the time picker: the millis feed the alarm, the
     * string goes into box.expirationDate. Both stay null unless a date and time are picked in
     * this fragment.
     */
    private var expirationDateTimeMillis: Long? = null
    private var expirationDateTime: String? = null

    /**
     * Created in setup; the box observer and the save click dereference them with !!, so setup has
     * to run first.
     */
    private var categoryAdapter: CategoryAdapter? = null
    private var locationAdapter: LocationAdapter? = null

    private var categoryRecyclerView: RecyclerView? = null
    private var locationRecyclerView: RecyclerView? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started.
     */
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On success the camera has written into the imageUri that takePhoto inserted, so that uri
        // is uploaded.
        cameraActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it == null) {
                    return@registerForActivityResult
                }
                if (it.resultCode != Activity.RESULT_OK) {
                    // No photo was taken: the empty entry made by takePhoto goes, and save follows
                    // the form again.
                    imageUri?.let { uri -> requireContext().contentResolver.delete(uri, null, null) }
                    binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                    return@registerForActivityResult
                }
                // Setting the flag first makes the recomputed state false whatever the form says,
                // e.g. valid form gives true && !true = false.
                uploadingImage = true
                viewModel.form.value?.let { form ->
                    binding.save.isEnabled = form.isDataValid && !uploadingImage
                }

                // The image stays disabled so no second upload can start; the uploadResult
                // observer turns it back on.
                binding.image.isEnabled = false
                userViewModel.uploadImage(
                    requireActivity().baseContext,
                    requireActivity().contentResolver,
                    imageUri!!
                )
            }

        // A cancelled pick usually carries no data, so imageUri becomes null and the else branch
        // restores the controls.
        photoSelectActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it == null) {
                    return@registerForActivityResult
                }
                // The picked content uri is read from the result intent's data.
                imageUri = it.data?.data
                uploadingImage = true
                viewModel.form.value?.let { form ->
                    binding.save.isEnabled = form.isDataValid && !uploadingImage
                }

                binding.image.isEnabled = false
                if (imageUri != null) {
                    userViewModel.uploadImage(
                        requireActivity().baseContext,
                        requireActivity().contentResolver,
                        imageUri!!
                    )
                } else {
                    // Nothing to upload: undo the upload state and return save to the form's
                    // validity.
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
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentEditBoxBinding.inflate(inflater, container, false)
        val root = binding.root

        // The layout binds to the view model; giving it the view's lifecycle owner lets LiveData
        // bindings update and stop with the view.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner

        // The dialog's bundle carries "result", "dialogType" and "name". Only a positive answer
        // for one of the two custom types changes anything: the name is appended to the box's
        // custom list.
        setFragmentResultListener(
            YesNoInputDialogFragment.RESULT
        ) { _, bundle ->
            val result = bundle.getBoolean("result")
            val type = bundle.getSerializable("dialogType") as DialogType
            val name = bundle.getString("name")
            if (result) {
                when (type) {
                    DialogType.NEW_CUSTOM_CATEGORY -> {
                        viewModel.box.value?.let { box ->
                            box.customCategories!!.add(name!!)
                            // Reassigning the same box object re-notifies observers, so the box
                            // observer rebuilds the location and category lists with the new
                            // entry.
                            viewModel.box.value = box
                        }
                    }
                    DialogType.NEW_CUSTOM_LOCATION -> {
                        viewModel.box.value?.let { box ->
                            box.customLocations!!.add(name!!)
                            viewModel.box.value = box
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // setup reads binding views and creates the adapters, so it runs after inflation and
        // before any click can reach save.
        setup()

        // Save is disabled to block double submits; updateResult or exceptionResult turns it back
        // on. Only non-null choices overwrite the box, so an untouched field keeps its loaded
        // value.
        binding.save.setOnClickListener { view ->
            binding.save.isEnabled = false
            viewModel.box.value?.let { box ->
                box.name = box.name?.trim()
                this@EditBoxFragment.collectionId?.let {
                    box.collectionId = it
                }

                // The location and category are stored by name; the box observer later matches
                // them back by that same name.
                locationAdapter!!.selectedLocation?.let { box.locationId = it.name }

                categoryAdapter!!.selectedCategory?.let { box.categoryId = it.name }

                this@EditBoxFragment.expirationDateTime?.let { box.expirationDate = it }

                Log.d("debug", view.toString())

                viewModel.updateBox(box)
            }
        }

        // Any update response re-enables save, while only an acknowledged update with exactly one
        // modified record schedules the alarm and leaves the screen; every other count keeps the
        // user here.
        viewModel.updateResult.observe(
            viewLifecycleOwner,
            { updateResult ->
                binding.save.isEnabled = true
                // This runs only for an update that changed the box, and only if a date was picked
                // in this session.
                if (updateResult.data?.acknowledged == true && updateResult.data?.modifiedCount == 1) this@EditBoxFragment.expirationDateTimeMillis?.let {
                    viewModel.box.value?.let { box ->
                        viewModel.startAlarm(requireContext(), it, box)
                    }
                }

                if (updateResult.data!!.acknowledged == true && updateResult.data!!.modifiedCount == 1) {
                    findNavController().popBackStack()
                }
            }
        )

        // Every upload response clears the busy state. On success the image view is cleared and
        // the key's last path segment becomes a new FileReference, e.g. key "a/b/photo.jpg" stores
        // "photo.jpg".
        userViewModel.uploadResult.observe(
            viewLifecycleOwner,
            { uploadResult ->
                uploadingImage = false
                binding.image.isEnabled = true

                viewModel.form.value?.let { form ->
                    binding.save.isEnabled = form.isDataValid && !uploadingImage
                }

                if (uploadResult.success != null) {
                    binding.image.setImageDrawable(null)
                    // With no box loaded yet, a new Box receives the reference.
                    val box = viewModel.box.value ?: Box()

                    val fileName =
                        uploadResult.success!!.key.split("/")
                            .last()
                    val fileReference = FileReference(url = fileName)
                    box.fileReferences!!.add(fileReference)
                    // The reassignment reaches the box observer, which calls setupRemoteImage and
                    // so shows the newly added last reference.
                    viewModel.box.value = box
                }
            }
        )

        // Any failure re-enables save; a status code from 400 to 499 also signs the user out.
        viewModel.exceptionResult.observe(
            viewLifecycleOwner,
            { exceptionResult ->
                binding.save.isEnabled = true

                if (exceptionResult.code in 400..499) {
                    signOut()
                }
            }
        )

        // Every edit to the name revalidates the form, and the form observer then updates save.
        binding.name.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.boxDataChanged(binding.name.text.toString())
                }
            }
        )

        // Two-step picker: the date dialog stores year, month and day and then opens the time
        // dialog, whose callback builds the final value. The five variables are local to each
        // click and captured by both lambdas, so every click starts fresh. Both dialogs open at
        // the current time.
        binding.expirationDate.setOnClickListener {
            val c = Calendar.getInstance()

            var yearExp: Int? = null
            var monthExp: Int? = null
            var dayExp: Int? = null
            var hourExp: Int? = null
            var minuteExp: Int? = null

            val timeDialog =
                TimePickerDialog(
                    requireContext(),
                    R.style.MaterialCalendarTheme,
                    { _, hourOfDay, minuteOfHour ->
                        hourExp = hourOfDay
                        minuteExp = minuteOfHour

                        // The offset is the device zone's offset at the moment of picking, applied
                        // to the picked wall-clock time.
                        val offset: ZoneOffset = OffsetDateTime.now().offset
                        // Two Z letters print the offset as +HHMM, so 14:05 at offset +02:00 ends
                        // the string in "T14:05:00.000+0200".
                        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                        val formatter = DateTimeFormatter.ofPattern(pattern)

                        val dateTime =
                            LocalDateTime.of(
                                yearExp!!,
                                monthExp!!,
                                dayExp!!,
                                hourExp!!,
                                minuteExp!!,
                                0,
                                0
                            ).atOffset(offset)

                        // Epoch millis of the picked instant, later passed to startAlarm after a
                        // successful save.
                        this.expirationDateTimeMillis =
                            dateTime.toInstant().toEpochMilli()
                        this.expirationDateTime = dateTime.format(formatter).toString()

                        // The field shows the locale's short date-and-time form rather than the
                        // stored string.
                        val formatterDisplay =
                            DateTimeFormatter.ofPattern(getDefaultDatePattern())
                        val date = dateTime.format(formatterDisplay)
                        binding.expirationDate.setText(
                            date
                        )
                    },
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE),
                    true
                )

            // Calendar.MONTH is also zero-based, so it can be handed to the picker unchanged.
            val dateDialog =
                DatePickerDialog(
                    requireContext(),
                    R.style.MaterialCalendarTheme,
                    { _, selectedYear, selectedMonth, selectedDay ->
                        run {
                            run {
                                yearExp = selectedYear
                                // the picker's month is zero-based
                                monthExp = selectedMonth + 1
                                dayExp = selectedDay
                                // The time dialog opens only after a date is chosen, so the date
                                // variables are set before the time callback unwraps them with !!.
                                timeDialog.show()
                            }
                        }
                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                )
            dateDialog.show()
        }

        // The form also arrives whenever boxDataChanged runs, e.g. on name edits and adapter
        // clicks.
        viewModel.form.observe(
            viewLifecycleOwner,
            { editBoxForm ->
                if (editBoxForm == null) {
                    return@observe
                }
                // A running upload keeps save off until its result arrives.
                this.binding.save.isEnabled = editBoxForm.isDataValid && !uploadingImage
            }
        )

        return root
    }

    /**
     * Locale pattern for a short date with a short time in the ISO calendar; the picked value and
     * the loaded value both use it, so they look alike.
     */
    private fun getDefaultDatePattern(): String {
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.SHORT,
            FormatStyle.SHORT,
            IsoChronology.INSTANCE,
            Locale.getDefault()
        )
    }

    /**
     * Without an "id" argument no box is requested, and the box observer only acts once the view
     * model supplies one.
     */
    private fun setup() {
        val id = arguments?.getString("id", null)
        id?.let { viewModel.getBox(it) }

        collectionViewModel.fetchCollections()

        // An empty Collection is inserted as a header row at position 0, so real collections sit
        // one position later. The saved collection is selected only if the box is already loaded
        // when the collections arrive.
        this.collectionViewModel.collections.observe(
            this.viewLifecycleOwner,
            { collections ->
                val mutableCollections = collections.toMutableList()
                mutableCollections.add(0, Collection())
                val collectionNameAdapter =
                    CollectionSpinnerAdapter(
                        requireContext(),
                        R.layout.spinner_view_collection,
                        mutableCollections
                    )
                binding.collections.adapter = collectionNameAdapter

                val box = viewModel.box.value
                if (box != null) {
                    // A collection missing from the list, such as a deleted one, leaves the header
                    // entry selected.
                    val collection =
                        mutableCollections.firstOrNull { collection ->
                            collection.id == box.collectionId
                        } ?: mutableCollections[0]
                    // The element comes from this list, so the index is never -1.
                    val position = mutableCollections.indexOf(collection)
                    this.binding.collections.setSelection(position)
                }
            }
        )

        // The header row at position 0 is ignored, so choosing it keeps whatever collectionId was
        // picked before.
        this.binding.collections.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    parent?.let {
                        if (position != 0) {
                            // The cast holds because the spinner adapter was built from this list
                            // of Collection objects.
                            collectionId = (parent.getItemAtPosition(position) as Collection).id
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }
            }

        // Both lists scroll horizontally and report taps back to this fragment through the
        // listener interfaces.
        locationAdapter = LocationAdapter(this)
        locationRecyclerView = binding.locationRecyclerView
        locationRecyclerView?.adapter = locationAdapter
        locationRecyclerView?.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

        categoryAdapter = CategoryAdapter(this)
        categoryRecyclerView = binding.categoryRecyclerView
        categoryRecyclerView?.adapter = categoryAdapter
        categoryRecyclerView?.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

        // Runs on every box emission, including the reassignments made after a dialog answer or an
        // upload, so the merging below must tolerate repeats.
        viewModel.box.observe(
            viewLifecycleOwner,
            { box ->
                if (box == null) {
                    return@observe
                }

                // Empty names are skipped; each custom name becomes a Location using that name for
                // both fields.
                val customLocations = mutableListOf<Location>()
                box.customLocations?.forEach { c: String ->
                    if (c.isNotEmpty()) {
                        customLocations.add(Location(c, c))
                    }
                }
                // Custom entries go in at index 1, keeping the first entry in front; addAll at 1
                // requires that the list already holds at least one entry.
                locationAdapter!!.list.addAll(1, customLocations)
                // distinct keeps the first of any entries that are equal, so a repeated emission
                // does not duplicate the custom entries.
                locationAdapter!!.list = locationAdapter!!.list.distinct().toMutableList()
                locationAdapter!!.notifyDataSetChanged()

                val customCategories = mutableListOf<Category>()
                box.customCategories?.forEach { c: String ->
                    if (c.isNotEmpty()) {
                        customCategories.add(Category(c, c))
                    }
                }
                categoryAdapter!!.list.addAll(1, customCategories)
                categoryAdapter!!.list = categoryAdapter!!.list.distinct().toMutableList()
                categoryAdapter!!.notifyDataSetChanged()

                // A name not in the list sets the selection to null and skips the scroll.
                val locationId = box.locationId
                locationId?.let {
                    val location =
                        locationAdapter!!.list.firstOrNull { l -> l.name == locationId }
                    locationAdapter!!.selectedLocation = location
                    if (locationAdapter!!.selectedLocation != null) {
                        this.locationRecyclerView?.layoutManager?.scrollToPosition(
                            locationAdapter!!.list.indexOf(
                                locationAdapter!!.selectedLocation
                            )
                        )
                    }
                }

                val categoryId = box.categoryId
                categoryId?.let {
                    val category =
                        categoryAdapter!!.list.firstOrNull { c -> c.name == categoryId }
                    categoryAdapter!!.selectedCategory = category
                    if (categoryAdapter!!.selectedCategory != null) {
                        this.categoryRecyclerView?.layoutManager?.scrollToPosition(
                            categoryAdapter!!.list.indexOf(
                                categoryAdapter!!.selectedCategory
                            )
                        )
                    }
                }

                // Three formats are tried in turn: a numeric offset such as "T14:05:00.000+0200",
                // a literal Z such as "T14:05:00.000Z", then plain ISO such as "T14:05". Parsing
                // into LocalDateTime drops the offset, so the stored wall-clock time is shown. If
                // the last attempt fails, its exception leaves the observer.
                val expirationDateValue = box.expirationDate
                expirationDateValue?.let {
                    val expirationDate =
                        try {
                            val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                            val formatter = DateTimeFormatter.ofPattern(pattern)
                            LocalDateTime.parse(
                                expirationDateValue,
                                formatter
                            )
                        } catch (e: Exception) {
                            Log.e("ex", e.localizedMessage.toString())
                            try {
                                val pattern =
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                                val formatter =
                                    DateTimeFormatter.ofPattern(
                                        pattern,
                                        Locale.getDefault()
                                    )
                                LocalDateTime.parse(
                                    expirationDateValue,
                                    formatter
                                )
                            } catch (e: Exception) {
                                Log.e("ex", e.localizedMessage.toString())
                                LocalDateTime.parse(
                                    expirationDateValue
                                )
                            }
                        }
                    val formatter = DateTimeFormatter.ofPattern(getDefaultDatePattern())
                    val date = expirationDate.format(formatter)
                    binding.expirationDate.setText(
                        date
                    )
                }

                // The image reloads on every box emission so that it follows the last file
                // reference.
                setupRemoteImage()
            }
        )

        this.binding.image.setOnClickListener { _ ->
            showBottomSheetDialog()
        }
    }

    /**
     * Only the last file reference is shown. Its last path segment is the key, and a url
     * containing "/" is treated as legacy: "photo.jpg" is not legacy, while "x/y/photo.jpg" gives
     * key "photo.jpg" and is legacy. The key is turned into a url by getUrl and loaded with Glide,
     * cropped and disk-cached.
     */
    private fun setupRemoteImage() {
        viewModel.box.value!!.fileReferences?.let { fileReferences ->
            if (!fileReferences.isEmpty()) {
                fileReferences.last().url?.let { fileUrl ->
                    val urlChunks = fileUrl.split("/")
                    val key = urlChunks.last()
                    // a url with path segments marks a legacy reference
                    val isLegacy = urlChunks.isNotEmpty() && urlChunks.size > 1

                    // The coroutine is tied to the fragment's lifecycle; any failure while
                    // resolving or loading is logged and recorded to Crashlytics instead of being
                    // thrown.
                    lifecycleScope.launch {
                        try {
                            val url =
                                lifecycleScope.async { userViewModel.getUrl(key, isLegacy) }.await()

                            Glide.with(requireActivity().baseContext)
                                .load(
                                    Uri.parse(url.toString())
                                )
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.image)
                        } catch (e: Exception) {
                            Log.e("ex", e.localizedMessage.toString())
                            crashlytics.recordException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the three actions dismisses the sheet first; camera and library then start their
     * launchers.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetBinding = ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))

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

    /**
     * A MediaStore image entry titled with the current time (pattern "yy-MM-dd HH-mm-ss", e.g.
     * 14:05:09 gives "14-05-09" after the date) is created first and passed as EXTRA_OUTPUT, so
     * the camera writes into it. Save stays off until the camera callback decides.
     */
    private fun takePhoto() {
        binding.save.isEnabled = false
        val timestamp = LocalDateTime.now().format(
            DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        )
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timestamp)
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

    /**
     * Asks for any image type; save stays off until the picker callback restores it.
     */
    private fun selectPhoto() {
        binding.save.isEnabled = false
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        photoSelectActivityResultLauncher.launch(intent)
    }

    /**
     * Recomputes the form from the current name text, the same as the name watcher does.
     */
    override fun onClick() {
        viewModel.boxDataChanged(binding.name.text.toString())
    }

    /**
     * Opens the yes/no input dialog tagged with its type; the answer comes back through the
     * fragment result listener set in onCreateView.
     */
    override fun addCustomLocation() {
        val bundle = Bundle()
        bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_LOCATION)
        findNavController().navigate(R.id.nav_yes_no_input_dialog, bundle)
    }

    override fun addCustomCategory() {
        val bundle = Bundle()
        bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_CATEGORY)
        findNavController().navigate(R.id.nav_yes_no_input_dialog, bundle)
    }

    /**
     * Dropping the binding releases the view hierarchy; any later use of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }
}
