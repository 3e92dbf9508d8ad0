/*
 * Builds the store configuration for five entities: Box, Collection, Field, FileReference and
 * Item. builder creates a BoxStoreBuilder from the serialized model that getModel returns, then
 * registers each entity's EntityInfo instance, so the model and the registered descriptors cover
 * the same set. getModel first declares the highest entity, index and relation ids in use, then
 * adds one entity at a time; each buildEntity method lists properties and relations and closes
 * with entityDone before the next one starts. Every id is paired with a fixed long UID, and entity
 * and property ids must match the values compiled into the matching underscore classes.
 */
package com.belderel.appmybox.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyType;

/**
 * Creates the store builder with this app's entity model.
 */
public class MyObjectBox {

    /**
     * getModel runs first because the builder is constructed from the model bytes; the five entity
     * calls then attach the cursor factories and property descriptors the store uses at runtime.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Box_.__INSTANCE);
        builder.entity(Collection_.__INSTANCE);
        builder.entity(Field_.__INSTANCE);
        builder.entity(FileReference_.__INSTANCE);
        builder.entity(Item_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last id matches the largest value used below: entity id 5 is FileReference, index
        // id 4 is FileReference.collectionId and relation id 4 is Collection.fileReferences, each
        // with the same UID that appears at that declaration.
        modelBuilder.lastEntityId(5, 423926996503079199L);
        modelBuilder.lastIndexId(4, 1698556403389598079L);
        modelBuilder.lastRelationId(4, 8969397139444207158L);
        buildEntityBox(modelBuilder);
        buildEntityCollection(modelBuilder);
        buildEntityField(modelBuilder);
        buildEntityFileReference(modelBuilder);
        buildEntityItem(modelBuilder);
        // Serializes everything added so far, so all buildEntity calls must finish before this
        // line.
        return modelBuilder.build();
    }

    private static void buildEntityBox(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Box");
        // lastPropertyId 20 is the id of collectionCategoryId, the largest property id in Box, and
        // repeats its UID.
        entityBuilder.id(1, 4382107512342203316L).lastPropertyId(20, 3221262222190449425L);
        entityBuilder.flags(1);
        // In each entity of this model the key is a Long named _id with property id 1 and
        // flags(1).
        entityBuilder.property("_id", PropertyType.Long).id(1, 2308248882235840735L).flags(1);
        entityBuilder.property("id", PropertyType.String).id(2, 3433158929235302397L);
        entityBuilder.property("name", PropertyType.String).id(3, 6697931699474637323L);
        entityBuilder.property("description", PropertyType.String).id(4, 3706748748280311978L);
        // Declaration order and id order differ here, ownerId having id 16 between ids 4 and 5;
        // the Property objects refer to fields by id, so ids and UIDs stay as they are when lines
        // are reordered.
        entityBuilder.property("ownerId", PropertyType.String).id(16, 1895631082579563316L);
        entityBuilder.property("collectionId", PropertyType.String).id(5, 8886656754220358152L);
        entityBuilder.property("collectionName", PropertyType.String).id(19, 5472393623316545588L);
        entityBuilder.property("collectionCategoryId", PropertyType.String).id(20, 3221262222190449425L);
        entityBuilder.property("locationId", PropertyType.String).id(6, 7446934350040992017L);
        entityBuilder.property("categoryId", PropertyType.String).id(7, 2411125196749825735L);
        entityBuilder.property("boxnumber", PropertyType.String).id(8, 4404502329130831347L);
        entityBuilder.property("boxtype", PropertyType.String).id(9, 6377495494997217874L);
        entityBuilder.property("type", PropertyType.String).id(10, 2728995587262318202L);
        // The Bool and StringVector properties carry flags(2), while the String properties carry
        // no flags.
        entityBuilder.property("isEnabled", PropertyType.Bool).id(11, 6240329512507702707L).flags(2);
        entityBuilder.property("customCategories", PropertyType.StringVector).id(12, 817676890481932505L).flags(2);
        entityBuilder.property("customLocations", PropertyType.StringVector).id(13, 7609205857663232745L).flags(2);
        entityBuilder.property("isStored", PropertyType.Bool).id(14, 600615928255029197L).flags(2);
        entityBuilder.property("expirationDate", PropertyType.String).id(15, 1542858906331714388L);
        // Standalone to-many relation with id 3 whose target is entity 5 with FileReference's UID,
        // so Box's file list holds FileReference entities.
        entityBuilder.relation("fileReferences", 3, 4579602899040665905L, 5, 423926996503079199L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCollection(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Collection");
        entityBuilder.id(2, 1197330209583293855L).lastPropertyId(8, 3673104108977556750L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", PropertyType.Long).id(1, 4314565988817159634L).flags(1);
        entityBuilder.property("id", PropertyType.String).id(2, 5846858540422075627L);
        entityBuilder.property("name", PropertyType.String).id(3, 7038789361312306361L);
        entityBuilder.property("description", PropertyType.String).id(4, 5275970450453622225L);
        entityBuilder.property("ownerId", PropertyType.String).id(5, 6467584474998676222L);
        entityBuilder.property("categoryId", PropertyType.String).id(6, 8510266162581601968L);
        entityBuilder.property("isEnabled", PropertyType.Bool).id(7, 2525323529005643911L).flags(2);
        entityBuilder.property("isDeleted", PropertyType.Bool).id(8, 3673104108977556750L).flags(2);
        // Collection's relation to FileReference uses relation id 4, the value declared in
        // lastRelationId.
        entityBuilder.relation("fileReferences", 4, 8969397139444207158L, 5, 423926996503079199L);
        entityBuilder.entityDone();
    }

    private static void buildEntityField(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Field");
        entityBuilder.id(3, 1459304952533034426L).lastPropertyId(5, 6877183655625883599L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", PropertyType.Long).id(1, 7662044383919161524L).flags(1);
        entityBuilder.property("id", PropertyType.String).id(2, 5556306187843195369L);
        entityBuilder.property("label", PropertyType.String).id(3, 6306020586193640174L);
        entityBuilder.property("value", PropertyType.String).id(4, 8684889623228308617L);
        // Field's only link: itemId is a Relation property naming target entity Item and relation
        // name item, with index id 1 and the same flag value as every other Relation property
        // here.
        entityBuilder.property("itemId", "Item", "item", PropertyType.Relation).id(5, 6877183655625883599L).flags(1544).indexId(1, 400771335607613969L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFileReference(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FileReference");
        entityBuilder.id(5, 423926996503079199L).lastPropertyId(6, 4912513157980147048L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", PropertyType.Long).id(1, 6450374491115453598L).flags(1);
        entityBuilder.property("id", PropertyType.String).id(2, 1966743714419904095L);
        entityBuilder.property("url", PropertyType.String).id(3, 1771116814880871361L);
        // Three Relation properties point one FileReference at a Collection, an Item and a Box;
        // their property ids 6, 4 and 5 match FileReference_, and their index ids are 4, 2 and 3.
        entityBuilder.property("collectionId", "Collection", "collection", PropertyType.Relation).id(6, 4912513157980147048L).flags(1544).indexId(4, 1698556403389598079L);
        entityBuilder.property("itemId", "Item", "item", PropertyType.Relation).id(4, 8967754747254803823L).flags(1544).indexId(2, 8208894719938151426L);
        entityBuilder.property("boxId", "Box", "box", PropertyType.Relation).id(5, 7718431384632228444L).flags(1544).indexId(3, 1204314080469900338L);
        entityBuilder.entityDone();
    }

    private static void buildEntityItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Item");
        // lastPropertyId 15 is collectionCategoryId, the largest Item property id.
        entityBuilder.id(4, 8513768136358767406L).lastPropertyId(15, 682426293511659716L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", PropertyType.Long).id(1, 9213118747731129754L).flags(1);
        entityBuilder.property("id", PropertyType.String).id(2, 926881468081334939L);
        entityBuilder.property("name", PropertyType.String).id(3, 9032067864053079492L);
        entityBuilder.property("description", PropertyType.String).id(4, 5821038855300731716L);
        entityBuilder.property("ownerId", PropertyType.String).id(12, 7833078683575572844L);
        entityBuilder.property("boxId", PropertyType.String).id(5, 8458117107872041775L);
        entityBuilder.property("boxName", PropertyType.String).id(13, 7789684756576913480L);
        entityBuilder.property("collectionId", PropertyType.String).id(6, 6847860117878186124L);
        entityBuilder.property("collectionName", PropertyType.String).id(14, 3470020313109009323L);
        entityBuilder.property("webLink", PropertyType.String).id(7, 1122285849548030519L);
        entityBuilder.property("collectionCategoryId", PropertyType.String).id(15, 682426293511659716L);
        entityBuilder.property("categoryId", PropertyType.String).id(8, 1727165385536507413L);
        entityBuilder.property("expirationDate", PropertyType.String).id(9, 1445942347165604795L);
        entityBuilder.property("notificationId", PropertyType.String).id(10, 1433829355063171070L);
        entityBuilder.property("customCategories", PropertyType.StringVector).id(11, 3645408561358663308L).flags(2);
        // Two standalone to-many relations with ids 1 and 2, targeting Field (entity 3) and
        // FileReference (entity 5); Item_ builds its RelationInfo objects with these same relation
        // ids.
        entityBuilder.relation("customFields", 1, 9035365730095277688L, 3, 1459304952533034426L);
        entityBuilder.relation("fileReferences", 2, 2454448067487509855L, 5, 423926996503079199L);
        entityBuilder.entityDone();
    }

}
