// Stand-in for GroupedRecyclerViewAdapter (not served): a RecyclerView adapter over groups, each
// shown as an optional header row, its child rows and an optional footer row. Subclasses give the
// counts, the layouts and the binding; header and child clicks go to the listeners, and the
// notify methods keep RecyclerView in step when a group's children appear or go away.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 1, TYPE_CHILD = 2, TYPE_FOOTER = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;
    /** Children shown per group when RecyclerView last learnt the structure. */
    private int[] shownChildren = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /** The whole structure changed. */
    public void notifyDataChanged() {
        snapshot();
        notifyDataSetChanged();
    }

    /** The group's children appeared (e.g. it was expanded); call after the data says so. */
    public void notifyChildrenInserted(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        snapshot();
        if (count > 0) notifyItemRangeInserted(firstChildPosition(groupPosition), count);
    }

    /** The group's children went away (e.g. it was collapsed); call after the data says so. */
    public void notifyChildrenRemoved(int groupPosition) {
        int count = groupPosition < shownChildren.length ? shownChildren[groupPosition] : 0;
        int start = firstChildPosition(groupPosition);
        snapshot();
        if (count > 0) notifyItemRangeRemoved(start, count);
    }

    private void snapshot() {
        shownChildren = new int[getGroupCount()];
        for (int g = 0; g < shownChildren.length; g++) shownChildren[g] = getChildrenCount(g);
    }

    private int groupSize(int g) {
        return (hasHeader(g) ? 1 : 0) + getChildrenCount(g) + (hasFooter(g) ? 1 : 0);
    }

    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += groupSize(g);
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /** {group, type, child index} of an adapter position, or null past the end. */
    private int[] locate(int position) {
        for (int g = 0, n = getGroupCount(); g < n; g++) {
            if (hasHeader(g) && position-- == 0) return new int[]{g, TYPE_HEADER, -1};
            int children = getChildrenCount(g);
            if (position < children) return new int[]{g, TYPE_CHILD, position};
            position -= children;
            if (hasFooter(g) && position-- == 0) return new int[]{g, TYPE_FOOTER, -1};
        }
        return null;
    }

    @Override
    public int getItemCount() {
        snapshot();
        int count = 0;
        for (int g = 0; g < shownChildren.length; g++) count += groupSize(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at == null ? TYPE_CHILD : at[1];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            int[] at = position == RecyclerView.NO_POSITION ? null : locate(position);
            if (at == null) return;
            if (at[1] == TYPE_HEADER && onHeaderClickListener != null) {
                onHeaderClickListener.onHeaderClick(this, holder, at[0]);
            } else if (at[1] == TYPE_CHILD && onChildClickListener != null) {
                onChildClickListener.onChildClick(this, holder, at[0], at[2]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at == null) return;
        if (at[1] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[0]);
        else if (at[1] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[0]);
        else onBindChildViewHolder(holder, at[0], at[2]);
    }
}
