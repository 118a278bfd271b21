/*
 * Describes the HomeGame entity to ObjectBox: its name, class, model id 7, its eleven properties
 * with their ordinals and model ids, which property is the id, how to read the id and how to build
 * cursors. The store reads all of this through the EntityInfo getters, each of which returns one
 * static field. HomeGameCursor reads the property ids and __ID_GETTER directly.
 */
package com.generic.sa.page.main.home.m;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HomeGame_ implements EntityInfo<HomeGame> {
    public static final String __DB_NAME = "HomeGame";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "HomeGame";
    public static final Class<HomeGame> __ENTITY_CLASS = HomeGame.class;
    public static final CursorFactory<HomeGame> __CURSOR_FACTORY = new HomeGameCursor.Factory();
    static final HomeGameIdGetter __ID_GETTER = new HomeGameIdGetter();
    /**
     * Declared before the Property fields because each one receives it as its owner; if it were
     * moved below them, they would be built with null.
     */
    public static final HomeGame_ __INSTANCE = new HomeGame_();
    /**
     * The arguments are the owner, ordinal, model id, type and name, plus the id flag and database
     * name for the id. The id is a primitive long, while the other numeric fields are boxed so
     * they can be null.
     */
    public static final Property<HomeGame> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<HomeGame> begintime = new Property<>(__INSTANCE, 1, 2, Long.class, "begintime");
    public static final Property<HomeGame> gameicon = new Property<>(__INSTANCE, 2, 3, String.class, "gameicon");
    public static final Property<HomeGame> gameid = new Property<>(__INSTANCE, 3, 4, Integer.class, "gameid");
    public static final Property<HomeGame> gamename = new Property<>(__INSTANCE, 4, 5, String.class, "gamename");
    public static final Property<HomeGame> pic = new Property<>(__INSTANCE, 5, 6, String.class, "pic");
    public static final Property<HomeGame> integral = new Property<>(__INSTANCE, 6, 7, Integer.class, "integral");
    public static final Property<HomeGame> intro = new Property<>(__INSTANCE, 7, 8, String.class, "intro");
    public static final Property<HomeGame> lb_sort = new Property<>(__INSTANCE, 8, 9, Integer.class, "lb_sort");
    public static final Property<HomeGame> num_id = new Property<>(__INSTANCE, 9, 10, Integer.class, "num_id");
    public static final Property<HomeGame> typeId = new Property<>(__INSTANCE, 10, 11, Integer.class, "typeId");
    /**
     * The order matches the ordinals 0 to 10 given in each Property.
     */
    public static final Property<HomeGame>[] __ALL_PROPERTIES = new Property[]{
        id,
        begintime,
        gameicon,
        gameid,
        gamename,
        pic,
        integral,
        intro,
        lb_sort,
        num_id,
        typeId
    };
    public static final Property<HomeGame> __ID_PROPERTY = id;

    /**
     * Reads the id straight from the object, which holds whatever HomeGameCursor.put last wrote
     * back.
     */
    static final class HomeGameIdGetter implements IdGetter<HomeGame> {
        @Override
        public long getId(HomeGame object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<HomeGame> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<HomeGame>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeGame> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeGame> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeGame> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Model id 7 identifies this entity among the others in the store, just as 10 does for
        // Slider_ and 12 for GYGSlider_.
        return __ENTITY_ID;
    }
}
