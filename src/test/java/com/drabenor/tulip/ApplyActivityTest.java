package com.drabenor.tulip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenor.tulip.ui.cards.CardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    private static ApplyActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class);
        return Robolectric.buildActivity(ApplyActivity.class, name == null ? intent : intent.putExtra("extra_name", name))
                .setup().get();
    }

    private static int cards(ApplyActivity activity) {
        return activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount();
    }

    @Test
    public void installedLauncherShowsItsCardsAndAppliesThePack() {
        PackageInfo apex = new PackageInfo();
        apex.packageName = "com.anddoes.launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(apex);
        ApplyActivity activity = open("Apex Launcher");
        assertEquals("Apex Launcher", activity.<CollapsingToolbarLayout>findViewById(R.id.collapsing_toolbar).getTitle());
        assertEquals(R.drawable.launcher_apex,
                shadowOf(activity.<ImageView>findViewById(R.id.backdrop).getDrawable()).getCreatedFromResId());
        FloatingActionButton fab = activity.findViewById(R.id.fab1);
        assertEquals(R.drawable.app_ic_drawer_apply_dark, shadowOf(fab.getDrawable()).getCreatedFromResId());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String[] titles = {"Launcher installed", "About", "Icons", "Wallpaper", "Folders"};
        assertEquals(titles.length, cards(activity));
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((CardAdapter) list.getAdapter()).items.get(i).title);
        }
        assertEquals("About", ((TextView) list.getChildAt(1).findViewById(R.id.card_title)).getText());
        assertEquals("A fast launcher with many settings.",
                ((TextView) list.getChildAt(1).findViewById(R.id.card_text)).getText());
        fab.performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.anddoes.launcher.SET_THEME", apply.getAction());
        assertEquals("com.drabenor.tulip", apply.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
    }

    @Test
    public void missingLauncherOffersItsStorePage() {
        ApplyActivity activity = open("ADW Launcher");
        FloatingActionButton fab = activity.findViewById(R.id.fab1);
        assertEquals(R.drawable.app_ic_card_play_download_dark, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals("Launcher not installed", ((CardAdapter) activity.<RecyclerView>findViewById(R.id.recycler_view)
                .getAdapter()).items.get(0).title);
        fab.performClick();
        assertEquals("market://details?id=org.adw.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unlistedOrNoNameShowsNoCards_upCloses() {
        assertEquals(0, cards(open("Other Launcher")));
        ApplyActivity activity = open(null);
        assertEquals(0, cards(activity));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
