/*
 * Replacement for XPopup (com.lxj.xpopup.interfaces.OnSelectListener), written from the app's calls:
 * told which row of a list popup was chosen.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
