/*
 * Describes the Box entity to ObjectBox: its names, entity id 1, the cursor factory, the id getter
 * and one Property for each stored field. Each Property pairs an ordinal, which matches its
 * position in __ALL_PROPERTIES, with a model id that BoxCursor uses as the column id. For several
 * fields the two numbers differ. The EntityInfo getters hand out these shared static objects, and
 * fileReferences lets the store reach each Box's FileReference list.
 */
package com.belderel.appmybox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * ENTITY: Properties for "Box" entity.
 */
public final class Box_ implements EntityInfo<Box> {

    public static final String __DB_NAME = "Box";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Box";
    public static final Class<Box> __ENTITY_CLASS = Box.class;
    /**
     * Built before __INSTANCE, so it does not depend on the descriptor being ready.
     */
    public static final CursorFactory<Box> __CURSOR_FACTORY = new BoxCursor.Factory();

    static final BoxIdGetter __ID_GETTER = new BoxIdGetter();

    /**
     * Must be initialised before the Property fields below, because each of them takes __INSTANCE;
     * moving it lower would hand them null.
     */
    public final static Box_ __INSTANCE = new Box_();

    /**
     * The key property: the trailing true marks it as the id, and "_id" is its database name.
     */
    public final static Property<Box> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<Box> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Box> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<Box> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    /**
     * The ordinal is 4 but the model id is 16, as with collectionName (19) and
     * collectionCategoryId (20). BoxCursor writes columns by id, so changing an id points the
     * property at a different stored column.
     */
    public final static Property<Box> ownerId = new Property<>(__INSTANCE, 4, 16, String.class, "ownerId");

    public final static Property<Box> collectionId = new Property<>(__INSTANCE, 5, 5, String.class, "collectionId");

    public final static Property<Box> collectionName = new Property<>(__INSTANCE, 6, 19, String.class, "collectionName");

    public final static Property<Box> collectionCategoryId = new Property<>(__INSTANCE, 7, 20, String.class, "collectionCategoryId");

    public final static Property<Box> locationId = new Property<>(__INSTANCE, 8, 6, String.class, "locationId");

    public final static Property<Box> categoryId = new Property<>(__INSTANCE, 9, 7, String.class, "categoryId");

    public final static Property<Box> boxnumber = new Property<>(__INSTANCE, 10, 8, String.class, "boxnumber");

    public final static Property<Box> boxtype = new Property<>(__INSTANCE, 11, 9, String.class, "boxtype");

    public final static Property<Box> type = new Property<>(__INSTANCE, 12, 10, String.class, "type");

    /**
     * Boolean is boxed, so the value can be null and is then left out when written.
     */
    public final static Property<Box> isEnabled = new Property<>(__INSTANCE, 13, 11, Boolean.class, "isEnabled");

    /**
     * The string lists are declared as List.class and written through collectStringList in
     * BoxCursor.
     */
    public final static Property<Box> customCategories = new Property<>(__INSTANCE, 14, 12, List.class, "customCategories");

    public final static Property<Box> customLocations = new Property<>(__INSTANCE, 15, 13, List.class, "customLocations");

    public final static Property<Box> isStored = new Property<>(__INSTANCE, 16, 14, Boolean.class, "isStored");

    public final static Property<Box> expirationDate = new Property<>(__INSTANCE, 17, 15, String.class, "expirationDate");

    /**
     * The order must follow the ordinals, from _id at 0 to expirationDate at 17.
     */
    @SuppressWarnings("unchecked") public final static Property<Box>[] __ALL_PROPERTIES = new Property[]{
            _id,
            id,
            name,
            description,
            ownerId,
            collectionId,
            collectionName,
            collectionCategoryId,
            locationId,
            categoryId,
            boxnumber,
            boxtype,
            type,
            isEnabled,
            customCategories,
            customLocations,
            isStored,
            expirationDate
    };

    /**
     * Same object as _id, returned by getIdProperty.
     */
    public final static Property<Box> __ID_PROPERTY = _id;

    /**
     * The getter returns the entity's own list, so the store reads and applies the list held in
     * the object; the trailing 3 identifies this relation.
     */
    public final static RelationInfo<Box, FileReference> fileReferences = new RelationInfo<>(__INSTANCE, FileReference_.__INSTANCE, new ToManyGetter<Box, FileReference>() {
        @Override
        public List<FileReference> getToMany(Box entity) {
            return entity.getFileReferences();
        }
    }, 3);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Box> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Box>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Box> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Box> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Box> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from _id; BoxCursor.getId uses this same instance.
     */
    static final class BoxIdGetter implements IdGetter<Box> {
        @Override
        public long getId(Box object) {
            return object.get_id();
        }
    }

}
