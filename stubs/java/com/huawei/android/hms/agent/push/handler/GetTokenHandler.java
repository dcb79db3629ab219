// Stand-in for Huawei's HMS agent (not served by Maven): result of HMSAgent.Push.getToken.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
