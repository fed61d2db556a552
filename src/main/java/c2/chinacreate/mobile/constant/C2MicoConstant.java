/*
 * Holds string keys and codes shared across the app: custom variable names, per-micro-app ids and
 * codes, and bridge action names. All are compile-time constant strings, so javac inlines their
 * values into the classes that use them.
 */
package c2.chinacreate.mobile.constant;

public class C2MicoConstant {

    /**
     * Key names for two custom variables. The strings are case-sensitive, so callers must use
     * these exact spellings.
     */
    public static class customVar{

        public final static String HAINA_AT = "Haina_At";

        public final static String HAINA_RT = "Haina_Rt";

    }

    /**
     *微应用APPID
     */
    public static class MICRO_APP_ID {

        /**
         * Nine ids, one for each prefix that also appears in MICRO_APP_CODE.
         */
        public final static String AUTH_APP_ID = "YOUR_AUTH_APP_ID";
        public final static String CODE_APP_ID = "YOUR_CODE_APP_ID";
        public final static String APPLICATION_APP_ID = "YOUR_APPLICATION_APP_ID";
        public final static String CONTACT_APP_ID = "YOUR_CONTACT_APP_ID";
        public final static String MESSAGE_APP_ID = "YOUR_MESSAGE_APP_ID";
        public final static String MINE_APP_ID = "YOUR_MINE_APP_ID";
        public final static String NEWS_APP_ID = "YOUR_NEWS_APP_ID";
        public final static String HOME_APP_ID = "YOUR_HOME_APP_ID";
        public final static String DEBUG_APP_ID = "YOUR_DEBUG_APP_ID";

    }


    /**
     *微应用code
     */
    public static class MICRO_APP_CODE {

        /**
         * Codes are plain lowercase strings. Three of them (auth1, mine1, home1) carry a trailing
         * 1, so comparisons must use the exact values here and not the prefix name.
         */
        public final static String AUTH_APP_CODE = "auth1";
        public final static String CODE_APP_CODE = "code";
        public final static String APPLICATION_APP_CODE = "application";
        public final static String CONTACT_APP_CODE = "contact";
        public final static String MESSAGE_APP_CODE = "message";
        public final static String MINE_APP_CODE = "mine1";
        public final static String NEWS_APP_CODE = "news";
        public final static String HOME_APP_CODE = "home1";
        public final static String DEBUG_APP_CODE = "debug";

    }


    /**
     * h5 -> native action fun name
     */
    public static class H5ActionFun {
        // 切换换肤
        public final static String CHOOSE_SKIN = "chooseSkin";
        // 获取皮肤
        public final static String GET_SKIN = "getSkin";
        // 展示个人页
        public final static String SHOW_PERSONAL = "showPersonal";
        // 切换组织
        public final static String CHANGE_ORGANIZATION = "changeOrganization";
    }


}
