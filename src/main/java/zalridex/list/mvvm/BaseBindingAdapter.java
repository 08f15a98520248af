package zalridex.list.mvvm;

import android.content.Context;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import zalridex.list.recycler.BaseAdapter;
import zalridex.list.recycler.TypeData;

import java.util.List;

/**
 * Adapter backed by an {@link ObservableList}.
 * <p>
 * Changes made to the original list are forwarded to the UI;
 * changing this adapter's data directly is not supported.
 * </p>
 */

public class BaseBindingAdapter<T> extends BaseAdapter<T> {
    private final ObservableList<T> mData;
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mCallback;

    public BaseBindingAdapter(Context context, ObservableList<T> data) {
        // Passes the default page size of 15 through to the base adapter.
        this(context, data, 15);
    }

    public BaseBindingAdapter(Context context, ObservableList<T> data, int pageSize) {
        super(context, data, pageSize);
        mData = data;

        // Each list change is forwarded as a RecyclerView notification, so the UI follows the list
        // without manual notify calls.
        mCallback = new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
    }

    // Listens to the caller's list only while a RecyclerView uses this adapter.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mData.addOnListChangedCallback(mCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mData.removeOnListChangedCallback(mCallback);
    }

    @Override
    public long getItemId2(int position) {
        T data = getDataAt(position);
        // Items implementing TypeData supply their own stable id; other items fall back to the
        // base adapter's id.
        if (data instanceof TypeData) {
            return ((TypeData) data).getAdapterStableId();
        } else {
            return super.getItemId2(position);
        }
    }

    @Override
    public int getItemViewType2(int position) {
        T data = getDataAt(position);
        // Same dispatch for view type: TypeData items choose it, others use the base rule.
        if (data instanceof TypeData) {
            return ((TypeData) data).getAdapterViewType();
        } else {
            return super.getItemViewType2(position);
        }
    }

    // not expected, changing data in this adapter will not observed by #ObservableList<T> mData
    public final void addData(T data) {
        throw new UnsupportedOperationException("please update through original list");
    }

    // not expected, changing data in this adapter will not observed by #ObservableList<T> mData
    public final void addData(List<T> data) {
        throw new UnsupportedOperationException("please update through original list");
    }

    // not expected, changing data in this adapter will not observed by #ObservableList<T> mData
    public final void addData(T data, int position) {
        throw new UnsupportedOperationException("please update through original list");
    }

    /**
     * Like the other addData overloads, this always throws, because edits here would bypass the
     * observable list.
     */
    public final void addData(List<T> data, boolean clear) {
        throw new UnsupportedOperationException("please update through original list");
    }

    /**
     * remove, clear and replace always throw for the same reason; edit the original list instead.
     */
    public boolean remove(T data) {
        throw new UnsupportedOperationException("please update through original list");
    }

    public void remove(int position) {
        throw new UnsupportedOperationException("please update through original list");
    }

    public void clear() {
        throw new UnsupportedOperationException("please update through original list");
    }

    public void replace(int position, T data) {
        throw new UnsupportedOperationException("please update through original list");
    }
}
