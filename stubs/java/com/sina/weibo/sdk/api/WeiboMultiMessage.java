// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api, not served by Maven): a post of text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
