/*
 * Declares an activity that adds nothing of its own and takes all of its behavior from
 * WXCallbackActivity.
 */
package com.mellaren.kechuangban.test.wxapi;

import com.mellaren.kechuangban.social.shareHandler.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
