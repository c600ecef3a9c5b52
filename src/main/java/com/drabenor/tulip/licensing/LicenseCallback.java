package com.drabenor.tulip.licensing;

/**
 * What a licence check reports, on the main thread, with LicensePolicy's or LicenseChecker's codes.
 */
public interface LicenseCallback {
    void onLicensed(int response);

    /** Not licensed, or LicensePolicy.RETRY when the store could not be asked. */
    void onLicenseRetryError(int response);

    /** An error of this app's, such as a public key that can't be read. */
    void onLicenseError(int response);
}
