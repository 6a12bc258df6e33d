/*
 * Groups three Hilt modules marked with ModuleMarker: InstanceModule installed in
 * ActivityRetainedComponent, and KeyModule and BindingModule installed in ViewModelComponent.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import codegen.Origin;

import dagger.hilt.InstallIn;

import modules.ModuleMarker;

/**
 * The nested module classes are empty and declare no members.
 */
@Origin
public final class ViewModelHiltModule {

    @ModuleMarker
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class InstanceModule {}

    @ModuleMarker
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static final class KeyModule {}

    /**
     * Abstract, unlike the other two modules here, so it cannot be instantiated.
     */
    @ModuleMarker
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindingModule {}
}
