/*
 * Empty marker interface that AppFeatureComponent implements; it declares no methods.
 */
package app.di2;

public interface FeatureModule {}
