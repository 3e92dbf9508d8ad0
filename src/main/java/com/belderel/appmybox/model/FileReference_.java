/*
 * Describes the FileReference entity to the ObjectBox store: its names, entity id 5, a cursor
 * factory that writes records, an id getter, one Property per stored field and three to-one
 * relation descriptors. MyObjectBox.builder registers the shared __INSTANCE, and the store reads
 * everything back through the EntityInfo getters below, which only return the static constants.
 * Each Property pairs an ordinal, its index in __ALL_PROPERTIES, with a property id that equals
 * the id given to the same field in MyObjectBox.buildEntityFileReference.
 */
package com.belderel.appmybox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated properties and constants for Entity {@link FileReference}.
 * 
 * @see FileReference
 */
public final class FileReference_ implements EntityInfo<FileReference> {

    public static final String __ENTITY_NAME = "FileReference";

    public static final String __DB_NAME = "FileReference";

    /**
     * Must equal the entity id 5 declared in buildEntityFileReference, which is also the target
     * entity of the fileReferences relations of Box, Collection and Item.
     */
    public static final int __ENTITY_ID = 5;

    public static final Class<FileReference> __ENTITY_CLASS = FileReference.class;

    public static final CursorFactory<FileReference> __CURSOR_FACTORY = new FileReferenceCursor.Factory();

    static final FileReferenceIdGetter __ID_GETTER = new FileReferenceIdGetter();

    /**
     * Built after __CURSOR_FACTORY and __ID_GETTER but before the Property fields, because every
     * Property and RelationInfo below receives this instance and static initializers run top to
     * bottom; moved lower, they would get null.
     */
    public final static FileReference_ __INSTANCE = new FileReference_();

    public final static Property<FileReference> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id",
            true, "_id");

    public final static Property<FileReference> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<FileReference> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    /**
     * Ordinal 3 but property id 6: ordinals follow __ALL_PROPERTIES, while ids follow the model,
     * which gives collectionId 6 and itemId and boxId 4 and 5.
     */
    public final static Property<FileReference> collectionId = new Property<>(__INSTANCE, 3, 6, long.class, "collectionId", true);

    public final static Property<FileReference> itemId = new Property<>(__INSTANCE, 4, 4, long.class, "itemId", true);

    public final static Property<FileReference> boxId = new Property<>(__INSTANCE, 5, 5, long.class, "boxId", true);

    @SuppressWarnings("unchecked")
    public final static Property<FileReference>[] __ALL_PROPERTIES = new Property[]{
            _id,
            id,
            url,
            collectionId,
            itemId,
            boxId
    };

    public final static Property<FileReference> __ID_PROPERTY = _id;

    /**
     * Links the collectionId column to the Collection entity through the ToOne held in
     * FileReference.collection, which the getter hands to the store when it resolves or writes the
     * link; item and box below do the same for itemId and boxId.
     */
    public final static RelationInfo<FileReference, Collection> collection = new RelationInfo<>(__INSTANCE, Collection_.__INSTANCE,
            collectionId, new ToOneGetter<FileReference, Collection>() {
        @Override
        public ToOne<Collection> getToOne(FileReference entity) {
            return entity.collection;
        }
    });

    public final static RelationInfo<FileReference, Item> item = new RelationInfo<>(__INSTANCE, Item_.__INSTANCE,
            itemId, new ToOneGetter<FileReference, Item>() {
        @Override
        public ToOne<Item> getToOne(FileReference entity) {
            return entity.item;
        }
    });

    public final static RelationInfo<FileReference, Box> box = new RelationInfo<>(__INSTANCE, Box_.__INSTANCE,
            boxId, new ToOneGetter<FileReference, Box>() {
        @Override
        public ToOne<Box> getToOne(FileReference entity) {
            return entity.box;
        }
    });

    @Override
    public Class<FileReference> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FileReference>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FileReference> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FileReference> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FileReference> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the long _id that __ID_PROPERTY marks as this entity's key.
     */
    static final class FileReferenceIdGetter implements IdGetter<FileReference> {
        @Override
        public long getId(FileReference object) {
            return object.get_id();
        }
    }

}
