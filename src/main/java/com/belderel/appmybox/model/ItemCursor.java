/*
 * Writes one Item into the store per put call, feeding its fields to the native cursor in a fixed
 * sequence of collect calls. Column ids come from Item_'s Property objects, and a null field is
 * passed with id 0 so that column gets no value. The first call opens the record with
 * PUT_FLAG_FIRST, the middle calls pass four strings each, and the last sends the object key with
 * PUT_FLAG_COMPLETE and returns the id the store kept. The entity is then tied to the store and
 * its customFields and fileReferences lists are applied. Factory is what Item_ exposes so the
 * store can create this cursor inside a transaction.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for Entity {@link Item}.
 *
 * @see com.belderel.appmybox.model.Item_
 */
public final class ItemCursor extends Cursor<Item> {

    private final static Item_.ItemIdGetter ID_GETTER = Item_.__ID_GETTER;

    /**
     * Property ids cached once; for example __ID_ownerId is 12 and __ID_boxName is 13, as set in
     * Item_, so the numbers sent to the store match the model in MyObjectBox.
     */
    private final static int __ID_id = Item_.id.id;
    private final static int __ID_name = Item_.name.id;
    private final static int __ID_description = Item_.description.id;
    private final static int __ID_ownerId = Item_.ownerId.id;
    private final static int __ID_boxId = Item_.boxId.id;
    private final static int __ID_boxName = Item_.boxName.id;
    private final static int __ID_collectionId = Item_.collectionId.id;
    private final static int __ID_collectionName = Item_.collectionName.id;
    private final static int __ID_webLink = Item_.webLink.id;
    private final static int __ID_collectionCategoryId = Item_.collectionCategoryId.id;
    private final static int __ID_categoryId = Item_.categoryId.id;
    private final static int __ID_expirationDate = Item_.expirationDate.id;
    private final static int __ID_notificationId = Item_.notificationId.id;
    private final static int __ID_customCategories = Item_.customCategories.id;

    @Override
    public long getId(Item entity) {
        return ID_GETTER.getId(entity);
    }

    public ItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Item_.__INSTANCE, boxStore);
    }

    @Override
    public long put(Item entity) {
        
        List<String> customCategories = entity.getCustomCategories();
        // A null list gives id 0, so collectStringList stores nothing for customCategories.
        int __id11 = customCategories != null ? __ID_customCategories : 0;

        // Must come first since it carries PUT_FLAG_FIRST, which starts the record the following
        // calls add to.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id11, customCategories);

        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String ownerId = entity.getOwnerId();
        int __id12 = ownerId != null ? __ID_ownerId : 0;

        // Intermediate call with flags 0 and key 0 and four id/value pairs; a null description,
        // for example, makes __id4 0 and that slot is skipped.
        collect400000(cursor, 0, 0,
                __id2, id, __id3, name, __id4, description, __id12, ownerId);
        String boxId = entity.getBoxId();
        int __id5 = boxId != null ? __ID_boxId : 0;
        String boxName = entity.getBoxName();
        int __id13 = boxName != null ? __ID_boxName : 0;
        String collectionId = entity.getCollectionId();
        int __id6 = collectionId != null ? __ID_collectionId : 0;
        String collectionName = entity.getCollectionName();
        int __id14 = collectionName != null ? __ID_collectionName : 0;

        collect400000(cursor, 0, 0,
                __id5, boxId, __id13, boxName, __id6, collectionId, __id14, collectionName);
        String webLink = entity.getWebLink();
        int __id7 = webLink != null ? __ID_webLink : 0;
        String collectionCategoryId = entity.getCollectionCategoryId();
        int __id15 = collectionCategoryId != null ? __ID_collectionCategoryId : 0;
        String categoryId = entity.getCategoryId();
        int __id8 = categoryId != null ? __ID_categoryId : 0;
        String expirationDate = entity.getExpirationDate();
        int __id9 = expirationDate != null ? __ID_expirationDate : 0;

        collect400000(cursor, 0, 0,
                __id7, webLink, __id15, collectionCategoryId, __id8, categoryId, __id9, expirationDate);
        String notificationId = entity.getNotificationId();
        int __id10 = notificationId != null ? __ID_notificationId : 0;

        // Final call supplies the entity's current _id and PUT_FLAG_COMPLETE; notificationId is
        // its only real value and every other slot is passed with id 0.
        long __assignedId = collect313311(cursor, entity.get_id(), PUT_FLAG_COMPLETE,
                __id10, notificationId, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the returned id back so the Item carries its store key; the relation steps below
        // work on this stored entity, so they stay after this line.
        entity.set_id(__assignedId);
        attachEntity(entity);
        // Applies pending changes in the customFields and fileReferences lists only once the Item
        // itself has been written.
        checkApplyToManyToDb(entity.getCustomFields(), Field.class);
        checkApplyToManyToDb(entity.getFileReferences(), FileReference.class);
        return __assignedId;
    }

    /**
     * Gives the entity the store reference that its relation lists use to load and save related
     * objects.
     */
    private void attachEntity(Item entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Item> {
        @Override
        public Cursor<Item> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ItemCursor(tx, cursor, boxStore);
        }
    }
}
