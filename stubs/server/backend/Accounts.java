// Backend stand-in: accounts and lookup lists. task/loginApp checks a seeded account's password and
// answers the account's login fields; task/queryLookupCodePropArray lists the lookup codes of one type.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Accounts implements Service {

    @Override
    public void register(Router router, Store store) {
        router.on("task/loginApp", request -> login(store, request));
        router.on("task/queryLookupCodePropArray", request -> lookups(store, request));
    }

    /**
     * A refusal (unknown user, wrong password) is code 200 with checkUserInfo = the reason, which is what
     * the login check field is for: LoginPresenter toasts it. code≠200 (toast of msg) is kept for a request
     * without a user code or password.
     */
    static JsonObject login(Store store, Request request) {
        String userCode = request.param("userCode", "").trim();
        String pwd = request.param("userPwd", "");
        if (userCode.isEmpty() || pwd.isEmpty()) {
            return Reply.fail(400, "请输入账号和密码");
        }
        JsonObject account = store.find("accounts", "userCode", userCode);
        JsonObject data = new JsonObject();
        if (account == null) {
            data.addProperty("checkUserInfo", "用户不存在");
        } else if (!pwd.equals(Store.str(account, "pwd"))) {
            data.addProperty("checkUserInfo", "密码错误");
        } else {
            return loggedIn(account);
        }
        return Reply.envelope(200, "成功", data);
    }

    /** The login reply of an account: all its fields and checkUserInfo "T". */
    static JsonObject loggedIn(JsonObject account) {
        JsonObject data = Store.copy(account);
        data.addProperty("checkUserInfo", "T");
        return Reply.envelope(200, "成功", data);
    }

    /** {code:200, data:[{lookupCode, lookupType, lookupTypeNameCN}]} of the lookupType; unknown type → []. */
    static JsonObject lookups(Store store, Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject o : store.where("lookups", "lookupType", request.param("lookupType", ""))) {
            data.add(Store.pick(o, "lookupCode", "lookupType", "lookupTypeNameCN"));
        }
        return Reply.ok(data);
    }

    /**
     * The account a request acts for: by its userCode parameter (the app's user fields, +UA), the
     * userApp.userCode of a JSON body, kUserId, or else its aclId parameter. Null when none matches.
     */
    public static JsonObject user(Store store, Request request) {
        String code = request.param("userCode");
        JsonObject json = request.json();
        if ((code == null || code.isEmpty()) && json != null) {
            JsonElement userApp = json.get("userApp");
            if (userApp != null && userApp.isJsonObject()) code = Store.str(userApp.getAsJsonObject(), "userCode");
        }
        if (code == null || code.isEmpty()) code = request.param("kUserId");
        if (code != null && !code.isEmpty()) return store.find("accounts", "userCode", code);
        String aclId = request.param("aclId");
        return aclId == null ? null : store.find("accounts", "aclId", aclId);
    }
}
