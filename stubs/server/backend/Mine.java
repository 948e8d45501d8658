// Stand-in for the app's REST server: the "mine" area (messages, wallet, welfare, flow orders).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Mine {
    private final Backend b;

    Mine(Backend b) {
        this.b = b;
        b.route("api/common/countMsg.json", this::countMsg);
    }

    /** Unread messages and the lease area's toasts; zeros for a caller without a session. */
    private Object countMsg(Req r) {
        Store.User u = r.optUser();
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("count", u == null ? 0 : b.store.unread(u.id));
        count.put("wifiCount", u == null ? 0 : b.lease.toastCount(u));
        return count;
    }
}
