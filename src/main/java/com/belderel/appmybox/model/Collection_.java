/*
 * Describes the Collection entity to ObjectBox: entity id 2, its names, the cursor factory, the id
 * getter and eight Property objects. For every property the model id is the ordinal plus one, and
 * CollectionCursor uses that id as the column id. The EntityInfo getters return these shared
 * static objects. fileReferences lets the store read and update each Collection's FileReference
 * list.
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
 * ENTITY: Properties for "Collection" entity.
 */
public final class Collection_ implements EntityInfo<Collection> {

    public static final String __DB_NAME = "Collection";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Collection";
    public static final Class<Collection> __ENTITY_CLASS = Collection.class;
    /**
     * Hands out the nested Factory, so the store builds CollectionCursor objects for this entity.
     */
    public static final CursorFactory<Collection> __CURSOR_FACTORY = new CollectionCursor.Factory();

    static final CollectionIdGetter __ID_GETTER = new CollectionIdGetter();

    /**
     * Must come before the Property fields, which all take __INSTANCE; placed later, they would
     * receive null.
     */
    public final static Collection_ __INSTANCE = new Collection_();

    /**
     * The key property, marked as the id and stored as "_id".
     */
    public final static Property<Collection> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<Collection> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Collection> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<Collection> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    public final static Property<Collection> ownerId = new Property<>(__INSTANCE, 4, 5, String.class, "ownerId");

    public final static Property<Collection> categoryId = new Property<>(__INSTANCE, 5, 6, String.class, "categoryId");

    /**
     * Boxed Boolean: a null value is left out when written.
     */
    public final static Property<Collection> isEnabled = new Property<>(__INSTANCE, 6, 7, Boolean.class, "isEnabled");

    public final static Property<Collection> isDeleted = new Property<>(__INSTANCE, 7, 8, Boolean.class, "isDeleted");

    /**
     * The order must match the ordinals, _id at 0 through isDeleted at 7.
     */
    @SuppressWarnings("unchecked") public final static Property<Collection>[] __ALL_PROPERTIES = new Property[]{
            _id,
            id,
            name,
            description,
            ownerId,
            categoryId,
            isEnabled,
            isDeleted
    };

    /**
     * The same object as _id, returned by getIdProperty.
     */
    public final static Property<Collection> __ID_PROPERTY = _id;

    /**
     * The getter returns the entity's own list; the trailing 4 identifies this relation, separate
     * from the Box relation's 3.
     */
    public final static RelationInfo<Collection, FileReference> fileReferences = new RelationInfo<>(__INSTANCE, FileReference_.__INSTANCE, new ToManyGetter<Collection, FileReference>() {
        @Override
        public List<FileReference> getToMany(Collection entity) {
            return entity.getFileReferences();
        }
    }, 4);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Collection> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Collection>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Collection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Collection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Collection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from _id; CollectionCursor.getId goes through this instance.
     */
    static final class CollectionIdGetter implements IdGetter<Collection> {
        @Override
        public long getId(Collection object) {
            return object.get_id();
        }
    }

}
