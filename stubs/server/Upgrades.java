// Stand-in server: the Upgrade tab's purchase count (data/purchases.json: the running total of
// upgrades and the latest purchasers; countPurchaseInsert adds the signed-in buyer's purchase),
// the checkout's exchange rates (data/exchange_rates.csv: one row per month and currency), the
// bank-transfer bills (purchase/virtualBill: a pending bill with a new transaction code and a QR
// code PNG of its amount and code; no bill is ever marked paid) and the post-purchase survey.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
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
    private final SecureRandom random = new SecureRandom();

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
        table.put("purchase/virtualBill", this::virtualBill);
        table.put("purchase/virtualBill/qrcode.png", (r, u) -> qrCode(r));
        table.put("purchase/post-purchase-survey", this::survey);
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

    /**
     * A bank-transfer bill for the signed-in buyer: kept pending under a new transaction code (the
     * transfer's content), with the amount the checkout asks for; qrcode_url serves its QR code.
     */
    private Http.Response virtualBill(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        String product = request.param("product_id");
        long amount = request.intParam("price", 0);
        if (product == null || product.trim().isEmpty() || amount <= 0) {
            return Http.Response.json(400, Routes.error(400, "product_id and a price above 0 are required"));
        }
        JsonObject bill = new JsonObject();
        String code;
        synchronized (store.bills) {
            do {
                code = String.format("MT%08X", random.nextInt());
            } while (store.bills.containsKey(code));
            bill.addProperty("transaction_code", code);
            bill.addProperty("user_id", user.get("id").getAsInt());
            bill.addProperty("product_id", product.trim());
            bill.addProperty("amount", amount);
            for (String field : new String[]{"affiliate_code", "affiliate_package_key", "affiliate_discount"}) {
                bill.addProperty(field, request.param(field));
            }
            bill.addProperty("status", "pending");
            bill.addProperty("created_at", store.now());
            store.bills.put(code, bill);
        }
        JsonObject body = new JsonObject();
        body.addProperty("transaction_code", code);
        body.addProperty("qrcode_url", "https://" + request.host + "/purchase/virtualBill/qrcode.png?code=" + code);
        return Http.Response.json(201, body);
    }

    /** The bill's QR code (PNG): the text "amount=<amount>;content=<transaction code>". */
    private Http.Response qrCode(Http.Request request) {
        JsonObject bill = store.bills.get(String.valueOf(request.param("code")));
        if (bill == null) {
            return Http.Response.json(404, Routes.error(404, "no such bill"));
        }
        String text = "amount=" + bill.get("amount").getAsLong() + ";content=" + bill.get("transaction_code").getAsString();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360,
                    Collections.singletonMap(EncodeHintType.MARGIN, 2));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Http.Response.bytes("image/png", png.toByteArray());
        } catch (WriterException e) {
            return Http.Response.json(500, Routes.error(500, "QR code not made: " + e.getMessage()));
        } catch (IOException e) {
            throw Store.unchecked(e);
        }
    }

    /** The signed-in buyer's post-purchase survey: its answers are kept, latest last. */
    private Http.Response survey(Http.Request request, JsonObject user) {
        if (user == null) {
            return Routes.unauthorized();
        }
        JsonElement answers = request.jsonMember("answers");
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() == 0) {
            return Http.Response.json(400, Routes.error(400, "answers are required"));
        }
        JsonObject survey = new JsonObject();
        survey.add("answers", answers.deepCopy());
        survey.addProperty("created_at", store.now());
        List<JsonObject> surveys = store.data(user.get("id").getAsInt()).purchaseSurveys;
        synchronized (surveys) {
            surveys.add(survey);
        }
        return Http.Response.json(201, Routes.message("survey saved"));
    }
}
