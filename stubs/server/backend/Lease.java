// Stand-in for the app's REST server: the lease area (renting out one's own Wi-Fi).
package backend;

public class Lease {
    private final Backend b;

    Lease(Backend b) {
        this.b = b;
    }

    /** The number of the user's listings with news for the owner (the rent tab's badge). */
    public int toastCount(Store.User u) {
        return 0;
    }
}
