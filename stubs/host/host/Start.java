// Stands in for the Android system that starts the app: under Robolectric it creates ThemeApp from
// the manifest, with the wallpaper manifest served and the licensing stand-in bound as the store's
// service, starts the launcher activity and prints what the screen then shows.
// Run: mvn -q test -Dtest=Start
package host;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drabenor.tulip.LicenseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void serve() throws Exception {
        ManifestServer.start();
    }

    @Test
    public void start() {
        LicensingServer.bind(RuntimeEnvironment.getApplication());
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog && dialog.isShowing()) {
            MaterialDialog shown = (MaterialDialog) dialog;
            System.out.println("Dialog: " + shown.getTitleView().getText());
            System.out.println("  " + shown.getContentView().getText());
            System.out.println("  [" + shown.getActionButton(DialogAction.POSITIVE).getText() + "] ["
                    + shown.getActionButton(DialogAction.NEGATIVE).getText() + "]");
        } else {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            System.out.println("Opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
    }
}
