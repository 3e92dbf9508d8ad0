/*
 * ObjectBox entity holding a file url that can point to a Box, an Item or a Collection through
 * three separate ToOne links.
 */
package com.belderel.appmybox.model

import com.google.gson.annotations.Expose
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class FileReference(
    @Id var _id: Long = 0L,
    @Expose var id: String? = null,
    @Expose val url: String? = null
) {
    @JvmField var box: ToOne<Box> = ToOne(this, FileReference_.box)
    @JvmField var item: ToOne<Item> = ToOne(this, FileReference_.item)
    /**
     * Collection.fileReferences names this property in its Backlink, so renaming it breaks that
     * list.
     */
    @JvmField var collection: ToOne<Collection> = ToOne(this, FileReference_.collection)

    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
