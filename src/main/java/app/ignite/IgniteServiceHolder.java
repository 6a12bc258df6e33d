/*
 * Groups an IgniteConnection, an IIgniteServiceAPI and a LevelActivityBase callback in one object
 * as mutable public fields.
 */
package app.ignite;

import app.level.LevelActivityBase;

import app.connection.IgniteConnection;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceHolder {
    public IgniteConnection connection;
    public IIgniteServiceAPI serviceApi;
    public LevelActivityBase callback;
}
