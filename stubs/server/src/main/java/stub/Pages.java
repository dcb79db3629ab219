package stub;

import com.alibaba.fastjson.JSONObject;
import stub.StubServer.Req;
import stub.StubServer.Resp;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.Store.*;

/** What the app opens rather than parses: images, uploads, the announcement PDF and the HTML pages. */
public class Pages {
  final Store st;
  final Map<String, byte[]> pngs = new HashMap<>();

  Pages(Store st) { this.st = st; }

  static String esc(Object o) { return o == null ? "" : o.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

  static Resp page(String title, String body) {
    return Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
        + "</title><style>body{font-family:sans-serif;padding:12px}.meta{color:#888}img{max-width:100%}</style></head><body>" + body + "</body></html>");
  }

  static String a(Object href, Object text) { return "<a href=\"" + esc(href) + "\">" + esc(text) + "</a>"; }

  static String time(long sec) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000)); }

  Matcher m;

  boolean is(String p, String regex) { return (m = Pattern.compile(regex).matcher(p)).matches(); }

  Resp route(Req q) {
    String p = q.path;
    if (is(p, "(?:img|images)/([\\w.-]+?)(\\.png)?")) return new Resp(200, "image/png", png(m.group(1)));
    if (is(p, "upload/([\\w.]+)")) {
      byte[] b = st.uploads.get(m.group(1));
      return b == null ? null : new Resp(200, p.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }
    if (is(p, "pdf/ann-(\\d+)\\.pdf")) {
      List<JSONObject> anns = st.list("announcements");
      int i = Integer.parseInt(m.group(1));
      if (i >= anns.size()) return null;
      return new Resp(200, "application/pdf", pdf("Announcement " + i + " " + anns.get(i).getString("symbol").toUpperCase(), time(st.t0 - anns.get(i).getLongValue("days") * 86400)));
    }
    if (p.endsWith("privacy_policy.html")) return page("隐私政策", "<h2>隐私政策</h2><p>本应用仅在登录时保存手机号、昵称与头像，用于账号识别，不向第三方提供。</p>");
    if (p.endsWith("about.html")) return page("关于我们", "<h2>关于我们</h2><p>星河科创：科创板电报、资讯、公司审核进度与行情。</p><p class=\"meta\">本地替身服务器</p>");
    if (p.endsWith("market_event.html")) {
      StringBuilder b = new StringBuilder("<h4>盘面异动</h4>");
      for (JSONObject j : Api.visible(st.rolls)) if (j.containsKey("stocks")) b.append("<p>").append(time(ct(j)).substring(11)).append(" ").append(a(schema(j), title(j))).append("</p>");
      return page("盘面异动", b.toString());
    }
    if (!p.startsWith("api/") && is(p, "(?:.*/)?(?:article|share)/(\\d+)(?:\\.html)?")) return article(m.group(1), q);
    if (p.endsWith("index.html") && q.p.containsKey("s")) return f10(q);
    if (p.contains("portraitinit"))   // chart page: the app calls drawInit(), then getData(id, host, quoteHost)
      return page("分时", "<p id=\"t\">loading</p><script>function drawInit(){}function getData(id,a,b){fetch(b+'/quote/" + (p.contains("index") ? "index" : "stock")
          + "/basic?symbol='+id).then(function(r){return r.json()}).then(function(j){var d=j.data;document.getElementById('t').textContent=d.name+' '+d.last+' '+d.change+'%'})}</script>");
    return null;
  }

  byte[] png(String name) {
    return pngs.computeIfAbsent(name, n -> {
      int w = n.matches("(avatar|subject|wx_).*") ? 120 : 320, h = w == 120 ? 120 : 180;
      BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
      g.fillRect(0, 0, w, h);
      g.dispose();
      try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
      } catch (Exception e) { throw new RuntimeException(e); }
    });
  }

  /** A one-page PDF with two lines of text; the cross-reference offsets are counted as it is written. */
  static byte[] pdf(String line1, String line2) {
    String text = "BT /F1 16 Tf 72 760 Td (" + line1 + ") Tj 0 -28 Td (" + line2 + ") Tj ET";
    String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder sb = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
    for (int i = 0; i < objs.length; i++) {
      xref.append(String.format("%010d 00000 n \n", sb.length()));
      sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
    }
    int at = sb.length();
    sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
    return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  /** The article page WebDetailActivity loads; its links are the chinastarmarket:// actions the app's web client handles. */
  Resp article(String id, Req q) {
    JSONObject j = st.items.get(Integer.valueOf(id));
    if (j == null) return null;
    JSONObject a = st.article(j, st.tokens.get(q.s("token")), true), sub = a.getJSONObject("belonging_to");
    StringBuilder b = new StringBuilder("<h2>" + esc(a.get("title")) + "</h2><p class=\"meta\">" + esc(a.get("author")) + " " + time(ct(j)) + " " + a.get("reading_num")
        + "阅读</p><div class=\"content\"><p>" + esc(a.get("content")) + "</p>");
    for (Object u : a.getJSONArray("images")) b.append("<img src=\"").append(u).append("\" data-src=\"").append(u).append("\">");
    b.append("</div>");
    for (JSONObject s : st.stockRefs(j)) b.append("<p>相关股票：").append(a(s.get("schema"), s.get("name"))).append(String.format(" %+.2f%%", s.getDoubleValue("RiseRange"))).append("</p>");
    if (sub != null) {
      String f = sub.getBooleanValue("isAttention") ? "unfollow" : "follow";
      b.append("<p>话题：").append(a("chinastarmarket://subject?subjectid=" + sub.get("id"), sub.get("name"))).append(" <a id=\"f\" href=\"chinastarmarket://subject")
          .append(f).append("?subject_id=").append(sub.get("id")).append("\">").append(f.equals("follow") ? "+关注" : "已关注").append("</a></p>");
    }
    String c = a.getIntValue("collection") == 1 ? "uncollect" : "collect";
    b.append("<p><a id=\"c\" href=\"chinastarmarket://article").append(c).append("?article_id=").append(id).append("\">").append(c.equals("collect") ? "收藏" : "已收藏").append("</a>");
    for (String s : new String[]{"wechat", "moments", "qq", "weibo"}) b.append(" ").append(a("chinastarmarket://share?to=" + s, s));
    b.append("</p>");
    List<JSONObject> anns = st.list("announcements");
    for (int i = 0; i < anns.size(); i++)
      if (j.containsKey("stocks") && j.getJSONArray("stocks").contains(anns.get(i).get("symbol"))) { b.append("<p>附件：").append(a(BASE + "/pdf/ann-" + i + ".pdf", anns.get(i).get("title"))).append("</p>"); break; }
    for (Object o : a.getJSONArray("recommended_reading")) {
      JSONObject r = (JSONObject) o;
      b.append("<p>").append(a("-1".equals(r.get("type")) ? "chinastarmarket://telegram_detail?detail_id=" + r.get("id") : "chinastarmarket://article_detail?article_id=" + r.get("id"), r.get("title"))).append("</p>");
    }
    b.append("<script>function sw(i,a,b,t){var e=document.getElementById(i);if(e){e.href=e.href.replace(a,b);e.textContent=t}}")
        .append("function subjectFollowSuccess(){sw('f','subjectfollow','subjectunfollow','已关注')}function subjectFollowCancel(){sw('f','subjectunfollow','subjectfollow','+关注')}")
        .append("function collectSuccess(){sw('c','articlecollect','articleuncollect','已收藏')}function collectCancel(){sw('c','articleuncollect','articlecollect','收藏')}")
        .append("function subjectFollowResume(){}function stopAllEvent(){}</script>");
    return page(a.getString("title"), b.toString());
  }

  /** F10 profile or finance page for a code such as 688001.SH. */
  Resp f10(Req q) {
    JSONObject s = st.stock(q.s("s"));
    if (s == null) return page("F10", "<p>暂无数据 " + a("chinastarmarket://error?message=reload", "重新加载") + "</p>");
    JSONObject qt = st.quote(s);
    String[][] rows = "finance".equals(q.s("column"))
        ? new String[][]{{"每股收益", "" + s.get("eps")}, {"每股净资产", "" + s.get("bps")}, {"市盈率", "" + qt.get("pe")}, {"市净率", "" + qt.get("pb")}}
        : new String[][]{{"公司名称", s.getString("name")}, {"状态", qt.getBooleanValue("unlisted") ? "审核中" : "已上市"}, {"注册地", s.getString("city")}, {"保荐机构", s.getString("sponsor")}};
    StringBuilder b = new StringBuilder("<h3>" + esc(s.get("name")) + "</h3><table>");
    for (String[] r : rows) if (r[1] != null && !r[1].equals("null")) b.append("<tr><td>").append(r[0]).append("</td><td>").append(esc(r[1])).append("</td></tr>");
    return page("F10", b + "</table><p>" + a(stockSchema(s.getString("symbol")), "查看行情") + "</p>");
  }
}
