/*
 * Reads, searches, bulk-adds and bulk-deletes collections, boxes and items in the ObjectBox store.
 * Each read also attaches the child rows that point at the entity by its _id. Every query follows
 * the same cycle: build, run find or findFirst, close, and then run a second query per result on
 * the child box and assign its rows to the entity. Collections and boxes get their file
 * references, while items also get their custom fields. Adds store children with their ToOne
 * target set before putting the parents, and deletes remove children before the parents.
 */
package com.belderel.appmybox.db

import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Box_
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Collection_
import com.belderel.appmybox.model.Field
import com.belderel.appmybox.model.Field_
import com.belderel.appmybox.model.FileReference
import com.belderel.appmybox.model.FileReference_
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.model.Item_

import io.objectbox.query.QueryBuilder

/**
 * All instances share the one store in ObjectBox, which is read when the fields below initialize.
 * ObjectBox.init must therefore have built the store before this class is constructed, or
 * construction throws.
 */
class AppMyBoxRepo {
    private val boxCollection = ObjectBox.boxStore.boxFor(Collection::class.java)
    private val boxBox = ObjectBox.boxStore.boxFor(Box::class.java)
    private val boxItem = ObjectBox.boxStore.boxFor(Item::class.java)
    private val boxField = ObjectBox.boxStore.boxFor(Field::class.java)
    private val boxFileReference = ObjectBox.boxStore.boxFor(FileReference::class.java)

