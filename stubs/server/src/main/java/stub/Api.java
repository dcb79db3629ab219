package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.StubServer.Req;
import stub.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.Store.*;

/** The JSON endpoints: content, subjects, search, quotes, companies and push. Accounts are in {@link Account}. */
public class Api {
  /** An API error: answered as {errno, msg}. */
  public static class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  final Store st;
  final Account acc;
  final Pages pages;
  Matcher m;

  Api(Store st) { this.st = st; acc = new Account(st); pages = new Pages(st); }

  boolean is(String path, String regex) { m = Pattern.compile(regex).matcher(path); return m.matches(); }

  public Resp route(Req q) {
    synchronized (st) {
      try {
        Resp r = pages.route(q);
        if (r != null) return r;
        Object out = api(q, q.path);
        return out instanceof Resp ? (Resp) out : Resp.ok(out);
      } catch (Fail f) {
        return Resp.err(f.code, f.getMessage());
      }
    }
  }

  /** The caller's user id: null without a token; a locked token fails (10016) on every call; a token sent but unknown fails (10015) where the user is needed. */
  Integer user(Req q, boolean need) {
    String t = q.s("token");
    if (st.locked.containsKey(t)) throw new Fail(10016, "您的账号已在其他设备登录");
    Integer uid = st.tokens.get(t);
    if (need && uid == null) throw t.isEmpty() ? new Fail(20101, "请先登录") : new Fail(10015, "登录已失效，请重新登录");
    return uid;
  }

  static long now() { return System.currentTimeMillis() / 1000; }

  static List<JSONObject> visible(List<JSONObject> l) { return filter(l, j -> ct(j) <= now()); }

  static List<JSONObject> before(List<JSONObject> l, long cursor) { return cursor <= 0 ? l : filter(l, j -> ct(j) < cursor); }

  JSONObject item(String id) {
    JSONObject j = id.trim().matches("\\d{1,9}") ? st.items.get(Integer.valueOf(id.trim())) : null;
    if (j == null || ct(j) > now()) throw new Fail(40401, "文章不存在");
    return j;
  }

  JSONObject subject(String id) {
    if (id.matches("\\d{1,9}")) return st.subjects.get(Integer.valueOf(id));
    JSONObject s = st.stock(id);   // the stock page asks for the subject of a stock
    return s == null ? null : st.subjects.values().stream().filter(x -> s.getString("symbol").equals(x.getString("stock"))).findFirst().orElse(null);
  }

  JSONObject stock(String sym) {
    JSONObject s = st.stock(sym);
    if (s == null) throw new Fail(40403, "股票不存在");
    return s;
  }

  static JSONObject pick(JSONObject j, String... keys) {
    JSONObject o = new JSONObject(true);
    for (String k : keys) o.put(k, j.get(k));
    return o;
  }

