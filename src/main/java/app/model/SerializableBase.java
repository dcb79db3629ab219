/*
 * Empty base type whose only effect is to make subclasses Serializable.
 */
package app.model;

import java.io.Serializable;

public class SerializableBase implements Serializable {

}
