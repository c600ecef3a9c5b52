// Stands in for Android starting the app: under Robolectric, with the wallpaper manifest served
// and the licensing stand-in bound, it starts the launcher activity and prints what shows.
// Run: mvn -q test -Dtest=Start
package host;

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
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println(dialog != null ? "Dialog: " + dialog.getTitleView().getText() + "\n  "
                + dialog.getContentView().getText() + "\n  [" + dialog.getActionButton(DialogAction.POSITIVE).getText()
                + "] [" + dialog.getActionButton(DialogAction.NEGATIVE).getText() + "]"
                : "Opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
