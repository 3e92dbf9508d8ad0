/*
 * Collects a new item for a collection: name, description, web link, category, box, an expiration
 * moment, an image and user-made custom fields. Choices made in dialogs and uploads build up in
 * the view model's item LiveData, whose observer redraws the category list and the custom-field
 * rows. The save button copies the form into that item and calls addItem, and the insert result
 * may schedule an alarm and leave the screen. Images come from two activity-result launchers
 * registered in onCreate, followed by an upload whose result adds a file reference. Dialog answers
 * return through fragment-result listeners.
 */
package com.belderel.appmybox.view.ui.item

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
import android.text.InputType
import android.text.Layout
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.BoxSpinnerAdapter
import com.belderel.appmybox.adapter.CategoryAdapter
import com.belderel.appmybox.adapter.listener.CategoryListener
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentAddItemBinding
import com.belderel.appmybox.databinding.ImageActionSheetBinding
import com.belderel.appmybox.enums.DialogType
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Category
import com.belderel.appmybox.model.Field
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.view.ui.alert.AddCustomFieldDialogFragment
import com.belderel.appmybox.view.ui.alert.YesNoInputDialogFragment
import com.belderel.appmybox.viewModel.BoxViewModel
import com.belderel.appmybox.viewModel.CustomCategoryViewModel
import com.belderel.appmybox.viewModel.CustomFieldViewModel
import com.belderel.appmybox.viewModel.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Implements VisualListener and CategoryListener so the CategoryAdapter built in setup, which
 * receives this fragment, can call onClick and addCustomCategory below.
 */
