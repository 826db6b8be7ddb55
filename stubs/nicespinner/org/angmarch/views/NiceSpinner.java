/*
 * Replacement for NiceSpinner (org.angmarch.views.NiceSpinner, the app's fork with setWidthP), written
 * from the app's calls: a text view showing the selected item (the first one at start); a click opens
 * a ListPopupWindow listing the items, and the chosen row (its TextView and index) goes to the
 * OnItemSelectedListener and becomes the shown text.
 */
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * No drop-down arrow is drawn here, unlike NiceSpinner, which shows one by default.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private final ListPopupWindow popup;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private int popupWidth;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(String.valueOf(items.get(position)));
                selectedIndex = position;
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty() && isEnabled()) {
                    popup.setAnchorView(NiceSpinner.this);
                    popup.setWidth(popupWidth > 0 ? popupWidth : getWidth());
                    popup.show();
                }
            }
        });
    }

    /** The items to choose from; the first one is shown. */
    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        // All items are listed, the shown one too, unlike NiceSpinner, which leaves the selected
        // item out of its list.
        popup.setAdapter(new ArrayAdapter<Object>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                row.setPadding(pad, pad, pad, pad);
                row.setText(String.valueOf(getItem(position)));
                row.setTextColor(getCurrentTextColor());
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                return row;
            }
        });
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
        selectedIndex = 0;
    }

    /** Index of the shown item. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Width in pixels of the drop-down list (defaults to the spinner's width). */
    public void setWidthP(int width) {
        popupWidth = width;
    }
}
