// Backend stand-in: the spare-part side. The spare-part (SPM) orders of an outlet with their steps
// (apply for a part, submit, sign for the delivery, delete, memo), the part stock and the tracking of
// a shipment. Every reply is computed from seed-sparepart.json, the work orders and the request; the
// steps answer data {sucState "T"|"F", retMsg}.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.set;
import static backend.Store.str;

public final class SpareParts implements Service {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("task/getSpmInfo", this::orders);
        router.on("task/doReceive", this::receive);
        router.on("task/createSpmJY", this::submit);
        router.on("task/updateModuleForSpm", this::change);
        router.on("task/updateSpmMemo", this::memo);
        router.on("task/getKuncun", this::stock);
        router.on("commonly/logisticsTrack", this::track);
    }

    /**
     * The orders the user sees (a branch: its company's; an outlet: its own), newest first. Filters:
     * status (the status text), year and month of the creation date, fixId; ten a page.
     */
    private Object orders(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        String status = r.param("status", "");
        String fixId = r.param("fixId", "");
        String month = r.has("year") ? r.param("year") + "-" + String.format("%02d", r.intParam("month", 0)) : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.all("spmOrders")) {
            if (sees(user, o) && (status.isEmpty() || status.equals(str(o, "status")))
                    && (fixId.isEmpty() || fixId.equals(str(o, "fixId")))
                    && str(o, "createdDateString").startsWith(month)) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> str(b, "createdDateString").compareTo(str(a, "createdDateString")));
        return Reply.page(rows, r);
    }

    private static boolean sees(JsonObject user, JsonObject order) {
        if ("KJ_14".equals(str(user, "deptTypeId"))) return str(user, "deptId").equals(str(order, "companyId"));
        return str(user, "deptId").equals(str(order, "deptId"));
    }

    private JsonObject order(Request r) {
        return store.find("spmOrders", "id", r.param("id", ""));
    }

    /** Signing for a shipped part whose waybill allows it: the order becomes 已签收 at qianshousj. */
    private Object receive(Request r) {
        JsonObject o = order(r);
        if (o == null) return step("F", "订单不存在");
        if (!"已出库".equals(str(o, "status")) || !"T".equals(str(o, "waybillTaskStatus"))) return step("F", "该订单不能签收");
        set(o, "status", "已签收", "waybillTaskStatus", "F", "qianshousj", r.param("qianshousj", Store.now()),
                "daohuosl", Store.num(o, "sqwuliaosl", 0));
        return step("T", "签收成功");
    }

    /** Submitting an order that is still to be applied for or submitted (bindid must match): 待审批. */
    private Object submit(Request r) {
        JsonObject o = order(r);
        if (o == null || !str(o, "bindid").equals(r.param("bindid", ""))) return step("F", "订单不存在");
        if (!"待申请".equals(str(o, "status")) && !"待提交".equals(str(o, "status"))) return step("F", "该订单不能提交");
        set(o, "status", "待审批", "taskStatus", "F");
        return step("T", "提交成功");
    }

    /**
     * status "delete": removes an order still to be applied for whose task allows it. status "add": a new
     * order applying for one of part wuliaobm for repair order fixId (bindid), unless the part is no
     * longer supplied.
     */
    private Object change(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        if ("delete".equals(r.param("status"))) {
            JsonObject o = order(r);
            if (o == null) return step("F", "订单不存在");
            if (!"待申请".equals(str(o, "status")) || !"T".equals(str(o, "taskStatus"))) return step("F", "该订单无法删除");
            store.remove("spmOrders", o);
            return step("T", "删除成功");
        }
        if (!"add".equals(r.param("status"))) return step("F", "未知操作");
        JsonObject part = store.find("stock", "wuliaobm", r.param("wuliaobm", ""));
        if (part == null) return step("F", "物料不存在");
        if ("T".equals(str(part, "tfFlag"))) return step("F", "该物料已停供");
        JsonObject fix = store.find("fixOrders", "fixId", r.param("fixId", ""));
        JsonObject doc = fix == null ? new JsonObject() : fix.getAsJsonObject("fixAutoDocumentVOApp");
        JsonObject buyer = fix == null ? new JsonObject() : fix.getAsJsonObject("fixPurchaserInfoVOApp");
        JsonObject product = fix == null ? new JsonObject() : fix.getAsJsonObject("fixProductAutoMaterialVOApp");
        JsonObject o = set(new JsonObject(), "bindid", r.param("bindid", ""), "fixId", r.param("fixId", ""),
                "fixNum", str(doc, "fixNum"), "deptId", str(user, "deptId"), "companyId", str(user, "parentNetId"),
                "status", "待申请", "taskStatus", "T", "waybillTaskStatus", "F", "deletePermision", "T",
                "balanceFlagName", str(doc, "balanceFlagName"), "createdDateString", Store.now(),
                "emeiNum", str(product, "emeiNum"), "seriesName", str(product, "seriesName"),
                "productName", str(product, "productName"), "purchaserName", str(buyer, "purchaserName"),
                "purchaserTelphone", str(buyer, "purchaserTelphone"), "address", str(buyer, "address"),
                "sqwuliaobm", str(part, "wuliaobm"), "sqwuliaoms", str(part, "wuliaoms"), "sqwuliaosl", 1,
                "wuliaobm", str(part, "wuliaobm"), "wuliaoms", str(part, "wuliaoms"), "daohuosl", 0,
                "cangweimc", str(part, "cangweibh"), "beizhu", "");
        store.add("spmOrders", o, "id");
        return step("T", "添加成功");
    }

    /** The memo of an order, kept as its remark (beizhu). */
    private Object memo(Request r) {
        JsonObject o = order(r);
        if (o == null) return Reply.fail(400, "订单不存在");
        if (r.param("beizhu", "").trim().isEmpty()) return Reply.fail(400, "请输入备忘内容");
        set(o, "beizhu", r.param("beizhu").trim());
        return Reply.ok(null);
    }

    /** The stock of the parts whose code contains wuliaobm (case ignored). */
    private Object stock(Request r) {
        if (Accounts.user(store, r) == null) return Reply.fail(201, "登录已过期，请重新登录");
        String code = r.param("wuliaobm", "").trim().toUpperCase();
        if (code.isEmpty()) return Reply.fail(400, "请输入物料编码");
        List<JsonObject> rows = store.filter("stock", o -> str(o, "wuliaobm").toUpperCase().contains(code));
        return rows.isEmpty() ? Reply.fail(400, "没有找到该物料") : Reply.ok(Store.array(rows));
    }

    /** data {traces:[{acceptStation, acceptTime}]} of the carrier's (expCode) waybill expNo. */
    private Object track(Request r) {
        for (JsonObject o : store.where("shipments", "expNo", r.param("expNo", ""))) {
            if (str(o, "expCode").equals(r.param("expCode", ""))) return Reply.ok(Store.pick(o, "traces"));
        }
        return Reply.fail(400, "暂无物流信息");
    }

    private static JsonObject step(String state, String msg) {
        return Reply.ok(set(new JsonObject(), "sucState", state, "retMsg", msg));
    }
}
