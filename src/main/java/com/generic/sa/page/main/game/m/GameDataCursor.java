/*
 * Turns one GameData into an ObjectBox put. Each field is read from the entity, paired with its
 * property id from GameData_, and handed to the native cursor in fixed-size batches. The first
 * batch opens the put; the last completes it and returns the stored id, which is written back into
 * the entity. GameData_ exposes the nested Factory to create this cursor for a transaction and
 * supplies the id getter, so both classes depend on the same property ids.
 */
package com.generic.sa.page.main.game.m;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.FlexObjectConverter;
import io.objectbox.internal.CursorFactory;

// Writes a GameData, in the form of the other entities' Cursor files: strings and Flex bytes, the string vector, then the numbers.
public final class GameDataCursor extends Cursor<GameData> {
    /**
     * Taken from GameData_ so id reads here and in the entity info share one getter that calls
     * entity.getId().
     */
    private static final GameData_.GameDataIdGetter ID_GETTER = GameData_.__ID_GETTER;
    /**
     * Encodes strategy, serverlist and trialInfo into byte arrays; GameData_ declares those three
     * with this converter.
     */
    private final FlexObjectConverter flexConverter = new FlexObjectConverter();

    public GameDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GameData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GameData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the property id for a present value and 0 for null, the same 0 that the last string
     * and number batches pass for unused slots. Example: a gameid of 12 gives the pair (2, 12L)
     * because GameData_.gameid has id 2, while a null gameid gives (0, 0L).
     */
    private static int id(Object value, io.objectbox.Property<GameData> property) {
        return value != null ? property.id : 0;
    }

