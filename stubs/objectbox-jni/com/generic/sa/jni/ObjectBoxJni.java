/*
 * Stand-in for ObjectBox's native library (libobjectbox-jni) where none is served: Maven Central has
 * it for x86_64 Linux only (objectbox-linux), not for Arm. Under Robolectric these shadows answer the
 * native methods that the app's boxes, cursors and queries reach, over tables kept in memory for the
 * test JVM: entities by id, the generated cursors' collect calls, and equal / contains / greater /
 * less conditions. AppTestRunner puts them in place only where the real library can't load.
 */
package com.generic.sa.jni;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.converter.PropertyConverter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ObjectBoxJni {
  public static final Class<?>[] SHADOWS = {
    ShadowNativeLibraryLoader.class, ShadowBoxStore.class, ShadowTransaction.class, ShadowCursor.class,
    ShadowQueryBuilder.class, ShadowQuery.class
  };

  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Object> handles = new ConcurrentHashMap<>();

  static long handle(Object o) {
    long h = nextHandle.getAndIncrement();
    handles.put(h, o);
    return h;
  }

  @SuppressWarnings("unchecked")
  static <T> T of(long handle) {
    return (T) handles.get(handle);
  }

  static final class Store {
    final Map<String, Table> tables = new ConcurrentHashMap<>();
  }

  static final class Table {
    final Class<?> type;
    final EntityInfo<?> info;
    final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    long lastId;

    Table(Class<?> type) {
      this.type = type;
      try {
        info = (EntityInfo<?>) Class.forName(type.getName() + "_", true, type.getClassLoader()).getField("__INSTANCE").get(null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no EntityInfo for " + type, e);
      }
    }

    /** The entity of a row, made by its no-argument constructor, its fields set from the stored values. */
    Object entity(long id, Map<Integer, Object> values) {
      try {
        var constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object entity = constructor.newInstance();
        for (Property<?> p : info.getAllProperties()) {
          Object value = p.isId ? (Object) id : values.get(p.id);
          if (value == null) continue;
          if (p.converterClass != null) {
            @SuppressWarnings("unchecked")
            PropertyConverter<Object, Object> converter = (PropertyConverter<Object, Object>) p.converterClass.getDeclaredConstructor().newInstance();
            value = converter.convertToEntityProperty(value);
          }
          Field field = field(type, p.name);
          field.setAccessible(true);
          field.set(entity, coerce(value, field.getType()));
        }
        return entity;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("can't make a " + type, e);
      }
    }

    synchronized List<Object> find(Predicate<Map<Integer, Object>> where, long offset, long limit) {
      List<Object> found = new ArrayList<>();
      long skipped = 0;
      for (var row : rows.entrySet()) {
        if (!where.test(row.getValue())) continue;
        if (skipped++ < offset) continue;
        if (limit > 0 && found.size() >= limit) break;
        found.add(entity(row.getKey(), row.getValue()));
      }
      return found;
    }

    synchronized long remove(Predicate<Map<Integer, Object>> where) {
      int before = rows.size();
      rows.values().removeIf(where);
      return before - rows.size();
    }

    int propertyId(String dbName) {
      for (Property<?> p : info.getAllProperties()) if (p.dbName.equals(dbName)) return p.id;
      return 0;
    }
  }

  private static Field field(Class<?> type, String name) throws NoSuchFieldException {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        return c.getDeclaredField(name);
      } catch (NoSuchFieldException ignored) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(type + "." + name);
  }

  /** Stored numbers come back as the field's own type; booleans are stored as 1 and 0. */
  private static Object coerce(Object value, Class<?> to) {
    if (!(value instanceof Number)) return value;
    Number n = (Number) value;
    if (to == int.class || to == Integer.class) return n.intValue();
    if (to == long.class || to == Long.class) return n.longValue();
    if (to == short.class || to == Short.class) return n.shortValue();
    if (to == byte.class || to == Byte.class) return n.byteValue();
    if (to == float.class || to == Float.class) return n.floatValue();
    if (to == double.class || to == Double.class) return n.doubleValue();
    if (to == boolean.class || to == Boolean.class) return n.longValue() != 0;
    return value;
  }

  static final class Tx {
    final Store store;
    /**
     * Only reported through nativeIsReadOnly and never enforced. A cursor opened from a read
     * transaction still stores rows, whereas ObjectBox refuses writes there.
     */
    final boolean readOnly;
    volatile boolean recycled;

    Tx(Store store, boolean readOnly) {
      this.store = store;
      this.readOnly = readOnly;
    }
  }

  /** A cursor gathers one entity's values over its collect calls; the last one stores the row. */
  static final class Cursor {
    final Table table;
    final Map<Integer, Object> pending = new HashMap<>();
    long position;

    Cursor(Table table) {
      this.table = table;
    }

    long collect(long id, int flags, Object... idsAndValues) {
      if ((flags & 1) != 0) pending.clear();
      for (int i = 0; i < idsAndValues.length; i += 2) {
        int propertyId = (Integer) idsAndValues[i];
        if (propertyId != 0) pending.put(propertyId, idsAndValues[i + 1]);
      }
      if ((flags & 2) == 0) return id;
      synchronized (table) {
        // as in the store it stands for, an id that it did not hand out is refused
        if (id > table.lastId) throw new IllegalArgumentException("ID " + id + " was not assigned by this box; use 0 for a new object");
        long assigned = id != 0 ? id : ++table.lastId;
        // The row lands in the table at once, not at commit, so other transactions see it straight
        // away and nothing here undoes it. ObjectBox keeps uncommitted writes to their own
        // transaction.
        table.rows.put(assigned, new HashMap<>(pending));
        pending.clear();
        return assigned;
      }
    }
  }

  static final class Builder {
    final Table table;
    final List<Long> conditions = new ArrayList<>();

    Builder(Table table) {
      this.table = table;
    }

    long add(Predicate<Map<Integer, Object>> condition) {
      long h = handle(condition);
      conditions.add(h);
      return h;
    }
  }

  static final class Query {
    final Table table;
    final Predicate<Map<Integer, Object>> where;

    Query(Table table, Predicate<Map<Integer, Object>> where) {
      this.table = table;
      this.where = where;
    }
  }

  private static long asLong(Object v) {
    return v instanceof Number ? ((Number) v).longValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
  }

  @Implements(className = "io.objectbox.internal.NativeLibraryLoader", isInAndroidSdk = false)
  public static class ShadowNativeLibraryLoader {
    /**
     * Loads nothing. ObjectBox loads its native library in this initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {}
  }

  @Implements(className = "io.objectbox.BoxStore", isInAndroidSdk = false)
  public static class ShadowBoxStore {
    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
      // Both the options and the model bytes are ignored. No database directory is opened, and
      // each call starts a new empty store that lasts as long as the JVM.
      return handle(new Store());
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
      Table table = ((Store) of(store)).tables.computeIfAbsent(entityName, n -> new Table(entityClass));
      return table.info.getEntityId();
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
      return handle(new Tx(of(store), false));
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
      return handle(new Tx(of(store), true));
    }
  }

  @Implements(className = "io.objectbox.Transaction", isInAndroidSdk = false)
  public static class ShadowTransaction {
    @Implementation
    protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
      return handle(new Cursor(((Tx) of(tx)).store.tables.get(entityName)));
    }

    @Implementation
    protected int[] nativeCommit(long tx) {
      // Reports no changed entity types. ObjectBox returns the ids of the entity types the
      // transaction changed so that observers are told.
      return new int[0];
    }

    @Implementation
    protected void nativeDestroy(long tx) {
      handles.remove(tx);
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
      return ((Tx) of(tx)).readOnly;
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
      // Answers true even after commit or destroy, unlike ObjectBox, which reports whether the
      // transaction is still open.
      return true;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
      // Always passes, so a transaction used from another thread is never refused the way
      // ObjectBox refuses it.
      return true;
    }

    @Implementation
    protected void nativeRecycle(long tx) {
      ((Tx) of(tx)).recycled = true;
    }

    @Implementation
    protected void nativeRenew(long tx) {
      ((Tx) of(tx)).recycled = false;
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
      return ((Tx) of(tx)).recycled;
    }
  }

  @Implements(className = "io.objectbox.Cursor", isInAndroidSdk = false)
  public static class ShadowCursor {
    @Implementation
    protected int nativePropertyId(long cursor, String dbName) {
      return ((Cursor) of(cursor)).table.propertyId(dbName);
    }

    @Implementation
    protected void nativeDestroy(long cursor) {
      handles.remove(cursor);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long id) {
      Table t = ((Cursor) of(cursor)).table;
      synchronized (t) {
        Map<Integer, Object> row = t.rows.get(id);
        return row == null ? null : t.entity(id, row);
      }
    }

    /** Box.getAll walks the rows in id order with first and next. */
    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
      ((Cursor) of(cursor)).position = 0;
      return nativeNextEntity(cursor);
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
      Cursor c = of(cursor);
      synchronized (c.table) {
        var row = c.table.rows.higherEntry(c.position);
        if (row == null) return null;
        c.position = row.getKey();
        return c.table.entity(row.getKey(), row.getValue());
      }
    }

    @Implementation
    protected List<Object> nativeGetAllEntities(long cursor) {
      return ((Cursor) of(cursor)).table.find(row -> true, 0, 0);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long id) {
      Table t = ((Cursor) of(cursor)).table;
      synchronized (t) {
        return t.rows.remove(id) != null;
      }
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
      ((Cursor) of(cursor)).table.remove(row -> true);
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCount) {
      Table t = ((Cursor) of(cursor)).table;
      synchronized (t) {
        return maxCount > 0 ? Math.min(maxCount, t.rows.size()) : t.rows.size();
      }
    }

    @Implementation
    protected static long collect313311(long cursor, long id, int flags, int i1, String s1, int i2, String s2, int i3, String s3,
        int i4, byte[] b4, int i5, long l5, int i6, long l6, int i7, long l7, int i8, int n8, int i9, int n9, int i10, int n10,
        int i11, float f11, int i12, double d12) {
      return ((Cursor) of(cursor)).collect(id, flags, i1, s1, i2, s2, i3, s3, i4, b4, i5, l5, i6, l6, i7, l7, i8, n8, i9, n9,
          i10, n10, i11, f11, i12, d12);
    }

    @Implementation
    protected static long collect430000(long cursor, long id, int flags, int i1, String s1, int i2, String s2, int i3, String s3,
        int i4, String s4, int i5, byte[] b5, int i6, byte[] b6, int i7, byte[] b7) {
      return ((Cursor) of(cursor)).collect(id, flags, i1, s1, i2, s2, i3, s3, i4, s4, i5, b5, i6, b6, i7, b7);
    }

    @Implementation
    protected static long collect400000(long cursor, long id, int flags, int i1, String s1, int i2, String s2, int i3, String s3,
        int i4, String s4) {
      return ((Cursor) of(cursor)).collect(id, flags, i1, s1, i2, s2, i3, s3, i4, s4);
    }

    @Implementation
    protected static long collect004000(long cursor, long id, int flags, int i1, long l1, int i2, long l2, int i3, long l3,
        int i4, long l4) {
      return ((Cursor) of(cursor)).collect(id, flags, i1, l1, i2, l2, i3, l3, i4, l4);
    }

    @Implementation
    protected static long collectStringList(long cursor, long id, int flags, int i1, List<String> list) {
      return ((Cursor) of(cursor)).collect(id, flags, i1, list == null ? null : new ArrayList<>(list));
    }
  }

  @Implements(className = "io.objectbox.query.QueryBuilder", isInAndroidSdk = false)
  public static class ShadowQueryBuilder {
    @Implementation
    protected long nativeCreate(long store, String entityName) {
      return handle(new Builder(((Store) of(store)).tables.get(entityName)));
    }

    @Implementation
    protected long nativeEqual(long builder, int propertyId, long value) {
      return ((Builder) of(builder)).add(row -> row.containsKey(propertyId) && asLong(row.get(propertyId)) == value);
    }

    @Implementation
    protected long nativeEqual(long builder, int propertyId, String value, boolean caseSensitive) {
      return ((Builder) of(builder)).add(row -> row.get(propertyId) instanceof String
          && (caseSensitive ? value.equals(row.get(propertyId)) : value.equalsIgnoreCase((String) row.get(propertyId))));
    }

    @Implementation
    protected long nativeContains(long builder, int propertyId, String value, boolean caseSensitive) {
      return ((Builder) of(builder)).add(row -> row.get(propertyId) instanceof String
          && (caseSensitive ? ((String) row.get(propertyId)).contains(value)
              : ((String) row.get(propertyId)).toLowerCase().contains(value.toLowerCase())));
    }

    @Implementation
    protected long nativeGreater(long builder, int propertyId, long value, boolean withEqual) {
      return ((Builder) of(builder)).add(row -> row.containsKey(propertyId)
          && (withEqual ? asLong(row.get(propertyId)) >= value : asLong(row.get(propertyId)) > value));
    }

    @Implementation
    protected long nativeLess(long builder, int propertyId, long value, boolean withEqual) {
      return ((Builder) of(builder)).add(row -> row.containsKey(propertyId)
          && (withEqual ? asLong(row.get(propertyId)) <= value : asLong(row.get(propertyId)) < value));
    }

    @Implementation
    protected long nativeCombine(long builder, long condition1, long condition2, boolean or) {
      Builder b = of(builder);
      Predicate<Map<Integer, Object>> c1 = of(condition1), c2 = of(condition2);
      b.conditions.remove(condition1);
      b.conditions.remove(condition2);
      return b.add(or ? c1.or(c2) : c1.and(c2));
    }

    @Implementation
    protected long nativeBuild(long builder) {
      Builder b = of(builder);
      Predicate<Map<Integer, Object>> where = row -> true;
      for (long c : b.conditions) where = where.and(of(c));
      return handle(new Query(b.table, where));
    }

    @Implementation
    protected void nativeDestroy(long builder) {
      handles.remove(builder);
    }
  }

  @Implements(className = "io.objectbox.query.Query", isInAndroidSdk = false)
  public static class ShadowQuery {
    @Implementation
    protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
      Query q = of(query);
      return q.table.find(q.where, offset, limit);
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
      List<Object> first = nativeFind(query, cursor, 0, 1);
      return first.isEmpty() ? null : first.get(0);
    }

    @Implementation
    protected long nativeRemove(long query, long cursor) {
      Query q = of(query);
      return q.table.remove(q.where);
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
      Query q = of(query);
      synchronized (q.table) {
        return q.table.rows.values().stream().filter(q.where).count();
      }
    }

    @Implementation
    protected void nativeDestroy(long query) {
      handles.remove(query);
    }
  }
}
