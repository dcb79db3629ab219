package app.account.event;

/**
 * Posted after a login; declares no fields, so it carries no state.
 */
public class LoginEvent {

}
