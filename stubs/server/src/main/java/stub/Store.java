package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The data file, the in-memory per-user state, and the JSON shapes the app's models read. */
public class Store {
  public static final String BASE = StubServer.env("STUB_PUBLIC_URL", "https://localhost");
  public final JSONObject d;
  public final long t0 = System.currentTimeMillis() / 1000;
  public final Map<Integer, JSONObject> items = new HashMap<>(), subjects = new LinkedHashMap<>(), users = new LinkedHashMap<>();
  public final List<JSONObject> rolls = new ArrayList<>(), articles = new ArrayList<>();
  public final Map<String, JSONObject> stocks = new LinkedHashMap<>(); // indexes, stocks, companies
  public final Map<Integer, Set<Integer>> follows = new HashMap<>();
  public final Map<Integer, Map<Integer, Long>> favs = new HashMap<>();
  public final Map<String, Integer> tokens = new HashMap<>();
  public final Map<String, Integer> locked = new HashMap<>();   // sessions whose account signed in elsewhere
  public final Map<String, String[]> sms = new HashMap<>(), wxTokens = new HashMap<>();
  public final Map<Integer, Integer> shares = new HashMap<>();
  public final Map<String, byte[]> uploads = new HashMap<>();
  public final Map<String, JSONObject> devices = new LinkedHashMap<>(), topics = new LinkedHashMap<>();
  int nextUid = 20001;

  public Store(Path file) throws Exception {
    d = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    for (String k : new String[]{"rolls", "articles"})
      for (JSONObject j : list(k)) {
        j.put("ctime", t0 - j.getLongValue("ago") * 60);   // "ago" minutes before start; negative = published later
        items.put(j.getInteger("id"), j);
        (k.equals("rolls") ? rolls : articles).add(j);
      }
    rolls.sort(NEWEST);
    articles.sort(NEWEST);
    for (JSONObject s : list("subjects")) subjects.put(s.getInteger("id"), s);
    for (String k : new String[]{"indexes", "stocks", "companies"})
      for (JSONObject s : list(k)) {
        s.put("kind", k);
        if (k.equals("companies")) s.put("status", "U");
        stocks.put(s.getString("symbol"), s);
      }
    for (JSONObject u : list("users")) {
      u.put("pwd", md5(u.getString("password")));
      JSONObject n = newUser(u.getString("phone"), u.getIntValue("uid"));
      n.putAll(u);
      if (u.containsKey("follow")) follows.get(n.getInteger("uid")).addAll(u.getJSONArray("follow").toJavaList(Integer.class));
      if (u.containsKey("fav")) for (Object id : u.getJSONArray("fav")) favs.get(n.getInteger("uid")).put(Integer.valueOf(id.toString()), t0);
    }
  }

  public static final Comparator<JSONObject> NEWEST = (a, b) -> Long.compare(ct(b), ct(a));

  public static long ct(JSONObject j) { return j.getLongValue("ctime"); }

  public List<JSONObject> list(String key) { return d.getJSONArray(key).toJavaList(JSONObject.class); }

  public static <T, R> List<R> map(Collection<T> l, Function<T, R> f) { return l.stream().map(f).collect(Collectors.toList()); }

  public static <T> List<T> filter(Collection<T> l, Predicate<T> f) { return l.stream().filter(f).collect(Collectors.toList()); }

