/*
 * One font entry: an asset path for the typeface and whether it is chosen.
 */
package com.pelvavex.Object;

public class FontModel {
    public String font;
    public boolean isSelected;

    public FontModel(String font, boolean isSelected) {
        this.font = font;
        this.isSelected = isSelected;
    }
}
