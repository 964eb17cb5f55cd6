/* Stand-in for the office suite's spreadsheet view manager (com.tf.calcview). */
package com.tf.calcview;

import java.awt.Component;

/** The view manager of the spreadsheet host: knows the host's main window (its book view). */
public class CalcViewManager {

    private static final CalcViewManager INSTANCE = new CalcViewManager();

    private static Component bookView;

    public static CalcViewManager getInstance() {
        return INSTANCE;
    }

    /** Registers the host's main window; the program's start calls this. */
    public static void setBookView(Component view) {
        bookView = view;
    }

    public Component getBookView() {
        return bookView;
    }
}
