/*
 * Describes to the ObjectBox database the on-device schema for seven entity classes (card list
 * entries, coupons, two slider kinds, game data, home-page games and integral records) and hands
 * back a store builder that knows them. builder() pairs the schema bytes from getModel() with each
 * entity's Java-side info object. getModel() sets the model-wide high-water ids, then calls one
 * buildEntityX method per entity; each declares its properties and closes with entityDone(). Every
 * id here is paired with a long uid, and the two must stay consistent with the entity, property
 * and index definitions below for an existing store to open with this model.
 */
package com.generic.sa;

import com.generic.sa.page.integral.m.MyIntegralBean_;
import com.generic.sa.page.main.game.m.Cardlist_;
import com.generic.sa.page.main.game.m.Coupon_;
import com.generic.sa.page.main.game.m.GameData_;
import com.generic.sa.page.main.home.m.HomeGame_;
import com.generic.sa.page.main.home.m.Slider_;
import com.generic.sa.page.topic.m.GYGSlider_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Holds no state; every member is static and each call to builder() or getModel() assembles a
 * fresh model from scratch.
 */
public class MyObjectBox {

    /**
     * Returns an unbuilt BoxStoreBuilder, so the caller still has to configure and build it before
     * any box can be opened.
     */
    public static BoxStoreBuilder builder() {
        // The serialized schema goes in first; the entity() calls below then attach the Java
        // bindings that must line up with the entity names declared in that schema.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // All seven entities built in getModel() are registered here, in the same order as their
        // build methods are called there.
        builder.entity(Cardlist_.__INSTANCE);
        builder.entity(Coupon_.__INSTANCE);
        builder.entity(GYGSlider_.__INSTANCE);
        builder.entity(GameData_.__INSTANCE);
        builder.entity(HomeGame_.__INSTANCE);
        builder.entity(MyIntegralBean_.__INSTANCE);
        builder.entity(Slider_.__INSTANCE);
        return builder;
    }

