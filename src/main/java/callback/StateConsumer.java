/*
 * Callback that receives a new state as an Object; its type parameter does not appear in accept's
 * signature.
 */
package callback;

public interface StateConsumer<StateT> {

	void accept(Object newState);
}
