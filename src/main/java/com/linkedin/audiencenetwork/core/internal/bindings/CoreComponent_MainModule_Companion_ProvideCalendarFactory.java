/*
 * Supplies a java.util.Calendar from CoreComponent.MainModule.Companion.provideCalendar. The
 * factory needs no inputs, so one factory instance from InstanceHolder serves every create() call.
 * Each get() calls the module method again and rejects a null result.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Calendar;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideCalendarFactory implements Factory<Calendar> {
    public static CoreComponent_MainModule_Companion_ProvideCalendarFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Calendar provideCalendar() {
        Calendar calendar = CoreComponent.MainModule.Companion.provideCalendar();
        Preconditions.checkNotNull(calendar);
        return calendar;
    }

    @Override
    public Calendar get() {
        return provideCalendar();
    }

    /**
     * Class-holder idiom: the JVM initialises INSTANCE only when InstanceHolder is first touched,
     * which happens on the first create(). Class initialisation runs once even when the first
     * calls arrive concurrently.
     */
    public static final class InstanceHolder {
        private static final CoreComponent_MainModule_Companion_ProvideCalendarFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideCalendarFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideCalendarFactory getInstance() {
            return INSTANCE;
        }
    }
}
