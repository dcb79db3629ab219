// Stand-in for Huawei's HMS agent (not served by Maven): result of HMSAgent.connect.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
