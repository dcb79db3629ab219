/*
 * Mutable pair of a text and its count. The no-arg constructor leaves text null and count zero.
 */
package app.article.util;

public class TextCount {
    public String text;
    public int count;

    public TextCount() {
    }

    public TextCount(String text, int count) {
        this.text = text;
        this.count = count;
    }
}
