/*
 * Empty marker interface; the application's generated component is cast to it during startup.
 */
package app.di2;

public interface AppEntryPoint {}
