package app.screenshot;

/**
 * Carries no data; its type alone signals that a screenshot finished.
 */
public class ShotEvent {

    public ShotEvent() {
    }
}
