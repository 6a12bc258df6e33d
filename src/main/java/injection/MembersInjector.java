package injection;

/**
 * The type Dagger's generated members injectors carry here (dagger.MembersInjector's place); the
 * injectors in this tree declare no members, Hilt's own components do the injecting.
 */
public interface MembersInjector<T> {
}
