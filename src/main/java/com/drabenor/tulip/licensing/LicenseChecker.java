/*
 * Runs one licence check. checkAccess answers at once when the stored policy already allows
 * access; otherwise it binds to the store's licensing service, onServiceConnected sends a fresh
 * nonce, and the service calls verifyLicense back. Every outcome unbinds and is posted to the
 * callback on the main thread. answer also stores the response in the policy; the invalid-key path
 * does not.
 */
package com.drabenor.tulip.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the store's licensing service, unless the policy allows access. "Licensed" counts only when
 * signed by the public key for this check's nonce and this package.
 */
public class LicenseChecker implements ServiceConnection, ILicenseResultListener {
    /**
     * This class's own code, passed to onLicenseError when the public key can't be decoded.
     */
    public static final int ERROR_INVALID_PUBLIC_KEY = 5;

    private final Context context;
    private final LicensePolicy policy;
    private final String publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LicenseCallback callback;
    /**
     * Set per connection; verified compares the signed data's nonce field with it, so an answer
     * meant for an earlier check fails.
     */
    private long nonce;
    /**
     * True only between a successful bindService and the next destroy.
     */
    private boolean bound;

    public LicenseChecker(Context context, LicensePolicy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    public synchronized void checkAccess(LicenseCallback callback) {
        if (policy.allowAccess()) {
            // Answered synchronously on the caller's thread, without storing the callback or
            // touching the service.
            callback.onLicensed(LicensePolicy.LICENSED);
            return;
        }
        this.callback = callback;
        Intent service = new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending");
        try {
            // A thrown SecurityException and a false return both leave bound false and lead to
            // RETRY.
            bound = context.bindService(service, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // Not bound
        }
        if (!bound) {
            answer(LicensePolicy.RETRY);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        ILicensingService service = ILicensingService.Stub.asInterface(binder);
        nonce = new SecureRandom().nextLong();
        try {
            if (service == null) {
                throw new RemoteException("No licensing service");
            }
            service.checkLicense(nonce, context.getPackageName(), this);
        } catch (RemoteException e) {
            answer(LicensePolicy.RETRY);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    // Server codes: 0 licensed, 1 not licensed, 2 licensed with an old key, 3 not managed by the store
    @Override
    public synchronized void verifyLicense(int responseCode, String signedData, String signature) {
        // Licensed codes count only once the signature verifies. An unreadable key is reported as
        // this app's error, not as a licence answer.
        if (responseCode == 0 || responseCode == 2) {
            PublicKey key;
            try {
                key = KeyFactory.getInstance("RSA").generatePublic(
                        new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                // Unbinds before reporting and skips processServerResponse, so the stored answer
                // is left unchanged.
                destroy();
                report(ERROR_INVALID_PUBLIC_KEY, true);
                return;
            }
            answer(verified(key, signedData, signature) ? LicensePolicy.LICENSED : LicensePolicy.NOT_LICENSED);
        } else {
            answer(responseCode == 1 || responseCode == 3 ? LicensePolicy.NOT_LICENSED : LicensePolicy.RETRY);
        }
    }

    /** Whether the data is signed by the key and answers this check: "code|nonce|package|...". */
    private boolean verified(PublicKey key, String signedData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // Only the text before the first colon holds the fields; "0|42|com.drabenor.tulip|x:y"
            // gives fields 0, 42, com.drabenor.tulip and x, so 42 must equal nonce and the third
            // field must equal the package name.
            String[] fields = signedData.split(":", 2)[0].split("\\|");
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT)) && fields.length >= 3
                    && Long.parseLong(fields[1]) == nonce && context.getPackageName().equals(fields[2]);
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    private void answer(int response) {
        // Every answer is stored, so a later NOT_LICENSED or RETRY overwrites a stored LICENSED
        // and allowAccess turns false.
        policy.processServerResponse(response);
        destroy();
        report(response, false);
    }

    private void report(final int code, final boolean error) {
        // Captured before posting, so the runnable reports to this check's callback even if
        // checkAccess has replaced it by the time it runs.
        final LicenseCallback to = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error) {
                    to.onLicenseError(code);
                } else if (code == LicensePolicy.LICENSED) {
                    to.onLicensed(code);
                } else {
                    to.onLicenseRetryError(code);
                }
            }
        });
    }

    /**
     * Unbinds at most once, so it can be called again after a check has ended.
     */
    public synchronized void destroy() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }
}
