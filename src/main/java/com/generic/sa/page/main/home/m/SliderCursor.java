/*
 * Writes Slider objects to ObjectBox. All four stored fields other than the id are strings, so put
 * finishes in a single native call that both opens and completes the record. That call returns the
 * assigned id, which is stored back on the object. Property ids come from Slider_, and the nested
 * Factory builds one cursor per transaction.
 */
package com.generic.sa.page.main.home.m;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SliderCursor extends Cursor<Slider> {
    private static final Slider_.SliderIdGetter ID_GETTER = Slider_.__ID_GETTER;
    private final static int __ID_jumpTarget = Slider_.jumpTarget.id;
    private final static int __ID_pageType = Slider_.pageType.id;
    private final static int __ID_jump_url = Slider_.jump_url.id;
    private final static int __ID_data = Slider_.data.id;

    public SliderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Slider_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Slider entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Slider entity) {
        String jumpTarget = entity.getJumpTarget();
        // Null strings get property id 0 and are skipped, not stored.
        int __id1 = jumpTarget != null ? __ID_jumpTarget : 0;
        String pageType = entity.getPageType();
        int __id2 = pageType != null ? __ID_pageType : 0;
        String jump_url = entity.getJump_url();
        int __id3 = jump_url != null ? __ID_jump_url : 0;
        String data = entity.getData();
        int __id4 = data != null ? __ID_data : 0;

        // Flag 3 combines the open (1) and complete (2) steps that HomeGameCursor and
        // GYGSliderCursor spread over two calls, so this single call also assigns the id.
        long __assignedId = collect400000(cursor, entity.getId(), 3,
                __id1, jumpTarget, __id2, pageType, __id3, jump_url, __id4, data);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Slider> {
        @Override
        public Cursor<Slider> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SliderCursor(tx, cursor, boxStore);
        }
    }
}
