package app.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter whose rows may be of several kinds: getViewType picks a row's kind, getLayout
 * the layout inflated for that kind and getHolder the holder made over it.
 */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<ContextViewHolder> {

    private List<Object> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickedListener listener;

    public MultiTypeAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<Object> getData() {
        return mData;
    }

    /**
     * Copies the given rows in place of the current ones; a null list leaves the adapter empty.
     */
    public void replaceAll(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public ContextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(getLayout(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ContextViewHolder holder, int position) {
        final Object model = mData.get(position);
        bindView(holder, model, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(model, holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract int getViewType(int position);

    protected abstract int getLayout(int viewType);

    protected abstract ContextViewHolder getHolder(View view, int viewType);

    protected abstract void bindView(ContextViewHolder holder, Object model, int position);

    public interface OnItemClickedListener {
        void onItemClicked(Object data, View view, int position);
    }
}
