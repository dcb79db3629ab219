// Stand-in for the QQ SDK (com.tencent.connect.share.QzonePublish, not served by Maven): the keys of
// an image post to QZone.
package com.tencent.connect.share;

public class QzonePublish {
    public static final String PUBLISH_TO_QZONE_KEY_TYPE = "req_type";
    public static final int PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD = 3;
    public static final String PUBLISH_TO_QZONE_IMAGE_URL = "imageUrl";
}
