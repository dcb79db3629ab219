/*
 * Fieldless item type that EmptyHolder is typed on and draws with a fixed layout.
 */
package app.quote.model;

public class EmptyItem {
}
