// Small working replacement for the app's customised AndroidTreeView: the tree node. A node has a value,
// children, a view holder, selected and expanded flags, and the click listener that its row reports ticks
// and taps to. The tree view (AndroidTreeView) sets that listener when it shows the node; it marks the node
// and the nodes under it selected as told and then calls the tree's node listener.
package com.unnamed.b.atv.model;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    /** Told that a node was ticked/unticked or, for a tapped row, picked (checked = true). */
    public interface TreeNodeClickListener {
        void onClick(TreeNode node, boolean checked);
    }

    /** Makes a node's row; extended by holder/CarItemView and holder/CountedItemView. */
    public abstract static class BaseNodeViewHolder<E> {
        /** The node this holder belongs to; set by TreeNode.setViewHolder. */
        protected TreeNode mNode;
        /** The context rows are made with. */
        protected Context context;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        /** Makes the row view of node, whose value is value. */
        public abstract View createNodeView(TreeNode node, E value);

        /** The node's children were shown (true) or hidden (false). */
        public void toggle(boolean active) {
        }

        /** Selection mode (check boxes) was switched on or off; also called to re-show the node's selected flag. */
        public void toggleSelectionMode(boolean editModeEnabled) {
        }
    }

    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private BaseNodeViewHolder<?> viewHolder;
    private boolean selected;
    private boolean expanded;
    private TreeNodeClickListener listener;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** The invisible top node of a tree. */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode addChild(TreeNode child) {
        children.add(child);
        return this;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder<?> holder) {
        viewHolder = holder;
        if (holder != null) {
            holder.mNode = this;
        }
        return this;
    }

    public BaseNodeViewHolder<?> getViewHolder() {
        return viewHolder;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** The listener this node's row reports to; null until a tree view shows the node. */
    public TreeNodeClickListener getClickListener() {
        return listener;
    }

    // Used by the tree view.

    public List<TreeNode> getChildren() {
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

    public void setClickListener(TreeNodeClickListener listener) {
        this.listener = listener;
    }
}
