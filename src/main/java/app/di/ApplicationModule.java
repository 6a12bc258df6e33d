package app.di;

import inject.ModuleAnnotation;

import dagger.hilt.e_2;

/**
 * Has no state; the client provider takes an instance only to null-check it.
 */
@ModuleAnnotation
@e_2
public class ApplicationModule {
}
