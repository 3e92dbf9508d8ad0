/*
 * Wraps a possibly null list of Field entries as customFields.
 */
package com.belderel.appmybox.network.result

import com.belderel.appmybox.model.Field

data class CustomFieldsListResult(val customFields: List<Field>?)
