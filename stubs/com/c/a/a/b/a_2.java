// Small working replacement for the app's customised AndroidTreeView (obfuscated com.c.a.a.*): the tree
// node a_2 (the decompiler's name for class a). A node has a value, children, a view holder, selected and
// expanded flags, and the listener j() that its row reports ticks and taps to. The tree view
// (com.c.a.a.c.a_2) sets that listener when it shows the node; it marks the node and the nodes under it
// selected as told and then calls the tree's node listener.
package com.c.a.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Object value;
    private final List<a_2> children = new ArrayList<>();
    private b_2<?> viewHolder;
    private boolean selected;
    private boolean expanded;
    private d listener;

    public a_2(Object value) {
        this.value = value;
    }

    /** root(): the invisible top node of a tree. */
    public static a_2 a() {
        return new a_2(null);
    }

    /** addChild */
    public a_2 a(a_2 child) {
        children.add(child);
        return this;
    }

    /** setViewHolder; returns this node */
    public a_2 a(b_2<?> holder) {
        viewHolder = holder;
        if (holder != null) {
            holder.d = this;
        }
        return this;
    }

    /** getViewHolder */
    public b_2<?> k() {
        return viewHolder;
    }

    /** getValue */
    public Object e() {
        return value;
    }

    /** isSelected */
    public boolean g() {
        return selected;
    }

    /** isLeaf */
    public boolean d() {
        return children.isEmpty();
    }

    /** The listener this node's row reports to; null until a tree view shows the node. */
    public d j() {
        return listener;
    }

    // Used by the tree view.

    public List<a_2> getChildren() {
        return children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setListener(d listener) {
        this.listener = listener;
    }
}
