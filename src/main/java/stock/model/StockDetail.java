/*
 * Stock detail bound from JSON. Its strings start empty, and the d1 depth object with its small
 * and big levels is created up front, so a new instance holds no nulls. It and each nested class
 * implement Serializable, so the whole object graph can be written with Java serialization.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 个股信息
 */
public class StockDetail implements ModelMarker, Serializable {

    @JSONField(name = "status")
    public String status = "";

    @JSONField(name = "schema")
    public String schema = "";

    @JSONField(name = "StockID")
    public String stockId = "";

    @JSONField(name = "name")
    public String name = "";

    // 涨幅
    @JSONField(name = "RiseRange")
    public double riseRange;

    @JSONField(name = "d1")
    public OrderDepth depth = new OrderDepth();

    @JSONField(name = "last")
    public String lastPrice = "";

    public static class OrderDepth implements Serializable {
        @JSONField(name = "small")
        public SmallOrderLevel smallLevel = new SmallOrderLevel();

        @JSONField(name = "big")
        public LargeOrderLevel largeLevel = new LargeOrderLevel();
    }

    /**
     * Has no fields, so anything under the small key maps to nothing.
     */
    public static class SmallOrderLevel implements Serializable {

    }

    public static class LargeOrderLevel implements Serializable {

    }
}
