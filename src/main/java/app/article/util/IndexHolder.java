/*
 * Mutable box for one int index, so it can be changed through a shared reference.
 */
package app.article.util;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
