/*
 * Abstract class marked with the Module annotation; it declares no members of its own.
 */
package transport.backend;

import app.binding.Module;

@Module
public abstract class SchedulingModule {
}
