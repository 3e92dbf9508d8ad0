/*
 * Describes the Field entity to ObjectBox: entity id 3, its names, the cursor factory, the id
 * getter and five Property objects. Besides the text fields, the itemId property holds the key of
 * the linked Item. The item RelationInfo ties that property to Item_ and to the ToOne on each
 * Field. The EntityInfo getters return these shared static objects.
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
 * ENTITY: Properties for "Field" entity.
 */
public final class Field_ implements EntityInfo<Field> {

    public static final String __DB_NAME = "Field";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "Field";
    public static final Class<Field> __ENTITY_CLASS = Field.class;
    public static final CursorFactory<Field> __CURSOR_FACTORY = new FieldCursor.Factory();

    static final FieldIdGetter __ID_GETTER = new FieldIdGetter();

    /**
     * Must come before the Property and relation fields, which all take __INSTANCE.
     */
    public final static Field_ __INSTANCE = new Field_();

    /**
     * The key property, marked as the id and stored as "_id".
     */
    public final static Property<Field> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<Field> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Field> label = new Property<>(__INSTANCE, 2, 3, String.class, "label");

    public final static Property<Field> value = new Property<>(__INSTANCE, 3, 4, String.class, "value");

    /**
     * Holds the Item key that FieldCursor writes from the item ToOne.
     */
    public final static Property<Field> itemId = new Property<>(__INSTANCE, 4, 5, long.class, "itemId", true);

    /**
     * The order must follow the ordinals, _id at 0 through itemId at 4.
     */
    @SuppressWarnings("unchecked") public final static Property<Field>[] __ALL_PROPERTIES = new Property[]{
            _id,
            id,
            label,
            value,
            itemId
    };

    /**
     * The same object as _id, returned by getIdProperty.
     */
    public final static Property<Field> __ID_PROPERTY = _id;

    /**
     * Binds the relation to itemId and to the Item_ descriptor; the getter returns the entity's
     * ToOne, so the store works on the object the Field holds.
     */
    public final static RelationInfo<Field, Item> item = new RelationInfo<>(__INSTANCE, Item_.__INSTANCE, itemId, new ToOneGetter<Field, Item>() {
        @Override
        public ToOne<Item> getToOne(Field entity) {
            return entity.item;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Field> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Field>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Field> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Field> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Field> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from _id; FieldCursor.getId uses this instance.
     */
    static final class FieldIdGetter implements IdGetter<Field> {
        @Override
        public long getId(Field object) {
            return object.get_id();
        }
    }

}
