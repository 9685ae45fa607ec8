/*
 * Stand-in for the ad network's ad request. There is no ad network here to send it to, so the test
 * devices it is built with go nowhere.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** Marks the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
