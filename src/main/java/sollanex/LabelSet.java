/*
 * Raw HashSet subclass that adds no members or behaviour.
 */
package sollanex;

import java.util.HashSet;

public final class LabelSet extends HashSet {
}
