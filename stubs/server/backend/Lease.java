// Stand-in for the app's REST server: the lease area (renting out one's own Wi-Fi).
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The owners' side of renting: their Wi-Fi listings (api/wifiRent/*) and what they do with the renter records
 * of a listing (api/online/addUser|feedback|delete|remove1). The records are the borrower side's
 * (Home.listings, Home.shares), so both sides see one state.
 */
public class Lease {
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final long HOUR = 3600_000L;

    private final Backend b;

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

    /** The listing's renter records, newest first. */
    public List<Home.Share> sharesOf(Home.Listing l) {
        List<Home.Share> list = new ArrayList<>();
        for (Home.Share s : b.home.shares) {
            if (s.wifiId == l.id) {
                list.add(0, s);
            }
        }
        return list;
    }

    /** The owner has something to do on this listing: add a MAC, answer a fault report or remove a MAC. */
    public boolean hasToast(Home.Listing l) {
        for (Home.Share s : sharesOf(l)) {
            int status = b.home.status(s);
            if (!s.lessorDeleted && (status == 1 || status == 3 || (status == 2 && b.home.excStatus(s) == 2))) {
                return true;
            }
        }
        return false;
    }

    /** The number of the user's listings with news for the owner (the rent tab's badge). */
    public int toastCount(Store.User u) {
        int n = 0;
        for (Home.Listing l : b.home.listings) {
            if (!l.deleted && l.ownerUid == u.id && hasToast(l)) {
                n++;
            }
        }
        return n;
    }

    // ---- api/wifiRent ----

    private synchronized Object save(Req r) {
        Store.User u = r.user();
        Home.Listing l = new Home.Listing();
        fill(l, r);
        l.ownerUid = u.id;
        b.home.publish(l);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uCode", u.uCode);
        data.put("wifiId", l.id);
        return data;
    }

    private synchronized Object update(Req r) {
        fill(own(r), r);
        return null;
    }

    /** A listing with renters waiting or in use stays. */
    private synchronized Object delete(Req r) {
        Home.Listing l = own(r);
        if (b.home.curentUse(l) > 0) {
            throw new ApiError(5000608, "还有人分享");
        }
        l.deleted = true;
        return null;
    }

    private Object detail(Req r) {
        Home.Listing l = own(r);
        int use = b.home.curentUse(l);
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
    private Object devRentList(Req r) {
        Store.User u = r.user();
        int page = (int) r.needLong("page");
        List<Home.Listing> mine = new ArrayList<>();
        for (Home.Listing l : b.home.listings) {
            if (!l.deleted && l.ownerUid == u.id) {
                mine.add(0, l);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * 10; i < mine.size() && i < page * 10; i++) {
            Home.Listing l = mine.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("uid", l.ownerUid);
            m.put("wbOperator", l.wbOperator);
            m.put("wbRate", l.wbRate);
            m.put("macAddr", l.macAddr);
            m.put("netwSsid", l.netwSsid);
            m.put("selfUse", l.selfUse);
            m.put("rentUse", l.rentUse);
            m.put("curentUse", b.home.curentUse(l));
            m.put("locLat", l.locLat);
            m.put("locLng", l.locLng);
            m.put("wifiType", 1);
            m.put("hasToast", hasToast(l));
            list.add(m);
        }
        return list;
    }

    /** The listing's renter records the owner has not hidden. */
    private Object getRentDetail(Req r) {
        Home.Listing l = own(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Home.Share s : sharesOf(l)) {
            if (s.lessorDeleted) {
                continue;
            }
            Store.User renter = b.store.users.get(s.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("userName", renter == null ? null : renter.nickname);
            m.put("mac", s.mac);
            m.put("mac1", s.mac1);
            m.put("startTime", time(s.startTime));
            m.put("endTime", time(s.endTime));
            m.put("status", b.home.status(s));
            m.put("excStatus", b.home.excStatus(s));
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
        Home.Share s = ownShare(r);
        if (b.home.status(s) != 1) {
            throw new ApiError(5000602, "已经提交");
        }
        s.status = 2;
        s.excStatus = 1;
        return null;
    }

    /** The owner promises to fix a reported fault within length hours (1 to 10). */
    private synchronized Object feedback(Req r) {
        Home.Share s = ownShare(r);
        long length = r.needLong("length");
        if (b.home.status(s) != 2 || b.home.excStatus(s) != 2 || length < 1 || length > 10) {
            throw new ApiError(5000108, "参数不完整");
        }
        s.excStatus = 3;
        s.excTime = b.store.now() + length * HOUR;
        return null;
    }

    /** The owner has taken an expired renter's MAC off the router. */
    private synchronized Object removeMac(Req r) {
        Home.Share s = ownShare(r);
        if (b.home.status(s) != 3) {
            throw new ApiError(5000108, "参数不完整");
        }
        s.status = 4;
        return null;
    }

    /** The owner hides a finished record from the list. */
    private synchronized Object remove1(Req r) {
        Home.Share s = ownShare(r);
        if (b.home.status(s) != 4) {
            throw new ApiError(5000608, "还有人分享");
        }
        s.lessorDeleted = true;
        return null;
    }

    // ---- helpers ----

    private String time(long millis) {
        return millis == 0 ? null : b.store.time(millis);
    }

    /** The caller's live listing named by "id": unknown 5000606, someone else's 5000609. */
    private Home.Listing own(Req r) {
        Store.User u = r.user();
        Home.Listing l = b.home.listing(r.needLong("id"));
        if (l.ownerUid != u.id) {
            throw new ApiError(5000609, "不是你的wifi");
        }
        return l;
    }

    /** A renter record on one of the caller's listings. */
    private Home.Share ownShare(Req r) {
        Store.User u = r.user();
        Home.Share s = b.home.share(r.needLong("shareId"));
        if (s == null) {
            throw new ApiError(5000108, "参数不完整");
        }
        for (Home.Listing l : b.home.listings) {
            if (l.id == s.wifiId && l.ownerUid == u.id) {
                return s;
            }
        }
        throw new ApiError(5000609, "不是你的wifi");
    }

    /** Checks the form's 13 fields and copies them into the listing; a MAC another live listing has gives 5000905. */
    private void fill(Home.Listing l, Req r) {
        String mac = Home.normMac(r.need("macAddr"));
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
        for (Home.Listing other : b.home.listings) {
            if (other != l && !other.deleted && mac.equals(other.macAddr)) {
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
        // a tap on the map sends no address: the old one stays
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
