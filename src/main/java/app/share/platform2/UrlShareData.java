/*
 * Holds a share payload of only a URL, set through the public field.
 */
package app.share.platform2;

import app.share.ShareContent;

public class UrlShareData implements ShareContent {
    public String url;

    public String getUrl() {
        return url;
    }
}
