// Stand-in for the app's REST server: JDK HttpServer + Gson, in memory, on 127.0.0.1 (tests and the launcher only).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server: routes each POST path to a handler and wraps its answer in the {status,msg,data} envelope. */
public class Backend {
    public static final int OK = 2000000;

    /** A handler computes the answer's data from the request and the stored state, or throws ApiError. */
    public interface Handler {
        Object handle(Req req) throws IOException;
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> pages = new LinkedHashMap<>();
    private HttpServer server;

    public final Accounts accounts;
    public final Home home;
    public final Lease lease;
    public final Find find;
    public final Mine mine;

    public Backend() {
        accounts = new Accounts(this);
        home = new Home(this);
        lease = new Lease(this);
        find = new Find(this);
        mine = new Mine(this);
        page("constant/", r -> "<html><head><meta charset=\"utf-8\"><title>" + r.path + "</title></head><body><h1>"
                + r.path + "</h1><p>本页由服务器提供。</p></body></html>");
        page("files/", r -> store.files.get(r.path.substring("files/".length())));
    }

    /** Starts a server on a free loopback port. */
    public static Backend start() throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    /** The base URL the app's Http.baseUrl is pointed at (ends with '/'). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An API endpoint answered in the envelope, e.g. "api/common/countMsg.json". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A GET resource under a path prefix: a String is sent as HTML, a byte[] as a file. */
    public void page(String prefix, Handler handler) {
        pages.put(prefix, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req req = new Req(this, path, ex.getRequestHeaders(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            Handler handler = routes.get(path);
            if (handler != null) {
                Map<String, Object> envelope = new LinkedHashMap<>();
                try {
                    Object data = handler.handle(req);
                    envelope.put("status", OK);
                    envelope.put("msg", "成功");
                    envelope.put("data", data);
                } catch (ApiError e) {
                    envelope.put("status", e.code);
                    envelope.put("msg", e.getMessage());
                    envelope.put("data", null);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Map.Entry<String, Handler> e : pages.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    Object body = e.getValue().handle(req);
                    if (body instanceof byte[]) {
                        send(ex, 200, "application/octet-stream", (byte[]) body);
                        return;
                    } else if (body != null) {
                        send(ex, 200, "text/html; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            }
            send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
