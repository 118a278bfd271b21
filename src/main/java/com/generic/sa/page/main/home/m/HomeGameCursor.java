/*
 * Writes HomeGame objects into an ObjectBox store through a native cursor. HomeGame_ supplies the
 * property ids and the id getter, and the nested Factory lets the store build one cursor per
 * transaction. put splits one object over two native collect calls. The first carries the four
 * strings, and the second carries the numeric fields plus the object id. Only the second call
 * returns the id, which is then written back onto the object. A field whose value is null is
 * passed with property id 0, so it is skipped rather than stored.
 */
package com.generic.sa.page.main.home.m;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HomeGameCursor extends Cursor<HomeGame> {
    private static final HomeGame_.HomeGameIdGetter ID_GETTER = HomeGame_.__ID_GETTER;

    /**
     * These are model property ids, not ordinals: begintime, for example, is ordinal 1 but id 2 in
     * HomeGame_.
     */
    private final static int __ID_begintime = HomeGame_.begintime.id;
    private final static int __ID_gameicon = HomeGame_.gameicon.id;
    private final static int __ID_gameid = HomeGame_.gameid.id;
    private final static int __ID_gamename = HomeGame_.gamename.id;
    private final static int __ID_pic = HomeGame_.pic.id;
    private final static int __ID_integral = HomeGame_.integral.id;
    private final static int __ID_intro = HomeGame_.intro.id;
    private final static int __ID_lb_sort = HomeGame_.lb_sort.id;
    private final static int __ID_num_id = HomeGame_.num_id.id;
    private final static int __ID_typeId = HomeGame_.typeId.id;

    public HomeGameCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeGame_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeGame entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HomeGame entity) {
        String gameicon = entity.getGameicon();
        // An id of 0 marks the slot as empty, so a null gameicon is left out of the record instead
        // of being stored.
        int __id1 = gameicon != null ? __ID_gameicon : 0;
        String gamename = entity.getGamename();
        int __id2 = gamename != null ? __ID_gamename : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String intro = entity.getIntro();
        int __id4 = intro != null ? __ID_intro : 0;

        // Id 0 and flag 1 open the record without assigning an id yet. The return value is ignored
        // because the final call below reports the id.
        collect400000(cursor, 0, 1,
                __id1, gameicon, __id2, gamename, __id3, pic, __id4, intro);

        Long begintime = entity.getBegintime();
        int __id5 = begintime != null ? __ID_begintime : 0;
        Integer gameid = entity.getGameid();
        int __id6 = gameid != null ? __ID_gameid : 0;
        Integer integral = entity.getIntegral();
        int __id7 = integral != null ? __ID_integral : 0;
        Integer lb_sort = entity.getLb_sort();
        int __id8 = lb_sort != null ? __ID_lb_sort : 0;
        Integer num_id = entity.getNum_id();
        int __id9 = num_id != null ? __ID_num_id : 0;
        Integer typeId = entity.getTypeId();
        int __id10 = typeId != null ? __ID_typeId : 0;
        // Flag 2 completes the record started above, and an entity id of 0 lets the store assign a
        // new one. The four 0/null pairs are unused slots. Each numeric value is unboxed only when
        // its id is non-zero, so a null field never throws here.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __id5, __id5 != 0 ? begintime.longValue() : 0, // is using long, not double
                __id6, __id6 != 0 ? gameid.intValue() : 0,
                __id7, __id7 != 0 ? integral.intValue() : 0,
                __id8, __id8 != 0 ? lb_sort.intValue() : 0,
                __id9, __id9 != 0 ? num_id.intValue() : 0,
                __id10, __id10 != 0 ? typeId.intValue() : 0,
                0, 0, 0, 0);

        // Writing the id back means a later put of the same object updates that record instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Reached through HomeGame_.__CURSOR_FACTORY and called with the transaction and native handle
     * each time a cursor is opened on this entity.
     */
    static final class Factory implements CursorFactory<HomeGame> {
        @Override
        public Cursor<HomeGame> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeGameCursor(tx, cursor, boxStore);
        }
    }
}
