/*
 * Turns a Collection object into one ObjectBox record write. The four leading strings go in one
 * collect400000 call, which opens the record with PUT_FLAG_FIRST. categoryId and the two Booleans
 * go in the closing collect313311 call, which completes the record and returns the key. put then
 * writes the key back, links the entity to the store and applies pending changes to its
 * FileReference list.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR: Read/Write operations on the "Collection" entity.
 * This is used internally by ObjectBox to perform fast database access.
 */
public final class CollectionCursor extends Cursor<Collection> {
    
    /**
     * Shared with Collection_, so the key is read from _id the same way everywhere.
     */
    private static final Collection_.CollectionIdGetter ID_GETTER = Collection_.__ID_GETTER;
    
    /**
     * Column ids come from Collection_; here they happen to run 2 to 8 in declaration order.
     */
    private static final int __ID_id = Collection_.id.id;
    private static final int __ID_name = Collection_.name.id;
    private static final int __ID_description = Collection_.description.id;
    private static final int __ID_ownerId = Collection_.ownerId.id;
    private static final int __ID_categoryId = Collection_.categoryId.id;
    private static final int __ID_isEnabled = Collection_.isEnabled.id;
    private static final int __ID_isDeleted = Collection_.isDeleted.id;

    /**
     * Collection_.__INSTANCE tells the base class which entity's properties this cursor handles.
     */
    public CollectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Collection_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Collection entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties to the database, sets its ID and returns it.
     */
    @Override
    public final long put(Collection entity) {
        String id = entity.getId();
        // A column id of 0 marks the slot as unused, so a null string is not written.
        int idCol = id != null ? __ID_id : 0;
        String name = entity.getName();
        int nameCol = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int descriptionCol = description != null ? __ID_description : 0;
        String ownerId = entity.getOwnerId();
        int ownerIdCol = ownerId != null ? __ID_ownerId : 0;
        // Carries PUT_FLAG_FIRST because no list call comes before it, unlike in BoxCursor.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                idCol, id, nameCol, name, descriptionCol, description, ownerIdCol, ownerId);
        String categoryId = entity.getCategoryId();
        int categoryIdCol = categoryId != null ? __ID_categoryId : 0;
        Boolean isEnabled = entity.isEnabled();
        int isEnabledCol = isEnabled != null ? __ID_isEnabled : 0;
        Boolean isDeleted = entity.isDeleted();
        int isDeletedCol = isDeleted != null ? __ID_isDeleted : 0;
        // Completes the record. isEnabled and isDeleted fill two numeric slots as 1 or 0. The col
        // != 0 test comes first, so a null Boolean gives id 0 and value 0 without being unboxed.
        long _id = collect313311(cursor, entity.get_id(), PUT_FLAG_COMPLETE,
                categoryIdCol, categoryId, 0, null, 0, null, 0, null,
                isEnabledCol, isEnabledCol != 0 && isEnabled.booleanValue() ? 1 : 0,
                isDeletedCol, isDeletedCol != 0 && isDeleted.booleanValue() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the key back makes a later put of this object update the same record.
        entity.set_id(_id);
        attachEntity(entity);
        // Runs after the key is set, since the list entries link to it.
        checkApplyToManyToDb(entity.getFileReferences(), FileReference.class);
        return _id;
    }

    /**
     * Links the entity to the store, so its relation objects can reach the database.
     */
    private void attachEntity(Collection entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates a CollectionCursor for each native cursor the store opens for Collection.
     */
    static final class Factory implements CursorFactory<Collection> {
        @Override
        public Cursor<Collection> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CollectionCursor(tx, cursor, boxStore);
        }
    }
}
