// Small working replacement for the app's customised AndroidTreeView (obfuscated com.c.a.a.*): the tree
// view a_2 (the decompiler's name for class a; CarSelectionActivity, CarSelectionRadioListener,
// CarSelectionCheckedListener). It builds one row per node (made by the node's view holder) into a
// LinearLayout in a ScrollView, with each node's children in an indented container below its row; a tap on
// a row opens or closes its children. A node's row reports ticks to the node's listener j(), which marks
// the node and the nodes under it selected (their rows show it) and calls the listener given to a(d).
package com.c.a.a.c;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.c.a.a.b.b_2;
import com.c.a.a.b.d;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Context context;
    private final com.c.a.a.b.a_2 root;
    private int containerStyle;
    private d nodeListener;
    private boolean selectionMode;
    /** Nodes whose rows have been made, in the order shown. */
    private final List<com.c.a.a.b.a_2> shown = new ArrayList<>();

    /** Given to every shown node as its j(): selects it and the nodes under it, then tells the tree's listener. */
    private final d selector = new d() {
        @Override
        public void a(com.c.a.a.b.a_2 node, boolean checked) {
            node.setSelected(checked);
            for (com.c.a.a.b.a_2 child : node.getChildren()) {
                a(child, checked);
                a_2.this.a(child, checked);
            }
            if (nodeListener != null) {
                nodeListener.a(node, checked);
            }
        }
    };

    public a_2(Context context, com.c.a.a.b.a_2 root) {
        this.context = context;
        this.root = root;
    }

    /** setDefaultAnimation: rows open and close without animation here, so this has no effect. */
    public void a(boolean animate) {
    }

    /** expandLevel: opens the nodes down to depth level (the root's children are depth 1); call before a(). */
    public void c(int level) {
        expand(root, 1, level);
    }

    private void expand(com.c.a.a.b.a_2 parent, int depth, int level) {
        if (depth > level) {
            return;
        }
        for (com.c.a.a.b.a_2 child : parent.getChildren()) {
            child.setExpanded(true);
            expand(child, depth + 1, level);
        }
    }

    /** setDefaultContainerStyle: the style of the children containers; an unknown style id is ignored. */
    public void a(int styleRes) {
        try {
            context.getResources().getResourceTypeName(styleRes);
            containerStyle = styleRes;
        } catch (Resources.NotFoundException e) {
            containerStyle = 0;
        }
    }

    /** setDefaultNodeClickListener */
    public void a(d listener) {
        nodeListener = listener;
    }

    /** getView: a ScrollView holding the rows of the root's children. */
    public View a() {
        shown.clear();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addRows(rows, root);
        scrollView.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    private void addRows(LinearLayout box, com.c.a.a.b.a_2 parent) {
        for (com.c.a.a.b.a_2 child : parent.getChildren()) {
            box.addView(makeRow(child), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View makeRow(final com.c.a.a.b.a_2 node) {
        final b_2 holder = node.k();
        node.setListener(selector);

        LinearLayout nodeBox = new LinearLayout(context);
        nodeBox.setOrientation(LinearLayout.VERTICAL);

        FrameLayout header = new FrameLayout(context);
        header.addView(holder.a(node, node.e()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nodeBox.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final LinearLayout children = containerStyle != 0
                ? new LinearLayout(context, null, 0, containerStyle)
                : new LinearLayout(context);
        children.setOrientation(LinearLayout.VERTICAL);
        shown.add(node);
        addRows(children, node);
        children.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
        nodeBox.addView(children, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = !node.isExpanded();
                node.setExpanded(expanded);
                children.setVisibility(expanded ? View.VISIBLE : View.GONE);
                holder.a(expanded);
            }
        });
        holder.a(node.isExpanded());
        holder.b(selectionMode);
        return nodeBox;
    }

    /** setSelectionModeEnabled: shows (true) or hides (false) the rows' check boxes. */
    public void b(boolean enabled) {
        selectionMode = enabled;
        for (com.c.a.a.b.a_2 node : shown) {
            node.k().b(enabled);
        }
    }

    /** getSelected: the selected nodes, in tree order. */
    public List<com.c.a.a.b.a_2> b() {
        List<com.c.a.a.b.a_2> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(com.c.a.a.b.a_2 parent, List<com.c.a.a.b.a_2> selected) {
        for (com.c.a.a.b.a_2 child : parent.getChildren()) {
            if (child.g()) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }

    /** selectNode: sets the node's selected flag and re-shows it on its row. */
    public void a(com.c.a.a.b.a_2 node, boolean selected) {
        node.setSelected(selected);
        if (shown.contains(node)) {
            node.k().b(selectionMode);
        }
    }

    /** deselectAll */
    public void c() {
        deselect(root);
        for (com.c.a.a.b.a_2 node : shown) {
            node.k().b(selectionMode);
        }
    }

    private void deselect(com.c.a.a.b.a_2 parent) {
        for (com.c.a.a.b.a_2 child : parent.getChildren()) {
            child.setSelected(false);
            deselect(child);
        }
    }
}
