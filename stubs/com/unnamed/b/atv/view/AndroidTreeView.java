// Small working replacement for the app's customised AndroidTreeView: the tree view (CarSelectionActivity,
// CarTreeNodeClickListener, CarSelectionCheckedListener). It builds one row per node (made by the node's view holder) into a
// LinearLayout in a ScrollView, with each node's children in an indented container below its row; a tap on
// a row opens or closes its children. A node's row reports ticks to the node's click listener, which marks
// the node and the nodes under it selected (their rows show it) and calls the listener given to setDefaultNodeClickListener.
package com.unnamed.b.atv.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class AndroidTreeView {
    private final Context context;
    private final TreeNode root;
    private int containerStyle;
    private TreeNode.TreeNodeClickListener nodeListener;
    private boolean selectionMode;
    /** Nodes whose rows have been made, in the order shown. */
    private final List<TreeNode> shown = new ArrayList<>();

    /** Given to every shown node as its click listener: selects it and the nodes under it, then tells the tree's listener. */
    private final TreeNode.TreeNodeClickListener selector = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, boolean checked) {
            node.setSelected(checked);
            for (TreeNode child : node.getChildren()) {
                onClick(child, checked);
                selectNode(child, checked);
            }
            if (nodeListener != null) {
                nodeListener.onClick(node, checked);
            }
        }
    };

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    /** Rows open and close without animation here, so this has no effect. */
    public void setDefaultAnimation(boolean animate) {
    }

    /** Opens the nodes down to depth level (the root's children are depth 1); call before getView(). */
    public void expandLevel(int level) {
        expand(root, 1, level);
    }

    private void expand(TreeNode parent, int depth, int level) {
        if (depth > level) {
            return;
        }
        for (TreeNode child : parent.getChildren()) {
            child.setExpanded(true);
            expand(child, depth + 1, level);
        }
    }

    /** The style of the children containers; an unknown style id is ignored. */
    public void setDefaultContainerStyle(int styleRes) {
        try {
            context.getResources().getResourceTypeName(styleRes);
            containerStyle = styleRes;
        } catch (Resources.NotFoundException e) {
            containerStyle = 0;
        }
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        nodeListener = listener;
    }

    /** A ScrollView holding the rows of the root's children. */
    public View getView() {
        shown.clear();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addRows(rows, root);
        scrollView.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    private void addRows(LinearLayout box, TreeNode parent) {
        for (TreeNode child : parent.getChildren()) {
            box.addView(makeRow(child), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View makeRow(final TreeNode node) {
        final TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        node.setClickListener(selector);

        LinearLayout nodeBox = new LinearLayout(context);
        nodeBox.setOrientation(LinearLayout.VERTICAL);

        FrameLayout header = new FrameLayout(context);
        header.addView(holder.createNodeView(node, node.getValue()), new FrameLayout.LayoutParams(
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
                holder.toggle(expanded);
            }
        });
        holder.toggle(node.isExpanded());
        holder.toggleSelectionMode(selectionMode);
        return nodeBox;
    }

    /** Shows (true) or hides (false) the rows' check boxes. */
    public void setSelectionModeEnabled(boolean enabled) {
        selectionMode = enabled;
        for (TreeNode node : shown) {
            node.getViewHolder().toggleSelectionMode(enabled);
        }
    }

    /** The selected nodes, in tree order. */
    public List<TreeNode> getSelected() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(TreeNode parent, List<TreeNode> selected) {
        for (TreeNode child : parent.getChildren()) {
            if (child.isSelected()) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }

    /** Sets the node's selected flag and re-shows it on its row. */
    public void selectNode(TreeNode node, boolean selected) {
        node.setSelected(selected);
        if (shown.contains(node)) {
            node.getViewHolder().toggleSelectionMode(selectionMode);
        }
    }

    public void deselectAll() {
        deselect(root);
        for (TreeNode node : shown) {
            node.getViewHolder().toggleSelectionMode(selectionMode);
        }
    }

    private void deselect(TreeNode parent) {
        for (TreeNode child : parent.getChildren()) {
            child.setSelected(false);
            deselect(child);
        }
    }
}
