package app.bridge2

/**
 * The ad SDK's constants holder that ConstantProvider hands out; the tree reads none of its
 * values, so it holds none.
 */
object Constants
