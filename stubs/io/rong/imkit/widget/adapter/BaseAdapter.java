// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.BaseAdapter: a RecyclerView adapter over a data list that
// picks a view provider per item.
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    protected List<T> mDataList = new ArrayList<>();
    protected IViewProviderListener<T> mListener;
    protected OnItemClickListener mOnItemClickListener;

    public BaseAdapter(IViewProviderListener<T> listener) {
        mListener = listener;
    }

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getHeadersCount() {
        return 0;
    }

    public int getFootersCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + getHeadersCount() + getFootersCount();
    }

    /** Wires the row's item click and long click to the item click listener. */
    protected void bindItemClicks(@NonNull ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public abstract ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
}
