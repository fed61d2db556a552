package c2.chinacreate.mobile.bean;

/**
 * The auth server's answer to /auth/v1/refresh_token: code 200 with the new tokens.
 */
public class TokenBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
