package stock.model;

import d.b.a.a.b_2;

import java.io.Serializable;

/**
 * 个股信息
 */
public class StockDetail implements ModelMarker, Serializable {

    @b_2(name = "status")
    public String status = "";

    @b_2(name = "schema")
    public String schema = "";

    @b_2(name = "StockID")
    public String stockId = "";

    @b_2(name = "name")
    public String name = "";

    // 涨幅
    @b_2(name = "RiseRange")
    public double riseRange;

    @b_2(name = "d1")
    public OrderDepth depth = new OrderDepth();

    /**
     * This is a String here, unlike the double in StockQuote.
     */
    @b_2(name = "last")
    public String lastPrice = "";

    /**
     * The nested types implement Serializable too, because they are non-transient fields of a
     * Serializable class. Otherwise serializing a StockDetail throws NotSerializableException.
     */
    public static class OrderDepth implements Serializable {
        @b_2(name = "small")
        public SmallOrderLevel smallLevel = new SmallOrderLevel();

        @b_2(name = "big")
        public LargeOrderLevel largeLevel = new LargeOrderLevel();
    }

    public static class SmallOrderLevel implements Serializable {

    }

    public static class LargeOrderLevel implements Serializable {

    }
}
