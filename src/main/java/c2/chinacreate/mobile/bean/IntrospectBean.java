package c2.chinacreate.mobile.bean;

/**
 * The auth server's answer to /auth/v1/introspect: whether the access token is still active.
 */
public class IntrospectBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean active;

        public boolean getActive() {
            return active;
        }
    }
}
