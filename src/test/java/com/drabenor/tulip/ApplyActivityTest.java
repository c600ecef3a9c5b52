/*
 * Robolectric tests of the launcher apply screen, driven by the launcher name passed as the
 * extra_name extra. Registering an installed package record lets the tests check the header title
 * and image, the button icon, card titles and the apply intent. Without that package, the tests
 * check the store-page fallback. An unknown or missing name gives an empty card list, and Up
 * finishes the activity.
 */
package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.support.design.widget.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.drabenor.tulip.ui.cards.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.*;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    /**
     * A null name leaves the extra out entirely. setup() takes the activity through create, start
     * and resume before get() returns it.
     */
    private static ApplyActivity open(String name) {
        Intent intent = name == null ? new Intent() : new Intent().putExtra("extra_name", name);
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    /**
     * Appends each adapter item's title followed by ';'. No cards give "", and cards titled A and
     * B give "A;B;".
     */
    private static String cards(ApplyActivity activity) {
        StringBuilder titles = new StringBuilder();
        for (InfoCard card : ((CardAdapter) activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter()).items) {
            titles.append(card.title).append(';');
        }
        return titles.toString();
    }

    /**
     * Gives the resource id the view's drawable was created from. The view must be an ImageView
     * whose drawable was loaded from a resource.
     */
    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void installedLauncherShowsItsCardsAndAppliesThePack() {
        PackageInfo apex = new PackageInfo();
        apex.packageName = "com.anddoes.launcher";
        // Adding the package to the shadow package manager is what lets the activity find the
        // launcher as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(apex);
        ApplyActivity activity = open("Apex Launcher");
        assertEquals("Apex Launcher", activity.<CollapsingToolbarLayout>findViewById(R.id.collapsing_toolbar).getTitle());
        assertEquals(R.drawable.launcher_apex, image(activity.findViewById(R.id.backdrop)));
        assertEquals(R.drawable.app_ic_drawer_apply_dark, image(activity.findViewById(R.id.fab1)));
        assertEquals("Launcher installed;About;Icons;Wallpaper;Folders;", cards(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child 1 is the second card, so this checks the bound row views as well as the adapter's
        // list.
        assertEquals("About", ((TextView) list.getChildAt(1).findViewById(R.id.card_title)).getText());
        activity.findViewById(R.id.fab1).performClick();
        // The click's started activity is the launcher's SET_THEME intent, naming this app's
        // package as the theme.
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", apply.getAction());
        assertEquals("com.drabenor.tulip", apply.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
    }

    @Test
    public void missingLauncherOffersItsStorePage() {
        ApplyActivity activity = open("ADW Launcher");
        assertEquals(R.drawable.app_ic_card_play_download_dark, image(activity.findViewById(R.id.fab1)));
        assertTrue(cards(activity).startsWith("Launcher not installed;"));
        activity.findViewById(R.id.fab1).performClick();
        // With no package installed, the same button opens the launcher's store page by its
        // package id.
        assertEquals("market://details?id=org.adw.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unlistedOrNoNameShowsNoCards_upCloses() {
        // A name the activity does not list gives "", the same as having no name at all.
        assertEquals("", cards(open("Other Launcher")));
        ApplyActivity activity = open(null);
        assertEquals("", cards(activity));
        // android.R.id.home is the Up item. The activity reports it handled and finishes.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
