/*
 * Writes MyIntegralBean objects into an ObjectBox store. put reads each property from the entity,
 * pairs it with its property id taken from MyIntegralBean_, and passes them all to one native
 * collect call. That call returns the object id, which is then written back to the entity. The
 * nested Factory lets the store create this cursor inside a transaction.
 */
package com.generic.sa.page.integral.m;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link MyIntegralBean}.
 *
 * @see MyIntegralBean
 */
public final class MyIntegralBeanCursor extends Cursor<MyIntegralBean> {
    // Property IDs
    private final static int __ID_amount = MyIntegralBean_.amount.id;
    private final static int __ID_balance = MyIntegralBean_.balance.id;
    private final static int __ID_add_time = MyIntegralBean_.add_time.id;
    private final static int __ID_remark = MyIntegralBean_.remark.id;
    private final static int __ID_type_name = MyIntegralBean_.type_name.id;
    private final static MyIntegralBean_.MyIntegralBeanIdGetter ID_GETTER = MyIntegralBean_.__ID_GETTER;


    public MyIntegralBeanCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, MyIntegralBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MyIntegralBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public long put(MyIntegralBean entity) {
        String remark = entity.getRemark();
        // A null property gets id 0 in place of its real id, which marks that slot as empty; the
        // boxed numbers below follow the same rule.
        int __id4 = remark != null ? __ID_remark : 0;
        String type_name = entity.getType_name();
        int __id5 = type_name != null ? __ID_type_name : 0;

        Long add_time = entity.getAdd_time();
        int __id3 = add_time != null ? __ID_add_time : 0;
        Integer amount = entity.getAmount();
        int __id = amount != null ? __ID_amount : 0;
        Integer balance = entity.getBalance();
        int __id2 = balance != null ? __ID_balance : 0;

        // Each numeric value is unboxed only when its id is non-zero, so a null amount gives __id
        // 0 and the value 0L instead of a NullPointerException; the unused slots are filled with
        // zeros and nulls.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, remark, __id5, type_name, 0, null, 0, null, __id3, __id3 != 0 ? add_time.longValue() : 0L, __id, __id != 0 ? amount.intValue() : 0L, __id2, __id2 != 0 ? balance.intValue() : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Copies the returned id onto the entity, so the caller's object and the return value
        // agree.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<MyIntegralBean> {
        @Override
        public Cursor<MyIntegralBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MyIntegralBeanCursor(tx, cursor, boxStore);
        }
    }
}
