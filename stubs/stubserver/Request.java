// Part of the stub server (stubs/): a request's form fields and uploaded files, from a
// url-encoded or multipart body, and the user that its token names.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final Map<String, String> params = new HashMap<String, String>();
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** Every uploaded file in order (files keeps the last one of each name). */
    public final List<Upload> uploads = new ArrayList<Upload>();
    private final Store store;

    private Request(Store store) {
        this.store = store;
    }

    static Request read(HttpExchange exchange, Store store) throws IOException {
        Request r = new Request(store);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) r.parseForm(query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            r.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                int f = headers.indexOf("filename=\"");
                String fileName = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                uploads.add(new Upload(name, fileName, files.get(name)));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** One uploaded file: its field name, its file name and its bytes. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final byte[] data;

        Upload(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be there and not empty. */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new StubServer.Failure("缺少参数 " + name);
        return v;
    }

    public int intParam(String name, int defValue) {
        String v = params.get(name);
        try {
            return v == null || v.isEmpty() ? defValue : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** The user whose token the request carries; an unknown token is refused with its own code. */
    public JSONObject user() {
        JSONObject user = store.find("users", "token", params.get("token"));
        if (user == null || params.get("token") == null) {
            throw new StubServer.Failure(StubServer.CODE_TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }
}
