// Stand-in for the app's REST server: one request's form fields, uploaded files and session.
package backend;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final Backend backend;
    public final String path;
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Uploaded file parts: field name -> bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The session the app's Http sends as header "token" (null when none). */
    public final String token;

    Req(Backend backend, String path, Headers headers, String query, String contentType, byte[] body) {
        this.backend = backend;
        this.path = path;
        String t = headers.getFirst("token");
        this.token = t == null || t.isEmpty() || "null".equals(t) ? null : t;
        parseUrlEncoded(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), body);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A form field, or null when the app left it out. */
    public String get(String name) {
        return form.get(name);
    }

    /** A form field the endpoint cannot do without: missing gives 5000108 参数不完整. */
    public String need(String name) {
        String v = form.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(5000108, "参数不完整");
        }
        return v;
    }

    public long needLong(String name) {
        try {
            return Long.parseLong(need(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(5000108, "参数不完整");
        }
    }

    public double needDouble(String name) {
        try {
            return Double.parseDouble(need(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(5000108, "参数不完整");
        }
    }

    /** The signed-in user: no session gives 5000104, an unknown one 5000103. */
    public Store.User user() {
        if (token == null) {
            throw new ApiError(5000104, "用户未登录");
        }
        Store.User u = optUser();
        if (u == null) {
            throw new ApiError(5000103, "登录已过期");
        }
        return u;
    }

    /** The signed-in user, or null for a caller without a valid session. */
    public Store.User optUser() {
        Long id = token == null ? null : backend.store.sessions.get(token);
        return id == null ? null : backend.store.users.get(id);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(String boundary, byte[] body) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
