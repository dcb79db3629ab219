/*
 * Empty top-level item type, separate from MarketQuote.PurchaseItem, that PurchaseHolder is typed
 * on.
 */
package app.quote.model;

public class PurchaseItem {
}
