package com.belmevex.mytest.mvvm.viewmodel;

import codegen.Origin;

import dagger.hilt.e_2;

import modules.ModuleMarker;

/**
 * The nested module classes are empty and declare no members.
 */
@Origin
public final class ViewModelHiltModule {

    @ModuleMarker
    @e_2
    public static final class InstanceModule {}

    @ModuleMarker
    @e_2
    public static final class KeyModule {}

    @ModuleMarker
    @e_2
    public abstract static class BindingModule {}
}
