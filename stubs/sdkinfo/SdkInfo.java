// Stand-in for the Giphy SDK's version info (the Giphy SDK is not served; the app's code names it
// sdkinfo.SdkInfo).
package sdkinfo;

public final class SdkInfo {
    public static String name = "Android Giphy SDK";
    public static String version = "";

    private SdkInfo() {
    }
}
