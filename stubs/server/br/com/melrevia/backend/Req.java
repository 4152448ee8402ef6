// Local replacement backend (test scope): a received request, split into host, path segments, query and body.
package br.com.melrevia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Wraps a recorded request: the constructor takes the host from an absolute request-line URL, else
 * from the Host or :authority header without its port, then splits the path into URL-decoded
 * segments and lowercases header names. is matches those segments one by one, with "*" as any
 * segment and equal counts required.
 */
public final class Req {
    static final Gson GSON = new Gson();

    public final String method, host, path, body;
    public final String[] seg;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final HttpUrl url;

    Req(RecordedRequest r) {
        method = r.getMethod();
        String h = r.getHeader("Host");
        if (h == null) h = r.getHeader(":authority"); // HTTP/2 requests carry the host here
        // plain http through the proxy: the request line carries the absolute URL, and getPath() answers "/"
        HttpUrl absolute = HttpUrl.parse(r.getRequestLine().split(" ")[1]);
        host = absolute != null ? absolute.host() : h == null ? "" : h.replaceAll(":\\d+$", "");
        url = absolute != null ? absolute : HttpUrl.parse("https://" + (host.isEmpty() ? "localhost" : host) + r.getPath());
        path = url.encodedPath();
        seg = path.replaceAll("^/+", "").split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
        body = r.getBody().readUtf8();
        for (String name : r.getHeaders().names()) headers.put(name.toLowerCase(), r.getHeader(name));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** True when the method matches and the path matches the pattern, where "*" stands for one segment. */
    public boolean is(String method, String host, String pattern) {
        if (!this.method.equals(method) || (host != null && !this.host.equals(host))) return false;
        String[] p = pattern.replaceAll("^/+", "").split("/");
        if (p.length != seg.length) return false;
        for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(seg[i])) return false;
        return true;
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A field of a form-urlencoded body. */
    public String form(String name) {
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && decode(pair.substring(0, i)).equals(name)) return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    public JsonElement json() {
        return JsonParser.parseString(body.isEmpty() ? "null" : body);
    }

    public static MockResponse json(Object o) {
        String s = o instanceof JsonElement ? o.toString() : GSON.toJson(o);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(s);
    }

    public static MockResponse status(int code, String jsonBody) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(jsonBody);
    }
}
