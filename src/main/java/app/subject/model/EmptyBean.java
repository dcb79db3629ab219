/*
 * Declares no fields or methods; an instance carries only its type.
 */
package app.subject.model;

public class EmptyBean {
}
