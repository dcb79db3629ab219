/*
 * Assembles the JSON body of a query request from its fields. Callers fill fields through the
 * chaining setters or by direct assignment, then call toJson, which switches on method to choose
 * which fields go into an argument object. Most methods produce an object whose single key "foo"
 * holds a two-element array of the method name and that argument object. The two combined methods
 * instead produce three such arrays under "m1", "evts" and "bar". Fields the chosen method does
 * not use are ignored.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public class QueryRequest {

    /**
     * Selects the branch in toJson; it must be non-null before toJson runs, because a switch on a
     * null String throws NullPointerException.
     */
    public String method;
    public String type;
    /**
     * String date, sent unchanged by utrading.detail, rtevents.history and the m1 and evts parts
     * of the combined history method; dateValue is the numeric form, used only by kline.date.
     */
    public String date;
    public long dateValue;
    public String symbol;
    /**
     * Sent by quote, kv.mget and the bar part of the combined latest method.
     */
    public long mtime;
    public String query;
    public String fields;
    /**
     * Required by quote, fundflow.origin and news.symbols, where its entries are copied into a new
     * JSON array.
     */
    public List<String> symbols;
    /**
     * Sent by rtevents.latest and by the evts part of the combined latest method.
     */
    public boolean expire;
    /**
     * Required by kv.mget.
     */
    public List<String> keys;
    /**
     * Defaults of offset 0 and limit 10, so news.symbols and irm.symbol send these values even
     * when no setter was called.
     */
    public int offset = 0, limit = 10;

    /**
     * Each setter stores its value and returns this so calls can be chained; fields with no setter
     * are assigned directly.
     */
    public QueryRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public QueryRequest setType(String type) {
        this.type = type;
        return this;
    }

    public QueryRequest setMtime(long mtime) {
        this.mtime = mtime;
        return this;
    }

    public QueryRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public QueryRequest setSymbols(List<String> symbols) {
        this.symbols = symbols;
        return this;
    }

    public QueryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Builds the request JSON for the current method; unknown methods give an empty string.
     */
    public String toJson() {
        // Stays null when method matches no case, which makes toJson return an empty string.
        JSONObject wrapperJson = null;
        JSONObject argsJson;
        JSONArray methodJson;
        switch (method) {
            case "quote":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("quote");

                argsJson = new JSONObject();
                JSONArray array = new JSONArray();
                // symbols must be set for this method; addAll with a null list throws
                // NullPointerException.
                array.addAll(symbols);
                argsJson.put("symbols", array);
                argsJson.put("mtime", mtime);
                // fields is optional and is left out when null or empty.
                if (!TextUtils.isEmpty(fields)) {
                    argsJson.put("fields", fields);
                }

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            case "kv.mget":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("kv.mget");

                argsJson = new JSONObject();
                JSONArray array1 = new JSONArray();
                array1.addAll(keys);
                argsJson.put("keys", array1);
                argsJson.put("mtime", mtime);
                // A limit of zero or less omits the key; for example, setLimit(0) sends only keys
                // and mtime.
                if (limit > 0) {
                    argsJson.put("limit", limit);
                }

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            /**
             * 股票搜索
             */
            case "symbol.s":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("symbol.s");

                argsJson = new JSONObject();
                argsJson.put("q", query);
                // The "ab" argument is always the constant "a" and depends on no field.
                argsJson.put("ab", "a");

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            /**
             * 资金流向
             */
            case "fundflow.origin":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("fundflow.origin");

                argsJson = new JSONObject();
                JSONArray array2 = new JSONArray();
                // fundflow.origin sends only the symbols, with no mtime.
                array2.addAll(symbols);
                argsJson.put("symbols", array2);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "news.symbols":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("news.symbols");

                argsJson = new JSONObject();
                JSONArray array4 = new JSONArray();
                array4.addAll(symbols);

                argsJson.put("symbols", array4);
                argsJson.put("type", type);
                // offset and limit are always sent here; without setter calls they are 0 and 10.
                argsJson.put("offset", offset);
                argsJson.put("limit", limit);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "utrading.detail":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("utrading.detail");

                argsJson = new JSONObject();
                // utrading.detail and utrading.dates build the same arguments, except that detail
                // also sends date.
                argsJson.put("symbol", symbol);
                argsJson.put("type", type);
                argsJson.put("date", date);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            case "utrading.dates":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("utrading.dates");

                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                argsJson.put("type", type);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            case "kline.date":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("kline.date");

                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                // Uses the numeric dateValue, not the string date the other cases send.
                argsJson.put("date", dateValue);
                argsJson.put("type", type);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "rtevents.history":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("rtevents.history");

                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                argsJson.put("date", date);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "rtevents.latest":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("rtevents.latest");

                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                argsJson.put("expire", expire);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            // All three arrays use the same symbol; expire goes only to the evts entry, and mtime
            // only to the bar entry.
            case "mline.d1-sh000001-rtevents.latest":
                wrapperJson = new JSONObject();

                // m1
                methodJson = new JSONArray();
                methodJson.add("mline.d1");
                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                methodJson.add(argsJson);

                // evts
                JSONArray methodJson0 = new JSONArray();
                methodJson0.add("rtevents.latest");
                JSONObject argsJson0 = new JSONObject();
                argsJson0.put("symbol", symbol);
                argsJson0.put("expire", expire);
                methodJson0.add(argsJson0);

                // bar
                JSONArray methodJson1 = new JSONArray();
                methodJson1.add("quote");
                JSONObject argsJson1 = new JSONObject();
                // This quote call takes a one-element list holding symbol instead of the symbols
                // field.
                argsJson1.put("symbols", Arrays.asList(symbol));
                argsJson1.put("mtime", mtime);
                methodJson1.add(argsJson1);

                wrapperJson.put("m1", methodJson);
                wrapperJson.put("evts", methodJson0);
                wrapperJson.put("bar", methodJson1);
                break;

            // Historical counterpart of the combined case above: m1 and evts send the date string
            // unchanged, while bar sends kline.date with the same date converted to an int.
            case "mline.d1his-sh000001-rtevents.history":
                wrapperJson = new JSONObject();

                // m1
                methodJson = new JSONArray();
                methodJson.add("mline.d1his");
                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                argsJson.put("date", date);
                methodJson.add(argsJson);

                // evts
                JSONArray methodJson2 = new JSONArray();
                methodJson2.add("rtevents.history");
                JSONObject argsJson2 = new JSONObject();
                argsJson2.put("symbol", symbol);
                argsJson2.put("date", date);
                methodJson2.add(argsJson2);

                // bar
                JSONArray methodJson3 = new JSONArray();
                methodJson3.add("kline.date");
                JSONObject argsJson3 = new JSONObject();
                argsJson3.put("symbol", symbol);

                // Removes every '-' and parses the rest; for example, "12-34" becomes 1234. A null
                // date throws NullPointerException, and any other non-digit character or a value
                // beyond int range throws NumberFormatException.
                int intDate = Integer.parseInt(date.replaceAll("-", ""));
                argsJson3.put("date", intDate);
                argsJson3.put("type", type);

                methodJson3.add(argsJson3);

                wrapperJson.put("m1", methodJson);
                wrapperJson.put("evts", methodJson2);
                wrapperJson.put("bar", methodJson3);
                break;

            case "irm.symbol":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("irm.symbol");

                argsJson = new JSONObject();
                argsJson.put("symbol", symbol);
                argsJson.put("offset", offset);
                argsJson.put("limit", limit);
                methodJson.add(argsJson);

                wrapperJson.put("foo", methodJson);
                break;

            case "block.cngnhot":
                wrapperJson = new JSONObject();
                methodJson = new JSONArray();
                methodJson.add("block.cngnhot");
                // This method takes no arguments, so an empty object fills the argument slot.
                methodJson.add(new JSONObject());

                wrapperJson.put("foo", methodJson);
                break;
        }

        // Method names without a case arrive here with a null wrapper and yield an empty string.
        if (wrapperJson != null) {
            return wrapperJson.toJSONString();
        }

        return "";
    }
}
