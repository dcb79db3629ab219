// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api, not served by Maven): the image of a post, by
// local path or as JPEG bytes.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String imagePath;
    public byte[] imageData;
}
