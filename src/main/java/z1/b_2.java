package z1;

/**
 * Marks a class that holds the views of one inflated layout (the role of
 * androidx.viewbinding.ViewBinding, which this build does not serve). The holders in the tree
 * call no members on it, so it declares none.
 */
public interface b_2 {
}
