/*
 * Describes GYGSlider to ObjectBox: model id 12, seven properties in ordinal order, the id
 * property, the id getter and the cursor factory. The store reaches these through the EntityInfo
 * getters, while GYGSliderCursor reads the property ids and __ID_GETTER directly. Five properties
 * match Slider_ in name, type and model id: jump_url 1, data 2 stored as pic, id 3, jumpTarget 5
 * and pageType 7. GYGSlider adds clientType and lbSort at ids 4 and 6.
 */
package com.generic.sa.page.topic.m;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GYGSlider_ implements EntityInfo<GYGSlider> {
    public static final String __DB_NAME = "GYGSlider";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "GYGSlider";
    public static final Class<GYGSlider> __ENTITY_CLASS = GYGSlider.class;
    public static final CursorFactory<GYGSlider> __CURSOR_FACTORY = new GYGSliderCursor.Factory();
    static final GYGSliderIdGetter __ID_GETTER = new GYGSliderIdGetter();

    /**
     * Placed ahead of the Property fields because each is built with it as owner; below them it
     * would still be null.
     */
    public static final GYGSlider_ __INSTANCE = new GYGSlider_();

    public static final Property<GYGSlider> clientType = new Property<>(__INSTANCE, 0, 4, Integer.class, "clientType");
    public static final Property<GYGSlider> jumpTarget = new Property<>(__INSTANCE, 1, 5, String.class, "jumpTarget");
    public static final Property<GYGSlider> lbSort = new Property<>(__INSTANCE, 2, 6, Integer.class, "lbSort");
    public static final Property<GYGSlider> pageType = new Property<>(__INSTANCE, 3, 7, String.class, "pageType");
    public static final Property<GYGSlider> jump_url = new Property<>(__INSTANCE, 4, 1, String.class, "jump_url");
    /**
     * Stored under the database name pic although the Java field is data.
     */
    public static final Property<GYGSlider> data = new Property<>(__INSTANCE, 5, 2, String.class, "data", false, "pic");
    /**
     * Ordinal 6 but model id 3, and the true flag marks it as the id property.
     */
    public static final Property<GYGSlider> id = new Property<>(__INSTANCE, 6, 3, long.class, "id", true, "id");

    /**
     * The array order matches ordinals 0 to 6.
     */
    public static final Property<GYGSlider>[] __ALL_PROPERTIES = new Property[]{
            clientType,
            jumpTarget,
            lbSort,
            pageType,
            jump_url,
            data,
            id
    };

    public static final Property<GYGSlider> __ID_PROPERTY = id;

    /**
     * Returns the id that GYGSliderCursor.put last wrote back onto the object.
     */
    static final class GYGSliderIdGetter implements IdGetter<GYGSlider> {
        @Override
        public long getId(GYGSlider object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GYGSlider> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GYGSlider>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GYGSlider> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GYGSlider> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GYGSlider> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
