// Stand-in for the app's REST server: the lease area (renting out one's own Wi-Fi).
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The owners' side of renting: Wi-Fi listings (api/wifiRent/*) and what the owner does with the renter
 * records of a listing (api/online/addUser|feedback|delete|remove1). The borrower side (Home) creates and
 * reads the same records through the public fields and methods here.
 */
public class Lease {
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final long HOUR = 3600_000L;

    private final Backend b;

    /** A Wi-Fi put up for rent by its owner (api/wifiRent/save.json); wifiType 1 in the nearby lists. */
    public static class Listing {
        public long id;
        public long ownerUid;
        public String wbOperator;
        public String wbRate;
        /** The broadband's expiry day: no rent may end after it. */
        public LocalDate wbExpireDay;
        public double locLat;
        public double locLng;
        public String locAddress;
        public String province;
        public String city;
        public String netwSsid;
        public String netwPassword;
        /** The router's MAC, 12 upper-case hex digits without separators. */
        public String macAddr;
        public int selfUse;
        public int rentUse;
        public long createdAt;
        public boolean deleted;
    }

    /**
     * A renter record (a "share") on a listing. status: 1 paid, waiting for the owner to add the MAC; 2 added;
     * 3 expired, MAC not yet removed; 4 expired and removed. excStatus: 1 normal, 2 fault reported, 3 owner
     * fixing until excTime, 4 fixing time over. Times are server-clock milliseconds (0 = none).
     */
    public static class Share {
        public long id;
        public long wifiId;
        public long renterUid;
        public String renterName;
        public long pacId;
        public int packageType;
        public String mac;
        public String mac1;
        public long startTime;
        public long endTime;
        public int status = 1;
        public int excStatus = 1;
        public String mark;
        public long reportTime;
        public long excTime;
        public boolean lessorDeleted;
        public boolean borrowerDeleted;
    }

    public final List<Listing> listings = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();

    Lease(Backend b) {
        this.b = b;
        b.route("api/wifiRent/save.json", this::save);
        b.route("api/wifiRent/update.json", this::update);
        b.route("api/wifiRent/delete.json", this::delete);
        b.route("api/wifiRent/detail.json", this::detail);
        b.route("api/wifiRent/devRentList.json", this::devRentList);
        b.route("api/wifiRent/getRentDetail.json", this::getRentDetail);
        b.route("api/online/addUser.json", this::addUser);
        b.route("api/online/feedback.json", this::feedback);
        b.route("api/online/delete.json", this::removeMac);
        b.route("api/online/remove1.json", this::remove1);
    }

    // ---- state shared with the borrower side ----

