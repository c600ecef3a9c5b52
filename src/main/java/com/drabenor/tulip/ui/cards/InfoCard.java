package com.drabenor.tulip.ui.cards;

/**
 * A card with a title and a text.
 */
public class InfoCard {
    public final String title;
    public final String text;

    public InfoCard(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
