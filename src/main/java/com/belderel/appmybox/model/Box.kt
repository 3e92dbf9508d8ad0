/*
 * Box is stored locally through ObjectBox and exchanged as JSON through Gson. The Long _id is the
 * local database key, while the String id and the other nullable fields carry the data. The
 * selection flag and the image Uri are @Transient, so they are neither stored nor serialized.
 */
package com.belderel.appmybox.model

import android.net.Uri

import com.google.gson.annotations.Expose

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An _id of 0 marks the object as new, so ObjectBox assigns an id on put.
 */
@Entity
data class Box(
    @Id var _id: Long = 0,
    @Expose var id: String? = null,
    @Expose var name: String? = null,
    @Expose var description: String? = null,
    @Expose var ownerId: String? = null,
    @Expose var collectionId: String? = null,
    @Expose var collectionName: String? = null,
    @Expose var collectionCategoryId: String? = null,
    @Expose var locationId: String? = null,
    @Expose var categoryId: String? = null,
    @Expose var boxnumber: String? = null,
    @Expose var boxtype: String? = null,
    @Expose var type: String? = null,
    @Expose var isEnabled: Boolean? = null,
    @Expose var customCategories: MutableList<String>? = arrayListOf(),
    @Expose var customLocations: MutableList<String>? = arrayListOf(),
    @Expose var isStored: Boolean? = null,
    @Expose var expirationDate: String? = null,
    @Transient var isSelected: Boolean? = null,
    @Expose var fileReferences: MutableList<FileReference>? = ArrayList(),
    @Transient var imageUri: Uri? = null
) {
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
