/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), written from
 * the app's calls: one wheel showing the setPicker items (their text), starting at the builder's
 * first select option; confirm (or returnData) gives the chosen index to OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(mPickerOptions.option1, texts.length - 1)));
    }

    /** Gives the current option to the select listener (used by custom layouts' confirm buttons). */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }

    @Override
    void submit() {
        returnData();
    }
}
