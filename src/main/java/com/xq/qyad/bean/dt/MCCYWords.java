/*
 * A read-only cell: index places word in the grid, and nothing here sets either field.
 */
package com.xq.qyad.bean.dt;

/** One character of the idiom grid at its cell index; "x" marks the cell to fill. */
public class MCCYWords {
    private int index;
    private String word;

    public int getIndex() {
        return index;
    }

    public String getWord() {
        return word;
    }
}
