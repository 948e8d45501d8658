/*
 * Runs a request end to end through Http: a loopback HttpServer on a free port plays the backend,
 * and its URL reaches Http through the Http.BASE_URL_PROPERTY system property before Http.initHttp
 * runs. The handler records each request's token header and answers a success body for paths
 * ending in ok.json and an error body for any other path. The test stores a session id in Hawk,
 * then checks that it went out as the token header and which CallBack branch each body reaches.
 */
package com.library.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
// a plain Application: this test sets up Hawk and Http itself
@Config(application = Application.class)
public class HttpTest {

    /**
     * Both endpoints share the server's /api/ context, and only the path suffix decides which body
     * comes back.
     */
    interface ProbeApi {
        @POST("api/ok.json")
        Call<JsonResult<String>> ok();

        @POST("api/refused.json")
        Call<JsonResult<String>> refused();
    }

    private HttpServer server;
    /**
     * The server's handler thread writes this and the test thread reads it, hence the
     * AtomicReference; it holds null if a request carried no token header.
     */
    private final AtomicReference<String> token = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress() gives back when the base
        // URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", exchange -> {
            token.set(exchange.getRequestHeaders().getFirst("token"));
            String json = exchange.getRequestURI().getPath().endsWith("ok.json")
                    ? "{\"status\":2000000,\"msg\":\"成功\",\"data\":\"hello\"}"
                    : "{\"status\":5000901,\"msg\":\"绑定手机\",\"data\":null}";
            byte[] body = json.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before Http.initHttp, which the test relies on to pick it up; the trailing slash
        // lets ProbeApi's relative paths resolve beneath it.
        System.setProperty(Http.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Http.initHttp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that a later test does not inherit this server's port.
        System.clearProperty(Http.BASE_URL_PROPERTY);
    }

    @Test
    public void sessionGoesAsTokenHeaderAndStatusPicksTheBranch() throws Exception {
        Hawk.put("session_id", "s-42");
        ProbeApi api = Http.http.createApi(ProbeApi.class);

        assertEquals("success hello", run(api.ok()));
        assertEquals("s-42", token.get());
        // an unlisted error code (StateCode maps it to its success entry) still reaches fail
        assertEquals("fail 5000901", run(api.refused()));
    }

    /**
     * Enqueues the call, then idles the Robolectric main looper every 10 ms until a CallBack
     * branch sets the result or 10 seconds pass; on timeout it returns null. The idling is needed
     * because Retrofit on Android hands callbacks to the main looper, which Robolectric runs only
     * when told to.
     */
    private static String run(Call<JsonResult<String>> call) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        call.enqueue(new CallBack<String>() {
            @Override
            public void success(String data) {
                result.set("success " + data);
            }

            @Override
            public void fail(int errCode) {
                result.set("fail " + errCode);
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
