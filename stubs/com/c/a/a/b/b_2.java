// Small working replacement for the app's customised AndroidTreeView (obfuscated com.c.a.a.*): the node
// view-holder base class b_2 (the decompiler's name for class b), extended by holder/CarItemView and
// holder/CountedItemView. The tree view (com.c.a.a.c.a_2) asks it for each node's row view.
package com.c.a.a.b;

import android.content.Context;
import android.view.View;

public abstract class b_2<E> {
    /** The node this holder belongs to; set by a_2.a(b_2). */
    protected a_2 d;
    /** The context rows are made with. */
    protected Context f;

    public b_2(Context context) {
        f = context;
    }

    /** Makes the row view of node, whose value is value. */
    public abstract View a(a_2 node, E value);

    /** The node's children were shown (true) or hidden (false). */
    public void a(boolean expanded) {
    }

    /** Selection mode (check boxes) was switched on or off; also called to re-show the node's selected flag. */
    public void b(boolean selectionMode) {
    }
}
