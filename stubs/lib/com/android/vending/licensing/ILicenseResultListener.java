// Stand-in for the store's licensing result listener interface, whose AIDL no registry serves.
package com.android.vending.licensing;

import android.os.RemoteException;

public interface ILicenseResultListener {
    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;
}
