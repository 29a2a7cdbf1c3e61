/*
 * Part of the stand-in back end (see StandInServer): the cards' transactions. TenantApi posts a
 * TransactionQuery (page size, the app's filter key, the date range, the page number and the card's
 * GUID) to transaction/list and gets a page of the card's transactions in that range, newest first,
 * with the count of all of them and the balances at the range's ends. The transactions of a few
 * cards are made at start, dated back from today, so the app's ranges (30 days, 6 and 12 months,
 * all) each pick a different set.
 */
package app.standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TxRoutes {
    private TxRoutes() {}

    /** Cards the stand-in holds transactions for: the card service's cards (CardRoutes). */
    public static final String CARD_MANY = "c1a7f3e0-0001-4a51-9d1e-6f0a1b2c3d01";
    public static final String CARD_FEW = "c1a7f3e0-0002-4a51-9d1e-6f0a1b2c3d02";
    public static final String CARD_NONE = "c1a7f3e0-0004-4a51-9d1e-6f0a1b2c3d04";

    /** One transaction as the app's Transaction model reads it. */
    public static final class Tx {
        public final String id;
        public final String transactionType;
        public final String transactionDate;
        public final String settlementDate;
        public final double amount;
        public final String description;
        public final String currencyCode = "USD";
        public final String status;
        public double runningBalance;
        public final boolean digitalTransaction;
        public final String walletId;
        public final String mobileNumberSuffix = null;
        public final String merchantName;

        Tx(String id, String type, LocalDate date, double amount, String description, String status,
                String walletId, String merchantName) {
            this.id = id;
            this.transactionType = type;
            this.transactionDate = date.toString();
            this.settlementDate = "Pending".equals(status) ? null : date.plusDays(1).toString();
            this.amount = amount;
            this.description = description;
            this.status = status;
            this.digitalTransaction = merchantName != null;
            this.walletId = walletId;
            this.merchantName = merchantName;
        }

        LocalDate date() {
            return LocalDate.parse(transactionDate);
        }
    }

    /** Each card's transactions, oldest first, and its opening balance. */
    static final Map<String, List<Tx>> TRANSACTIONS = new LinkedHashMap<>();
    static final Map<String, Double> OPENING = new LinkedHashMap<>();

    static {
        seed(LocalDate.now());
    }

    /** (Re)makes the cards' transactions dated back from [today]. */
    public static synchronized void seed(LocalDate today) {
        TRANSACTIONS.clear();
        OPENING.clear();
        List<Tx> many = new ArrayList<>();
        // 13 in the last 30 days (days 1..25, every other day), then one a month back to 2 years.
        String[] merchants = {"Corner Grocery", "City Transit", "Book Nook", "Cafe Aroma", "Fuel Stop"};
        for (int i = 0; i < 13; i++) {
            int daysAgo = 1 + 2 * i;
            String merchant = merchants[i % merchants.length];
            String status = i == 0 ? "Pending" : "Completed";
            many.add(new Tx("m-" + i, "PURCHASE", today.minusDays(daysAgo), -(5 + i), merchant + " purchase", status,
                    CARD_MANY, merchant));
        }
        many.add(new Tx("m-fee-1", "FEE", today.minusDays(12), -2.5, "Monthly fee", "Completed", CARD_MANY, null));
        many.add(new Tx("m-load-1", "CREDIT_ADJUSTMENT", today.minusDays(20), 50, "Card reload", "Completed", CARD_MANY, null));
        for (int month = 2; month <= 24; month++) {
            many.add(new Tx("m-old-" + month, "PURCHASE", today.minusMonths(month), -(10 + month), "Online store order",
                    "Completed", CARD_MANY, "Online Store"));
        }
        many.add(new Tx("m-declined", "PURCHASE", today.minusDays(6), -400, "Electronics purchase", "Declined", CARD_MANY,
                "Electronics Hub"));
        put(CARD_MANY, 500.0, many);

        List<Tx> few = new ArrayList<>();
        few.add(new Tx("f-1", "PURCHASE", today.minusDays(4), -12.75, "Pharmacy purchase", "Completed", CARD_FEW, "Pharmacy"));
        few.add(new Tx("f-2", "PURCHASE", today.minusMonths(3), -30, "Shoe store purchase", "Completed", CARD_FEW, "Shoe Store"));
        few.add(new Tx("f-3", "FEE", today.minusMonths(8), -1, "Card fee", "Completed", CARD_FEW, null));
        put(CARD_FEW, 100.0, few);

        put(CARD_NONE, 25.0, new ArrayList<>());
    }

    private static void put(String card, double opening, List<Tx> rows) {
        rows.sort(Comparator.comparing(Tx::date).thenComparing(tx -> tx.id));
        double balance = opening;
        for (Tx tx : rows) {
            if (!"Declined".equals(tx.status)) {
                balance += tx.amount;
            }
            tx.runningBalance = Math.round(balance * 100) / 100.0;
        }
        TRANSACTIONS.put(card, rows);
        OPENING.put(card, opening);
    }

    static void install(StandInServer server) {
        server.rest("POST", "transaction/list", TxRoutes::list);
    }

    private static StandInServer.Response error(int status, String code) {
        return StandInServer.Response.json(status, "{\"errors\":[\"" + code + "\"]}");
    }

    static synchronized StandInServer.Response list(StandInServer.Request request) {
        JsonObject query = request.json();
        String card = str(query, "cppCardGuid");
        if (card == null || card.isEmpty()) {
            return error(400, "CARD_GUID_REQUIRED");
        }
        List<Tx> all = TRANSACTIONS.get(card);
        if (all == null) {
            return error(404, "CARD_NOT_FOUND");
        }
        int pageSize = query.has("pagesize") ? query.get("pagesize").getAsInt() : 10;
        int page = query.has("pageno") ? query.get("pageno").getAsInt() : 1;
        if (pageSize <= 0 || page <= 0) {
            return error(400, "INVALID_PAGE");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = date(str(query, "fromdateetime"), LocalDate.MIN);
            to = date(str(query, "todateetime"), LocalDate.MAX);
        } catch (DateTimeParseException e) {
            return error(400, "INVALID_DATE");
        }
        if (from.isAfter(to)) {
            return error(400, "INVALID_DATE_RANGE");
        }

        // The balance before the range, then what the range's transactions do to it.
        double opening = OPENING.get(card);
        List<Tx> inRange = new ArrayList<>();
        for (Tx tx : all) {
            if (tx.date().isBefore(from)) {
                if (!"Declined".equals(tx.status)) {
                    opening += tx.amount;
                }
            } else if (!tx.date().isAfter(to)) {
                inRange.add(tx);
            }
        }
        double closing = opening;
        double pending = 0;
        for (Tx tx : inRange) {
            if ("Declined".equals(tx.status)) {
                continue;
            }
            closing += tx.amount;
            if ("Pending".equals(tx.status)) {
                pending += tx.amount;
            }
        }
        // Newest first.
        List<Tx> sorted = new ArrayList<>(inRange);
        Collections.reverse(sorted);
        int start = Math.min((page - 1) * pageSize, sorted.size());
        int end = Math.min(start + pageSize, sorted.size());

        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("openingBalance", round(opening));
        balance.put("closingBalance", round(closing));
        balance.put("pendingBalance", round(pending));
        balance.put("currencyCode", "USD");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", card + ":" + from + ":" + to + ":" + page);
        body.put("count", sorted.size());
        body.put("balance", balance);
        body.put("transactions", sorted.subList(start, end));
        return StandInServer.Response.json(200, body);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** An ISO date (yyyy-MM-dd, or the date part of a date-time); none gives [open]. */
    private static LocalDate date(String value, LocalDate open) {
        if (value == null || value.isEmpty()) {
            return open;
        }
        return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
    }
}
