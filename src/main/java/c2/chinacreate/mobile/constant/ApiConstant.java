/*
 * Groups fixed endpoint and client values. Each URL reads the c2.gateway system property once,
 * when the class is initialized, and falls back to a built-in host, so setting the property later
 * has no effect.
 */
package c2.chinacreate.mobile.constant;

public class ApiConstant {

    public static class Urls{

        public final static String AUTH_INTROSPECT = System.getProperty("c2.gateway", "http://172.24.1.133:30766") + "/auth/v1/introspect";

        public final static String AUTH_REFRESH_TOKEN = System.getProperty("c2.gateway", "http://172.24.1.133:30766") + "/auth/v1/refresh_token";

        public final static String PRE_URL = System.getProperty("c2.gateway", "http://172.24.1.133:30766");

    }

    public static class Client{
        public final static String ClientId = "YOUR_CLIENT_ID";

        public final static String ClientSecret = "YOUR_CLIENT_SECRET";
    }



}
