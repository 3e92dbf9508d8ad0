/*
 * Item records are stored in ObjectBox and serialized with Gson. Most fields map directly to
 * columns, while custom fields and file references pass through converters that store each list in
 * one String column.
 */
package com.belderel.appmybox.model

import android.net.Uri
import com.google.gson.annotations.Expose
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Item(@Id var _id: Long = 0, @Expose var id: String? = null,
                @Expose var name: String? = null, @Expose var description: String? = null,
                @Expose var ownerId: String? = null, @Expose var boxId: String? = null,
                @Expose var boxName: String? = null, @Expose var collectionId: String? = null,
                @Expose var collectionName: String? = null, @Expose var webLink: String? = null,
                @Expose var collectionCategoryId: String? = null, @Expose var categoryId: String? = null,
                @Expose var expirationDate: String? = null, @Expose var notificationId: String? = null,
                @Expose var customCategories: MutableList<String>? = arrayListOf(), @Expose @Convert(converter = FieldPropertyConverter::class, dbType = String::class) var customFields: MutableList<Field>? = arrayListOf(),
                @Expose @Convert(converter = FileReferencePropertyConverter::class, dbType = String::class) var fileReferences: MutableList<FileReference>? = arrayListOf(),
                @Transient var imageUri: Uri? = null) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
