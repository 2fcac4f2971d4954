// Backend stand-in: the value-added (extended warranty) side. The warranty orders a user sold (list,
// cancel, insert, update), the buyer's SMS code (send, check; a checked code moves a pending order on to
// payment), the warranty products a device can get and their descriptions, and the contract numbers of
// a supplementary record. Every reply is computed from seed-increment.json and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Store.num;
import static backend.Store.set;
import static backend.Store.str;

public final class Increment implements Service {

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("kwarranty/list", this::list);
        router.on("kwarranty/cancel", this::cancel);
        router.on("kwarranty/insert", r -> save(r, false));
        router.on("kwarranty/update", r -> save(r, true));
        router.on("sendSms/verificationk", this::sendCode);
        router.on("sendSms/isCode", this::checkCode);
        router.on("kproduct/list", this::productTexts);
        router.on("task/queryCanBuyYB", this::canBuy);
        router.on("task/getYBNumber", this::contracts);
    }

    /** The user's orders (uId), not cancelled, newest first; filters: status, time (the month of "y-m-01"). */
    private Object list(Request r) {
        String uid = r.param("uId", "");
        if (store.find("accounts", "aclId", uid) == null) return Reply.fail(201, "登录已过期，请重新登录");
        String status = r.param("status", "");
        int[] month = yearMonth(r.param("time", ""));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("warranties", "uid", uid)) {
            if ("1".equals(str(o, "isdelete"))) continue;
            if (!status.isEmpty() && !status.equals(str(o, "status"))) continue;
            if (month != null && !inMonth(o.get("creationTime").getAsLong(), month)) continue;
            rows.add(o);
        }
        rows.sort((a, b) -> Long.compare(b.get("creationTime").getAsLong(), a.get("creationTime").getAsLong()));
        return Reply.page(rows, r);
    }

    /** Only a pending order (status 1) can be cancelled; it is kept, marked deleted. */
    private Object cancel(Request r) {
        JsonObject order = store.find("warranties", "wId", r.param("wId", ""));
        if (order == null || "1".equals(str(order, "isdelete"))) return Reply.fail(400, "订单不存在");
        if (num(order, "status", 0) != 1) return Reply.fail(400, "订单已验证，不能取消");
        set(order, "isdelete", "1");
        return Reply.ok(null);
    }

    /**
     * A sale or a supplementary record. Insert checks the buyer, the serial (no second warranty on a
     * serial) and, for a record, that the contract number is free, which it then uses up. Update merges
     * the fields sent (null ones are left out by the app) into a still pending order. The reply's data
     * is {resCode "success", resMsg, id}; a refusal is code 400 with its reason.
     */
    private Object save(Request r, boolean update) {
        JsonObject body = r.json();
        if (body == null || !body.has("kwarranty")) return Reply.fail(400, "参数错误");
        JsonObject in = body.getAsJsonObject("kwarranty");
        JsonObject order;
        if (update) {
            order = store.find("warranties", "wId", str(in, "wId"));
            if (order == null || "1".equals(str(order, "isdelete"))) return Reply.fail(400, "订单不存在");
            if (num(order, "status", 0) > 1) return Reply.fail(400, "订单已验证，不能修改");
        } else {
            if (str(in, "buy").isEmpty() || str(in, "phone").isEmpty()) return Reply.fail(400, "请填写购买人信息");
            if (str(in, "serial").isEmpty() || str(in, "str").isEmpty()) return Reply.fail(400, "请填写产品信息");
            for (JsonObject o : store.where("warranties", "serial", str(in, "serial"))) {
                if (!"1".equals(str(o, "isdelete"))) return Reply.fail(400, "该串号已购买延保");
            }
            String contract = str(in, "contractnum");
            if ("MAKEUP".equals(str(in, "type"))) {
                JsonObject c = store.find("ybContracts", "contractNo", contract);
                if (c == null || "T".equals(str(c, "used"))) return Reply.fail(400, "合同编号不可用");
                set(c, "used", "T");
            }
            order = set(new JsonObject(), "isdelete", "0", "creationTime", System.currentTimeMillis());
            store.add("warranties", order, "wId");
            set(order, "wId", str(order, "wId"));
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("wId") && !e.getValue().isJsonNull()) order.add(e.getKey(), e.getValue());
        }
        set(order, "status", num(in, "status", num(order, "status", 1)));
        if (body.has("warrantyinfo")) set(order, "warrantyinfo", body.get("warrantyinfo").toString());
        return Reply.ok(set(new JsonObject(), "resCode", "success", "resMsg", update ? "修改成功" : "保存成功",
                "id", str(order, "wId")));
    }

    /** A new 6-digit code for a mobile number; the newest code of a number is the valid one. */
    private Object sendCode(Request r) {
        String phone = r.param("phone", "");
        if (!phone.matches("1\\d{10}")) return Reply.fail(400, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        store.add("smsCodes", set(new JsonObject(), "phone", phone, "code", code, "seller", r.param("attr1", ""),
                "product", r.param("attr2", ""), "brand", r.param("attr3", ""), "time", Store.now()), null);
        return Reply.ok(null);
    }

    /** Checks the newest code sent to the number; with a wId, that pending order goes on to payment (2). */
    private Object checkCode(Request r) {
        List<JsonObject> sent = store.where("smsCodes", "phone", r.param("phone", ""));
        if (sent.isEmpty() || !str(sent.get(sent.size() - 1), "code").equals(r.param("code", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        if (r.has("wId")) {
            JsonObject order = store.find("warranties", "wId", r.param("wId"));
            if (order == null || "1".equals(str(order, "isdelete"))) return Reply.fail(400, "订单不存在");
            if (num(order, "status", 0) == 1) set(order, "status", 2);
        }
        return Reply.ok(null);
    }

    /** The product descriptions, filtered by id and name when given, paged by pageNumber/pageSize. */
    private Object productTexts(Request r) {
        String id = r.param("id", "");
        String name = r.param("name", "");
        List<JsonObject> rows = store.filter("kproducts", o -> (id.isEmpty() || id.equals(str(o, "id")))
                && (name.isEmpty() || name.equals(str(o, "name"))));
        return Reply.page(rows, r);
    }

    /**
     * The warranty products for a device of the series, bought on buyDate at price_lower_limit from the
     * company: the price must lie within the product's range and the device must be at most BUY_DAYS
     * old (and not bought in the future), within the product's effective dates.
     */
    private Object canBuy(Request r) {
        if (Accounts.user(store, r) == null) return Reply.fail(201, "登录已过期，请重新登录");
        Date bought = date(r.param("buyDate", ""));
        double price;
        try {
            price = Double.parseDouble(r.param("price_lower_limit", ""));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "请输入正确的价格");
        }
        if (bought == null || bought.after(new Date())) return Reply.fail(400, "购机日期不正确");
        long age = (System.currentTimeMillis() - bought.getTime()) / 86400000L;
        JsonArray rows = new JsonArray();
        for (JsonObject p : store.where("ybProducts", "seriesName", r.param("series_name", ""))) {
            Date begin = date(str(p, "EFFECTIVE_BEGIN"));
            Date end = date(str(p, "EFFECTIVE_END"));
            if (str(p, "companyName").equals(r.param("companyName", "")) && "T".equals(str(p, "enableFlag"))
                    && price >= Double.parseDouble(str(p, "PRICE_LOWER_LIMIT"))
                    && price <= Double.parseDouble(str(p, "PRICE_UPPER_LIMIT"))
                    && age <= num(p, "BUY_DAYS", 0) && !bought.before(begin) && !bought.after(end)) {
                rows.add(p);
            }
        }
        return Reply.ok(rows);
    }

    /** The free contract numbers of a service provider, ten a page: data {data:[no], resCode, resMsg}. */
    private Object contracts(Request r) {
        if (Accounts.user(store, r) == null) return Reply.fail(201, "登录已过期，请重新登录");
        List<JsonObject> free = store.filter("ybContracts", o -> !"T".equals(str(o, "used"))
                && str(o, "serviceProviderCode").equals(r.param("serviceProviderCode", "")));
        JsonArray numbers = new JsonArray();
        for (JsonObject o : Store.page(free, Math.max(1, r.intParam("currentPage", 1)), 10)) numbers.add(str(o, "contractNo"));
        JsonObject data = new JsonObject();
        data.add("data", numbers);
        set(data, "resCode", "success", "resMsg", numbers.size() == 0 ? "没有更多合同编号" : "");
        return Reply.ok(data);
    }

    /** "2019-3-01" → {2019, 3}; null when empty or unreadable. */
    private static int[] yearMonth(String time) {
        String[] parts = time.split("-");
        if (parts.length < 2) return null;
        try {
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean inMonth(long millis, int[] month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == month[0] && c.get(Calendar.MONTH) + 1 == month[1];
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
