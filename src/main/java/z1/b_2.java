package z1;

/**
 * Marks a class that holds the views of one inflated layout (the role of
 * androidx.viewbinding.ViewBinding). Most of the classes that implement it hold no views and have
 * no getRoot(), so it declares no members and cannot give way to ViewBinding.
 */
public interface b_2 {
}
