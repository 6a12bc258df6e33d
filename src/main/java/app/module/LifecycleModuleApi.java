/*
 * Processor of ResultItem lists that is also an optional module API, with close annotated to run
 * on the ON_DESTROY lifecycle event.
 */
package app.module;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.processor.Processor;
import app.result.ResultItem;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.util.List;

public interface LifecycleModuleApi extends Processor<List<ResultItem>>, OptionalModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
