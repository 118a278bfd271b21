/*
 * Describes the MyIntegralBean entity to ObjectBox. Each static Property pairs a field name and
 * Java type with its position and property id, and the EntityInfo methods return these constants
 * together with the entity class, the id getter and the cursor factory. MyIntegralBeanCursor reads
 * its property ids from here when it stores an object, and queries can use the Property fields as
 * column references.
 */
package com.generic.sa.page.integral.m;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties. Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyIntegralBean_ implements EntityInfo<MyIntegralBean> {

  public static final String __DB_NAME = "MyIntegralBean";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "MyIntegralBean";

  /**
   * Created before the properties below, because each Property constructor takes this instance as
   * its entity.
   */
  public static final MyIntegralBean_ __INSTANCE = new MyIntegralBean_();

  public static final Property<MyIntegralBean> amount =
      new Property<>(__INSTANCE, 0, 1, Integer.class, "amount");

  public static final Property<MyIntegralBean> balance =
      new Property<>(__INSTANCE, 1, 2, Integer.class, "balance");

  public static final Property<MyIntegralBean> add_time =
      new Property<>(__INSTANCE, 2, 3, Long.class, "add_time");

  public static final Property<MyIntegralBean> remark =
      new Property<>(__INSTANCE, 3, 4, String.class, "remark");

  public static final Property<MyIntegralBean> type_name =
      new Property<>(__INSTANCE, 4, 5, String.class, "type_name");

  /**
   * The id field is a primitive long and is the only property flagged as the entity id;
   * __ID_PROPERTY points to it.
   */
  public static final Property<MyIntegralBean> id =
      new Property<>(__INSTANCE, 5, 6, Long.TYPE, "id", true, "id");

  /**
   * Listed in ordinal order, matching the second constructor argument of each Property, 0 through
   * 5.
   */
  @SuppressWarnings("unchecked")
  public static final Property<MyIntegralBean>[] __ALL_PROPERTIES = new Property[]{
      amount,
      balance,
      add_time,
      remark,
      type_name,
      id
  };

  public static final Property<MyIntegralBean> __ID_PROPERTY = id;
  public static final Class<MyIntegralBean> __ENTITY_CLASS = MyIntegralBean.class;
  public static final CursorFactory<MyIntegralBean> __CURSOR_FACTORY = new MyIntegralBeanCursor.Factory();
  /**
   * Shared by getIdGetter and the cursor's getId, so both read the id the same way, through getId
   * on the entity.
   */
  static final MyIntegralBeanIdGetter __ID_GETTER = new MyIntegralBeanIdGetter();

  @Override
  public String getEntityName() {
    return "MyIntegralBean";
  }

  @Override
  public Class<MyIntegralBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "MyIntegralBean";
  }

  @Override
  public Property<MyIntegralBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MyIntegralBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<MyIntegralBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MyIntegralBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Returns the same value as __ENTITY_ID, and the two must stay in step.
    return 9;
  }

  @Internal
  static final class MyIntegralBeanIdGetter implements IdGetter<MyIntegralBean> {
    @Override
    public long getId(MyIntegralBean object) {
      return object.getId();
    }
  }
}
