// Stand-in for the app's REST server: the find area (device searches, flow trading hall).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Find {
    private static final int PAGE_SIZE = 10;
    /** A search nobody reports within this time has failed. */
    public static final long SEARCH_TIMEOUT = 72L * 3600 * 1000;
    /** The six bundle sizes a listing is priced and sold in, in MB. */
    public static final int[] TIERS = {50, 100, 200, 300, 500, 1000};
    /** Reward ranges per brand (the app's RewardMoneyEnum); the server asks the middle of the range. */
    private static final Map<String, double[]> REWARDS = new LinkedHashMap<>();

    static {
        REWARDS.put("苹果", new double[]{30, 80});
        REWARDS.put("三星", new double[]{30, 75});
        REWARDS.put("华为", new double[]{30, 70});
        REWARDS.put("小米", new double[]{25, 50});
        REWARDS.put("OPPO", new double[]{20, 50});
        REWARDS.put("vivo", new double[]{20, 50});
        REWARDS.put("魅族", new double[]{20, 35});
        REWARDS.put("金立", new double[]{10, 25});
        REWARDS.put("其他", new double[]{5, 25});
    }

    /** Guide prices per operator code when nobody in the province sells yet (yuan per bundle). */
    private static final Map<String, int[]> BASE_PRICES = new LinkedHashMap<>();

    static {
        BASE_PRICES.put("1", new int[]{5, 9, 16, 22, 35, 60});
        BASE_PRICES.put("2", new int[]{4, 8, 15, 20, 32, 55});
        BASE_PRICES.put("3", new int[]{4, 8, 14, 19, 30, 52});
    }

    private final Backend b;

    /** A lost-device search: type 1 MAC, 2 serial, 3 phone; status 3 searching, 2 failed, 1 found, 4 confirmed, 5 found and reward dropped. */
    public static class Search {
        public long id;
        public long uid;
        public String brand;
        public int type;
        public String ident;
        public int status;
        public double amount;
        public int isRecord;
        public int isUpdate;
        public String location;
        public double locLat;
        public double locLng;
        public long finishTime;
        public long createTime;
        public boolean deleted;
    }

    /** A place a device said it was (api/user/submitLocation.json). */
    public static class Report {
        public String mac;
        public double lat;
        public double lng;
        public String address;
        public long time;
    }

    /** Spare mobile data a user offers; price is the JSON text of the tier prices as the app sent it. */
    public static class Listing {
        public long id;
        public long uid;
        public String province;
        public String city;
        public String operator;
        public int type;
        public String simType;
        public int total;
        public int subTotal;
        public String price;
        public long createTime;
        public long updateTime;
        public boolean deleted;
    }

    /** One line of a retail order: count bundles of flowNum MB at pri yuan each (the server's price). */
    public static class OrderLine {
        public int flowNum;
        public int pri;
        public int num;
    }

    public final List<Search> searches = new ArrayList<>();
    /** Identifiers (MAC without separators, serial) of devices known to the platform. */
    public final Set<String> devices = new LinkedHashSet<>();
    /** The last report per device. */
    public final Map<String, Report> reports = new LinkedHashMap<>();
    public final List<Listing> listings = new ArrayList<>();

    Find(Backend b) {
        this.b = b;
        b.route("api/findDev/find.json", this::find);
        b.route("api/findDev/wifiStatus.json", this::wifiStatus);
        b.route("api/findDev/submitOk.json", this::submitOk);
        b.route("api/findDev/clearSearch.json", this::clearSearch);
        b.route("api/findDev/findDevPrepare.json", this::findDevPrepare);
        b.route("api/findDev/wifiHistory.json", this::wifiHistory);
        b.route("api/findDev/delete.json", this::deleteHistory);
        b.route("api/flow/save.json", this::save);
        b.route("api/flow/update.json", this::update);
        b.route("api/flow/detail.json", this::detail);
        b.route("api/flow/delete.json", this::deleteListing);
        b.route("api/flow/listUser.json", this::listUser);
        b.route("api/flow/getPlan.json", this::getPlan);
        b.route("api/index/listMain.json", this::listMain);
        b.route("api/index/listToast.json", this::listToast);
        b.route("api/floworder/prepareBuy.json", this::prepareBuy);
        b.route("api/floworder/checkOrder.json", this::checkOrder);
    }

    /** A device is known when it reported its place or a user added it to his devices (api/PerCenter/addMac.json). */
    private boolean registered(String ident) {
        if (devices.contains(ident)) {
            return true;
        }
        for (List<Accounts.Mac> list : b.accounts.macs.values()) {
            for (Accounts.Mac m : list) {
                if (ident.equals(norm(m.macAddr))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A phone reported where it is (api/user/submitLocation.json). */
    public void locationReported(String mac, double lat, double lng, String address) {
        String id = norm(mac);
        if (!id.isEmpty()) {
            devices.add(id);
            Report r = new Report();
            r.mac = id;
            r.lat = lat;
            r.lng = lng;
            r.address = address;
            r.time = b.store.now();
            reports.put(id, r);
        }
        for (Search s : searches) {
            expire(s);
            if (s.deleted || (s.status != 3 && s.status != 1)) {
                continue;
            }
            boolean match;
            if (s.type == 3) {
                // Accounts keeps the reporting user's fix before passing the report on.
                Store.User owner = b.store.userByPhone(s.ident);
                match = owner != null && owner.lat == lat && owner.lng == lng;
            } else {
                match = !id.isEmpty() && id.equals(s.ident);
            }
            if (!match) {
                continue;
            }
            s.isUpdate = s.status == 1 ? 1 : 0;
            s.location = address;
            s.locLat = lat;
            s.locLng = lng;
            s.finishTime = b.store.now();
            if (s.status == 3) {
                s.status = 1;
                b.store.message(s.uid, "寻它", "您丢失的" + s.brand + "设备已定位，请到福利栏查看");
            }
        }
    }

    // ---------------------------------------------------------------- device search

    private Object find(Req r) {
        Store.User u = r.user();
        String brand = r.need("brand");
        String ident = r.need("mac").trim();
        int type = (int) r.needLong("type");
        if (type < 1 || type > 3) {
            throw new ApiError(5000108, "参数不完整");
        }
        for (Search s : searches) {
            expire(s);
            if (s.uid == u.id && !s.deleted && (s.status == 3 || s.status == 1)) {
                throw new ApiError(5000602, "已经提交");
            }
        }
        boolean known = type == 3 ? b.store.userByPhone(ident) != null : registered(norm(ident));
        if (!known) {
            throw new ApiError(5000908, "设备未在平台注册");
        }
        Search s = new Search();
        s.id = b.store.nextId();
        s.uid = u.id;
        s.brand = brand;
        s.type = type;
        s.ident = type == 3 ? ident : norm(ident);
        s.status = 3;
        double[] range = REWARDS.containsKey(brand) ? REWARDS.get(brand) : REWARDS.get("其他");
        s.amount = (range[0] + range[1]) / 2;
        s.createTime = b.store.now();
        searches.add(s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("status", s.status);
        return m;
    }

    private Object wifiStatus(Req r) {
        Store.User u = r.user();
        Search latest = null;
        for (Search s : searches) {
            expire(s);
            if (s.uid == u.id && !s.deleted && s.status >= 1 && s.status <= 3) {
                latest = s;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (latest == null) {
            m.put("status", 0);
            return m;
        }
        m.put("id", latest.id);
        m.put("status", latest.status);
        m.put("amount", latest.amount);
        m.put("isRecord", latest.isRecord);
        m.put("isUpdate", latest.isUpdate);
        m.put("finishTime", latest.finishTime == 0 ? "" : b.store.time(latest.finishTime));
        m.put("location", latest.location == null ? "" : latest.location);
        m.put("locLat", latest.locLat);
        m.put("locLng", latest.locLng);
        return m;
    }

    private Object submitOk(Req r) {
        Search s = ownSearch(r, "searchId");
        if (s.status != 1) {
            throw new ApiError(5000602, "已经提交");
        }
        s.status = 4;
        return "";
    }

    private Object clearSearch(Req r) {
        Search s = ownSearch(r, "searchId");
        if (s.status == 1) {
            s.status = 5;
        } else if (s.status == 3) {
            s.status = 2;
        }
        return "";
    }

    /** The reward for a found device: from the wallet it is paid at once, other ways get the pay order for their SDK. */
    private Object findDevPrepare(Req r) {
        Search s = ownSearch(r, "searchId");
        Store.User u = r.user();
        if (s.status != 1) {
            throw new ApiError(5000603, "不存在的找回设备单号");
        }
        if (Math.abs(r.needDouble("payValue") - s.amount) > 0.005) {
            throw new ApiError(5000108, "参数不完整");
        }
        String plugin = r.need("pluginId");
        switch (plugin) {
            case "yuePay":
                if (u.balance < s.amount) {
                    throw new ApiError(5000605, "余额不足");
                }
                b.store.book(u, "PAY", "寻它打赏", -s.amount);
                s.isRecord = 1;
                return "";
            case "weixinMobilePaymentPlugin":
                return b.gson.toJson(b.store.weChatPayRequest("wx" + b.store.randomDigits(16)));
            case "alipayMobilePaymentPlugin":
            case "unionpayMobilePaymentPlugin":
                return "FD" + s.id + b.store.randomDigits(8);
            default:
                throw new ApiError(5000108, "参数不完整");
        }
    }

    private Object wifiHistory(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = searches.size() - 1; i >= 0; i--) {
            Search s = searches.get(i);
            expire(s);
            if (s.uid == u.id && !s.deleted) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.id);
                m.put("status", s.status);
                m.put("type", s.type);
                m.put("macAddr", s.ident);
                m.put("brand", s.brand);
                m.put("createTime", b.store.time(s.createTime));
                all.add(m);
            }
        }
        return page(all, r);
    }

    private Object deleteHistory(Req r) {
        Search s = ownSearch(r, "id");
        if (s.status == 3) {
            throw new ApiError(5000108, "参数不完整");
        }
        s.deleted = true;
        return new LinkedHashMap<>();
    }

    private Search ownSearch(Req r, String field) {
        Store.User u = r.user();
        long id = r.needLong(field);
        for (Search s : searches) {
            if (s.id == id && s.uid == u.id && !s.deleted) {
                expire(s);
                return s;
            }
        }
        throw new ApiError(5000603, "不存在的找回设备单号");
    }

    private void expire(Search s) {
        if (s.status == 3 && b.store.now() - s.createTime > SEARCH_TIMEOUT) {
            s.status = 2;
        }
    }

    // ---------------------------------------------------------------- flow listings

    private Object save(Req r) {
        Store.User u = r.user();
        Listing l = new Listing();
        l.id = b.store.nextId();
        l.uid = u.id;
        fill(l, r);
        l.subTotal = l.total;
        l.createTime = b.store.now();
        l.updateTime = l.createTime;
        listings.add(l);
        return listingJson(l);
    }

    private Object update(Req r) {
        Listing l = ownListing(r);
        int sold = l.total - l.subTotal;
        for (Mine.FlowOrder o : b.mine.flowOrders) {
            if (o.flowId == l.id && o.state == 1) {
                throw new ApiError(5000108, "参数不完整");
            }
        }
        Listing edited = new Listing();
        fill(edited, r);
        if (edited.total < sold) {
            throw new ApiError(5000108, "参数不完整");
        }
        l.province = edited.province;
        l.city = edited.city;
        l.operator = edited.operator;
        l.type = edited.type;
        l.simType = edited.simType;
        l.total = edited.total;
        l.price = edited.price;
        l.subTotal = edited.total - sold;
        l.updateTime = b.store.now();
        return listingJson(l);
    }

    /** Reads and checks the fields save and update share. */
    private void fill(Listing l, Req r) {
        l.province = r.need("province");
        l.city = r.need("city");
        l.operator = r.need("operator");
        l.type = (int) r.needLong("type");
        l.simType = r.need("simType");
        l.total = (int) r.needLong("total");
        l.price = r.need("price");
        boolean ok = BASE_PRICES.containsKey(l.operator) && (l.type == 1 || l.type == 2)
                && l.simType.matches("[2-5](,[2-5])*") && tierIndex(l.total) >= 0;
        if (ok) {
            int[] prices = prices(l);
            ok = prices != null && prices[0] > 0;
            for (int i = 0; ok && i < TIERS.length; i++) {
                ok = TIERS[i] > l.total || prices[i] > 0;
            }
        }
        if (!ok) {
            throw new ApiError(5000108, "参数不完整");
        }
    }

    private Object detail(Req r) {
        long id = r.needLong("id");
        r.user();
        for (Listing l : listings) {
            if (l.id == id && !l.deleted) {
                return listingJson(l);
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    private Object deleteListing(Req r) {
        Listing l = ownListing(r);
        for (Mine.FlowOrder o : b.mine.flowOrders) {
            if (o.flowId == l.id && o.state == 1) {
                throw new ApiError(5000108, "参数不完整");
            }
        }
        l.deleted = true;
        return "";
    }

    private Object listUser(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = listings.size() - 1; i >= 0; i--) {
            Listing l = listings.get(i);
            if (l.uid == u.id && !l.deleted) {
                all.add(listingJson(l));
            }
        }
        return page(all, r);
    }

    private Listing ownListing(Req r) {
        Store.User u = r.user();
        long id = r.needLong("id");
        for (Listing l : listings) {
            if (l.id == id && l.uid == u.id && !l.deleted) {
                return l;
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    /** Guide prices: the mean of what sellers in the province ask for the operator, else the base table. */
    private Object getPlan(Req r) {
        r.user();
        String province = r.need("province");
        String operator = r.need("operator");
        int[] prices = BASE_PRICES.containsKey(operator) ? BASE_PRICES.get(operator).clone() : BASE_PRICES.get("1").clone();
        for (int i = 0; i < TIERS.length; i++) {
            int sum = 0;
            int n = 0;
            for (Listing l : listings) {
                int[] p = prices(l);
                if (!l.deleted && l.province.equals(province) && l.operator.equals(operator) && p != null && p[i] > 0) {
                    sum += p[i];
                    n++;
                }
            }
            if (n > 0) {
                prices[i] = Math.round((float) sum / n);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("province", province);
        m.put("city", r.get("city"));
        m.put("operator", Integer.parseInt(BASE_PRICES.containsKey(operator) ? operator : "1"));
        for (int i = 0; i < TIERS.length; i++) {
            m.put("item" + TIERS[i], prices[i]);
        }
        m.put("alltotal", 1000);
        m.put("allprice", prices[TIERS.length - 1]);
        return m;
    }

    /** The hall: other users' offers with stock left, filtered and sorted as the app asks. */
    private Object listMain(Req r) {
        Store.User u = r.optUser();
        String city = cityName(r.get("city"));
        String type = r.get("type");
        String operator = r.get("operator");
        String range = r.get("range");
        String rangeTotal = r.get("rangeTotal");
        List<Listing> found = new ArrayList<>();
        for (Listing l : listings) {
            if (l.deleted || l.subTotal < TIERS[0] || (u != null && l.uid == u.id)) {
                continue;
            }
            if (!city.isEmpty() && !cityName(l.city).equals(city)) {
                continue;
            }
            if (!blank(type) && !type.equals(String.valueOf(l.type))) {
                continue;
            }
            if (!blank(operator) && !operator.equals(l.operator)) {
                continue;
            }
            if (!blank(rangeTotal)) {
                int k = Integer.parseInt(rangeTotal);
                if (k < 1 || k > TIERS.length || l.subTotal != TIERS[k - 1]) {
                    continue;
                }
            }
            found.add(l);
        }
        Comparator<Listing> newest = (x, y) -> Long.compare(y.createTime, x.createTime) != 0
                ? Long.compare(y.createTime, x.createTime) : Long.compare(y.id, x.id);
        if ("1".equals(range)) {
            found.sort(Comparator.comparingInt(this::totalPrice).thenComparing(newest));
        } else if ("2".equals(range)) {
            found.sort(Comparator.comparingInt(this::totalPrice).reversed().thenComparing(newest));
        } else {
            found.sort(newest);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Listing l : found) {
            all.add(listingJson(l));
        }
        return page(all, r);
    }

    /** The rotating messages: the last paid orders. */
    private Object listToast(Req r) {
        List<String> list = new ArrayList<>();
        for (int i = b.mine.flowOrders.size() - 1; i >= 0 && list.size() < 10; i--) {
            Mine.FlowOrder o = b.mine.flowOrders.get(i);
            if (o.state != 0 && o.state != 98) {
                Store.User buyer = b.store.users.get(o.buyerId);
                list.add(maskPhone(buyer == null ? o.phone : buyer.phone) + " 购买了" + operatorName(o.operator) + o.total + "M流量");
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- flow orders

    private Object prepareBuy(Req r) {
        Store.User u = r.user();
        long flowId = r.needLong("flowId");
        int orderType = (int) r.needLong("orderType");
        int payType = (int) r.needLong("payType");
        String phone = r.need("phone");
        Listing l = null;
        for (Listing x : listings) {
            if (x.id == flowId && !x.deleted) {
                l = x;
            }
        }
        if (l == null || l.uid == u.id || !phone.matches("1\\d{10}") || payType < 0 || payType > 3) {
            throw new ApiError(5000108, "参数不完整");
        }
        List<OrderLine> lines = new ArrayList<>();
        int total = 0;
        double amount = 0;
        if (orderType == 1) {
            total = l.subTotal;
            amount = totalPrice(l);
        } else if (orderType == 2) {
            int[] prices = prices(l);
            JsonArray sent;
            try {
                sent = new JsonParser().parse(r.need("orderContent")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiError(5000108, "参数不完整");
            }
            for (JsonElement e : sent) {
                JsonObject line = e.getAsJsonObject();
                OrderLine ol = new OrderLine();
                ol.flowNum = line.has("flowNum") ? line.get("flowNum").getAsInt() : 0;
                ol.num = line.has("num") ? line.get("num").getAsInt() : 0;
                int t = tierIndex(ol.flowNum);
                if (t < 0 || ol.num < 1 || prices == null || prices[t] <= 0) {
                    throw new ApiError(5000108, "参数不完整");
                }
                ol.pri = prices[t];
                lines.add(ol);
                total += ol.flowNum * ol.num;
                amount += ol.pri * ol.num;
            }
        } else {
            throw new ApiError(5000108, "参数不完整");
        }
        if (total < TIERS[0] || total > l.subTotal) {
            throw new ApiError(5000108, "参数不完整");
        }
        if (payType == 0 && u.balance < amount) {
            throw new ApiError(5000605, "余额不足");
        }
        // the one flow order record (Mine), which the order lists and the detail screen read
        Mine.FlowOrder o = b.mine.createFlowOrder(u, b.store.users.get(l.uid), l.id, orderType, b.gson.toJson(lines),
                phone, l.operator, String.valueOf(l.type), l.simType, total, amount, payType);
        String bizNo;
        if (payType == 0) {
            b.store.book(u, "PAY", "购买" + operatorName(l.operator) + o.total + "M流量", -o.amount);
            b.mine.flowOrderPaid(o);
            l.subTotal -= o.total;
            bizNo = "";
        } else if (payType == 2) {
            bizNo = b.gson.toJson(b.store.weChatPayRequest("wx" + b.store.randomDigits(16)));
        } else {
            bizNo = o.sn + b.store.randomDigits(8);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", String.valueOf(o.id));
        m.put("bizNo", bizNo);
        return m;
    }

    private Object checkOrder(Req r) {
        Store.User u = r.user();
        Mine.FlowOrder o = b.mine.flowOrder(r.needLong("orderId"));
        if (o == null || (o.buyerId != u.id && o.sellerId != u.id)) {
            throw new ApiError(5000108, "参数不完整");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.sn);
        m.put("status", o.state == 0 ? 0 : 1);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    /** A listing as the app reads it (MyPublishFlowDto): price stays a JSON string, priceDto holds the tiers as strings. */
    public Map<String, Object> listingJson(Listing l) {
        Store.User seller = b.store.users.get(l.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("uid", l.uid);
        m.put("nickName", seller == null ? "" : seller.nickname);
        m.put("province", l.province);
        m.put("city", l.city);
        m.put("operator", l.operator);
        m.put("type", l.type);
        m.put("simType", l.simType);
        m.put("total", l.total);
        m.put("subTotal", l.subTotal);
        m.put("totalPrice", totalPrice(l));
        m.put("price", l.price);
        int[] prices = prices(l);
        Map<String, Object> priceDto = new LinkedHashMap<>();
        for (int i = 0; i < TIERS.length; i++) {
            priceDto.put("item" + TIERS[i], String.valueOf(prices == null ? 0 : prices[i]));
        }
        m.put("priceDto", priceDto);
        m.put("createTime", b.store.time(l.createTime));
        m.put("updateTime", b.store.time(l.updateTime));
        return m;
    }

    /** The tier prices of a listing, in TIERS order, or null when its price text is not readable. */
    public int[] prices(Listing l) {
        try {
            JsonObject o = new JsonParser().parse(l.price.replace("\\", "")).getAsJsonObject();
            int[] p = new int[TIERS.length];
            for (int i = 0; i < TIERS.length; i++) {
                JsonElement e = o.get("item" + TIERS[i]);
                p[i] = e == null || e.isJsonNull() ? 0 : e.getAsInt();
            }
            return p;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What the rest of the stock costs: split greedily into 1000/500/300/200/100/50 bundles. */
    public int totalPrice(Listing l) {
        int[] p = prices(l);
        if (p == null) {
            return 0;
        }
        int left = l.subTotal;
        int sum = 0;
        for (int i = TIERS.length - 1; i >= 0; i--) {
            sum += left / TIERS[i] * p[i];
            left %= TIERS[i];
        }
        return sum;
    }

    private static int tierIndex(int flow) {
        for (int i = 0; i < TIERS.length; i++) {
            if (TIERS[i] == flow) {
                return i;
            }
        }
        return -1;
    }

    private <T> List<T> page(List<T> all, Req r) {
        int page = r.get("page") == null ? 1 : (int) r.needLong("page");
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** MACs and serials compare without separators and case. */
    private static String norm(String ident) {
        return ident == null ? "" : ident.replace(":", "").replace("-", "").trim().toUpperCase();
    }

    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    public static String operatorName(String code) {
        return "3".equals(code) ? "中国电信" : "2".equals(code) ? "中国联通" : "中国移动";
    }

    private static String maskPhone(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : String.valueOf(phone);
    }
}
