// Backend stand-in: the "more" tab's part of the app backend (messages, avatar, version, login check,
// hero board, feedback, quality feedback, coordinates, service order history, banners, self-repair
// comments, picture uploads) and the community API /KKTsp/api/... (account binding, questions, answers, replies, likes,
// favourites, uploads, comment messages, logout). Every reply is computed from seed-more.json (and the
// work orders of seed-workorders.json) and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.set;
import static backend.Store.str;

public final class More implements Service {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        // app backend
        router.on("message/isStatus", this::unread);
        router.on("message/list", this::messages);
        router.on("message/isRead", this::read);
        router.on("kuserLogo/myLogo", r -> Reply.ok(store.find("userLogos", "aclid", r.param("aclId", ""))));
        router.on("kuserLogo/insert", r -> saveLogo(r, true));
        router.on("kuserLogo/update", r -> saveLogo(r, false));
        router.on("kversion/version", r -> Reply.ok(Store.array(sorted(store.all("versions"), "versioncode", true))));
        router.on("kversion/apk", this::apk);
        router.on("login/loginCheck", this::loginCheck);
        router.on("task/getYBFirst", this::hero);
        router.on("kmedal/list", r -> Reply.ok(Store.array(store.where("medals", "uId", r.param("uId", "")))));
        router.on("feedback/insert", this::feedback);
        router.on("kmalfunction/list", r -> Reply.page(sorted(store.where("malfunctions", "submitter", r.param("uId", "")), "id", true), r));
        router.on("kmalfunction/insert", this::malfunction);
        router.on("task/keepXy", this::keepXy);
        router.on("task/getArrayFixRecordByAclId", this::orderRecords);
        router.on("startPage/selectStartPage", r -> Reply.ok(Store.array(store.where("startPages", "type", r.param("type", "")))));
        router.on("kcomment/comment", this::selfRepair);
        router.on(this::pictures, "pcphoto/pcphotoImg", "pcphoto/pCPhotoUploadVideo");
        // community API
        router.on("api/auth/getUserToken", this::bind);
        router.on(this::logout, "api/member/logout", "member/logout");
        router.on("api/ask/treeCatalogList", r -> member(r) == null ? timeout() : Reply.success("catalogList", Store.array(catalogs())));
        router.on("api/ask/questionList", this::questionList);
        router.on("api/ask/myQuestionList", r -> mine(r, "question"));
        router.on("api/ask/myAnswerList", r -> mine(r, "answer"));
        router.on("api/ask/myFavList", r -> mine(r, "fav"));
        router.on("api/ask/question", this::question);
        router.on("api/ask/fav", this::fav);
        router.on("api/ask/ding", this::ding);
        router.on("api/ask/addAnswer", this::addAnswer);
        router.on("api/ask/addReply", this::addReply);
        router.on("api/ask/addQuestion", this::addQuestion);
        router.on("api/common/files/doUpload", this::upload);
        router.on("api/custom/getAskMessage", this::askMessages);
    }

    // ---------------------------------------------------------------- app backend

    /** The unread messages of the user: those sent to the user's aclId or to the user's department. */
    private Object unread(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "用户不存在");
        int count = 0;
        for (JsonObject m : store.all("messages")) {
            String to = str(m, "aclid");
            if ((to.equals(str(user, "aclId")) || to.equals(str(user, "deptId"))) && !"1".equals(str(m, "isRead"))) count++;
        }
        return Reply.ok(count);
    }

    /** Optional filters aclId, type and informType; pinned first, then newest first; paged by pageNum/pageSize. */
    private Object messages(Request r) {
        List<JsonObject> list = store.filter("messages", m -> (!r.has("aclId") || r.param("aclId").equals(str(m, "aclid")))
                && (!r.has("type") || r.param("type").equals(str(m, "type")))
                && (!r.has("informType") || r.param("informType").equals(str(m, "informtype"))));
        list.sort(Comparator.comparing((JsonObject m) -> !"1".equals(str(m, "isStick")))
                .thenComparing(m -> -Long.parseLong(str(m, "time"))));
        return Reply.page(list, r);
    }

    private Object read(Request r) {
        JsonObject message = store.find("messages", "id", r.param("id", ""));
        if (message == null) return Reply.fail(201, "消息不存在");
        set(message, "isRead", "1");
        return Reply.ok(null);
    }

    /** insert refuses a user who has an avatar already, update one who has none. */
    private Object saveLogo(Request r, boolean insert) {
        String aclid = r.param("aclid", "");
        String logo = r.param("acllogo", "");
        if (aclid.isEmpty() || logo.isEmpty()) return Reply.fail(201, "请上传头像");
        JsonObject old = store.find("userLogos", "aclid", aclid);
        if (insert && old != null) return Reply.fail(201, "头像已存在");
        if (!insert && old == null) return Reply.fail(201, "尚未上传头像");
        if (insert) store.add("userLogos", set(new JsonObject(), "aclid", aclid, "acllogo", logo), null);
        else set(old, "acllogo", logo);
        return Reply.ok(null);
    }

    /** The installation package of a version (a stand-in file naming the version). */
    private Object apk(Request r) {
        JsonObject version = store.find("versions", "versioncode", r.param("versioncode", ""));
        if (version == null) return new Reply.Raw(404, "text/plain", "no such version");
        return new Reply.Raw(200, "application/vnd.android.package-archive",
                Backend.utf8("APK " + str(version, "versioncode") + " " + str(version, "versiontext")));
    }

    /** Records the device a user logs in from; another device replaces the one before. */
    private Object loginCheck(Request r) {
        JsonObject user = Accounts.user(store, r);
        String device = r.param("kMacPath", "");
        if (user == null || device.isEmpty()) return Reply.fail(201, "参数错误");
        JsonObject record = store.find("loginDevices", "kUserId", str(user, "userCode"));
        if (record == null) record = store.add("loginDevices", set(new JsonObject(), "kUserId", str(user, "userCode")), null);
        boolean changed = !str(record, "kMacPath").isEmpty() && !device.equals(str(record, "kMacPath"));
        set(record, "kMacPath", device, "loginTime", Store.now());
        return Reply.ok(set(Store.copy(record), "otherDevice", changed));
    }

    /**
     * The hero board of the user: a branch (KJ_14) gets the company ranking, an outlet's manager or
     * dispatcher (KJ_13, A/D) the outlet rankings, a repairman the repairman rankings, each for the
     * month and the year (the app reads both whatever yearOrMonth says), plus last month's top three.
     */
    private Object hero(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "用户不存在");
        String type = str(user, "deptTypeId");
        JsonObject data = new JsonObject();
        data.addProperty("userType", type);
        data.add("commission", store.object("heroSettings").get("commission"));
        String company = "KJ_14".equals(type) ? str(user, "deptName") : null;
        for (JsonObject s : store.all("heroStats")) {
            if (str(s, "netName").equals(str(user, "deptName"))) company = str(s, "companyName");
        }
        boolean outlet = "A".equals(str(user, "appRole")) || "D".equals(str(user, "appRole"));
        for (String period : new String[]{"Month", "Year"}) {
            List<JsonObject> stats = store.where("heroStats", "period", period.toLowerCase());
            if ("KJ_14".equals(type)) {
                List<JsonObject> companies = ranked(stats, "companyName");
                for (JsonObject c : companies) {
                    JsonObject task = store.find("heroTasks", "companyName", str(c, "companyName"));
                    c.add("taskMoney", task == null ? Reply.toJson(0) : task.get("taskMoney" + period));
                }
                data.add("companyCountryPlace" + period, Store.array(companies));
            } else if ("KJ_13".equals(type)) {
                String key = outlet ? "netName" : "fixerCode";
                String me = outlet ? str(user, "deptName") : str(user, "userCode");
                List<JsonObject> country = ranked(stats, key);
                List<JsonObject> local = new ArrayList<>();
                for (JsonObject s : stats) {
                    if (str(s, "companyName").equals(company)) local.add(s);
                }
                local = ranked(local, key);
                String prefix = outlet ? "net" : "fixer";
                data.add(prefix + "CountryPlace" + period, Store.array(country));
                data.add(prefix + "CompanyPlace" + period, Store.array(local));
                data.add(prefix + "Country" + period, entry(country, key, me));
                if (!outlet) data.add("fixerCompany" + period, entry(local, key, me));
            }
        }
        if ("KJ_13".equals(type)) {
            data.add("lastNationwidePlace", Store.array(Store.page(ranked(store.where("heroStats", "period", "lastMonth"), "fixerCode"), 1, 3)));
        }
        return Reply.ok(data);
    }

    /** Sums number and totalAmount per key, ranks by totalAmount (highest first), ranking "1", "2", ... */
    private static List<JsonObject> ranked(List<JsonObject> stats, String key) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject s : stats) {
            JsonObject g = groups.get(str(s, key));
            if (g == null) {
                g = Store.pick(s, "companyName", "netName", "fixerName", "fixerCode");
                set(g, "number", 0, "totalAmount", 0.0);
                groups.put(str(s, key), g);
            }
            set(g, "number", num(g, "number", 0) + num(s, "number", 0),
                    "totalAmount", g.get("totalAmount").getAsDouble() + Double.parseDouble(str(s, "totalAmount")));
        }
        List<JsonObject> list = new ArrayList<>(groups.values());
        list.sort(Comparator.comparingDouble((JsonObject g) -> -g.get("totalAmount").getAsDouble()));
        for (int i = 0; i < list.size(); i++) set(list.get(i), "ranking", String.valueOf(i + 1));
        return list;
    }

    private static JsonElement entry(List<JsonObject> ranked, String key, String value) {
        for (JsonObject o : ranked) {
            if (str(o, key).equals(value)) return o;
        }
        return JsonNull.INSTANCE;
    }

    private Object feedback(Request r) {
        if (r.param("description", "").trim().isEmpty()) return Reply.fail(201, "请输入反馈内容");
        JsonObject record = Store.pick(body(r), "submitter", "submittername", "company", "companyname", "description");
        store.add("feedbacks", set(record, "createTime", Store.now()), "id");
        return Reply.ok(null);
    }

    private static final String[][] MALFUNCTION_REQUIRED = {{"type", "机型"}, {"imei", "IMEI"}, {"faultmessage", "故障现象"},
            {"faultcause", "故障原因"}, {"failure", "故障部位"}, {"platform", "平台"}};

    private Object malfunction(Request r) {
        for (String[] field : MALFUNCTION_REQUIRED) {
            if (r.param(field[0], "").isEmpty()) return Reply.fail(201, "请填写" + field[1]);
        }
        if (r.param("submitter", "").isEmpty()) return Reply.fail(201, "提交人不能为空");
        store.add("malfunctions", set(Store.copy(body(r)), "createTime", Store.now()), "id");
        return Reply.ok(null);
    }

    /** Saves the user's coordinates once (reserve3 = latitude x, reserve4 = longitude y); a second time is refused. */
    private Object keepXy(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "用户不存在");
        JsonObject result = new JsonObject();
        if (!str(user, "reserve3").isEmpty()) {
            return Reply.ok(set(result, "sucState", "F", "retMsg", "您已维护经纬度信息,如需修改请联系管理员"));
        }
        try {
            Double.parseDouble(r.param("x", ""));
            Double.parseDouble(r.param("y", ""));
        } catch (NumberFormatException e) {
            return Reply.ok(set(result, "sucState", "F", "retMsg", "经纬度不正确"));
        }
        set(user, "reserve3", r.param("x"), "reserve4", r.param("y"), "address", r.param("address", ""));
        return Reply.ok(set(result, "sucState", "T", "retMsg", "经纬度保存成功"));
    }

    /**
     * The orders the user has handled (a branch: its company's, an outlet: its own, a repairman: his),
     * optionally of one kind (fixType MAINTAIN / WL / MZ) and created in one month (year "0" = any);
     * each kind paged by currentPage / pageSize.
     */
    private Object orderRecords(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "用户不存在");
        String kind = r.param("fixType", "");
        List<JsonObject> fix = new ArrayList<>();
        if (kind.isEmpty() || "MAINTAIN".equals(kind)) {
            for (JsonObject o : store.all("fixOrders")) {
                JsonObject doc = o.getAsJsonObject("fixAutoDocumentVOApp");
                if (handled(user, doc, "customerId") && inMonth(r, str(doc, "createdDate"))) {
                    JsonObject row = set(Store.copy(doc), "createdDateString", str(doc, "createdDate"));
                    JsonObject buyer = o.getAsJsonObject("fixPurchaserInfoVOApp");
                    if (buyer != null) row.add("purchaserName", buyer.get("purchaserName"));
                    fix.add(row);
                }
            }
        }
        List<JsonObject> wl = new ArrayList<>();
        List<JsonObject> mz = new ArrayList<>();
        addRecords(wl, kind.isEmpty() || "WL".equals(kind), "wlOrders", "fixCreatedDateStr", user, r);
        addRecords(mz, kind.isEmpty() || "MZ".equals(kind), "mzOrders", "mzCreateDate", user, r);
        int page = Math.max(1, r.intParam("currentPage", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("fixArray", Store.array(Store.page(fix, page, size)));
        data.add("wlArray", Store.array(Store.page(wl, page, size)));
        data.add("mzArray", Store.array(Store.page(mz, page, size)));
        JsonArray reply = new JsonArray();
        reply.add(data);
        return Reply.ok(reply);
    }

    private void addRecords(List<JsonObject> into, boolean wanted, String kind, String dateField, JsonObject user, Request r) {
        if (!wanted) return;
        for (JsonObject o : store.all(kind)) {
            if (handled(user, o, "netId") && inMonth(r, str(o, dateField))) {
                into.add(set(Store.copy(o), "createdDateString", str(o, dateField)));
            }
        }
    }

    private static boolean handled(JsonObject user, JsonObject order, String outletField) {
        if ("KJ_14".equals(str(user, "deptTypeId"))) return str(user, "deptId").equals(str(order, "companyId"));
        if (!str(user, "deptId").equals(str(order, outletField))) return false;
        String role = str(user, "appRole");
        return "A".equals(role) || "D".equals(role) || str(user, "aclId").equals(str(order, "aclId"));
    }

    /** year "0" (or none) = any date; else the date "yyyy-MM-dd..." must fall in year/month. */
    private static boolean inMonth(Request r, String date) {
        int year = r.intParam("year", 0);
        if (year == 0) return true;
        if (date.length() < 7) return false;
        int month = r.intParam("month", 0);
        return Integer.parseInt(date.substring(0, 4)) == year
                && (month == 0 || Integer.parseInt(date.substring(5, 7)) == month);
    }

    private Object selfRepair(Request r) {
        if (r.param("titleid", "").isEmpty() || r.param("commentId", "").isEmpty()) return Reply.fail(201, "参数错误");
        store.add("selfRepairs", set(Store.copy(body(r)), "createTime", Store.now()), "id");
        return Reply.ok(null);
    }

    /** Keeps the uploaded pictures (or video) of a user and answers their paths (UploadingFilesUtils). */
    private Object pictures(Request r) {
        if (r.files().isEmpty()) return Reply.fail(201, "请选择文件");
        JsonArray paths = new JsonArray();
        for (Request.Upload file : r.files()) {
            String path = "/upload/pcphoto/" + store.nextId("pcphotos", "id") + "_" + file.fileName;
            store.add("pcphotos", set(new JsonObject(), "path", path, "size", file.bytes.length, "userCode", r.param("userCode", "")), "id");
            paths.add(path);
        }
        return Reply.ok(paths);
    }

    // ---------------------------------------------------------------- community API

    private JsonObject member(Request r) {
        JsonObject token = store.find("communityTokens", "token", r.param("token", ""));
        return token == null ? null : store.find("communityMembers", "openid", str(token, "openid"));
    }

    private static JsonObject timeout() {
        return Reply.community("timeout", "登录已失效，请重新绑定");
    }

    private Object bind(Request r) {
        JsonObject m = store.find("communityMembers", "userName", r.param("userName", ""));
        if (m == null || !str(m, "password").equals(r.param("password", ""))) return Reply.community("error", "账号或密码错误");
        if (r.has("sid") && !r.param("sid").equals(str(m, "sid"))) return Reply.community("error", "sid不正确");
        String token = "tk" + str(m, "uid") + "x" + store.nextId("communityTokens", "id");
        store.add("communityTokens", set(new JsonObject(), "token", token, "openid", str(m, "openid")), "id");
        return Reply.success("token", token, "openid", str(m, "openid"));
    }

    private Object logout(Request r) {
        JsonObject token = store.find("communityTokens", "token", r.param("token", ""));
        if (token == null) return timeout();
        store.remove("communityTokens", token);
        return Reply.community("success", "退出成功");
    }

    /** The top-level catalogs in their order, with their children. */
    private List<JsonObject> catalogs() {
        List<JsonObject> top = sorted(store.where("askCatalogs", "parent_id", "0"), "sort", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : top) {
            JsonObject o = Store.copy(c);
            o.add("children", Store.array(sorted(store.where("askCatalogs", "parent_id", str(c, "id")), "sort", false)));
            o.addProperty("num", String.valueOf(store.filter("askQuestions", q -> inCatalog(q, str(c, "id"))).size()));
            out.add(o);
        }
        return out;
    }

    private boolean inCatalog(JsonObject question, String catalogId) {
        JsonObject c = store.find("askCatalogs", "id", str(question, "catalog_id"));
        return catalogId.equals(str(question, "catalog_id")) || (c != null && catalogId.equals(str(c, "parent_id")));
    }

    private Object questionList(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        String catalog = r.param("catalog_id", "");
        String keyword = r.param("keyword", "");
        return questionPage(store.filter("askQuestions", q -> (catalog.isEmpty() || inCatalog(q, catalog))
                && (keyword.isEmpty() || str(q, "title").contains(keyword) || str(q, "content").contains(keyword))), r, m);
    }

    /** The member's questions, the questions the member answered, or the member's favourites. */
    private Object mine(Request r, String which) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        String uid = str(m, "uid");
        return questionPage(store.filter("askQuestions", q -> "question".equals(which) ? uid.equals(str(q, "create_user"))
                : "answer".equals(which) ? !store.filter("askAnswers", a -> str(a, "question_id").equals(str(q, "id"))
                && uid.equals(str(a, "create_user"))).isEmpty()
                : fav(q, m) != null), r, m);
    }

    /** Sorted by sortName (id or answer_count) in sortOrder (desc by default), paged by page/limit. */
    private Object questionPage(List<JsonObject> questions, Request r, JsonObject m) {
        boolean byAnswers = "answer_count".equals(r.param("sortName", "id"));
        Comparator<JsonObject> order = Comparator.comparingInt(q -> byAnswers ? answers(q).size() : num(q, "id", 0));
        if (byAnswers) order = order.thenComparingInt(q -> num(q, "id", 0));
        questions.sort("asc".equals(r.param("sortOrder", "desc")) ? order : order.reversed());
        int page = Math.max(1, r.intParam("page", 1));
        int limit = Math.max(1, r.intParam("limit", 10));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : Store.page(questions, page, limit)) rows.add(row(q, m));
        int totalPage = (questions.size() + limit - 1) / limit;
        JsonObject pd = set(new JsonObject(), "list", Store.array(rows), "pageNumber", page, "pageSize", limit,
                "totalRow", questions.size(), "totalPage", totalPage, "firstPage", page == 1, "lastPage", page >= totalPage);
        return Reply.success("pd", pd);
    }

    private JsonObject row(JsonObject q, JsonObject m) {
        JsonObject fav = fav(q, m);
        JsonObject catalog = store.find("askCatalogs", "id", str(q, "catalog_id"));
        return set(Store.copy(q), "answer_count", String.valueOf(answers(q).size()),
                "fav_id", fav == null ? null : str(fav, "id"), "catalog_name", str(catalog, "name"));
    }

    private List<JsonObject> answers(JsonObject q) {
        return store.where("askAnswers", "question_id", str(q, "id"));
    }

    private JsonObject fav(JsonObject q, JsonObject m) {
        for (JsonObject f : store.where("askFavs", "question_id", str(q, "id"))) {
            if (str(f, "uid").equals(str(m, "uid"))) return f;
        }
        return null;
    }

    /** One question with its answers (likes, replies), the member's favourite and the catalog path; counts a view. */
    private Object question(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        JsonObject q = store.find("askQuestions", "id", r.param("id", ""));
        if (q == null) return Reply.community("error", "问题不存在");
        set(q, "click", num(q, "click", 0) + 1);
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : sorted(answers(q), "id", false)) {
            List<JsonObject> dings = store.where("askDings", "answer_id", str(a, "id"));
            JsonObject mine = null;
            for (JsonObject d : dings) {
                if (str(d, "uid").equals(str(m, "uid"))) mine = d;
            }
            List<JsonObject> replies = sorted(store.where("askReplies", "answer_id", str(a, "id")), "id", false);
            answers.add(set(Store.copy(a), "ding", dings.size(), "ding_id", mine == null ? null : str(mine, "id"),
                    "reply_count", replies.size(), "replyList", Store.array(replies)));
        }
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject c = store.find("askCatalogs", "id", str(q, "catalog_id")); c != null;
             c = store.find("askCatalogs", "id", str(c, "parent_id"))) {
            path.add(0, Store.pick(c, "id", "name", "parent_id"));
        }
        JsonObject fav = fav(q, m);
        return Reply.success("askQuestion", set(Store.copy(q), "answer_count", String.valueOf(answers.size())),
                "askFav", fav == null ? null : Store.pick(fav, "id"), "answerList", Store.array(answers),
                "catalogPath", Store.array(path));
    }

    /** Adds or removes the member's favourite of a question. */
    private Object fav(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        JsonObject q = store.find("askQuestions", "id", r.param("question_id", ""));
        if (q == null) return Reply.community("error", "问题不存在");
        JsonObject fav = fav(q, m);
        if (fav != null) {
            store.remove("askFavs", fav);
            return Reply.community("success", "已取消收藏");
        }
        store.add("askFavs", set(new JsonObject(), "question_id", num(q, "id", 0), "uid", num(m, "uid", 0), "create_time", Store.now()), "id");
        return Reply.community("success", "收藏成功");
    }

    /** Likes an answer, once per member. */
    private Object ding(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        JsonObject a = store.find("askAnswers", "id", r.param("answer_id", ""));
        if (a == null) return Reply.community("error", "回答不存在");
        for (JsonObject d : store.where("askDings", "answer_id", str(a, "id"))) {
            if (str(d, "uid").equals(str(m, "uid"))) return Reply.community("error", "您已经赞过了");
        }
        store.add("askDings", set(new JsonObject(), "answer_id", num(a, "id", 0), "uid", num(m, "uid", 0)), "id");
        return Reply.community("success", "点赞成功");
    }

    private JsonObject authored(JsonObject m, Object... fields) {
        JsonObject o = set(new JsonObject(), fields);
        return set(o, "create_user", num(m, "uid", 0), "create_user_name", str(m, "nickname"),
                "create_user_headimg", str(m, "headimg"), "create_time", Store.now(), "is_pass", "T", "is_read", "0");
    }

    private Object addAnswer(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        JsonObject q = store.find("askQuestions", "id", r.param("question_id", ""));
        if (q == null) return Reply.community("error", "问题不存在");
        if (r.param("content", "").trim().isEmpty()) return Reply.community("error", "请输入回答内容");
        store.add("askAnswers", authored(m, "question_id", num(q, "id", 0), "content", r.param("content"), "is_good", "F"), "id");
        return Reply.community("success", "回答成功");
    }

    private Object addReply(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        JsonObject a = store.find("askAnswers", "id", r.param("answer_id", ""));
        if (a == null) return Reply.community("error", "回答不存在");
        if (r.param("content", "").trim().isEmpty()) return Reply.community("error", "请输入回复内容");
        store.add("askReplies", authored(m, "answer_id", num(a, "id", 0), "content", r.param("content")), "id");
        return Reply.community("success", "回复成功");
    }

    private Object addQuestion(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        if (store.find("askCatalogs", "id", r.param("catalog_id", "")) == null) return Reply.community("error", "请选择问题类型");
        if (r.param("title", "").trim().isEmpty()) return Reply.community("error", "请输入标题");
        if (r.param("content", "").trim().isEmpty()) return Reply.community("error", "请输入问题描述");
        store.add("askQuestions", authored(m, "catalog_id", r.param("catalog_id"), "title", r.param("title"),
                "content", r.param("content"), "images", r.param("images", ""), "click", 0, "status", "0", "status_cn", "待解决"), "id");
        return Reply.community("success", "发布成功");
    }

    /** Keeps each uploaded file's name and size under the directory and answers its path. */
    private Object upload(Request r) {
        if (member(r) == null) return timeout();
        if (r.files().isEmpty()) return Reply.community("error", "请选择文件");
        JsonArray files = new JsonArray();
        for (Request.Upload file : r.files()) {
            String path = "/upload/" + r.param("directory", "COMMON") + "/" + store.nextId("askUploads", "id") + "_" + file.fileName;
            store.add("askUploads", set(new JsonObject(), "filePath", path, "size", file.bytes.length), "id");
            files.add(set(new JsonObject(), "filePath", path));
        }
        return Reply.success("files", files);
    }

    /** Others' answers to the member's questions and others' replies to the member's answers, newest first. */
    private Object askMessages(Request r) {
        JsonObject m = member(r);
        if (m == null) return timeout();
        String uid = str(m, "uid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.all("askAnswers")) {
            JsonObject q = store.find("askQuestions", "id", str(a, "question_id"));
            if (q != null && uid.equals(str(q, "create_user")) && !uid.equals(str(a, "create_user"))) {
                list.add(message(a, q, ""));
            }
        }
        for (JsonObject reply : store.all("askReplies")) {
            JsonObject a = store.find("askAnswers", "id", str(reply, "answer_id"));
            if (a != null && uid.equals(str(a, "create_user")) && !uid.equals(str(reply, "create_user"))) {
                list.add(message(reply, store.find("askQuestions", "id", str(a, "question_id")), str(a, "content")));
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        int page = Math.max(1, r.intParam("page", 1));
        int limit = Math.max(1, r.intParam("limit", 10));
        return Reply.success("pd", set(new JsonObject(), "list", Store.array(Store.page(list, page, limit)),
                "pageNumber", page, "pageSize", limit, "totalRow", list.size()));
    }

    private static JsonObject message(JsonObject post, JsonObject q, String answerContent) {
        return set(Store.pick(post, "id", "content", "create_user", "create_user_name", "create_user_headimg", "create_time", "is_read"),
                "object_id", num(q, "id", 0), "question_title", str(q, "title"), "question_images", str(q, "images"),
                "answer_content", answerContent, "is_read_cn", "1".equals(str(post, "is_read")) ? "已读" : "未读");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject body(Request r) {
        return r.json() == null ? new JsonObject() : r.json();
    }

    /** By a numeric field, highest first (desc) or lowest first. */
    private static List<JsonObject> sorted(List<JsonObject> list, String field, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> Double.parseDouble(str(o, field).isEmpty() ? "0" : str(o, field)));
        list.sort(desc ? c.reversed() : c);
        return list;
    }
}
