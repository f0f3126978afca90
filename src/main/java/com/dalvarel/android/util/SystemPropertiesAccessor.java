/*
 * Reads and writes Android system properties through reflection on android.os.SystemProperties.
 * Its get and set methods are looked up on first use, and the lookup is retried on later calls
 * while any of them is still missing. Failures are swallowed: getProperty then returns "", and
 * setProperty does nothing.
 */
package com.dalvarel.android.util;

import java.lang.reflect.Method;

public class SystemPropertiesAccessor {
    private Class<?> propsClass;
    private Method setMethod;
    private Method getMethod;

    private void ensureMethodsLoaded() {
        if (this.propsClass == null || this.setMethod == null || this.getMethod == null) {
            try {
                this.propsClass = Class.forName("android.os.SystemProperties");
                this.setMethod = this.propsClass.getDeclaredMethod("set", String.class, String.class);
                this.getMethod = this.propsClass.getDeclaredMethod("get", String.class);
            } catch (Exception e) {
            }
        }
    }

    public String getProperty(String key) {
        ensureMethodsLoaded();
        String value = "";
        try {
            // Passing the class as the receiver works because both methods are static, and
            // reflection ignores the receiver of a static call. A null getMethod throws here, and
            // the catch turns that into "".
            return (String) this.getMethod.invoke(this.propsClass, key);
        } catch (Exception e) {
            return value;
        }
    }

    public void setProperty(String key, String value) {
        ensureMethodsLoaded();
        try {
            this.setMethod.invoke(this.propsClass, key, value);
        } catch (Exception e) {
        }
    }
}
