// Stand-in for the app's REST server: an error answer, sent as the envelope's status (codes of com.library.http.StateCode).
package backend;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