    /** The listing with this id, deleted or not, or null. */
    public synchronized Listing listing(long id) {
        for (Listing l : listings) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    /** The listings still offered (not deleted). */
    public synchronized List<Listing> liveListings() {
        List<Listing> list = new ArrayList<>();
        for (Listing l : listings) {
            if (!l.deleted) {
                list.add(l);
            }
        }
        return list;
    }

    public synchronized Share share(long id) {
        for (Share s : shares) {
            if (s.id == id) {
                refresh(s);
                return s;
            }
        }
        return null;
    }

    /** The listing's renter records, newest first, with their states brought up to the server clock. */
    public synchronized List<Share> sharesOf(Listing l) {
        List<Share> list = new ArrayList<>();
        for (Share s : shares) {
            if (s.wifiId == l.id) {
                refresh(s);
                list.add(0, s);
            }
        }
        return list;
    }

    /** Seats in use: renter records waiting for or holding a place on the router (status 1 or 2). */
    public synchronized int curentUse(Listing l) {
        int n = 0;
        for (Share s : sharesOf(l)) {
            if (s.status == 1 || s.status == 2) {
                n++;
            }
        }
        return n;
    }

    /** The owner has something to do on this listing: add a MAC, answer a fault report or remove a MAC. */
    public synchronized boolean hasToast(Listing l) {
        for (Share s : sharesOf(l)) {
            if (!s.lessorDeleted && (s.status == 1 || s.status == 3 || (s.status == 2 && s.excStatus == 2))) {
                return true;
            }
        }
        return false;
    }

    /** The number of the user's listings with news for the owner (the rent tab's badge). */
    public synchronized int toastCount(Store.User u) {
        int n = 0;
        for (Listing l : liveListings()) {
            if (l.ownerUid == u.id && hasToast(l)) {
                n++;
            }
        }
        return n;
    }

    /** Adds a paid renter record (status 1) on the listing, running from start to end. */
    public synchronized Share addShare(Listing l, Store.User renter, String mac, String mac1, long start, long end) {
        Share s = new Share();
        s.id = b.store.nextId();
        s.wifiId = l.id;
        s.renterUid = renter.id;
        s.renterName = renter.nickname;
        s.mac = normMac(mac);
        s.mac1 = mac1 == null || mac1.isEmpty() ? null : normMac(mac1);
        s.startTime = start;
        s.endTime = end;
        shares.add(s);
        return s;
    }

    /** Moves the record on by the clock: a rent past its end expires, a fixing time past excTime is over. */
    public void refresh(Share s) {
        long now = b.store.now();
        if ((s.status == 1 || s.status == 2) && s.endTime > 0 && now >= s.endTime) {
            s.status = 3;
        }
        if (s.excStatus == 3 && now >= s.excTime) {
            s.excStatus = 4;
        }
    }

    /** 12 upper-case hex digits without separators, or null when it is not a MAC. */
    public static String normMac(String mac) {
        if (mac == null) {
            return null;
        }
        String m = mac.replace(":", "").replace("-", "").trim().toUpperCase();
        return m.matches("[0-9A-F]{12}") ? m : null;
    }

    public String time(long millis) {
        return millis == 0 ? null : TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    // ---- api/wifiRent ----

    private synchronized Object save(Req r) {
        Store.User u = r.user();
        Listing l = new Listing();
        fill(l, r);
        l.id = b.store.nextId();
        l.ownerUid = u.id;
        l.createdAt = b.store.now();
        listings.add(l);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uCode", u.uCode);
        data.put("wifiId", l.id);
        return data;
    }

    private synchronized Object update(Req r) {
        Listing l = own(r, "id");
        fill(l, r);
        return null;
    }

    private synchronized Object delete(Req r) {
        Listing l = own(r, "id");
        if (curentUse(l) > 0) {
            throw new ApiError(5000608, "还有人分享");
        }
        l.deleted = true;
        return null;
    }

    private synchronized Object detail(Req r) {
        Listing l = own(r, "id");
        int use = curentUse(l);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", l.id);
        d.put("wbOperator", l.wbOperator);
        d.put("wbRate", l.wbRate);
        d.put("wbExpireDayStr", DAY.format(l.wbExpireDay));
        d.put("netwSsid", l.netwSsid);
        d.put("netwPassword", l.netwPassword);
        d.put("macAddr", l.macAddr);
        d.put("selfUse", l.selfUse);
        d.put("rentUse", l.rentUse);
        d.put("curentUse", use);
        d.put("isRent", use > 0);
        d.put("locLat", l.locLat);
        d.put("locLng", l.locLng);
        d.put("locAddress", l.locAddress);
        d.put("province", l.province);
        d.put("city", l.city);
        return d;
    }

    /** The caller's listings, newest first, 10 a page. */
    private synchronized Object devRentList(Req r) {
        Store.User u = r.user();
        int page = (int) r.needLong("page");
        List<Listing> mine = new ArrayList<>();
        for (Listing l : liveListings()) {
            if (l.ownerUid == u.id) {
                mine.add(0, l);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * 10; i < mine.size() && i < page * 10; i++) {
            Listing l = mine.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("uid", l.ownerUid);
            m.put("wbOperator", l.wbOperator);
            m.put("wbRate", l.wbRate);
            m.put("macAddr", l.macAddr);
            m.put("netwSsid", l.netwSsid);
            m.put("selfUse", l.selfUse);
            m.put("rentUse", l.rentUse);
            m.put("curentUse", curentUse(l));
            m.put("locLat", l.locLat);
            m.put("locLng", l.locLng);
            m.put("wifiType", 1);
            m.put("hasToast", hasToast(l));
            list.add(m);
        }
        return list;
    }

    /** The listing's renter records the owner has not hidden. */
    private synchronized Object getRentDetail(Req r) {
        Listing l = own(r, "id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Share s : sharesOf(l)) {
            if (s.lessorDeleted) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("userName", s.renterName);
            m.put("mac", s.mac);
            m.put("mac1", s.mac1);
            m.put("startTime", time(s.startTime));
            m.put("endTime", time(s.endTime));
            m.put("status", s.status);
            m.put("excStatus", s.excStatus);
            m.put("reportTime", time(s.reportTime));
            m.put("mark", s.mark);
            m.put("excTime", time(s.excTime));
            list.add(m);
        }
        return list;
    }

    // ---- api/online, the owner's actions on a renter record ----

    /** The owner has put the renter's MAC on the router. */
    private synchronized Object addUser(Req r) {
        Share s = ownShare(r);
        if (s.status != 1) {
            throw new ApiError(5000602, "已经提交");
        }
        s.status = 2;
        s.excStatus = 1;
        return null;
    }

    /** The owner promises to fix a reported fault within length hours (1 to 10). */
    private synchronized Object feedback(Req r) {
        Share s = ownShare(r);
        long length = r.needLong("length");
        if (s.status != 2 || s.excStatus != 2 || length < 1 || length > 10) {
            throw new ApiError(5000108, "参数不完整");
        }
        s.excStatus = 3;
        s.excTime = b.store.now() + length * HOUR;
        return null;
    }

    /** The owner has taken an expired renter's MAC off the router. */
    private synchronized Object removeMac(Req r) {
        Share s = ownShare(r);
        if (s.status != 3) {
            throw new ApiError(5000108, "参数不完整");
        }
        s.status = 4;
        return null;
    }

    /** The owner hides a finished record from the list. */
    private synchronized Object remove1(Req r) {
        Share s = ownShare(r);
        if (s.status != 4) {
            throw new ApiError(5000608, "还有人分享");
        }
        s.lessorDeleted = true;
        return null;
    }

    // ---- helpers ----

    /** The caller's live listing named by the field: unknown 5000606, someone else's 5000609. */
    private Listing own(Req r, String field) {
        Store.User u = r.user();
        Listing l = listing(r.needLong(field));
        if (l == null || l.deleted) {
            throw new ApiError(5000606, "wifi找不到");
        }
        if (l.ownerUid != u.id) {
            throw new ApiError(5000609, "不是你的wifi");
        }
        return l;
    }

    /** A renter record on one of the caller's listings. */
    private Share ownShare(Req r) {
        Store.User u = r.user();
        Share s = share(r.needLong("shareId"));
        if (s == null) {
            throw new ApiError(5000108, "参数不完整");
        }
        Listing l = listing(s.wifiId);
        if (l == null || l.ownerUid != u.id) {
            throw new ApiError(5000609, "不是你的wifi");
        }
        return s;
    }

    /** Checks the form's 13 fields and copies them into the listing; a MAC another live listing has gives 5000905. */
    private void fill(Listing l, Req r) {
        String mac = normMac(r.need("macAddr"));
        LocalDate expire;
        int selfUse;
        int rentUse;
        double lat;
        double lng;
        try {
            expire = LocalDate.parse(r.need("wbExpireDayStr").trim(), DAY);
            selfUse = Integer.parseInt(r.need("selfUse").trim());
            rentUse = Integer.parseInt(r.need("rentUse").trim());
            lat = Double.parseDouble(r.need("locLat").trim());
            lng = Double.parseDouble(r.need("locLng").trim());
        } catch (DateTimeParseException | NumberFormatException e) {
            throw new ApiError(5000108, "参数不完整");
        }
        String operator = r.need("wbOperator");
        String rate = r.need("wbRate");
        String ssid = r.need("netwSsid");
        if (mac == null || selfUse < 0 || rentUse < 0) {
            throw new ApiError(5000108, "参数不完整");
        }
        for (Listing other : liveListings()) {
            if (other != l && mac.equals(other.macAddr)) {
                throw new ApiError(5000905, "此WiFi已处于出租状态");
            }
        }
        l.wbOperator = operator;
        l.wbRate = rate;
        l.wbExpireDay = expire;
        l.locLat = lat;
        l.locLng = lng;
        l.netwSsid = ssid;
        l.netwPassword = r.get("netwPassword");
        l.macAddr = mac;
        l.selfUse = selfUse;
        l.rentUse = rentUse;
        // the map's later taps send no address: the old one stays
        if (r.get("locAddress") != null) {
            l.locAddress = r.get("locAddress");
        }
        if (r.get("province") != null) {
            l.province = r.get("province");
        }
        if (r.get("city") != null) {
            l.city = r.get("city");
        }
    }
}
