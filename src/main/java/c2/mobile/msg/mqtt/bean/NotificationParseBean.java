package c2.mobile.msg.mqtt.bean;

/**
 * The body of a notification message: {appLinkUrls: {android: "..."}}.
 */
public class NotificationParseBean {
    private AppLinkUrls appLinkUrls;

    public AppLinkUrls getAppLinkUrls() {
        return appLinkUrls;
    }

    public static class AppLinkUrls {
        private String android;

        public String getAndroid() {
            return android;
        }
    }
}
