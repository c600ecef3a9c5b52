/*
 * Process-wide holder that lazily creates and caches one Tracker per TrackerName. init must run
 * before getInstance, which otherwise throws; later init calls keep the first instance, and the
 * context is not used.
 */
package com.drabenor.tulip;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * One tracker per TrackerName.
 */
public final class Analytics {
    private static Analytics instance;
    private final Map<TrackerName, Tracker> trackers = new EnumMap<>(TrackerName.class);

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Analytics.init was not called");
        }
        return instance;
    }

    /**
     * Synchronized, so two threads asking first for one name still share a single tracker.
     */
    public synchronized Tracker getTracker(TrackerName name) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker();
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
