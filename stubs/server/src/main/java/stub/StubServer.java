package stub;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.*;

/** Stands in for the app's API, quote, push, static and WeChat OAuth servers: one handler on HTTPS and HTTP, dispatching by path. */
public class StubServer {

  /** A request: method, path without leading slash, query + form/multipart fields, uploaded files, raw body. */
  public static class Req {
    public String method, path;
    public final Map<String, String> p = new LinkedHashMap<>(), fileTypes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public byte[] body;
    public String s(String k) { return p.getOrDefault(k, ""); }
    public long l(String k, long d) { try { return Long.parseLong(s(k).trim()); } catch (Exception e) { return d; } }
  }

  public static class Resp {
    public final int status; public final String type; public final byte[] bytes;
    public Resp(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    public static Resp json(Object o) { return new Resp(200, "application/json; charset=utf-8", JSON.toJSONString(o).getBytes(UTF_8)); }
    /** The envelope ApiCallback reads. */
    public static Resp ok(Object data) { return json(Store.o("errno", 0, "msg", "", "data", data)); }
    public static Resp err(int code, String msg) { return json(Store.o("errno", code, "msg", msg)); }
    public static Resp html(String s) { return new Resp(200, "text/html; charset=utf-8", s.getBytes(UTF_8)); }
    public static Resp notFound() { return new Resp(404, "text/plain", "not found".getBytes()); }
  }

  static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isEmpty() ? d : v; }

  public static void main(String[] args) throws Exception {
    System.setProperty("java.awt.headless", "true");
    Path dir = Paths.get(System.getProperty("stub.dir", ".")).toAbsolutePath(), ready = dir.resolve("target/ready");
    Api api = new Api(new Store(dir.resolve("data.json")));
    String host = env("STUB_BIND", "127.0.0.1");
    int https = Integer.parseInt(env("STUB_HTTPS_PORT", "443")), http = Integer.parseInt(env("STUB_HTTP_PORT", "80"));

    char[] pw = "changeit".toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(dir.resolve("target/stub-key.p12"))) { ks.load(in, pw); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pw);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);

    HttpsServer s1 = HttpsServer.create(new InetSocketAddress(host, https), 64);
    s1.setHttpsConfigurator(new HttpsConfigurator(ssl));
    for (HttpServer s : new HttpServer[]{s1, HttpServer.create(new InetSocketAddress(host, http), 64)}) {
      s.createContext("/", ex -> handle(api, ex));
      s.setExecutor(Executors.newFixedThreadPool(8));
      s.start();
    }
    Files.write(ready, ("https " + https + " http " + http + "\n").getBytes());
    Runtime.getRuntime().addShutdownHook(new Thread(() -> ready.toFile().delete()));
    System.out.println("stub server ready: https://" + host + ":" + https + " http://" + host + ":" + http);
  }

  static void handle(Api api, HttpExchange ex) throws IOException {
    Req q = new Req();
    Resp r;
    try {
      q.method = ex.getRequestMethod();
      q.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), UTF_8).replaceAll("/+", "/").replaceAll("^/|/$", "");
      form(ex.getRequestURI().getRawQuery(), q.p);
      q.body = ex.getRequestBody().readAllBytes();
      String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(q.body, UTF_8), q.p);
      if (ct.startsWith("multipart/form-data")) multipart(ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
      r = api.route(q);
    } catch (Exception e) {
      e.printStackTrace();
      r = Resp.err(500, "服务器错误: " + e);
    }
    System.out.println(q.method + " /" + q.path + " -> " + r.status + " " + r.bytes.length + "B");
    ex.getResponseHeaders().set("Content-Type", r.type);
    ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(r.bytes); }
  }

  static void form(String s, Map<String, String> into) {
    if (s != null) for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
    }
  }

  /** Splits a multipart/form-data body: text fields into p, file parts into files. */
  static void multipart(String boundary, Req q) {
    String b = new String(q.body, ISO_8859_1), sep = "--" + boundary;   // ISO-8859-1 keeps every byte as one char
    for (String part : b.split(java.util.regex.Pattern.quote(sep))) {
      int h = part.indexOf("\r\n\r\n");
      if (h < 0 || !part.endsWith("\r\n")) continue;
      String head = part.substring(0, h), name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
      byte[] content = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
      if (!head.contains("filename=")) q.p.put(name, new String(content, UTF_8));
      else {
        q.files.put(name, content);
        q.fileTypes.put(name, head.replaceAll("(?s).*Content-Type: *([^\r\n]+).*", "$1"));
      }
    }
  }
}
