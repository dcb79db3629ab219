package app.util;

import android.text.TextUtils;

import d.b.a.b_2;
import d.b.a.e_2;

import java.util.Arrays;
import java.util.List;

/**
 * Fluent builder for one request; each method reads only some of the fields, as toJson shows.
 */
public class QueryRequest {

    public String method;
    public String type;
    public String date;
    public long dateValue;
    public String symbol;
    public long mtime;
    public String query;
    public String fields;
    public List<String> symbols;
    public boolean expire;
    public List<String> keys;
    /**
     * Defaults are offset 0 and limit 10; kv.mget leaves limit out when it is 0 or less.
     */
    public int offset = 0, limit = 10;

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
        e_2 wrapperJson = null;
        e_2 argsJson;
        b_2 methodJson;
        // A null method throws NullPointerException here, because switch on a null String does.
        switch (method) {
            case "quote":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("quote");

                argsJson = new e_2();
                b_2 array = new b_2();
                array.addAll(symbols);
                argsJson.put("symbols", array);
                argsJson.put("mtime", mtime);
                // fields is sent only when non-empty; mtime is always sent, and is 0 if never set.
                if (!TextUtils.isEmpty(fields)) {
                    argsJson.put("fields", fields);
                }

                methodJson.add(argsJson);
                // A single-method request is one [name, args] array under the key "foo".
                wrapperJson.put("foo", methodJson);

                break;

            case "kv.mget":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("kv.mget");

                argsJson = new e_2();
                b_2 array1 = new b_2();
                array1.addAll(keys);
                argsJson.put("keys", array1);
                argsJson.put("mtime", mtime);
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
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("symbol.s");

                argsJson = new e_2();
                argsJson.put("q", query);
                argsJson.put("ab", "a");

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            /**
             * 资金流向
             */
            case "fundflow.origin":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("fundflow.origin");

                argsJson = new e_2();
                b_2 array2 = new b_2();
                array2.addAll(symbols);
                argsJson.put("symbols", array2);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "news.symbols":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("news.symbols");

                argsJson = new e_2();
                b_2 array4 = new b_2();
                array4.addAll(symbols);

                argsJson.put("symbols", array4);
                argsJson.put("type", type);
                argsJson.put("offset", offset);
                argsJson.put("limit", limit);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "utrading.detail":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("utrading.detail");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("type", type);
                argsJson.put("date", date);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            case "utrading.dates":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("utrading.dates");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("type", type);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);

                break;

            case "kline.date":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("kline.date");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                // kline.date sends the numeric dateValue, while the utrading and rtevents cases
                // send the string date.
                argsJson.put("date", dateValue);
                argsJson.put("type", type);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "rtevents.history":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("rtevents.history");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("date", date);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            case "rtevents.latest":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("rtevents.latest");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("expire", expire);

                methodJson.add(argsJson);
                wrapperJson.put("foo", methodJson);
                break;

            // Combined case with three calls in one body under m1, evts and bar, all for the same
            // symbol; the case name itself is never sent.
            case "mline.d1-sh000001-rtevents.latest":
                wrapperJson = new e_2();

                // m1
                methodJson = new b_2();
                methodJson.add("mline.d1");
                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                methodJson.add(argsJson);

                // evts
                b_2 methodJson0 = new b_2();
                methodJson0.add("rtevents.latest");
                e_2 argsJson0 = new e_2();
                argsJson0.put("symbol", symbol);
                argsJson0.put("expire", expire);
                methodJson0.add(argsJson0);

                // bar
                b_2 methodJson1 = new b_2();
                methodJson1.add("quote");
                e_2 argsJson1 = new e_2();
                // The symbols here come from the single symbol field, not from the symbols list.
                argsJson1.put("symbols", Arrays.asList(symbol));
                argsJson1.put("mtime", mtime);
                methodJson1.add(argsJson1);

                wrapperJson.put("m1", methodJson);
                wrapperJson.put("evts", methodJson0);
                wrapperJson.put("bar", methodJson1);
                break;

            case "mline.d1his-sh000001-rtevents.history":
                wrapperJson = new e_2();

                // m1
                methodJson = new b_2();
                methodJson.add("mline.d1his");
                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("date", date);
                methodJson.add(argsJson);

                // evts
                b_2 methodJson2 = new b_2();
                methodJson2.add("rtevents.history");
                e_2 argsJson2 = new e_2();
                argsJson2.put("symbol", symbol);
                argsJson2.put("date", date);
                methodJson2.add(argsJson2);

                // bar
                b_2 methodJson3 = new b_2();
                methodJson3.add("kline.date");
                e_2 argsJson3 = new e_2();
                argsJson3.put("symbol", symbol);

                // Dashes are removed, so "yyyy-MM-dd" becomes the int yyyyMMdd; a null date throws
                // NullPointerException and other non-digits throw NumberFormatException.
                int intDate = Integer.parseInt(date.replaceAll("-", ""));
                argsJson3.put("date", intDate);
                argsJson3.put("type", type);

                methodJson3.add(argsJson3);

                wrapperJson.put("m1", methodJson);
                wrapperJson.put("evts", methodJson2);
                wrapperJson.put("bar", methodJson3);
                break;

            case "irm.symbol":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("irm.symbol");

                argsJson = new e_2();
                argsJson.put("symbol", symbol);
                argsJson.put("offset", offset);
                argsJson.put("limit", limit);
                methodJson.add(argsJson);

                wrapperJson.put("foo", methodJson);
                break;

            case "block.cngnhot":
                wrapperJson = new e_2();
                methodJson = new b_2();
                methodJson.add("block.cngnhot");
                // This method takes no arguments but still sends an empty args object.
                methodJson.add(new e_2());

                wrapperJson.put("foo", methodJson);
                break;
        }

        // An unknown method leaves wrapperJson null, so the result is "".
        if (wrapperJson != null) {
            return wrapperJson.a();
        }

        return "";
    }
}
