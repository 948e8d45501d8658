// Stand-in for the app's REST server: the accounts area (api/auth, api/PerCenter, api/user, api/setting).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Accounts {
    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
        b.route("api/PerCenter/getPerInfo.json", this::getPerInfo);
        b.route("api/user/submitLocation.json", this::submitLocation);
    }

    private Object getPerInfo(Req r) {
        Store.User u = r.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", u.avatar);
        info.put("nickname", u.nickname);
        info.put("sex", u.sex);
        info.put("phone", u.phone);
        info.put("email", u.email);
        info.put("macTotal", 0);
        info.put("address", "");
        return info;
    }

    /** Keeps the caller's last location; anonymous callers are accepted and their report is passed on too. */
    private Object submitLocation(Req r) {
        Store.User u = r.optUser();
        double lat = r.needDouble("locLat");
        double lng = r.needDouble("locLng");
        if (u != null) {
            u.lat = lat;
            u.lng = lng;
            u.location = r.get("location");
        }
        b.find.locationReported(r.get("mac"), lat, lng, r.get("location"));
        return "";
    }
}
