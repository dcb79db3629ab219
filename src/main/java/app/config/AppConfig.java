package app.config;

/**
 * Hosts, keys and flags of the app. Every host points at this machine, where the stub server
 * of stubs/server answers for the app's servers.
 */
public class AppConfig {

    private static final String LOCAL_HOST = "localhost";

    public static String apiHost = LOCAL_HOST;
    public static String kpbHost = LOCAL_HOST;
    public static String kpb3Host = LOCAL_HOST;
    /** Host of the unsigned plain-http calls of HttpUtil.getHttp. */
    public static String api3Host = LOCAL_HOST;
    public static String pushHost = LOCAL_HOST;
    public static String searchHost = LOCAL_HOST;
    public static String primaryHost = LOCAL_HOST;
    public static String secondaryHost = LOCAL_HOST;
    /** Host of the F10 (company profile and finance) pages. */
    public static String f10Host = LOCAL_HOST;
    /** Host of the static pages (privacy policy, about). */
    public static String staticHost = LOCAL_HOST;
    /** Host of WeChat's OAuth calls. */
    public static String wxApiHost = LOCAL_HOST;

    public static String quoteBaseUrl = "https://" + LOCAL_HOST;
    /** The version name without dots is appended, then "/<page>/android?...". */
    public static String quotationUrl = "https://" + LOCAL_HOST + "/quotation/";
    public static String marketEventUrl = "https://" + LOCAL_HOST + "/html/stib/market_event.html";

    public static String deviceId = "";
    public static boolean testEnv = false;

    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String wxAppSecret = "YOUR_WX_APP_SECRET";
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String miPushAppId = "YOUR_MIPUSH_APP_ID";
    public static String miPushAppKey = "YOUR_MIPUSH_APP_KEY";
}
