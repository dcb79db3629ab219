/*
 * Carries a keyword that KeywordClickListener posts on the default EventBus.
 */
package d.d.a.s.event;

public class KeywordSearchEvent {
    public String keyword;

    public KeywordSearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
