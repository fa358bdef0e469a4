// Stand-in for com.weiwangcn.betterspinner's BetterSpinner, which no registry here serves: a
// drop-down field that can't be typed into. A tap shows its whole list, and the picked item's text
// goes into the field, as AutoCompleteTextView does on a pick.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        // A first tap opens the list, rather than only taking the focus.
        setFocusableInTouchMode(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropDown();
            }
        });
    }
}