@AndroidEntryPoint
class AddItemFragment : Hilt_AddItemFragment(), VisualListener, CategoryListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the getter below throws if any code
     * touches binding outside that span.
     */
    private var _binding: FragmentAddItemBinding? = null

    private val binding get() = _binding!!

    /**
     * All four view models are scoped to this fragment through viewModels(), so their LiveData
     * outlives a single view of it.
     */
    private val viewModel: ItemViewModel by viewModels()
    private val boxViewModel: BoxViewModel by viewModels()
    private val customCategoryViewModel: CustomCategoryViewModel by viewModels()
    private val customFieldViewModel: CustomFieldViewModel by viewModels()

    /**
     * Read from the arguments in setup. A non-null collectionId starts the box and category
     * fetches, and a spinner choice may later replace boxId.
     */
    private var collectionId: String? = null
    /**
     * Used at save time as the item's only file reference when no image was uploaded.
     */
    private var collectionImageUrl: String? = null
    private var boxId: String? = null
    /**
     * Set by takePhoto to a new MediaStore entry before the camera starts, or by the picker
     * result. setupImage and the upload both read it.
     */
    private var imageUri: Uri? = null
    /**
     * The same picked moment in two forms: the offset string goes into item.expirationDate, and
     * the epoch millis go to startAlarm after a successful insert.
     */
    private var expirationDateTime: String? = null
    private var expirationDateTimeMillis: Long? = null
    private var categoryRecyclerView: RecyclerView? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * True from the start of an upload until uploadResult arrives. The form observer and the image
     * paths AND it out, so save stays off while it is set.
     */
    private var uploadingImage: Boolean = false

    /**
     * Registering both launchers in onCreate puts the calls before the fragment starts, as the
     * Activity Result API requires.
     */
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Localized short date-and-time pattern for the current default locale, recomputed on each
     * read. It only formats the text shown in the expiration field; the stored string uses a fixed
     * pattern.
     */
    private val defaultDatePattern: String
        get() {
            return DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                FormatStyle.SHORT,
                FormatStyle.SHORT,
                IsoChronology.INSTANCE,
                Locale.getDefault()
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The camera writes into the imageUri made by takePhoto, so on success that same uri is
        // shown and uploaded.
        cameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it == null) return@registerForActivityResult
            if (it.resultCode != Activity.RESULT_OK) {
                // No photo was taken: the empty entry made by takePhoto goes, and save follows the
                // form again.
                imageUri?.let { uri -> requireContext().contentResolver.delete(uri, null, null) }
                binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                return@registerForActivityResult
            }
            setupImage()
            // uploadingImage is set before the check, so the expression below is false whatever
            // the form says and save turns off. With no form value yet, the button keeps its
            // state.
            uploadingImage = true
            viewModel.form.value?.let {
                binding.save.isEnabled = it.isDataValid && !uploadingImage
            }
            // Stays disabled until the uploadResult observer turns it back on.
            binding.image.isEnabled = false
            userViewModel.uploadImage(
                requireActivity().baseContext,
                requireActivity().contentResolver,
                imageUri!!
            )
        }
        // Unlike the camera path there is no result-code check. A cancelled or empty pick leaves
        // imageUri null and takes the else branch.
        photoSelectActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it == null) return@registerForActivityResult
            imageUri = it.data?.data
            setupImage()
            uploadingImage = true
            viewModel.form.value?.let {
                binding.save.isEnabled = it.isDataValid && !uploadingImage
            }
            binding.image.isEnabled = false
            if (imageUri != null) {
                userViewModel.uploadImage(
                    requireActivity().baseContext,
                    requireActivity().contentResolver,
                    imageUri!!
                )
            } else {
                // With no uri, the upload state set above is undone at once, so the image button
                // and save return to what the form allows.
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
        _binding = FragmentAddItemBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // Dialog result listeners are registered before setup wires the buttons that open those
        // dialogs.
        fragmentResults()

        // setup must run before the save handler fires, because that handler dereferences the
        // categoryAdapter that setup assigns.
        setup()

        binding.save.setOnClickListener {
            // Disabled at once so a second tap cannot start another insert; the insert and
            // exception observers turn it back on.
            binding.save.isEnabled = false
            // The view model's item is reused, so custom categories, custom fields and uploaded
            // file references gathered earlier are kept.
            val item = viewModel.item.value ?: Item()
            // Each tap makes a fresh id: "item-" followed by a random UUID string. A retry after a
            // failure sends the same object again under a new id.
            item.id = "item-" + UUID.randomUUID()
            item.boxId = boxId
            item.collectionId = collectionId
            item.name = binding.name.text.toString()
            binding.description.text?.let { item.description = it.toString() }
            binding.webLink.text?.let { item.webLink = it.toString() }
            // The category id takes the selected category's name. With nothing selected, any
            // earlier categoryId stays.
            categoryAdapter!!.selectedCategory?.let { item.categoryId = it.name }
            expirationDateTime?.let { item.expirationDate = it }
            // Each field's value is read back from the edit text tagged with its label in
            // setupCustomFields. Two fields with the same label both read the first matching view.
            item.customFields?.forEach {
                val editText =
                    binding.customFieldsLayout.findViewWithTag<AppCompatEditText>(it.label)
                it.value = editText.text.toString()
            }
            // The collection image is used only when the item has no file references. If
            // fileReferences is null, the ?. skips the add.
            if (item.fileReferences.isNullOrEmpty()) {
                if (!collectionImageUrl.isNullOrEmpty()) {
                    item.fileReferences?.add(FileReference(url = collectionImageUrl))
                }
            }
            // Kept for the insert result, which schedules the alarm for this item.
            viewModel.item.value = item
            viewModel.addItem(item)
        }

        // region observers

        // region observer insert result
        viewModel.insertResult.observe(viewLifecycleOwner, Observer {
            // Runs for every insert result, so save comes back even when the insert was not
            // acknowledged.
            binding.save.isEnabled = true

            // The alarm is set only for an acknowledged insert with a non-blank id.
            if (expirationDateTimeMillis != null && it.data?.acknowledged == true && !it.data?.insertedId.isNullOrBlank()) {
                viewModel.item.value?.let {
                    viewModel.startAlarm(requireContext(), expirationDateTimeMillis!!, it)
                }
            }

            // Only an acknowledged insert with an id leaves the screen. Any other result keeps the
            // form filled for another try.
            if (it.data!!.acknowledged == true && !it.data!!.insertedId.isNullOrBlank()) {
                findNavController().popBackStack()
            }
        })
        // endregion observer insert result

        // region observer upload image
        userViewModel.uploadResult.observe(viewLifecycleOwner, Observer {
            // Runs for success and failure alike. The upload flag and the image button are reset
            // before success is checked.
            uploadingImage = false
            binding.image.isEnabled = true

            viewModel.form.value?.let {
                binding.save.isEnabled = it.isDataValid && !uploadingImage
            }

            if (it.success != null) {
                val item = viewModel.item.value ?: Item()
                // Only the last path segment of the returned key is stored. For example, a key of
                // "items/abc/photo.jpg" stores "photo.jpg".
                val fileName = it.success!!.key.split("/").last()
                item.fileReferences!!.add(FileReference(url = fileName))
                // Republishing the item runs the item observer in setup again, which rebuilds the
                // custom-field rows.
                viewModel.item.setValue(item)
            }
        })
        // endregion observer upload image

        // region observer exception
        viewModel.exceptionResult.observe(viewLifecycleOwner, Observer {
            binding.save.isEnabled = true

            // Any code from 400 through 499, such as 401 or 404, signs the user out through the
            // superclass. Other codes only re-enable save.
            if ((400..499).contains(it.code)) {
                super.signOut()
            }
        })
        // endregion observer exception

        // region text watchers
        val name = binding.name
        // Every edit of the name runs validation again. The resulting form value drives save
        // through the form observer below.
        name.addTextChangedListener(afterTextChanged = {
            viewModel.itemDataChanged(name.text.toString())
        })

        binding.expirationDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            // These hold the date from the first dialog until the time dialog fires. The !! reads
            // in the time callback hold because the time picker is shown only from the date
            // callback, after all three are set.
            var yearExp: Int? = null
            var monthExp: Int? = null
            var dayExp: Int? = null
            var hourExp: Int? = null
            var minuteExp: Int? = null

            // 24-hour picker starting at the current hour and minute.
            val timePicker = TimePickerDialog(
                requireContext(),
                R.style.MaterialCalendarTheme,
                { _, hourOfDay, minute ->
                    hourExp = hourOfDay
                    minuteExp = minute
                    // This uses the offset in effect at the picked local time, and it feeds both the
                    // stored string and the millis below.
                    val offset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(LocalDateTime.of(yearExp!!, monthExp!!, dayExp!!, hourExp!!, minuteExp!!))
                    // ZZ prints the offset without a colon. A 14:30 pick in a zone at +02:00 gives
                    // a string ending in "T14:30:00.000+0200", with seconds and millis fixed at
                    // zero.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                    val localDate = LocalDateTime.of(yearExp!!, monthExp!!, dayExp!!, hourExp!!, minuteExp!!, 0, 0)
                    val offsetDate = localDate.atOffset(offset)
                    expirationDateTimeMillis = offsetDate.toInstant().toEpochMilli()
                    expirationDateTime = offsetDate.format(formatter).toString()
                    binding.expirationDate.setText(
                        offsetDate.format(DateTimeFormatter.ofPattern(defaultDatePattern))
                    )
                },
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                true
            )
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.MaterialCalendarTheme,
                { _, year, month, day ->
                    yearExp = year
                    // DatePickerDialog months are zero-based while LocalDateTime expects 1 to 12,
                    // so a picked January arrives as 0 and is stored as 1.
                    monthExp = month + 1
                    dayExp = day
                    timePicker.show()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }
        // endregion text watchers

        // endregion observers

        // region data validation form
        viewModel.form.observe(viewLifecycleOwner, Observer {
            // A null form value is skipped, which leaves the button as it was.
            it ?: return@Observer

            binding.save.isEnabled = it.isDataValid && !uploadingImage
        })
        // endregion data validation form

        return root
    }

    private fun fragmentResults() {
        // region yes no dialog result
        setFragmentResultListener(YesNoInputDialogFragment.RESULT) { _, bundle ->
            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val name = bundle.getString("name")
            val item = viewModel.item.value ?: Item()

            if (result) {
                when (dialogType) {
                    DialogType.NEW_CUSTOM_CATEGORY -> {
                        item.customCategories!!.add(name!!)
                        viewModel.item.setValue(item)
                    }
                    else -> {}
                }
            }
        }
        // endregion yes no dialog result

        // region add custom field dialog result
        setFragmentResultListener(AddCustomFieldDialogFragment.RESULT) { _, bundle ->
            binding.addCustomField.isEnabled = true
            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val label = bundle.getString("label")
            val value = bundle.getString("value")
            val item = viewModel.item.value ?: Item()

            if (result) {
                when (dialogType) {
                    DialogType.NEW_CUSTOM_FIELD -> {
                        // Label and value must be present for a positive answer. field.item.target
                        // links the field back to the item before it is added, and republishing
                        // redraws the rows through setupCustomFields.
                        val field = Field(label = label!!, value = value!!)
                        field.item.target = item
                        item.customFields!!.add(field)
                        viewModel.item.setValue(item)
                    }
                    else -> {}
                }
            }
        }
        // endregion add custom field dialog result
    }

    private fun setup() {
        // region get arguments
        boxId = arguments?.getString("boxId", null)
        collectionId = arguments?.getString("collectionId", null)
        collectionImageUrl = arguments?.getString("collectionImageUrl", null)
        // endregion get arguments

        // region fetch boxes & custom categories
        if (collectionId != null) {
            boxViewModel.fetchBoxes(collectionId!!)
            customCategoryViewModel.fetchCustomCategories(collectionId!!)
        }
        // endregion fetch boxes & custom categories

        // region observers
        // region observer boxes & custom categories
        boxViewModel.boxes.observe(viewLifecycleOwner, {
            val mutableList = it.toMutableList()
            // A blank Box at position 0 stands for no box. The listener ignores position 0, so
            // choosing it keeps whatever boxId was set before, whether from the arguments or an
            // earlier pick.
            mutableList.add(0, Box())
            binding.boxes.adapter =
                BoxSpinnerAdapter(
                    requireContext(),
                    R.layout.spinner_view_box,
                    mutableList
                )
        })
        binding.boxes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent != null) {
                    if (position == 0) {
                        return
                    } else {
                        boxId = parent.getItemAtPosition(position).let { (it as Box).id }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        customCategoryViewModel.customCategories.observe(viewLifecycleOwner, { customCategories ->
            customCategories ?: return@observe

            // Categories with blank names are dropped. The rest are inserted from index 1, so the
            // adapter's first entry stays in front.
            val list = customCategories.filter { it.name.isNotBlank() }
            categoryAdapter!!.list.addAll(1, list)
            categoryAdapter!!.notifyDataSetChanged()
        })

        viewModel.item.observe(viewLifecycleOwner, { item ->
            item ?: return@observe

            val list = mutableListOf<Category>()
            if (item.customCategories != null) {
                item.customCategories!!.forEach {
                    // Empty names, and names the adapter already lists, are skipped. Each custom
                    // category uses its name for both constructor arguments.
                    if (it.isNotEmpty() && categoryAdapter!!.list.none { category -> category.name == it }) {
                        list.add(
                            Category(
                                it,
                                it,
                            )
                        )
                    }
                }
            }

            // New names go in at index 1 as well, after the adapter's first entry.
            // notifyDataSetChanged is called only when something was added.
            if (list.size > 0) {
                categoryAdapter!!.list.addAll(1, list)
                categoryAdapter!!.notifyDataSetChanged()
            }

            // The rows are rebuilt from the item's field list on every item change, and the values
            // typed so far come back from each Field.
            setupCustomFields(item.customFields!!)
        })
        // endregion observer boxes & custom categories
        // endregion observers

        // region custom categories recycler view
        categoryAdapter = CategoryAdapter(this)
        categoryRecyclerView = binding.categoryRecyclerView
        categoryRecyclerView?.adapter = categoryAdapter
        categoryRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // endregion custom categories recycler view

        // region click listeners
        binding.image.setOnClickListener {
            // The camera permission check gates the whole sheet, the library choice included. No
            // permission is requested; a denial only shows a toast.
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
        binding.addCustomField.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_FIELD)
            findNavController().navigate(
                R.id.nav_add_custom_field_dialog,
                bundle
            )
            // Stays disabled until the custom-field dialog result comes back.
            binding.addCustomField.isEnabled = false
        }
        // endregion click listeners
    }

    /**
     * Decodes imageUri into a bitmap, with MediaStore.getBitmap below API 28 and ImageDecoder from
     * API 28. A mutable ARGB_8888 copy is then handed to Glide for a center-cropped display. Any
     * failure is only logged, and the earlier image stays shown.
     */
    private fun setupImage() {
        if (imageUri != null) {
            try {
                val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(
                        requireActivity().getContentResolver(),
                        imageUri
                    )
                } else {
                    val source = ImageDecoder.createSource(
                        requireActivity().getContentResolver(), imageUri!!
                    )
                    ImageDecoder.decodeBitmap(source)
                }.copy(Bitmap.Config.ARGB_8888, true)

                Glide.with(requireActivity().baseContext)
                    .load(bitmap)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            } catch (ex: Exception) {
                Log.e("ex", ex.localizedMessage.toString())
            }
        }
    }

    private fun setupCustomFields(customFields: List<Field>) {
        // The final view of the layout's depth-first walk is kept as the add-field control and put
        // back after clearing. This relies on that control being last in the walk.
        val addCustomField = binding.customFieldsLayout.allViews.last()
        binding.customFieldsLayout.removeAllViews()
        binding.customFieldsLayout.addView(addCustomField)

        // Dips become pixels for the current density. At density 2.0, for example, 52, 15 and 16
        // dp give 104, 30 and 32 px.
        val height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                52f,
                resources.displayMetrics
            )
                .toInt()
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics)
                .toInt()
        val topMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
                .toInt()

        // Each field adds an edit text and then a label, both at index 0, so each label sits above
        // its input. Earlier pairs are pushed down: fields A then B render as B label, B input, A
        // label, A input, then the add control.
        customFields.forEach {
            val textViewLabel = TextView(requireContext())
            textViewLabel.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, topMargin, 0, 0)
                }
            textViewLabel.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            textViewLabel.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.avenir_heavy
                )
            )
            textViewLabel.setTextSize(13f)
            textViewLabel.setAllCaps(true)
            textViewLabel.setTextColor(
                resources.getColor(
                    R.color.black,
                    requireContext().theme
                )
            )
            textViewLabel.setText(it.label)

            val editText = AppCompatEditText(requireContext())
            editText.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    setMargins(0, topMargin, 0, 0)
                }
            editText.setPadding(padding, padding, padding, padding)
            editText.hint = "..."
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.setSelectAllOnFocus(true)
            editText.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.avenir_roman
                )
            )
            editText.setTextSize(13f)
            editText.setTextColor(
                resources.getColor(
                    R.color.black,
                    requireContext().theme
                )
            )
            editText.setBackgroundResource(
                R.drawable.black_corners_white
            )
            // The save handler finds this view through its label tag to read the value back.
            editText.tag = it.label
            editText.setText(it.value)

            binding.customFieldsLayout.addView(editText, 0)
            binding.customFieldsLayout.addView(textViewLabel, 0)
        }
    }

    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext()
        )

        val sheetBinding = ImageActionSheetBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        bottomSheetDialog.setContentView(sheetBinding.root)

        bottomSheetDialog.show()

        // Each choice dismisses the sheet first. Camera and library then start their launchers
        // registered in onCreate.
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

    private fun takePhoto() {
        val formatter = DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss");
        val currentTime = LocalDateTime.now().format(formatter)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, currentTime)
        // Creates an empty image entry titled with the current time, for example "24-05-01
        // 09-15-00". The camera writes into it through EXTRA_OUTPUT, and the camera callback
        // deletes it if no photo is taken.
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraActivityResultLauncher.launch(intent)
    }

    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        photoSelectActivityResultLauncher.launch(intent)
    }

    // region category actions
    override fun onClick() {
        // A category tap runs validation again with the current name, because the category choice
        // may change whether the form is valid.
        viewModel.itemDataChanged(binding.name.text.toString())
    }

    override fun addCustomCategory() {
        // Opens the yes/no input dialog. A positive answer comes back through the listener in
        // fragmentResults and adds the name as a custom category.
        val bundle = Bundle()
        bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_CATEGORY)
        findNavController().navigate(
            R.id.nav_yes_no_input_dialog,
            bundle
        )
    }
    // endregion category actions

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so nothing holds the destroyed view's binding. Any later access
        // through binding throws.
        _binding = null
    }
}
