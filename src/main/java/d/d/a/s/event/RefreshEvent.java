/*
 * An empty marker event with no fields and a no-argument constructor.
 */
package d.d.a.s.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
