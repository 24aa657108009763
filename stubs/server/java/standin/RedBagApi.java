/*
 * The red-packet / IM web API of the stand-in HTTP backend (under redbag.api.base + "base_api/app/v1/im/"):
 * Alipay sign-in and binding (a plain sign-in stand-in), binding state, unbinding, member info, red-packet orders (pay/sign
 * and the payment service's notify; paying goes through the unpaid billing stand-in PaySdk), state, receivers
 * and history. Answers {code, msg, info, data}; the caller's token is its ticket; people are named by their
 * user name, which is also their IM nickname. Not part of the app.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class RedBagApi {
    private static final String PREFIX = "base_api/app/v1/im/";
    /** Open Alipay sign-ins: target_id -> user. */
    private static final Map<String, String> AUTHS = new ConcurrentHashMap<>();
    private static final Set<String> BOUND = ConcurrentHashMap.newKeySet();

    private RedBagApi() {
    }

    static String handle(String path, Map<String, String> f) {
        if (!path.startsWith(PREFIX)) return null;
        String api = path.substring(PREFIX.length());
        // This stub marks the order paid on trade_status alone and never checks a signature,
        // whereas Alipay's asynchronous notifications carry sign and sign_type fields.
        if (api.equals("redpack/notify")) {
            // the payment service tells us an order is paid
            boolean ok = "TRADE_SUCCESS".equals(f.get("trade_status")) && RedPackets.markPaid(f.get("out_biz_no"));
            return ok ? "success" : "fail";
        }
        if (api.equals("redpack/order/app/pay/sign") || api.equals("bind/user")) {
            TreeMap<String, String> fields = new TreeMap<>(f);
            String sign = fields.remove("sign");
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
            if (!HttpBackend.md5(plain.toString()).equals(sign)) return answer(3, "签名错误", null).toString();
        }
        String user = Tickets.userOf(f.get("token"));
        if (user == null) return answer(1, "登录已失效，请重新登录", null).toString();
        switch (api) {
            case "auth/sign": {
                String targetId = UUID.randomUUID().toString().replace("-", "");
                AUTHS.put(targetId, user);
                JsonObject data = new JsonObject();
                // This sign-in string has a fixed app_id of standin and no sign or sign_type
                // fields, whereas the auth info that Alipay's app login takes carries an RSA
                // signature of these fields.
                data.addProperty("auth_info", "apiname=com.alipay.account.auth&app_id=standin&biz_type=openservice"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + targetId + "&auth_type=AUTHACCOUNT");
                return answer(0, "", data).toString();
            }
            case "bind/user": {
                if (!user.equals(AUTHS.remove(f.getOrDefault("auth_code", "")))) return answer(2, "授权码无效", null).toString();
                BOUND.add(user);
                return answer(0, "绑定成功", null).toString();
            }
            case "unbind/user":
                BOUND.remove(user);
                return answer(0, "解绑成功", null).toString();
            case "bind/state": {
                JsonObject data = new JsonObject();
                data.addProperty("bind", BOUND.contains(user));
                return answer(0, "", data).toString();
            }
            case "user/info":
                return memberInfo(f.getOrDefault("name", "")).toString();
            case "redpack/order/app/pay/sign":
                return paySign(user, f).toString();
            case "redpack/order/state":
                return state(user, f.getOrDefault("out_biz_no", "")).toString();
            case "redpack/order/receive/users":
                return receiveUsers(user, f).toString();
            case "redpack/receive/history":
                return receiveHistory(user, f).toString();
            case "redpack/send/history":
                return sendHistory(user, f).toString();
            default:
                return null;
        }
    }

    private static JsonObject memberInfo(String name) {
        for (JsonObject e : HttpBackend.allEmployees()) {
            if (e.get("name").getAsString().equals(name) || e.get("userName").getAsString().equals(name)) {
                JsonObject data = new JsonObject();
                data.addProperty("name", e.get("name").getAsString());
                data.addProperty("department_name", HttpBackend.department(e.get("departmentId").getAsString()).get("name").getAsString());
                data.addProperty("email", e.get("email").getAsString());
                data.addProperty("mobile", e.get("phone").getAsString());
                return answer(0, "", data);
            }
        }
        return answer(2, "成员不存在", null);
    }

    /** A new order; the money is paid through the payment service, whose notify makes the packet real. */
    private static JsonObject paySign(String user, Map<String, String> f) {
        long cents;
        int count;
        try {
            cents = RedPackets.cents(f.get("trans_amount"));
            count = Integer.parseInt(f.get("count"));
        } catch (RuntimeException e) {
            return answer(2, "金额或个数不正确", null);
        }
        if (count < 1 || cents < count) return answer(2, "每个红包至少0.01元", null);
        long groupId = Long.parseLong(f.getOrDefault("groupid", "0"));
        String toUser = "";
        if (groupId == 0) {
            Seed.User to = Seed.user(Long.parseLong(f.getOrDefault("t_numid", "0")));
            if (to == null) return answer(2, "收红包的人不存在", null);
            toUser = to.userName;
        }
        RedPackets.Packet p = RedPackets.create(user, f.getOrDefault("order_title", ""), cents, count, groupId, toUser);
        JsonObject data = new JsonObject();
        data.addProperty("out_biz_no", p.outBizNo);
        // The order string has a fixed app_id and no sign, sign_type, method or biz_content,
        // whereas the order string that Alipay's app payment takes is signed.
        data.addProperty("order_info", "app_id=standin&out_biz_no=" + p.outBizNo + "&total_amount=" + RedPackets.yuan(cents)
                + "&subject=" + URLEncoder.encode(p.title, StandardCharsets.UTF_8)
                + "&notify_url=" + URLEncoder.encode(Settings.get("redbag.api.base") + PREFIX + "redpack/notify", StandardCharsets.UTF_8));
        return answer(0, "", data);
    }

    private static JsonObject state(String user, String outBizNo) {
        RedPackets.Packet p = RedPackets.get(outBizNo);
        if (p == null) return answer(2, "红包不存在", null);
        RedPackets.Receive mine = p.receiveOf(user);
        JsonObject data = new JsonObject();
        data.addProperty("out_biz_no", p.outBizNo);
        data.addProperty("total_amount", RedPackets.yuan(p.totalCents));
        data.addProperty("trans_amount", RedPackets.yuan(mine == null ? 0 : mine.cents));
        data.addProperty("count", p.count);
        data.addProperty("used_count", p.receivers.size());
        data.addProperty("status", RedPackets.state(p, user, System.currentTimeMillis()));
        return answer(0, "", data);
    }

    private static JsonObject receiveUsers(String user, Map<String, String> f) {
        RedPackets.Packet p = RedPackets.get(f.getOrDefault("out_biz_no", ""));
        if (p == null) return answer(2, "红包不存在", null);
        long best = -1;
        if (p.receivers.size() >= p.count) for (RedPackets.Receive r : p.receivers) best = Math.max(best, r.cents);
        List<JsonObject> rows = new ArrayList<>();
        long sum = 0;
        for (RedPackets.Receive r : p.receivers) {
            JsonObject o = new JsonObject();
            o.addProperty("person_name", r.userName);
            o.addProperty("order_title", p.title);
            o.addProperty("created_at", r.at);
            o.addProperty("trans_amount", RedPackets.yuan(r.cents));
            o.addProperty("is_self", r.userName.equals(user) ? 1 : 0);
            o.addProperty("is_best", r.cents == best ? 1 : 0);
            rows.add(o);
            sum += r.cents;
        }
        return answer(0, "", page(rows, sum, f));
    }

    /** The packets the user received, newest first; person_name is the sender. */
    private static JsonObject receiveHistory(String user, Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        long sum = 0;
        for (RedPackets.Packet p : RedPackets.all()) {
            RedPackets.Receive r = p.receiveOf(user);
            if (r == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("person_name", p.sender);
            o.addProperty("order_title", p.title);
            o.addProperty("created_at", r.at);
            o.addProperty("trans_amount", RedPackets.yuan(r.cents));
            o.addProperty("status", r.status);
            rows.add(0, o);
            sum += r.cents;
        }
        return answer(0, "", page(rows, sum, f));
    }

    /** The paid packets the user sent, newest first. */
    private static JsonObject sendHistory(String user, Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        long sum = 0;
        for (RedPackets.Packet p : RedPackets.all()) {
            if (!p.sender.equals(user)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("person_name", p.sender);
            o.addProperty("order_title", p.title);
            o.addProperty("created_at", p.createdAt);
            o.addProperty("trans_amount", RedPackets.yuan(p.totalCents));
            o.addProperty("count", p.count);
            o.addProperty("used_count", p.receivers.size());
            rows.add(0, o);
            sum += p.totalCents;
        }
        return answer(0, "", page(rows, sum, f));
    }

    /** One page (current counts from 1) of the rows, with the count and amount of all of them. */
    private static JsonObject page(List<JsonObject> rows, long sumCents, Map<String, String> f) {
        int current = Math.max(1, Integer.parseInt(f.getOrDefault("current", "1")));
        int size = Math.max(1, Integer.parseInt(f.getOrDefault("size", "20")));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("total", rows.size());
        out.addProperty("total_trans_amount", RedPackets.yuan(sumCents));
        return out;
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("info", msg);
        if (data != null) o.add("data", data);
        return o;
    }
}
