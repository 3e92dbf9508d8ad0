/*
 * ObjectBox entity for one label and value pair, tied to a single Item through the item link.
 */
package com.belderel.appmybox.model

import com.google.gson.annotations.Expose
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class Field(
    @Id var _id: Long = 0L,
    @Expose var id: String? = null,
    @Expose var label: String? = null,
    @Expose var value: String? = null
){
    /**
     * Built from this and the generated Field_.item property so ObjectBox can store the target
     * Item's id.
     */
    @JvmField var item: ToOne<Item> = ToOne(this, Field_.item)

    @Transient
    @JvmField
    var __boxStore: BoxStore? = null
}
