// Backend stand-in: the work-order list and dispatch side (workorders-list area). The order lists of
// each stage, pin, appointment, accept/reject, dispatch to network points and engineers, abandon,
// remarks, details, progress, uncompleted tracking, the logistics (WL) steps, module (MZ) acceptance,
// the fault option trees, the WeChat QR ticket and the notices the app fires after a step (SMS, push,
// work info, kept in "outbox"). Every reply is computed from seed-workorders.json and the request.
// Orders: "fixOrders" are kept nested as the detail reply (fixAutoDocumentVOApp holds the state),
// "wlOrders" and "mzOrders" flat as theirs. A write must echo the order's lastUpdatedDateString.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.Store.num;
import static backend.Store.set;
import static backend.Store.str;

public final class WorkOrderList implements Service {

    private static final Map<String, String> NAMES = new HashMap<>();
    /** An address as province, city, district and street: 广东省深圳市南山区桃园路12号. */
    private static final Pattern PLACE = Pattern.compile("(.+?省)(.+?市)(.+?[区县])(.+)");

    static {
        String[] names = {"SUBMIT", "待派工", "BACK_SUBMIT", "已驳回", "ASSIGNED", "已派工", "ACCEPED", "已接单",
                "FINISHED", "已完工", "EXPCLOSE", "异常关闭", "DISPATCHING", "待派工", "REJECT", "已驳回",
                "DISPATCHED", "已派工", "ACCEPTED", "已接单", "DRAG_BACKED", "已拖回", "SENT_COMP", "已寄分公司",
                "COMP_RECEIVED", "分公司已收到", "SENT_NET", "已寄回网点", "SENDING_PUR", "网点已收到",
                "SENT_PUR", "已送回用户", "CHECKED", "已验收"};
        for (int i = 0; i < names.length; i += 2) NAMES.put(names[i], names[i + 1]);
    }

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("task/getArrayFix", this::list);
        router.on("task/doFixTop", this::top);
        router.on("task/doAppointmentByUser", this::appointment);
        router.on("task/doAcceptFix", this::acceptFix);
        router.on("task/doAcceptWl", this::acceptWl);
        router.on("task/mzInfoAcceptList", this::acceptMz);
        router.on("task/doConfirmWlInfo", this::confirmWl);
        router.on("task/queryCustomerArray", this::customers);
        router.on("task/queryCustomerAclArray", this::members);
        router.on("task/doBatchAssign", this::assignFix);
        router.on("task/doBatchAssignWl", this::assignWl);
        router.on("task/mzInfoDispatchList", this::assignMz);
        router.on("task/doUpdateFixerByInfoEmployee", this::assignEngineer);
        router.on("task/doFixExClose", this::abandon);
        router.on("task/AddFixRemarkInfo", this::addRemark);
        router.on("task/getFixInfoView", r -> detail(find("fixOrders", "fixId", r.param("fixId"))));
        router.on("task/getWlInfoView", r -> detail(find("wlOrders", "wlId", r.param("wlId"))));
        router.on("task/getMzInfoView", r -> detail(find("mzOrders", "mzId", r.param("mzId"))));
        router.on("task/getFixWorkFlowInfoView", r -> progress("FIX", r.param("fixId")));
        router.on("task/getWlWorkFlowInfoView", r -> progress("WL", r.param("wlId")));
        router.on("task/getMzWorkFlowInfoView", r -> progress("MZ", r.param("mzId")));
        router.on("task/doFixOvertimeTrack", this::track);
        router.on("task/getFixOvertimeTrackArray", r -> Reply.ok(newestFirst(store.where("overtimeTracks", "fixId", p(r, "fixId")))));
        router.on("task/doCreateWL", this::createWl);
        router.on("task/createMzCheck", this::mzCheck);
        router.on("push/pushTimeInfo", r -> Reply.ok(store.find("pushTimes", "status", p(r, "status"))));
        router.on("task/queryFaultTypePropArray", r -> tree("faultTypes", "faultType", p(r, "rootSeriesId")));
        router.on("task/queryFaultReasonPropArray", r -> tree("faultReasons", "faultReason", p(r, "rootSeriesId")));
        router.on("task/queryFixTypePropArray", this::fixTypes);
        router.on("service/selectPhone", r -> Reply.ok(store.filter("callRecords", o -> str(o, "workernumber").equals(p(r, "workernumber"))
                && str(o, "phone").equals(p(r, "phone"))).isEmpty() ? "F" : "T"));
        router.on("task/workInfo", r -> notice(r, "workInfo", "workNum", "account"));
        router.on("jpush/sendMsg", r -> notice(r, "push", "aclId", "msg"));
        router.on("sendSms/goConfirm", r -> notice(r, "goConfirm", "phone"));
        router.on("sendSms/discarded", r -> notice(r, "discarded", "phone", "msg"));
        router.on("temporaryQrCodeGenerateData.html", this::qrTicket);
        router.on("showqrcode", this::qrImage);
    }

    // ---- lists ----

    /** The three order lists of one stage (status codes per kind, "" = none of that kind), paged alike. */
    private Object list(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        String mobile = p(r, "purchaserMobile");
        String number = p(r, "fixNum");
        List<JsonObject> fix = new ArrayList<>();
        for (JsonObject o : store.all("fixOrders")) {
            JsonObject doc = doc(o);
            JsonObject buyer = o.getAsJsonObject("fixPurchaserInfoVOApp");
            if (listed(r, "statusLookupCodes", doc, "statusLookupCode") && sees(user, doc, "customerId")
                    && flags(r, doc, "fixReservationOperFlag", "readyFlag", "balanceFlag", "paidFlag")
                    && matches(mobile, str(buyer, "purchaserMobile"), number, str(doc, "fixNum"))) {
                JsonObject row = Store.copy(doc);
                for (String part : new String[]{"fixProductAutoMaterialVOApp", "fixPurchaserInfoVOApp"}) {
                    for (Map.Entry<String, JsonElement> e : o.getAsJsonObject(part).entrySet()) {
                        if (!row.has(e.getKey())) row.add(e.getKey(), e.getValue());
                    }
                }
                // the region as the app's address picker joins it, then the street
                Matcher place = PLACE.matcher(str(buyer, "address"));
                if (place.matches()) set(row, "appAddress", place.group(1) + "," + place.group(2) + "," + place.group(3), "address", place.group(4));
                fix.add(set(row, "createdDateString", str(doc, "createdDate")));
            }
        }
        List<JsonObject> wl = store.filter("wlOrders", o -> listed(r, "wlstatusLookupCodes", o, "wlStatusLookupCode")
                && sees(user, o, "netId") && matches(mobile, str(o, "purchaserMobile"), number, str(o, "wlNum")));
        List<JsonObject> mz = store.filter("mzOrders", o -> listed(r, "mzstatusLookupCodes", o, "statusLookupCode")
                && sees(user, o, "netId") && matches(mobile, null, number, str(o, "mzNum")));
        int page = Math.max(1, r.intParam("currentPage", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.add("fixArray", Store.array(Store.page(pinnedFirst(fix), page, size)));
        data.add("wlArray", Store.array(Store.page(pinnedFirst(wl), page, size)));
        data.add("mzArray", Store.array(Store.page(pinnedFirst(mz), page, size)));
        JsonArray reply = new JsonArray();
        reply.add(data);
        return Reply.ok(reply);
    }

    private static boolean listed(Request r, String param, JsonObject order, String field) {
        return Arrays.asList(p(r, param).split(",")).contains(str(order, field)) && !str(order, field).isEmpty();
    }

    /** A branch (KJ_14) sees its company's orders; an outlet (KJ_13) its own, a repairman only those assigned to him. */
    private static boolean sees(JsonObject user, JsonObject order, String outletField) {
        String dept = str(user, "deptId");
        if ("KJ_14".equals(str(user, "deptTypeId"))) return dept.equals(str(order, "companyId"));
        if (!"KJ_13".equals(str(user, "deptTypeId")) || !dept.equals(str(order, outletField))) return false;
        String role = str(user, "appRole");
        return "D".equals(role) || "A".equals(role) || str(user, "aclId").equals(str(order, "aclId"));
    }

    /** Optional flag filters: a non-empty parameter must equal the order's flag. */
    private static boolean flags(Request r, JsonObject order, String... names) {
        for (String name : names) {
            String want = p(r, name);
            if (!want.isEmpty() && !want.equals(str(order, name))) return false;
        }
        return true;
    }

    /** The search: by the buyer's mobile (exact) or by order number (part of it). */
    private static boolean matches(String mobile, String orderMobile, String number, String orderNumber) {
        if (!mobile.isEmpty()) return mobile.equals(orderMobile);
        return number.isEmpty() || orderNumber.contains(number);
    }

    private static List<JsonObject> pinnedFirst(List<JsonObject> orders) {
        List<JsonObject> sorted = new ArrayList<>(orders);
        sorted.sort(Comparator.comparingInt((JsonObject o) -> -num(o, "topId", 0)));
        return sorted;
    }

    /** Pins an order above the others, or unpins a pinned one. */
    private Object top(Request r) {
        JsonObject state = state(r.param("billType"), p(r, "fixId"));
        if (state == null) return Reply.fail(400, "工单不存在");
        boolean pinned = num(state, "topId", 0) > 0;
        int top = 0;
        for (String kind : new String[]{"fixOrders", "wlOrders", "mzOrders"}) {
            for (JsonObject o : store.all(kind)) top = Math.max(top, num(kind.equals("fixOrders") ? doc(o) : o, "topId", 0));
        }
        set(state, "topId", pinned ? 0 : top + 1);
        return Reply.ok(result(true, pinned ? "已取消置顶" : "置顶成功"));
    }

    // ---- stage steps of fix orders ----

    /** Books the visit of accepted fix orders (all or none). */
    private Object appointment(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "reservationFixAutoDocumentVO");
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject doc = doc(find("fixOrders", "fixId", str(item, "fixId")));
            String refused = refused(user, doc, "customerId", item, "ACCEPED");
            if (refused == null && "T".equals(str(doc, "fixReservationOperFlag"))) refused = str(doc, "fixNum") + "已预约";
            if (refused == null && !isTime(str(item, "fixReservationDate"))) refused = "预约时间不正确";
            if (refused != null) return Reply.ok(results(false, refused));
            docs.add(doc);
        }
        if (docs.isEmpty()) return Reply.ok(results(false, "请选择要预约的工单"));
        for (int i = 0; i < docs.size(); i++) {
            String date = str(items.get(i), "fixReservationDate");
            touch(docs.get(i), "fixReservationOperFlag", "T", "fixReservationOperDate", date);
            flow("FIX", docs.get(i), "fixId", user, "已预约", "预约上门时间 " + date);
        }
        return Reply.ok(results(true, "预约成功"));
    }

    /** An outlet accepts (ACCEPED) or rejects (BACK_SUBMIT, back to the branch) fix orders. */
    private Object acceptFix(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "acceptFixAutoDocumentVO");
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject doc = doc(find("fixOrders", "fixId", str(item, "fixId")));
            boolean accept = "ACCEPED".equals(str(item, "statusLookupCode"));
            String refused = refused(user, doc, "customerId", item, accept ? "ASSIGNED" : "ASSIGNED,ACCEPED");
            if (refused == null && !accept && str(item, "fixWorkflowMemo").isEmpty()) refused = "请填写驳回原因";
            if (refused != null) return Reply.ok(results(false, refused));
            docs.add(doc);
        }
        if (docs.isEmpty()) return Reply.ok(results(false, "请选择要操作的工单"));
        for (int i = 0; i < docs.size(); i++) {
            String code = str(items.get(i), "statusLookupCode");
            if ("ACCEPED".equals(code)) {
                touch(docs.get(i), "statusLookupCode", code, "statusLookupCodeName", NAMES.get(code),
                        "fixReservationOperFlag", "F", "readyFlag", "F", "netAcceptDate", Store.now());
            } else {
                touch(docs.get(i), "statusLookupCode", "BACK_SUBMIT", "statusLookupCodeName", NAMES.get("BACK_SUBMIT"),
                        "customerId", 0, "aclId", 0, "sendNetName", "");
            }
            flow("FIX", docs.get(i), "fixId", user, NAMES.get(str(docs.get(i), "statusLookupCode")), str(items.get(i), "fixWorkflowMemo"));
        }
        return Reply.ok(results(true, "ACCEPED".equals(str(items.get(0), "statusLookupCode")) ? "接单成功" : "驳回成功"));
    }

    /** A branch dispatches fix orders to a network point (and, from the member list, to one of its staff). */
    private Object assignFix(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "fixAssignVOAppProp");
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject doc = doc(find("fixOrders", "fixId", str(item, "fixId")));
            String refused = refused(user, doc, "customerId", item, "SUBMIT,BACK_SUBMIT");
            if (refused == null) refused = badTarget(doc, str(item, "customerId"), str(item, "aclId"));
            if (refused != null) return Reply.ok(results(false, refused));
            docs.add(doc);
        }
        if (docs.isEmpty()) return Reply.ok(results(false, "请选择要派工的工单"));
        for (int i = 0; i < docs.size(); i++) {
            JsonObject net = store.find("customers", "customerId", str(items.get(i), "customerId"));
            touch(docs.get(i), "statusLookupCode", "ASSIGNED", "statusLookupCodeName", NAMES.get("ASSIGNED"),
                    "customerId", num(net, "customerId", 0), "aclId", num(items.get(i), "aclId", 0), "sendNetName", str(net, "customerName"));
            flow("FIX", docs.get(i), "fixId", user, NAMES.get("ASSIGNED"), "派工至" + str(net, "customerName") + staffName(items.get(i)));
        }
        return Reply.ok(results(true, "派工成功"));
    }

    /** An outlet's dispatcher gives an accepted fix order to one of its engineers. */
    private Object assignEngineer(Request r) {
        JsonObject user = Accounts.user(store, r);
        JsonObject doc = doc(find("fixOrders", "fixId", p(r, "fixId")));
        JsonObject item = new JsonObject();
        set(item, "lastUpdatedDateString", r.param("lastUpdatedDateString"));
        String refused = refused(user, doc, "customerId", item, "ACCEPED");
        if (refused == null) refused = badTarget(doc, str(doc, "customerId"), p(r, "aclId"));
        if (refused == null && p(r, "aclId").isEmpty()) refused = "请选择工程师";
        if (refused != null) return Reply.ok(result(false, refused));
        set(item, "aclId", p(r, "aclId"));
        touch(doc, "aclId", num(item, "aclId", 0));
        flow("FIX", doc, "fixId", user, "已指派工程师", "指派给" + staffName(item));
        return Reply.ok(result(true, "派工成功"));
    }

    /** Asks to close a fix order abnormally (弃单): the branch then reviews it (exCloseStatus A). */
    private Object abandon(Request r) {
        JsonObject user = Accounts.user(store, r);
        JsonObject doc = doc(find("fixOrders", "fixId", p(r, "fixId")));
        if (user == null || doc == null || !sees(user, doc, "customerId")) return Reply.ok(result(false, "工单不存在"));
        if ("A".equals(str(doc, "exCloseStatus")) || "D".equals(str(doc, "exCloseStatus"))) {
            return Reply.ok(result(false, "该工单已申请弃单，请等待审核"));
        }
        if (!lookup("EXP_CLOSED_REASON_TYPE", p(r, "exCloseReasonCode"))) return Reply.ok(result(false, "请选择弃单原因"));
        if (p(r, "exCloseRemark").isEmpty()) return Reply.ok(result(false, "请填写弃单说明"));
        touch(doc, "exCloseStatus", "A", "exCloseReasonCode", p(r, "exCloseReasonCode"), "exCloseRemark", p(r, "exCloseRemark"));
        flow("FIX", doc, "fixId", user, "申请弃单", p(r, "exCloseRemark"));
        return Reply.ok(result(true, "申请弃单成功"));
    }

    /** Adds a remark to a fix order (newest first) or a logistics order (newest last). */
    private Object addRemark(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        String memo = p(r, "fixRemarkMemo");
        if (memo.isEmpty()) return Reply.ok(result(false, "请输入备注内容"));
        boolean wl = p(r, "billType").startsWith("WL");
        JsonObject order = find(wl ? "wlOrders" : "fixOrders", wl ? "wlId" : "fixId", p(r, "fixId"));
        if (order == null) return Reply.ok(result(false, "工单不存在"));
        JsonObject remark = new JsonObject();
        String list = wl ? "wlRemarkInfoAppList" : "fixRemarkInfoAppList";
        if (!order.has(list) || !order.get(list).isJsonArray()) order.add(list, new JsonArray());
        JsonArray remarks = order.getAsJsonArray(list);
        if (wl) {
            set(remark, "wlId", p(r, "fixId"), "wlRemarkMemo", memo, "wlStatusLookupCode", str(order, "wlStatusLookupCode"),
                    "createdByEmployee", str(user, "userName"), "lastUpdatedEmployee", str(user, "userName"), "createdDate", Store.now());
            remarks.add(remark);
        } else {
            set(remark, "fixId", num(order, "fixId", 0), "billType", "MAINTAIN", "fixRemarkMemo", memo,
                    "createdByEmployee", str(user, "userCode"), "createdByEmployeeName", str(user, "userName"), "createdDate", Store.now());
            JsonArray newest = new JsonArray();
            newest.add(remark);
            newest.addAll(remarks);
            order.add(list, newest);
        }
        return Reply.ok(result(true, "添加备注成功"));
    }

    /** Records why a fix order is not finished yet. */
    private Object track(Request r) {
        JsonObject user = Accounts.user(store, r);
        JsonObject doc = doc(find("fixOrders", "fixId", p(r, "fixId")));
        if (user == null || doc == null || !sees(user, doc, "customerId")) return Reply.ok(result(false, "工单不存在"));
        if (!lookup("NOT_FINISHED_REASON_TYPE", p(r, "notFinishedReasonCode"))) return Reply.ok(result(false, "请选择未完工原因"));
        JsonObject t = new JsonObject();
        set(t, "fixId", num(doc, "fixId", 0), "userCode", str(user, "userCode"), "notFinishedDate", Store.now(),
                "notFinishedReasonCode", p(r, "notFinishedReasonCode"), "trackDesc", p(r, "trackDesc"), "nextTrackRole", p(r, "nextTrackRole"));
        store.add("overtimeTracks", t, "trackId");
        return Reply.ok(result(true, "提交成功"));
    }

    /** Creates the logistics (send-repair) order of a fix order; the outlet then drags the set back. */
    private Object createWl(Request r) {
        JsonObject user = Accounts.user(store, r);
        JsonObject fix = find("fixOrders", "fixId", p(r, "fixId"));
        JsonObject doc = doc(fix);
        JsonObject item = new JsonObject();
        set(item, "lastUpdatedDateString", r.param("lastUpdatedDateString"));
        String refused = refused(user, doc, "customerId", item, "ACCEPED");
        if (refused == null && !"T".equals(str(doc, "createWLPermision"))) refused = "无权创建物流单";
        if (refused == null && "T".equals(str(doc, "wlFlag"))) refused = "已创建物流单";
        if (refused != null) return Reply.ok(result(false, refused));
        JsonObject product = fix.getAsJsonObject("fixProductAutoMaterialVOApp");
        JsonObject buyer = fix.getAsJsonObject("fixPurchaserInfoVOApp");
        JsonObject wl = new JsonObject();
        int wlId = store.nextId("wlOrders", "wlId");
        set(wl, "wlId", wlId, "wlNum", "WL" + str(doc, "fixNum"), "fixId", str(doc, "fixId"), "fixNum", str(doc, "fixNum"),
                "companyId", num(doc, "companyId", 0), "netId", num(doc, "customerId", 0), "aclId", num(doc, "aclId", 0),
                "seriesId", product.get("seriesId"), "seriesName", str(product, "seriesName"), "productId", str(product, "productId"),
                "productName", str(product, "productName"), "emeiNum", str(product, "emeiNum"),
                "purchaserName", str(buyer, "purchaserName"), "purchaserPhone", str(buyer, "purchaserTelphone"),
                "purchaserMobile", str(buyer, "purchaserMobile"), "purchaserAddress", str(buyer, "address"),
                "wlStatusLookupCode", "ACCEPTED", "wlStatusLookupCodeName", NAMES.get("ACCEPTED"), "wlFixLookupCode", "",
                "wlFixResult", "", "isDragBackSelf", "T".equals(p(r, "isDragBackSelf")) ? "T" : "F",
                "balanceFlag", str(doc, "balanceFlag"), "balanceFlagName", str(doc, "balanceFlagName"), "topId", 0,
                "fixCreatedDateStr", str(doc, "createdDate"), "lastUpdatedDateString", Store.now());
        store.add("wlOrders", wl, "wlId");
        touch(doc, "wlFlag", "T");
        flow("FIX", doc, "fixId", user, "已创建物流单", str(wl, "wlNum"));
        flow("WL", wl, "wlId", user, NAMES.get("ACCEPTED"), "由维修单" + str(doc, "fixNum") + "生成");
        return Reply.ok(result(true, "创建物流单成功"));
    }

    // ---- logistics orders ----

    /** An outlet accepts (ACCEPTED) or rejects (REJECT) dispatched logistics orders. */
    private Object acceptWl(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "wlInfoVOApp");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject wl = find("wlOrders", "wlId", str(item, "wlId"));
            String code = str(item, "wlStatusLookupCode");
            String refused = refusedWl(user, wl, "netId", item, "DISPATCHED");
            if (refused == null && !"ACCEPTED".equals(code) && !"REJECT".equals(code)) refused = "不支持的操作";
            if (refused == null && "REJECT".equals(code) && str(item, "wlWorkflowMemo").isEmpty()) refused = "请填写驳回原因";
            if (refused != null) return Reply.ok(results(false, refused));
            orders.add(wl);
        }
        if (orders.isEmpty()) return Reply.ok(results(false, "请选择要操作的工单"));
        for (int i = 0; i < orders.size(); i++) {
            String code = str(items.get(i), "wlStatusLookupCode");
            touch(orders.get(i), "wlStatusLookupCode", code, "wlStatusLookupCodeName", NAMES.get(code));
            if ("REJECT".equals(code)) set(orders.get(i), "netId", 0, "aclId", 0);
            flow("WL", orders.get(i), "wlId", user, NAMES.get(code), str(items.get(i), "wlWorkflowMemo"));
        }
        return Reply.ok(results(true, "ACCEPTED".equals(str(items.get(0), "wlStatusLookupCode")) ? "接单成功" : "驳回成功"));
    }

    /** A branch dispatches logistics orders to a network point. */
    private Object assignWl(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "wlInfoVOApp");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject wl = find("wlOrders", "wlId", str(item, "wlId"));
            String refused = refusedWl(user, wl, "netId", item, "DISPATCHING,REJECT");
            if (refused == null) refused = badTarget(wl, str(item, "netId"), str(item, "aclId"));
            if (refused != null) return Reply.ok(results(false, refused));
            orders.add(wl);
        }
        if (orders.isEmpty()) return Reply.ok(results(false, "请选择要派工的工单"));
        for (int i = 0; i < orders.size(); i++) {
            JsonObject net = store.find("customers", "customerId", str(items.get(i), "netId"));
            touch(orders.get(i), "wlStatusLookupCode", "DISPATCHED", "wlStatusLookupCodeName", NAMES.get("DISPATCHED"),
                    "netId", num(net, "customerId", 0), "aclId", num(items.get(i), "aclId", 0), "dispatchDateStr", Store.now());
            flow("WL", orders.get(i), "wlId", user, NAMES.get("DISPATCHED"), "派工至" + str(net, "customerName") + staffName(items.get(i)));
        }
        return Reply.ok(results(true, "派工成功"));
    }

    /**
     * One step of a logistics order. ACCEPTED + 自修/送修 → DRAG_BACKED; DRAG_BACKED: 自修确认 (result and
     * settlement; "D" 转送修 turns it into 送修) → SENDING_PUR, or 寄分公司 (courier) → SENT_COMP; SENT_COMP →
     * COMP_RECEIVED; COMP_RECEIVED: 维修确认 (result) then 寄回网点 (courier) → SENT_NET; SENT_NET → SENDING_PUR →
     * SENT_PUR (送回用户).
     */
    private Object confirmWl(Request r) {
        JsonObject user = Accounts.user(store, r);
        JsonObject wl = find("wlOrders", "wlId", p(r, "wlId"));
        if (user == null || wl == null || !sees(user, wl, "netId")) return Reply.ok(result(false, "工单不存在"));
        String status = str(wl, "wlStatusLookupCode");
        String fixCode = p(r, "wlFixLookupCode");
        String fixResult = p(r, "wlFixResult");
        boolean courier = !p(r, "transCarrier").isEmpty() && !p(r, "transNum").isEmpty();
        String next = null;
        String refused = "当前状态不能确认";
        if ("ACCEPTED".equals(status)) {
            if ("ZX".equals(fixCode) || "SX".equals(fixCode)) {
                set(wl, "wlFixLookupCode", fixCode, "wlFixLookupCodeName", "ZX".equals(fixCode) ? "自修" : "送修");
                next = "DRAG_BACKED";
            } else {
                refused = "请选择自修或送修";
            }
        } else if ("DRAG_BACKED".equals(status) && !fixResult.isEmpty()) {
            refused = repairResult(wl, fixResult, p(r, "balanceFlag"), "ZX".equals(str(wl, "wlFixLookupCode")) ? "C" : "ABCD");
            if (refused == null && "D".equals(fixResult)) {
                set(wl, "wlFixLookupCode", "SX", "wlFixLookupCodeName", "送修");
                next = status;
            } else if (refused == null) {
                next = "SENDING_PUR";
            }
        } else if ("DRAG_BACKED".equals(status) && "SX".equals(str(wl, "wlFixLookupCode"))) {
            refused = courier ? null : "请填写物流信息";
            if (courier) next = courier(wl, r, "Tocomp", "SENT_COMP");
        } else if ("SENT_COMP".equals(status)) {
            next = "COMP_RECEIVED";
        } else if ("COMP_RECEIVED".equals(status) && !fixResult.isEmpty()) {
            refused = repairResult(wl, fixResult, p(r, "balanceFlag"), "D");
            if (refused == null) next = status;
        } else if ("COMP_RECEIVED".equals(status)) {
            String result = str(wl, "wlFixResult");
            refused = result.isEmpty() || "D".equals(result) ? "请先维修确认" : courier ? null : "请填写物流信息";
            if (refused == null) next = courier(wl, r, "Tonet", "SENT_NET");
        } else if ("SENT_NET".equals(status)) {
            next = "SENDING_PUR";
        } else if ("SENDING_PUR".equals(status)) {
            set(wl, "confBackUserDateStr", Store.now());
            next = "SENT_PUR";
        }
        if (next == null) return Reply.ok(result(false, refused));
        touch(wl, "wlStatusLookupCode", next, "wlStatusLookupCodeName", NAMES.get(next));
        flow("WL", wl, "wlId", user, NAMES.get(next), fixResult.isEmpty() ? p(r, "transNum") : str(wl, "WlFixResultName"));
        return Reply.ok(result(true, "确认成功"));
    }

    /** Sets the repair result (a WL_FIX_RESULT code not among {@code excluded}) and the settlement (BALANCE_FLAG_AB). */
    private String repairResult(JsonObject wl, String fixResult, String balanceFlag, String excluded) {
        JsonObject res = store.filter("lookups", o -> "WL_FIX_RESULT".equals(str(o, "lookupType")) && fixResult.equals(str(o, "lookupCode")))
                .stream().findFirst().orElse(null);
        if (res == null || excluded.contains(fixResult)) return "请选择维修结果";
        if (!lookup("BALANCE_FLAG_AB", balanceFlag)) return "请选择结算类型";
        set(wl, "wlFixResult", fixResult, "WlFixResultName", str(res, "lookupTypeNameCN"), "balanceFlag", balanceFlag);
        return null;
    }

    private static String courier(JsonObject wl, Request r, String leg, String next) {
        set(wl, "trans" + leg + "Carrier", p(r, "transCarrier"), "trans" + leg + "Num", p(r, "transNum"),
                "trans" + leg + "Fee", p(r, "transFee").isEmpty() ? "0" : p(r, "transFee"));
        if (!p(r, "balanceFlag").isEmpty()) set(wl, "balanceFlag", p(r, "balanceFlag"));
        return next;
    }

    // ---- module orders ----

    /** An outlet accepts dispatched module orders (comma-joined ids). */
    private Object acceptMz(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> orders = new ArrayList<>();
        for (String id : p(r, "mzIds").split(",")) {
            JsonObject mz = find("mzOrders", "mzId", id.trim());
            if (mz == null || user == null || !sees(user, mz, "netId")) return Reply.ok(results(false, "工单不存在"));
            if (!"DISPATCHED".equals(str(mz, "statusLookupCode"))) return Reply.ok(results(false, str(mz, "mzNum") + "当前状态不能接单"));
            orders.add(mz);
        }
        for (JsonObject mz : orders) {
            touch(mz, "statusLookupCode", "ACCEPTED", "StatusLookupCodeName", NAMES.get("ACCEPTED"));
            flow("MZ", mz, "mzId", user, NAMES.get("ACCEPTED"), "");
        }
        return Reply.ok(results(true, "接单成功"));
    }

    /** A branch dispatches module orders to a network point (netAcceptCode = its code, netAcceptNum = its id). */
    private Object assignMz(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "MzAssignVOApp");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject mz = find("mzOrders", "mzId", str(item, "mzId"));
            JsonObject net = store.find("customers", "customerCode", str(item, "netAcceptCode"));
            if (mz == null || user == null || !sees(user, mz, "netId")) return Reply.ok(results(false, "工单不存在"));
            if (!"DISPATCHING".equals(str(mz, "statusLookupCode"))) return Reply.ok(results(false, str(mz, "mzNum") + "当前状态不能派工"));
            if (net == null || !str(net, "customerId").equals(str(item, "netAcceptNum"))) return Reply.ok(results(false, "请选择网点"));
            orders.add(mz);
        }
        if (orders.isEmpty()) return Reply.ok(results(false, "请选择要派工的工单"));
        for (int i = 0; i < orders.size(); i++) {
            JsonObject item = items.get(i);
            JsonObject staff = store.find("accounts", "aclId", str(item, "aclId"));
            boolean member = staff != null && str(staff, "deptId").equals(str(item, "netAcceptNum"));
            touch(orders.get(i), "statusLookupCode", "DISPATCHED", "StatusLookupCodeName", NAMES.get("DISPATCHED"),
                    "netId", num(item, "netAcceptNum", 0), "netAcceptName", str(item, "netAcceptName"), "aclId", member ? num(staff, "aclId", 0) : 0);
            flow("MZ", orders.get(i), "mzId", user, NAMES.get("DISPATCHED"), "派工至" + str(item, "netAcceptName"));
        }
        return Reply.ok(results(true, "派工成功"));
    }

    /** Step A records the two acceptance checks of a finished module order; step B closes the acceptance. */
    private Object mzCheck(Request r) {
        JsonObject user = Accounts.user(store, r);
        List<JsonObject> items = items(r, "CheckRecordApp");
        JsonObject mz = items.isEmpty() ? null : find("mzOrders", "mzId", str(items.get(0), "mzId"));
        String answer;
        if (mz == null || user == null || !sees(user, mz, "netId")) {
            answer = "工单不存在";
        } else if (!"FINISHED".equals(str(mz, "statusLookupCode"))) {
            answer = "工单未完工，不能验收";
        } else if ("A".equals(p(r, "checkStep"))) {
            answer = "新增成功";
            for (JsonObject item : items) {
                if (str(item, "checkDate").isEmpty() || !lookup("MZ_CHECKED", str(item, "checkResult"))) answer = "请填写验收日期和验收结果";
                else if ("F".equals(str(item, "checkResult")) && !lookup("MZ_CHECK_FREASON", str(item, "checkFReason"))) answer = "请选择不合格原因";
            }
            if ("新增成功".equals(answer)) {
                JsonObject checks = new JsonObject();
                for (JsonObject item : items) checks.add(str(item, "checkProject"), item);
                mz.add("checkRecords", checks);
                flow("MZ", mz, "mzId", user, "验收", "");
            }
        } else {
            JsonObject checks = mz.getAsJsonObject("checkRecords");
            answer = checks == null || !checks.has("A") || !checks.has("B") ? "请先填写验收信息" : "验收结束";
            if ("验收结束".equals(answer)) {
                touch(mz, "statusLookupCode", "CHECKED", "StatusLookupCodeName", NAMES.get("CHECKED"));
                flow("MZ", mz, "mzId", user, NAMES.get("CHECKED"), "");
            }
        }
        JsonObject returned = new JsonObject();
        returned.addProperty("returnString", answer);
        JsonArray data = new JsonArray();
        data.add(returned);
        return Reply.ok(data);
    }

    // ---- network points, details, progress ----

    /** The network points of the user's branch, by code or name, product series and service kind. */
    private Object customers(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        String company = "KJ_14".equals(str(user, "deptTypeId")) ? str(user, "deptId") : str(user, "parentNetId");
        String text = p(r, "customerCode");
        String series = p(r, "rootSeriesId");
        String service = p(r, "serviceLookupCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.where("customers", "companyId", company)) {
            boolean named = str(c, "customerCode").contains(text) || str(c, "customerName").contains(text);
            if (named && (series.isEmpty() || contains(c, "seriesIds", series)) && (service.isEmpty() || contains(c, "services", service))) {
                found.add(Store.pick(c, "customerId", "customerCode", "customerName", "netType"));
            }
        }
        if (found.isEmpty()) return Reply.fail(404, "没有可指派的网点");
        return Reply.ok(Store.array(found));
    }

    /** The staff of one network point (its login accounts). */
    private Object members(Request r) {
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject a : store.where("accounts", "deptId", p(r, "deptId"))) {
            JsonObject m = Store.pick(a, "aclId", "userCode");
            m.addProperty("aclName", str(a, "userName"));
            staff.add(m);
        }
        return Reply.ok(Store.array(staff));
    }

    private static Object detail(JsonObject order) {
        if (order == null) return Reply.fail(400, "工单不存在");
        JsonObject data = Store.copy(order);
        JsonElement remarks = data.get("fixRemarkInfoAppList");
        if (remarks != null && remarks.isJsonArray() && remarks.getAsJsonArray().size() == 0) data.remove("fixRemarkInfoAppList");
        return Reply.ok(data);
    }

    /** The workflow steps of an order, newest first. */
    private Object progress(String billType, String id) {
        return Reply.ok(newestFirst(store.filter("workflows", o -> billType.equals(str(o, "billType")) && str(o, "fixId").equals(id))));
    }

    private void flow(String billType, JsonObject order, String idField, JsonObject user, String state, String memo) {
        JsonObject f = new JsonObject();
        set(f, "billType", billType, "fixId", num(order, idField, 0), "fixStatusLookupCodeName", state,
                "fixWorkflowEmployee", num(user, "aclId", 0), "fixWorkflowEmployeeName", str(user, "userName"),
                "fixWorkflowDeptFlag", "KJ_14".equals(str(user, "deptTypeId")) ? 1 : 2, "fixWorkflowDeptId", num(user, "deptId", 0),
                "fixWorkflowDeptName", str(user, "deptName"), "fixWorkflowMemo", memo, "createdDateString", Store.now(), "enableFlag", "T");
        store.add("workflows", f, "fixWorkflowInfoId");
    }

    // ---- option trees ----

    /** data[0] is the root whose childrenList holds the series' top-level options, each with its own children. */
    private Object tree(String key, String prefix, String series) {
        List<JsonObject> nodes = store.where(key, "rootSeriesId", series);
        if (nodes.isEmpty()) return Reply.ok(null);
        JsonObject root = new JsonObject();
        set(root, prefix + "Id", 0, prefix + "Name", "", "hasChildrenFlag", "T");
        root.add("childrenList", children(nodes, prefix, "0"));
        JsonArray data = new JsonArray();
        data.add(root);
        return Reply.ok(data);
    }

    private static JsonArray children(List<JsonObject> nodes, String prefix, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject n : nodes) {
            if (!str(n, "parentId").equals(parent)) continue;
            JsonObject o = Store.pick(n, prefix + "Id", prefix + "Name");
            JsonArray kids = children(nodes, prefix, str(n, prefix + "Id"));
            o.addProperty("hasChildrenFlag", kids.size() > 0 ? "T" : "F");
            if (kids.size() > 0) o.add("childrenList", kids);
            out.add(o);
        }
        return out;
    }

    /** The fix types of a series for one fault reason (those without a reason fit every reason). */
    private Object fixTypes(Request r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject t : store.where("fixTypes", "rootSeriesId", p(r, "rootSeriesId"))) {
            if (str(t, "faultReasonId").isEmpty() || str(t, "faultReasonId").equals(p(r, "faultReasonId"))) {
                JsonObject o = Store.pick(t, "fixTypeId", "fixTypeName");
                o.addProperty("hasChildrenFlag", "F");
                types.add(o);
            }
        }
        return Reply.ok(types.isEmpty() ? null : Store.array(types));
    }

    // ---- notices and the QR code ----

    /** Work info, push and SMS requests the app fires after a step: kept in "outbox" with all their parameters. */
    private Object notice(Request r, String kind, String... required) {
        JsonObject sent = new JsonObject();
        sent.addProperty("kind", kind);
        for (String f : required) {
            if (p(r, f).isEmpty()) return Reply.fail(400, "缺少参数" + f);
        }
        for (Map.Entry<String, String> e : r.params().entrySet()) sent.addProperty(e.getKey(), e.getValue());
        sent.addProperty("sentDate", Store.now());
        store.add("outbox", sent, null);
        return Reply.envelope(200, "发送成功", null);
    }

    /** The (temporary) QR ticket of an order: the page answers the ticket as plain text. */
    private Object qrTicket(Request r) {
        String type = p(r, "type");
        boolean known = "FIX".equals(type) ? find("fixOrders", "fixId", p(r, "value")) != null
                : "WL".equals(type) && find("wlOrders", "wlId", p(r, "value")) != null;
        if (!known) return new Reply.Raw(404, "text/plain;charset=UTF-8", "no such order");
        return new Reply.Raw(200, "text/plain;charset=UTF-8", "order-" + type + "-" + p(r, "value"));
    }

    /** The QR image of a ticket (PNG). */
    private Object qrImage(Request r) throws Exception {
        if (p(r, "ticket").isEmpty()) return new Reply.Raw(404, "text/plain;charset=UTF-8", "no ticket");
        // Any non-empty ticket gets an image here: the ticket text itself is encoded into a
        // 200×200 black-and-white PNG. WeChat's showqrcode, whose name this route carries, gives
        // an image only for a ticket that WeChat itself issued, and that image is the QR code
        // WeChat made for the ticket.
        BitMatrix bits = new QRCodeWriter().encode(p(r, "ticket"), BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++) {
            for (int y = 0; y < bits.getHeight(); y++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply.Raw(200, "image/png", png.toByteArray());
    }

    // ---- helpers ----

    /** A parameter as text ("" when missing; the app may send a missing value as "null"). */
    private static String p(Request r, String name) {
        String v = r.param(name);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    private JsonObject find(String key, String idField, String id) {
        return id == null ? null : store.find(key, idField, id.trim());
    }

    private static JsonObject doc(JsonObject fix) {
        return fix == null ? null : fix.getAsJsonObject("fixAutoDocumentVOApp");
    }

    /** The record holding an order's state, by the app's billType (MAINTAIN, WL_BILL, MZ). */
    private JsonObject state(String billType, String id) {
        if ("WL_BILL".equals(billType)) return find("wlOrders", "wlId", id);
        if ("MZ".equals(billType)) return find("mzOrders", "mzId", id);
        return doc(find("fixOrders", "fixId", id));
    }

    /** The elements of a JSON body array (an object when the app sent one). */
    private static List<JsonObject> items(Request r, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = r.json() == null ? null : r.json().get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        } else if (e != null && e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Why the user may not change this fix order now (null: allowed). */
    private static String refused(JsonObject user, JsonObject doc, String outletField, JsonObject item, String states) {
        if (user == null) return "登录已过期，请重新登录";
        if (doc == null || !sees(user, doc, outletField)) return "工单不存在";
        if (!Arrays.asList(states.split(",")).contains(str(doc, "statusLookupCode"))) return str(doc, "fixNum") + "当前状态不能操作";
        if (!str(doc, "lastUpdatedDateString").equals(str(item, "lastUpdatedDateString"))) return str(doc, "fixNum") + "已被修改，请刷新后重试";
        return null;
    }

    private static String refusedWl(JsonObject user, JsonObject wl, String outletField, JsonObject item, String states) {
        if (user == null) return "登录已过期，请重新登录";
        if (wl == null || !sees(user, wl, outletField)) return "工单不存在";
        if (!Arrays.asList(states.split(",")).contains(str(wl, "wlStatusLookupCode"))) return str(wl, "wlNum") + "当前状态不能操作";
        if (!str(wl, "lastUpdatedDateString").equals(str(item, "lastUpdatedDateString"))) return str(wl, "wlNum") + "已被修改，请刷新后重试";
        return null;
    }

    /** The network point must belong to the order's company; a named staff member must work there. */
    private String badTarget(JsonObject order, String customerId, String aclId) {
        JsonObject net = store.find("customers", "customerId", customerId);
        if (net == null || !str(net, "companyId").equals(str(order, "companyId"))) return "请选择网点";
        if (aclId == null || aclId.isEmpty() || "null".equals(aclId)) return null;
        JsonObject staff = store.find("accounts", "aclId", aclId);
        return staff != null && str(staff, "deptId").equals(customerId) ? null : "该人员不属于所选网点";
    }

    private String staffName(JsonObject item) {
        JsonObject staff = store.find("accounts", "aclId", str(item, "aclId"));
        return staff == null ? "" : "（" + str(staff, "userName") + "）";
    }

    private boolean lookup(String type, String code) {
        return !code.isEmpty() && !store.filter("lookups", o -> type.equals(str(o, "lookupType")) && code.equals(str(o, "lookupCode"))).isEmpty();
    }

    private static boolean contains(JsonObject o, String arrayField, String value) {
        JsonElement e = o.get(arrayField);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement i : e.getAsJsonArray()) if (value.equals(i.getAsString())) return true;
        return false;
    }

    /** Sets fields and a new lastUpdatedDateString (the token the next write must echo). */
    private static void touch(JsonObject state, Object... fieldValuePairs) {
        set(state, fieldValuePairs);
        set(state, "lastUpdatedDateString", Store.now());
    }

    private static boolean isTime(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private static JsonArray newestFirst(List<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>(records);
        Collections.reverse(list);
        return Store.array(list);
    }

    /** {sucState, retMsg}: the action result the app reads as data (or data[0]). */
    private static JsonObject result(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("sucState", ok ? "T" : "F");
        o.addProperty("retMsg", msg);
        return o;
    }

    private static JsonArray results(boolean ok, String msg) {
        JsonArray a = new JsonArray();
        a.add(result(ok, msg));
        return a;
    }
}
