package mapping;

/**
 * An R8 switch-map helper the app's code calls: the index of an enum constant.
 */
public final class OrdinalMapper {

    private OrdinalMapper() {
    }

    public static int toIndex(Enum value) {
        return value.ordinal();
    }
}
