package com.belderel.appmybox.view.ui.form

/**
 * Data validation state of a form.
 */
data class FormState(val isDataValid: Boolean = false)
