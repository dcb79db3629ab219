package app.account.event;

/**
 * Posted after a logout; declares no fields, so it carries no state.
 */
public class LogoutEvent {

}
