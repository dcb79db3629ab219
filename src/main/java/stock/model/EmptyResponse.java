/*
 * A class with no fields or methods, so its instances carry no data.
 */
package stock.model;

public class EmptyResponse {}

/* 空响应，不提取任何字段。 */
