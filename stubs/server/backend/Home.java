// Stand-in for the app's REST server: the home and borrowing area (banners, nearby Wi-Fi, borrows, payments).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Home {
    private final Backend b;

    public static class Banner {
        public long id;
        public String image;
        public String link;
        public double price;
        public boolean active = true;
    }

    /** A network seen by a phone's scan (api/location/submitWifi.json). */
    public static class ScannedWifi {
        public String mac;
        public String ssid;
        public boolean open;
        public double lat;
        public double lng;
    }

    /** A Wi-Fi a lessor published for rent (wifiType 1); Lease's save endpoint creates it through publish(). */
    public static class Listing {
        public long id;
        public long ownerUid;
        public String wbOperator;
        public String wbRate;
        public LocalDate wbExpireDay;
        public double locLat;
        public double locLng;
        public String locAddress;
        public String province;
        public String city;
        public String netwSsid;
        public String netwPassword;
        /** 12 upper-case hex digits, no colons */
        public String macAddr;
        public int selfUse;
        public int rentUse;
        public long createdAt;
        public boolean deleted;
    }

    /** A rental package of a listing: type 1 per month, 2 per hour, 3 per month with a second device. */
    public static class Package {
        public long id;
        public long wifiId;
        public int type;
        public String content;
        public double price;
    }

    /** A free network someone shared with its password (wifiType 2). */
    public static class FreeWifi {
        public long id;
        public long uid;
        public String mac;
        public String ssid;
        public String password;
        public double lat;
        public double lng;
    }

    /** A borrow: the renter's seat on a listing. status is kept as 1 (waiting for the lessor), 2 (added) or 4 (removed); 3 is derived. */
    public static class Share {
        public long id;
        public long wifiId;
        public long uid;
        public long pacId;
        public int packageType;
        public String mac;
        public String mac1;
        public long startTime;
        public long endTime;
        public int status = 1;
        /** 1 normal, 2 reported, 3 lessor handling until excTime, 4 handled (derived from 3) */
        public int excStatus = 1;
        public String mark;
        public long reportTime;
        public long excTime;
        public boolean lessorDeleted;
        public boolean borrowerDeleted;
    }

    public static class Order {
        public long id;
        public String orderNo;
        public long uid;
        public long wifiId;
        public long pacId;
        public int number;
        public double amount;
        public int payType;
        public String mac;
        public String mac1;
        public Long shareId;
        public boolean paid;
        public String uCode;
    }

    public final List<Banner> banners = new ArrayList<>();
    public final Map<String, ScannedWifi> scanned = new LinkedHashMap<>();
    public final List<Listing> listings = new ArrayList<>();
    public final List<Package> packages = new ArrayList<>();
    public final List<FreeWifi> freeWifis = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** "userId:bannerId" of the ads whose reward was claimed */
    public final List<String> adReads = new ArrayList<>();
    /** Nearby means within this many metres. */
    public static final double NEAR_METRES = 2000;

    Home(Backend b) {
        this.b = b;
        addBanner(new Color(0x1E88E5), "constant/ad/1.jhtml", 0.5);
        addBanner(new Color(0x43A047), "constant/ad/2.jhtml", 0);
        b.route("api/article/listBanner.json", this::listBanner);
        b.route("api/location/submitWifi.json", this::submitWifi);
        b.route("api/advers/isReadAdvers.json", this::isReadAdvers);
        b.route("api/advers/readAdvers.json", this::readAdvers);
        b.route("api/index/nearWifi.json", this::nearWifi);
        b.route("api/online/nearWifi.json", this::nearWifi);
        b.route("api/index/getInfoMacs.json", this::getInfoMacs);
        b.route("api/online/getInfoMacs.json", this::getInfoMacs);
        b.route("api/online/shareWifi.json", this::shareWifi);
        b.route("api/online/detail.json", this::detail);
        b.route("api/online/listPackage.json", this::listPackage);
        b.route("api/online/saveRentOrder.json", this::saveRentOrder);
        b.route("api/online/checkOrder.json", this::checkOrder);
        b.route("api/online/myRent.json", this::myRent);
        b.route("api/online/remove.json", this::remove);
        b.route("api/online/addWarning.json", this::addWarning);
        // the file the speed test downloads (NetSpeedActivity's setting wifizq.speedTestUrl points here)
        byte[] speedFile = new byte[256 * 1024];
        new java.util.Random(7).nextBytes(speedFile);
        b.store.files.put("speedtest.bin", speedFile);
    }

    /** Holds a banner whose picture (a solid colour) is served at files/banner<id>.png. */
    public Banner addBanner(Color color, String link, double price) {
        Banner banner = new Banner();
        banner.id = b.store.nextId();
        banner.image = "files/banner" + banner.id + ".png";
        banner.link = link;
        banner.price = price;
        BufferedImage img = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.store.files.put("banner" + banner.id + ".png", out.toByteArray());
        banners.add(banner);
        return banner;
    }

    private Object listBanner(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.active) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", banner.id);
                m.put("image", b.url() + banner.image);
                m.put("link", b.url() + banner.link);
                m.put("price", banner.price);
                list.add(m);
            }
        }
        return list;
    }

    /** Upserts the networks a phone scanned at its location. */
    private Object submitWifi(Req r) {
        double lat = r.needDouble("locLat");
        double lng = r.needDouble("locLng");
        for (Map<?, ?> w : b.gson.fromJson(r.need("wifis"), Map[].class)) {
            ScannedWifi s = new ScannedWifi();
            s.mac = String.valueOf(w.get("mac"));
            s.ssid = String.valueOf(w.get("netwSsid"));
            s.open = Boolean.TRUE.equals(w.get("isPass"));
            s.lat = lat;
            s.lng = lng;
            scanned.put(s.mac, s);
        }
        return new LinkedHashMap<>();
    }

    private Banner banner(Req r) {
        long aid = r.needLong("aid");
        for (Banner banner : banners) {
            if (banner.id == aid) {
                return banner;
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    private Object isReadAdvers(Req r) {
        Banner banner = banner(r);
        Store.User u = r.optUser();
        return u != null && adReads.contains(u.id + ":" + banner.id);
    }

    /** Pays the banner's reward into the reader's wallet, once per user and ad. */
    private Object readAdvers(Req r) {
        Store.User u = r.user();
        Banner banner = banner(r);
        if (adReads.contains(u.id + ":" + banner.id)) {
            throw new ApiError(5000602, "已经提交");
        }
        adReads.add(u.id + ":" + banner.id);
        if (banner.price > 0) {
            b.store.book(u, "INCOME", "广告奖励", banner.price);
        }
        return "";
    }

    // ---- listings, packages and borrows ----

    /** Keeps a new listing (normalising its MAC) and creates its three packages, priced by its rate. */
    public Listing publish(Listing l) {
        l.id = b.store.nextId();
        l.macAddr = normMac(l.macAddr);
        l.createdAt = b.store.now();
        listings.add(l);
        int mbps = 10;
        try {
            mbps = Integer.parseInt(String.valueOf(l.wbRate).replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            // an unreadable rate is priced as 10M
        }
        double month = 10 + mbps * 0.2;
        addPackage(l, 1, "套餐一", month);
        addPackage(l, 2, "套餐二", Math.round((0.5 + mbps * 0.005) * 100) / 100.0);
        addPackage(l, 3, "套餐三", Math.round(month * 1.6 * 100) / 100.0);
        return l;
    }

    private void addPackage(Listing l, int type, String content, double price) {
        Package p = new Package();
        p.id = b.store.nextId();
        p.wifiId = l.id;
        p.type = type;
        p.content = content;
        p.price = Math.round(price * 100) / 100.0;
        packages.add(p);
    }

    /** "aa:bb-cc..." -> "AABBCC...", or null when it is not 12 hex digits. */
    public static String normMac(String mac) {
        String m = mac == null ? "" : mac.replaceAll("[:\\-\\s]", "").toUpperCase();
        return m.matches("[0-9A-F]{12}") ? m : null;
    }

    public Listing listing(long id) {
        for (Listing l : listings) {
            if (l.id == id && !l.deleted) {
                return l;
            }
        }
        throw new ApiError(5000606, "wifi找不到");
    }

    public Share share(long id) {
        for (Share s : shares) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** 1 waiting for the lessor to add the MAC, 2 in use, 3 time out, 4 removed by the lessor. */
    public int status(Share s) {
        return s.status != 4 && b.store.now() >= s.endTime ? 3 : s.status;
    }

    public int excStatus(Share s) {
        return s.excStatus == 3 && b.store.now() >= s.excTime ? 4 : s.excStatus;
    }

    /** Seats taken: shares waiting or in use. */
    public int curentUse(Listing l) {
        int n = 0;
        for (Share s : shares) {
            if (s.wifiId == l.id && (status(s) == 1 || status(s) == 2)) {
                n++;
            }
        }
        return n;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> row(Listing l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("uid", l.ownerUid);
        m.put("macAddr", l.macAddr);
        m.put("netwSsid", l.netwSsid);
        m.put("locLat", l.locLat);
        m.put("locLng", l.locLng);
        m.put("wbOperator", l.wbOperator);
        m.put("wbRate", l.wbRate);
        m.put("curentUse", curentUse(l));
        m.put("rentUse", l.rentUse);
        m.put("selfUse", l.selfUse);
        m.put("wifiType", 1);
        m.put("hasToast", curentUse(l) >= l.rentUse || l.wbExpireDay.isBefore(today()));
        return m;
    }

    private Map<String, Object> row(FreeWifi f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("uid", f.uid);
        m.put("macAddr", f.mac);
        m.put("netwSsid", f.ssid);
        m.put("locLat", f.lat);
        m.put("locLng", f.lng);
        m.put("wifiType", 2);
        m.put("password", f.password);
        return m;
    }

    private LocalDate today() {
        return Instant.ofEpochMilli(b.store.now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Listings and shared networks within NEAR_METRES, nearest first. */
    private Object nearWifi(Req r) {
        final double lat;
        final double lng;
        try {
            lat = Double.parseDouble(r.need("locLat"));
            lng = Double.parseDouble(r.need("locLng"));
        } catch (NumberFormatException e) {
            throw new ApiError(5000601, "错误的经纬度");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Listing l : listings) {
            if (!l.deleted && distance(lat, lng, l.locLat, l.locLng) <= NEAR_METRES) {
                list.add(row(l));
            }
        }
        for (FreeWifi f : freeWifis) {
            if (distance(lat, lng, f.lat, f.lng) <= NEAR_METRES) {
                list.add(row(f));
            }
        }
        list.sort(Comparator.comparingDouble(m -> distance(lat, lng, (Double) m.get("locLat"), (Double) m.get("locLng"))));
        return list;
    }

    /** The listings and shared networks among the given MACs (joined by commas). */
    private Object getInfoMacs(Req r) {
        List<String> macs = new ArrayList<>();
        for (String mac : r.need("macs").split("[,;]")) {
            if (normMac(mac) != null) {
                macs.add(normMac(mac));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Listing l : listings) {
            if (!l.deleted && macs.contains(l.macAddr)) {
                list.add(row(l));
            }
        }
        for (FreeWifi f : freeWifis) {
            if (macs.contains(f.mac)) {
                list.add(row(f));
            }
        }
        return list;
    }

    /** Keeps a network's password for others nearby; the caller becomes its sharer. */
    private Object shareWifi(Req r) {
        Store.User u = r.user();
        String mac = normMac(r.need("mac"));
        String password = r.need("password");
        if (mac == null) {
            throw new ApiError(5000108, "参数不完整");
        }
        FreeWifi f = null;
        for (FreeWifi old : freeWifis) {
            if (old.mac.equals(mac)) {
                f = old;
            }
        }
        if (f == null) {
            f = new FreeWifi();
            f.id = b.store.nextId();
            f.mac = mac;
            freeWifis.add(f);
        }
        for (ScannedWifi s : scanned.values()) {
            if (mac.equals(normMac(s.mac))) {
                f.ssid = s.ssid;
            }
        }
        f.uid = u.id;
        f.password = password;
        f.lat = r.needDouble("locLat");
        f.lng = r.needDouble("locLng");
        return new LinkedHashMap<>();
    }

    /** The caller's share named by shareId (5000609 when not theirs), else their newest kept share on the listing. */
    private Share callerShare(Store.User u, Listing l, String shareId) {
        if (shareId != null && !shareId.isEmpty()) {
            Share s;
            try {
                s = share(Long.parseLong(shareId));
            } catch (NumberFormatException e) {
                s = null;
            }
            if (u == null || s == null || s.uid != u.id || s.wifiId != l.id) {
                throw new ApiError(5000609, "不是你的wifi");
            }
            return s;
        }
        Share found = null;
        for (Share s : shares) {
            if (u != null && s.uid == u.id && s.wifiId == l.id && !s.borrowerDeleted) {
                found = s;
            }
        }
        return found;
    }

    private Object detail(Req r) {
        Listing l = listing(r.needLong("wifiId"));
        Share s = callerShare(r.optUser(), l, r.get("shareId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("netwSsid", l.netwSsid);
        m.put("macAddr", l.macAddr);
        m.put("wbOperator", l.wbOperator);
        m.put("wbRate", l.wbRate);
        m.put("wbExpireDayStr", l.wbExpireDay.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        m.put("curentUse", curentUse(l));
        m.put("rentUse", l.rentUse);
        m.put("selfUse", l.selfUse);
        m.put("locLat", l.locLat);
        m.put("locLng", l.locLng);
        m.put("locAddress", l.locAddress);
        m.put("province", l.province);
        m.put("city", l.city);
        m.put("isRent", s != null);
        if (s != null) {
            m.put("shareId", String.valueOf(s.id));
            m.put("shareStatus", status(s));
            m.put("excStatus", excStatus(s));
            m.put("packageType", s.packageType);
            m.put("mac", s.mac);
            m.put("mac1", s.mac1);
            m.put("startTime", b.store.time(s.startTime));
            m.put("endTime", b.store.time(s.endTime));
            m.put("netwPassword", status(s) == 2 ? l.netwPassword : null);
        }
        return m;
    }

    private List<Package> packagesOf(Listing l) {
        List<Package> list = new ArrayList<>();
        for (Package p : packages) {
            if (p.wifiId == l.id) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt(p -> p.type));
        return list;
    }

    private Object listPackage(Req r) {
        return packagesOf(listing(r.needLong("wifiId")));
    }

    /** A new rent or (with shareId) a renewal; from the wallet it is paid at once, other pay types wait for their billing service. */
    private Object saveRentOrder(Req r) {
        Store.User u = r.user();
        Listing l = listing(r.needLong("wifiId"));
        long pacId = r.needLong("pacId");
        Package p = null;
        for (Package candidate : packagesOf(l)) {
            if (candidate.id == pacId) {
                p = candidate;
            }
        }
        int number = (int) r.needLong("number");
        String mac = normMac(r.need("mac"));
        String mac1 = normMac(r.get("mac1"));
        if (p == null || mac == null || (p.type == 3 && mac1 == null)
                || (p.type == 2 ? number < 4 || number > 24 : number < 1 || number > 12)) {
            throw new ApiError(5000108, "参数不完整");
        }
        Share renewed = r.get("shareId") == null ? null : callerShare(u, l, r.get("shareId"));
        if (renewed == null && curentUse(l) >= l.rentUse) {
            throw new ApiError(5000607, "此WiFi租用人数已达到上限");
        }
        long from = renewed == null ? b.store.now() : Math.max(b.store.now(), renewed.endTime);
        ZonedDateTime start = Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault());
        ZonedDateTime end = p.type == 2 ? start.plusHours(number) : start.plusMonths(number);
        if (end.toLocalDate().isAfter(l.wbExpireDay)) {
            throw new ApiError(5000906, "租用日期超出了宽带到期时间");
        }
        int payType = (int) r.needLong("payType");
        Order o = new Order();
        o.id = b.store.nextId();
        o.orderNo = "R" + o.id + b.store.randomDigits(4);
        o.uid = u.id;
        o.wifiId = l.id;
        o.pacId = p.id;
        o.number = number;
        o.amount = Math.round(p.price * number * 100) / 100.0;
        o.payType = payType;
        o.mac = mac;
        o.mac1 = p.type == 3 ? mac1 : null;
        o.shareId = renewed == null ? null : renewed.id;
        String bizNo;
        switch (payType) {
            case 0:
                if (u.balance + 1e-9 < o.amount) {
                    throw new ApiError(5000605, "余额不足");
                }
                orders.add(o);
                b.store.book(u, "PAY", "租用WiFi " + l.netwSsid, -o.amount);
                Store.User owner = b.store.users.get(l.ownerUid);
                if (owner != null) {
                    b.store.book(owner, "INCOME", "WiFi出租 " + l.netwSsid, o.amount);
                }
                paid(o, end.toInstant().toEpochMilli());
                bizNo = "";
                break;
            case 1:
                bizNo = "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount + "&subject=WiFi";
                break;
            case 2:
                bizNo = b.gson.toJson(b.store.weChatPayRequest("wx" + o.orderNo));
                break;
            case 3:
                bizNo = b.store.randomDigits(21);
                break;
            default:
                throw new ApiError(5000108, "参数不完整");
        }
        if (payType != 0) {
            orders.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderNo);
        m.put("bizNo", bizNo);
        return m;
    }

    /** Marks the order paid and creates the borrow, or extends the renewed one up to end. */
    public void paid(Order o, long end) {
        o.paid = true;
        o.uCode = b.store.randomCode(6);
        Package p = null;
        for (Package candidate : packages) {
            if (candidate.id == o.pacId) {
                p = candidate;
            }
        }
        Share s = o.shareId == null ? null : share(o.shareId);
        if (s == null) {
            s = new Share();
            s.id = b.store.nextId();
            s.wifiId = o.wifiId;
            s.uid = o.uid;
            s.startTime = b.store.now();
            shares.add(s);
        } else if (status(s) >= 3) {
            // a lapsed borrow waits for the lessor to add the MAC again
            s.status = 1;
            s.startTime = b.store.now();
        }
        s.pacId = o.pacId;
        s.packageType = p.type;
        s.mac = o.mac;
        s.mac1 = o.mac1;
        s.endTime = end;
        s.borrowerDeleted = false;
    }

    private Object checkOrder(Req r) {
        Store.User u = r.user();
        String id = r.need("orderId");
        for (Order o : orders) {
            if (o.uid == u.id && (o.orderNo.equals(id) || String.valueOf(o.id).equals(id))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.orderNo);
                m.put("uCode", o.paid ? o.uCode : null);
                m.put("state", o.paid ? "PAID" : "UNPAID");
                return m;
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    /** The caller's borrows, newest first, 10 a page. */
    private Object myRent(Req r) {
        Store.User u = r.user();
        int page = Math.max(1, (int) r.needLong("page"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = shares.size() - 1; i >= 0; i--) {
            Share s = shares.get(i);
            if (s.uid != u.id || s.borrowerDeleted) {
                continue;
            }
            Listing l = null;
            for (Listing candidate : listings) {
                if (candidate.id == s.wifiId) {
                    l = candidate;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("wifiId", s.wifiId);
            m.put("netwSsid", l == null ? null : l.netwSsid);
            m.put("password", l != null && status(s) == 2 ? l.netwPassword : null);
            m.put("startTime", b.store.time(s.startTime));
            m.put("status", status(s));
            long left = s.endTime - b.store.now();
            m.put("subTime", left > 0 ? "剩余" + left / 86400000 + "天" + left % 86400000 / 3600000 + "小时" : "已到期");
            mine.add(m);
        }
        return mine.subList(Math.min((page - 1) * 10, mine.size()), Math.min(page * 10, mine.size()));
    }

    /** Hides the caller's removed borrows: the id is taken as a share id of theirs, else as the Wi-Fi whose borrows go. */
    private Object remove(Req r) {
        Store.User u = r.user();
        long id = r.needLong("shareId");
        List<Share> chosen = new ArrayList<>();
        Share s = share(id);
        if (s != null && s.uid == u.id) {
            chosen.add(s);
        } else {
            for (Share candidate : shares) {
                if (candidate.uid == u.id && candidate.wifiId == id && !candidate.borrowerDeleted) {
                    chosen.add(candidate);
                }
            }
        }
        if (chosen.isEmpty()) {
            throw new ApiError(5000609, "不是你的wifi");
        }
        for (Share c : chosen) {
            if (status(c) != 4) {
                throw new ApiError(5000108, "租用未到期");
            }
        }
        for (Share c : chosen) {
            c.borrowerDeleted = true;
        }
        return new LinkedHashMap<>();
    }

    /** The renter reports a fault on a borrow in use; the lessor then handles it. */
    private Object addWarning(Req r) {
        Store.User u = r.user();
        Share s = share(r.needLong("shareId"));
        if (s == null || s.uid != u.id) {
            throw new ApiError(5000609, "不是你的wifi");
        }
        if (status(s) != 2 || excStatus(s) != 1) {
            throw new ApiError(5000602, "已经提交");
        }
        s.excStatus = 2;
        s.mark = r.need("content");
        s.reportTime = b.store.now();
        return new LinkedHashMap<>();
    }
}
