/*
 * Supplies chat rows to the list view: each message array fills an author view and a text view,
 * coloured from the panel's b and a fields.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.k0_2;

import java.util.List;

import cz.komurka.space.wars.R;

/** The chat list adapter: one row per message {author, text}, in the panel's colours. */
public final class p_2 extends ArrayAdapter<String[]> {
    public final k0_2 panel;

    public p_2(k0_2 panel, List<String[]> messages) {
        // panel.c holds the activity, set in the k0_2 constructor, and serves as the Context for
        // inflating rows.
        super((Context) panel.c, R.layout.troll_box_row, messages);
        this.panel = panel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both text views are refilled below, so stale
        // content never shows.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.troll_box_row, parent, false);
        // Each message needs at least two strings: index 0 is the author and index 1 is the text.
        String[] message = getItem(position);
        TextView author = row.findViewById(R.id.chatAuthor);
        author.setText(message[0]);
        author.setTextColor(panel.b);
        TextView text = row.findViewById(R.id.chatText);
        text.setText(message[1]);
        text.setTextColor(panel.a);
        return row;
    }
}
