/*
 * Empty Hilt module installed in the singleton component; the provider factories take it as their
 * module argument.
 */
package app.di;

import inject.ModuleAnnotation;

import dagger.hilt.InstallIn;

@ModuleAnnotation
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class ApplicationModule {
}
