/*
 * Marker type with no fields; UserConcernHolder binds it because its cell needs no data.
 */
package app.subject.model;

public class EmptyItem {
}
