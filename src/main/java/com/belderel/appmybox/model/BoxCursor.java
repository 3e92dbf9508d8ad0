/*
 * Turns a Box object into one ObjectBox record write inside a transaction. The static constants
 * copy each property's column id from Box_ once. put feeds every non-null value through a chain of
 * collect calls: the first call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE and
 * returns the stored key. put then writes that key back into the entity, links the entity to the
 * store and applies pending changes in its FileReference list. The store gets new cursors through
 * the nested Factory, which Box_ exposes.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CURSOR: Read/Write operations on the "Box" entity.
 * This is used internally by ObjectBox to perform fast database access.
 */
public final class BoxCursor extends Cursor<Box> {
    
    /**
     * Shared with Box_, so the store and this cursor read the key from the same _id field.
     */
    private static final Box_.BoxIdGetter ID_GETTER = Box_.__ID_GETTER;
    
    /**
     * Each constant is the model id of a property, not its position; for example Box_.ownerId is
     * built with id 16, so __ID_ownerId is 16.
     */
    private static final int __ID_id = Box_.id.id;
    private static final int __ID_name = Box_.name.id;
    private static final int __ID_description = Box_.description.id;
    private static final int __ID_ownerId = Box_.ownerId.id;
    private static final int __ID_collectionId = Box_.collectionId.id;
    private static final int __ID_collectionName = Box_.collectionName.id;
    private static final int __ID_collectionCategoryId = Box_.collectionCategoryId.id;
    private static final int __ID_locationId = Box_.locationId.id;
    private static final int __ID_categoryId = Box_.categoryId.id;
    private static final int __ID_boxnumber = Box_.boxnumber.id;
    private static final int __ID_boxtype = Box_.boxtype.id;
    private static final int __ID_type = Box_.type.id;
    private static final int __ID_isEnabled = Box_.isEnabled.id;
    private static final int __ID_customCategories = Box_.customCategories.id;
    private static final int __ID_customLocations = Box_.customLocations.id;
    private static final int __ID_isStored = Box_.isStored.id;
    private static final int __ID_expirationDate = Box_.expirationDate.id;

    /**
     * The transaction and native cursor handle come from the store; Box_.__INSTANCE tells the base
     * class which entity's properties this cursor handles.
     */
    public BoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Box_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Box entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties to the database, sets its ID and returns it.
     */
    @Override
    public final long put(Box entity) {
        // The two lists go first, one collectStringList call each; only this first call carries
        // PUT_FLAG_FIRST, which opens the record.
        List<String> customCategories = entity.getCustomCategories();
        // A column id of 0 marks the slot as unused, which is how a null list or value is left out
        // of the record.
        int customCategoriesCol = customCategories != null ? __ID_customCategories : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, customCategoriesCol, customCategories);
        List<String> customLocations = entity.getCustomLocations();
        int customLocationsCol = customLocations != null ? __ID_customLocations : 0;
        collectStringList(cursor, 0, 0, customLocationsCol, customLocations);
        String id = entity.getId();
        int idCol = id != null ? __ID_id : 0;
        String name = entity.getName();
        int nameCol = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int descriptionCol = description != null ? __ID_description : 0;
        String ownerId = entity.getOwnerId();
        int ownerIdCol = ownerId != null ? __ID_ownerId : 0;
        // Strings are sent four per call, so the eleven string properties spill into this call,
        // two more and the closing call. A new string property needs a free slot in one of these
        // calls.
        collect400000(cursor, 0, 0,
                idCol, id, nameCol, name, descriptionCol, description, ownerIdCol, ownerId);
        String collectionId = entity.getCollectionId();
        int collectionIdCol = collectionId != null ? __ID_collectionId : 0;
        String collectionName = entity.getCollectionName();
        int collectionNameCol = collectionName != null ? __ID_collectionName : 0;
        String collectionCategoryId = entity.getCollectionCategoryId();
        int collectionCategoryIdCol = collectionCategoryId != null ? __ID_collectionCategoryId : 0;
        String locationId = entity.getLocationId();
        int locationIdCol = locationId != null ? __ID_locationId : 0;
        collect400000(cursor, 0, 0,
                collectionIdCol, collectionId, collectionNameCol, collectionName, collectionCategoryIdCol, collectionCategoryId,
                locationIdCol, locationId);
        String categoryId = entity.getCategoryId();
        int categoryIdCol = categoryId != null ? __ID_categoryId : 0;
        String boxnumber = entity.getBoxnumber();
        int boxnumberCol = boxnumber != null ? __ID_boxnumber : 0;
        String boxtype = entity.getBoxtype();
        int boxtypeCol = boxtype != null ? __ID_boxtype : 0;
        String type = entity.getType();
        int typeCol = type != null ? __ID_type : 0;
        collect400000(cursor, 0, 0,
                categoryIdCol, categoryId, boxnumberCol, boxnumber, boxtypeCol, boxtype,
                typeCol, type);
        String expirationDate = entity.getExpirationDate();
        int expirationDateCol = expirationDate != null ? __ID_expirationDate : 0;
        Boolean isEnabled = entity.isEnabled();
        int isEnabledCol = isEnabled != null ? __ID_isEnabled : 0;
        Boolean isStored = entity.isStored();
        int isStoredCol = isStored != null ? __ID_isStored : 0;
        // The closing call passes the current _id and PUT_FLAG_COMPLETE and returns the key. Here
        // it fills only its first string slot and its first two numeric slots. Booleans go in as 1
        // or 0, and the col != 0 test runs first, so a null Boolean is never unboxed. For example,
        // TRUE gives __ID_isEnabled and 1, while null gives 0 and 0.
        long _id = collect313311(cursor, entity.get_id(), PUT_FLAG_COMPLETE,
                expirationDateCol, expirationDate, 0, null, 0, null, 0, null,
                isEnabledCol, isEnabledCol != 0 && isEnabled.booleanValue() ? 1 : 0,
                isStoredCol, isStoredCol != 0 && isStored.booleanValue() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back lets a later put of the same object update this record instead of
        // adding a new one.
        entity.set_id(_id);
        attachEntity(entity);
        // Runs after set_id, because the list changes link to this entity's key.
        checkApplyToManyToDb(entity.getFileReferences(), FileReference.class);
        return _id;
    }

    /**
     * Links the entity to the store this cursor serves, so relation objects on it can reach the
     * database after the put.
     */
    private void attachEntity(Box entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates a BoxCursor for each native cursor the store opens for Box.
     */
    static final class Factory implements CursorFactory<Box> {
        @Override
        public Cursor<Box> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BoxCursor(tx, cursor, boxStore);
        }
    }
}