    /**
     * Matches collection names that contain phrase regardless of case, so "kit" finds both
     * "Kitchen" and "toolkit". Each hit then runs its own file-reference query, which makes one
     * extra query per result.
     */
    fun searchCollections(phrase: String): MutableList<Collection> {
        val query = boxCollection.query(
            Collection_.name.contains(
                phrase,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.collectionId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Loads every collection without filtering; an empty store yields an empty list and runs no
     * reference queries.
     */
    fun getCollections(): MutableList<Collection> {
        val list = boxCollection.all
        list.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.collectionId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * The lookup key is the string id, while the child query uses the numeric _id. When nothing
     * matches, findFirst yields null, no reference query runs and null is returned.
     */
    fun getCollection(id: String): Collection? {
        val query = boxCollection.query(
            Collection_.id.equal(id)
        ).build()
        val collection = query.findFirst()
        query.close()
        collection?.let {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.collectionId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return collection
    }

    /**
     * Each collection's file references are removed before the collections are cleared, because
     * the collection list supplies the _id values used to find them. References whose collection
     * no longer exists are not matched by any of these queries and stay in place.
     */
    fun removeAllCollections() {
        boxCollection.all.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.collectionId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            boxFileReference.remove(fileReferences)
        }
        boxCollection.removeAll()
    }

    /**
     * A null list throws at the !! before anything is stored. Each reference is put with its
     * collection as ToOne target, and all collections are put afterwards in one call.
     */
    fun addCollections(collections: List<Collection>?) {
        collections!!.forEach {
            it.fileReferences?.forEach { fr ->
                fr.collection.target = it
                boxFileReference.put(fr)
            }
        }
        boxCollection.put(collections)
    }

    /**
     * Uses the same case-insensitive name match as searchCollections, but links references through
     * boxId.
     */
    fun searchBoxes(phrase: String): MutableList<Box> {
        val query = boxBox.query(
            Box_.name.contains(
                phrase,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference = boxFileReference.query(FileReference_.boxId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Both conditions must hold: the name contains phrase in any case, and collectionId equals the
     * given id. A matching name in another collection is therefore excluded.
     */
    fun searchBoxes(collectionId: String, phrase: String): MutableList<Box> {
        val query = boxBox.query(
            Box_.name.contains(
                phrase,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).and(
                Box_.collectionId.equal(collectionId)
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference = boxFileReference.query(FileReference_.boxId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * The box number must equal boxNumber as a whole, ignoring only case, so "a12" finds "A12" but
     * not "A120". Results are also limited to the given collection.
     */
    fun searchBoxesByNumber(collectionId: String, boxNumber: String): MutableList<Box> {
        val query = boxBox.query(
            Box_.boxnumber.equal(
                boxNumber,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).and(
                Box_.collectionId.equal(collectionId)
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference = boxFileReference.query(FileReference_.boxId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Loads all boxes and attaches to each the references whose boxId is its _id.
     */
    fun getBoxes(): MutableList<Box> {
        val list = boxBox.all
        list.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.boxId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Looks the box up by string id; returns null when it is absent, and then no reference query
     * runs.
     */
    fun getBox(id: String): Box? {
        val query = boxBox.query(
            Box_.id.equal(id)
        ).build()
        val box = query.findFirst()
        query.close()
        box?.let {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.boxId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return box
    }

    /**
     * References are deleted by each box's _id first, since after removeAll no ids remain to find
     * them.
     */
    fun removeAllBoxes() {
        boxBox.all.forEach {
            val queryFileReference = boxFileReference.query(
                FileReference_.boxId.equal(it._id)
            ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            boxFileReference.remove(fileReferences)
        }
        boxBox.removeAll()
    }

    /**
     * Throws on a null list. Each reference is stored with its box as ToOne target before all
     * boxes are put together.
     */
    fun addBoxes(boxes: List<Box>?) {
        boxes!!.forEach {
            it.fileReferences?.forEach { fr ->
                fr.box.target = it
                boxFileReference.put(fr)
            }
        }
        boxBox.put(boxes)
    }

    /**
     * Unlike getItems and getItem, this search fills only fileReferences and does not load
     * customFields from the Field box.
     */
    fun searchItems(phrase: String): MutableList<Item> {
        val query = boxItem.query(
            Item_.name.contains(
                phrase,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.itemId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Adds a collectionId filter to the item name search, and both conditions must match.
     */
    fun searchItems(collectionId: String, phrase: String): MutableList<Item> {
        val query = boxItem.query(
            Item_.name.contains(
                phrase,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).and(
                Item_.collectionId.equal(collectionId)
            )
        ).build()
        val list = query.find()
        query.close()
        list.forEach {
            val queryFileReference =
                boxFileReference.query(
                    FileReference_.itemId.equal(it._id)
                ).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    /**
     * Each item runs two child queries, one for custom fields and one for file references, both
     * keyed by itemId. Loading n items therefore costs 2n further queries, so 3 items cost 6.
     */
    fun getItems(): MutableList<Item> {
        val list = boxItem.all
        list.forEach {
            val query = boxField.query(Field_.itemId.equal(it._id)).build()
            val customFields = query.find()
            query.close()
            it.customFields = customFields
            val queryFileReference =
                boxFileReference.query(FileReference_.itemId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return list
    }

    fun getItem(id: String): Item? {
        val query = boxItem.query(
            Item_.id.equal(id)
        ).build()
        val item = query.findFirst()
        query.close()
        item?.let {
            val query = boxField.query(Field_.itemId.equal(it._id)).build()
            val customFields = query.find()
            query.close()
            it.customFields = customFields
            val queryFileReference =
                boxFileReference.query(FileReference_.itemId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            it.fileReferences = fileReferences
        }
        return item
    }

    /**
     * For every item, its custom fields and file references are deleted while its _id can still be
     * queried, and only then are the items removed.
     */
    fun removeAllItems() {
        boxItem.all.forEach {
            val query = boxField.query(Field_.itemId.equal(it._id)).build()
            val customFields = query.find()
            query.close()
            boxField.remove(customFields)
            val queryFileReference =
                boxFileReference.query(FileReference_.itemId.equal(it._id)).build()
            val fileReferences = queryFileReference.find()
            queryFileReference.close()
            boxFileReference.remove(fileReferences)
        }
        boxItem.removeAll()
    }

    /**
     * Throws on a null list. For each item, the custom fields and then the file references are
     * stored with the item as ToOne target, and all items are put in one call at the end.
     */
    fun addItems(items: List<Item>?) {
        items!!.forEach {
            it.customFields?.forEach { fld ->
                fld.item.target = it
                boxField.put(fld)
            }
            it.fileReferences?.forEach { fr ->
                fr.item.target = it
                boxFileReference.put(fr)
            }
        }
        boxItem.put(items)
    }
}
