/*
 * Interface extending SpecBase, with a nested NestedSpec that also extends SpecBase.
 */
package app.interfaces.base

interface SpecMarker : SpecBase {
    interface NestedSpec : SpecBase
}
