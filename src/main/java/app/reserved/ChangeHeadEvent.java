package app.reserved;

/**
 * Posted after the avatar changed; declares no fields, so it carries no state.
 */
public class ChangeHeadEvent {

}
