/*
 * RecyclerView adapter that inflates card_info for each InfoCard in items and binds its title and
 * text. items is public and can be changed from outside; whoever changes it must notify the
 * adapter, because this class never does.
 */
package com.drabenor.tulip.ui.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenor.tulip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One card view per item.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    public final List<InfoCard> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public CardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        return new CardHolder(inflater.inflate(R.layout.card_info, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.text.setText(items.get(position).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two text views once per inflated view, so binding needs no findViewById while
     * scrolling.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        CardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.card_title);
            text = view.findViewById(R.id.card_text);
        }
    }
}
