/*
 * Local Binder base that routes incoming transactions by code. Codes above the user call range go
 * to Binder's own handling first, user codes are checked against the interface token, and whatever
 * remains is passed to handleTransaction.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface
{
    @Override
    public final IBinder asBinder ()
    {
        return this;
    }

    @Override
    public final boolean onTransact (final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
        // code isn't interface transaction, super method
        if (code > 0x00ffffff) {

            // Codes above 0x00ffffff lie beyond Binder's user call range, so the platform gets the
            // first chance at them. A code it does not handle still reaches handleTransaction.
            final boolean result = super.onTransact(code, data, reply, flags);

            if (result) {

                return true;
            }
        }
        else {

            // For user codes the caller must have written the matching interface token first.
            // enforceInterface throws SecurityException on a mismatch, so handleTransaction is not
            // reached.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply);
    }

    // Subclasses handle their own transaction codes
    public boolean handleTransaction (final int code, final Parcel data, final Parcel reply)
    {
        throw null;
    }
}
