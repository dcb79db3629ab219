package stub;

import com.alibaba.fastjson.JSONObject;
import stub.Api.Fail;
import stub.StubServer.Req;
import stub.StubServer.Resp;

import java.security.SecureRandom;
import java.util.*;

import static stub.Store.*;

/** Accounts: SMS codes, logins, registration, profile, avatar upload, favourites, and WeChat's OAuth calls. */
public class Account {
  final Store st;
  final SecureRandom rnd = new SecureRandom();

  Account(Store st) { this.st = st; }

  static String id(int n) { return UUID.randomUUID().toString().replace("-", "").substring(0, n); }

  /** Checks, then uses up, the SMS code last sent to a phone. */
  void checkCode(String phone, String code) {
    String[] c = st.sms.get(phone);
    if (c == null || !c[0].equals(code.trim())) throw new Fail(10302, "验证码错误");
    st.sms.remove(phone);
  }

  static String phone(Req q) {
    if (!q.s("phone").matches("1\\d{10}")) throw new Fail(10301, "手机号格式不正确");
    return q.s("phone");
  }

  JSONObject login(JSONObject u) { return st.userInfo(u, st.login(u)); }

  /** Returns the response data, or null when the path is not an account call. */
  Object route(Req q, String p, Api api) {
    switch (p) {
      case "v1/sms/send": {
        String phone = phone(q), by = q.s("codeby"), code = String.format("%06d", rnd.nextInt(1000000)), ident = id(16);
        JSONObject u = st.userByPhone(phone);
        if (by.equals("reg") && u != null) throw new Fail(10303, "该手机号已注册");
        if (by.equals("forget") && u == null) throw new Fail(10304, "该手机号未注册");
        st.sms.put(phone, new String[]{code, ident});
        System.out.println("SMS code for " + phone + ": " + code);
        return o("identifier", ident);
      }
      case "v1/user/login": {
        long type = q.l("login_type", 0);
        if (type == 7) {   // phone + SMS code; a new phone gets an account
          String phone = phone(q);
          checkCode(phone, q.s("captcha"));
          JSONObject u = st.userByPhone(phone);
          return login(u != null ? u : st.newUser(phone));
        }
        if (type == 1) {   // password, sent as its MD5 hex
          JSONObject u = st.userByPhone(q.s("phone"));
          if (u == null || u.getString("pwd").isEmpty() || !u.getString("pwd").equalsIgnoreCase(q.s("password"))) throw new Fail(10305, "手机号或密码错误");
          return login(u);
        }
        if (type == 4 || type == 5 || type == 8) {   // QQ, WeChat, Huawei by open id
          String open = q.s("quickLoginUid");
          for (JSONObject u : st.users.values()) if (!open.isEmpty() && open.equals(u.getString("third" + type))) return login(u);
          throw new Fail(15601, "该账号尚未绑定手机号");
        }
        throw new Fail(10307, "不支持的登录方式");
      }
      case "v1/user/register": {
        String phone = phone(q), open = q.s("quickLoginUid");
        String[] c = st.sms.get(phone);
        if (c != null && !q.s("identifier").isEmpty() && !c[1].equals(q.s("identifier"))) throw new Fail(10308, "验证码已失效，请重新获取");
        checkCode(phone, q.s("captcha"));
        JSONObject u = st.userByPhone(phone);
        if (!open.isEmpty()) {   // bind a third-party account to this phone
          if (u == null) { u = st.newUser(phone); if (!q.s("uname").isEmpty()) u.put("uname", q.s("uname")); }
          u.put("third" + q.l("login_type", 0), open);
        } else {
          if (u != null) throw new Fail(10303, "该手机号已注册");
          if (q.s("password").isEmpty()) throw new Fail(10309, "请设置密码");
          st.newUser(phone).put("pwd", q.s("password"));
        }
        return new JSONObject();
      }
      case "v1/user/forget_password": {
        JSONObject u = st.userByPhone(phone(q));
        if (u == null) throw new Fail(10304, "该手机号未注册");
        checkCode(q.s("phone"), q.s("captcha"));
        if (q.s("password").isEmpty()) throw new Fail(10309, "请设置密码");
        u.put("pwd", q.s("password"));
        st.tokens.values().removeIf(i -> i == u.getIntValue("uid"));   // every session of the user ends
        st.locked.values().removeIf(i -> i == u.getIntValue("uid"));
        return new JSONObject();
      }
      case "v1/user/login_out":
        st.tokens.remove(q.s("token"));
        st.locked.remove(q.s("token"));
        return new JSONObject();
      case "v1/user/re_login": {   // a locked session signs in again, locking the others
        Integer uid = st.locked.remove(q.s("token"));
        if (uid != null) st.activate(q.s("token"), uid);
        return st.userInfo(st.users.get(api.user(q, true)), q.s("token"));
      }
      case "v1/user_detail/information": {
        int uid = api.user(q, true);
        JSONObject u = st.users.get((int) q.l("viewed_uid", uid));
        if (u == null) u = st.users.get(uid);
        return st.userInfo(u, u.getIntValue("uid") == uid ? q.s("token") : "");
      }
      case "v1/user_detail/modify": {
        JSONObject u = st.users.get(api.user(q, true));
        String n = q.s("uname");
        if (q.p.containsKey("uname")) {
          if (!n.matches("[A-Za-z0-9_\u4e00-\u9fa5]{2,16}")) throw new Fail(10310, "昵称需为2-16位中文、字母、数字或下划线");
          if (st.users.values().stream().anyMatch(o -> o != u && n.equals(o.getString("uname")))) throw new Fail(10311, "该昵称已被使用");
          u.put("uname", n);
        }
        if (q.p.containsKey("avatar")) u.put("avatar", q.s("avatar"));
        return st.userInfo(u, q.s("token"));
      }
      case "v1/upload": {
        api.user(q, true);
        byte[] f = q.files.get("file");
        if (f == null || f.length == 0) throw new Fail(10312, "请选择文件");
        String name = id(12) + (q.fileTypes.getOrDefault("file", "").contains("png") ? ".png" : ".jpg");
        st.uploads.put(name, f);
        return o("url", BASE + "/upload/" + name);
      }
      case "v1/collection/add_collection":
      case "v1/collection/delete_collection": {
        Map<Integer, Long> f = st.favs.get(api.user(q, true));
        Integer id = api.item(q.s("article_id")).getInteger("id");
        boolean add = p.endsWith("add_collection");
        if (add) f.put(id, Api.now()); else f.remove(id);
        return add ? "收藏成功" : "已取消收藏";
      }
      case "v1/collection/get_collection": {
        List<JSONObject> l = map(st.favs.get(api.user(q, true)).keySet(), st.items::get);
        l.sort(NEWEST);
        if (q.s("refresh_type").equals("1")) l = Api.before(l, q.l("time", 0));
        return map(page(l, 0, 10), st::articleInfo);
      }
      case "sns/oauth2/access_token": {   // WeChat: the open id follows from app id and code
        String code = q.s("code"), h = md5(q.s("appid") + code), token = id(32);
        if (code.isEmpty()) return Resp.json(o("errcode", 40029, "errmsg", "invalid code"));
        st.wxTokens.put(token, new String[]{"o" + h.substring(0, 15), "u" + h.substring(16, 31)});
        return Resp.json(o("access_token", token, "expires_in", 7200, "refresh_token", "r" + token, "openid", "o" + h.substring(0, 15), "scope", "snsapi_userinfo", "unionid", "u" + h.substring(16, 31)));
      }
      case "sns/userinfo": {
        String[] i = st.wxTokens.get(q.s("access_token"));
        if (i == null || !i[0].equals(q.s("openid"))) return Resp.json(o("errcode", 40001, "errmsg", "invalid access_token"));
        return Resp.json(o("openid", i[0], "unionid", i[1], "nickname", "微信用户" + i[0].substring(1, 5), "sex", 0, "headimgurl", img("wx_" + i[0])));
      }
      default:
        return null;
    }
  }
}
