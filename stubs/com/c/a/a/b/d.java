// Small working replacement for the app's customised AndroidTreeView (obfuscated com.c.a.a.*): the node
// listener interface d (CarSelectionRadioListener implements it; the holder row listeners call it through
// a_2.j()). It is told that a node was ticked/unticked or, for a tapped row, picked (checked = true).
package com.c.a.a.b;

public interface d {
    void a(a_2 node, boolean checked);
}
