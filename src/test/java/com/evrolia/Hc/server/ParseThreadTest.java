/*
 * Runs the real ParseThread call for CheckUserAuthentication against a small HTTP server on
 * loopback and reads the message code the call sends back to its handler. Each test sets up a
 * server with one fixed SOAP body, or a bare socket for the network cases. codeFor then swaps in
 * resources whose service address and timeout point there, runs the thread on the test thread, and
 * drains the main looper so the handler receives the message. Login_Details and Error are static
 * on WebserviceCall, so each test reads them right after its own call.
 */
package com.evrolia.Hc.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.evrolia.horticulture.Login_Page;
import com.evrolia.horticulture.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** The codes the server link gives each screen for an answer, a fault, a bad answer and a timeout. */
@RunWith(RobolectricTestRunner.class)
public class ParseThreadTest {

    /**
     * Set by serviceAnswering; stays null in the tests that use a bare socket instead.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // Stops at once and frees the port before the next test starts its own server.
            server.stop(0);
        }
    }

    /** A service on a free loopback port that answers every call with the given body. */
    private String serviceAnswering(String body) throws Exception {
        // Port 0 lets the system pick a free port, so runs never clash over a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A body that contains the word Fault is sent with status 500, as SOAP servers send
            // faults; any other body goes out with 200. The length is given up front because the
            // whole body is known.
            exchange.sendResponseHeaders(body.contains("Fault") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Service.asmx";
    }

    /** Runs CheckUserAuthentication against the url with the given timeout and returns the code. */
    private static int codeFor(String url, int timeout) {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // Only the service address and the timeout are swapped; every other id falls through to
        // the real resources.
        Resources pointed = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.service_url ? url : super.getString(id);
            }

            @Override
            public int getInteger(int id) {
                return id == R.integer.service_timeout ? timeout : super.getInteger(id);
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return pointed;
            }
        };
        // Stays -1 when the thread posts no message.
        int[] code = {-1};
        Login_Page.UserId = "dco01";
        Login_Page.PWd = "x";
        // run is called directly rather than start, so the whole call finishes on this thread
        // before the looper is drained.
        new ParseThread(context, new Handler(Looper.getMainLooper(), msg -> {
            code[0] = msg.what;
            return true;
        }), "CheckUserAuthentication").run();
        // Delivers the message the thread posted to the main looper; without this, code[0] would
        // still be -1.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    @Test
    public void anAnswerIsReadFromTheResultElement() throws Exception {
        String url = serviceAnswering(envelope("<CheckUserAuthenticationResponse xmlns=\"http://tempuri.org/\">"
                + "<CheckUserAuthenticationResult>{\"Status\":\"1\",\"ROLE_ID\":\"APD\",\"DistrictId\":\"2\"}"
                + "</CheckUserAuthenticationResult></CheckUserAuthenticationResponse>"));
        // 1000 is the success code, and the JSON fields of the result land in Login_Details.
        assertEquals(1000, codeFor(url, 5000));
        assertEquals("APD", WebserviceCall.Login_Details.get("ROLE_ID"));
        assertEquals("2", WebserviceCall.Login_Details.get("DistrictId"));
    }

    @Test
    public void aFaultGives11WithItsReason() throws Exception {
        String url = serviceAnswering(envelope("<soap:Fault><faultcode>soap:Server</faultcode>"
                + "<faultstring>Database is down</faultstring></soap:Fault>"));
        // The body contains Fault, so it arrives with status 500; the call answers 11 and copies
        // the faultstring into Error.
        assertEquals(11, codeFor(url, 5000));
        assertEquals("Database is down", WebserviceCall.Error);
    }

    @Test
    public void anUnreadableAnswerGives98() throws Exception {
        String url = serviceAnswering(envelope("<CheckUserAuthenticationResponse xmlns=\"http://tempuri.org/\">"
                + "<CheckUserAuthenticationResult>not json</CheckUserAuthenticationResult></CheckUserAuthenticationResponse>"));
        // A result that is not JSON gives 98 rather than the success code.
        assertEquals(98, codeFor(url, 5000));
    }

    @Test
    public void aSilentServerGivesTheTimeoutCode() throws Exception {
        // The socket is bound with a backlog of 1 but never accepts, so the connection is queued
        // and nothing ever comes back; the 500 ms timeout then runs out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            assertEquals(10, codeFor("http://127.0.0.1:" + silent.getLocalPort() + "/Service.asmx", 500));
        }
    }

    @Test
    public void anUnreachableServerGives100() throws Exception {
        int port;
        // Bound only to learn a free port and closed at once, so the connect that follows is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertEquals(100, codeFor("http://127.0.0.1:" + port + "/Service.asmx", 500));
    }
}
