package com.selterix.baselib.utils;

/**
 * Process-wide static throttle state shared by all callers.
 */
public class ClickThrottle {
    private static final int TAP_INTERVAL_MS = 800;
    private static long lastTapTime = 0;

    private static long periodStartTime = System.currentTimeMillis();
    private static long PERIOD_MS = 5 * 1000; // 5秒的时间周期

    /**
     * 重置上一次点击时间
     */
    public static void resetTapTime() {
        lastTapTime = 0;
    }

    /**
     * 检测是否是频繁点击。
     * 如果当前时间与上一次点击的时间小于等于 {@code TAP_INTERVAL_MS}，则返回 true；
     * 否则，返回 false。
     *
     * @return 如果检测到连续极速点击，返回 true；否则返回 false。
     */
    public synchronized static boolean isRapidTap() {
        long currentTime = System.currentTimeMillis();
        // Every call records its time, even rapid ones, so steady tapping every 700 ms stays rapid
        // indefinitely.
        boolean isRapid = (currentTime - lastTapTime) <= TAP_INTERVAL_MS;
        lastTapTime = currentTime;

        return isRapid;
    }

    /**
     * 检查是否仍在某个时间段内。
     * 如果当前时间与时间段开始时间的差值大于或等于 {@code PERIOD_MS}，则重置时间段开始时间并返回 false；
     * 否则，返回 true。
     *
     * @return 如果当前时间仍在时间段内，返回 true；否则返回 false。
     */
    public static boolean isWithinPeriod() {
        long currentTime = System.currentTimeMillis();
        // The period clock starts at class load, not at the first call; this method is not
        // synchronized.
        if (currentTime - periodStartTime >= PERIOD_MS) {
            periodStartTime = currentTime;
            return false;
        }
        return true;
    }
}
