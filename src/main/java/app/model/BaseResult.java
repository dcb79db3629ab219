package app.model;

/**
 * Result of the profile changes (v1/user_detail/modify). The callers do not read its data.
 */
public class BaseResult extends SerializableBase {

}
