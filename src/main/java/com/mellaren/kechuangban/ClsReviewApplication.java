/*
 * Sets up process-wide services when the app process starts. onCreate stores the singleton,
 * installs a crash handler and activity tracking, and asks for a profile refresh. It then creates
 * the counts map, starts the X5 web engine only when a network is available, and configures the
 * Glide-backed image loader. Last, it posts an AppInitTask to run 3000 ms later. The analytics,
 * sharing and push init methods are public, and each has a static runInit wrapper that takes the
 * application and calls it. initPush picks one push service from the device brand.
 */
package com.mellaren.kechuangban;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.analysys.EncryptEnum;
import com.huawei.android.hms.agent.HMSAgent;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.core.AppInitTask;
import app.core.CrashHandler;
import app.core.PreInitListener;
import app.core.ResultCallback;
import app.account.callback.UserSession;
import app.user.api.UserApi;
import d.d.a.activity.ActivityStack;
import app.config.AppConfig;
import app.image.ImageConfig;
import app.image.ImageDispatcher;
import app.image.ImageLibrary;
import app.image.glide.GlideOptionsFactory;
import app.share.ShareRegistry;
import app.util.ChannelUtil;
import app.util.DeviceInfo;
import app.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;

public class ClsReviewApplication extends Application {
    /**
     * Assigned at the start of onCreate and null before that. It is volatile, so a value written
     * on the main thread is visible to other threads calling getInstance.
     */
    public static volatile ClsReviewApplication instance;

    public static ClsReviewApplication getInstance() {
        return instance;
    }

    /**
     * Created empty in onCreate, after initRemoteConfig has started its request, so it is null
     * until that point.
     */
    public HashMap<String,Integer> counts;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Installed first so that exceptions thrown by the later init steps reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        ActivityStack.registerCallbacks(this);

        initRemoteConfig();
        counts = new HashMap<>();

        // 如果存在网络，则进行有网络情况下的初始化
        if (NetworkUtils.isNetworkAvailable(this)) {
            // When offline, the X5 setup is skipped for this launch, while the image loader and
            // the delayed init below run either way.
            initTbs();
        }
        initGlide();
        // 延迟执行其余初始化
        scheduleDelayedInit();
    }

    /**
     * Debug level is 2 in the test environment and 0 otherwise. The channel comes from
     * ChannelUtil, and profiles are collected automatically with AES-CBC encrypted transfer. The
     * upload endpoint is set on the agent after init.
     */
    public final void initAnalysys() {
        // 设置log级别
        AnalysysAgent.setDebugMode(this, AppConfig.testEnv ? 2 : 0);
        AnalysysConfig config = new AnalysysConfig();
        // 项目AppKey
        config.setAppKey("YOUR_ANALYSYS_APP_KEY");
        // 被监测App所属渠道
        config.setChannel(ChannelUtil.channel);
        config.setAutoProfile(true);
        // 设置加密传输
        config.setEncryptType(EncryptEnum.AES_CBC);
        // 初始化统计SDK
        AnalysysAgent.init(this, config);
        AnalysysAgent.setUploadURL(this,"https://ark-customer.analysys.cn:4089");
    }

    /**
     * These static wrappers let a caller holding only the application object trigger each init
     * step; each one just forwards to the matching instance method.
     */
    public static void runInitAnalysys(ClsReviewApplication clsReviewApplication) {
        clsReviewApplication.initAnalysys();
    }

    public static void runInitWeiboSdk(ClsReviewApplication clsReviewApplication) {
        clsReviewApplication.initWeiboSdk();
    }

    public static void runInitPush(ClsReviewApplication clsReviewApplication) {
        clsReviewApplication.initPush();
    }

    public final void initGlide() {
        ImageConfig.ImageConfigBuilder builder = new ImageConfig.ImageConfigBuilder(
                ImageLibrary.GLIDE, new GlideOptionsFactory());
        // 40 * 1024 * 1024 = 41,943,040 bytes, the maximum cache size given to the image config
        // before it is built and handed to the ImageDispatcher singleton.
        long maxCache = 40 * 1024 * 1024;
        builder.setMaxCacheBytes(maxCache);
        ImageConfig config = builder.build();
        ImageDispatcher.getInstance().init(this, config);
    }

    /* 推送 */
    public final void initPush() {
        // Only one push channel starts per device. The brand match is exact and case-sensitive:
        // "Xiaomi" goes to MiPush (main process only) and "HUAWEI" goes to HMSAgent. Every other
        // brand, including a null one, falls back to JPush with debug logging tied to the test
        // environment.
        String brand = DeviceInfo.getBrand();
        if("Xiaomi".equals(brand)) {
            initMiPush();
        } else if ("HUAWEI".equals(brand)) {
            HMSAgent.init(this);
        }else {
            //设置为debug模式,调试问题
            JPushInterface.setDebugMode(AppConfig.testEnv);
            JPushInterface.init(this);
        }
    }

    /**
     * 初始化分享SDK
     */
    public final void initWeiboSdk() {
        // The Weibo install below uses the static instance rather than this, so this method must
        // run after onCreate has assigned it.
        ShareRegistry.setWeixinToken(AppConfig.wxAppId);
        ShareRegistry.setQqToken(AppConfig.qqAppId);

        // 初始化新浪微博
        WbSdk.install(instance, new AuthInfo(instance, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // The same Weibo app key given to AuthInfo is registered with ShareRegistry, so sharing
        // and auth use one key.
        ShareRegistry.setSinaToken("YOUR_WEIBO_APP_KEY");
    }

    /**
     * 初始化腾讯x5内核
     */
    public final void initTbs() {
        //x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        // The settings map is passed to initTbsSettings before initX5Environment so that it
        // applies to that initialisation. PreInitListener receives the pre-init result.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new PreInitListener(this);
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public final void initMiPush() {
        // Registration happens only in the process whose name equals the package name; any other
        // process of the app skips it.
        if (isMainProcess()) {
            Log.e("MiPushClient", " MiPushClient registerPush");
            MiPushClient.registerPush(getApplicationContext(), AppConfig.miPushAppId, AppConfig.miPushAppKey);
        }
    }

    public final void scheduleDelayedInit() {
        // new Handler() binds to the calling thread's Looper. Application.onCreate runs on the
        // main thread, so AppInitTask runs there about 3000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new AppInitTask(this), 3000);
    }

    // 判断当前是否为主进程
    public final boolean isMainProcess() {
        // Returns true only if the running-process list has an entry whose pid is this process's
        // pid and whose name equals the package name. A null ActivityManager or a null list gives
        // false, so MiPush registration is skipped in those cases.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo proInfo : processes) {
                if (proInfo.pid == myPid && mainProcessName.equals(proInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**刷新已登录用户的信息*/
    public final void initRemoteConfig() {
        // A null or empty stored user id skips the request. Otherwise the id is passed as both
        // arguments, and ResultCallback handles the response.
        String userId = UserSession.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserApi.getUserInfo(userId, userId, new ResultCallback(this));
    }
}
