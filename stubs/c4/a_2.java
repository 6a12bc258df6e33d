// Stand-in (R8 name of the SDK's MetadataIndexer), used only as the crash shield's key.
package c4;

public final class a_2 {
    private a_2() {
    }
}
