// Stand-in server: the Upgrade tab's purchase count (data/purchases.json: the running total of
// upgrades and the latest purchasers; countPurchaseInsert adds the signed-in buyer's purchase)
// and the checkout's exchange rates (data/exchange_rates.csv: one row per month and currency).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

final class Upgrades {

    private final Store store;
    /** Upgrades counted so far (all purchasers, not only those listed). */
    private int total;
    /** The latest purchasers, latest first. */
    private final List<JsonObject> recent = new ArrayList<>();
    /** Month (yyyy-MM) to currency code to its value in the table's base currency. */
    private final TreeMap<String, Map<String, Double>> rates = new TreeMap<>();

    Upgrades(Store store) {
        this.store = store;
        try {
            JsonObject purchases = store.read("purchases.json");
            total = purchases.get("count").getAsInt();
            for (JsonElement element : purchases.getAsJsonArray("user_list")) {
                recent.add(element.getAsJsonObject());
            }
            for (String line : Files.readAllLines(store.dataDir.resolve("exchange_rates.csv"), StandardCharsets.UTF_8)) {
                String[] cells = line.split(",");
                if (line.startsWith("#") || cells.length != 3 || cells[0].equals("month")) {
                    continue;
                }
                rates.computeIfAbsent(cells[0].trim(), m -> new TreeMap<>())
                        .put(cells[1].trim(), Double.parseDouble(cells[2].trim()));
            }
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    void register(Map<String, BiFunction<Http.Request, JsonObject, Http.Response>> table) {
        table.put("Users/countPurchaseGet", (r, u) -> countGet(r));
        table.put("Users/countPurchaseInsert", this::countInsert);
        table.put("exchange-rate/by-month", (r, u) -> rateByMonth(r));
    }

    private synchronized Http.Response countGet(Http.Request request) {
        int limit = Math.max(0, request.intParam("limit", 20));
        JsonArray list = new JsonArray();
        for (int i = 0; i < recent.size() && i < limit; i++) {
            list.add(recent.get(i).deepCopy());
        }
        JsonObject counted = new JsonObject();
        counted.addProperty("count", total);
        counted.add("user_list", list);
        return Http.Response.json(Routes.wrapUser(counted));
    }

    /** The token's account bought premium: the total grows by one and the buyer heads the list. */
    private synchronized Http.Response countInsert(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        int id = user.get("id").getAsInt();
        JsonObject entry = null;
        for (JsonObject item : recent) {
            if (item.get("id_user").getAsInt() == id) {
                entry = item;
            }
        }
        recent.remove(entry);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("id_user", id);
            entry.addProperty("count", 0);
        }
        entry.addProperty("name", Routes.firstNonEmpty(request.param("name"), user.get("name").getAsString()));
        entry.addProperty("email", user.get("email").getAsString());
        entry.addProperty("avatar", Routes.firstNonEmpty(request.param("avatar"), ""));
        entry.addProperty("count", entry.get("count").getAsInt() + 1);
        recent.add(0, entry);
        total++;
        return Http.Response.json(Routes.success());
    }

    /** The rates of the latest month in the table not after month_apply (yyyy-MM). */
    private Http.Response rateByMonth(Http.Request request) {
        String month = request.param("month_apply");
        Map.Entry<String, Map<String, Double>> row = month == null ? null : rates.floorEntry(month.trim());
        if (row == null) {
            return Http.Response.json(404, Routes.error(404, "no exchange rate for " + month));
        }
        JsonObject rate = new JsonObject();
        row.getValue().forEach(rate::addProperty);
        JsonObject data = new JsonObject();
        data.addProperty("month_apply", row.getKey());
        data.add("rate", rate);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Http.Response.json(body);
    }
}
