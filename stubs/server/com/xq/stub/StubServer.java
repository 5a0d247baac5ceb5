/*
 * Stub: a small working replacement of the app's own server (which can't be had) and a plain
 * stand-in for WeChat's sign-in service. One in-memory user: coins, sign-in days, daily tasks,
 * the seven-day award task, bubble tasks, the reward ball, withdrawals, quiz and idiom questions,
 * WeChat binding. HTTP on 127.0.0.1:80 answers api.example, quiz.example, quiz-api.example,
 * files.example and app.example (JSON field names are the app's bean field names; each avatar URL
 * that a user names is served as avatar.png); HTTPS on 127.0.0.1:443 answers api.weixin.qq.com
 * and files.example (the update APK is served over HTTPS only) with keystore.jks (keystore.jks
 * and avatar.png lie beside truststore.jks). JDK HttpServer and Gson only; test source root.
 */
package com.xq.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    public static final int HTTP_PORT = 80, HTTPS_PORT = 443;
    /** The address both listen on; the hosts file (stubs/hosts) points the app's host names at it. */
    public static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");
    public static final long COINS_PER_YUAN = 10000;
    public static final int TX_PER_DAY = 3, QUIZ_PER_DAY = 20, IDIOM_PER_DAY = 20, BALL_PER_DAY = 20;
    public static final long AWARD_TASK_ID = 301;
    public static final int AWARD_COINS = 10000, QUIZ_AWARD = 50;
    static final int[] SIGN_COINS = {50, 60, 70, 80, 90, 100, 200};
    static final int[] WHEEL_COINS = {20, 50, 10, 100, 30};
    /** Key bytes of the app's text encoding (EncodeUtils); the app ships them as zero placeholders. */
    static final int[] KEYS = {0, 0, 0, 0, 0, 0, 0, 0};
    /** Lets a copy of this class from another class loader stop the running server first. */
    private static final String STOP_KEY = "com.xq.stub.StubServer.stop";

    private static StubServer running;
    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private byte[] avatarPng;
    private ExecutorService pool;
    private State s = new State();

    // ---------------------------------------------------------------- state

    /** One task row; its fields are MTaskItem's JSON. */
    static class Task {
        long id;
        int scene, amount, times, vtimes, task_status = 1, cdtime, sy_time;
        String title, desc, logid, packagename;
        transient long cdUntil;

        Task(long id, int scene, String title, String desc, int amount, int times, int cdtime) {
            this.id = id; this.scene = scene; this.title = title; this.desc = desc;
            this.amount = amount; this.times = times; this.cdtime = cdtime;
        }
    }

    /** One withdrawal; fields are MTxRecord's JSON. */
    static class Rec {
        String amount_rmb; int amount; long addtime;
    }

    static class State {
        long clockOffset; int day;
        String nickname = "用户10001", avatar = "", openid, unionid;
        boolean wxBound; int logins;
        long credit = 5000, todaycoin, withdrawn;
        int streak; boolean signedToday;
        List<Task> daily = new ArrayList<>(), bubbles = new ArrayList<>();
        int[] ballUsed = new int[4];
        int awardStatus = 1; boolean[] awardLog = new boolean[7];
        int txToday; List<Rec> records = new ArrayList<>();
        int quizIdx, quizLeft = QUIZ_PER_DAY, quizRight, quizDone, idiomIdx, idiomLeft = IDIOM_PER_DAY;
        Map<Long, Integer> logs = new HashMap<>(); long nextLog = 1000;
        String version, versionDesc;
        String wxOpenid = "owx_10001", wxNick = "微信用户", wxHead = "http://files.example/avatar/10001.png", wxUnion = "uwx_10001";
        Map<String, String> usedCodes = new HashMap<>(), tokens = new HashMap<>(); int nextToken = 1;

        State() {
            daily.add(new Task(101, 1, "幸运大转盘", "转动转盘赢金币", 100, 5, 0));
            daily.add(new Task(102, 2, "答题赚金币", "答对题目领红包", 100, 3, 0));
            daily.add(new Task(103, 3, "猜成语", "答对成语领红包", 100, 3, 0));
            daily.add(new Task(104, 6, "每日签到", "签到领金币", 50, 1, 0));
            daily.add(new Task(105, 7, "看视频赚金币", "观看视频领奖励", 200, 3, 30));
            daily.add(new Task(106, 8, "邀请好友", "邀请好友一起赚金币", 500, 1, 0));
            daily.add(new Task(107, 9, "体验应用", "打开应用体验一下", 100, 1, 0));
            daily.add(new Task(108, 10, "阅读资讯", "在资讯页领取红包", 100, 3, 0));
            daily.add(new Task(109, 11, "刷视频", "在视频页领取红包", 100, 3, 0));
            daily.get(5).logid = "106";
            daily.get(6).logid = "107";
            daily.get(6).packagename = "com.example.partner";
            for (int i = 0; i < 4; i++) {
                bubbles.add(new Task(201 + i, 0, "资讯红包", "看视频领金币", 20 + 10 * i, 0, 0));
            }
        }
    }

    static final String[][] QUIZ = {
            {"中国的首都是哪座城市？", "北京", "上海", "北京"},
            {"一年有多少个月？", "10个", "12个", "12个"},
            {"水在一个标准大气压下的沸点是多少摄氏度？", "100", "90", "100"},
            {"大熊猫最主要的食物是什么？", "鱼", "竹子", "竹子"},
            {"彩虹通常有几种颜色？", "七种", "五种", "七种"},
            {"地球绕太阳公转一周大约需要多久？", "一个月", "一年", "一年"},
    };

    /** Idiom pairs: across (row vi, cols 1..4) and down (col 1+hi, rows 0..3) share h[hi] == v[vi]; v[hide] is blank. */
    static final String[][] IDIOMS = {
            {"画龙点睛", "比喻在关键处用几句话点明实质，使内容更加生动有力。", "唐·张彦远《历代名画记》",
                    "叶公好龙", "比喻口头上说爱好某事物，实际上并不真爱好。", "汉·刘向《新序·杂事》", "1", "3", "2"},
            {"守株待兔", "比喻死守狭隘经验，不知变通，或妄想不劳而获。", "《韩非子·五蠹》",
                    "狡兔三窟", "比喻藏身的地方多，便于避祸。", "《战国策·齐策四》", "3", "1", "2"},
            {"刻舟求剑", "比喻拘泥固执，不懂得随情况变化而变通。", "《吕氏春秋·察今》",
                    "同舟共济", "比喻团结互助，同心协力，共同渡过难关。", "《孙子·九地》", "1", "1", "2"},
            {"亡羊补牢", "比喻出了问题以后及时补救，可以防止继续受损失。", "《战国策·楚策四》",
                    "歧路亡羊", "比喻事理复杂多变，没有正确的方向就会误入歧途。", "《列子·说符》", "1", "3", "1"},
            {"狐假虎威", "比喻依仗别人的势力来欺压人。", "《战国策·楚策一》",
                    "如虎添翼", "比喻强有力的人得到帮助后更加强大。", "三国蜀·诸葛亮《心书·兵机》", "2", "1", "2"},
    };
    static final String POOL = "天地山水风云日月花鸟金木火土心手口目";

    // ---------------------------------------------------------------- test API

    /** Starts both servers once per JVM; when already running, resets the state and returns it. */
    public static synchronized StubServer start() {
        if (running != null) {
            running.reset();
            return running;
        }
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof AutoCloseable) {
            try {
                ((AutoCloseable) other).close();
            } catch (Exception ignored) {
            }
        }
        StubServer server = new StubServer();
        try {
            server.listen();
        } catch (Exception e) {
            server.stop();
            throw new IllegalStateException("stub server did not start", e);
        }
        running = server;
        System.getProperties().put(STOP_KEY, (AutoCloseable) server::stop);
        return server;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
                System.getProperties().remove(STOP_KEY);
            }
        }
    }

    public synchronized void reset() { s = new State(); }

    /** Offers version `version` (need_update 1) with its APK at http://files.example/business/2/app-VERSION.apk, served over HTTPS only. */
    public synchronized void publishUpdate(String version, String desc) { s.version = version; s.versionDesc = desc; }
    public synchronized String apkUrl() { return s.version == null ? null : "http://files.example/business/2/app-" + s.version + ".apk"; }
    public synchronized byte[] apkBytes() { return apk(s.version); }
    /** Moves the server's clock on (cooldowns). */
    public synchronized void advanceTime(long seconds) { s.clockOffset += seconds; }
    /** Starts the next day: daily counts reset; a day without sign-in ends the streak, one without withdrawal fails the award task. */
    public synchronized void nextDay() {
        if (s.awardStatus == 1 && (s.day >= 7 || !s.awardLog[s.day])) s.awardStatus = 2;
        State fresh = new State();
        s.day++;
        s.clockOffset += 86400;
        if (!s.signedToday) s.streak = 0;
        s.signedToday = false;
        s.daily = fresh.daily;
        s.bubbles = fresh.bubbles;
        s.ballUsed = fresh.ballUsed;
        s.txToday = 0;
        s.todaycoin = 0;
        s.quizLeft = QUIZ_PER_DAY;
        s.quizRight = 0;
        s.quizDone = 0;
        s.idiomLeft = IDIOM_PER_DAY;
    }
    public synchronized long getCoins() { return s.credit; }
    public synchronized void setCoins(long coins) { s.credit = coins; }
    public synchronized long getTodayCoins() { return s.todaycoin; }
    public synchronized int getSignDays() { return s.streak; }
    public synchronized boolean isSignedToday() { return s.signedToday; }
    public synchronized int taskStatus(long id) { return task(id).task_status; }
    public synchronized int taskProgress(long id) { return task(id).vtimes; }
    /** What happens outside the app (a friend joins, the partner app is opened): the task becomes claimable. */
    public synchronized void finishTask(long id) { Task t = task(id); t.vtimes = t.times; if (t.task_status != 4) t.task_status = 3; }
    public synchronized int bubblesLeft() { return (int) s.bubbles.stream().filter(t -> t.task_status != 4).count(); }
    public synchronized int ballClaims(int type) { return s.ballUsed[type]; }
    public synchronized int awardStatus() { return s.awardStatus; }
    public synchronized int awardDays() { int n = 0; for (boolean b : s.awardLog) if (b) n++; return n; }
    public synchronized int withdrawalsToday() { return s.txToday; }
    public synchronized int recordCount() { return s.records.size(); }
    public synchronized String quizAnswer() { return QUIZ[s.quizIdx][3]; }
    public synchronized String idiomAnswer() { String[] q = IDIOMS[s.idiomIdx]; return String.valueOf(q[3].charAt(Integer.parseInt(q[8]))); }
    public synchronized boolean isWxBound() { return s.wxBound; }
    public synchronized String getNickname() { return s.nickname; }
    public synchronized String getOpenid() { return s.openid; }
    /** The WeChat account the sign-in stand-in hands out. */
    public synchronized void setWxUser(String openid, String nickname, String headimgurl, String unionid) {
        s.wxOpenid = openid; s.wxNick = nickname; s.wxHead = headimgurl; s.wxUnion = unionid;
    }

    // ---------------------------------------------------------------- plumbing

    static class Req {
        String path;
        boolean tls;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject json = new JsonObject();

        String str(String k) {
            if (form.containsKey(k)) return form.get(k);
            if (query.containsKey(k)) return query.get(k);
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long num(String k) {
            try { return Long.parseLong(str(k).trim()); } catch (Exception e) { return -1; }
        }
    }

    static class Raw {
        final int code; final String type; final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private void listen() throws Exception {
        routes();
        avatarPng = Files.readAllBytes(stubFile("avatar.png").toPath());
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress(ADDRESS, HTTP_PORT), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        https = HttpsServer.create(new InetSocketAddress(ADDRESS, HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::exchange);
        https.setExecutor(pool);
        http.start();
        https.start();
    }

    private static SSLContext tls() throws Exception {
        File ks = stubFile("keystore.jks");
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A file of stubs/server: beside the trust store that surefire names, else under the working directory. */
    private static File stubFile(String name) {
        File trust = new File(System.getProperty("javax.net.ssl.trustStore", "stubs/server/truststore.jks"));
        File f = new File(trust.getAbsoluteFile().getParentFile(), name);
        return f.exists() ? f : new File("stubs/server/" + name);
    }

    private void exchange(HttpExchange ex) {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.tls = ex instanceof HttpsExchange;
            parse(ex.getRequestURI().getRawQuery(), r.query);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) parse(body, r.form);
            else if (body.trim().startsWith("{")) r.json = gson.fromJson(body, JsonObject.class);
            // A route ending in "/" answers each file in that folder.
            Function<Req, Object> h = routes.getOrDefault(r.path, routes.get(r.path.substring(0, r.path.lastIndexOf('/') + 1)));
            Object out;
            synchronized (this) {
                out = h == null ? new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)) : h.apply(r);
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            ex.getResponseBody().write(raw.body);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A JSON object from key/value pairs. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonObject ok(Object data) { return obj("status", 1, "msg", "success", "data", data); }
    private JsonObject fail(String msg) { return obj("status", 0, "msg", msg); }

    /** Reverses the app's EncodeUtils.encodeText (Base64 of key-XORed bytes plus two check bytes); null if malformed. */
    static String decode(String text) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(text.trim());
            int n = b.length - 2, check = 0;
            if (n < 0) return null;
            for (int i = 0; i < n; i++) check ^= b[i];
            if ((byte) (check ^ KEYS[0]) != b[n] || (byte) (check ^ KEYS[1]) != b[n + 1]) return null;
            byte[] plain = new byte[n];
            for (int i = 0; i < n; i++) plain[i] = (byte) (b[i] ^ KEYS[i % 8]);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The quiz forms carry b = the encoded request time. */
    private static boolean validB(Req r) {
        String b = r.str("b") == null ? null : decode(r.str("b"));
        return b != null && b.matches("\\d+");
    }

    private static String yuan(long coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN).toPlainString();
    }

    private long now() { return System.currentTimeMillis() / 1000 + s.clockOffset; }

    private void earn(long coins) { s.credit += coins; s.todaycoin += coins; }

    private Task task(long id) {
        for (Task t : s.daily) if (t.id == id) return t;
        for (Task t : s.bubbles) if (t.id == id) return t;
        return null;
    }

    /** Counts n more toward every unfinished daily task of the scene; full counts become claimable (3). */
    private void progress(int scene, int n) {
        for (Task t : s.daily) {
            if (t.scene != scene || t.task_status >= 3) continue;
            t.vtimes = Math.min(t.times, t.vtimes + n);
            if (t.vtimes >= t.times) t.task_status = 3;
        }
    }

    private long newLog(int scene) { s.logs.put(++s.nextLog, scene); return s.nextLog; }

    private static byte[] apk(String version) {
        byte[] b = new byte[4096];
        new Random(String.valueOf(version).hashCode()).nextBytes(b);
        b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
        return b;
    }

    private Object apkFor(Req r) {
        if (!r.tls || s.version == null || !r.path.equals("/business/2/app-" + s.version + ".apk")) return new Raw(404, "text/plain", new byte[0]);
        return new Raw(200, "application/vnd.android.package-archive", apk(s.version));
    }

    /** The placeholder image at the path of an avatar URL that the WeChat user or the bound user names. */
    private Object avatarFor(String path) {
        for (String url : new String[] {s.wxHead, s.avatar}) {
            if (url != null && !url.isEmpty() && path.equals(URI.create(url).getPath())) return new Raw(200, "image/png", avatarPng);
        }
        return new Raw(404, "text/plain", new byte[0]);
    }

    private static Raw page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>本页为" + title + "。</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- app server

    private void routes() {
        routes.put("/login/device", r -> {
            s.logins++;
            return ok(obj("userid", "10001", "username", "u10001", "nickname", s.nickname, "avatar", s.avatar,
                    "invitecode", "QY10001", "is_wx_bind", s.wxBound ? 1 : 0, "credit", s.credit, "goldmoney", yuan(s.credit),
                    "ketixian", yuan(s.credit), "yitixian", yuan(s.withdrawn), "logintimes", s.logins, "logintime", now()));
        });
        routes.put("/user/center", r -> ok(obj("credits", String.valueOf(s.credit), "todaycoin", String.valueOf(s.todaycoin),
                "money", yuan(s.credit), "guest", "0", "qq", "")));
        routes.put("/task/list", r -> {
            for (Task t : s.daily) t.sy_time = (int) Math.max(0, t.cdUntil - now());
            List<JsonObject> log = new ArrayList<>();
            for (int i = 0; i < 7; i++) log.add(obj("day", i + 1, "sign_status", s.awardLog[i] ? 2 : 1));
            return ok(obj("signs", sign(), "task_list", obj("daily", s.daily), "award_task",
                    obj("user_task_id", AWARD_TASK_ID, "status", s.awardStatus, "success_count", awardDays(), "log_list", log)));
        });
        routes.put("/task/video", r -> {
            Task t = task(r.num("task_id"));
            if (t == null || t.scene != 7) return fail("任务不存在");
            if (t.task_status >= 3) return fail("任务已完成");
            if (t.cdUntil > now()) return fail("冷却中，请稍后再试");
            t.vtimes++;
            if (t.vtimes >= t.times) t.task_status = 3;
            else t.cdUntil = now() + t.cdtime;
            return ok(null);
        });
        routes.put("/task/reward", r -> {
            Task t = task(r.num("task_id"));
            if (t == null) return fail("任务不存在");
            if (t.task_status == 4) return fail("奖励已领取");
            boolean bubble = s.bubbles.contains(t);
            if (!bubble && t.task_status != 3) return fail("任务未完成");
            t.task_status = 4;
            earn(t.amount);
            if (bubble) progress(10, 1);
            return ok(obj("amount", t.amount));
        });
        routes.put("/task/award", r -> {
            if (r.num("user_task_id") != AWARD_TASK_ID || s.awardStatus != 3) return fail("未达到领取条件");
            s.awardStatus = 4;
            earn(AWARD_COINS);
            return ok(null);
        });
        routes.put("/task/bubble", r -> {
            List<Task> left = new ArrayList<>();
            for (Task t : s.bubbles) if (t.task_status != 4) left.add(t);
            return ok(obj("task_list", left));
        });
        routes.put("/task/ball", r -> {
            int type = (int) r.num("type");
            if (type < 1 || type > 3) return fail("参数错误");
            int used = s.ballUsed[type];
            return ok(obj("ctype", type, "itemid", type, "title", type == 1 ? "阅读红包" : "视频红包", "amount", ballCoins(type),
                    "cdtime", 10, "sy_time", 10, "jgcd", 0, "level", 1, "used_count", used, "action_count", BALL_PER_DAY,
                    "status", used < BALL_PER_DAY ? 1 : 2, "ball_status", used < BALL_PER_DAY ? 1 : 0, "credit", s.credit,
                    "addtime", now()));
        });
        routes.put("/task/ballreward", r -> {
            int type = (int) r.num("type");
            if (type < 1 || type > 3) return fail("参数错误");
            if (s.ballUsed[type] >= BALL_PER_DAY) return fail("今日红包已领完");
            s.ballUsed[type]++;
            earn(ballCoins(type));
            progress(type == 1 ? 10 : 11, 1);
            return ok(obj("amount", ballCoins(type)));
        });
        routes.put("/app/version", r -> ok(obj("need_update", s.version == null ? 0 : 1, "version", s.version == null
                ? obj("version_num", "1.0.0", "update_desc", "", "download_url", "")
                : obj("version_num", s.version, "update_desc", s.versionDesc, "download_url", apkUrl()))));
        routes.put("/sign/info", r -> ok(obj("sign", sign())));
        routes.put("/sign/sign", r -> {
            if (s.signedToday) return fail("今日已签到");
            if (r.num("info_id") != s.streak + 1) return fail("签到日期不符");
            int coins = SIGN_COINS[s.streak % 7];
            s.streak++;
            s.signedToday = true;
            earn(coins);
            progress(6, 1);
            return ok(obj("amount", coins));
        });
        routes.put("/tx/data", r -> {
            List<JsonObject> cash = new ArrayList<>();
            String[] rmb = {"0.3", "1", "5", "10", "20", "50"};
            for (int i = 0; i < rmb.length; i++) cash.add(obj("cash_id", i + 1, "amount_rmb", rmb[i], "amount", cashCoins(i + 1)));
            return ok(obj("credit", s.credit, "credit_content", s.credit + "金币≈" + yuan(s.credit) + "元", "txflag", TX_PER_DAY,
                    "today_txflag", s.txToday, "wxkf", "qykf10001", "cash", cash));
        });
        routes.put("/tx/withdraw", r -> {
            long coins = cashCoins((int) r.num("cash_id"));
            if (coins <= 0) return fail("提现金额不存在");
            if (s.txToday >= TX_PER_DAY) return fail("今日提现次数已用完");
            if (s.credit < coins) return fail("余额不足");
            s.credit -= coins;
            s.withdrawn += coins;
            s.txToday++;
            Rec rec = new Rec();
            rec.amount = (int) coins; rec.amount_rmb = new BigDecimal(yuan(coins)).stripTrailingZeros().toPlainString(); rec.addtime = now();
            s.records.add(0, rec);
            if (s.awardStatus == 1 && s.day < 7) {
                s.awardLog[s.day] = true;
                if (awardDays() == 7) s.awardStatus = 3;
            }
            return ok(null);
        });
        routes.put("/tx/records", r -> ok(s.records));
        routes.put("/login/wechatlogin", r -> {
            String text = r.str("data") == null ? null : decode(r.str("data"));
            JsonObject u = text == null ? null : gson.fromJson(text, JsonObject.class);
            String openid = u == null || !u.has("openid") || u.get("openid").isJsonNull() ? "" : u.get("openid").getAsString();
            if (openid.isEmpty() || !u.has("nickName") || u.get("nickName").isJsonNull()) return fail("授权信息无效");
            if (s.wxBound && !openid.equals(s.openid)) return fail("该账号已绑定其他微信");
            s.wxBound = true;
            s.openid = openid;
            s.unionid = u.has("unionid") && !u.get("unionid").isJsonNull() ? u.get("unionid").getAsString() : "";
            s.nickname = u.get("nickName").getAsString();
            s.avatar = u.has("avatarUrl") && !u.get("avatarUrl").isJsonNull() ? u.get("avatarUrl").getAsString() : "";
            return obj("status", 1, "msg", "绑定成功");
        });
        routes.put("/taskcenter/send_award", this::sendAward);
        routes.put("/wenda/quesindex", r -> {
            if (!validB(r)) return fail("请求无效");
            if (s.quizLeft <= 0) return fail("今日答题次数已用完");
            return quiz(obj("status", 1, "msg", "success"));
        });
        routes.put("/wenda/answerques", r -> {
            if (!validB(r)) return fail("请求无效");
            if (s.quizLeft <= 0) return fail("今日答题次数已用完");
            String[] q = QUIZ[s.quizIdx];
            if (r.num("qid") != s.quizIdx + 1) return fail("题目已过期");
            boolean right = q[3].equals(r.str("answer"));
            s.quizLeft--;
            s.quizDone++;
            if (right) s.quizRight++;
            s.quizIdx = (s.quizIdx + 1) % QUIZ.length;
            return quiz(obj("status", 1, "msg", "success", "is_correct", right ? 1 : 0, "logid", right ? newLog(2) : 0,
                    "answer_title", q[0], "true_answer", q[3]));
        });
        routes.put("/bu/idiom", r -> {
            if (!validB(r)) return fail("请求无效");
            if (s.idiomLeft <= 0) return fail("今日答题次数已用完");
            return idiom(obj("status", 1, "msg", "success"), s.idiomIdx);
        });
        routes.put("/bu/submit_idiom", r -> {
            if (!validB(r)) return fail("请求无效");
            if (s.idiomLeft <= 0) return fail("今日答题次数已用完");
            if (r.num("idiom_id") != s.idiomIdx + 1) return fail("题目已过期");
            int answered = s.idiomIdx;
            boolean right = idiomAnswer().equals(r.str("answer"));
            s.idiomLeft--;
            s.idiomIdx = (s.idiomIdx + 1) % IDIOMS.length;
            JsonObject o = idiom(obj("status", 1, "msg", "success", "is_correct", right ? 1 : 0, "logid", right ? newLog(3) : 0), s.idiomIdx);
            explain(o, answered);
            return o;
        });
        routes.put("/h5/fwxy.html", r -> page("服务协议"));
        routes.put("/h5/ystk.html", r -> page("隐私政策"));
        routes.put("/business/2/", this::apkFor);
        routes.put("/avatar/", r -> avatarFor(r.path));
        // WeChat's sign-in service (HTTPS): a code buys a token once, the token reads the user.
        routes.put("/sns/oauth2/access_token", r -> {
            String code = r.str("code");
            // WeChat's service also checks appid and secret and lets an unused code lapse, while
            // this route reads neither and takes any non-empty code not used before.
            if (code == null || code.isEmpty() || !"authorization_code".equals(r.str("grant_type")))
                return obj("errcode", 40029, "errmsg", "invalid code");
            if (s.usedCodes.containsKey(code)) return obj("errcode", 40163, "errmsg", "code been used");
            String token = "wxtoken" + s.nextToken++;
            s.usedCodes.put(code, token);
            // Tokens here never lapse and all map to the one configured WeChat user, whereas
            // WeChat's expire after expires_in seconds; no route here accepts the refresh_token
            // handed out.
            s.tokens.put(token, s.wxOpenid);
            return obj("access_token", token, "expires_in", 7200, "refresh_token", "r" + token, "openid", s.wxOpenid,
                    "scope", "snsapi_userinfo", "unionid", s.wxUnion);
        });
        routes.put("/sns/userinfo", r -> {
            String openid = s.tokens.get(String.valueOf(r.str("access_token")));
            if (openid == null || !openid.equals(r.str("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential");
            // Sex, province, city and country are fixed values here, while WeChat returns the
            // account's own.
            return obj("openid", openid, "nickname", s.wxNick, "sex", 0, "province", "", "city", "", "country", "CN",
                    "headimgurl", s.wxHead, "privilege", new ArrayList<String>(), "unionid", s.wxUnion);
        });
    }

    private static int ballCoins(int type) { return type == 3 ? 50 : 30; }

    private static long cashCoins(int cashId) {
        long[] coins = {3000, 10000, 50000, 100000, 200000, 500000};
        return cashId >= 1 && cashId <= coins.length ? coins[cashId - 1] : 0;
    }

    /** MSignData.Sign: sign_day counts today once signed (is_sign 2), else is the day to sign next. */
    private JsonObject sign() {
        List<JsonObject> info = new ArrayList<>();
        for (int i = 0; i < Math.max(7, s.streak + 1); i++) {
            int coins = SIGN_COINS[i % 7];
            info.add(obj("id", i + 1, "num", i + 1, "amount", String.valueOf(coins), "credit", coins, "type", 1));
        }
        return obj("content", "连续签到365天，直接到账", "scheme", 1, "info", info,
                "user", obj("is_sign", s.signedToday ? 2 : 1, "sign_day", s.signedToday ? s.streak : s.streak + 1));
    }

    /** send_award: the wheel (scene 1) pays a prize per spin up to its times; quiz/idiom pay once per correct-answer log. */
    private Object sendAward(Req r) {
        Task t = task(r.num("task_id"));
        if (t == null || !(t.scene == 1 || t.scene == 2 || t.scene == 3)) return fail("任务不存在");
        int award;
        if (t.scene == 1) {
            if (t.vtimes >= t.times) return fail("今日抽奖次数已用完");
            award = WHEEL_COINS[t.vtimes % WHEEL_COINS.length];
        } else {
            Integer scene = s.logs.get(r.num("logid"));
            if (scene == null || scene != t.scene) return fail("没有可领取的奖励");
            s.logs.remove(r.num("logid"));
            award = QUIZ_AWARD;
        }
        progress(t.scene, 1);
        earn(award);
        return obj("status", 1, "msg", "success", "data", obj("award", award));
    }

    private JsonObject quiz(JsonObject o) {
        String[] q = QUIZ[s.quizIdx];
        o.add("quesdata", obj("itemid", s.quizIdx + 1, "question", q[0], "ask1", q[1], "ask2", q[2]));
        o.addProperty("realnum", s.quizRight);
        o.addProperty("synum", s.quizLeft);
        o.addProperty("next", s.quizDone + 1);
        return o;
    }

    /** Question idx on a 6x4 grid: the shared cell is shown, the down idiom's hidden cell is "x". */
    private JsonObject idiom(JsonObject o, int idx) {
        String[] q = IDIOMS[idx];
        String h = q[0], v = q[3];
        int hi = Integer.parseInt(q[6]), vi = Integer.parseInt(q[7]), hide = Integer.parseInt(q[8]);
        Map<Integer, String> cells = new LinkedHashMap<>();
        for (int c = 0; c < 4; c++) cells.put(vi * 6 + 1 + c, String.valueOf(h.charAt(c)));
        for (int row = 0; row < 4; row++) cells.put(row * 6 + 1 + hi, row == hide ? "x" : String.valueOf(v.charAt(row)));
        List<JsonObject> words = new ArrayList<>();
        cells.forEach((i, w) -> words.add(obj("index", i, "word", w)));
        String answer = String.valueOf(v.charAt(hide));
        List<String> options = new ArrayList<>();
        for (int i = 0; options.size() < 7; i++) {
            String c = String.valueOf(POOL.charAt((idx * 5 + i) % POOL.length()));
            if (!h.contains(c) && !v.contains(c)) options.add(c);
        }
        options.add((idx * 3) % 8, answer);
        o.addProperty("idiom_id", idx + 1);
        o.add("answer_list", gson.toJsonTree(options));
        o.add("words", gson.toJsonTree(words));
        o.addProperty("today_hits", s.idiomLeft);
        explain(o, idx);
        return o;
    }

    /** cy1 is the down idiom (its hidden character in red), cy2 the across one. */
    private static void explain(JsonObject o, int idx) {
        String[] q = IDIOMS[idx];
        int hide = Integer.parseInt(q[8]);
        String v = q[3];
        o.addProperty("cy1", v.substring(0, hide) + "<font color=\"#FF0000\">" + v.charAt(hide) + "</font>" + v.substring(hide + 1));
        o.addProperty("explain1", q[4]);
        o.addProperty("chu1", q[5]);
        o.addProperty("cy2", q[0]);
        o.addProperty("explain2", q[1]);
        o.addProperty("chu2", q[2]);
    }
}