  Object api(Req q, String p) {
    Object a = acc.route(q, p, this);
    if (a != null) return a;
    int rn = (int) Math.max(1, Math.min(100, q.l("rn", 20)));
    Integer uid = user(q, false);
    // ---- telegrams and articles ----
    if (p.equals("v1/roll/get_roll_list")) {
      List<JSONObject> all = visible(st.rolls);
      long last = q.l("last_time", 0);
      boolean more = q.s("refresh_type").equals("1");
      List<JSONObject> pg = page(more ? before(all, last) : all, 0, rn);
      long upd = more ? 0 : last > 0 ? filter(all, j -> ct(j) > last).size() : pg.size();
      return o("update_num", upd, "roll_data", map(pg, j -> st.article(j, uid, false)));
    }
    if (p.equals("v1/monitor/get_one_info") || p.equals("v2/information/get_morning_post")) {
      JSONObject j = item(q.s("id"));
      j.put("views", j.getIntValue("views") + 1);
      return st.article(j, uid, true);
    }
    if (is(p, "v3/depth/(home/assembled|list)/(\\d+)")) {
      int type = Integer.parseInt(m.group(2));
      long last = q.l("last_Time", 0);
      List<JSONObject> of = filter(visible(st.articles), j -> j.getIntValue("type") == type), list = filter(of, j -> !j.getBooleanValue("top"));
      if (m.group(1).equals("list")) return map(page(before(list, last), 0, rn), st::depthItem);
      List<JSONObject> banners = new ArrayList<>();
      for (JSONObject b : filter(st.list("banners"), b -> b.getIntValue("type") == type))
        banners.add(o("title", b.get("title"), "img", img("banner_" + type + "_" + banners.size()), "type", b.containsKey("article") ? "6" : "3",
            "relation_id", b.getIntValue("article"), "active_url", b.getString("url") == null ? "" : b.getString("url")));
      return o("top_article", map(filter(of, j -> j.getBooleanValue("top")), st::topArticle), "banner", banners,
          "depth_list", map(page(list, 0, rn), st::depthItem), "depth_update_num", last > 0 ? filter(list, j -> ct(j) > last).size() : 0);
    }
    if (p.equals("v2/remind/reddot")) {
      long t = q.l("time", 0);
      List<JSONObject> out = new ArrayList<>(List.of(o("type", 0, "time", now(), "topic", "")));
      List<JSONObject> v = visible(st.rolls);
      if (t > 0 && !v.isEmpty() && ct(v.get(0)) > t) out.add(o("type", -2, "time", 0, "topic", ""));
      for (int sid : st.subjects.keySet())
        if (t > 0 && !st.inSubject(sid).isEmpty() && ct(st.inSubject(sid).get(0)) > t) out.add(o("type", 0, "time", 0, "topic", "" + sid));
      return out;
    }
    if (is(p, "share/set/num/([^/]+)/(\\d+)")) return "" + st.shares.merge(item(m.group(2)).getInteger("id"), 1, Integer::sum);
    // ---- subjects ----
    if (p.equals("api/subject/attention/subject/ids")) return map(st.follows.get(user(q, true)), String::valueOf);
    if (p.equals("api/subject/attention/subjectArticle")) {
      List<JSONObject> out = new ArrayList<>();
      Set<Object> seen = new HashSet<>();
      for (int sid : st.follows.get(user(q, true))) for (JSONObject j : st.inSubject(sid)) if (seen.add(j.get("id"))) out.add(st.subjectArticle(j, sid, uid, false));
      out.sort(Comparator.comparingLong(x -> -x.getLongValue("article_time")));
      long c = q.l("last_article_time", 0);
      return page(c > 0 ? filter(out, x -> x.getLongValue("article_time") < c) : out, 0, 10);
    }
    if (p.equals("api/subject/attention/freeSubject")) {
      List<JSONObject> out = map(st.follows.get(user(q, true)), sid -> {
        JSONObject s = st.subjects.get(sid), top = st.inSubject(sid).stream().findFirst().orElse(null);
        return o("id", sid, "name", s.get("name"), "description", s.get("desc"), "img", img("subject_" + sid), "article_title", top == null ? "" : title(top),
            "article_time", top == null ? 0 : ct(top), "schema", "chinastarmarket://subject?subjectid=" + sid);
      });
      out.sort(Comparator.comparingLong(x -> -x.getLongValue("article_time")));
      long c = q.l("last_article_time", 0);
      return page(c > 0 ? filter(out, x -> x.getLongValue("article_time") < c) : out, 0, rn);
    }
    List<JSONObject> newest = new ArrayList<>(st.subjects.values());
    Collections.reverse(newest);
    if (p.equals("api/subject/notAttention/newestSubject"))
      return map(filter(newest, s -> !st.follows(uid, s.getIntValue("id"))), s -> o("id", s.get("id"), "name", s.get("name"), "img", img("subject_" + s.get("id"))));
    if (p.equals("api/subject/hotAndNewestSubject")) {
      List<JSONObject> hot = map(filter(st.subjects.values(), s -> s.getBooleanValue("hot")), s -> st.subjectCard(s, uid));
      hot.sort(Comparator.comparingInt(x -> -x.getIntValue("attention_num")));
      return o("hot_subjects", hot, "newest_subjects", map(newest, s -> st.subjectCard(s, uid)));
    }
    if (p.equals("api/subject/category")) return page(st.list("categories"), 0, rn);
    if (is(p, "api/subject/(\\d+)/subject")) return map(filter(st.subjects.values(), s -> m.group(1).equals(s.getString("cat"))), s -> st.subjectCard(s, uid));
    if (is(p, "api/subject/detail/([^/]+)")) {
      JSONObject s = subject(m.group(1));
      if (s == null) return null;   // the app shows an invalid subject as such
      int sid = s.getIntValue("id");
      JSONObject top = st.items.get(s.getInteger("top")), card = st.subjectCard(s, uid);
      card.putAll(o("description", s.get("desc"), "is_push", card.get("is_attention"), "stock_code", s.getString("stock") == null ? "" : s.getString("stock"),
          "top_article", top == null ? null : st.subjectArticle(top, sid, uid, true),
          "articles", map(page(filter(st.inSubject(sid), j -> j != top), 0, 10), j -> st.subjectArticle(j, sid, uid, false))));
      return card;
    }
    if (is(p, "api/subject/(\\d+)/article")) {
      JSONObject s = subject(m.group(1));
      if (s == null) throw new Fail(40402, "话题不存在");
      int sid = s.getIntValue("id");
      List<JSONObject> l = filter(st.inSubject(sid), j -> !j.getString("id").equals(q.s("articleId")) && !j.get("id").equals(s.get("top")));
      return map(page(before(l, q.l("last_article_time", 0)), 0, 10), j -> st.subjectArticle(j, sid, uid, false));
    }
    if (is(p, "api/subject/(follow|unFollow)/(\\d+)")) {
      Set<Integer> f = st.follows.get(user(q, true));
      JSONObject s = subject(m.group(2));
      if (s == null) throw new Fail(40402, "话题不存在");
      boolean on = m.group(1).equals("follow");
      if (on) f.add(s.getInteger("id")); else f.remove(s.getInteger("id"));
      return on ? "关注成功" : "已取消关注";
    }
    if (p.equals("api/search/get_all_list")) return search(q, rn);
    // ---- quotes ----
    if (p.equals("kcb_quote/homepage")) {
      JSONObject b = visible(st.rolls).stream().filter(j -> j.getBooleanValue("block")).findFirst().orElse(null);
      return o("index_quote", map(filter(st.stocks.values(), s -> "indexes".equals(s.getString("kind"))), s -> pick(st.quote(s), "symbol", "name", "last", "diff", "change")),
          "purchase_today", map(filter(st.stocks.values(), s -> s.getBooleanValue("purchase")), s -> o("name", s.get("name"))),
          "kcb_stocks_num", st.kcb().size(), "rank_cn_a_up", page(rank(true), 0, 10), "rank_cn_a_down", page(rank(false), 0, 10),
          "block_info", b == null ? null : o("title", title(b), "brief", b.get("content"), "ctime", ct(b), "stock_list", st.stockRefs(b)));
    }
    if (is(p, "quote/(index|stock)/basic")) return st.quote(stock(q.s("symbol")));
    if (p.equals("quote/stock/batch_basic")) {
      JSONObject out = new JSONObject(true);
      for (String s : q.s("symbol").split(",")) if (st.stock(s) != null) out.put(s, pick(st.quote(st.stock(s)), "symbol", "name", "change", "last", "status", "diff", "amt"));
      return out;
    }
    if (p.equals("kcb_quote/stock/shadow_stocks")) return o("shadow_stocks", List.of(o("realted_main_stock", shadows(stock(q.s("symbol")), true))));
    if (p.equals("kcb_quote/stocks/name/tl2hs")) { String s = stock(q.s("symbol")).getString("symbol"); return s.substring(2) + "." + s.substring(0, 2).toUpperCase(); }
    if (p.equals("kcb_quote/limit/up_or_down_ranking")) {
      int from = (int) q.l("start", 0), n = (int) q.l("end", 1000) - from;
      return o("rank_cn_a_up", page(rank(true), from, n), "rank_cn_a_down", page(rank(false), from, n));
    }
    if (p.equals("kql")) return kql(JSON.parseObject(q.s("q")));
    if (p.equals("v3/transaction/articles"))
      return map(page(filter(visible(st.rolls), j -> j.containsKey("stocks")), 0, rn), j -> o("stock_list", st.stockRefs(j), "article_id", j.get("id"),
          "img", img1(j), "title", title(j), "brief", j.get("content"), "ctime", ct(j), "float", "异动", "type", -1, "images", images(j)));
    // ---- companies ----
    if (p.equals("company/weather")) {
      JSONObject s = stock(q.s("ticker_symbol")), qt = st.quote(s);
      double c = qt.getDoubleValue("change");
      return o("weather_data", o("weather_status", c > 1 ? "晴" : c < -1 ? "阴" : "多云",
          "instructions", qt.getBooleanValue("unlisted") ? s.get("name") + "尚未上市" : String.format("%s今日涨跌 %+.2f%%", s.get("name"), c)), "paraphrase", st.d.get("weather_help"));
    }
    if (p.equals("company/course")) {
      JSONObject s = stock(q.s("ticker_symbol"));
      if (!s.containsKey("steps")) return new ArrayList<>();
      List<String> steps = s.getJSONArray("steps").toJavaList(String.class);
      List<JSONObject> g = stages(false), out = new ArrayList<>();
      for (int i = 0; i < g.size(); i++) out.add(o("date", i < steps.size() ? steps.get(i) : "", "is_check", i < steps.size(), "title", g.get(i).get("name")));
      return out;
    }
    if (p.equals("company/dclr_states")) {
      Function<JSONObject, JSONObject> f = g -> o("code", g.get("code"), "code_name", g.get("name"), "company_count_num", companies(g.getIntValue("code")).size());
      return o("total", companies(0).size(), "main", map(stages(false), f), "other", map(stages(true), f));
    }
    if (p.equals("company/list")) {
      List<JSONObject> l = companies((int) q.l("state_code", 0));
      return o("count", l.size(), "company_list", map(l, c -> o("sec_short_name", c.get("name"), "inst_type", "股份有限公司", "ticker_symbol", c.get("symbol"),
          "reg_city", c.get("city"), "update_time", c.getJSONArray("steps").get(c.getJSONArray("steps").size() - 1), "finan_bal", c.get("fin"), "sponsor", c.get("sponsor"))));
    }
    // ---- push host: PUT stores a binding, GET lists them ----
    if (p.equals("bind-device") || p.equals("bind-topics")) {
      Map<String, JSONObject> into = p.equals("bind-device") ? st.devices : st.topics;
      if (q.method.equals("GET")) return into.values();
      JSONObject b = JSON.parseObject(new String(q.body, StandardCharsets.UTF_8));
      if (b == null) throw new Fail(400, "缺少请求体");
      into.put(b.getString(p.equals("bind-device") ? "DeviceToken" : "UID"), b);
      return "success";
    }
    return Resp.notFound();
  }

