// Stand-in for the app's backend (stubs/): a small working replacement on the JDK's HTTP server.
// Data lives in memory, seeded from seed.json beside this file; one endpoint a call that the Api
// classes make, under /house/<module>/<action>, answering the envelope {"code","msg","data"}
// (an empty list is answered as no data; an endpoint answering bytes sends them as a file, one
// answering a Page sends HTML).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 500;
    public static final int CODE_TOKEN_INVALID = 401;

    /** One endpoint: the request's parameters in, the answer's data out (null for none). */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refusal that the envelope reports with its code and message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(String message) {
            this(CODE_FAIL, message);
        }

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The answer of an action without data: the app shows its message. */
    public static final class Message {
        final String text;

        Message(String text) {
            this.text = text;
        }
    }

    public static Message ok(String message) {
        return new Message(message);
    }

    /** A web page that the app shows in its WebView, sent as HTML. */
    public static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    public static Page page(String title, String body) {
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>");
    }

    public final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private HttpServer server;
    private String base;

    public StubServer(Store store) {
        this.store = store;
        Modules.registerAll(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on localhost; port 0 takes a free one. Returns the base url, ending in /house/. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/house/", this::serve);
        server.start();
        return base = "http://127.0.0.1:" + server.getAddress().getPort() + "/house/";
    }

    /** Stands in data (the seed, urls of files) for this server's base url, put in when answering. */
    public static final String SELF = "{server}";

    /** The base url the server was started at (for urls it hands out, e.g. of uploaded files). */
    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject envelope = new JSONObject(true);
        try {
            String path = exchange.getRequestURI().getPath().substring("/house/".length());
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null && path.endsWith(".html")) { // a page of a folder, e.g. notice/*.html
                endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1) + "*.html");
            }
            if (endpoint == null) throw new Failure(404, "no endpoint " + path);
            Request request = Request.read(exchange, store);
            request.params.put("path", path);
            Object data;
            synchronized (store) {
                data = endpoint.handle(request);
            }
            if (data instanceof byte[]) { // a file, sent as it is
                send(exchange, "application/octet-stream", (byte[]) data);
                return;
            }
            if (data instanceof Page) {
                send(exchange, "text/html; charset=utf-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (data instanceof Collection && ((Collection<?>) data).isEmpty()) {
                data = null;
            }
            envelope.put("code", CODE_OK);
            envelope.put("msg", data instanceof Message ? ((Message) data).text : "");
            envelope.put("data", data instanceof Message ? null : data);
        } catch (Failure f) {
            envelope.put("code", f.code);
            envelope.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", CODE_FAIL);
            envelope.put("msg", String.valueOf(e));
        }
        String json = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
        byte[] body = json.replace(SELF, base).getBytes(StandardCharsets.UTF_8);
        send(exchange, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java stubserver.StubServer [port] [seed file]: serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Store store = args.length > 1 ? Store.load(args[1]) : Store.seeded();
        System.out.println("stub server at " + new StubServer(store).start(port));
    }
}
