/*
 * Immutable holder of a user id, display name and token, assembled through the nested Builder;
 * login in C2IMClient reads the id and token from it and rejects it when either is empty.
 */
package c2.mobile.im.core;

public class C2Auth {

    private final String userId;
    private final String name;
    private final String userToken;

    private C2Auth(String userId, String name, String userToken) {
        this.userId = userId;
        this.name = name;
        this.userToken = userToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserToken() {
        return userToken;
    }

    public static class Builder {
        private String userId;
        private String name;
        private String userToken;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        /**
         * Unset fields stay null and build() does no validation, so an empty id or token is only
         * caught later by login.
         */
        public C2Auth build() {
            return new C2Auth(userId, name, userToken);
        }
    }

}
