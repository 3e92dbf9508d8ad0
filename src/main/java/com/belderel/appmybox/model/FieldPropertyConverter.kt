/*
 * ObjectBox calls these to store an item's Field list as JSON text and rebuild it, with a new Gson
 * each call; null stays null both ways.
 */
package com.belderel.appmybox.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores an item's custom fields as one JSON string.
 */
class FieldPropertyConverter : PropertyConverter<MutableList<Field>?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): MutableList<Field>? =
        databaseValue?.let { Gson().fromJson(it, object : TypeToken<MutableList<Field>>() {}.type) }

    override fun convertToDatabaseValue(entityProperty: MutableList<Field>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
