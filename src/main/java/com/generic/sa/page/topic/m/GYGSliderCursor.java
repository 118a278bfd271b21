/*
 * Writes GYGSlider objects to ObjectBox in two native calls. The first sends the four strings, and
 * the second sends the two Integer fields and the object id. Only the second call returns the id,
 * which is then set on the object. Null values travel with property id 0, so the store skips them.
 * Property ids come from GYGSlider_, and the Factory creates one cursor per transaction.
 */
package com.generic.sa.page.topic.m;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class GYGSliderCursor extends Cursor<GYGSlider> {
    private static final GYGSlider_.GYGSliderIdGetter ID_GETTER = GYGSlider_.__ID_GETTER;

    private final static int __ID_clientType = GYGSlider_.clientType.id;
    private final static int __ID_jumpTarget = GYGSlider_.jumpTarget.id;
    private final static int __ID_lbSort = GYGSlider_.lbSort.id;
    private final static int __ID_pageType = GYGSlider_.pageType.id;
    private final static int __ID_jump_url = GYGSlider_.jump_url.id;
    private final static int __ID_data = GYGSlider_.data.id;

    public GYGSliderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GYGSlider_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GYGSlider entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GYGSlider entity) {
        String jumpTarget = entity.getJumpTarget();
        // Each local number is the property's ordinal plus one (jumpTarget is ordinal 1, so
        // __id2), not the order in which values are sent.
        int __id2 = jumpTarget != null ? __ID_jumpTarget : 0;
        String pageType = entity.getPageType();
        int __id4 = pageType != null ? __ID_pageType : 0;
        String jump_url = entity.getJump_url();
        int __id5 = jump_url != null ? __ID_jump_url : 0;
        String data = entity.getData();
        int __id6 = data != null ? __ID_data : 0;

        // Opens the record with flag 1 and id 0. Its result is discarded because the id comes from
        // the final call.
        collect400000(cursor, 0, 1,
                __id2, jumpTarget, __id4, pageType, __id5, jump_url, __id6, data);

        Integer clientType = entity.getClientType();
        int __id1 = clientType != null ? __ID_clientType : 0;
        Integer lbSort = entity.getLbSort();
        int __id3 = lbSort != null ? __ID_lbSort : 0;
        // Flag 2 completes the record, and the unused trailing pairs stay at id 0. Each Integer is
        // unboxed only when its id is non-zero, so a null clientType or lbSort does not throw.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __id1, __id1 != 0 ? clientType.intValue() : 0,
                __id3, __id3 != 0 ? lbSort.intValue() : 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GYGSlider> {
        @Override
        public Cursor<GYGSlider> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GYGSliderCursor(tx, cursor, boxStore);
        }
    }
}
