/*
 * Describes the GameData entity to ObjectBox: its names, its model id, its Java class, one
 * Property per stored field, and the factory and id getter the box uses to create cursors and read
 * ids. Queries use these constants, for example GameData_.gameid in the detail request.
 * GameDataCursor reads the same Property objects for the ids it writes beside each value. The
 * interface methods only hand back static fields.
 */
package com.generic.sa.page.main.game.m;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.converter.FlexObjectConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

// Properties for entity "GameData", in the form of the other entities' _ files, as MyObjectBox.buildEntityGameData declares them.
public final class GameData_ implements EntityInfo<GameData> {
    /**
     * The stored name and the entity name are the same string, so getDbName and getEntityName
     * return equal values.
     */
    public static final String __DB_NAME = "GameData";
    /**
     * Returned by getEntityId as this entity's id in the model.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "GameData";
    public static final Class<GameData> __ENTITY_CLASS = GameData.class;
    /**
     * Created once here and handed out by getCursorFactory.
     */
    public static final CursorFactory<GameData> __CURSOR_FACTORY = new GameDataCursor.Factory();
    /**
     * Package-private; GameDataCursor reads it as its own ID_GETTER.
     */
    static final GameDataIdGetter __ID_GETTER = new GameDataIdGetter();
    /**
     * Declared before the properties because Java runs static initializers in text order. If it
     * came after them, every Property would be built with a null entity.
     */
    public static final GameData_ __INSTANCE = new GameData_();
    /**
     * Property arguments are entity, ordinal, property id, type and name, and for every entry the
     * id is the ordinal plus one. The extra true marks this primitive long as the id property.
     */
    public static final Property<GameData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Integer wrapper types let a field hold null, which GameDataCursor stores as value 0 under id
     * 0.
     */
    public static final Property<GameData> gameid = new Property<>(__INSTANCE, 1, 2, Integer.class, "gameid");
    public static final Property<GameData> gamename = new Property<>(__INSTANCE, 2, 3, String.class, "gamename");
    public static final Property<GameData> gameshort = new Property<>(__INSTANCE, 3, 4, String.class, "gameshort");
    public static final Property<GameData> gameType = new Property<>(__INSTANCE, 4, 5, Integer.class, "gameType");
    public static final Property<GameData> gameicon = new Property<>(__INSTANCE, 5, 6, String.class, "gameicon");
    public static final Property<GameData> clientType = new Property<>(__INSTANCE, 6, 7, Integer.class, "clientType");
    public static final Property<GameData> videoPic = new Property<>(__INSTANCE, 7, 8, String.class, "videoPic");
    public static final Property<GameData> videoUrl = new Property<>(__INSTANCE, 8, 9, String.class, "videoUrl");
    public static final Property<GameData> genreStr = new Property<>(__INSTANCE, 9, 10, String.class, "genreStr");
    public static final Property<GameData> payrate = new Property<>(__INSTANCE, 10, 11, Integer.class, "payrate");
    /**
     * onlineTime is the only Long-typed property; every other numeric field except id is Integer.
     */
    public static final Property<GameData> onlineTime = new Property<>(__INSTANCE, 11, 12, Long.class, "onlineTime");
    public static final Property<GameData> gameSummary = new Property<>(__INSTANCE, 12, 13, String.class, "gameSummary");
    public static final Property<GameData> offline = new Property<>(__INSTANCE, 13, 14, Integer.class, "offline");
    public static final Property<GameData> hasCoupon = new Property<>(__INSTANCE, 14, 15, Integer.class, "hasCoupon");
    public static final Property<GameData> maxRate = new Property<>(__INSTANCE, 15, 16, Integer.class, "maxRate");
    public static final Property<GameData> clientPackageName = new Property<>(__INSTANCE, 16, 17, String.class, "clientPackageName");
    public static final Property<GameData> clientVersionCode = new Property<>(__INSTANCE, 17, 18, Integer.class, "clientVersionCode");
    public static final Property<GameData> clientSize = new Property<>(__INSTANCE, 18, 19, String.class, "clientSize");
    public static final Property<GameData> clientVersionName = new Property<>(__INSTANCE, 19, 20, String.class, "clientVersionName");
    public static final Property<GameData> benefitContent = new Property<>(__INSTANCE, 20, 21, String.class, "benefitContent");
    public static final Property<GameData> rebateFlashBegin = new Property<>(__INSTANCE, 21, 22, Integer.class, "rebateFlashBegin");
    public static final Property<GameData> rebateFlashEnd = new Property<>(__INSTANCE, 22, 23, Integer.class, "rebateFlashEnd");
    public static final Property<GameData> rebateFlashContent = new Property<>(__INSTANCE, 23, 24, String.class, "rebateFlashContent");
    public static final Property<GameData> rebateContent = new Property<>(__INSTANCE, 24, 25, String.class, "rebateContent");
    /**
     * strategy is stored as bytes while the entity side is Object, and FlexObjectConverter
     * converts in both directions. serverlist and trialInfo are declared the same way.
     */
    public static final Property<GameData> strategy = new Property<>(__INSTANCE, 25, 26, byte[].class, "strategy", false, "strategy", FlexObjectConverter.class, Object.class);
    public static final Property<GameData> couponNew = new Property<>(__INSTANCE, 26, 27, Integer.class, "couponNew");
    public static final Property<GameData> couponAmount = new Property<>(__INSTANCE, 27, 28, Integer.class, "couponAmount");
    public static final Property<GameData> couponNum = new Property<>(__INSTANCE, 28, 29, Integer.class, "couponNum");
    /**
     * Declared with the raw List type; GameDataCursor writes it through its string-list call.
     */
    public static final Property<GameData> screenshot = new Property<>(__INSTANCE, 29, 30, java.util.List.class, "screenshot");
    public static final Property<GameData> gameDescription = new Property<>(__INSTANCE, 30, 31, String.class, "gameDescription");
    public static final Property<GameData> serverlist = new Property<>(__INSTANCE, 31, 32, byte[].class, "serverlist", false, "serverlist", FlexObjectConverter.class, Object.class);
    public static final Property<GameData> isFavorite = new Property<>(__INSTANCE, 32, 33, Integer.class, "isFavorite");
    public static final Property<GameData> isIosLost = new Property<>(__INSTANCE, 33, 34, Integer.class, "isIosLost");
    public static final Property<GameData> isPresonSign = new Property<>(__INSTANCE, 34, 35, Integer.class, "isPresonSign");
    public static final Property<GameData> needSplitApk = new Property<>(__INSTANCE, 35, 36, Integer.class, "needSplitApk");
    public static final Property<GameData> gameDownloadError = new Property<>(__INSTANCE, 36, 37, String.class, "gameDownloadError");
    public static final Property<GameData> gameDownloadUrl = new Property<>(__INSTANCE, 37, 38, String.class, "gameDownloadUrl");
    public static final Property<GameData> gameDownloadPresonalUrl = new Property<>(__INSTANCE, 38, 39, String.class, "gameDownloadPresonalUrl");
    public static final Property<GameData> goodsCount = new Property<>(__INSTANCE, 39, 40, Integer.class, "goodsCount");
    public static final Property<GameData> playCount = new Property<>(__INSTANCE, 40, 41, Integer.class, "playCount");
    public static final Property<GameData> answerCount = new Property<>(__INSTANCE, 41, 42, Integer.class, "answerCount");
    public static final Property<GameData> questionCount = new Property<>(__INSTANCE, 42, 43, Integer.class, "questionCount");
    public static final Property<GameData> commentCount = new Property<>(__INSTANCE, 43, 44, Integer.class, "commentCount");
    /**
     * The third converted field; GameDataCursor writes all three of them in its first batch.
     */
    public static final Property<GameData> trialInfo = new Property<>(__INSTANCE, 44, 45, byte[].class, "trialInfo", false, "trialInfo", FlexObjectConverter.class, Object.class);
    /**
     * Last property at ordinal 45 and id 46, so the entity has 46 properties including id.
     */
    public static final Property<GameData> gameinfoPage = new Property<>(__INSTANCE, 45, 46, String.class, "gameinfoPage");
    /**
     * Listed in ordinal order, so each property's index here equals its ordinal. The array must
     * follow all the declarations above, or it would be filled with nulls.
     */
    public static final Property<GameData>[] __ALL_PROPERTIES = new Property[]{
        id,
        gameid,
        gamename,
        gameshort,
        gameType,
        gameicon,
        clientType,
        videoPic,
        videoUrl,
        genreStr,
        payrate,
        onlineTime,
        gameSummary,
        offline,
        hasCoupon,
        maxRate,
        clientPackageName,
        clientVersionCode,
        clientSize,
        clientVersionName,
        benefitContent,
        rebateFlashBegin,
        rebateFlashEnd,
        rebateFlashContent,
        rebateContent,
        strategy,
        couponNew,
        couponAmount,
        couponNum,
        screenshot,
        gameDescription,
        serverlist,
        isFavorite,
        isIosLost,
        isPresonSign,
        needSplitApk,
        gameDownloadError,
        gameDownloadUrl,
        gameDownloadPresonalUrl,
        goodsCount,
        playCount,
        answerCount,
        questionCount,
        commentCount,
        trialInfo,
        gameinfoPage
    };
    /**
     * The same object as id, exposed through getIdProperty.
     */
    public static final Property<GameData> __ID_PROPERTY = id;

    /**
     * Reads the id straight from the entity; both this class and GameDataCursor use this single
     * instance.
     */
    static final class GameDataIdGetter implements IdGetter<GameData> {
        @Override
        public long getId(GameData object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GameData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GameData>[] getAllProperties() {
        // Callers get the shared static array itself, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GameData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GameData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GameData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Always 4, the value of __ENTITY_ID.
        return __ENTITY_ID;
    }
}
