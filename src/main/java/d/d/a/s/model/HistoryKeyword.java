/*
 * Wraps one stored history keyword so that a chip and its click listener share it.
 */
package d.d.a.s.model;

public class HistoryKeyword {
    public String keyword;
}
