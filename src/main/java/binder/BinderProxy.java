/*
 * Wraps an existing IBinder as an IInterface whose asBinder hands back that same binder unchanged.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface
{

    public final IBinder binder;

    public BinderProxy (final IBinder binder) { this.binder = binder; }

    @Override
    public final IBinder asBinder ()
    {
        return binder;
    }

}
