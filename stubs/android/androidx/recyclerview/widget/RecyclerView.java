/*
 * Stand-in for androidx.recyclerview (not served to this build): a ListView whose adapter is a
 * BaseAdapter that creates the adapter's view holders and binds them to rows. A holder is recycled before it is bound
 * again, and all of an adapter's holders are when another adapter, or none, takes its place.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout manager is ignored in this stub, and rows always stack vertically as in a
     * ListView, unlike RecyclerView, which lays out no rows until a layout manager is set.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recycleAll();
        }
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        private final List<VH> holders = new ArrayList<>();

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                // The view type is always 0 in this stub, and any convert view is reused for any
                // row, unlike RecyclerView, which passes getItemViewType for the position and
                // reuses holders only of the same type.
                holder = onCreateViewHolder(parent, 0);
                holders.add(holder);
            } else {
                holder = (VH) convertView.getTag();
                onViewRecycled(holder);
            }
            holder.itemView.setTag(holder);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onViewRecycled(VH holder) {
        }

        private void recycleAll() {
            for (VH holder : holders) {
                onViewRecycled(holder);
            }
            holders.clear();
        }
    }
}
