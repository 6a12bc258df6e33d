// Stand-in server: voucher codes for the checkout screen, from data/vouchers.json.
// voucher/get lists what a code gives (empty when the code is unknown or has no uses left);
// voucher/use spends one use of it for a user, once per user.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class Vouchers {

    private final Map<String, JsonObject> byCode = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> usedBy = new ConcurrentHashMap<>();

    Vouchers(Store store) {
        try {
            String text = new String(Files.readAllBytes(store.dataDir.resolve("vouchers.json")), StandardCharsets.UTF_8);
            for (JsonElement element : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("vouchers")) {
                JsonObject voucher = element.getAsJsonObject();
                byCode.put(voucher.get("code").getAsString().toUpperCase(), voucher);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data/vouchers.json", e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("voucher/get", (r, u) -> get(r));
        table.put("voucher/use", (r, u) -> use(r));
    }

    private JsonObject usable(String code) {
        JsonObject voucher = code == null ? null : byCode.get(code.trim().toUpperCase());
        return voucher != null && voucher.get("uses").getAsInt() > 0 ? voucher : null;
    }

    private Http.Response get(Http.Request request) {
        JsonArray list = new JsonArray();
        JsonObject voucher = usable(request.param("code"));
        if (voucher != null) {
            JsonObject item = new JsonObject();
            item.add("package_key", voucher.get("package_key"));
            item.add("discount", voucher.get("discount"));
            item.addProperty("myVoucher", voucher.get("code").getAsString());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("vouchers", list);
        return Http.Response.json(body);
    }

    private synchronized Http.Response use(Http.Request request) {
        JsonObject voucher = usable(request.param("code"));
        if (voucher == null) {
            return Http.Response.json(404, Routes.error(404, "no such voucher, or it has no uses left"));
        }
        String user = String.valueOf(request.param("user_id"));
        Set<String> users = usedBy.computeIfAbsent(voucher.get("code").getAsString(), c -> new HashSet<>());
        if (!users.add(user)) {
            return Http.Response.json(409, Routes.error(409, "this user has used the voucher already"));
        }
        voucher.addProperty("uses", voucher.get("uses").getAsInt() - 1);
        return Http.Response.json(Routes.message("voucher used"));
    }
}
