// Stand-in for the app's REST server: the find area (device searches, flow trading hall).
package backend;

public class Find {
    private final Backend b;

    Find(Backend b) {
        this.b = b;
    }

    /** A phone reported where it is (api/user/submitLocation.json). */
    public void locationReported(String mac, double lat, double lng, String address) {
    }
}
