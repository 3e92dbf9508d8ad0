/*
 * ObjectBox entity for a collection, keyed in the store by the Long _id. The string id and the
 * other @Expose fields are what Gson writes when unexposed fields are excluded. fileReferences is
 * not stored here; it is filled from each FileReference whose collection link points at this row.
 */
package com.belderel.appmybox.model

import android.net.Uri
import com.google.gson.annotations.Expose
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Collection(
    @Id var _id: Long = 0L,
    @Expose var id: String? = null,
    @Expose var name: String? = null,
    @Expose var description: String? = null,
    @Expose var ownerId: String? = null,
    @Expose var categoryId: String? = null,
    @Expose var isEnabled: Boolean? = null,
    @Expose var isDeleted: Boolean? = null,
    @Expose @Backlink(to = "collection") var fileReferences: MutableList<FileReference>? = ArrayList(),

    @Transient var imageUri: Uri? = null
) {
    /**
     * Transient keeps the store handle out of both ObjectBox and Gson. ObjectBox sets it so the
     * backlink list can reach the store.
     */
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
