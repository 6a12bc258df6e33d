/*
 * Wraps an ArrayList in a List whose element count is also held in the AtomicInteger it extends.
 * Every method that can change the count forwards to the inner list first and then stores the new
 * size with lazySet; size() and isEmpty() read that stored count rather than asking the list.
 * Reads, lookups, iteration, set and the Object methods forward to the inner list unchanged.
 */
package io.reactivex.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class y_2<T> extends AtomicInteger implements List<T>, RandomAccess {
    /**
     * Backing storage for every element; the inherited integer only mirrors its size after each
     * mutating call below.
     */
    public final ArrayList<T> a = new ArrayList();
    private static final long serialVersionUID = 3972397474470203923L;

    public final boolean add(T e) {
        boolean b = this.a.add(e);
        // Stores the size after the list has changed, so a reader of size() sees the count of a
        // completed add; lazySet is an ordered write without a full fence.
        lazySet(this.a.size());
        return b;
    }

    public final void add(int index, T element) {
        this.a.add(index, element);
        lazySet(this.a.size());
    }

    public final boolean addAll(Collection<? extends T> c) {
        boolean b = this.a.addAll(c);
        lazySet(this.a.size());
        return b;
    }

    public final boolean addAll(int index, Collection<? extends T> c) {
        boolean b = this.a.addAll(index, c);
        lazySet(this.a.size());
        return b;
    }

    public final void clear() {
        this.a.clear();
        // Writes 0 directly because a cleared list always has size 0.
        lazySet(0);
    }

    public final boolean contains(Object o) {
        return this.a.contains(o);
    }

    public final boolean containsAll(Collection<?> c) {
        return this.a.containsAll(c);
    }

    public final boolean equals(Object o) {
        // Another y_2 is compared by its inner list; any other object goes to ArrayList.equals, so
        // a y_2 holding [1, 2] equals a plain List of [1, 2].
        return o instanceof y_2 ? this.a.equals(((y_2) o).a) : this.a.equals(o);
    }

    public final T get(int index) {
        return this.a.get(index);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final int indexOf(Object o) {
        return this.a.indexOf(o);
    }

    public final boolean isEmpty() {
        // Reads the stored count, not the inner list, matching size().
        return get() == 0;
    }

    public final Iterator<T> iterator() {
        return this.a.iterator();
    }

    public final int lastIndexOf(Object o) {
        return this.a.lastIndexOf(o);
    }

    public final ListIterator<T> listIterator() {
        return this.a.listIterator();
    }

    public final ListIterator<T> listIterator(int index) {
        return this.a.listIterator(index);
    }

    public final boolean remove(Object o) {
        boolean b = this.a.remove(o);
        lazySet(this.a.size());
        return b;
    }

    public final T remove(int index) {
        T t = this.a.remove(index);
        lazySet(this.a.size());
        return t;
    }

    public final boolean removeAll(Collection<?> c) {
        boolean b = this.a.removeAll(c);
        lazySet(this.a.size());
        return b;
    }

    public final boolean retainAll(Collection<?> c) {
        boolean b = this.a.retainAll(c);
        lazySet(this.a.size());
        return b;
    }

    public final T set(int index, T element) {
        // Replacing an element keeps the size, so the stored count is left as it is.
        return this.a.set(index, element);
    }

    public final int size() {
        // Returns the count last written by a mutating method of this class.
        return get();
    }

    public final List<T> subList(int fromIndex, int toIndex) {
        return this.a.subList(fromIndex, toIndex);
    }

    public final Object[] toArray() {
        return this.a.toArray();
    }

    public final <T1> T1[] toArray(T1[] a) {
        return this.a.toArray(a);
    }

    public final String toString() {
        return this.a.toString();
    }
}
