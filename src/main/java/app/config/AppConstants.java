package app.config;

public class AppConstants {

    /** Intent extra: the screen was opened from a push notification. */
    public static final String notificationKey = "from_notification";
    /** Intent extra: going back returns to the home page. */
    public static final String HOME_PAGE_FLAG = "home_page_flag";
    /** Separator between a time and the text after it. */
    public static final String blankText = "  ";
    public static final String emptyText = "";
    /** Sent to the push server as AppVersion. */
    public static final String channelId = "100";

    public static class ArticleUrls {
        /** Base URL, version name without dots, article id, session token. */
        public static final String articleUrlFormat = "%s/%s/article/%s?token=%s";
    }
}
