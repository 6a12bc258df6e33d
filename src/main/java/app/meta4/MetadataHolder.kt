/*
 * Empty public class with no members, fields or behaviour of its own.
 */
package app.meta4

class MetadataHolder
