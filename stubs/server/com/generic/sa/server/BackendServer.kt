/*
 * Stand-in for the game portal's backend, which can't be had. An HTTP server on this machine
 * (the tests' hosts file points the backend's names at 127.0.0.1) that answers the probe
 * (/ok.txt) and the two API endpoints, /index.php/App/index and /index.php/parkapp/index, with
 * ?api=<name>: it decrypts aeskey_token with its RSA private key (the pair of RSAUtil.pub) to get
 * the AES key, decrypts the JSON params in `data`, and answers the {state, msg, data} envelope.
 * Users, codes, points, sign-ins, exchanges, cards, coupons and topics live in memory, seeded with
 * the games, banners, cards and coupons of backend-seed.json. SMS codes are not sent: they are kept
 * in `sentCodes`, the outbox a test reads; `requests` counts the requests answered.
 */
package com.generic.sa.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BackendServer(seedFile: File, port: Int = 80, tlsPort: Int = 443) {
    class ApiError(val state: String, msg: String) : Exception(msg)

    class User(var uid: Int, var username: String, var password: String, var mobile: String?) {
        val token = UUID.randomUUID().toString()
        var realName: String? = null
        var idcard: String? = null
        var integral = 0
        var shielded = false
        var nickname: String? = null
        var icon: String? = null
        val signDays = sortedSetOf<String>()
        val balance = mutableListOf<Map<String, Any?>>()
        val coupons = mutableListOf<MutableMap<String, Any?>>()
        val cards = mutableListOf<Map<String, Any?>>()
        val exchanges = mutableListOf<Map<String, Any?>>()
        val rewarded = mutableSetOf<Int>()
    }

    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val seed = gson.fromJson(seedFile.readText(), JsonObject::class.java)
    private val games: List<MutableMap<String, Any?>> = list(gson, seed, "games")
    private val coupons: List<MutableMap<String, Any?>> = list(gson, seed, "coupons")
    private val cards: List<MutableMap<String, Any?>> = list(gson, seed, "cards")
    private val cardCodes = mutableMapOf<Int, MutableList<String>>()
    private val topics = mutableListOf<MutableMap<String, Any?>>()
    private val replies = mutableMapOf<Int, MutableList<Map<String, Any?>>>()
    private val likes = mutableSetOf<Pair<Int, Int>>()
    val users = mutableListOf<User>()
    val sentCodes = mutableMapOf<String, String>()
    val files = mutableMapOf<String, ByteArray>()
    @Volatile var requests = 0
    private val privateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)))
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val tlsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", tlsPort), 0).apply {
        val keys = KeyStore.getInstance("PKCS12").apply { File(seedFile.parentFile, "backend.p12").inputStream().use { load(it, "backend".toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "backend".toCharArray()) }
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
    }

    init {
        cards.forEach { c -> cardCodes[int(c["cardid"])] = (1..int(c["cardkucun"])).map { "${c["cardid"]}-$it-${UUID.randomUUID().toString().take(8)}" }.toMutableList() }
        games.forEach { g -> (g["game_download_url"] as String?)?.substringAfter("/files/")?.let { files[it] = apk("game${g["gameid"]}") } }
        listOf(server, tlsServer).forEach { it.createContext("/") { ex -> synchronized(this) { requests++; handle(ex) } }; it.start() }
    }

    fun stop() = listOf(server, tlsServer).forEach { it.stop(0) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (path == "/ok.txt") return reply(ex, """{"state":"ok","msg":"ok","data":""}""", "text/plain")
        if (path.startsWith("/files/")) return files[path.removePrefix("/files/")]?.let { bytes ->
            // a resumed download asks for the rest from where it stopped
            val from = Regex("bytes=(\\d+)-").find(ex.requestHeaders.getFirst("Range") ?: "")?.groupValues?.get(1)?.toInt()
            if (from == null) reply(ex, bytes, "image/jpeg")
            else {
                ex.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
                reply(ex, bytes.copyOfRange(from, bytes.size), "image/jpeg", 206)
            }
        } ?: reply(ex, "", "text/plain", 404)
        val api = query(ex.requestURI.rawQuery)["api"] ?: ""
        if (path == "/api/channel/api.php") {
            val channel = seed.getAsJsonObject("channels").getAsJsonObject(query(ex.requestURI.rawQuery)["channel"] ?: "")
            if (api == "download") return if (channel == null) reply(ex, "", "text/plain", 404) else reply(ex, apk("com.generic.sa"), "application/vnd.android.package-archive")
            return reply(ex, when (api) { "read" -> channel?.get("download")?.asString; "readCps" -> channel?.get("cps")?.asString; else -> null } ?: "", "text/plain")
        }
        val form = mutableMapOf<String, String>()
        val upload = mutableMapOf<String, ByteArray>()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/")) {
            MultipartReader(ex.requestBody.source().buffer(), type.toMediaType().parameter("boundary")!!).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"] ?: ""
                    val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
                    if (disposition.contains("filename=")) upload[name] = part.body.readByteArray() else form[name] = part.body.readUtf8()
                }
            }
        } else form.putAll(query(ex.requestBody.readBytes().toString(Charsets.UTF_8)))
        val envelope = try {
            val key = rsaDecrypt(String(Base64.getDecoder().decode(form["aeskey_token"] ?: "")))
            val params = gson.fromJson(aesDecrypt(form["data"] ?: "", key), JsonObject::class.java).entrySet().associate { it.key to it.value.asString }
            mapOf("state" to "ok", "msg" to "ok", "data" to call(api, params, upload))
        } catch (e: ApiError) {
            mapOf("state" to e.state, "msg" to e.message, "data" to null)
        }
        reply(ex, gson.toJson(envelope), "application/json")
    }

    private fun rsaDecrypt(token: String): ByteArray =
        Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.DECRYPT_MODE, privateKey); doFinal(Base64.getDecoder().decode(token)) }

    private fun aesDecrypt(data: String, key: ByteArray): String = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        String(doFinal(Base64.getDecoder().decode(data)), Charsets.UTF_8)
    }

    private fun user(p: Map<String, String>): User =
        users.firstOrNull { it.uid.toString() == p["uid"] && it.token == p["token"] && !it.shielded } ?: throw ApiError("no_login", "未登录")

    private fun fail(msg: String): Nothing = throw ApiError("error", msg)

    private fun addPoints(u: User, amount: Int, remark: String) {
        if (u.integral + amount < 0) fail("积分不足")
        u.integral += amount
        u.balance.add(0, mapOf("amount" to amount, "balance" to u.integral, "add_time" to now(), "remark" to remark, "type_name" to remark))
    }

    private fun checkCode(mobile: String?, code: String?) {
        if (mobile.isNullOrEmpty() || sentCodes[mobile] != code) fail("验证码错误")
        sentCodes.remove(mobile)
    }

    private fun call(api: String, p: Map<String, String>, upload: Map<String, ByteArray>): Any? = when (api) {
        "login" -> users.firstOrNull { (it.username == p["username"] || it.mobile == p["username"]) && it.password == p["password"] && !it.shielded }
            ?.let { login(it) } ?: fail("用户名或密码错误")
        "get_code" -> {
            val mobile = p["mobile"] ?: ""
            if (!Regex("1\\d{10}").matches(mobile)) fail("手机号格式错误")
            val owner = users.firstOrNull { it.mobile == mobile }
            if (p["is_check"] == "1" && owner != null) fail("该手机号已注册")
            if (p["is_check"] == "2" && owner == null) fail("该手机号未注册")
            sentCodes[mobile] = (100000..999999).random().toString()
            null
        }
        "mobile_register" -> {
            val mobile = p["mobile"] ?: ""
            if (users.any { it.mobile == mobile || it.username == mobile }) fail("该手机号已注册")
            if ((p["password"] ?: "").length < 6) fail("密码至少6位")
            checkCode(mobile, p["code"])
            login(User(users.size + 1001, mobile, p["password"]!!, mobile).also { users.add(it) })
        }
        "get_userinfo" -> user(p).let { u ->
            mapOf("uid" to u.uid, "username" to u.username, "mobile" to u.mobile, "integral" to u.integral, "real_name" to u.realName, "idcard" to u.idcard,
                "user_nickname" to u.nickname, "user_icon" to u.icon, "is_child" to if (u.idcard == null) null else if (adult(u.idcard!!)) 0 else 1)
        }
        "get_user_integral" -> mapOf("integral" to user(p).integral, "is_special" to 0)
        "cert_add" -> user(p).let { u ->
            val id = p["idcard"] ?: ""
            if ((p["real_name"] ?: "").length < 2 || !Regex("\\d{17}[\\dXx]").matches(id)) fail("姓名或身份证号格式错误")
            if (u.idcard != null) fail("已实名认证")
            u.realName = p["real_name"]; u.idcard = id
            null
        }
        "bound_mobile" -> user(p).let { u ->
            checkCode(p["mobile"], p["code"])
            if (p["type"] == "2") { if (u.mobile != p["mobile"]) fail("手机号不符"); u.mobile = null } else u.mobile = p["mobile"]
            null
        }
        "modify_pwd" -> {
            val u = if (p["old_password"] != null) user(p).also { if (it.password != p["old_password"]) fail("原密码错误") }
            else users.firstOrNull { it.mobile == p["mobile"] } ?: fail("该手机号未注册")
            if ((p["password"] ?: "").length < 6) fail("密码至少6位")
            if (p["old_password"] == null) checkCode(p["mobile"], p["code"])
            u.password = p["password"]!!
            null
        }
        "user_shield" -> user(p).let { u -> if (u.password != p["pwd"]) fail("密码错误"); u.shielded = true; null }
        "get_extend_data" -> mapOf("slider" to list<Any?>(gson, seed.getAsJsonObject("sliders"), p["eid"] ?: ""))
        "game_recommend" -> mapOf("list" to games.groupBy { "num_id_${int(it["num_id"])}" })
        "gameDetail", "gameinfo" -> game(p).let { g ->
            val gameCoupons = coupons.filter { int(it["gameid"]) == int(g["gameid"]) }
            g + mapOf("coupon_list" to gameCoupons, "coupon_num" to gameCoupons.size, "coupon_amount" to gameCoupons.sumOf { int(it["amount"]) },
                "cardlist" to cards.filter { int(it["gameid"]) == int(g["gameid"]) }.map { it + ("cardkucun" to cardCodes[int(it["cardid"])]!!.size) })
        }
        "exchange_down_game" -> user(p).let { u ->
            val g = game(p)
            if (u.idcard == null) throw ApiError("no_idcard", "未实名")
            if (u.exchanges.any { int(it["gameid"]) == int(g["gameid"]) }) fail("已领取过该游戏的账号")
            addPoints(u, -int(p["integral"]), "兑换${g["gamename"]}")
            u.exchanges.add(0, mapOf("gameid" to "${g["gameid"]}", "logtime" to "${now()}", "intro" to p["intro"], "integral" to p["integral"], "gamename" to g["gamename"], "gameicon" to g["gameicon"]))
            null
        }
        "exchange_down_game_log" -> mapOf("list" to user(p).exchanges)
        "park_gift" -> cards.map { c -> games.first { int(it["gameid"]) == int(c["gameid"]) }.let { g -> mapOf("gameid" to g["gameid"], "gamename" to g["gamename"], "gameicon" to g["gameicon"], "cardusage" to c["cardusage"], "cardcontent" to c["cardcontent"], "cardkucun" to cardCodes[int(c["cardid"])]!!.size) } }
            .let { mapOf("game_new" to it.take(3), "game_hot" to it.sortedBy { g -> int(g["cardkucun"]) }.take(3), "game_list" to it) }
        "getCard" -> user(p).let { u ->
            val c = cards.firstOrNull { int(it["cardid"]) == int(p["cardid"]) } ?: fail("礼包不存在")
            if (u.cards.any { it["cardid"] == c["cardid"] }) fail("已领取过该礼包")
            val code = cardCodes[int(c["cardid"])]!!.removeFirstOrNull() ?: fail("礼包已领完")
            val g = games.first { int(it["gameid"]) == int(c["gameid"]) }
            u.cards.add(0, c + mapOf("card" to code, "gettime" to now(), "gamename" to g["gamename"], "gameicon" to g["gameicon"]))
            code
        }
        "park_gift_me" -> user(p).cards
        "gift_detail" -> cards.firstOrNull { int(it["cardid"]) == int(p["cardid"]) }
        "couponlist_v2" -> mapOf("coupon_list" to coupons.filter { int(it["gameid"]) > 0 }, "coupon_list_mall" to coupons.filter { int(it["gameid"]) == 0 }.map { it.mapValues { (_, v) -> v?.toString() } })
        "get_coupon" -> user(p).let { u ->
            val c = coupons.firstOrNull { it["coupon_id"] == p["coupon_id"] } ?: fail("优惠券不存在")
            if (int(c["get_count"]) >= int(c["total_count"])) fail("优惠券已领完")
            if (u.coupons.count { it["coupon_id"] == c["coupon_id"] } >= int(c["user_limit_count"])) fail("已达领取上限")
            if (int(c["integral"]) > 0) addPoints(u, -int(c["integral"]), "兑换${c["coupon_name"]}")
            c["get_count"] = int(c["get_count"]) + 1
            u.coupons.add(0, c.toMutableMap().apply { put("endtime", now() + int(c["days"]) * 86400L) })
            null
        }
        "coupon_record" -> user(p).coupons.filter { (int(it["endtime"]) > now()) == (p["list_type"] == "unused") && p["list_type"] != "used" }
            .drop((int(p["page"]) - 1) * int(p["pagecount"])).take(int(p["pagecount"]))
        "community_task_center" -> user(p).let { u -> mapOf("data" to mapOf("sign_status" to if (today() in u.signDays) 1 else 0, "daily_task_status" to 0, "newbie_task_status" to if (u.rewarded.size == 3) 1 else 0)) }
        "community_newbie_tasklist" -> user(p).let { u ->
            listOf(1 to "上传头像", 2 to "设置昵称", 3 to "实名认证").map { (tid, name) ->
                mapOf("tid" to tid, "task_name" to name, "task_count" to 1, "finished_count" to if (done(u, tid)) 1 else 0, "reward_integral" to 20,
                    "task_status" to if (tid in u.rewarded) 2 else if (done(u, tid)) 1 else 0)
            }
        }
        "community_task_reward" -> user(p).let { u ->
            if (!done(u, int(p["tid"]))) fail("任务未完成")
            if (!u.rewarded.add(int(p["tid"]))) fail("奖励已领取")
            addPoints(u, 20, "新手任务奖励"); null
        }
        "user_nick_apply" -> user(p).let { u -> u.nickname = p["nickname"]?.takeIf { it.isNotBlank() } ?: fail("昵称不能为空"); null }
        "user_icon_apply" -> user(p).let { u ->
            val name = "icon${u.uid}-${files.size}.jpg"
            files[name] = upload["upload_user_icon"] ?: fail("请选择头像")
            u.icon = "http://appapi.gamesite.example/files/$name"; null
        }
        "community_sign" -> user(p).let { u ->
            if (!u.signDays.add(today())) fail("今天已签到")
            addPoints(u, streakPoints(streak(u) - 1), "每日签到"); null
        }
        "community_sign_page" -> user(p).let { u ->
            val days = streak(u)
            val signedToday = today() in u.signDays
            mapOf("continued_days" to days, "signed_days" to u.signDays.size, "integral" to u.integral,
                "sign_list" to (-4..1).map { offset ->
                    val d = day(offset)
                    mapOf("day_time" to d.substring(5), "is_sign" to if (d in u.signDays) 1 else 0, "is_today" to when (offset) { 0 -> 1; 1 -> 2; else -> 0 },
                        "integral" to when (offset) { 0 -> streakPoints(if (signedToday) days - 1 else days); 1 -> streakPoints(if (signedToday) days else days + 1); else -> 0 })
                })
        }
        "community_integral_balance" -> user(p).balance.filter { (int(it["amount"]) > 0) == (p["type"] == "1") }
            .drop((int(p["page"]) - 1) * int(p["pagecount"])).take(int(p["pagecount"]))
        "topic_game" -> mapOf("list" to games.map { g -> mapOf("gameid" to g["gameid"], "gamename" to g["gamename"], "gameicon" to g["gameicon"], "count" to topics.count { it["gameid"] == int(g["gameid"]) }) })
        "park_list" -> mapOf("list" to topics.filter { it["gameid"] == int(p["gameid"]) }.map { t ->
            t + mapOf("reply_count" to (replies[t["tid"]]?.size ?: 0), "like_count" to likes.count { it.first == t["tid"] }, "me_like" to if (users.any { u -> u.token == p["token"] && (t["tid"] as Int to u.uid) in likes }) 1 else 0)
        })
        "park_add" -> user(p).let { u ->
            val tid = topics.size + 1
            val pics = upload.entries.sortedBy { it.key }.map { (_, bytes) -> "pic$tid-${files.size}.jpg".also { files[it] = bytes } }
                .map { mapOf("high_pic_path" to "http://appapi.gamesite.example/files/$it") }
            topics.add(0, mutableMapOf("tid" to tid, "gameid" to int(p["gameid"]), "content" to decode(p["content"]), "user_nickname" to u.username, "release_time" to now(), "pics" to pics))
            null
        }
        "topic_like" -> user(p).let { u -> if (!likes.add(int(p["tid"]) to u.uid)) fail("已经点过赞了"); null }
        "reply_list" -> replies[int(p["tid"])] ?: emptyList<Any>()
        "add_reply" -> user(p).let { u ->
            if (topics.none { it["tid"] == int(p["tid"]) }) fail("话题不存在")
            replies.getOrPut(int(p["tid"])) { mutableListOf() }.add(mapOf("content" to decode(p["content"]), "uid" to "${u.uid}", "reply_time" to now(), "community_info" to mapOf("uid" to u.uid, "user_nickname" to u.username)))
            null
        }
        else -> throw ApiError("error", "unknown api $api")
    }

    /** A download (a game's, or the channel's app): a zip archive with its manifest, as an APK is. */
    private fun apk(pkg: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")); it.write("<manifest package=\"$pkg\"/>".toByteArray()) }
    }.toByteArray()

    private fun login(u: User) = mapOf("uid" to u.uid, "username" to u.username, "token" to u.token)
    private fun game(p: Map<String, String>) = games.firstOrNull { int(it["gameid"]) == int(p["gameid"]) } ?: fail("游戏不存在")
    private fun decode(s: String?) = String(Base64.getDecoder().decode(s ?: ""), Charsets.UTF_8)
    private fun done(u: User, tid: Int) = when (tid) { 1 -> u.icon != null; 2 -> u.nickname != null; 3 -> u.idcard != null; else -> false }
    private fun streak(u: User): Int = generateSequence(if (today() in u.signDays) 0 else -1) { it - 1 }.takeWhile { day(it) in u.signDays }.count()
    private fun streakPoints(previousDays: Int) = minOf(10 + 10 * previousDays, 50)
    private fun adult(idcard: String) = idcard.substring(6, 14) <= SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() - 18L * 365 * 86400000))

    companion object {
        private const val PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBAKhTkFLmr8aqFAYUDyh1hdY23hn46PlCVJK7GaXH7vaj7YL7pzdkwBK2R7DHaDLwLEPX3i4ATmBKQ1+1ZG31gP4i1azywMfBn+UdcqoF6AD1bUwa6kh1O9mdfLCCn2uO0e6PTsYGp0MAd375Nlw3ZIueiPx43/DrIYLFE0FFmO1TAgMBAAECgYA/56HGZ4Baax25BQqQMLYEEsaVk7NXVoBnSJM/Jj2p86hrbwEX/a8SK5PiIIKFvDsB8sWOL12SHv+fKW2cdXVn6MmURJHsJdMNXQFH6w3YSEHrBFf+ASDukPTC2JdsX96yxFm7zKa8zS+bqR6+KV5d8eNUeDAPeeqIceG9r7bBqQJBANOJKFIqX4JUjr2wB4qmUuaO6oAy/6cHTtghpLIcYeomsVY4aAgIyTZ4tFx3IRz0ArXVmX6NJ7zOP99NuZ4SDb8CQQDLtUpG6CfxmaUVig5ws9fKA0ZTWf2cxxSvfPsxtYQHD8bGm2mQ1IThn/Wkwglv739eVO4e3+m0Y/eGysrBIa1tAkAf3uBWUNAHANpotebM+vYuioXGPujJr44vfhIkS6Zs8ttxFBqIa1p1fIYgEErK4/CsmLwBlx7PkXuKF1nJ+QpdAkBLG9j7M/YmWqRHwNN6MpVJ4tM3QGMGP1EdM1PbDDZV9DcyW3Mc937XQgdsbC7WmtO3kFEMCTs+S+2kQXlopGYxAkATn8hjhK/Y1CZ7wSAkXfKfA2bdfUE3ypKNndatTrObQZo9jTKGuJPQDaW2LYbBzEQfolma54SuknYBR8/Fvovh"

        fun now() = System.currentTimeMillis() / 1000
        fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + offset * 86400000L))
        fun today() = day(0)
        fun int(v: Any?): Int = v?.toString()?.toDoubleOrNull()?.toInt() ?: 0

        @Suppress("UNCHECKED_CAST")
        private fun <T> list(gson: Gson, o: JsonObject, name: String): List<T> = o.get(name)?.let { gson.fromJson(it, List::class.java) as List<T> } ?: emptyList()

        private fun query(q: String?): Map<String, String> = (q ?: "").split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        private fun reply(ex: HttpExchange, body: Any, type: String, code: Int = 200) {
            val bytes = if (body is ByteArray) body else body.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }
}
