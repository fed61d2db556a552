package com.c2.mobile.runtime.event;

import com.c2.mobile.core.util.C2DeviceUtils;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2EventBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Every method is static synchronized, so calls from any thread run one at a time on the class
 * lock.
 */
public class C2EventDecorator {

    private static long sLastEventId;


    /**
     * C2EventBean assemble
     *
     * @param eventAction   event action
     * @param customParams  custom params
     * @return  C2EventBean
     */
    public static synchronized C2EventBean generateEventBean(String eventAction, Map customParams) {

        // Device and user fields are filled first; action-specific fields then overwrite nothing
        // shared.
        C2EventBean c2EventBean = generateCommonBean(customParams);
        c2EventBean.setAction(eventAction);
        // Two events built in the same millisecond get consecutive ids.
        long eventId = Math.max(System.currentTimeMillis(), sLastEventId + 1);
        sLastEventId = eventId;
        c2EventBean.setId(eventId + "");    // event id, taken from the current time
        // Ec stays unset for a null or empty action.
        if (eventAction != null && !eventAction.isEmpty()) {
            c2EventBean.setEc(eventAction);    // event category = event action
        }
        return c2EventBean;
    }

    /**
     * C2EventBean assemble
     *
     * @param customParams  custom params
     * @return  C2EventBean
     */
    private static synchronized C2EventBean generateCommonBean(Map customParams) {

        C2EventBean c2EventBean = new C2EventBean();
        c2EventBean.setCt(System.currentTimeMillis());
        c2EventBean.setIp(C2DeviceUtils.getLocalIpAddress(C2EventManager.getContext()));
        c2EventBean.setOs("android");
        c2EventBean.setOsv(C2SystemUtils.getSystemVersion());
        c2EventBean.setBr(C2SystemUtils.getManufacturer());
        c2EventBean.setUsa(C2DeviceUtils.getUserAgent(C2EventManager.getContext()));
        c2EventBean.setCv(C2SystemUtils.getVersionName(C2EventManager.getContext()));
        c2EventBean.setCbc(C2SystemUtils.getVersionCode(C2EventManager.getContext()) + "");
        c2EventBean.setCid(C2EventManager.getClientId());
        c2EventBean.setUid(C2EventManager.getUserId());
        c2EventBean.setDid(C2EventManager.getDeviceId());
        // Only the keys "aid" and "co" are read; other keys are ignored. Their values are cast to
        // String, so a value of another type throws ClassCastException.
        if (customParams != null && !customParams.isEmpty()) {
            for (Object key : customParams.keySet()) {
                if (key instanceof String && "aid".equals(key)) {
                    c2EventBean.setAid((String) customParams.get(key));
                }
                if (key instanceof String && "co".equals(key)) {
                    c2EventBean.setCo((String) customParams.get(key));
                }
            }
        }
        return c2EventBean;
    }

    /**
     * current time
     *
     * @return current time as yyyy-MM-dd HH:mm:ss
     */
    public static synchronized String getNowDate() {
        // Uses the default time zone and locale of the device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }


    /**
     * Epoch milliseconds as a decimal string, for example "1700000000000".
     */
    public static synchronized String getIT() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * compare date
     *
     * @param oneDate newer date
     * @param twoDate older date
     * @param minute  time gap
     * @return true if the gap is more than minute minutes or a date can't be parsed
     */
    private static synchronized boolean compareDate(String oneDate, String twoDate, int minute) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time1;
        long time2;
        try {
            // A null argument also ends in the catch below, so it counts as a gap that has passed.
            Date date1 = format.parse(oneDate);
            Date date2 = format.parse(twoDate);
            time1 = date1.getTime();    //millisecond
            time2 = date2.getTime();    //millisecond
        } catch (Exception e) {
            e.printStackTrace();
            C2Log.e(e.getMessage());
            return true;
        }

        // int product, so 5 gives 300000 ms; a minute value above 35791 overflows int.
        return time1 - time2 > minute * 60 * 1000;
    }

}
