/*
 * An empty singleton object; it holds no members, state or behaviour.
 */
package gateway.v1

object GatewayFacadePapa {
}