  public static <T> List<T> page(List<T> l, int from, int n) { return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(Math.max(0, from), Math.min(l.size(), from + n))); }

  public static String md5(String s) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (Exception e) { throw new RuntimeException(e); }
  }

  public static String img(String name) { return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : BASE + "/img/" + name + ".png"; }

  public static JSONObject o(Object... kv) {
    JSONObject j = new JSONObject(true);
    for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
    return j;
  }

  public static boolean isRoll(JSONObject j) { return !j.containsKey("type"); }

  public static String schema(JSONObject j) { return isRoll(j) ? "chinastarmarket://telegram_detail?detail_id=" + j.get("id") : "chinastarmarket://article_detail?article_id=" + j.get("id"); }

  public static List<String> images(JSONObject j) {
    List<String> l = new ArrayList<>();
    if (isRoll(j)) for (int i = 1; i <= j.getIntValue("img"); i++) l.add(img("roll_" + j.get("id") + "_" + i));
    else if (j.getBooleanValue("img")) l.add(img("article_" + j.get("id")));
    return l;
  }

  public static String img1(JSONObject j) { List<String> l = images(j); return l.isEmpty() ? "" : l.get(0); }

  public static String title(JSONObject j) {
    String t = j.getString("title"), c = j.getString("content");
    return t != null && !t.isEmpty() ? t : c.length() > 24 ? c.substring(0, 24) + "…" : c;
  }

  public static String text(JSONObject j) { return isRoll(j) ? j.getString("content") : j.getString("brief"); }

  public static String author(JSONObject j) { return isRoll(j) ? "星河快讯" : j.getString("author"); }

  public static List<Integer> subjectIds(JSONObject j) {
    List<Integer> l = new ArrayList<>();
    if (j.containsKey("subjects")) l.addAll(j.getJSONArray("subjects").toJavaList(Integer.class));
    if (j.containsKey("subject")) l.add(j.getInteger("subject"));
    return l;
  }

  public int reading(JSONObject j) { return (j.containsKey("reading") ? j.getIntValue("reading") : 300 + j.getIntValue("id") % 97 * 13) + j.getIntValue("views"); }

  public boolean faved(Integer uid, JSONObject j) { return uid != null && favs.get(uid).containsKey(j.getInteger("id")); }

  public boolean follows(Integer uid, int sid) { return uid != null && follows.get(uid).contains(sid); }

  // ---- quotes ----

  /** Quote for a symbol at this moment: prices move slowly around the data file's base. */
  public JSONObject quote(JSONObject s) {
    String st = s.getString("status") == null ? "L" : s.getString("status"), sym = s.getString("symbol");
    JSONObject q = o("symbol", sym, "name", s.getString("name"), "status", st, "unlisted", st.equals("U"));
    if (st.equals("U")) return q;
    double pre = s.getDoubleValue("preclose"), base = s.getDoubleValue("base"), tso = s.getDoubleValue("tso");
    double ph = Math.abs(sym.hashCode() % 100) / 10.0, t = System.currentTimeMillis() / 60000.0;
    double last = st.equals("S") ? base : r2(base * (1 + 0.004 * Math.sin(t / 3 + ph)));
    double open = r2(pre + (base - pre) * 0.3), high = r2(Math.max(Math.max(last, open), base * 1.012)), low = r2(Math.min(Math.min(last, open), base * 0.986));
    boolean kcb = sym.startsWith("sh688");
    double lim = kcb ? 0.2 : 0.1, shares = tso * (kcb ? 0.18 : 0.8), av = r2((high + low + last) / 3);
    long vol = st.equals("S") ? 0 : (long) (shares * 0.03 * (1.2 + Math.sin(t / 7 + ph) * 0.2));
    q.putAll(o("last", last, "preclose", pre, "diff", r2(last - pre), "change", r2((last - pre) / pre * 100), "open", open, "high", high, "low", low,
        "up_px", r2(pre * (1 + lim)), "down_px", r2(pre * (1 - lim)), "av_px", av, "vol", vol, "amt", r2(vol * av), "shares", (long) shares,
        "tso", (long) tso, "tr", r2(vol / shares * 100), "qrr", r2(1 + 0.3 * Math.sin(t / 11 + ph)), "mc", r2(last * tso), "cmc", r2(last * shares),
        "amp", r2((high - low) / pre * 100), "entrust_rate", r2(30 * Math.sin(t / 5 + ph))));
    if ("indexes".equals(s.getString("kind"))) {
      List<Double> ch = map(kcb(), k -> quote(k).getDoubleValue("change"));
      q.putAll(o("num_up", filter(ch, c -> c > 0).size(), "num_down", filter(ch, c -> c < 0).size(), "num_flat", filter(ch, c -> c == 0).size()));
    } else {
      double eps = s.getDoubleValue("eps"), bps = s.getDoubleValue("bps");
      q.putAll(o("pe", r2(last / eps), "pe_rate", r2(last / eps * 0.92), "pb", r2(last / bps), "bps", bps));
    }
    return q;
  }

  static double r2(double v) { return Math.round(v * 100) / 100.0; }

  /** STAR-market stocks (not indexes, companies in review or main-board shadow stocks). */
  public List<JSONObject> kcb() { return filter(stocks.values(), s -> "stocks".equals(s.getString("kind")) && !s.getBooleanValue("main")); }

  /** Finds a stock, index or company by symbol in any common spelling: sh688001, 688001, 688001.SH. */
  public JSONObject stock(String sym) {
    if (sym == null) return null;
    String l = sym.trim().toLowerCase(), digits = l.replaceAll("\\D", ""), pre = l.replaceAll("[^a-z]", "").replace("ss", "sh");
    if (stocks.containsKey(l)) return stocks.get(l);
    for (JSONObject s : stocks.values())
      if (s.getString("symbol").substring(2).equals(digits) && (s.getString("symbol").startsWith(pre) || !"indexes".equals(s.getString("kind")))) return s;
    return null;
  }

  public static String stockSchema(String sym) { return "chinastarmarket://stock_detail?stock_id=" + sym; }

  /** StockDetail as rolls and articles carry it. */
  public List<JSONObject> stockRefs(JSONObject j) {
    if (!j.containsKey("stocks")) return new ArrayList<>();
    return map(j.getJSONArray("stocks"), x -> {
      JSONObject q = quote(stock(x.toString()));
      return o("StockID", q.get("symbol"), "name", q.get("name"), "RiseRange", q.get("change"), "schema", stockSchema(q.getString("symbol")),
          "status", q.get("status"), "last", q.getString("last"), "d1", o("small", o(), "big", o()));
    });
  }

  public List<JSONObject> subjectRefs(JSONObject j) { return map(subjectIds(j), id -> o("subject_id", id, "subject_name", subjects.get(id).getString("name"))); }

  // ---- content shapes ----

  /** app.article.model.Article, for rolls and articles alike. */
  public JSONObject article(JSONObject j, Integer uid, boolean detail) {
    boolean roll = isRoll(j);
    JSONObject a = o("id", "" + j.get("id"), "type", roll ? "-1" : "1", "title", title(j), "content", text(j), "brief", text(j), "ctime", ct(j),
        "recommend", j.getString("rec") == null ? "0" : j.getString("rec"), "reading_num", "" + reading(j), "collection", faved(uid, j) ? 1 : 0,
        "author", author(j), "img", img1(j), "images", images(j), "schema", schema(j), "type_name", roll ? "电报" : "资讯",
        "shareurl", BASE + "/share/" + j.get("id"), "share_num", shares.getOrDefault(j.getInteger("id"), 0), "subjects", subjectRefs(j),
        "stock_list", stockRefs(j), "stocks", stockRefs(j),
        "sub_titles", map(subjectRefs(j), s -> o("name", "#" + s.get("subject_name"), "schema", "chinastarmarket://subject?subjectid=" + s.get("subject_id"))));
    List<Integer> sids = subjectIds(j);
    if (!sids.isEmpty()) {
      JSONObject s = subjects.get(sids.get(0));
      a.put("belonging_to", o("id", s.get("id"), "name", s.get("name"), "description", s.get("desc"), "isAttention", follows(uid, sids.get(0))));
    }
    if (detail)
      a.put("recommended_reading", map(page(filter(roll ? rolls : articles, r -> r != j && ct(r) <= Api.now()), 0, 3),
          r -> o("id", "" + r.get("id"), "type", roll ? "-1" : "1", "title", title(r), "img", img1(r), "ctime", ct(r))));
    return a;
  }

  public JSONObject depthItem(JSONObject j) { return o("id", j.get("id"), "title", title(j), "reading_num", reading(j), "author", author(j), "ctime", ct(j), "image", img1(j)); }

  public JSONObject related(JSONObject j) {
    return o("name", title(j), "schema", schema(j), "type", isRoll(j) ? -1 : 1, "reading_num", reading(j), "author", author(j), "ctime", ct(j),
        "img", String.join(",", images(j)), "brief", text(j), "level", j.getString("level") == null ? "B" : j.getString("level"));
  }

  /** app.information.model.Article (top article) with its related rows and tags. */
  public JSONObject topArticle(JSONObject j) {
    JSONObject a = related(j);
    a.put("title", a.remove("name"));
    a.put("article_rec", j.containsKey("rel") ? map(j.getJSONArray("rel"), id -> related(items.get(Integer.valueOf(id.toString())))) : new ArrayList<>());
    a.put("tags", j.containsKey("tags") ? map(j.getJSONArray("tags"), t -> o("name", t)) : new ArrayList<>());
    return a;
  }

  /** SubjectDetail.Article. */
  public JSONObject subjectArticle(JSONObject j, int sid, Integer uid, boolean top) {
    return o("article_id", j.get("id"), "article_type", isRoll(j) ? -1 : 1, "article_title", title(j), "article_brief", text(j), "article_author", author(j),
        "article_img", String.join(",", images(j)), "article_time", ct(j), "is_collection", faved(uid, j), "stock_list", stockRefs(j),
        "read_num", reading(j), "share_url", BASE + "/share/" + j.get("id"), "share_img", img1(j), "jump_url", schema(j), "isTop", top,
        "share_num", shares.getOrDefault(j.getInteger("id"), 0), "article_recommend", "1".equals(j.getString("rec")) ? 1 : 0, "subject_id", sid,
        "subject_name", subjects.get(sid).getString("name"), "subject_img", img("subject_" + sid), "schema", schema(j), "subjects", subjectRefs(j));
  }

  /** Published rolls and articles tagged with a subject, newest first. */
  public List<JSONObject> inSubject(int sid) {
    List<JSONObject> l = filter(items.values(), j -> subjectIds(j).contains(sid) && ct(j) <= System.currentTimeMillis() / 1000);
    l.sort(NEWEST);
    return l;
  }

  public JSONObject subjectCard(JSONObject s, Integer uid) {
    int id = s.getIntValue("id");
    return o("id", id, "name", s.get("name"), "img", img("subject_" + id), "attention_num", s.getIntValue("fans") + filter(follows.values(), f -> f.contains(id)).size(), "is_attention", follows(uid, id));
  }

  public JSONObject articleInfo(JSONObject j) {
    return o("articleid", "" + j.get("id"), "title", title(j), "brief", text(j), "img", img1(j), "schema", schema(j), "is_del", 0, "ctime", ct(j),
        "type", isRoll(j) ? -1 : 1, "type_name", isRoll(j) ? "电报" : "资讯", "reading_num", reading(j));
  }

  public JSONObject userInfo(JSONObject u, String token) {
    return o("uid", u.get("uid"), "phone", u.get("phone"), "uname", u.get("uname"), "sex", u.getIntValue("sex"), "avatar", img(u.getString("avatar")),
        "intro", u.getString("intro"), "vip_expire_time", 0, "authorization", 0, "oauth_info", o("token", token), "fengwang_authorize_status", 0, "authorize_status", 0);
  }

  public JSONObject userByPhone(String phone) { return users.values().stream().filter(u -> phone.equals(u.getString("phone"))).findFirst().orElse(null); }

  public JSONObject newUser(String phone, int uid) {
    JSONObject u = o("uid", uid, "phone", phone, "uname", "用户" + phone.substring(phone.length() - 4), "avatar", "", "intro", "", "sex", 0, "pwd", "");
    users.put(uid, u);
    follows.put(uid, new LinkedHashSet<>());
    favs.put(uid, new LinkedHashMap<>());
    return u;
  }

  public JSONObject newUser(String phone) { return newUser(phone, nextUid++); }

  public String login(JSONObject u) {
    String t = UUID.randomUUID().toString().replace("-", "");
    activate(t, u.getIntValue("uid"));
    return t;
  }

  /** A sign-in locks the user's other tokens: they answer 10016 until their session re-logs in or logs out. */
  public void activate(String token, int uid) {
    tokens.forEach((t, id) -> { if (id == uid) locked.put(t, uid); });
    tokens.keySet().removeAll(locked.keySet());
    tokens.put(token, uid);
  }
}
