// Backend stand-in: the work-order processing side (workorders-process area). Confirming a repair visit,
// the fault and settlement records of a repair order (kpay), the receipts of repair, logistics (WL) and
// module (MZ) orders, creating a module order from a WL order, attachments (photos, video), the fee,
// part, job-number, contract, model and material pickers, the charge rules, the cost of an order and
// the WeChat prepay orders. Every reply is computed from seed-workorders-process.json, the orders of
// seed-workorders.json (plus this area's own orders) and the request.
// The WeChat pay service is a billing stand-in: it makes prepay orders and never reports one paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static backend.Store.num;
import static backend.Store.set;
import static backend.Store.str;

public final class WorkOrderProcess implements Service {

    private static final String EXPIRED = "登录已过期，请重新登录";
    /** What a module order holds of its module, PCBI and fault, as created and as confirmed at its receipt. */
    private static final String[] MZ_FIELDS = {"sizeCode", "fixTypeCode", "mzEmeiNum", "mzModel", "mzMaterialCode", "mzFactoryCode",
            "mzCreateDate", "pcbiEmeiNum", "pcbiModel", "pcbiMaterialCode", "pcbiFactoryCode", "pcbiCreateDate", "waiGuanChuPanCode",
            "faultPhenomenaCode1", "faultPhenomenaId1", "faultReasonCode", "faultPartCode", "faultRemark"};
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("task/doSaveFixer", r -> confirm(r, false));
        router.on("task/doSaveFixerCorfirmAndLeaUserhome", r -> confirm(r, true));
        router.on("task/uploadAttachment", this::upload);
        router.on("task/downloadAttachmentArray", this::download);
        router.on("kpay/state", this::state);
        router.on("kpay/insertm", this::saveFault);
        router.on("kpay/insert", this::saveSettlement);
        router.on("kpay/getMileage", this::mileage);
        router.on("kpay/getMaintain", r -> Reply.page(forCompany("maintainFees", "company", p(r, "company")), r));
        router.on("kpay/kmaterialsList", r -> Reply.page(forCompany("materialFees", "uId", p(r, "uId")), r));
        router.on("kpay/jisuanToMoney", this::cost);
        router.on("kpay/payWarranty", this::warrantyDue);
        router.on("wx/wxAppPay", this::prepayOrder);
        router.on("wx/wxAppPays", this::prepayWarranty);
        router.on("task/updateBackFix", r -> receiptFix(r, true));
        router.on("task/updateBackFixSave", r -> receiptFix(r, false));
        router.on("task/updateBackWl", this::receiptWl);
        router.on("task/updateBackMz", this::receiptMz);
        router.on("task/createMzBill", this::createMz);
        router.on("task/createSpm", this::createSpm);
        router.on("task/queryMaterialInfo", this::outboundMaterials);
        router.on("task/queryUsedMaterialInfo", this::usedMaterials);
        router.on("task/updateUsedMaterialInfo", this::useMaterial);
        router.on("task/queryFaultPartPropArray", r -> Reply.ok(Store.array(pick(store.where("faultParts", "rootSeriesId",
                p(r, "rootSeriesId")), "faultReasonId", "faultReasonName"))));
        router.on("task/queryProductSeriesPropArray", this::models);
        router.on("task/queryFixFeeItem", this::feeItems);
        router.on("task/queryYBArray", this::contracts);
        router.on("kaccessories/list", r -> Reply.page(store.all("accessories"), r));
        router.on("chargesRules/list", r -> Reply.page(store.filter("chargeRules", o -> str(o, "ordertype").equals(p(r, "ordertype"))
                && str(o, "maintenance").equals(p(r, "maintenance"))), r));
    }

    // ---- visit confirmation ----

    /**
     * Saves the confirm form of an accepted repair order (ACCEPED, not yet submitted). With the visit
     * step it also needs the serial, visit time (not in the future) and result (C: with a reason), an
     * in-warranty repair at least three photos; it records the arrival ("arr") or leave ("lea") and
     * readyFlag "T" moves the order on to its receipt.
     */
    private Object confirm(Request r, boolean visit) {
        JsonObject user = Accounts.user(store, r);
        JsonObject in = body(r, "confirmFixAutoDocumentVO");
        JsonObject fix = store.find("fixOrders", "fixId", str(in, "fixId"));
        String refused = refusedFix(user, fix, in, "F");
        if (refused != null) return result(false, refused);
        JsonObject doc = part(fix, "fixAutoDocumentVOApp");
        JsonObject service = part(fix, "fixServiceInfoVOApp");
        String check = str(in, "repeatCheckLookupCode");
        if (visit) {
            if (str(in, "emeiNum").isEmpty()) return result(false, "请填写串号");
            if (str(in, "faultTypeId").isEmpty()) return result(false, "请选择故障现象");
            if (str(in, "visitDate").isEmpty() || str(in, "visitDate").compareTo(Store.now()) > 0) return result(false, "请选择上门时间");
            if (!lookup("REPEAT_CHECK_LOOKUP_TYPE", check)) return result(false, "请选择维修结果");
            if ("C".equals(check) && !lookup("CANNOT_FIXED_REASON_TYPE", str(in, "cannotFixedReasonCode"))) return result(false, "请选择上门未修好原因");
            if ("A".equals(str(doc, "balanceFlag")) && "FIX".equals(str(doc, "serviceLookupCode"))
                    && attachments("MAINTAIN", str(in, "fixId"), "B").size() < 3) return result(false, "上传照片不少于三张");
        }
        JsonObject product = part(fix, "fixProductAutoMaterialVOApp");
        JsonObject model = store.find("productModels", "seriesId", str(in, "productId"));
        if (model != null) set(product, "productId", num(model, "seriesId", 0), "productName", str(model, "seriesName"));
        set(product, "emeiNum", str(in, "emeiNum"), "buyAddress", str(in, "buyAddress"), "buyDate", str(in, "buyDate"));
        JsonObject type = store.find("faultTypes", "faultTypeId", str(in, "faultTypeId"));
        if (type != null) set(part(fix, "fixFaultInfoVOApp"), "faultTypeId", num(type, "faultTypeId", 0), "faultTypeName", str(type, "faultTypeName"));
        set(service, "visitDate", str(in, "visitDate"), "repeatCheckLookupCode", check,
                "repeatCheckLookupCodeName", name("REPEAT_CHECK_LOOKUP_TYPE", check),
                "cannotFixedReasonCode", "C".equals(check) ? str(in, "cannotFixedReasonCode") : "",
                "cannotFixedReasonCodeName", "C".equals(check) ? name("CANNOT_FIXED_REASON_TYPE", str(in, "cannotFixedReasonCode")) : "");
        set(doc, "engFlag", flag(in, "engFlag"), "modelMachine", flag(in, "modelMachine"), "backupMachineFlag", flag(in, "backupMachineFlag"));
        if (lookup("FIX_BILL_TYPE", str(in, "billCode"))) set(doc, "billCode", str(in, "billCode"), "billCodeName", name("FIX_BILL_TYPE", str(in, "billCode")));
        if (lookup("BALANCE_FLAG_AB", str(in, "balanceFlag"))) set(doc, "balanceFlag", str(in, "balanceFlag"), "balanceFlagName", name("BALANCE_FLAG_AB", str(in, "balanceFlag")));
        String message = "保存成功";
        if (visit) {
            JsonObject at = body(r, "fixerArrLeaUserhomeFixAutoDocumentVO");
            String side = "lea".equals(str(at, "type")) ? "Leave" : "Arrive";
            set(service, "fixer" + side + "UserhomeFlag", "T", "fixer" + side + "UserhomeString", Store.now(),
                    "fixer" + side + "UserhomeAdr", str(at, "address"), "fixer" + side + "UserhomeXy", str(at, "addrssXy"));
            if (str(doc, "firstFixConfirmDate").isEmpty()) set(doc, "firstFixConfirmDate", Store.now());
            message = "上门确认成功";
            if ("T".equals(str(in, "readyFlag"))) {
                set(doc, "readyFlag", "T");
                message = "提交成功";
            }
        }
        set(doc, "lastUpdatedDateString", Store.now());
        return result(true, message);
    }

    // ---- attachments ----

    /** Keeps the files of an order (A video, B photos); a new batch of a type replaces the order's earlier files of that type. */
    private Object upload(Request r) {
        List<JsonObject> files = items(r, "FixAttachmentInfoVOApp");
        if (Accounts.user(store, r) == null) return Reply.fail(201, EXPIRED);
        if (files.isEmpty()) return Reply.fail(400, "请选择要上传的文件");
        String billType = p(r, "billType");
        JsonArray results = new JsonArray();
        List<String> replaced = new ArrayList<>();
        for (JsonObject f : files) {
            String id = str(f, "fixId");
            String type = str(f, "attachmentType");
            if (order(billType, id) == null) {
                results.add(result(false, "工单不存在").get("data"));
            } else if (!"A".equals(type) && !"B".equals(type) || str(f, "data").isEmpty()) {
                results.add(result(false, str(f, "attachmentOldName") + "文件为空").get("data"));
            } else {
                if (!replaced.contains(id + type)) {
                    replaced.add(id + type);
                    for (JsonObject old : attachments(billType, id, type)) store.remove("attachments", old);
                }
                JsonObject saved = set(new JsonObject(), "fixId", id, "billType", billType, "attachmentType", type,
                        "attachmentOldName", str(f, "attachmentOldName"), "data", str(f, "data"), "createdDate", Store.now());
                store.add("attachments", saved, "attachmentId");
                results.add(result(true, "上传成功").get("data"));
            }
        }
        return Reply.ok(results);
    }

    private Object download(Request r) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject f : attachments(p(r, "billType"), p(r, "fixId"), p(r, "attachmentType"))) {
            files.add(Store.pick(f, "attachmentId", "fixId", "attachmentType", "attachmentOldName", "data", "createdDate"));
        }
        return Reply.page(files, r);
    }

    private List<JsonObject> attachments(String billType, String id, String type) {
        return store.filter("attachments", o -> str(o, "billType").equals(billType) && str(o, "fixId").equals(id)
                && str(o, "attachmentType").equals(type));
    }

    // ---- fault and settlement records of an order ----

    /** data {malfunction, account: "T" once recorded; item2 the fault record, item1 the settlement}. */
    private Object state(Request r) {
        JsonObject fault = store.find("faultRecords", "id", p(r, "fixId"));
        JsonObject settlement = settlement("MAINTAIN", p(r, "fixId"));
        JsonObject data = new JsonObject();
        set(data, "malfunction", fault == null ? "F" : "T", "account", settlement == null ? "F" : "T",
                "item2", fault, "item1", settlement == null ? null : settlement.get("item1"));
        return Reply.ok(data);
    }

    /** The fault record of a repair order (one per order, replaced by each save). */
    private Object saveFault(Request r) {
        JsonObject in = r.json() == null ? new JsonObject() : r.json().getAsJsonObject();
        if (store.find("fixOrders", "fixId", str(in, "id")) == null) return Reply.fail(400, "工单不存在");
        if (str(in, "phenomenon").isEmpty() || str(in, "cause").isEmpty()) return Reply.fail(400, "请选择故障现象和故障原因");
        if (str(in, "maintenance").isEmpty() || str(in, "manner").isEmpty()) return Reply.fail(400, "请选择维修结果和维修方式");
        JsonObject old = store.find("faultRecords", "id", str(in, "id"));
        if (old != null) store.remove("faultRecords", old);
        store.add("faultRecords", Store.copy(in), null);
        return Reply.envelope(200, "保存成功", null);
    }

    /**
     * The settlement of a repair order (maintenance 1-5) or, with maintenance "7", of a logistics order:
     * the fees (kpaymentMoney) and their parts. Kept as item1 of kpay/state, its lists as JSON text.
     */
    private Object saveSettlement(Request r) {
        JsonObject in = r.json() == null ? new JsonObject() : r.json().getAsJsonObject();
        JsonObject money = part(in, "kpaymentMoney");
        String billType = "7".equals(str(money, "maintenance")) ? "WL_BILL" : "MAINTAIN";
        String id = str(money, "xfId");
        if (order(billType, id) == null) return Reply.fail(400, "工单不存在");
        for (String f : new String[]{"mileagefeemoney", "maintenancemoney", "materialexpensemoney", "warrantymoney",
                "elsemoney", "logisticsmoney", "jobnumbermoney", "totalmoney"}) {
            if (money(money, f) < 0) return Reply.fail(400, "费用不能为负数");
        }
        JsonObject item1 = new JsonObject();
        for (String f : new String[]{"mileagefeemoney", "maintenancemoney", "materialexpensemoney", "warrantymoney",
                "elsemoney", "logisticsmoney", "jobnumbermoney", "mileagefeetwomoney", "totalmoney", "paidtotalfee"}) {
            item1.addProperty(f, money(money, f));
        }
        for (String f : new String[]{"maintenance", "productmodel", "contractid", "ybpart", "modulefeename", "weixuName", "uId"}) {
            item1.addProperty(f, str(money, f));
        }
        set(item1, "xfId", id, "worktype", num(money, "worktype", 0), "baowaiMoney", money(money, "baowaiMoney"),
                "accessoriesmoney", text(in.get("accessoriesmoney")), "remarks", text(in.get("remarks")),
                "paymentappliststr", text(in.get("paymentAppListStr")), "ciId", store.nextId("settlements", "ciId"));
        JsonObject old = settlement(billType, id);
        if (old != null) store.remove("settlements", old);
        store.add("settlements", set(new JsonObject(), "billType", billType, "xfId", id, "item1", item1,
                "isScmRelevance", num(money, "isScmRelevance", 0)), "ciId");
        return Reply.envelope(200, "提交成功", null);
    }

    private JsonObject settlement(String billType, String id) {
        for (JsonObject o : store.where("settlements", "xfId", id)) if (billType.equals(str(o, "billType"))) return o;
        return null;
    }

    /** The mileage fee for a driving distance (km) by the order's warranty kind (wordType) and service (servType). */
    private Object mileage(Request r) {
        double km;
        try {
            km = Double.parseDouble(p(r, "distance"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "距离不正确");
        }
        if (km < 0) return Reply.fail(400, "距离不正确");
        for (JsonObject rule : store.where("mileageRules", "wordType", p(r, "wordType"))) {
            if (str(rule, "servType").isEmpty() || str(rule, "servType").equals(p(r, "servType"))) {
                double fee = Math.max(0, km - money(rule, "freeKm")) * money(rule, "perKm");
                return Reply.ok(round(Math.min(fee, money(rule, "maxFee"))));
            }
        }
        return Reply.fail(400, "未配置里程费");
    }

    /** The fee items of a company (0: every company's). */
    private List<JsonObject> forCompany(String key, String field, String company) {
        return store.filter(key, o -> "0".equals(str(o, field)) || str(o, field).equals(company));
    }

    // ---- cost and payment ----

    /** CostDetailBean data of an order's settlement; type "1" (an abandoned order): only the mileage. */
    private Object cost(Request r) {
        String id = p(r, "fixId");
        JsonObject doc = part(store.find("fixOrders", "fixId", id), "fixAutoDocumentVOApp");
        JsonObject s = settlement(doc.has("fixId") ? "MAINTAIN" : "WL_BILL", id);
        if (!doc.has("fixId") && order("WL_BILL", id) == null) return Reply.fail(400, "工单不存在");
        return Reply.ok(cost(s == null ? new JsonObject() : s.getAsJsonObject("item1"), "1".equals(p(r, "type")), money(doc, "paidTotalFee")));
    }

    private static JsonObject cost(JsonObject item1, boolean abandoned, double paid) {
        boolean userPays = num(item1, "worktype", 0) != 1;
        JsonArray one = new JsonArray();
        JsonArray two = new JsonArray();
        JsonArray three = new JsonArray();
        add(one, "里程费", money(item1, "mileagefeemoney") + money(item1, "mileagefeetwomoney"), userPays);
        if (!abandoned) {
            add(one, str(item1, "weixuName").isEmpty() ? "维修费" : str(item1, "weixuName"), money(item1, "maintenancemoney"), userPays);
            add(one, str(item1, "modulefeename").isEmpty() ? "材料费" : str(item1, "modulefeename"), money(item1, "materialexpensemoney"), userPays);
            add(one, "作业费", money(item1, "jobnumbermoney"), userPays);
            add(one, "物流费", money(item1, "logisticsmoney"), userPays);
            for (JsonElement e : parse(str(item1, "accessoriesmoney"))) add(two, str(e.getAsJsonObject(), "remake"), money(e.getAsJsonObject(), "money"), true);
            add(two, "延保合同" + str(item1, "contractid"), money(item1, "warrantymoney"), true);
            for (JsonElement e : parse(str(item1, "remarks"))) add(three, str(e.getAsJsonObject(), "remake"), money(e.getAsJsonObject(), "money"), true);
        }
        JsonObject data = new JsonObject();
        data.add("oneDate", one);
        data.add("twoDate", two);
        data.add("threeDate", three);
        data.add("oneTotal", totals(one));
        data.add("twoTotal", totals(two));
        data.add("threeTotal", totals(three));
        double amount = money(totals(one), "totalMoney") + money(totals(two), "totalMoney") + money(totals(three), "totalMoney");
        double due = money(totals(one), "paytotal") + money(totals(two), "paytotal") + money(totals(three), "paytotal");
        set(data, "totalAmount", fmt(amount), "total", fmt(Math.max(0, due - paid)));
        return data;
    }

    private static void add(JsonArray rows, String name, double amount, boolean userPays) {
        if (amount <= 0) return;
        rows.add(set(new JsonObject(), "item1", name, "item2", fmt(amount), "item3", userPays ? "用户" : "公司",
                "item4", fmt(userPays ? amount : 0)));
    }

    private static JsonObject totals(JsonArray rows) {
        double total = 0;
        double pay = 0;
        for (JsonElement e : rows) {
            total += money(e.getAsJsonObject(), "item2");
            pay += money(e.getAsJsonObject(), "item4");
        }
        return set(new JsonObject(), "totalMoney", fmt(total), "paytotal", fmt(pay));
    }

    /** IncrementPayDetails of a warranty order: payable once verified (status 2); 1200 otherwise. */
    private Object warrantyDue(Request r) {
        JsonObject w = store.find("warranties", "wId", p(r, "wId"));
        if (w == null) return Reply.fail(400, "订单不存在");
        if (num(w, "status", 0) == 1) return Reply.envelope(1200, "订单未验证，不能支付", null);
        if (num(w, "status", 0) != 2) return Reply.envelope(1200, "该订单已支付", null);
        JsonObject info = parse(str(w, "warrantyinfo"), new JsonObject());
        return Reply.ok(set(new JsonObject(), "item1", str(info, "name"), "item2", money(info, "price"), "item3", "微信支付",
                "item4", money(info, "price"), "item5", num(w, "status", 0)));
    }

    /** A WeChat prepay order for what a repair order's user still owes (the amount must match it). */
    private Object prepayOrder(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        JsonObject fix = store.find("fixOrders", "fixId", p(r, "fixId"));
        if (fix == null || !sees(user, part(fix, "fixAutoDocumentVOApp"), "customerId")) return Reply.fail(400, "工单不存在");
        JsonObject doc = part(fix, "fixAutoDocumentVOApp");
        if (!str(doc, "lastUpdatedDateString").equals(p(r, "lastUpdatedDateString"))) return Reply.fail(400, "工单已被修改，请刷新后重试");
        JsonObject s = settlement("MAINTAIN", p(r, "fixId"));
        double due = money(cost(s == null ? new JsonObject() : s.getAsJsonObject("item1"),
                "EXPCLOSE".equals(str(doc, "statusLookupCode")), money(doc, "paidTotalFee")), "total");
        return prepay(r, due);
    }

    /** A WeChat prepay order for a verified warranty order's price. */
    private Object prepayWarranty(Request r) {
        JsonObject w = store.find("warranties", "wId", p(r, "out_trade_no"));
        if (w == null || num(w, "status", 0) != 2) return Reply.fail(400, "订单不能支付");
        return prepay(r, money(parse(str(w, "warrantyinfo"), new JsonObject()), "price"));
    }

    /** The billing stand-in: keeps an unpaid (NOTPAY) prepay order and answers what the WeChat app needs. */
    private Object prepay(Request r, double due) {
        double fee = number(p(r, "total_fee"));
        if (due <= 0 || Math.abs(fee - due) > 0.005) return Reply.fail(400, "支付金额与应缴金额不符");
        JsonObject order = set(new JsonObject(), "out_trade_no", p(r, "out_trade_no"), "body", p(r, "body"),
                "total_fee", fmt(fee), "state", "NOTPAY", "createdDate", Store.now());
        store.add("wxPayments", order, "payId");
        // The appid and partnerid are fixed here, and the prepayid is built locally from the
        // stored payId and the clock. WeChat Pay issues the app ID and merchant ID to each
        // merchant, and its unified-order API returns the prepay ID.
        JsonObject data = set(new JsonObject(), "appid", "wxstandin", "partnerid", "standin",
                "prepayid", "wx" + str(order, "payId") + System.currentTimeMillis(), "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        set(order, "prepayid", str(data, "prepayid"));
        // The sign is an uppercase MD5 of the sorted app-pay pairs with no merchant key. WeChat
        // Pay's MD5 signing appends "&key=" and the merchant's API key before hashing, so a client
        // that checks the sign against WeChat's rules will not match it.
        String signed = "appid=" + str(data, "appid") + "&noncestr=" + str(data, "noncestr") + "&package=Sign=WXPay&partnerid="
                + str(data, "partnerid") + "&prepayid=" + str(data, "prepayid") + "&timestamp=" + str(data, "timestamp");
        data.addProperty("sign", md5(signed));
        return Reply.ok(data);
    }

    // ---- receipts ----

    /** Receipt of a repair order whose visit was submitted: fees, fault and modules; submit finishes it. */
    private Object receiptFix(Request r, boolean submit) {
        JsonObject user = Accounts.user(store, r);
        JsonObject in = body(r, "fixAutoDocumentVOApp");
        JsonObject fix = store.find("fixOrders", "fixId", str(in, "fixId"));
        String refused = refusedFix(user, fix, in, "T");
        if (refused != null) return result(false, refused);
        if (submit && store.find("faultRecords", "id", str(in, "fixId")) == null) return result(false, "请先完善故障信息");
        if (submit && settlement("MAINTAIN", str(in, "fixId")) == null) return result(false, "请先完善结算信息");
        JsonObject doc = part(fix, "fixAutoDocumentVOApp");
        for (String f : new String[]{"buyRepariFee", "fixFee", "moduleFee", "customerTotalFee", "trafficTransportFee", "totalFee", "attachmentFee"}) {
            set(doc, f, money(in, f));
        }
        for (String f : new String[]{"contractId", "ybPart", "ybPartPrice", "moduleFeeName", "attachmentFeeName"}) set(doc, f, str(in, f));
        JsonObject fault = body(r, "fixFaultInfoVO");
        JsonObject reason = store.find("faultReasons", "faultReasonId", str(fault, "faultReasonId"));
        JsonObject type = store.find("faultTypes", "faultTypeId", str(fault, "faultTypeId"));
        JsonObject faultInfo = part(fix, "fixFaultInfoVOApp");
        if (type != null) set(faultInfo, "faultTypeId", num(type, "faultTypeId", 0), "faultTypeName", str(type, "faultTypeName"));
        if (reason != null) set(faultInfo, "faultReasonId", num(reason, "faultReasonId", 0), "faultReasonName", str(reason, "faultReasonName"));
        JsonObject service = body(r, "fixServiceInfoVO");
        JsonObject way = store.find("fixTypes", "fixTypeId", str(service, "fixModeLookupCode"));
        set(part(fix, "fixServiceInfoVOApp"), "fixModeLookupCode", str(service, "fixModeLookupCode"),
                "fixModeLookupName", way == null ? "" : str(way, "fixTypeName"),
                "fixCompletedDate", str(service, "fixCompletedDate"), "fixDetailDesc", str(service, "fixDetailDesc"));
        fix.add("moduleAppList", Store.array(items(r, "moduleAppListStr")));
        fix.add("paymentAppList", Store.array(items(r, "paymentAppListStr")));
        if (submit) {
            set(doc, "statusLookupCode", "FINISHED", "statusLookupCodeName", "已完工",
                    "paidFlag", r.json().has("paidFlag") && r.json().get("paidFlag").getAsBoolean() ? "T" : "F");
        }
        set(doc, "lastUpdatedDateString", Store.now());
        return result(true, submit ? "回单成功" : "保存成功");
    }

    /** Receipt of a logistics order back at the user (SENT_PUR) after its settlement (kpay/insert): finishes it. */
    private Object receiptWl(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        JsonObject wl = store.find("wlOrders", "wlId", p(r, "wlId"));
        if (wl == null || !sees(user, wl, "netId")) return result(false, "工单不存在");
        if (!"SENT_PUR".equals(str(wl, "wlStatusLookupCode"))) return result(false, str(wl, "wlNum") + "当前状态不能回单");
        if (!str(wl, "lastUpdatedDateString").equals(p(r, "lastUpdatedDateString"))) return result(false, str(wl, "wlNum") + "已被修改，请刷新后重试");
        if (settlement("WL_BILL", p(r, "wlId")) == null) return result(false, "请先提交结算信息");
        for (String f : new String[]{"wlFee", "fixFee", "moduleFee", "buyRepariFee"}) set(wl, f, number(p(r, f)));
        for (String f : new String[]{"fixFeeName", "moduleFeeName", "contractId", "ybPart", "ybPartPrice"}) set(wl, f, p(r, f));
        set(wl, "wlStatusLookupCode", "FINISHED", "wlStatusLookupCodeName", "已完工", "lastUpdatedDateString", Store.now());
        return result(true, "回单成功");
    }

    /** Receipt of an accepted module order: the repair result (FAULT: with the reason) and dates; finishes it. */
    private Object receiptMz(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        JsonObject in = body(r, "MzInfoVOApp");
        JsonObject mz = store.find("mzOrders", "mzId", str(in, "mzId"));
        if (mz == null || !sees(user, mz, "netId")) return result(false, "工单不存在");
        if (!"ACCEPTED".equals(str(mz, "statusLookupCode"))) return result(false, str(mz, "mzNum") + "当前状态不能回单");
        if (!str(mz, "lastUpdatedDateString").equals(str(in, "lastUpdatedDateString"))) return result(false, str(mz, "mzNum") + "已被修改，请刷新后重试");
        String fixResult = str(in, "fixResultCode");
        if (!lookup("MZ_FIX_RESULT_TYPE", fixResult)) return result(false, "请选择维修结果");
        if ("FAULT".equals(fixResult) && !lookup("MZ_FIX_CANNOT_TYPE", str(in, "canNotFixCode"))) return result(false, "请选择未修好原因");
        if (str(in, "fixConfirmDate").isEmpty() || str(in, "fixFinishedDate").isEmpty()) return result(false, "请选择确认日期和完工日期");
        if (str(in, "normalStartDate").compareTo(str(in, "normalEndDate")) > 0) return result(false, "实验结束日期不能早于开始日期");
        for (String f : new String[]{"fixWayCode", "fixFinishedDate", "fixConfirmDate", "normalStartDate", "normalEndDate",
                "trafficTransportFee", "fixFee", "customerTotalFee"}) {
            set(mz, f, str(in, f));
        }
        // the module fields as confirmed before the receipt; a code not picked there is not sent
        for (String f : MZ_FIELDS) {
            if (in.has(f)) set(mz, f, str(in, f));
        }
        if (in.has("faultPartId")) set(mz, "faultPartId", (int) number(str(in, "faultPartId")));
        set(mz, "fixResultCode", fixResult, "fixResultCodeName", name("MZ_FIX_RESULT_TYPE", fixResult),
                "canNotFixCode", "FAULT".equals(fixResult) ? str(in, "canNotFixCode") : "",
                "statusLookupCode", "FINISHED", "StatusLookupCodeName", "已完工", "lastUpdatedDateString", Store.now());
        mz.add("moduleAppList", Store.array(items(r, "moduleAppListStr")));
        mz.add("paymentAppList", Store.array(items(r, "paymentAppListStr")));
        return result(true, "回单成功");
    }

    // ---- a module order from a logistics order ----

    private Object createMz(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        JsonObject wl = store.find("wlOrders", "wlId", p(r, "billId"));
        if (wl == null || !str(wl, "wlNum").equals(p(r, "billNum")) || !sees(user, wl, "netId")) return result(false, "物流单不存在");
        String object = p(r, "fixObjectCode");
        if (!lookup("MZ_FIX_OBJECT_TYPE", object)) return result(false, "请选择物料属性");
        List<String> required = new ArrayList<>(Arrays.asList("sizeCode", "mzEmeiNum", "mzModel", "mzMaterialCode",
                "fixTypeCode", "mzFactoryCode", "mzCreateDate", "waiGuanChuPanCode", "faultPhenomenaId1", "faultReasonId", "faultPartId"));
        if (!"MZ".equals(object) && !"ZJ".equals(object)) {
            required.addAll(Arrays.asList("pcbiEmeiNum", "pcbiModel", "pcbiMaterialCode", "pcbiFactoryCode", "pcbiCreateDate"));
        }
        for (String f : required) if (p(r, f).isEmpty()) return result(false, "请填写完整的模组信息");
        if (!store.filter("mzOrders", o -> str(o, "mzEmeiNum").equals(p(r, "mzEmeiNum"))).isEmpty()) return result(false, "该模组条码已生成模组工单");
        if (attachments("WL_BILL", p(r, "billId"), "B").isEmpty()) return result(false, "请至少上传一张图片");
        JsonObject mz = new JsonObject();
        int id = store.nextId("mzOrders", "mzId");
        set(mz, "mzId", id, "mzNum", "MZ" + Store.now().substring(2, 4) + Store.now().substring(5, 7) + String.format("%06d", id),
                "wlNum", str(wl, "wlNum"), "companyId", num(wl, "companyId", 0), "netId", "", "netAcceptName", "", "aclId", 0,
                "seriesId", num(wl, "seriesId", 0), "seriesName", str(wl, "seriesName"), "productName", str(wl, "productName"),
                "emeiNum", str(wl, "emeiNum"), "sourceFixNum", str(wl, "fixNum"), "fixObjectCode", object,
                "fixObjectCodeName", name("MZ_FIX_OBJECT_TYPE", object), "fixTypeCodeName", name("MZ_FIX_TYPE", p(r, "fixTypeCode")),
                "mzFactoryCodeName", p(r, "mzFactoryType"), "pcbiFactoryCodeName", p(r, "pcbiFactoryType"),
                "waiGuanChuPanCodeName", p(r, "waiGuanChuPanType"), "statusLookupCode", "DISPATCHING", "StatusLookupCodeName", "待派工",
                "topId", 0, "createdBy", str(user, "userCode"), "lastUpdatedDateString", Store.now());
        for (String f : MZ_FIELDS) {
            set(mz, f, p(r, f));
        }
        set(mz, "faultReasonId", (int) number(p(r, "faultReasonId")), "faultPartId", (int) number(p(r, "faultPartId")));
        store.add("mzOrders", mz, "mzId");
        return result(true, "生成模组工单成功：" + str(mz, "mzNum"));
    }

    // ---- spare parts of an order (outbound material) ----

    /** Opens the spare-part (SPM) bill of a repair order: its first, still empty request under a new bindid. */
    private Object createSpm(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        JsonObject fix = store.find("fixOrders", "fixId", p(r, "fixId"));
        JsonObject doc = part(fix, "fixAutoDocumentVOApp");
        if (fix == null || !sees(user, doc, "customerId")) return result(false, "工单不存在");
        if (!"T".equals(str(doc, "createSpmPermision"))) return result(false, "该工单不能创建SPM单");
        if ("T".equals(str(doc, "createSpmFlag"))) return result(false, "该工单已创建SPM单");
        JsonObject product = part(fix, "fixProductAutoMaterialVOApp");
        JsonObject buyer = part(fix, "fixPurchaserInfoVOApp");
        JsonObject spm = set(new JsonObject(), "bindid", "B" + String.format("%05d", store.nextId("spmOrders", "id")),
                "fixId", p(r, "fixId"), "fixNum", str(doc, "fixNum"), "deptId", str(user, "deptId"), "companyId", str(doc, "companyId"),
                "status", "待申请", "taskStatus", "T", "waybillTaskStatus", "F", "deletePermision", "T",
                "balanceFlagName", str(doc, "balanceFlagName"), "createdDateString", Store.now(), "beizhu", "",
                "emeiNum", str(product, "emeiNum"), "seriesName", str(product, "seriesName"), "productName", str(product, "productName"),
                "purchaserName", str(buyer, "purchaserName"), "purchaserTelphone", str(buyer, "purchaserTelphone"),
                "address", str(buyer, "address"), "sqwuliaobm", "", "sqwuliaoms", "", "sqwuliaosl", 0, "daohuosl", 0);
        store.add("spmOrders", spm, "id");
        set(doc, "createSpmFlag", "T", "lastUpdatedDateString", Store.now());
        return result(true, "创建SPM单成功");
    }

    /** The parts shipped out to the outlet (wdNum: its code) for a repair order: {sucState, retMsg, resultList}. */
    private Object outboundMaterials(Request r) {
        JsonObject outlet = store.find("customers", "customerCode", p(r, "wdNum"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("spmOrders", "fixNum", p(r, "fixNum"))) {
            if (outlet != null && str(o, "deptId").equals(str(outlet, "customerId"))
                    && Arrays.asList("已出库", "已签收", "本地出库").contains(str(o, "status"))) {
                rows.add(set(new JsonObject(), "ckNum", ckNum(o), "daohuowlbm", str(o, "wuliaobm"),
                        "daohuowlms", str(o, "wuliaoms"), "daohuowlsl", String.valueOf(num(o, "sqwuliaosl", 0))));
            }
        }
        return Reply.ok(set(new JsonObject(), "sucState", rows.isEmpty() ? "F" : "T", "retMsg", rows.isEmpty() ? "没有出库物料" : "",
                "resultList", Store.array(rows)));
    }

    /** The outbound part already tied to an order (updateUsedMaterialInfo); data "" when none. */
    private Object usedMaterials(Request r) {
        List<JsonObject> rows = store.filter("usedMaterials", o -> str(o, "fixNum").equals(p(r, "fixNum"))
                && str(o, "billType").equals(p(r, "billType")));
        if (rows.isEmpty()) return Reply.ok("");
        return Reply.ok(set(new JsonObject(), "sucState", "T", "retMsg", "", "resultList", Store.array(rows)));
    }

    /** Ties an outbound part (ckNum, wlNum) that the outlet received to an order; id: the tie to change. */
    private Object useMaterial(Request r) {
        JsonObject user = store.find("accounts", "userCode", p(r, "userCode"));
        if (user == null) return Reply.fail(201, EXPIRED);
        boolean shipped = false;
        for (JsonObject o : store.where("spmOrders", "fixNum", p(r, "fixNum"))) {
            shipped |= ckNum(o).equals(p(r, "ckNum")) && str(o, "wuliaobm").equals(p(r, "wlNum"));
        }
        if (!shipped) return Reply.fail(400, "出库单与物料不符");
        JsonObject tie = p(r, "id").isEmpty() ? null : store.find("usedMaterials", "id", p(r, "id"));
        if (tie == null) tie = store.add("usedMaterials", new JsonObject(), "id");
        set(tie, "wdNum", p(r, "wdNum"), "ckNum", p(r, "ckNum"), "wlNum", p(r, "wlNum"), "fixNum", p(r, "fixNum"),
                "billType", p(r, "billType"), "wlSl", 1, "enableFlag", "T", "createdByEmployee", p(r, "userCode"),
                "lastUpdatedDate", Store.now());
        return Reply.ok(Store.copy(tie));
    }

    private static String ckNum(JsonObject spm) {
        return "CK" + String.format("%06d", num(spm, "id", 0));
    }

    // ---- pickers ----

    private Object models(Request r) {
        String part = p(r, "seriesNo").toUpperCase(Locale.ROOT);
        return Reply.ok(Store.array(store.filter("productModels", o -> str(o, "rootSeriesId").equals(p(r, "rootSeriesId"))
                && str(o, "seriesName").toUpperCase(Locale.ROOT).contains(part))));
    }

    /** The fee items (作业编号) of an order's bill type, filtered by code and name. */
    private Object feeItems(Request r) {
        return Reply.page(store.filter("feeItems", o -> str(o, "billType").equals(p(r, "billType"))
                && str(o, "attribute5").contains(p(r, "paymentCode")) && str(o, "attribute6").contains(p(r, "paymentName"))), r);
    }

    /** The warranty contracts sold by the user's department; CONTRACT_ID: that one contract. */
    private Object contracts(Request r) {
        JsonObject user = Accounts.user(store, r);
        if (user == null) return Reply.fail(201, EXPIRED);
        String id = p(r, "CONTRACT_ID");
        List<JsonObject> rows = store.filter("ybSales", o -> str(o, "deptId").equals(str(user, "deptId"))
                && (id.isEmpty() || id.equals(str(o, "CONTRACT_ID"))));
        if (rows.isEmpty()) return Reply.fail(400, id.isEmpty() ? "暂无延保合同" : "合同编号不存在");
        return Reply.ok(Store.array(Store.page(rows, Math.max(1, r.intParam("changePageNumber", 1)), 10)));
    }

    // ---- helpers ----

    /** Why the user may not change this repair order at this step (readyFlag F: visit, T: receipt); null: allowed. */
    private static String refusedFix(JsonObject user, JsonObject fix, JsonObject in, String readyFlag) {
        if (user == null) return EXPIRED;
        JsonObject doc = part(fix, "fixAutoDocumentVOApp");
        if (fix == null || !sees(user, doc, "customerId")) return "工单不存在";
        if (!"ACCEPED".equals(str(doc, "statusLookupCode")) || !readyFlag.equals(str(doc, "readyFlag"))) return str(doc, "fixNum") + "当前状态不能操作";
        if (!str(doc, "lastUpdatedDateString").equals(str(in, "lastUpdatedDateString"))) return str(doc, "fixNum") + "已被修改，请刷新后重试";
        return null;
    }

    /** A branch (KJ_14) sees its company's orders, an outlet those dispatched to it. */
    private static boolean sees(JsonObject user, JsonObject order, String outletField) {
        if ("KJ_14".equals(str(user, "deptTypeId"))) return str(user, "deptId").equals(str(order, "companyId"));
        return str(user, "deptId").equals(str(order, outletField));
    }

    /** The order of a bill type (MAINTAIN, WL_BILL, MZ_BILL/MZ) by its id, or null. */
    private JsonObject order(String billType, String id) {
        if ("WL_BILL".equals(billType)) return store.find("wlOrders", "wlId", id);
        if ("MZ_BILL".equals(billType) || "MZ".equals(billType)) return store.find("mzOrders", "mzId", id);
        return "MAINTAIN".equals(billType) ? store.find("fixOrders", "fixId", id) : null;
    }

    private boolean lookup(String type, String code) {
        return !name(type, code).isEmpty();
    }

    private String name(String type, String code) {
        for (JsonObject o : store.where("lookups", "lookupType", type)) {
            if (!code.isEmpty() && code.equals(str(o, "lookupCode"))) return str(o, "lookupTypeNameCN");
        }
        return "";
    }

    /** A parameter as text ("" when missing; the app may send a missing value as "null"). */
    private static String p(Request r, String name) {
        String v = r.param(name);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    private static JsonObject body(Request r, String name) {
        JsonElement e = r.json() == null ? null : r.json().get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject part(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            if (o != null) o.add(name, e);
        }
        return e.getAsJsonObject();
    }

    private static List<JsonObject> items(Request r, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = r.json() == null ? null : r.json().get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> pick(List<JsonObject> records, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) out.add(Store.pick(o, fields));
        return out;
    }

    private static String flag(JsonObject in, String field) {
        return "T".equals(str(in, field)) ? "T" : "F";
    }

    /** A money field (number or numeric text; "" and junk count as 0). */
    private static double money(JsonObject o, String field) {
        return number(str(o, field));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.replace("元", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A list kept as JSON text, as kpay/state answers it ("[]" when none). */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "[]";
        if (e.isJsonPrimitive()) return e.getAsString().trim().startsWith("[") ? e.getAsString() : "[]";
        return e.toString();
    }

    private static JsonArray parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject parse(String json, JsonObject fallback) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {code:200, data:{sucState, retMsg}}: the action result the app reads. */
    private static JsonObject result(boolean ok, String msg) {
        return Reply.ok(set(new JsonObject(), "sucState", ok ? "T" : "F", "retMsg", msg));
    }
}
