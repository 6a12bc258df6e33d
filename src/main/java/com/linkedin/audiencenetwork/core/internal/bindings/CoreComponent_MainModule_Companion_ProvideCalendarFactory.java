package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import java.util.Calendar;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideCalendarFactory implements Factory<Calendar> {
    /**
     * This factory has no state, so every caller of create() gets the same instance from
     * InstanceHolder.
     */
    public static CoreComponent_MainModule_Companion_ProvideCalendarFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Calendar provideCalendar() {
        Calendar calendar = CoreComponent.MainModule.Companion.provideCalendar();
        Preconditions.b(calendar);
        return calendar;
    }

    /**
     * Calls the module on every request and keeps no Calendar here, so whether callers share one
     * depends on the module.
     */
    @Override
    public Calendar get() {
        return provideCalendar();
    }

    public static final class InstanceHolder {
        private static final CoreComponent_MainModule_Companion_ProvideCalendarFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideCalendarFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideCalendarFactory getInstance() {
            return INSTANCE;
        }
    }
}
