/*
 * Keeps one shared list of push channels and skips an object already in it, by equals.
 */
package com.alritra.pushbase.third.manager;

import com.alritra.pushbase.third.PushSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The push channels that registered themselves at start-up. */
public class PushSDKRegister {
    private static final PushSDKRegister INSTANCE = new PushSDKRegister();
    /**
     * Copy-on-write, so one thread can iterate what getAllSDK returns while another registers; the
     * list returned is the live one.
     */
    private final List<PushSDK> sdks = new CopyOnWriteArrayList<>();

    public static PushSDKRegister getInstance() {
        return INSTANCE;
    }

    public void register(PushSDK sdk) {
        if (!sdks.contains(sdk)) {
            sdks.add(sdk);
        }
    }

    public List<PushSDK> getAllSDK() {
        return sdks;
    }
}
