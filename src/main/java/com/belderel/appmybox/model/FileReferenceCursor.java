/*
 * Turns a FileReference object into one ObjectBox record write. FileReference holds three single
 * links, to a Collection, an Item and a Box. put first saves each linked target that still needs
 * saving, every one through its own cursor in the same transaction. It then writes id, url and the
 * three target keys in one collect call that both opens and completes the record. Finally it
 * stores the returned key in the entity and links the entity to the store.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * CURSOR: Read/Write operations on the "FileReference" entity.
 * This is used internally by ObjectBox to perform fast database access.
 */
public final class FileReferenceCursor extends Cursor<FileReference> {
    
    /**
     * Shared with FileReference_, so the key is read from _id consistently.
     */
    private static final FileReference_.FileReferenceIdGetter ID_GETTER = FileReference_.__ID_GETTER;
    
    private static final int __ID_id = FileReference_.id.id;
    private static final int __ID_url = FileReference_.url.id;
    /**
     * Columns for the keys of the three linked objects.
     */
    private static final int __ID_collectionId = FileReference_.collectionId.id;
    private static final int __ID_itemId = FileReference_.itemId.id;
    private static final int __ID_boxId = FileReference_.boxId.id;

    public FileReferenceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FileReference_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FileReference entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties to the database, sets its ID and returns it.
     */
    @Override
    public final long put(FileReference entity) {
        // Store related targets first if they have not been stored yet
        ToOne<Collection> collection = entity.collection;
        // Skipped when the relation is empty or its target needs no save.
        if (collection != null && collection.internalRequiresPutTarget()) {
            // A cursor for Collection in the same transaction, closed in finally even if the save
            // throws.
            Cursor targetCursor = getRelationTargetCursor(Collection.class);
            try {
                collection.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Item> item = entity.item;
        // The same save-first step for the linked Item.
        if (item != null && item.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Item.class);
            try {
                item.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Box> box = entity.box;
        // The same save-first step for the linked Box.
        if (box != null && box.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Box.class);
            try {
                box.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String id = entity.getId();
        int idCol = id != null ? __ID_id : 0;
        String url = entity.getUrl();
        int urlCol = url != null ? __ID_url : 0;
        // Runs only after the three targets above are saved, so each getTargetId sees a key. All
        // values fit one call, which therefore carries both put flags. The three keys fill the
        // numeric slots in the order collection, item, box.
        long _id = collect313311(cursor, entity.get_id(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                idCol, id, urlCol, url, 0, null, 0, null,
                __ID_collectionId, entity.collection.getTargetId(), __ID_itemId, entity.item.getTargetId(),
                __ID_boxId, entity.box.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the key back makes a later put update this record.
        entity.set_id(_id);
        attachEntity(entity);
        return _id;
    }

    /**
     * Links the entity to the store, so its relations can load their targets later.
     */
    private void attachEntity(FileReference entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates a FileReferenceCursor for each native cursor the store opens for FileReference.
     */
    static final class Factory implements CursorFactory<FileReference> {
        @Override
        public Cursor<FileReference> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FileReferenceCursor(tx, cursor, boxStore);
        }
    }
}
