/*
 * Describes Slider to ObjectBox: model id 10, five properties, the id property, the id getter and
 * the cursor factory. The EntityInfo getters only return these static fields. SliderCursor reads
 * the property ids and __ID_GETTER itself.
 */
package com.generic.sa.page.main.home.m;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Slider_ implements EntityInfo<Slider> {
    public static final String __DB_NAME = "Slider";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "Slider";
    public static final Class<Slider> __ENTITY_CLASS = Slider.class;
    public static final CursorFactory<Slider> __CURSOR_FACTORY = new SliderCursor.Factory();
    static final SliderIdGetter __ID_GETTER = new SliderIdGetter();
    /**
     * Must come before the Property fields, which each take it as their owner.
     */
    public static final Slider_ __INSTANCE = new Slider_();
    /**
     * Ordinal and model id differ here: jumpTarget is ordinal 0 but id 5, and SliderCursor uses
     * the id.
     */
    public static final Property<Slider> jumpTarget = new Property<>(__INSTANCE, 0, 5, String.class, "jumpTarget");
    public static final Property<Slider> pageType = new Property<>(__INSTANCE, 1, 7, String.class, "pageType");
    public static final Property<Slider> jump_url = new Property<>(__INSTANCE, 2, 1, String.class, "jump_url");
    /**
     * The last argument sets the database name, so this field is stored under the name pic while
     * the Java side calls it data.
     */
    public static final Property<Slider> data = new Property<>(__INSTANCE, 3, 2, String.class, "data", false, "pic");
    /**
     * The id is last by ordinal (4) but has model id 3. It is a primitive long and is marked as
     * the id by the true flag.
     */
    public static final Property<Slider> id = new Property<>(__INSTANCE, 4, 3, long.class, "id", true, "id");
    public static final Property<Slider>[] __ALL_PROPERTIES = new Property[]{
        jumpTarget,
        pageType,
        jump_url,
        data,
        id
    };
    public static final Property<Slider> __ID_PROPERTY = id;

    /**
     * Returns the id last written back by SliderCursor.put.
     */
    static final class SliderIdGetter implements IdGetter<Slider> {
        @Override
        public long getId(Slider object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Slider> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Slider>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Slider> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Slider> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Slider> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
