/*
 * Wraps a possibly null list of Category entries as customCategories.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Category

data class CustomCategoriesListResult(val customCategories: List<Category>?)
