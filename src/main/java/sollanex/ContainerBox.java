/*
 * Base box class that holds children in an untyped list, created empty.
 */
package sollanex;

import java.util.ArrayList;

public class ContainerBox {
    public final ArrayList children = new ArrayList();
}
