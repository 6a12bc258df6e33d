/*
 * Supplies empty reset and prepare bodies for Migration, leaving migrate to subclasses.
 */
package dbflow.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void reset() {
    }

    @Override
    public void prepare() {
    }
}
