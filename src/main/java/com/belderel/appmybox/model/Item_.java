/*
 * Describes the Item entity to the ObjectBox store: its names, entity id 4, the ItemCursor factory
 * that writes records, the id getter, fifteen Property descriptors and two to-many relations.
 * MyObjectBox.builder registers __INSTANCE, and ItemCursor reads the Property ids from here for
 * every put. Each Property's second argument is its ordinal, equal to its index in
 * __ALL_PROPERTIES, and its third is the property id that buildEntityItem declares for the same
 * field. The EntityInfo methods only return these static constants.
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
 * ObjectBox generated properties and constants for Entity {@link Item}.
 * 
 * @see Item
 */
public final class Item_ implements EntityInfo<Item> {

    public static final String __ENTITY_NAME = "Item";

    public static final String __DB_NAME = "Item";

    public static final int __ENTITY_ID = 4;

    public static final Class<Item> __ENTITY_CLASS = Item.class;

    public static final CursorFactory<Item> __CURSOR_FACTORY = new ItemCursor.Factory();

    static final ItemIdGetter __ID_GETTER = new ItemIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below, which all receive it;
     * Java runs these static initializers in textual order.
     */
    public final static Item_ __INSTANCE = new Item_();

    /**
     * The one field built with the id argument set to true, and the one __ID_PROPERTY points to;
     * its value comes from Item.get_id through ItemIdGetter.
     */
    public final static Property<Item> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id",
            true, "_id");

    public final static Property<Item> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Item> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<Item> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    /**
     * Ordinal 4 but id 12: the array keeps declaration order while ids follow the model, so
     * ownerId, boxName, collectionName and collectionCategoryId carry ids 12 to 15, after ids 1 to
     * 11 of the other fields.
     */
    public final static Property<Item> ownerId = new Property<>(__INSTANCE, 4, 12, String.class, "ownerId");

    public final static Property<Item> boxId = new Property<>(__INSTANCE, 5, 5, String.class, "boxId");

    public final static Property<Item> boxName = new Property<>(__INSTANCE, 6, 13, String.class, "boxName");

    public final static Property<Item> collectionId = new Property<>(__INSTANCE, 7, 6, String.class, "collectionId");

    public final static Property<Item> collectionName = new Property<>(__INSTANCE, 8, 14, String.class, "collectionName");

    public final static Property<Item> webLink = new Property<>(__INSTANCE, 9, 7, String.class, "webLink");

    public final static Property<Item> collectionCategoryId = new Property<>(__INSTANCE, 10, 15, String.class, "collectionCategoryId");

    public final static Property<Item> categoryId = new Property<>(__INSTANCE, 11, 8, String.class, "categoryId");

    public final static Property<Item> expirationDate = new Property<>(__INSTANCE, 12, 9, String.class, "expirationDate");

    public final static Property<Item> notificationId = new Property<>(__INSTANCE, 13, 10, String.class, "notificationId");

    /**
     * Declared with type List, modelled as a string vector in buildEntityItem and written by
     * ItemCursor through collectStringList.
     */
    public final static Property<Item> customCategories = new Property<>(__INSTANCE, 14, 11, List.class, "customCategories");

    /**
     * Each entry must sit at the ordinal its Property was built with, from _id at 0 to
     * customCategories at 14.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Item>[] __ALL_PROPERTIES = new Property[]{
            _id,
            id,
            name,
            description,
            ownerId,
            boxId,
            boxName,
            collectionId,
            collectionName,
            webLink,
            collectionCategoryId,
            categoryId,
            expirationDate,
            notificationId,
            customCategories
    };

    public final static Property<Item> __ID_PROPERTY = _id;

    /**
     * To-many link to Field with relation id 1, the id buildEntityItem gives customFields; the
     * getter returns Item.getCustomFields, the same list ItemCursor.put passes to
     * checkApplyToManyToDb.
     */
    public final static RelationInfo<Item, Field> customFields = new RelationInfo<>(__INSTANCE, Field_.__INSTANCE,
            new ToManyGetter<Item, Field>() {
                @Override
                public List<Field> getToMany(Item entity) {
                    return entity.getCustomFields();
                }
            }, 1);

    /**
     * Same pattern for FileReference, with relation id 2 and Item.getFileReferences.
     */
    public final static RelationInfo<Item, FileReference> fileReferences = new RelationInfo<>(__INSTANCE, FileReference_.__INSTANCE,
            new ToManyGetter<Item, FileReference>() {
                @Override
                public List<FileReference> getToMany(Item entity) {
                    return entity.getFileReferences();
                }
            }, 2);

    @Override
    public Class<Item> getEntityClass() {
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
    public Property<Item>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Item> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Item> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Item> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reached through __ID_GETTER by both getIdGetter and ItemCursor.getId.
     */
    static final class ItemIdGetter implements IdGetter<Item> {
        @Override
        public long getId(Item object) {
            return object.get_id();
        }
    }

}