    /**
     * Values are grouped by type, not by GameData_ ordinal; each value is tied to its field only
     * by the property id passed beside it.
     */
    @Override
    public long put(GameData entity) {
        String gamename = entity.getGamename();
        String gameshort = entity.getGameshort();
        String gameicon = entity.getGameicon();
        String videoPic = entity.getVideoPic();
        String videoUrl = entity.getVideoUrl();
        String genreStr = entity.getGenreStr();
        String gameSummary = entity.getGameSummary();
        String clientPackageName = entity.getClientPackageName();
        String clientSize = entity.getClientSize();
        String clientVersionName = entity.getClientVersionName();
        String benefitContent = entity.getBenefitContent();
        String rebateFlashContent = entity.getRebateFlashContent();
        String rebateContent = entity.getRebateContent();
        String gameDescription = entity.getGameDescription();
        String gameDownloadError = entity.getGameDownloadError();
        String gameDownloadUrl = entity.getGameDownloadUrl();
        String gameDownloadPresonalUrl = entity.getGameDownloadPresonalUrl();
        String gameinfoPage = entity.getGameinfoPage();
        // A null object stays a null array, so id() yields 0 and the pair looks like an unused
        // slot; otherwise the converter supplies the stored bytes.
        byte[] strategy = entity.getStrategy() != null ? flexConverter.convertToDatabaseValue(entity.getStrategy()) : null;
        byte[] serverlist = entity.getServerlist() != null ? flexConverter.convertToDatabaseValue(entity.getServerlist()) : null;
        byte[] trialInfo = entity.getTrialInfo() != null ? flexConverter.convertToDatabaseValue(entity.getTrialInfo()) : null;
        // Opens the put with PUT_FLAG_FIRST and key 0, carrying four strings and the three byte
        // arrays. Every call between this one and the last passes key 0 and flags 0.
        collect430000(cursor, 0, PUT_FLAG_FIRST, id(gamename, GameData_.gamename), gamename, id(gameshort, GameData_.gameshort), gameshort, id(gameicon, GameData_.gameicon), gameicon, id(videoPic, GameData_.videoPic), videoPic,
                id(strategy, GameData_.strategy), strategy, id(serverlist, GameData_.serverlist), serverlist, id(trialInfo, GameData_.trialInfo), trialInfo);
        collect400000(cursor, 0, 0, id(videoUrl, GameData_.videoUrl), videoUrl, id(genreStr, GameData_.genreStr), genreStr, id(gameSummary, GameData_.gameSummary), gameSummary, id(clientPackageName, GameData_.clientPackageName), clientPackageName);
        collect400000(cursor, 0, 0, id(clientSize, GameData_.clientSize), clientSize, id(clientVersionName, GameData_.clientVersionName), clientVersionName, id(benefitContent, GameData_.benefitContent), benefitContent, id(rebateFlashContent, GameData_.rebateFlashContent), rebateFlashContent);
        collect400000(cursor, 0, 0, id(rebateContent, GameData_.rebateContent), rebateContent, id(gameDescription, GameData_.gameDescription), gameDescription, id(gameDownloadError, GameData_.gameDownloadError), gameDownloadError, id(gameDownloadUrl, GameData_.gameDownloadUrl), gameDownloadUrl);
        // Only two strings remain, so the last two slots are filled with id 0 and null.
        collect400000(cursor, 0, 0, id(gameDownloadPresonalUrl, GameData_.gameDownloadPresonalUrl), gameDownloadPresonalUrl, id(gameinfoPage, GameData_.gameinfoPage), gameinfoPage, 0, null, 0, null);
        // The screenshot list has its own call, made after all scalar strings.
        collectStringList(cursor, 0, 0, id(entity.getScreenshot(), GameData_.screenshot), entity.getScreenshot());
        Integer gameid = entity.getGameid();
        Integer gameType = entity.getGameType();
        Integer clientType = entity.getClientType();
        Integer payrate = entity.getPayrate();
        Long onlineTime = entity.getOnlineTime();
        Integer offline = entity.getOffline();
        Integer hasCoupon = entity.getHasCoupon();
        Integer maxRate = entity.getMaxRate();
        Integer clientVersionCode = entity.getClientVersionCode();
        Integer rebateFlashBegin = entity.getRebateFlashBegin();
        Integer rebateFlashEnd = entity.getRebateFlashEnd();
        Integer couponNew = entity.getCouponNew();
        Integer couponAmount = entity.getCouponAmount();
        Integer couponNum = entity.getCouponNum();
        Integer isFavorite = entity.isFavorite();
        Integer isIosLost = entity.isIosLost();
        Integer isPresonSign = entity.isPresonSign();
        Integer needSplitApk = entity.getNeedSplitApk();
        Integer goodsCount = entity.getGoodsCount();
        Integer playCount = entity.getPlayCount();
        Integer answerCount = entity.getAnswerCount();
        Integer questionCount = entity.getQuestionCount();
        Integer commentCount = entity.getCommentCount();
        // Each number is widened to long. A null wrapper becomes 0 with id 0, so a stored 0 and a
        // missing value differ by the id, not by the number. Example: payrate 0 passes (11, 0L),
        // and a null payrate passes (0, 0L).
        collect004000(cursor, 0, 0, id(gameid, GameData_.gameid), gameid != null ? gameid.longValue() : 0, id(gameType, GameData_.gameType), gameType != null ? gameType.longValue() : 0, id(clientType, GameData_.clientType), clientType != null ? clientType.longValue() : 0, id(payrate, GameData_.payrate), payrate != null ? payrate.longValue() : 0);
        // onlineTime is a Long but uses the same long slots as the Integer fields.
        collect004000(cursor, 0, 0, id(onlineTime, GameData_.onlineTime), onlineTime != null ? onlineTime.longValue() : 0, id(offline, GameData_.offline), offline != null ? offline.longValue() : 0, id(hasCoupon, GameData_.hasCoupon), hasCoupon != null ? hasCoupon.longValue() : 0, id(maxRate, GameData_.maxRate), maxRate != null ? maxRate.longValue() : 0);
        collect004000(cursor, 0, 0, id(clientVersionCode, GameData_.clientVersionCode), clientVersionCode != null ? clientVersionCode.longValue() : 0, id(rebateFlashBegin, GameData_.rebateFlashBegin), rebateFlashBegin != null ? rebateFlashBegin.longValue() : 0, id(rebateFlashEnd, GameData_.rebateFlashEnd), rebateFlashEnd != null ? rebateFlashEnd.longValue() : 0, id(couponNew, GameData_.couponNew), couponNew != null ? couponNew.longValue() : 0);
        collect004000(cursor, 0, 0, id(couponAmount, GameData_.couponAmount), couponAmount != null ? couponAmount.longValue() : 0, id(couponNum, GameData_.couponNum), couponNum != null ? couponNum.longValue() : 0, id(isFavorite, GameData_.isFavorite), isFavorite != null ? isFavorite.longValue() : 0, id(isIosLost, GameData_.isIosLost), isIosLost != null ? isIosLost.longValue() : 0);
        collect004000(cursor, 0, 0, id(isPresonSign, GameData_.isPresonSign), isPresonSign != null ? isPresonSign.longValue() : 0, id(needSplitApk, GameData_.needSplitApk), needSplitApk != null ? needSplitApk.longValue() : 0, id(goodsCount, GameData_.goodsCount), goodsCount != null ? goodsCount.longValue() : 0, id(playCount, GameData_.playCount), playCount != null ? playCount.longValue() : 0);
        // Closes the put with PUT_FLAG_COMPLETE and the entity's own id as key. Only three counts
        // are left, so the fourth slot is padded with 0, 0. The returned id is the one ObjectBox
        // assigned, a new one when the entity's id was 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, id(answerCount, GameData_.answerCount), answerCount != null ? answerCount.longValue() : 0, id(questionCount, GameData_.questionCount), questionCount != null ? questionCount.longValue() : 0, id(commentCount, GameData_.commentCount), commentCount != null ? commentCount.longValue() : 0, 0, 0);
        // Written back so a later put of the same object updates that row instead of adding
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Referenced by GameData_.__CURSOR_FACTORY; builds a cursor bound to the given transaction and
     * native cursor handle.
     */
    static final class Factory implements CursorFactory<GameData> {
        @Override
        public Cursor<GameData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GameDataCursor(tx, cursor, boxStore);
        }
    }
}
