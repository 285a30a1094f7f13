/*
 * Stand-in for the app's own server: the in-memory state and the answer of each route (see
 * StandInServer). Seeded from stubs/data/seed.json; what requests change is kept per user.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ibm.icu.util.ChineseCalendar;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** An answer with a code other than success. */
    static final class Failure {
        final int code;
        final String message;

        Failure(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    static final int LOGIN_LOCKED = -1011;
    static final int MAX_WRONG_CODES = 5;
    static final int PAGE_SIZE = 10;

    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> usersByPhone = new LinkedHashMap<>();
    private final Map<String, JSONObject> usersByUid = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The surname of each name that a name list gave, so that its detail splits the name as the list did. */
    private final Map<String, String> surnames = new HashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final List<JSONObject> releases = new ArrayList<>();
    /** Orders, feedback and crash logs as they arrived. */
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    public final List<String> crashLogs = new ArrayList<>();
    String baseUrl = "";
    private int nextUid = 1000;
    private int nextCommentId = 1;

    Store(JSONObject seed) {
        this.seed = seed;
        for (Object release : seed.getJSONArray("releases")) {
            releases.add((JSONObject) release);
        }
        // comments other readers left before, already reviewed
        JSONArray earlier = seed.getJSONArray("comments");
        for (int i = 0; earlier != null && i < earlier.size(); i++) {
            comments.add(earlier.getJSONObject(i));
        }
    }

    /** The SMS code last sent to a phone (what the user reads on the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized JSONObject user(String phone) {
        return usersByPhone.get(phone);
    }

    /** Publishes a newer version for checkVersion (the upgrade apk is a file of stubs/data). */
    public synchronized void addRelease(String version, String description, boolean force, String file) {
        JSONObject release = new JSONObject();
        release.put("version_num", version);
        release.put("update_desc", description);
        release.put("is_force", force ? 1 : 0);
        release.put("file", file);
        releases.add(release);
    }

    /** Takes every item off the shop, so that shopList answers an empty list. */
    public synchronized void emptyShop() {
        seed.getJSONArray("shop").clear();
    }

    /** Takes every membership plan off sale, so that getRentList answers gold and silver with no plans. */
    public synchronized void emptyRent() {
        seed.getJSONObject("rent").getJSONObject("gold").getJSONArray("rentList").clear();
        seed.getJSONObject("rent").getJSONObject("silver").getJSONArray("rentList").clear();
    }

    synchronized byte[] uploaded(String id) {
        return uploads.get(id);
    }

    synchronized String page(String name) {
        return html(seed.getJSONObject("pages").getString(name));
    }

    synchronized String articlePage(String postId) {
        JSONObject article = article(postId);
        return article == null ? null : html("<h2>" + article.getString("post_title") + "</h2>" + article.getString("content"));
    }

    private static String html(String body) {
        return body == null ? null : "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    synchronized Object api(String route, StandInServer.Request r) {
        switch (route) {
            case "user/login/authcode": return authCode(r);
            case "user/login/login": return login(r);
            case "user/login/loginByToken": return tokenLogin(r);
            case "user/user/getConfigure": return absolute(seed.getJSONObject("configure"));
            case "user/user/aboutUs": return seed.getJSONObject("about_us");
            case "movlib/mainpage/guide": return guide();
            case "article/articles/Category": return seed.getJSONArray("categories");
            case "article/articles/artList": return articleList(r);
            case "user/user/masterList": return masters(r, null);
            case "user/user/shopList": return shop();
            case "user/order/getRentList": return seed.getJSONObject("rent");
            case "user/user/checkVersion": return checkVersion(r);
            case "common/common/upFile": return crashLog(r);
            case "article/articles/articleInfo": return articleInfo(r);
            case "article/articles/artRelated": return related(r);
            case "article/comments/commentList": return commentList(r);
            case "user/user/masterDetail": return masterDetail(r);
            case "user/user/emUserInfo": return userProfiles(r);
            // the app sends the image part alone (no uid/token), before the request that uses its fid
            case "user/user/uploadImage": return upload(r);
            default: return loggedIn(route, r);
        }
    }

    private Object loggedIn(String route, StandInServer.Request r) {
        JSONObject user = session(r);
        if (user == null) {
            return new Failure(-1, "请先登录");
        }
        switch (route) {
            case "user/user/info": return userInfo(user);
            case "user/login/loginOut": user.put("token", ""); return new JSONObject();
            case "user/user/updateUserInfo": return updateUser(user, r);
            case "user/user/feedBack": return feedback(user, r);
            case "article/articles/likeArt": return toggle(user, "likes", r.get("post_id"), r.get("operate"));
            case "article/articles/favArt": return toggle(user, "favourites", r.get("post_id"), r.get("operate"));
            case "user/user/favList": return favourites(user, r);
            case "article/comments/comment": return addComment(user, r);
            case "article/comments/like": return toggle(user, "comment_likes", r.get("comment_id"), r.get("operate"));
            case "user/user/userFocus": return toggle(user, "follows", r.get("msid"), r.get("type"));
            case "user/user/focusList": return page(masters(r, user.getJSONArray("follows")), r);
            case "user/order/createOrder": return createOrder(user, r);
            case "user/order/orderHis": return orderHistory(user);
            case "belvoro/account/sendEmail": user.put("email", r.get("tomail")); return new JSONObject();
            case "belvoro/account/checkUserId":
            case "belvoro/configure/checkOwner": return checkCode(user.getString("phone"), r.get("code"));
            case "belvoro/account/rebindMobile": return rebind(user, r);
            default: return new Failure(-404, "unknown route " + route);
        }
    }

    // ---- accounts

    private Object authCode(StandInServer.Request r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return new Failure(-1001, "手机号格式不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        JSONObject data = new JSONObject();
        data.put("auth_code", code);
        data.put("exptime", 300);
        return data;
    }

    private Object checkCode(String phone, String code) {
        int wrong = wrongCodes.getOrDefault(phone, 0);
        if (wrong >= MAX_WRONG_CODES) {
            return new Failure(LOGIN_LOCKED, "验证码错误次数过多，请稍后再试");
        }
        if (code == null || !code.equals(smsCodes.get(phone))) {
            wrongCodes.put(phone, wrong + 1);
            return new Failure(wrong + 1 >= MAX_WRONG_CODES ? LOGIN_LOCKED : -1002, "验证码错误");
        }
        wrongCodes.remove(phone);
        smsCodes.remove(phone);
        return new JSONObject();
    }

    private Object login(StandInServer.Request r) {
        String phone = r.get("phone");
        Object checked = checkCode(phone, r.get("auth_code"));
        if (checked instanceof Failure) {
            return checked;
        }
        JSONObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("uid", String.valueOf(nextUid++));
            user.put("phone", phone);
            for (String key : new String[] {"first_name", "last_name", "nickname", "birth", "image", "gold_rent_exp", "silver_rent_exp"}) {
                user.put(key, "");
            }
            user.put("level", 0);
            user.put("sex", 0);
            user.put("is_old", 0);
            usersByPhone.put(phone, user);
            usersByUid.put(user.getString("uid"), user);
        } else {
            user.put("is_old", 1);
        }
        user.put("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return userInfo(user);
    }

    private Object tokenLogin(StandInServer.Request r) {
        JSONObject user = session(r);
        return user == null ? new Failure(-1, "登录已失效") : userInfo(user);
    }

    private JSONObject session(StandInServer.Request r) {
        JSONObject user = r.get("uid") == null ? null : usersByUid.get(r.get("uid"));
        String token = r.get("token");
        return user != null && token != null && !token.isEmpty() && token.equals(user.getString("token")) ? user : null;
    }

    private JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[] {"uid", "token", "phone", "first_name", "last_name", "nickname", "level", "sex",
                "birth", "gold_rent_exp", "silver_rent_exp", "is_old"}) {
            info.put(key, user.get(key));
        }
        info.put("image", absolute(user.getString("image")));
        return info;
    }

    private Object updateUser(JSONObject user, StandInServer.Request r) {
        for (String key : new String[] {"first_name", "last_name", "nickname", "birth", "sex"}) {
            if (r.get(key) != null) {
                user.put(key, key.equals("sex") ? Integer.valueOf(r.get(key)) : r.get(key));
            }
        }
        String fid = r.get("fid") != null ? r.get("fid") : r.get("image");
        if (fid != null && uploads.containsKey(fid)) {
            user.put("image", "files/" + fid);
        }
        return new JSONObject();
    }

    private Object rebind(JSONObject user, StandInServer.Request r) {
        Object checked = checkCode(r.get("phone"), r.get("code"));
        if (checked instanceof Failure) {
            return checked;
        }
        if (usersByPhone.containsKey(r.get("phone"))) {
            return new Failure(-1003, "该手机号已绑定其他账号");
        }
        usersByPhone.remove(user.getString("phone"));
        user.put("phone", r.get("phone"));
        usersByPhone.put(r.get("phone"), user);
        return new JSONObject();
    }

    private Object upload(StandInServer.Request r) {
        if (r.files.isEmpty()) {
            return new Failure(-1, "没有文件");
        }
        Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
        String fid = "f" + (uploads.size() + 1);
        uploads.put(fid, file.getValue());
        JSONObject data = new JSONObject(true);
        data.put("fid", fid);
        data.put("path", baseUrl + "files/" + fid);
        return data;
    }

    private Object feedback(JSONObject user, StandInServer.Request r) {
        if (r.get("content") == null || r.get("content").trim().isEmpty()) {
            return new Failure(-1, "请输入反馈内容");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("uid", user.getString("uid"));
        entry.put("content", r.get("content"));
        entry.put("contact", r.get("contact"));
        entry.put("fids", r.get("fids"));
        feedback.add(entry);
        return new JSONObject();
    }

    private Object crashLog(StandInServer.Request r) {
        for (byte[] file : r.files.values()) {
            crashLogs.add(new String(file, java.nio.charset.StandardCharsets.UTF_8));
        }
        return r.files.isEmpty() ? new Failure(-1, "没有文件") : new JSONObject();
    }

    // ---- content

    private JSONArray guide() {
        JSONArray urls = new JSONArray();
        for (Object image : seed.getJSONArray("guide")) {
            urls.add(baseUrl + "img/" + image);
        }
        return urls;
    }

    private JSONObject article(String postId) {
        for (Object o : seed.getJSONArray("articles")) {
            if (((JSONObject) o).getString("post_id").equals(postId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject master(String msid) {
        for (Object o : seed.getJSONArray("masters")) {
            if (((JSONObject) o).getString("msid").equals(msid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject newsItem(JSONObject article) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[] {"post_id", "post_title", "post_date", "looks", "is_origin", "category"}) {
            item.put(key, article.get(key));
        }
        JSONObject author = master(article.getString("msid"));
        item.put("post_author", article.getString("msid"));
        item.put("nickname", author == null ? "" : author.getString("nickname"));
        item.put("guid", baseUrl + "article/" + article.getString("post_id") + ".html");
        item.put("like", likeCount(article.getString("post_id")));
        JSONArray covers = new JSONArray();
        for (Object cover : article.getJSONArray("covers")) {
            covers.add(baseUrl + "img/" + cover);
        }
        item.put("covers", covers);
        return item;
    }

    private int likeCount(String postId) {
        int n = 0;
        for (JSONObject user : usersByUid.values()) {
            n += list(user, "likes").contains(postId) ? 1 : 0;
        }
        return n;
    }

    private Object articleList(StandInServer.Request r) {
        JSONArray items = new JSONArray();
        String type = r.get("type");
        for (Object o : seed.getJSONArray("articles")) {
            JSONObject article = (JSONObject) o;
            if (type == null || type.equals("1") || type.equals(article.getString("term_id"))) {
                items.add(newsItem(article));
            }
        }
        return page(items, r);
    }

    private Object articleInfo(StandInServer.Request r) {
        JSONObject article = article(r.get("post_id"));
        if (article == null) {
            return new Failure(-404, "文章不存在");
        }
        JSONObject info = newsItem(article);
        JSONObject author = master(article.getString("msid"));
        JSONObject user = session(r);
        info.put("msid", article.getString("msid"));
        info.put("author_avatar", author == null ? "" : baseUrl + "img/" + author.getString("image"));
        info.put("focus", user != null && list(user, "follows").contains(article.getString("msid")) ? 1 : 0);
        info.put("collect", user != null && list(user, "favourites").contains(article.getString("post_id")) ? 1 : 0);
        info.put("like", user != null && list(user, "likes").contains(article.getString("post_id")) ? 1 : 0);
        return info;
    }

    private Object related(StandInServer.Request r) {
        JSONObject article = article(r.get("post_id"));
        JSONArray items = new JSONArray();
        for (Object o : seed.getJSONArray("articles")) {
            JSONObject other = (JSONObject) o;
            if (article != null && other != article && other.getString("term_id").equals(article.getString("term_id"))) {
                items.add(newsItem(other));
            }
        }
        return items;
    }

    private Object addComment(JSONObject user, StandInServer.Request r) {
        if (article(r.get("post_id")) == null || r.get("content") == null || r.get("content").trim().isEmpty()) {
            return new Failure(-1, "评论内容不能为空");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("comment_ID", String.valueOf(nextCommentId++));
        comment.put("post_id", r.get("post_id"));
        comment.put("comment_author", user.getString("uid"));
        comment.put("display_name", user.getString("nickname").isEmpty()
                ? user.getString("first_name") + user.getString("last_name") : user.getString("nickname"));
        comment.put("avatar", absolute(user.getString("image")));
        comment.put("comment_content", r.get("content"));
        comment.put("comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // new comments are held for review before they are listed
        comment.put("approved", false);
        comments.add(comment);
        return new JSONObject();
    }

    /** Approves a held comment, as the site's reviewer would. */
    public synchronized void approveComments() {
        for (JSONObject comment : comments) {
            comment.put("approved", true);
        }
    }

    private Object commentList(StandInServer.Request r) {
        JSONObject user = session(r);
        JSONArray items = new JSONArray();
        for (JSONObject comment : comments) {
            if (comment.getBooleanValue("approved") && comment.getString("post_id").equals(r.get("post_id"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(comment);
                item.remove("approved");
                int likes = 0;
                for (JSONObject u : usersByUid.values()) {
                    likes += list(u, "comment_likes").contains(comment.getString("comment_ID")) ? 1 : 0;
                }
                item.put("like_num", likes);
                item.put("like", user != null && list(user, "comment_likes").contains(comment.getString("comment_ID")) ? 1 : 0);
                items.add(item);
            }
        }
        return page(items, r);
    }

    private Object favourites(JSONObject user, StandInServer.Request r) {
        JSONArray items = new JSONArray();
        for (String postId : list(user, "favourites")) {
            JSONObject article = article(postId);
            if (article != null) {
                items.add(newsItem(article));
            }
        }
        return page(items, r);
    }

    private JSONArray masters(StandInServer.Request r, JSONArray only) {
        JSONObject user = session(r);
        JSONArray items = new JSONArray();
        for (Object o : seed.getJSONArray("masters")) {
            JSONObject master = (JSONObject) o;
            if (only == null || only.contains(master.getString("msid"))) {
                items.add(masterItem(master, user));
            }
        }
        return items;
    }

    private JSONObject masterItem(JSONObject master, JSONObject user) {
        JSONObject item = new JSONObject(true);
        item.putAll(master);
        item.put("image", baseUrl + "img/" + master.getString("image"));
        item.put("ds_big_pic", baseUrl + "img/" + master.getString("ds_big_pic"));
        item.put("is_focused_on", user != null && list(user, "follows").contains(master.getString("msid")) ? 1 : 0);
        item.put("is_pay_gold", user != null && !user.getString("gold_rent_exp").isEmpty() ? 1 : 0);
        return item;
    }

    private Object masterDetail(StandInServer.Request r) {
        JSONObject master = master(r.get("msid"));
        return master == null ? new Failure(-404, "大师不存在") : masterItem(master, session(r));
    }

    private Object userProfiles(StandInServer.Request r) {
        JSONArray profiles = new JSONArray();
        String ids = r.get("em_ids") != null ? r.get("em_ids") : r.get("ids");
        for (String id : (ids == null ? "" : ids).split(",")) {
            for (Object o : seed.getJSONArray("masters")) {
                JSONObject master = (JSONObject) o;
                if (master.getString("em_id").equals(id.trim())) {
                    profiles.add(profile(id, master.getString("nickname"), baseUrl + "img/" + master.getString("image")));
                }
            }
            for (JSONObject user : usersByUid.values()) {
                if (user.getString("uid").equals(id.trim())) {
                    profiles.add(profile(id, user.getString("first_name") + user.getString("last_name"), absolute(user.getString("image"))));
                }
            }
        }
        return profiles;
    }

    private static JSONObject profile(String id, String nickname, String avatar) {
        JSONObject profile = new JSONObject(true);
        profile.put("em_id", id.trim());
        profile.put("nickname", nickname);
        profile.put("avatar", avatar);
        return profile;
    }

    private JSONArray shop() {
        JSONArray items = new JSONArray();
        for (Object o : seed.getJSONArray("shop")) {
            JSONObject item = new JSONObject(true);
            item.putAll((JSONObject) o);
            item.put("image", baseUrl + "img/" + item.getString("image"));
            items.add(item);
        }
        return items;
    }

    private Object checkVersion(StandInServer.Request r) {
        String current = r.get("version") == null ? "0" : r.get("version");
        JSONObject newest = null;
        for (JSONObject release : releases) {
            if (compareVersions(release.getString("version_num"), newest == null ? current : newest.getString("version_num")) > 0) {
                newest = release;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("path", newest == null ? "" : baseUrl + "download/" + newest.getString("file"));
        data.put("version_num", newest == null ? current : newest.getString("version_num"));
        data.put("update_desc", newest == null ? "" : newest.getString("update_desc"));
        data.put("is_force", newest == null ? 0 : newest.getIntValue("is_force"));
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- membership orders (paying itself is the billing stand-in's: an order stays unpaid)

    private Object createOrder(JSONObject user, StandInServer.Request r) {
        JSONObject plan = null;
        for (String kind : new String[] {"gold", "silver"}) {
            for (Object o : seed.getJSONObject("rent").getJSONObject(kind).getJSONArray("rentList")) {
                if (((JSONObject) o).getString("rid").equals(r.get("rid"))) {
                    plan = (JSONObject) o;
                }
            }
        }
        if (plan == null) {
            return new Failure(-1, "套餐不存在");
        }
        JSONObject order = new JSONObject(true);
        String orderNo = "P" + System.currentTimeMillis() + orders.size();
        order.put("order_no", orderNo);
        order.put("uid", user.getString("uid"));
        order.putAll(plan);
        // pay_type 1: Alipay (url is the order info that its SDK takes), 2: WeChat (the fields of its PayReq)
        order.put("pay_type", r.get("pay_type"));
        order.put("pay_at", "");
        orders.add(order);
        // The pre-order is unsigned: the Alipay string carries only out_trade_no, subject and
        // total_amount, with no app_id, biz_content or sign, unlike the signed order info Alipay's
        // app SDK expects. The WeChat fields use fixed "standin" ids, and their sign is a Java
        // string hash rather than a signature made with a merchant key as WeChat Pay requires.
        JSONObject preOrder = new JSONObject(true);
        preOrder.put("url", "out_trade_no=" + orderNo + "&subject=" + plan.getString("title") + "&total_amount=" + plan.getString("price"));
        preOrder.put("appid", "standin");
        preOrder.put("partnerid", "standin");
        preOrder.put("prepayid", orderNo);
        preOrder.put("package", "Sign=WXPay");
        preOrder.put("noncestr", Long.toHexString(random.nextLong()));
        preOrder.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        preOrder.put("sign", Integer.toHexString((orderNo + preOrder.getString("noncestr")).hashCode()));
        return preOrder;
    }

    private Object orderHistory(JSONObject user) {
        JSONArray items = new JSONArray();
        for (JSONObject order : orders) {
            if (order.getString("uid").equals(user.getString("uid")) && !order.getString("pay_at").isEmpty()) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[] {"title", "duration", "price", "pay_at"}) {
                    item.put(key, order.get(key));
                }
                items.add(item);
            }
        }
        return items;
    }

    // ---- per-user sets (likes, favourites, follows, comment likes)

    @SuppressWarnings("unchecked")
    private static Set<String> list(JSONObject user, String key) {
        Object set = user.get(key);
        if (!(set instanceof Set)) {
            set = new LinkedHashSet<String>();
            user.put(key, set);
        }
        return (Set<String>) set;
    }

    private Object toggle(JSONObject user, String key, String id, String operate) {
        if (id == null) {
            return new Failure(-1, "参数错误");
        }
        if ("1".equals(operate)) {
            list(user, key).add(id);
        } else {
            list(user, key).remove(id);
        }
        return new JSONObject();
    }

    private JSONObject page(JSONArray items, StandInServer.Request r) {
        int size = r.get("size") == null ? PAGE_SIZE : Integer.parseInt(r.get("size"));
        int cur = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * size; i < Math.min(items.size(), cur * size); i++) {
            list.add(items.get(i));
        }
        JSONObject paging = new JSONObject(true);
        paging.put("total", items.size());
        paging.put("page", Math.max(1, (items.size() + size - 1) / size));
        paging.put("per", size);
        paging.put("cur", cur);
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("paging", paging);
        return data;
    }

    private JSONObject absolute(JSONObject links) {
        JSONObject copy = new JSONObject(true);
        for (Map.Entry<String, Object> e : links.entrySet()) {
            copy.put(e.getKey(), String.valueOf(e.getValue()).startsWith("page/") ? baseUrl + e.getValue() : e.getValue());
        }
        return copy;
    }

    private String absolute(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    // ---- tools host: names, character, fortune

    synchronized Object tools(String name, StandInServer.Request r) {
        switch (name) {
            case "baby-name": return babyNames(r);
            case "name-detail": return nameDetail(r.get("name"));
            case "character": return character(r);
            case "fortune": return fortune(r);
            default: return new Failure(-404, "unknown tool " + name);
        }
    }

    private List<String> givenNames(int sex, int length) {
        JSONArray pool = seed.getJSONObject("names").getJSONArray(sex == 0 ? "male" : "female");
        List<String> names = new ArrayList<>();
        if (length != 3) {
            for (Object c : pool) {
                names.add((String) c);
            }
        }
        if (length != 2) {
            for (Object a : pool) {
                for (Object b : pool) {
                    if (!a.equals(b)) {
                        names.add((String) a + b);
                    }
                }
            }
        }
        return names;
    }

    private Object babyNames(StandInServer.Request r) {
        String surname = r.get("family_name");
        if (surname == null || surname.isEmpty()) {
            return new Failure(-1, "请输入姓氏");
        }
        int sex = r.get("sex") == null ? 0 : Integer.parseInt(r.get("sex"));
        int length = r.get("length") == null ? 0 : Integer.parseInt(r.get("length"));
        List<JSONObject> rows = new ArrayList<>();
        for (String given : givenNames(sex, length)) {
            JSONObject row = new JSONObject(true);
            JSONObject grids = grids(surname, given);
            row.put("name", surname + given);
            surnames.put(surname + given, surname);
            row.put("trans", traditional(surname + given));
            row.put("score", score(surname + given));
            row.putAll(grids);
            rows.add(row);
        }
        rows.sort((a, b) -> b.getIntValue("score") - a.getIntValue("score"));
        int size = r.get("page_size") == null ? PAGE_SIZE : Integer.parseInt(r.get("page_size"));
        int pageNum = r.get("page_num") == null ? 1 : Integer.parseInt(r.get("page_num"));
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) {
            list.add(rows.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("PageNum", pageNum);
        data.put("PageTotal", (rows.size() + size - 1) / size);
        data.put("name_list", list);
        return data;
    }

    private String traditional(String name) {
        JSONObject map = seed.getJSONObject("names").getJSONObject("traditional");
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            out.append(map.getString(String.valueOf(c)) != null ? map.getString(String.valueOf(c)) : String.valueOf(c));
        }
        return out.toString();
    }

    /** Strokes of the simplified character, from seed.json's table. */
    private int strokes(char c) {
        Integer n = seed.getJSONObject("strokes").getInteger(String.valueOf(c));
        return n == null ? 0 : n;
    }

    /** The five grids of name study from the stroke counts. */
    private JSONObject grids(String surname, String given) {
        int s = 0;
        for (char c : surname.toCharArray()) {
            s += strokes(c);
        }
        int g1 = strokes(given.charAt(0));
        int g = 0;
        for (char c : given.toCharArray()) {
            g += strokes(c);
        }
        JSONObject grids = new JSONObject(true);
        grids.put("tgrid", surname.length() == 1 ? s + 1 : s);
        grids.put("rgrid", strokes(surname.charAt(surname.length() - 1)) + g1);
        grids.put("dgrid", given.length() == 1 ? g + 1 : g);
        grids.put("zgrid", s + g);
        grids.put("wgrid", s + g - (strokes(surname.charAt(surname.length() - 1)) + g1) + 1);
        return grids;
    }

    private static int score(String name) {
        return 80 + Math.floorMod(name.hashCode(), 20);
    }

    private Object nameDetail(String name) {
        if (name == null || name.length() < 2) {
            return new Failure(-1, "请输入姓名");
        }
        JSONObject names = seed.getJSONObject("names");
        JSONObject data = new JSONObject(true);
        JSONArray pinyin = new JSONArray(), stroke = new JSONArray(), trans = new JSONArray(), detail = new JSONArray();
        StringBuilder meaning = new StringBuilder();
        for (char c : name.toCharArray()) {
            String ch = String.valueOf(c);
            pinyin.add(names.getJSONObject("pinyin").getString(ch) != null ? names.getJSONObject("pinyin").getString(ch) : "");
            stroke.add(strokes(c));
            trans.add(traditional(ch));
            String m = names.getJSONObject("meaning").getString(ch);
            if (m != null) {
                meaning.append(ch).append("：").append(m).append("。");
                JSONObject row = new JSONObject(true);
                row.put("name", ch);
                row.put("content", "<p>" + m + "</p>");
                detail.add(row);
            }
        }
        data.put("description", meaning.toString());
        data.put("score", score(name));
        data.put("pinyin", pinyin);
        data.put("stroke", stroke);
        data.put("trans", trans);
        String surname = surnames.getOrDefault(name, name.substring(0, 1));
        data.put("grids", grids(surname, name.substring(surname.length())));
        data.put("detail", detail);
        return data;
    }

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAYS_TENS = {"初", "十", "廿", "三"};
    private static final String DIGITS = "一二三四五六七八九十";

    private static Date parseBirth(String birth) {
        if (birth == null) {
            return null;
        }
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(birth);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private Object character(StandInServer.Request r) {
        Date birth = parseBirth(r.get("birth"));
        if (birth == null) {
            return new Failure(-1, "请输入出生日期");
        }
        GregorianCalendar solar = new GregorianCalendar();
        solar.setTime(birth);
        ChineseCalendar lunar = new ChineseCalendar(birth);
        int hour = solar.get(GregorianCalendar.HOUR_OF_DAY);
        String hourBranch = BRANCHES.charAt(((hour + 1) / 2) % 12) + "时";
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;

        JSONObject gregorcan = new JSONObject(true);
        gregorcan.put("birth_year", solar.get(GregorianCalendar.YEAR) + "年");
        gregorcan.put("birth_month", (solar.get(GregorianCalendar.MONTH) + 1) + "月");
        gregorcan.put("birth_day", solar.get(GregorianCalendar.DAY_OF_MONTH) + "日");
        gregorcan.put("birth_hour", hour + "时");
        JSONObject lunarDate = new JSONObject(true);
        lunarDate.put("birth_year", STEMS.charAt(cycleYear % 10) + "" + BRANCHES.charAt(cycleYear % 12) + "年");
        lunarDate.put("birth_month", (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月");
        lunarDate.put("birth_day", lunarDay(lunar.get(ChineseCalendar.DAY_OF_MONTH)));
        lunarDate.put("birth_hour", hourBranch);
        JSONObject birthData = new JSONObject(true);
        birthData.put("gregorcan", gregorcan);
        birthData.put("lunar", lunarDate);

        // the year stem's element: 甲乙 wood, 丙丁 fire, 戊己 earth, 庚辛 metal, 壬癸 water
        String element = seed.getJSONArray("elements").getString((cycleYear % 10) / 2);
        JSONArray detail = new JSONArray();
        JSONObject row = new JSONObject(true);
        row.put("name", "五行属" + element);
        row.put("content", "<p>" + seed.getJSONObject("character").getString(element) + "</p>");
        detail.add(row);
        JSONObject hourRow = new JSONObject(true);
        hourRow.put("name", "生于" + hourBranch);
        hourRow.put("content", "<p>" + ("1".equals(r.get("sex")) ? "女命" : "男命") + "，生于" + hourBranch + "。</p>");
        detail.add(hourRow);
        JSONObject data = new JSONObject(true);
        data.put("birth", birthData);
        data.put("detail", detail);
        return data;
    }

    private static String lunarDay(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return LUNAR_DAYS_TENS[day / 10] + DIGITS.charAt(day % 10 - 1);
    }

    private Object fortune(StandInServer.Request r) {
        JSONObject user = session(r);
        if (user == null) {
            return new Failure(-1, "请先登录");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String seedText = user.getString("uid") + user.getString("birth") + today;
        JSONObject words = seed.getJSONObject("fortune");
        JSONObject data = new JSONObject(true);
        int total = 0;
        for (String key : new String[] {"love", "work", "money", "health"}) {
            int value = 60 + Math.floorMod((seedText + key).hashCode(), 40);
            data.put(key, value);
            total += value;
        }
        data.put("composite", total / 4);
        data.put("lucky_color", pick(words.getJSONArray("colors"), seedText + "color"));
        data.put("lucky_number", 1 + Math.floorMod((seedText + "number").hashCode(), 9));
        data.put("lucky_area", pick(words.getJSONArray("areas"), seedText + "area"));
        data.put("today_tips", pick(words.getJSONArray("tips"), seedText + "tips"));
        data.put("explanation", "今日综合运势" + (total / 4 >= 80 ? "较好" : "平稳") + "，" + data.getString("today_tips") + "。");
        return data;
    }

    private static String pick(JSONArray values, String key) {
        return values.getString(Math.floorMod(key.hashCode(), values.size()));
    }
}
