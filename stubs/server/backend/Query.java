// Backend stand-in: the query side. A device's serial checked against its brand (the model comes back),
// its networking activation, configuration and life cycle, and the service records (repair, logistics
// and module orders) of a buyer's phone or an order number, read from the work orders of the store.
// Every reply is computed from seed-query.json, the work-order data and the request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.set;
import static backend.Store.str;

public final class Query implements Service {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("task/checkEmeiNumber", this::checkSerial);
        router.on("task/queryFixActiveInfoVO", this::activation);
        router.on("task/getConfigInfoByEmeiNum", r -> byDevice(r, "configInfos"));
        router.on("task/getLifeCycleInfoByEmeiNum", this::lifeCycle);
        router.on("task/getArrayFixRecord", this::serviceRecords);
    }

    /**
     * data {sucState, retMsg}: "T" and "productId,model" for a known serial of the brand (seriesId: a
     * brand or product-type lookup code, or a series id; empty = any); "F" and the reason otherwise.
     */
    private Object checkSerial(Request r) {
        JsonObject device = store.find("devices", "emeiNum", r.param("emeiNum", "").trim());
        JsonObject data = new JsonObject();
        if (device == null) {
            set(data, "sucState", "F", "retMsg", "串号不存在");
        } else if (r.has("seriesId") && !ofBrand(device, r.param("seriesId"))) {
            set(data, "sucState", "F", "retMsg", "串号与品牌不符");
        } else {
            set(data, "sucState", "T", "retMsg", str(device, "productId") + "," + str(device, "productName"));
        }
        return Reply.ok(data);
    }

    /** A serial of 15 to 24 letters and digits; anything else is reported as malformed. */
    private static boolean wellFormed(String serial) {
        return serial.matches("[A-Za-z0-9]{15,24}");
    }

    /** data: the device's activation; {activeResultMsg:"串号格式异常"} for a malformed serial; null when unknown. */
    private Object activation(Request r) {
        if (Accounts.user(store, r) == null) return Reply.fail(201, "登录已过期，请重新登录");
        String sn = r.param("sn", "").trim();
        if (!wellFormed(sn)) return Reply.ok(set(new JsonObject(), "activeResultMsg", "串号格式异常"));
        return Reply.ok(store.find("activations", "sn", sn));
    }

    /**
     * data: the record of the device (emeiNum) in the collection, or null when there is none. Read by
     * serial alone: the spare-part screen asks without the user's fields.
     */
    private Object byDevice(Request r, String collection) {
        return Reply.ok(store.find(collection, "emeiNum", r.param("emeiNum", "").trim()));
    }

    /** data: the device's life-cycle records, oldest first ([] when none). */
    private Object lifeCycle(Request r) {
        if (Accounts.user(store, r) == null) return Reply.fail(201, "登录已过期，请重新登录");
        return Reply.ok(Store.array(store.where("lifeCycles", "emeiNum", r.param("emeiNum", "").trim())));
    }

    /**
     * The orders of the buyer's phone (telephoneNum: mobile or telephone) or whose number contains
     * fixNum, within the user's company: repair orders, then logistics, then module orders, ten a page.
     * Rows carry the fields the record list shows; ids and fees are numbers.
     */
    private Object serviceRecords(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, "登录已过期，请重新登录");
        String phone = r.param("telephoneNum", "");
        String number = r.param("fixNum", "");
        if (phone.isEmpty() && number.isEmpty()) return Reply.fail(400, "请输入关键字");
        String company = str(user, "KJ_14".equals(str(user, "deptTypeId")) ? "deptId" : "parentNetId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.all("fixOrders")) {
            JsonObject doc = o.getAsJsonObject("fixAutoDocumentVOApp");
            JsonObject buyer = o.getAsJsonObject("fixPurchaserInfoVOApp");
            if (company.equals(str(doc, "companyId")) && found(phone, number, str(doc, "fixNum"),
                    str(buyer, "purchaserMobile"), str(buyer, "purchaserTelphone"))) {
                JsonObject row = Store.pick(doc, "fixNum", "billCodeName", "statusLookupCodeName", "lastUpdatedDateString");
                rows.add(set(row, "fixId", Store.num(doc, "fixId", 0), "wlId", 0, "totalFee", 0,
                        "purchaserName", str(buyer, "purchaserName"), "purchaserMobile", str(buyer, "purchaserMobile"),
                        "address", str(buyer, "address"),
                        "userFaultDesc", str(o.getAsJsonObject("fixFaultInfoVOApp"), "userFaultDesc")));
            }
        }
        for (JsonObject o : store.all("wlOrders")) {
            if (company.equals(str(o, "companyId")) && found(phone, number, str(o, "wlNum"),
                    str(o, "purchaserMobile"), str(o, "purchaserPhone"))) {
                JsonObject row = Store.pick(o, "wlNum", "seriesName", "purchaserName", "purchaserMobile",
                        "wlFixLookupCodeName", "purchaserAddress", "lastUpdatedDateString");
                rows.add(set(row, "fixId", 0, "wlId", Store.num(o, "wlId", 0)));
            }
        }
        for (JsonObject o : store.all("mzOrders")) {
            if (company.equals(str(o, "companyId")) && phone.isEmpty() && str(o, "mzNum").contains(number)) {
                JsonObject row = Store.pick(o, "mzNum", "seriesName", "productName", "lastUpdatedDateString");
                rows.add(set(row, "fixId", 0, "wlId", 0, "mzId", Store.num(o, "mzId", 0)));
            }
        }
        return Reply.page(rows, r);
    }

    private static boolean found(String phone, String number, String orderNumber, String... phones) {
        if (!phone.isEmpty()) {
            for (String p : phones) {
                if (phone.equals(p)) return true;
            }
            return false;
        }
        return orderNumber.contains(number);
    }

    private static boolean ofBrand(JsonObject device, String seriesId) {
        for (JsonElement id : device.getAsJsonArray("seriesIds")) {
            if (id.getAsString().equals(seriesId)) return true;
        }
        return false;
    }
}
