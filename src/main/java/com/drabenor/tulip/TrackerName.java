package com.drabenor.tulip;

/**
 * The trackers that Analytics hands out.
 */
public enum TrackerName {
    APP
}
