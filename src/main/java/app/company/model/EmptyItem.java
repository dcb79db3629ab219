/*
 * Marker type with no fields, bound by EmptyHolder to a blank row.
 */
package app.company.model;

public class EmptyItem {
}
