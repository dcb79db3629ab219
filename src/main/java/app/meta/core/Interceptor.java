package app.meta.core;

/**
 * An interceptor a {@link app.meta.descriptor.TypeDescriptor} carries for its target class.
 */
public interface Interceptor {
}
