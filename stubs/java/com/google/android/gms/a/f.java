package com.google.android.gms.a;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the analytics screen-view builder; a() builds the hit.
 */
public class f {
    public Map<String, String> a() {
        return Collections.singletonMap("type", "screenview");
    }
}
