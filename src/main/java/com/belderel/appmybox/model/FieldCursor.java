/*
 * Turns a Field object into one ObjectBox record write. put first stores the linked Item if that
 * Item still needs saving, so the item relation has a key to point at. It then writes id, label,
 * value and the item key in a single collect call that both opens and completes the record. Last,
 * it writes the returned key back into the entity and links the entity to the store.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * CURSOR: Read/Write operations on the "Field" entity.
 * This is used internally by ObjectBox to perform fast database access.
 */
public final class FieldCursor extends Cursor<Field> {
    
    /**
     * Shared with Field_, so the key is read from _id consistently.
     */
    private static final Field_.FieldIdGetter ID_GETTER = Field_.__ID_GETTER;
    
    private static final int __ID_id = Field_.id.id;
    private static final int __ID_label = Field_.label.id;
    private static final int __ID_value = Field_.value.id;
    /**
     * Column for the key of the linked Item, filled from the ToOne rather than a getter.
     */
    private static final int __ID_itemId = Field_.itemId.id;

    public FieldCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Field_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Field entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties to the database, sets its ID and returns it.
     */
    @Override
    public final long put(Field entity) {
        // Store the related item first if it has not been stored yet
        ToOne<Item> item = entity.item;
        // Skipped when the relation is empty or its target needs no save.
        if (item != null && item.internalRequiresPutTarget()) {
            // Opens a cursor for Item in the same transaction, so the Item is saved together with
            // this Field.
            Cursor targetCursor = getRelationTargetCursor(Item.class);
            try {
                item.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the extra cursor is released even if saving the target
                // throws.
                targetCursor.close();
            }
        }
        String id = entity.getId();
        int idCol = id != null ? __ID_id : 0;
        String label = entity.getLabel();
        int labelCol = label != null ? __ID_label : 0;
        String value = entity.getValue();
        int valueCol = value != null ? __ID_value : 0;
        // All values fit in one call, so it carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE. The
        // item slot always uses __ID_itemId and takes the target key set by the save above.
        long _id = collect313311(cursor, entity.get_id(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                idCol, id, labelCol, label, valueCol, value, 0, null,
                __ID_itemId, entity.item.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the key back makes a later put update this record.
        entity.set_id(_id);
        attachEntity(entity);
        return _id;
    }

    /**
     * Links the entity to the store, so its item relation can load its target later.
     */
    private void attachEntity(Field entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates a FieldCursor for each native cursor the store opens for Field.
     */
    static final class Factory implements CursorFactory<Field> {
        @Override
        public Cursor<Field> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FieldCursor(tx, cursor, boxStore);
        }
    }
}