  List<JSONObject> shadows(JSONObject s, boolean full) {
    if (!s.containsKey("shadow")) return new ArrayList<>();
    return map(s.getJSONArray("shadow"), x -> {
      JSONArray a = (JSONArray) x;
      JSONObject q = st.quote(st.stock(a.getString(0)));
      return full ? pick(q, "symbol", "name", "change", "last", "status") : o("name", q.get("name"), "change", q.get("change"), "rel_desc", a.get(1));
    });
  }

  List<JSONObject> rank(boolean up) {
    List<JSONObject> l = map(filter(st.kcb(), s -> s.getString("status") == null), s -> {
      JSONObject r = pick(st.quote(s), "symbol", "name", "last", "change");
      r.put("shadow_stocks", shadows(s, false));
      return r;
    });
    l.sort(Comparator.comparingDouble(r -> (up ? -1 : 1) * r.getDoubleValue("change")));
    return l;
  }

  List<JSONObject> stages(boolean other) { return filter(st.list("stages"), g -> g.getBooleanValue("other") == other); }

  List<JSONObject> companies(int stage) { return filter(st.stocks.values(), s -> "companies".equals(s.getString("kind")) && (stage == 0 || s.getIntValue("stage") == stage)); }

  /** The quote host's query call; only news.symbols (announcements per stock) is used by the app. */
  Object kql(JSONObject q) {
    JSONArray foo = q == null ? null : q.getJSONArray("foo");
    if (foo == null || !"news.symbols".equals(foo.getString(0))) throw new Fail(400, "不支持的查询");
    JSONObject args = foo.getJSONObject(1);
    Set<Object> syms = new HashSet<>(map(filter(args.getJSONArray("symbols"), s -> st.stock("" + s) != null), s -> st.stock("" + s).get("symbol")));
    List<JSONObject> anns = st.list("announcements"), out = new ArrayList<>();
    for (int i = 0; i < anns.size(); i++) {
      JSONObject a = anns.get(i);
      if (syms.contains(a.get("symbol")) && "ANN".equalsIgnoreCase(args.getString("type")))
        out.add(o("title", a.get("title"), "summary", a.get("title"), "ptime", st.t0 - a.getLongValue("days") * 86400, "source", "上海证券交易所",
            "url", BASE + "/pdf/ann-" + i + ".pdf", "symbols", List.of(a.get("symbol")), "type", "ANN", "hashid", "ann-" + i));
    }
    out.sort(Comparator.comparingLong(x -> -x.getLongValue("ptime")));
    return o("foo", page(out, args.getIntValue("offset"), args.containsKey("limit") ? args.getIntValue("limit") : 10));
  }

