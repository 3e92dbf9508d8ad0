/*
 * ObjectBox calls these to save a FileReference list as JSON text and read it back, creating a
 * fresh Gson per call; a null value passes through as null.
 */
package com.belderel.appmybox.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores an item's file references as one JSON string.
 */
class FileReferencePropertyConverter : PropertyConverter<MutableList<FileReference>?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): MutableList<FileReference>? =
        databaseValue?.let { Gson().fromJson(it, object : TypeToken<MutableList<FileReference>>() {}.type) }

    override fun convertToDatabaseValue(entityProperty: MutableList<FileReference>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
