package app.units;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * One unit of a load request: its id and load state (app.dispatch.TaskRunner kind 0).
 */
public final class LoadUnit {
    public final String unitId;
    public final LoadState state;

    public LoadUnit(String unitId, LoadState state) {
        this.unitId = unitId;
        this.state = state;
    }
}
