/*
 * One click listener whose kind picks the action: either a long toast with
 * ScoresFragment.rightText or dismissing a dialog.
 */
package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.render.ScoresFragment;

/**
 * Click listener by kind: 4 shows the score page's right label text in full (the label is a narrow
 * column), 5 closes the nick dialog.
 */
public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 4 dismisses, so target must then be a Dialog; for kind 4 it must
        // be a ScoresFragment, or the cast throws.
        if (kind == 4) {
            ScoresFragment fragment = (ScoresFragment) target;
            Toast.makeText(view.getContext(), fragment.rightText, Toast.LENGTH_LONG).show();
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