    /**
     * Collects the seven entity definitions into one ModelBuilder and serializes it; the last*Id
     * calls must precede the entity builds because they fix the model-wide maxima that the entity
     * ids are checked against.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids in use are 1, 2, 4, 7, 9, 10 and 12, so the last entity id is 12, and its uid
        // equals the one given to GYGSlider in buildEntityGYGSlider.
        modelBuilder.lastEntityId(12, 8963524943477563165L);
        // Three indexes exist: Coupon.gameid uses 1, GameData.gameid uses 2 and HomeGame.typeId
        // uses 3, so this pair repeats HomeGame's index id and uid.
        modelBuilder.lastIndexId(3, 8286507189670406090L);
        // Holds the relation high-water mark; any relation added later needs an id above 7 for the
        // model to stay consistent.
        modelBuilder.lastRelationId(7, 6798125988100942436L);
        buildEntityCardlist(modelBuilder);
        buildEntityCoupon(modelBuilder);
        buildEntityGYGSlider(modelBuilder);
        buildEntityGameData(modelBuilder);
        buildEntityHomeGame(modelBuilder);
        buildEntityMyIntegralBean(modelBuilder);
        buildEntitySlider(modelBuilder);
        // Serializes everything declared so far into the byte array that BoxStoreBuilder takes as
        // its model.
        return modelBuilder.build();
    }

    /**
     * Declares Coupon with twenty properties numbered 1 to 20 without gaps, a Long object id and
     * one non-unique index on gameid.
     */
    private static void buildEntityCoupon(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Coupon");
        // The last property id of 20 and its uid match the status property, which is the
        // highest-numbered one in this entity.
        entityBuilder.id(2, 7213918945154019208L).lastPropertyId(20, 5056874403708181412L);
        // Like every entity in this model, Coupon has exactly one Long property flagged ID, which
        // the store uses as the object's key.
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 729269229583258091L).flags(PropertyFlags.ID);
        entityBuilder.property("couponId", PropertyType.String)
                .id(2, 8731084638432311315L);
        // Indexed but not unique, so many coupons may share a gameid and queries filtering on it
        // can use index 1 instead of a scan.
        entityBuilder.property("gameid", PropertyType.Int)
                .id(3, 1488185051423073946L).flags(PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.INDEXED).indexId(1, 5462473420922080607L);
        entityBuilder.property("gameType", PropertyType.String)
                .id(4, 588529186911279977L);
        // NON_PRIMITIVE_TYPE marks a boxed Java field (Integer rather than int), which lets a null
        // amount round-trip instead of collapsing to 0; the same flag appears on the other Int and
        // Long columns.
        entityBuilder.property("amount", PropertyType.Int)
                .id(5, 7598311889491682736L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("cdt", PropertyType.Int)
                .id(6, 3520719030556220018L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("useCdt", PropertyType.String)
                .id(7, 7881259491267338207L);
        entityBuilder.property("useCdt2", PropertyType.String)
                .id(8, 5743692263997863208L);
        entityBuilder.property("couponName", PropertyType.String)
                .id(9, 6226502383103374864L);
        entityBuilder.property("totalCount", PropertyType.String)
                .id(10, 3848346080417600009L);
        entityBuilder.property("getCount", PropertyType.String)
                .id(11, 1826681632820924581L);
        entityBuilder.property("begintime", PropertyType.String)
                .id(12, 4215992847324802775L);
        entityBuilder.property("endtime", PropertyType.String)
                .id(13, 3058970497701461304L);
        entityBuilder.property("expiry", PropertyType.String)
                .id(14, 5824087063944074892L);
        entityBuilder.property("goodsPic", PropertyType.String)
                .id(15, 1919429918969061620L);
        entityBuilder.property("range", PropertyType.String)
                .id(16, 8732997423601488528L);
        entityBuilder.property("goodsType", PropertyType.Int)
                .id(17, 5071782097397329201L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("integral", PropertyType.Int)
                .id(18, 5428316350796278381L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userLimitCount", PropertyType.Int)
                .id(19, 1548816424655666819L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("status", PropertyType.Int)
                .id(20, 5056874403708181412L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Closes the Coupon entity so the next modelBuilder.entity() call starts a new one.
        entityBuilder.entityDone();
    }

    /**
     * Declares Slider with five properties whose ids are 1, 2, 3, 5 and 7; declaration order does
     * not need to follow id order.
     */
    private static void buildEntitySlider(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Slider");
        // lastPropertyId is 7, matching pageType, even though only five properties are declared,
        // so any new property here must take an id of 8 or more.
        entityBuilder.id(10, 1569843962259624592L).lastPropertyId(7, 7987299782705931298L);
        entityBuilder.flags(1);
        entityBuilder.property("jumpTarget", PropertyType.String)
                .id(5, 6814993795642837336L);
        entityBuilder.property("pageType", PropertyType.String)
                .id(7, 7987299782705931298L);
        // jump_url, pic and id hold property ids 1 to 3, the same ids and names used by the
        // corresponding properties in GYGSlider.
        entityBuilder.property("jump_url", PropertyType.String)
                .id(1, 3100096877293481934L);
        // Both Slider and GYGSlider give their pic property the secondary name "data".
        entityBuilder.property("pic", PropertyType.String)
                .secondaryName("data")
                .id(2, 396289211519431764L);
        // The ID property is id 3 here, unlike Coupon, GameData, HomeGame and Cardlist, where it
        // is property 1.
        entityBuilder.property("id", PropertyType.Long)
                .id(3, 5148619693596742631L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * Declares MyIntegralBean with six properties; its Long id comes last as property 6, which is
     * why lastPropertyId points at id rather than at a data column.
     */
    private static void buildEntityMyIntegralBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MyIntegralBean");
        entityBuilder.id(9, 7271362902385309263L).lastPropertyId(6, 7941421159876717447L);
        entityBuilder.property("amount", PropertyType.Int)
                .id(1, 306242782167009812L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("balance", PropertyType.Int)
                .id(2, 6182464311774234551L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // add_time is stored as a nullable Long, whereas amount and balance are nullable Int
        // columns.
        entityBuilder.property("add_time", PropertyType.Long)
                .id(3, 6825449718696470401L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("remark", PropertyType.String)
                .id(4, 2446666657093557769L);
        entityBuilder.property("type_name", PropertyType.String)
                .id(5, 3168131264086865689L);
        entityBuilder.property("id", PropertyType.Long)
                .id(6, 7941421159876717447L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * Declares HomeGame with eleven properties, ids 1 to 11, and one non-unique index on typeId.
     */
    private static void buildEntityHomeGame(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeGame");
        // The last property id of 11 matches typeId, the final property declared below.
        entityBuilder.id(7, 5614297979547731107L).lastPropertyId(11, 3208595534038885356L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5483805678561890973L).flags(PropertyFlags.ID);
        // Unlike Coupon and Cardlist, whose begintime is a String, HomeGame stores begintime as a
        // nullable Long, so comparisons on it are numeric rather than lexical.
        entityBuilder.property("begintime", PropertyType.Long)
                .id(2, 698557294828512410L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gameicon", PropertyType.String)
                .id(3, 1911571305833848433L);
        entityBuilder.property("gameid", PropertyType.Int)
                .id(4, 5253365272127690329L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gamename", PropertyType.String)
                .id(5, 417725402432788725L);
        entityBuilder.property("pic", PropertyType.String)
                .id(6, 4338523633400228859L);
        entityBuilder.property("integral", PropertyType.Int)
                .id(7, 6759448440487798640L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("intro", PropertyType.String)
                .id(8, 2575821478044201175L);
        entityBuilder.property("lb_sort", PropertyType.Int)
                .id(9, 1576501981421499446L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("num_id", PropertyType.Int)
                .id(10, 6289887208369194029L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Index 3 lets lookups by typeId avoid scanning all HomeGame rows; its id and uid are the
        // ones repeated in lastIndexId.
        entityBuilder.property("typeId", PropertyType.Int)
                .id(11, 3208595534038885356L).flags(PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.INDEXED).indexId(3, 8286507189670406090L);
        entityBuilder.entityDone();
    }

    /**
     * Declares GameData, the widest entity here, with 46 properties numbered 1 to 46, mixing
     * scalar, String, string-list and Flex columns.
     */
    private static void buildEntityGameData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GameData");
        // lastPropertyId 46 matches gameinfoPage, the final property; any column added to GameData
        // must use 47 or higher.
        entityBuilder.id(4, 6366796557250754813L).lastPropertyId(46, 5299744759651566561L);
        entityBuilder.flags(1);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7812386191034972512L).flags(PropertyFlags.ID);
        // INDEXED together with UNIQUE means at most one stored GameData object may hold a given
        // gameid; under ObjectBox's default conflict handling, putting a second object with the
        // same gameid fails instead of silently adding a duplicate.
        entityBuilder.property("gameid", PropertyType.Int)
                .id(2, 6741009937235048785L).flags(PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.INDEXED | PropertyFlags.UNIQUE).indexId(2, 8969812068509220411L);
        entityBuilder.property("gamename", PropertyType.String)
                .id(3, 793840464659546687L);
        entityBuilder.property("gameshort", PropertyType.String)
                .id(4, 1933576131423346677L);
        entityBuilder.property("gameType", PropertyType.Int)
                .id(5, 2456708631313228820L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gameicon", PropertyType.String)
                .id(6, 197063702898150340L);
        entityBuilder.property("clientType", PropertyType.Int)
                .id(7, 2166044994457453146L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("videoPic", PropertyType.String)
                .id(8, 7571129027839728329L);
        entityBuilder.property("videoUrl", PropertyType.String)
                .id(9, 784604705892347028L);
        entityBuilder.property("genreStr", PropertyType.String)
                .id(10, 6831335451916127877L);
        entityBuilder.property("payrate", PropertyType.Int)
                .id(11, 2171716733082013181L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("onlineTime", PropertyType.Long)
                .id(12, 7726214415245824700L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gameSummary", PropertyType.String)
                .id(13, 4065672951060540371L);
        entityBuilder.property("offline", PropertyType.Int)
                .id(14, 2552206063592635484L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("hasCoupon", PropertyType.Int)
                .id(15, 3275402028745106050L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("maxRate", PropertyType.Int)
                .id(16, 8608516056675485126L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("clientPackageName", PropertyType.String)
                .id(17, 1728154440445747110L);
        entityBuilder.property("clientVersionCode", PropertyType.Int)
                .id(18, 7652957603444747940L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("clientSize", PropertyType.String)
                .id(19, 1482775677447129815L);
        entityBuilder.property("clientVersionName", PropertyType.String)
                .id(20, 4990315538082250597L);
        entityBuilder.property("benefitContent", PropertyType.String)
                .id(21, 4660903685817988150L);
        entityBuilder.property("rebateFlashBegin", PropertyType.Int)
                .id(22, 8233978204702125256L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rebateFlashEnd", PropertyType.Int)
                .id(23, 5256020974771511714L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rebateFlashContent", PropertyType.String)
                .id(24, 5577768553715793338L);
        entityBuilder.property("rebateContent", PropertyType.String)
                .id(25, 5767096479325629410L);
        // Flex properties store schema-less values such as maps or lists, so their inner structure
        // is not checked by this model and cannot be queried like ordinary columns.
        entityBuilder.property("strategy", PropertyType.Flex)
                .id(26, 841855325250553691L);
        entityBuilder.property("couponNew", PropertyType.Int)
                .id(27, 4649847343229864131L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("couponAmount", PropertyType.Int)
                .id(28, 883664590172353421L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("couponNum", PropertyType.Int)
                .id(29, 559836290800162089L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // StringVector stores a list or array of strings in a single property rather than in a
        // separate entity.
        entityBuilder.property("screenshot", PropertyType.StringVector)
                .id(30, 1843401586710305401L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gameDescription", PropertyType.String)
                .id(31, 5931918946310682117L);
        // serverlist, like strategy and trialInfo, is a Flex column whose contents are typed only
        // on the Java side.
        entityBuilder.property("serverlist", PropertyType.Flex)
                .id(32, 6971032108881161977L);
        entityBuilder.property("isFavorite", PropertyType.Int)
                .id(33, 3493552221534898300L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isIosLost", PropertyType.Int)
                .id(34, 8220079556732306674L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isPresonSign", PropertyType.Int)
                .id(35, 6115016421326068287L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("needSplitApk", PropertyType.Int)
                .id(36, 1295160680321619978L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("gameDownloadError", PropertyType.String)
                .id(37, 6673131921564291890L);
        entityBuilder.property("gameDownloadUrl", PropertyType.String)
                .id(38, 939872294234797825L);
        entityBuilder.property("gameDownloadPresonalUrl", PropertyType.String)
                .id(39, 7709064410695091680L);
        entityBuilder.property("goodsCount", PropertyType.Int)
                .id(40, 8434516450284512177L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("playCount", PropertyType.Int)
                .id(41, 8753870905743547733L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("answerCount", PropertyType.Int)
                .id(42, 6308149845460545586L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("questionCount", PropertyType.Int)
                .id(43, 1042922766708782507L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("commentCount", PropertyType.Int)
                .id(44, 1514658646111423266L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("trialInfo", PropertyType.Flex)
                .id(45, 6822741511787601447L);
        // Declared last and holding the highest property id, which is the one lastPropertyId
        // refers to.
        entityBuilder.property("gameinfoPage", PropertyType.String)
                .id(46, 5299744759651566561L);
        entityBuilder.entityDone();
    }

    /**
     * Declares GYGSlider, which repeats Slider's first three properties and adds clientType,
     * jumpTarget, lbSort and pageType as ids 4 to 7.
     */
    private static void buildEntityGYGSlider(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GYGSlider");
        // This id and uid are the ones getModel() passes to lastEntityId, since 12 is the highest
        // entity id in the model.
        entityBuilder.id(12, 8963524943477563165L).lastPropertyId(7, 1146535909197005822L);
        entityBuilder.flags(1);
        // clientType and lbSort are nullable Int columns, while the other added properties are
        // Strings.
        entityBuilder.property("clientType", PropertyType.Int)
                .id(4, 8459604000684108172L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("jumpTarget", PropertyType.String)
                .id(5, 8634606502340928913L);
        entityBuilder.property("lbSort", PropertyType.Int)
                .id(6, 6853627653420211311L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("pageType", PropertyType.String)
                .id(7, 1146535909197005822L);
        // Declaration order differs from id order; ids 1 to 3 appear after ids 4 to 7, and only
        // the ids, not this order, tie each property to its stored column.
        entityBuilder.property("jump_url", PropertyType.String)
                .id(1, 2200546751592568296L);
        entityBuilder.property("pic", PropertyType.String)
                .secondaryName("data")
                .id(2, 8262911485405373309L);
        entityBuilder.property("id", PropertyType.Long)
                .id(3, 129648852128151147L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
    }

    /**
     * Declares Cardlist with twenty properties, ids 1 to 20, none of them indexed, so filtering by
     * gameid here requires a full scan, unlike Coupon.
     */
    private static void buildEntityCardlist(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Cardlist");
        // The last property id of 20 matches label, the final property declared.
        entityBuilder.id(1, 7394801983780237338L).lastPropertyId(20, 8412042649214311323L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6072489482877838085L).flags(PropertyFlags.ID);
        entityBuilder.property("cardid", PropertyType.String)
                .id(2, 4557246298645039052L);
        // Cardlist.gameid is a nullable Int without the INDEXED flag that Coupon.gameid carries.
        entityBuilder.property("gameid", PropertyType.Int)
                .id(3, 7591755345225505578L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("cardname", PropertyType.String)
                .id(4, 285119255480077245L);
        entityBuilder.property("begintime", PropertyType.String)
                .id(5, 2700600600512241394L);
        entityBuilder.property("endtime", PropertyType.String)
                .id(6, 6099778672013965976L);
        entityBuilder.property("sort", PropertyType.String)
                .id(7, 6978781869853463391L);
        entityBuilder.property("cardusage", PropertyType.String)
                .id(8, 4271730081476457601L);
        entityBuilder.property("cardcontent", PropertyType.String)
                .id(9, 6885197762812785693L);
        entityBuilder.property("cardcountall", PropertyType.String)
                .id(10, 4653437427760718592L);
        // cardkucun is the only Int column besides gameid; every other data property in Cardlist
        // is a String, including the begin and end times and the counts.
        entityBuilder.property("cardkucun", PropertyType.Int)
                .id(11, 849353349894029472L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("needPayTotal", PropertyType.String)
                .id(12, 1357656268238274642L);
        entityBuilder.property("cardType", PropertyType.String)
                .id(13, 7892870090382039113L);
        entityBuilder.property("needPayType", PropertyType.String)
                .id(14, 4640240995964969325L);
        entityBuilder.property("needPayBegin", PropertyType.String)
                .id(15, 4425080888501065991L);
        entityBuilder.property("needPayEnd", PropertyType.String)
                .id(16, 7352392534282090437L);
        entityBuilder.property("commonCard", PropertyType.String)
                .id(17, 2146629266333822015L);
        entityBuilder.property("youxiaoqi", PropertyType.String)
                .id(18, 8455974100890074228L);
        entityBuilder.property("libaokucun", PropertyType.String)
                .id(19, 8758966285134579717L);
        // label closes the list as property 20; a new Cardlist property would need id 21 and a
        // matching update to lastPropertyId.
        entityBuilder.property("label", PropertyType.String)
                .id(20, 8412042649214311323L);
        entityBuilder.entityDone();
    }
}
