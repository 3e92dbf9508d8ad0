/*
 * Lets the user edit an item's name, description, link, box, category, expiration date-time,
 * custom fields and image, then saves it through ItemViewModel. setup reads the item id, box id
 * and collection id from the arguments and starts loading the item; each time the item LiveData is
 * republished, its observer rebuilds the category chips, expiration text, custom field views and
 * remote image. A camera or gallery result starts an upload, and the upload result appends a
 * FileReference to the item; save stays disabled while the upload runs. Save copies the form into
 * the current item and calls updateItem, and results from the dialogs add custom categories or
 * fields to the item and republish it.
 */
package com.belderel.appmybox.view.ui.item

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.Layout
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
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
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.BoxSpinnerAdapter
import com.belderel.appmybox.adapter.CategoryAdapter
import com.belderel.appmybox.adapter.listener.CategoryListener
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.FragmentEditItemBinding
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
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditItemFragment : Hilt_EditItemFragment(), VisualListener, CategoryListener {

    private var _binding: FragmentEditItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ItemViewModel>()
    private val boxViewModel by viewModels<BoxViewModel>()

    /**
     * Starts from the arguments and is overwritten when a real box is picked in the spinner; it is
     * written into the item on save.
     */
    private var boxId: String? = null
    /**
     * Chooses how the item is fetched and which collection's boxes are loaded.
     */
    private var collectionId: String? = null

    /**
     * Both launchers are registered in onCreate so that they exist before the fragment starts, as
     * the activity result API requires.
     */
    private lateinit var cameraActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoSelectActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * For the camera, this is the MediaStore entry that takePhoto creates and the camera writes
     * into; for the gallery, it is the picked content Uri.
     */
    private var imageUri: Uri? = null

    /**
     * True from the moment an image result arrives until uploadResult fires; every place that
     * enables save also checks it.
     */
    private var uploadingImage: Boolean = false

    private val crashlytics = FirebaseCrashlytics.getInstance()

    private var categoryAdapter: CategoryAdapter? = null
    private var categoryRecyclerView: RecyclerView? = null

    /**
     * Set only by the expiration picker, so an alarm is scheduled only when the user picks a date
     * in this session.
     */
    private var expirationDateTimeMillis: Long? = null
    /**
     * The formatted string that is stored as the item's expirationDate.
     */
    private var expirationDateTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode != Activity.RESULT_OK) {
                // No photo was taken: the empty entry made by takePhoto goes, and save follows the
                // form again.
                imageUri?.let { uri -> requireContext().contentResolver.delete(uri, null, null) }
                binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                return@registerForActivityResult
            }
            // On OK, the photo already sits at imageUri because takePhoto passed it as
            // EXTRA_OUTPUT, so that Uri is uploaded.
            it?.let {
                uploadingImage = true
                // uploadingImage was set just above, so this always disables save until the upload
                // finishes.
                viewModel.form.value?.let { formState ->
                    binding.save.isEnabled = formState.isDataValid && !uploadingImage
                }
                // Blocks a second pick until the uploadResult observer turns the image back on.
                binding.image.isEnabled = false
                userViewModel.uploadImage(
                    requireActivity().baseContext,
                    requireActivity().contentResolver,
                    imageUri!!
                )
            }
        }

        // Runs for every result code; a cancelled pick carries no data, so imageUri becomes null
        // and the run branch below restores the buttons.
        photoSelectActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it?.let {
                // The data Uri of the returned intent is the content Uri of the chosen image.
                imageUri = it.data?.data
                uploadingImage = true
                viewModel.form.value?.let { formState ->
                    binding.save.isEnabled = formState.isDataValid && !uploadingImage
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
                    // Save is re-enabled only for a valid name.
                    binding.save.isEnabled = viewModel.form.value?.isDataValid == true
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditItemBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        // The dialog result listeners are registered before setup so no result is missed.
        fragmentResults()

        setup()

        // Save disables itself to prevent double submits; updateResult or exceptionResult turns it
        // back on.
        binding.save.setOnClickListener {
            binding.save.isEnabled = false
            // The item held by the view model is changed in place, so the LiveData value and the
            // object sent to updateItem are the same instance.
            viewModel.item.value?.let { item ->
                item.boxId = boxId
                item.collectionId = collectionId
                item.name = binding.name.text.toString()
                // Description and link are overwritten only when the text is non-null.
                binding.description.text?.let {
                    item.description = it.toString()
                }
                binding.webLink.text?.let {
                    item.webLink = it.toString()
                }
                // categoryId stores the selected category's name, which is what the item observer
                // matches on when it restores the selection.
                categoryAdapter!!.selectedCategory?.let {
                    item.categoryId = it.name
                }
                // A previously saved expiration is kept unless the user picked a new one.
                expirationDateTime?.let {
                    item.expirationDate = it
                }
                // Each field's value is read back from the EditText tagged with its label in
                // setupCustomFields; if two fields share a label, both read the first matching
                // view.
                item.customFields?.let { customFields ->
                    customFields.forEach {
                        val appCompatEditText = binding.customFieldsLayout
                            .findViewWithTag<AppCompatEditText>(it.label)
                        it.value = appCompatEditText.text.toString()
                    }
                }
                viewModel.updateItem(item)
            }
        }

        // Save is re-enabled whatever the outcome.
        viewModel.updateResult.observe(viewLifecycleOwner) {
            binding.save.isEnabled = true
            // The alarm is scheduled only for an update that changed the item.
            if (it.data?.acknowledged == true && it.data?.modifiedCount == 1) expirationDateTimeMillis?.let { expiration ->
                viewModel.item.value?.let { item ->
                    viewModel.startAlarm(requireContext(), expiration, item)
                }
            }
            // The screen closes only when exactly one document was modified; an acknowledged
            // update that changed nothing (modifiedCount 0) keeps the user here.
            if (it.data!!.acknowledged == true) {
                if (it.data!!.modifiedCount == 1) {
                    findNavController().popBackStack()
                }
            }
        }

        // Clears the upload state first, so save depends again only on the form.
        userViewModel.uploadResult.observe(viewLifecycleOwner) {
            uploadingImage = false
            binding.image.isEnabled = true
            viewModel.form.value?.let { formState ->
                binding.save.isEnabled = formState.isDataValid && !uploadingImage
            }
            // Only the last path segment of the returned key is kept, e.g. "a/b/pic.jpg" becomes
            // "pic.jpg". Republishing the item triggers its observer, and setupRemoteImage then
            // shows this newest reference.
            if (it.success != null) {
                binding.image.setImageDrawable(null)
                val item = viewModel.item.value ?: Item()
                it.success!!.let { uploadedImage ->
                    val fileName = uploadedImage.key.split("/").last()
                    item.fileReferences!!.add(FileReference(url = fileName))
                    viewModel.item.value = item
                }
            }
        }

        // Re-enables save; any status code from 400 to 499, e.g. 401 or 404, signs the user out
        // through the superclass.
        viewModel.exceptionResult.observe(viewLifecycleOwner) {
            binding.save.isEnabled = true
            it.code?.let { code ->
                if (code in 400..499) {
                    super.signOut()
                }
            }
        }

        // Every edit of the name re-runs itemDataChanged; the form observer below then sets save's
        // enabled state.
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.itemDataChanged(binding.name.text.toString())
            }
        })

        // The date dialog opens first, and its callback opens the time dialog, so year, month and
        // day are set before the time callback reads them with !!.
        binding.expirationDate.setOnClickListener {
            // Only supplies the dialogs' starting values: today's date and the current time.
            val calendar: Calendar = Calendar.getInstance()

            var year: Int? = null
            var month: Int? = null
            var day: Int? = null
            var hour: Int? = null
            var minute: Int? = null

            val timePickerDialog =
                TimePickerDialog(
                    requireContext(),
                    R.style.MaterialCalendarTheme,
                    { _, h, m ->
                        hour = h
                        minute = m
                        // The offset is the one in effect at the chosen wall-clock time.
                        val offset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(LocalDateTime.of(year!!, month!!, day!!, hour!!, minute!!))
                        // SSS is always 000 here, and ZZ prints the offset as +HHMM; for example,
                        // 14:30 picked in a +01:00 zone gives "…T14:30:00.000+0100".
                        val formatter: DateTimeFormatter =
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                        val dateTime = LocalDateTime.of(
                            year!!,
                            month!!,
                            day!!,
                            hour!!,
                            minute!!,
                            0,
                            0
                        ).atOffset(offset)
                        // Epoch milliseconds of the chosen instant, used to schedule the alarm
                        // after a successful update.
                        expirationDateTimeMillis = dateTime.toInstant().toEpochMilli()
                        expirationDateTime = dateTime.format(formatter).toString()
                        // The field shows the time in the locale's short date-time form, the same
                        // form the item observer uses.
                        binding.expirationDate.text =
                            dateTime.format(DateTimeFormatter.ofPattern(getDefaultDatePattern()))
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                )

            val datePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    R.style.MaterialCalendarTheme,
                    { _, y, m, dom ->
                        year = y
                        // DatePicker months run from 0 to 11, so adding 1 gives the 1 to 12 that
                        // LocalDateTime.of expects.
                        month = m + 1
                        day = dom
                        timePickerDialog.show()
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

            datePickerDialog.show()
        }

        // A null form state is ignored; otherwise save needs a valid form and no upload running.
        viewModel.form.observe(viewLifecycleOwner) {
            val formState = it ?: return@observe
            binding.save.isEnabled = formState.isDataValid && !uploadingImage
        }

        return root
    }

    /**
     * Builds the default locale's short date plus short time pattern, shared by the picker and the
     * loaded expiration.
     */
    private fun getDefaultDatePattern(): String {
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.SHORT, FormatStyle.SHORT, IsoChronology.INSTANCE, Locale.getDefault()
        )
    }

    /**
     * Listens for two dialog result keys; each listener acts only when result is true and the
     * dialog type matches.
     */
    private fun fragmentResults() {
        setFragmentResultListener(YesNoInputDialogFragment.RESULT) { _, bundle ->

            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val name = bundle.getString("name")
            if (result) {
                when (dialogType) {
                    DialogType.NEW_CUSTOM_CATEGORY -> {
                        // If no item is loaded, the new category is dropped; otherwise
                        // republishing makes the item observer add it as a chip.
                        viewModel.item.value?.let { item ->
                            item.customCategories!!.add(name!!)
                            viewModel.item.value = item
                        }
                    }
                    else -> { }
                }
            }
        }

        // The button was disabled when the dialog opened, so it is re-enabled for every result,
        // including a cancel.
        setFragmentResultListener(AddCustomFieldDialogFragment.RESULT) { _, bundle ->

            binding.addCustomField.isEnabled = true

            val result = bundle.getBoolean("result")
            val dialogType = bundle.getSerializable("dialogType") as DialogType
            val label = bundle.getString("label")
            val value = bundle.getString("value")

            // When no item is loaded yet, a new Item is used, and republishing it makes it the
            // current item.
            val item = viewModel.item.value ?: Item()

            if (result) {
                when (dialogType) {
                    DialogType.NEW_CUSTOM_FIELD -> {
                        val field = Field(label = label!!, value = value!!)
                        // Links the field back to its owning item before the field is added to the
                        // item's list.
                        field.item.target = item
                        item.customFields!!.add(field)
                        viewModel.item.value = item
                    }
                    else -> { }
                }
            }

        }

    }

    /**
     * Reads the arguments, starts loading the item, and wires the spinner, category list, image
     * button and the item observers.
     */
    private fun setup() {
        boxId = arguments?.getString("boxId", null)
        collectionId = arguments?.getString("collectionId", null)
        val id = arguments?.getString("id", null)
        Log.d("ItemData--->", "id: $id, boxId: $boxId, collectionId: $collectionId")
        // With a collection id, the item is fetched with fetchItem; with only an id, getItem is
        // used; with no id, nothing is loaded.
        if (id != null && collectionId != null) {
            viewModel.fetchItem(id, collectionId!!)
        } else if (id != null) {
            viewModel.getItem(id)
        }

        // An empty Box is placed at position 0 as the spinner's first entry. The item's box is
        // then selected, and indexOfFirst returns -1 when no box matches.
        boxViewModel.boxes.observe(viewLifecycleOwner) { boxList ->
            val boxes = boxList.toMutableList()
            boxes.add(0, Box())
            val boxesAdapter = BoxSpinnerAdapter(
                requireContext(),
                R.layout.spinner_view_box, boxes
            )
            binding.boxes.adapter = boxesAdapter
            Log.d("ItemData--->", "boxes: $boxes")
            viewModel.item.value?.let { item ->
                Log.d("ItemData--->", "item: $item")
                val index = boxes.indexOfFirst { it.id == item.boxId }
                binding.boxes.setSelection(index)
            }
        }

        // Picking position 0, the empty entry, leaves boxId unchanged, so a box cannot be cleared
        // from here.
        binding.boxes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                parent?.let {
                    when (position) {
                        0 -> { }
                        else -> {
                            this@EditItemFragment.boxId = (parent.getItemAtPosition(position) as Box).id
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        // The adapter's list and selectedCategory are read directly by the save handler and the
        // item observer.
        categoryAdapter = CategoryAdapter(this)
        categoryRecyclerView = binding.categoryRecyclerView
        categoryRecyclerView?.adapter = categoryAdapter
        categoryRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.image.setOnClickListener {
            showBottomSheetDialog()
        }

        // Boxes are fetched only after the item has arrived, so the boxes observer can select the
        // item's box. The view model is then called again for each true value.
        viewModel.itemAfterSearchFetched.observe(viewLifecycleOwner) { isItemFetched ->
            Log.d("ItemData--->", "isItemFetched: $isItemFetched")
            if (isItemFetched) {
                this@EditItemFragment.collectionId?.let {
                    boxViewModel.fetchBoxes(
                        it
                    )
                }
                viewModel.itemAfterSearchFetched()
            }
        }

        // Runs each time the item is republished, after a load, an upload, a new category or a new
        // field.
        viewModel.item.observe(viewLifecycleOwner) { retrievedItem ->

            if (retrievedItem == null) return@observe

            val toAddCategories = mutableListOf<Category>()

            retrievedItem.customCategories?.forEach { customCategory ->
                if (customCategory.isNotEmpty())
                    toAddCategories.add(
                        Category(
                            customCategory,
                            customCategory
                        )
                    )
            }

            // The new categories go in at index 1, after the first entry, so the list must already
            // hold at least one entry. distinct() keeps the first occurrence of each, so repeated
            // runs do not add duplicates.
            categoryAdapter!!.list.addAll(1, toAddCategories)
            categoryAdapter!!.list = categoryAdapter!!.list.distinct().toMutableList()
            categoryAdapter!!.notifyDataSetChanged()

            // The category is matched by name, the same value save writes into categoryId, and the
            // list scrolls to it.
            retrievedItem.categoryId?.let { categoryId ->
                categoryAdapter!!.selectedCategory = categoryAdapter!!.list.firstOrNull {
                    it.name == categoryId
                }
                categoryAdapter!!.selectedCategory?.let { category ->
                    categoryRecyclerView?.layoutManager?.scrollToPosition(
                        categoryAdapter!!.list.indexOf(
                            category
                        )
                    )
                }
            }

            // Three formats are tried in turn. An offset form such as "…T14:30:00.000+0100" is
            // read as written and the offset is ignored. A literal-Z form is converted from UTC.
            // Otherwise the plain ISO local date-time form is used.
            retrievedItem.expirationDate?.let {
                var dateTime: LocalDateTime
                try {
                    val formatter: DateTimeFormatter =
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                    dateTime = LocalDateTime.parse(it, formatter)
                } catch (e: Exception) {
                    Log.e("ex", "${e.localizedMessage}")
                    try {
                        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        )
                        // The literal Z marks UTC, so the time is shown in the local zone.
                        dateTime = LocalDateTime.parse(it, formatter).atOffset(ZoneOffset.UTC)
                            .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                    } catch (e: Exception) {
                        Log.e("ex", "${e.localizedMessage}")
                        dateTime = LocalDateTime.parse(it)
                    }
                }

                binding.expirationDate.text = dateTime.format(
                    DateTimeFormatter.ofPattern(getDefaultDatePattern())
                )
            }

            // The custom field views are rebuilt from the item on every republish.
            setupCustomFields(retrievedItem.customFields!!)

            setupRemoteImage()
        }

        // The button stays disabled until the AddCustomFieldDialogFragment result listener turns
        // it back on.
        binding.addCustomField.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_FIELD)
            findNavController().navigate(R.id.nav_add_custom_field_dialog, bundle)
            binding.addCustomField.isEnabled = false
        }

    }

    /**
     * Only the last file reference is shown. For example, "dir/pic.jpg" gives the key "pic.jpg"
     * with isLegacy true, while "pic.jpg" gives isLegacy false; uploads in this screen store the
     * bare form. If fetching the URL fails, the error is logged and sent to Crashlytics, and the
     * image view keeps its current content.
     */
    private fun setupRemoteImage() {
        val item = viewModel.item.value!!
        item.fileReferences?.let { fileReferences ->
            if (fileReferences.size > 0) {
                fileReferences.last().url?.let { url ->
                    val parts = url.split("/")
                    val key = parts.last()
                    // keys containing a path separator come from the legacy storage layout
                    val isLegacy = parts.isNotEmpty() && parts.size > 1
                    lifecycleScope.launch {
                        try {
                            val response = lifecycleScope.async {
                                userViewModel.getUrl(key, isLegacy)
                            }.await()
                            Glide
                                .with(requireActivity().baseContext)
                                .load(response.toString().toUri())
                                .centerCrop()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.image)
                        } catch (e: Exception) {
                            Log.e("ex", "${e.localizedMessage}")
                            crashlytics.recordException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the last view in the layout's depth-first view sequence, then inserts each
     * field's label and input at position 0. Fields end up in reverse order: [A, B] becomes label
     * B, input B, label A, input A, then the kept view.
     */
    private fun setupCustomFields(customFields: MutableList<Field>) {
        val lastView = binding.customFieldsLayout.allViews.last()
        binding.customFieldsLayout.removeAllViews()
        binding.customFieldsLayout.addView(lastView)

        // The dp values are turned into pixels: 52 dp height, 16 dp top margin, 15 dp padding. At
        // density 2.0, that gives 104, 32 and 30 px.
        val heightInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52F,
            resources.displayMetrics
        ).toInt()
        val marginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16F,
            resources.displayMetrics
        ).toInt()

        val paddingInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15F,
            resources.displayMetrics
        ).toInt()

        customFields.forEach { field ->

            val textView: TextView = TextView(requireContext())

            val textViewLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textViewLayoutParams.setMargins(0, marginInPx, 0, 0)

            textView.layoutParams = textViewLayoutParams
            textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            textView.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.avenir_heavy
            )
            textView.textSize = 13F
            textView.isAllCaps = true
            textView.setTextColor(
                resources.getColor(
                    R.color.black,
                    requireContext().theme
                )
            )
            textView.text = field.label

            val editText = AppCompatEditText(requireContext())

            val editTextLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightInPx)


            editTextLayoutParams.setMargins(0, marginInPx, 0, 0)

            editText.layoutParams = editTextLayoutParams

            editText.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
            editText.hint = "..."
            editText.inputType = InputType.TYPE_CLASS_TEXT

            editText.setSelectAllOnFocus(true)
            editText.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.avenir_roman
            )
            editText.textSize = 13F
            editText.setTextColor(
                resources.getColor(
                    R.color.black,
                    requireContext().theme
                )
            )
            editText.setBackgroundResource(R.drawable.black_corners_white)
            // The tag holds the label, which the save handler uses to find this input again.
            editText.tag = field.label
            editText.setText(field.value)

            binding.customFieldsLayout.addView(editText, 0)
            binding.customFieldsLayout.addView(textView, 0)
        }

    }

    /**
     * Each option dismisses the sheet before it acts; cancel only dismisses it.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val bindingSheet = ImageActionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(bindingSheet.root)
        dialog.show()
        bindingSheet.camera.setOnClickListener {
            dialog.dismiss()
            takePhoto()
        }
        bindingSheet.library.setOnClickListener {
            dialog.dismiss()
            selectPhoto()
        }
        bindingSheet.cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Save stays off until the camera result is handled. A new MediaStore image entry, titled with
     * the current timestamp, becomes imageUri, and the camera writes the photo into it through
     * EXTRA_OUTPUT; the camera callback deletes the entry if no photo is taken.
     */
    private fun takePhoto() {
        binding.save.isEnabled = false
        val formatter = DateTimeFormatter.ofPattern("yy-MM-dd HH-mm-ss")
        val timeStamp = LocalDateTime.now().format(formatter)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timeStamp)
        imageUri =
            requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraActivityResultLauncher.launch(intent)
    }

    /**
     * Save stays off until the pick result is handled; only image types are offered.
     */
    private fun selectPhoto() {
        binding.save.isEnabled = false
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        photoSelectActivityResultLauncher.launch(intent)
    }

    /**
     * Re-runs itemDataChanged with the current name, so the form state and save's enabled state
     * are recomputed.
     */
    override fun onClick() {
        viewModel.itemDataChanged(binding.name.text.toString())
    }

    /**
     * The user's answer comes back through the YesNoInputDialogFragment.RESULT listener set up in
     * fragmentResults.
     */
    override fun addCustomCategory() {
        val bundle = Bundle()
        bundle.putSerializable("dialogType", DialogType.NEW_CUSTOM_CATEGORY)
        findNavController().navigate(R.id.nav_yes_no_input_dialog, bundle)
    }

    /**
     * Drops the binding so the destroyed view is not kept alive; observers tied to
     * viewLifecycleOwner stop at this point too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
