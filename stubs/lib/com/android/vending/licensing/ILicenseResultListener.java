// Stand-in for the store's licensing result listener interface (its AIDL is not served).
package com.android.vending.licensing;

import android.os.RemoteException;

public interface ILicenseResultListener {
    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;
}
