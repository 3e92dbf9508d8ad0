package com.belderel.appmybox.model

import com.google.gson.annotations.Expose
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class FileReference(
    @Id var _id: Long = 0L,
    @Expose var id: String? = null,
    @Expose val url: String? = null
) {
    /**
     * Collection.fileReferences is the backlink of collection below; any of these links may be
     * empty.
     */
    lateinit var box: ToOne<Box>
    lateinit var item: ToOne<Item>
    lateinit var collection: ToOne<Collection>
}
