package com.drabenor.tulip.licensing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last answer of the licensing server, obfuscated, and allows access only while that
 * answer is LICENSED.
 */
public class LicensePolicy {
    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;
    private static final String LAST_RESPONSE = "lastResponse";

    private final SharedPreferences prefs;
    private final DeviceObfuscator obfuscator;

    public LicensePolicy(Context context, DeviceObfuscator obfuscator) {
        prefs = context.getSharedPreferences("license_policy", Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
    }

    public void processServerResponse(int response) {
        // Each answer overwrites the last, so a later NOT_LICENSED or RETRY takes access away.
        prefs.edit().putString(LAST_RESPONSE, obfuscator.obfuscate(Integer.toString(response), LAST_RESPONSE)).apply();
    }

    public boolean allowAccess() {
        String stored = prefs.getString(LAST_RESPONSE, null);
        // The check compares decimal strings: a stored 256 gives "256" and access, while 561 gives
        // "561" and no access.
        return stored != null && Integer.toString(LICENSED).equals(obfuscator.unobfuscate(stored, LAST_RESPONSE));
    }
}
