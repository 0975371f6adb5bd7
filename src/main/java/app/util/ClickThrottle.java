/*
 * Flags calls made within one second of the last accepted call; rejected calls don't move the
 * shared timestamp.
 */
package app.util;

public class ClickThrottle {

    private static long lastCallTime = 0;
    public static boolean isRapidClick(){
        long time =System.currentTimeMillis();
        if (time - lastCallTime < 1000){
            return true;
        }
        lastCallTime = time;
        return false;
    }
}
