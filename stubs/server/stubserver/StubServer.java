// Stand-in for the department's SOAP web service, which cannot be had here: a small SOAP endpoint
// on this machine's loopback serving only the methods the app calls, each answering from its own
// store, seeded from the files in stubs/server/data and changed by the app's inserts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The stand-in service. Start it with {@code main} (see the README) or, in tests, with
 * {@link #ensureStarted()}. Each method takes the request's parameters by name and returns the
 * text of its Result element; an exception becomes a SOAP fault.
 */
public class StubServer {

    /** The port the app's service_url setting names. */
    public static final int PORT = 8089;

    private static StubServer running;

    /** The server's data: users, farmers and what the app sent, by collection name. */
    public final JsonObject store;
    final Map<String, Function<Map<String, String>, String>> methods = new HashMap<>();
    private final HttpServer http;

    StubServer(int port) throws IOException {
        store = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/data"), "*.json")) {
            for (Path file : files) {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : seed.keySet()) {
                    store.add(key, seed.get(key));
                }
            }
        }
        LoginMethods.register(this);
        FileUploadMethods.register(this);
        FinalInspectionMethods.register(this);
        AfterSalesMethods.register(this);
        DocumentAuthMethods.register(this);
        FarmerRegistrationMethods.register(this);
        RandomInspectionMethods.register(this);
        CropMethods.register(this);
        OfflineUploadMethods.register(this);
        DocumentMethods.register(this);
        SupplierChangeMethods.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Stand-in service listening on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    /** Starts the server on PORT once for this JVM, with a fresh store, and returns it. */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (running == null) {
            running = new StubServer(PORT);
        }
        return running;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element method = firstChild(firstChild(factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement()));
            Map<String, String> params = new HashMap<>();
            for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
            String name = method.getLocalName();
            Function<Map<String, String>, String> handler = methods.get(name);
            if (handler == null) {
                throw new IllegalArgumentException("Server did not recognize the method " + name);
            }
            answer = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                    + escape(handler.apply(params)) + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first element inside the given one (Envelope to Body, Body to the method). */
    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("Empty " + parent.getLocalName());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The first object in the named collection whose field equals the value, or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonElement e : store.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
