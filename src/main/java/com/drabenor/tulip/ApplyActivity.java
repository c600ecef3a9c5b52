/*
 * Shows details for one launcher, picked by the title passed in the intent. onCreate reads that
 * title and scans the parallel resource arrays for every index whose title matches. For each match
 * it sets the backdrop image and the FAB icon, and adds five InfoCards to `cards`. The FAB icon
 * and the first card depend on what PackageUtils reports at run time, not on the `installed`
 * extra. The finished list is copied into a CardAdapter shown by the RecyclerView. The FAB click
 * goes to an ApplyFabListener that is given this activity.
 */
package com.drabenor.tulip;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.drabenor.tulip.ui.cards.CardAdapter;
import com.drabenor.tulip.ui.cards.InfoCard;
import com.drabenor.tulip.util.PackageUtils;
import com.drabenor.tulip.util.ThemeHelper;

import java.util.ArrayList;

public class ApplyActivity extends AppCompatActivity {
    
    /**
     * Filled only inside the title loop in onCreate and then copied into the adapter; it stays
     * empty when no title matches.
     */
    final ArrayList cards = new ArrayList();
    String appName;
    /**
     * Read from the intent with a default of false, but nothing in this class branches on it.
     */
    Boolean installed;
    /**
     * Stays null when no entry in launcher_titles equals appName.
     */
    String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up; setting it afterwards would not restyle views that already exist.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);   

        // Get intent data
        Intent i = getIntent();
        // A missing extra leaves appName null, which matches no title below, so no card shows.
        appName = i.getStringExtra("extra_name");
        installed = i.getBooleanExtra("extra_installed", false);

        // Initializing Toolbar and setting it as the actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar returns the toolbar only after this call, so the next line depends
        // on this order.
        setSupportActionBar(toolbar);
        // Display the toolbar as enabled
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout collapsingToolbar =
            (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(appName);

        // Get the apps
         final String[] apps_titles = getResources().getStringArray(R.array.launcher_titles);
         // These arrays are read at the same index b as launcher_titles. Each must have at least
         // as many entries as the titles array, or the loop throws ArrayIndexOutOfBoundsException.
         final String[] apps_packages = getResources().getStringArray(R.array.launcher_packages);
         final String[] apps_about = getResources().getStringArray(R.array.launcher_about);
         final String[] apps_help_custom = getResources().getStringArray(R.array.launcher_help_icons);
         final String[] apps_help_wallpaper = getResources().getStringArray(R.array.launcher_help_wallpaper);
         final String[] apps_help_folders = getResources().getStringArray(R.array.launcher_help_folders);

        // We need the drawable ids
        TypedArray apps_icons = getResources().obtainTypedArray(R.array.launcher_icons);

        // Initialize ImageView for the backdrop
        final ImageView backdrop = (ImageView) findViewById(R.id.backdrop);

        // Initialize FAB
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab1);

        // There is no break, so two equal titles would each add five cards, and the later match
        // would overwrite packageName, the backdrop and the FAB icon.
        for (int b = 0; b < apps_titles.length; b++) {
            if (apps_titles[b].equals(appName)) {

                packageName = apps_packages[b];

                // If index b holds no resource, getResourceId returns the default -1.
                backdrop.setImageResource(apps_icons.getResourceId(b, -1));

                // Show info
                if (PackageUtils.getInstallStatus(this, apps_packages[b]).equals(getString(R.string.installed))) {
                    fab.setImageResource(R.drawable.app_ic_drawer_apply_dark);
                    InfoCard card = new InfoCard(getResources().getString(R.string.launcher_installed), getResources().getString(R.string.launcher_installed_note));
                    cards.add(card);
                } else {
                    fab.setImageResource(R.drawable.app_ic_card_play_download_dark);
                    InfoCard card = new InfoCard(getResources().getString(R.string.launcher_notinstalled), getResources().getString(R.string.launcher_notinstalled_note));
                    cards.add(card);
                }

                // Each match adds cards in a fixed order: install status, about, icon help,
                // wallpaper help, folder help.
                InfoCard card2 = new InfoCard(getString(R.string.launcher_card_title2), apps_about[b]);
                cards.add(card2);

                // Show some more help
                InfoCard card3 = new InfoCard(getString(R.string.launcher_card_title3), apps_help_custom[b]);
                cards.add(card3);

                InfoCard card4 = new InfoCard(getString(R.string.launcher_card_title4), apps_help_wallpaper[b]);
                cards.add(card4);

                InfoCard card5 = new InfoCard(getString(R.string.launcher_card_title5), apps_help_folders[b]);
                cards.add(card5);

            }
        }

        // Prepare recyclerview and apply cards
        RecyclerView cardView = (RecyclerView) findViewById(R.id.recycler_view);
        // This tells the RecyclerView that its own size does not change when the adapter's content
        // changes.
        cardView.setHasFixedSize(true);
        RecyclerView.LayoutManager cardManager = new LinearLayoutManager(this);
        cardView.setLayoutManager(cardManager);

        // Create an adapter and supply the data
        CardAdapter cardAdapter = new CardAdapter(this);
        // Clearing first means the adapter ends up holding exactly this activity's cards, whatever
        // it held after construction.
        cardAdapter.items.clear();
        cardAdapter.items.addAll(cards);
        cardAdapter.notifyDataSetChanged();

        // Connect the adapter with the RecyclerView.
        cardView.setAdapter(cardAdapter);

        // Set the animator
        cardView.setItemAnimator(new DefaultItemAnimator());

        // Release the typed array of icons
        apps_icons.recycle();

        // Set FAB action
        fab.setOnClickListener(new ApplyFabListener(this));
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle clicks on the Home/Up button
        int id = item.getItemId();

        // Home/Up finishes the activity and returns true to consume the event; every other item
        // goes to the superclass.
        switch(id){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
}
