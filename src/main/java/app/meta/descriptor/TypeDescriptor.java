/*
 * Declares the contract for a target class, its interceptors and a self-copy.
 */
package app.meta.descriptor;

import app.meta.core.Interceptor;

public interface TypeDescriptor {
	Interceptor[] getInterceptors();

	TypeDescriptor copy();

	Class<?> getTargetClass();
}
