/*
 * Empty generic interface over Upstream and Downstream that declares no methods.
 */
package retry;

public interface Operator<Upstream, Downstream> {
}
