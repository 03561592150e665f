/*
 * Produces the store builder for a model holding the single ApiData entity with the properties id
 * and jsonData. It fills a d_2 builder with ids, describes the entity and its properties, writes
 * the entity and model tables into the builder's flat buffer, finishes the buffer, copies its
 * bytes, and passes them to d.a.b_2 together with ApiDataInfo.INSTANCE.
 */
package app.model;

import a.c.k.a.E;

import d.a.d_2;

import java.nio.Buffer;

public class ApiDataModel {
    public static d.a.b_2 buildModel () {
        d_2 mb = new d_2();
        // Each id is paired with a long. The pairs recur: entity id 5 gets the same long here and
        // at entityBuilder.e, and last property id 2 uses the jsonData property's long.
        mb.c= 5;
        mb.d_4= 6940883283511233836L;
        mb.e= 1;
        mb.f= 1884699096482920017L;
        mb.g= 2;
        mb.h= 4581550141599736416L;
        d_2.a_2 entityBuilder = mb.new a_2("ApiData");
        entityBuilder.b();
        entityBuilder.d_4= 5;
        entityBuilder.e= 6940883283511233836L;
        entityBuilder.b();
        entityBuilder.g= 2;
        entityBuilder.h= 716881195899195144L;
        entityBuilder.f = 1;
        d_2.b_2 propertyBuilder = entityBuilder.a("id", 6);
                propertyBuilder.a(1, 387491494271915793L);
                propertyBuilder.a();
                propertyBuilder.g= 5;
        propertyBuilder = entityBuilder.a("jsonData", 9);
                propertyBuilder.a(2, 716881195899195144L);
        entityBuilder.b();
         entityBuilder.a();
         entityBuilder.j = true;
        // Write the entity into the model's flat buffer
        int nameOffset = mb.a_5.a(entityBuilder.a_5);
        int propertiesOffset = mb.a(entityBuilder.b);
        int relationsOffset;
        // An offset of 0 stands for no relations, and the relations field is then left out of the
        // table.
        if (entityBuilder.c.isEmpty()) {
            relationsOffset = 0;
        } else {
            relationsOffset = mb.a(entityBuilder.c);
        }
        // Strings and vectors are written before the table is started, since FlatBuffers does not
        // allow creating them while a table is open.
        d.a.b.b_2.b(mb.a_5);
        d.a.b.b_2.c(mb.a_5, nameOffset);
        d.a.b.b_2.d(mb.a_5, propertiesOffset);
        if (relationsOffset != 0) {
            d.a.b.b_2.e(mb.a_5, relationsOffset);
        }
        Integer entityId = entityBuilder.d_4;
        // The entity id is written only when both the number and its long are present.
        if (entityId != null && entityBuilder.e != null) {
            int idOffset = E.a(mb.a_5, entityId.intValue(), entityBuilder.e.longValue());
            d.a.b.b_2.a(mb.a_5, idOffset);
        }
        Integer lastPropertyId = entityBuilder.g;
        if (lastPropertyId != null) {
            int lastPropertyIdOffset = E.a(mb.a_5, lastPropertyId.intValue(), entityBuilder.h.longValue());
            d.a.b.b_2.b(mb.a_5, lastPropertyIdOffset);
        }
        Integer flags = entityBuilder.f;
        if (flags != null) {
            d.a.b.b_2.a(mb.a_5, (long) flags.intValue());
        }
        // The finished entity table's offset is collected in mb.b, which is written below as the
        // model's entities vector.
        mb.b.add(Integer.valueOf(d.a.b.b_2.a(mb.a_5)));
        // Write the model itself
        int modelNameOffset = mb.a_5.a("default");
        int entitiesOffset = mb.a(mb.b);
        d.a.b.a_2.b(mb.a_5);
        d.a.b.a_2.e(mb.a_5, modelNameOffset);
        d.a.b.a_2.a(mb.a_5, 2L);
        d.a.b.a_2.b(mb.a_5, 1L);
        d.a.b.a_2.a(mb.a_5, entitiesOffset);
        Integer lastEntityId = mb.c;
        if (lastEntityId != null) {
            int offset = E.a(mb.a_5, lastEntityId.intValue(), mb.d_4.longValue());
            d.a.b.a_2.b(mb.a_5, offset);
        }
        Integer lastIndexId = mb.e;
        if (lastIndexId != null) {
            int offset = E.a(mb.a_5, lastIndexId.intValue(), mb.f.longValue());
            d.a.b.a_2.c(mb.a_5, offset);
        }
        Integer lastRelationId = mb.g;
        if (lastRelationId != null) {
            int offset = E.a(mb.a_5, lastRelationId.intValue(), mb.h.longValue());
            d.a.b.a_2.d(mb.a_5, offset);
        }
        int modelOffset = d.a.b.a_2.a(mb.a_5);
        // Finish the flat buffer and copy out its bytes
        c.c.d.a_2 flatBuilder = mb.a_5;
        // These steps make the model table the buffer's root and set h, which the check below
        // requires before the bytes can be read.
        flatBuilder.a(flatBuilder.d, 4);
        flatBuilder.b(modelOffset);
        ((Buffer) flatBuilder.b).position(flatBuilder.c);
        flatBuilder.h = true;
        c.c.d.a_2 finishedBuilder = mb.a_5;
        int dataStart = finishedBuilder.c;
        // The buffer fills from its end backward, so the data runs from c to capacity. For
        // example, capacity 1024 with c at 800 gives 224 bytes.
        int dataSize = finishedBuilder.b.capacity() - finishedBuilder.c;
        if (!finishedBuilder.h) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
        }
        // The position is moved to dataStart first, because get copies dataSize bytes from the
        // current position.
        byte[] modelBytes = new byte[dataSize];
        ((Buffer) finishedBuilder.b).position(dataStart);
        finishedBuilder.b.get(modelBytes);
        d.a.b_2 storeBuilder = new d.a.b_2(modelBytes);
        ApiDataInfo entityInfo = ApiDataInfo.INSTANCE;
        // Adds ApiDataInfo to the builder's list m, alongside the model bytes.
        storeBuilder.m.add(entityInfo);
        return storeBuilder;
    }
}