  static String hl(String text, String kw) { return text == null ? "" : text.replaceAll("(?i)(" + Pattern.quote(kw) + ")", "<em>$1</em>"); }

  static boolean has(String kw, Object... texts) { return !kw.isEmpty() && Arrays.stream(texts).anyMatch(t -> t != null && t.toString().toLowerCase().contains(kw.toLowerCase())); }

  /** Search by keyword in telegrams, articles, stocks and subjects; type "all" answers the first page of each. */
  Object search(Req q, int rn) {
    String kw = q.s("keyword").trim(), type = q.s("type").isEmpty() ? "all" : q.s("type");
    int from = type.equals("all") ? 0 : (int) Math.max(0, q.l("page", 0)) * rn;
    JSONObject out = new JSONObject(true);
    Function<JSONObject, JSONObject> news = j -> o("type", isRoll(j) ? -1 : 1, "schema", schema(j), "title", hl(j.getString("title"), kw), "time", ct(j), "img", img1(j), "descr", hl(text(j), kw));
    for (String[] k : new String[][]{{"telegram", "电报"}, {"depth", "资讯"}, {"stock", "股票"}, {"subject", "话题"}}) {
      if (!type.equals("all") && !type.equals(k[0])) continue;
      List<JSONObject> l;
      List<JSONObject> data;
      if (k[0].equals("stock")) {
        l = filter(st.stocks.values(), s -> !"indexes".equals(s.getString("kind")) && has(kw, s.get("name"), s.get("symbol")));
        data = map(page(l, 0, type.equals("all") ? rn : 1000), s -> {
          JSONObject qt = st.quote(s);
          String stage = st.list("stages").stream().filter(g -> g.getIntValue("code") == s.getIntValue("stage")).map(g -> g.getString("name")).findFirst().orElse("");
          return o("type", 0, "schema", stockSchema(s.getString("symbol")), "title", hl(s.getString("name"), kw), "descr", hl(s.getString("symbol"), kw),
              "status", qt.get("status"), "raise", qt.getDoubleValue("change"), "last", qt.getDoubleValue("last"), "company_status", stage);
        });
      } else if (k[0].equals("subject")) {
        l = filter(st.subjects.values(), s -> has(kw, s.get("name"), s.get("desc")));
        data = map(page(l, from, rn), s -> o("id", s.get("id"), "name", s.get("name"), "image", img("subject_" + s.get("id"))));
      } else {
        l = filter(visible(k[0].equals("depth") ? st.articles : st.rolls), j -> has(kw, j.get("title"), j.get("content"), j.get("brief"), j.get("author")));
        data = map(page(l, from, rn), news);
      }
      out.put(k[0], o("total_num", l.size(), "tag", k[1], "data", data));
    }
    return out;
  }
}
