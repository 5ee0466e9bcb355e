/*
 * Stand-in for the app's backend server, which cannot be had: the state and the rules behind
 * HshServer. It keeps users (by phone, with the code sent to each), categories and each user's
 * own order, articles with a page each, read/rewarded/reported articles per user, gold, money
 * (in fen) and coin ledgers, sign-ins, time-slot claims, withdrawals, top-ups, invite codes,
 * feedback and uploaded images, districts with their locks and bills, door logs and the current
 * app version, starting from the seed data in the constructor. Every reply is worked out from
 * that state and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4aqVDEmIY1TCqYfhqAACxxUsQDk2fwAAAAABJRU5ErkJggg==");
    static final int PAGE = 10, ARTICLE_GOLD = 10, SIGN_GOLD = 10, SLOT_GOLD = 20, SHARE_GOLD = 10, SHARES_A_DAY = 5,
            UNLOCK_GOLD = 10, UNLOCKS_A_DAY = 3, INVITE_GOLD = 100, FIRST_INCOME_SHARE_GOLD = 200,
            INCOME_SHARE_GOLD = 50, GOLD_PER_YUAN = 1000, BILL_FEN = 12000;
    static final int[] WITHDRAW = {1, 5, 10, 20, 50, 100}, TOP_UP = {10, 20, 30, 50, 100};

    /** A refusal: the reply is result "0" with this message. */
    static class No extends RuntimeException {
        No(String msg) {
            super(msg, null, false, false);
        }
    }

    static class Row {
        final String desc;
        final long amount, time;

        Row(String desc, long amount) {
            this.desc = desc;
            this.amount = amount;
            this.time = System.currentTimeMillis();
        }
    }

    static class User {
        long uid;
        String phone, name, headPic = "", sightml = "", regMc = "", invite, inviter;
        int showLock, doorAccess;
        boolean sharedIncome;
        List<Integer> cats; // shown catids in the user's order; null = all, default order
        final Set<Long> read = new HashSet<>(), rewarded = new HashSet<>(), reported = new HashSet<>();
        final List<Row> gold = new ArrayList<>(), money = new ArrayList<>(), coins = new ArrayList<>();
        final Set<Integer> districts = new TreeSet<>();
        final Map<String, Integer> counts = new HashMap<>(); // per-day counters, key = what + day
    }

    static class Article {
        long aid, time;
        int catid, gold = ARTICLE_GOLD, isTop, imgNum, shares;
        String type = "0", title, from, author, summary, body, adLink = "";
    }

    static class District {
        final int id;
        final String name;
        final String[][] locks; // {lock_id, lock_name}

        District(int id, String name, String[]... locks) {
            this.id = id;
            this.name = name;
            this.locks = locks;
        }
    }

    static class Bill {
        String no, body;
        long uid, fen;
        int district;
        boolean paid;
    }

    final String base;
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final Map<Long, Article> articles = new LinkedHashMap<>();
    final Map<Integer, District> districts = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, Object>> doorLogs = new ArrayList<>(), feedback = new ArrayList<>(),
            withdrawals = new ArrayList<>(), topUps = new ArrayList<>(), reports = new ArrayList<>(), prepays = new ArrayList<>();
    final int versionCode = 2;
    final String versionName = "1.1.0", apkName = "hshapp-1.1.0.apk",
            updateLog = "1. 阅读页支持调整字体大小\n2. 修复开门偶尔失败的问题";
    final byte[] apk;
    private final Random random = new Random();
    private long nextUid = 1, seq = 10001;

    Backend(String base) {
        this.base = base;
        String[] cats = {"推荐", "科技", "财经", "体育", "娱乐", "生活"};
        for (int i = 0; i < cats.length; i++) categories.put(i + 1, cats[i]);
        String[][] titles = {
                {"社区开通手机一键开门服务", "早起半小时，生活大不同", "新用户福利：阅读赚金币活动开启", "城市公园春季花展开幕",
                        "家庭理财的五个小习惯", "地铁新线路本月试运行", "周末短途游好去处推荐", "健康饮食：一周食谱参考",
                        "老旧小区改造进展顺利", "社区图书角正式开放", "夏季用电安全提示", "垃圾分类新规问答"},
                {"国产手机新品发布会回顾", "人工智能助力医疗诊断", "5G网络覆盖持续扩大"},
                {"消费市场回暖明显", "小微企业贷款利率下降", "理财产品收益走势分析"},
                {"全民健身运动会开幕", "城市马拉松报名启动", "青少年足球联赛落幕"},
                {"暑期档电影片单出炉", "经典话剧重回舞台", "综艺节目收视排行"},
                {"雨季出行注意事项", "家居收纳小妙招", "宠物夏季护理指南"}};
        String[] sources = {"社区报", "城市晚报", "生活周刊"};
        String[] lines = {"记者近日从相关部门了解到，这项工作已经进入新的阶段。", "业内人士表示，相关变化将给居民生活带来更多便利。",
                "据介绍，下一步还将听取各方意见，不断完善细节。", "不少市民表示，希望相关措施能尽快落地。",
                "专家提醒，大家在日常生活中也要多加留意。", "更多详情请关注后续报道。"};
        long now = System.currentTimeMillis();
        int k = 0;
        for (int c = 0; c < titles.length; c++) {
            for (int i = 0; i < titles[c].length; i++, k++) {
                Article a = new Article();
                a.aid = (c + 1) * 1000 + i + 1;
                a.catid = c + 1;
                a.title = titles[c][i];
                a.from = sources[i % 3];
                a.author = "编辑部";
                a.time = now - (k * 37 + 5) * 60000L;
                a.isTop = i == 0 ? 1 : 0;
                a.imgNum = i % 3 + 1;
                a.summary = a.title + "。" + lines[k % lines.length];
                a.body = a.summary + "\n" + lines[(k + 1) % lines.length] + "\n" + lines[(k + 2) % lines.length];
                articles.put(a.aid, a);
            }
        }
        Article ad = articles.get(1003L);
        ad.type = "1";
        ad.gold = 0;
        ad.adLink = base + "Mobile/Activity/index?id=1";
        districts.put(1, new District(1, "幸福家园", new String[]{"L1001", "1号楼东门"}, new String[]{"L1002", "南大门"}));
        districts.put(2, new District(2, "阳光花园", new String[]{"L2001", "北门"}));
        User wang = newUser("13800000001");
        wang.name = "老王";
        wang.sightml = "热爱生活";
        joinDistrict(wang, 1);
        grantGold(wang, "注册奖励", 500);
        wang.money.add(new Row("新手红包", 3000));
        wang.coins.add(new Row("注册赠送", 5));
        newUser("13800000002");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] filler = new byte[200 * 1024];
            random.nextBytes(filler);
            zip.write(filler);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apk = bytes.toByteArray();
    }

    // ---------------------------------------------------------------- AES actions (Api/Mobile)

    Map<String, Object> action(JsonObject p) {
        String action = s(p, "action");
        try {
            User u = user(p);
            switch (action == null ? "" : action) {
                case "getNewsCategory":
                    return ok(categoriesFor(u));
                case "userCustomCategory":
                    return customCategory(need(u), s(p, "catids"));
                case "userTimeInterval":
                    return ok(m("is_receive", u != null && count(u, "slot" + hour()) > 0 ? 1 : 0,
                            "gold_num", SLOT_GOLD, "time_difference", secondsToNextHour()));
                case "userReceiveTimeInterval":
                    return receiveTimeInterval(need(u));
                case "newIndexArticleList":
                    return articleList(u, s(p, "keyword"), n(p, "catid", 0), n(p, "page_id", 1));
                case "userLogin":
                    return login(p);
                case "myHome":
                    return ok(userBean(need(u)));
                case "keySwitch":
                    return keySwitch(need(u), n(p, "key_status", 0));
                case "aboutUs":
                    return ok(m("logo", base + "Public/logo2.png", "content",
                            "读新闻、赚金币、一键开门。阅读文章、签到、分享都能获得金币，金币自动兑换成零钱，可提现或充话费。",
                            "tel", "400-000-0000", "email", "service@app.example", "version_name", versionName));
                case "MyDragonCoin":
                    return ok(m("vm_money", String.valueOf(sum(need(u).coins)),
                            "introduce", "万享币是开门奖励，记录在您的账户中。",
                            "get_rule", Arrays.asList("用App开门一次得1个万享币，每天前" + UNLOCKS_A_DAY + "次",
                                    "开门的同时还可获得" + UNLOCK_GOLD + "金币")));
                case "dragonCoinList":
                    return coinList(need(u), n(p, "type", 1));
                case "handleEditPersonalMaterial":
                    return editMaterial(need(u), s(p, "username"), s(p, "sightml"));
                case "myIncome":
                    return myIncome(need(u), p);
                case "shareMyIncome":
                    return shareMyIncome(need(u));
                case "userSign":
                    return sign(u);
                case "unlockSuccess":
                    return unlockSuccess(need(u));
                case "appVersionUpdate":
                    return ok(m("version_code", versionCode, "version_name", versionName,
                            "version_download", base + "Public/apk/" + apkName, "update_log", updateLog));
                case "userDistrictId":
                    return ok(m("district_id", districtIds(need(u))));
                case "isUserReadNews":
                    return ok(m("is_read", need(u).read.contains(article(p).aid) ? 1 : 2));
                case "returnMobileIndexPic":
                    return ok(m("pic", base + "Public/pic/splash.png"));
                case "articleContent":
                    return articleContent(u, article(p));
                case "articleGold":
                    return articleGold(u, article(p));
                case "shareAfterAddGold":
                    return shareArticle(need(u), article(p));
                case "userReport":
                    return report(need(u), article(p), s(p, "reason"));
                case "welfareIndex":
                    return welfare(u);
                case "writeCode":
                    return writeCode(need(u), s(p, "code"));
                case "doTelePhoneCharges":
                    return topUp(need(u), s(p, "phone"), n(p, "money", 0));
                case "putForward":
                    return putForward(need(u));
                case "aliputForward":
                    return withdraw(need(u), s(p, "alipay"), s(p, "real_name"), n(p, "money", 0));
                default:
                    throw new No("未知的请求: " + action);
            }
        } catch (No e) {
            return env("0", e.getMessage(), new HashMap<>());
        }
    }

    private List<Object> categoriesFor(User u) {
        List<Object> list = new ArrayList<>();
        List<Integer> shown = u == null || u.cats == null ? new ArrayList<>(categories.keySet()) : u.cats;
        for (int id : shown) list.add(m("catid", id, "catname", categories.get(id), "is_show", 1));
        for (int id : categories.keySet())
            if (!shown.contains(id)) list.add(m("catid", id, "catname", categories.get(id), "is_show", 0));
        return list;
    }

    private Map<String, Object> customCategory(User u, String catids) {
        List<Integer> cats = new ArrayList<>();
        for (String id : (catids == null ? "" : catids).split(",")) {
            if (id.trim().isEmpty()) continue;
            int catid = (int) parse(id, -1);
            if (!categories.containsKey(catid)) throw new No("分类不存在: " + id);
            if (!cats.contains(catid)) cats.add(catid);
        }
        u.cats = cats;
        return env("1", "保存成功", new HashMap<>());
    }

    private Map<String, Object> receiveTimeInterval(User u) {
        String key = "slot" + hour();
        if (count(u, key) > 0)
            return env("2", "本时段奖励已领取，请下个时段再来", m("time_difference", secondsToNextHour()));
        bump(u, key);
        grantGold(u, "时段奖励", SLOT_GOLD);
        return ok(m("gold_num", SLOT_GOLD, "time_difference", secondsToNextHour()));
    }

    private Map<String, Object> articleList(User u, String keyword, long catid, long page) {
        List<Article> hits = new ArrayList<>();
        if (keyword == null && !categories.containsKey((int) catid)) throw new No("分类不存在");
        String kw = keyword == null ? null : keyword.trim();
        for (Article a : articles.values()) {
            if (kw == null ? a.catid == catid : !kw.isEmpty() && (a.title + a.body).contains(kw)) hits.add(a);
        }
        hits.sort((x, y) -> x.isTop != y.isTop ? y.isTop - x.isTop : Long.compare(y.time, x.time));
        List<Object> list = new ArrayList<>();
        for (Article a : page(hits, page)) list.add(news(a, u));
        return ok(list);
    }

    private Map<String, Object> login(JsonObject p) {
        String phone = s(p, "username"), code = s(p, "phone_code");
        if (phone == null || !codes.containsKey(phone)) throw new No("请先获取验证码");
        if (!codes.get(phone).equals(code)) throw new No("验证码错误");
        codes.remove(phone);
        User u = null;
        for (User x : users.values()) if (x.phone.equals(phone)) u = x;
        if (u == null) u = newUser(phone);
        String mc = s(p, "reg_mc");
        if (mc != null && !mc.isEmpty()) u.regMc = mc;
        long gold = n(p, "gold_num", 0);
        if (gold > 0) grantGold(u, "登录前获得的金币", gold);
        for (String id : (s(p, "aids") == null ? "" : s(p, "aids")).split(",")) {
            long aid = parse(id.trim(), -1);
            if (articles.containsKey(aid)) {
                u.rewarded.add(aid);
                u.read.add(aid);
            }
        }
        if (n(p, "sign", 0) == 1 && count(u, "sign" + today()) == 0) bump(u, "sign" + today());
        return ok(userBean(u));
    }

    private Map<String, Object> keySwitch(User u, long status) {
        if (status != 1 && status != 2) throw new No("参数错误");
        u.showLock = status == 1 ? 0 : 1;
        return ok(m("if_show_lock", u.showLock));
    }

    private Map<String, Object> coinList(User u, long type) {
        List<Object> list = new ArrayList<>();
        for (Row r : newestFirst(u.coins))
            if (type == 1 ? r.amount > 0 : r.amount < 0)
                list.add(m("name", r.desc, "vm_num", String.valueOf(Math.abs(r.amount)), "time", fmt("yyyy-MM-dd HH:mm", r.time)));
        return ok(list);
    }

    private Map<String, Object> editMaterial(User u, String name, String sightml) {
        if (name == null || name.trim().isEmpty()) throw new No("昵称不能为空");
        if (name.trim().length() > 16) throw new No("昵称不能超过16个字");
        u.name = name.trim();
        u.sightml = sightml == null ? "" : sightml.trim();
        return env("1", "保存成功", new HashMap<>());
    }

    private Map<String, Object> myIncome(User u, JsonObject p) {
        if (p.has("gold_page_id")) return ok(goldRows(u, n(p, "gold_page_id", 1)));
        if (p.has("money_page_id")) return ok(moneyRows(u, n(p, "money_page_id", 1)));
        long money = sum(u.money);
        return ok(m("gold_num", String.valueOf(sum(u.gold)), "user_money", money == 0 ? "0元" : yuan(money) + "元",
                "ratio_1", GOLD_PER_YUAN + "金币", "ratio_2", "1元", "is_first", u.sharedIncome ? "1" : "0",
                "share_gold_num", String.valueOf(FIRST_INCOME_SHARE_GOLD),
                "share_income_url", base + "Mobile/AppShare/income?uid=" + u.uid, "duiba_url", "",
                "gold_lsit", goldRows(u, 1), "money_lsit", moneyRows(u, 1)));
    }

    private List<Object> goldRows(User u, long page) {
        List<Object> list = new ArrayList<>();
        for (Row r : page(newestFirst(u.gold), page))
            list.add(m("desc", r.desc, "gold_num", (r.amount > 0 ? "+" : "") + r.amount, "add_time", fmt("yyyy-MM-dd HH:mm", r.time)));
        return list;
    }

    private List<Object> moneyRows(User u, long page) {
        List<Object> list = new ArrayList<>();
        for (Row r : page(newestFirst(u.money), page))
            list.add(m("money_num", (r.amount > 0 ? "+" : "") + BigDecimal.valueOf(r.amount, 2).toPlainString(),
                    "cost_desc", r.desc, "add_time", fmt("yyyy-MM-dd HH:mm", r.time)));
        return list;
    }

    private Map<String, Object> shareMyIncome(User u) {
        long gold = 0;
        if (!u.sharedIncome) {
            u.sharedIncome = true;
            gold = FIRST_INCOME_SHARE_GOLD;
            grantGold(u, "首次分享收入", gold);
        } else if (count(u, "income" + today()) == 0) {
            gold = INCOME_SHARE_GOLD;
            grantGold(u, "分享收入", gold);
        }
        bump(u, "income" + today());
        return ok(m("gold_num", gold, "uid", u.uid));
    }

    private Map<String, Object> sign(User u) {
        if (u == null) return ok(m("gold_num", (long) SIGN_GOLD, "uid", 0L));
        String key = "sign" + today();
        if (count(u, key) > 0) return env("1", "今天已签到", m("gold_num", 0L, "uid", u.uid));
        bump(u, key);
        grantGold(u, "每日签到", SIGN_GOLD);
        return env("1", "签到成功", m("gold_num", (long) SIGN_GOLD, "uid", u.uid));
    }

    private Map<String, Object> unlockSuccess(User u) {
        if (u.districts.isEmpty()) throw new No("您还没有可用的门锁");
        String key = "unlock" + today();
        long gold = 0;
        if (count(u, key) < UNLOCKS_A_DAY) {
            gold = UNLOCK_GOLD;
            grantGold(u, "开门奖励", gold);
            u.coins.add(new Row("开门奖励", 1));
        }
        bump(u, key);
        return ok(m("gold_num", gold, "uid", u.uid));
    }

    private Map<String, Object> articleContent(User u, Article a) {
        if (u != null) u.read.add(a.aid);
        List<Object> related = new ArrayList<>();
        for (Article x : articles.values())
            if (x.catid == a.catid && x.aid != a.aid && !"1".equals(x.type) && related.size() < 4) related.add(news(x, u));
        return ok(m("title", a.title, "fromurl", "", "dateline", fmt("yyyy-MM-dd HH:mm", a.time), "username", a.author,
                "title_from", a.from, "summary", a.summary, "content", base + "Mobile/Article/page?aid=" + a.aid,
                "share_num", String.valueOf(a.shares), "share_url", base + "Mobile/Article/share?aid=" + a.aid,
                "is_user_read", u != null && u.rewarded.contains(a.aid) ? 1 : 0, "data_list", related));
    }

    private Map<String, Object> articleGold(User u, Article a) {
        if (u == null) return ok(m("gold_num", (long) a.gold, "uid", 0L));
        u.read.add(a.aid);
        if (a.gold == 0 || !u.rewarded.add(a.aid)) return env("1", "本篇已领取过阅读奖励", m("gold_num", 0L, "uid", u.uid));
        bump(u, "read" + today());
        grantGold(u, "阅读文章", a.gold);
        return ok(m("gold_num", (long) a.gold, "uid", u.uid));
    }

    private Map<String, Object> shareArticle(User u, Article a) {
        a.shares++;
        String key = "share" + today();
        long gold = 0;
        if (count(u, key) < SHARES_A_DAY) {
            gold = SHARE_GOLD;
            grantGold(u, "分享文章", gold);
        }
        bump(u, key);
        return ok(m("gold_num", gold, "uid", u.uid));
    }

    private Map<String, Object> report(User u, Article a, String reason) {
        if (!u.reported.add(a.aid)) throw new No("您已举报过该文章");
        reports.add(m("uid", u.uid, "aid", a.aid, "reason", reason == null ? "" : reason, "time", System.currentTimeMillis()));
        return env("1", "举报成功", new HashMap<>());
    }

    private Map<String, Object> welfare(User u) {
        boolean signed = u != null && count(u, "sign" + today()) > 0;
        List<Object> newbie = Arrays.asList(
                task(1, "填写邀请码", "填写好友的邀请码，双方各得" + INVITE_GOLD + "金币", INVITE_GOLD, u != null && u.inviter != null ? "6" : "2", ""),
                task(2, "首次分享收入", "第一次分享我的收入可得" + FIRST_INCOME_SHARE_GOLD + "金币", FIRST_INCOME_SHARE_GOLD, u != null && u.sharedIncome ? "6" : "3", ""));
        List<Object> daily = Arrays.asList(
                task(11, "每日签到", "每天打开App签到可得" + SIGN_GOLD + "金币", SIGN_GOLD, signed ? "6" : "4", ""),
                task(12, "阅读文章", "每读完一篇文章可得" + ARTICLE_GOLD + "金币，今天已读完" + (u == null ? 0 : count(u, "read" + today())) + "篇", ARTICLE_GOLD, "1", ""),
                task(13, "时段奖励", "每个整点时段可在首页领取一次", SLOT_GOLD, "1", ""),
                task(14, "分享文章", "分享文章到微信、QQ，每天前" + SHARES_A_DAY + "次各得" + SHARE_GOLD + "金币", SHARE_GOLD, "3", ""),
                task(15, "分享收入", "每天分享一次我的收入可得" + INCOME_SHARE_GOLD + "金币", INCOME_SHARE_GOLD, "3", ""),
                task(16, "邀请好友", u == null ? "登录后获取您的邀请码" : "您的邀请码：" + u.invite + "，好友填写后双方各得" + INVITE_GOLD + "金币",
                        INVITE_GOLD, "5", invitePage(u)));
        List<String> phones = new ArrayList<>();
        for (int money : TOP_UP) phones.add(String.valueOf(money));
        return ok(m("gold_num", u == null ? 0L : sum(u.gold), "user_money", u == null ? "0" : yuan(sum(u.money)), "duiba_url", "",
                "proportion", GOLD_PER_YUAN + "金币=1元", "newbie_task", newbie, "daily_task", daily,
                "tele_phone_list", phones, "share_url", invitePage(u)));
    }

    private Map<String, Object> writeCode(User u, String code) {
        String c = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (c.isEmpty()) throw new No("邀请码不能为空");
        if (u.inviter != null) throw new No("您已填写过邀请码");
        User owner = null;
        for (User x : users.values()) if (x.invite.equals(c)) owner = x;
        if (owner == null) throw new No("邀请码不存在");
        if (owner == u) throw new No("不能填写自己的邀请码");
        u.inviter = c;
        grantGold(u, "填写邀请码", INVITE_GOLD);
        grantGold(owner, "邀请好友", INVITE_GOLD);
        return env("1", "填写成功", new HashMap<>());
    }

    private Map<String, Object> topUp(User u, String phone, long money) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new No("请输入正确的手机号码");
        if (Arrays.stream(TOP_UP).noneMatch(x -> x == money)) throw new No("请选择充值金额");
        if (money * 100 > sum(u.money)) throw new No("余额不足");
        u.money.add(new Row("话费充值 " + phone, -money * 100));
        topUps.add(m("uid", u.uid, "phone", phone, "money", money, "time", System.currentTimeMillis()));
        return env("1", "充值成功，话费将在24小时内到账", new HashMap<>());
    }

    private Map<String, Object> putForward(User u) {
        List<Object> list = new ArrayList<>();
        for (int money : WITHDRAW) list.add(m("money", (long) money, "is_selete", 0));
        return ok(m("user_money", sum(u.money), "money_list", list));
    }

    private Map<String, Object> withdraw(User u, String alipay, String realName, long money) {
        if (alipay == null || alipay.trim().isEmpty() || realName == null || realName.trim().isEmpty())
            throw new No("请填写支付宝账号和真实姓名");
        if (Arrays.stream(WITHDRAW).noneMatch(x -> x == money)) throw new No("请选择提现金额");
        if (money * 100 > sum(u.money)) throw new No("余额不足");
        u.money.add(new Row("提现到支付宝", -money * 100));
        withdrawals.add(m("uid", u.uid, "alipay", alipay.trim(), "real_name", realName.trim(), "money", money,
                "time", System.currentTimeMillis()));
        return env("1", "提现申请已提交", new HashMap<>());
    }

    // ---------------------------------------------------------------- plain endpoints

    Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return m("status", 0, "msg", "手机号码格式不正确");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        return m("status", 1, "msg", "验证码已发送", "data", m("code", Long.parseLong(code), "phone", phone));
    }

    Map<String, Object> uploadPortrait(List<String[]> parts) {
        User u = users.get(parse(part(parts, "uid"), -1));
        if (u == null) return m("result", 0, "msg", "用户不存在");
        byte[] img = unbase64(part(parts, "up"));
        if (img.length == 0) return m("result", 0, "msg", "图片不能为空");
        String name = "Uploads/head_" + u.uid + "_" + (seq++) + ".jpg";
        uploads.put(name, img);
        u.headPic = base + name;
        return m("result", 1, "msg", "上传成功", "save_name", "/" + name);
    }

    Map<String, Object> createFeedback(List<String[]> parts) {
        User u = users.get(parse(part(parts, "uid"), -1));
        if (u == null) return m("result", 0, "msg", "用户不存在");
        String content = part(parts, "feedback_content") == null ? "" : part(parts, "feedback_content").trim();
        if (content.length() < 10) return m("result", 0, "msg", "反馈内容不能少于10个字");
        List<String> images = new ArrayList<>();
        for (String[] part : parts) {
            byte[] img = part[1] == null ? new byte[0] : unbase64(part[2]);
            if (img.length == 0) continue;
            String name = "Uploads/feedback_" + (seq++) + ".jpg";
            uploads.put(name, img);
            images.add(base + name);
        }
        feedback.add(m("uid", u.uid, "content", content, "tel", part(parts, "tel") == null ? "" : part(parts, "tel"),
                "images", images, "time", System.currentTimeMillis()));
        return m("result", 1, "msg", "反馈成功");
    }

    Map<String, Object> locks(String userId) {
        User u = users.get(parse(userId, -1));
        List<Object> list = new ArrayList<>();
        if (u != null)
            for (int id : u.districts)
                for (String[] lock : districts.get(id).locks)
                    list.add(m("user_id", "hsh" + u.uid, "lock_name", lock[1], "community", districts.get(id).name, "lock_id", lock[0]));
        return m("code", list.isEmpty() ? "-1" : "0", "msg", list);
    }

    Map<String, Object> openDoorLog(Map<String, String> q) {
        if (!users.containsKey(parse(q.get("user_id"), -1))) return m("result", 0, "msg", "用户不存在");
        Map<String, Object> log = new LinkedHashMap<>(q);
        log.put("received", System.currentTimeMillis());
        doorLogs.add(log);
        return m("result", 1, "msg", "记录成功");
    }

    Map<String, Object> weChatPay(Map<String, String> q) {
        User u = users.get(parse(q.get("uid"), -1));
        Bill bill = bills.get(q.get("order_no"));
        if (u == null) return m("result", 0, "msg", "用户不存在");
        if (bill == null || bill.uid != u.uid) return m("result", 0, "msg", "订单不存在");
        if (bill.paid) return m("result", 0, "msg", "订单已支付");
        String prepay = "wx" + (seq++), nonce = UUID.randomUUID().toString().replace("-", ""),
                time = String.valueOf(System.currentTimeMillis() / 1000);
        prepays.add(m("order_no", bill.no, "prepayid", prepay, "fen", bill.fen));
        // The sign here is the uppercase MD5 of prepayid, noncestr and timestamp joined together,
        // with no merchant key. WeChat Pay's app-payment sign is instead an MD5 over all the
        // sorted key=value parameters plus the merchant key.
        return m("result", 1, "msg", "下单成功", "order_no", bill.no, "appid", "wx0000000000000000", "partnerid", "1000000000",
                "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time,
                "sign", md5(prepay + nonce + time).toUpperCase(Locale.ROOT));
    }

    String join(String uid, String districtId) {
        User u = users.get(parse(uid, -1));
        if (u != null && districts.containsKey((int) parse(districtId, -1))) joinDistrict(u, (int) parse(districtId, -1));
        return uid == null ? "" : uid;
    }

    // ---------------------------------------------------------------- pages

    String page(String path, Map<String, String> q) {
        User u = users.get(parse(q.get("uid"), -1));
        Article a = articles.get(parse(q.get("aid"), -1));
        StringBuilder b = new StringBuilder();
        switch (path) {
            case "Mobile/Article/page":
                if (a == null) return null;
                List<String> pics = pics(a);
                for (String line : a.body.split("\n")) b.append("<p>").append(esc(line)).append("</p>");
                for (int i = 0; i < pics.size(); i++) b.append("<img src=\"").append(pics.get(i)).append("\" onclick=\"tap(").append(i).append(")\">");
                return html(a.title, "<h3>" + esc(a.title) + "</h3>" + b, "var imgs=" + GSON.toJson(pics) + ";"
                        + "function setFont(t){document.body.style.fontSize=({1:'16px',2:'19px',3:'22px',4:'14px'})[t]||'16px';}"
                        + "function tap(i){if(window.android_interface)android_interface.imgClick(JSON.stringify(imgs),String(i));}");
            case "Mobile/Article/share":
                if (a == null) return null;
                return html(a.title, "<h3>" + esc(a.title) + "</h3><p>" + esc(a.summary) + "</p><p>已有" + a.shares + "人分享</p>", "");
            case "Mobile/AppShare/index":
                String code = q.get("code") == null ? "" : q.get("code");
                return html("邀请好友", "<h3>读文章也能赚零钱</h3>" + (code.isEmpty() ? "" : "<p>邀请码：<b>" + esc(code)
                        + "</b></p><p>下载App后在福利页填写邀请码，双方各得" + INVITE_GOLD + "金币</p>"), "");
            case "Mobile/AppShare/income":
                if (u == null) return null;
                long earned = 0;
                for (Row r : u.money) if (r.amount > 0) earned += r.amount;
                return html("我的收入", "<h3>" + esc(u.name) + "已累计赚取" + yuan(earned) + "元零钱</h3><p>快来一起读文章赚金币吧！</p>", "");
            case "Mobile/Activity/index":
                return html("新用户福利", "<h3>阅读赚金币</h3><p>每读完一篇文章得" + ARTICLE_GOLD + "金币，每天签到得" + SIGN_GOLD
                        + "金币，每个整点时段得" + SLOT_GOLD + "金币。" + GOLD_PER_YUAN + "金币自动兑换1元零钱。</p>"
                        + (u == null ? "" : "<p>您当前有" + sum(u.gold) + "金币，零钱" + yuan(sum(u.money)) + "元</p>"), "");
            case "Mobile/District/myDistrict":
                return myDistrict(u);
            case "Mobile/User/userRule.html":
                return html("用户协议", "<h3>用户协议</h3><p>使用本App即表示您同意按手机号注册登录，并遵守金币与零钱的获取和使用规则。"
                        + "金币与零钱仅限本人账户使用，不得转让；以不正当方式获取的奖励将被收回。</p>", "");
            case "mobile/about/problem":
                return html("常见问题", "<h3>常见问题</h3><p>问：金币怎么变成零钱？<br>答：每满" + GOLD_PER_YUAN + "金币自动兑换1元零钱。</p>"
                        + "<p>问：为什么开不了门？<br>答：请先在服务页加入您的小区，并打开手机蓝牙。</p>", "");
            default:
                return null;
        }
    }

    private String myDistrict(User u) {
        if (u == null) return html("我的小区", "<p>请先登录后查看我的小区</p>", "");
        StringBuilder b = new StringBuilder("<h3>我的小区</h3>");
        if (u.districts.isEmpty()) b.append("<p>您还没有加入小区</p>");
        for (int id : u.districts) {
            District d = districts.get(id);
            b.append("<div><b>").append(esc(d.name)).append("</b> 门锁：");
            for (String[] lock : d.locks) b.append(esc(lock[1])).append(" ");
            for (Bill bill : bills.values()) {
                if (bill.uid != u.uid || bill.district != id) continue;
                String yuan = BigDecimal.valueOf(bill.fen, 2).toPlainString();
                b.append("<p>").append(esc(bill.body)).append(" ").append(yuan).append("元 ");
                b.append(bill.paid ? "已缴" : "<button onclick=\"payWx('" + bill.no + "')\">微信支付</button>"
                        + "<button onclick=\"payAli('" + bill.no + "','" + yuan + "','" + esc(bill.body) + "','" + esc(d.name) + "')\">支付宝支付</button>");
                b.append("</p>");
            }
            b.append("</div>");
        }
        b.append("<h3>加入小区</h3>");
        for (District d : districts.values())
            if (!u.districts.contains(d.id))
                b.append("<p>").append(esc(d.name)).append(" <a href=\"").append(base).append("Mobile/District/join?uid=")
                        .append(u.uid).append("&district_id=").append(d.id).append("\">加入</a></p>");
        return html("我的小区", b.toString(),
                "function payWx(no){var a=window.android_interface;if(a&&a.payWeChat)a.payWeChat(no);}"
                        + "function payAli(no,m,b,s){var a=window.android_interface;if(a&&a.payAliPay)a.payAliPay(no,m,b,s);}");
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-size:16px;line-height:1.6;margin:12px}img{width:100%}</style>"
                + "<script>" + script + "</script></head><body>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- state helpers

    private User newUser(String phone) {
        User u = new User();
        u.uid = nextUid++;
        u.phone = phone;
        u.name = phone;
        u.invite = String.format(Locale.ROOT, "H%05d", u.uid * 7919 % 100000);
        users.put(u.uid, u);
        return u;
    }

    private void joinDistrict(User u, int id) {
        if (!u.districts.add(id)) return;
        u.showLock = 1;
        u.doorAccess = 1;
        Bill bill = new Bill();
        bill.no = "PF" + (seq++);
        bill.uid = u.uid;
        bill.district = id;
        bill.fen = BILL_FEN;
        bill.body = districts.get(id).name + "物业费" + fmt("yyyy年M月", System.currentTimeMillis());
        bills.put(bill.no, bill);
    }

    /** Adds gold; every full GOLD_PER_YUAN of the balance is turned into 1 yuan of money at once. */
    private void grantGold(User u, String desc, long gold) {
        u.gold.add(new Row(desc, gold));
        while (sum(u.gold) >= GOLD_PER_YUAN) {
            u.gold.add(new Row("金币兑换零钱", -GOLD_PER_YUAN));
            u.money.add(new Row("金币兑换", 100));
        }
    }

    private Map<String, Object> userBean(User u) {
        return m("uid", u.uid, "username", u.name, "if_show_lock", u.showLock, "head_pic", u.headPic, "sightml", u.sightml,
                "is_door_access", u.doorAccess, "pay_points", String.valueOf(sum(u.gold)), "follow_num", 0L, "fans_num", 0L,
                "user_money", yuan(sum(u.money)), "district_id", districtIds(u));
    }

    private Map<String, Object> news(Article a, User u) {
        List<String> pics = pics(a);
        return m("aid", a.aid, "type", a.type, "title", a.title, "from", a.from, "show_time", showTime(a.time),
                "is_top", a.isTop, "img_num_type", a.imgNum, "img_1", pics.size() > 0 ? pics.get(0) : "",
                "img_2", pics.size() > 1 ? pics.get(1) : "", "img_3", pics.size() > 2 ? pics.get(2) : "",
                "trace_id", UUID.randomUUID().toString(), "ad_link", a.adLink, "is_click", u != null && u.read.contains(a.aid) ? 1 : 0);
    }

    private List<String> pics(Article a) {
        List<String> pics = new ArrayList<>();
        for (int i = 1; i <= (a.imgNum == 3 ? 3 : a.imgNum == 2 ? 1 : 0); i++) pics.add(base + "Public/pic/" + a.aid + "_" + i + ".png");
        return pics;
    }

    private String districtIds(User u) {
        StringBuilder b = new StringBuilder();
        for (int id : u.districts) b.append(b.length() == 0 ? "" : ",").append(id);
        return b.toString();
    }

    private String invitePage(User u) {
        return base + "Mobile/AppShare/index" + (u == null ? "" : "?code=" + u.invite);
    }

    private User user(JsonObject p) {
        String uid = s(p, "uid");
        if (uid == null || uid.isEmpty()) return null;
        User u = users.get(parse(uid, -1));
        if (u == null) throw new No("用户不存在");
        return u;
    }

    private static User need(User u) {
        if (u == null) throw new No("请先登录");
        return u;
    }

    private Article article(JsonObject p) {
        Article a = articles.get(n(p, "aid", -1));
        if (a == null) throw new No("文章不存在");
        return a;
    }

    private static int count(User u, String key) {
        Integer c = u.counts.get(key);
        return c == null ? 0 : c;
    }

    private static void bump(User u, String key) {
        u.counts.put(key, count(u, key) + 1);
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> env(String result, String msg, Object data) {
        return m("result", result, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return env("1", "成功", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> task(long id, String name, String desc, long gold, String button, String shareUrl) {
        return m("id", id, "rule_name", name, "desc", desc, "gold_num", gold, "button_type", button, "share_url", shareUrl);
    }

    private static long sum(List<Row> rows) {
        long s = 0;
        for (Row r : rows) s += r.amount;
        return s;
    }

    private static List<Row> newestFirst(List<Row> rows) {
        List<Row> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    private static <T> List<T> page(List<T> list, long page) {
        long from = Math.max(0, (page - 1) * PAGE);
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + PAGE)));
    }

    private static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long n(JsonObject p, String key, long def) {
        return parse(s(p, key), def);
    }

    private static long parse(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String part(List<String[]> parts, String name) {
        for (String[] p : parts) if (p[0].equals(name)) return p[2];
        return null;
    }

    private static byte[] unbase64(String s) {
        try {
            return s == null ? new byte[0] : Base64.getMimeDecoder().decode(s.trim());
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    private static String hour() {
        return fmt("yyyy-MM-dd HH", System.currentTimeMillis());
    }

    private static long secondsToNextHour() {
        Calendar c = Calendar.getInstance();
        long now = System.currentTimeMillis();
        c.setTimeInMillis(now);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, 1);
        return Math.max(1, (c.getTimeInMillis() - now) / 1000);
    }

    private static String showTime(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return fmt("MM-dd", time);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
