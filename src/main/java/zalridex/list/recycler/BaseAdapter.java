/*
 * Backs a RecyclerView with a list the caller owns, building holders from what registerViewType
 * stored per view type: the layout to inflate, the holder class to construct by reflection and the
 * click ids handed to that constructor. Binding passes the item at a position to the holder's
 * bind, and attach, detach and recycle calls go straight to the holder. getItemViewType2 and
 * getItemId2 are the overridable hooks behind view type and id; by default every item has type 0
 * and its position as id.
 */
package zalridex.list.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Adapter over a list; each view type registers its layout, holder class and clickable ids.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final Context mContext;
    private final List<T> mData;
    private final SparseIntArray mLayouts = new SparseIntArray();
    private final SparseArray<Class<? extends BaseViewHolder>> mHolderClasses = new SparseArray<>();
    private final SparseArray<int[]> mClicks = new SparseArray<>();

    public BaseAdapter(Context context, List<T> data, int pageSize) {
        mContext = context;
        mData = data;
    }

    /**
     * Call this for every type getItemViewType2 can return before holders of that type are
     * created; put overwrites, so registering a type again replaces all three entries.
     */
    public void registerViewType(int viewType, int layout, Class<? extends BaseViewHolder> holderClass, int[] clicks) {
        mLayouts.put(viewType, layout);
        mHolderClasses.put(viewType, holderClass);
        mClicks.put(viewType, clicks);
    }

    public T getDataAt(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType2(position);
    }

    public int getItemViewType2(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return getItemId2(position);
    }

    public long getItemId2(int position) {
        return position;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type yields layout 0 from SparseIntArray.get, so inflation fails before
        // any holder class is looked up.
        View view = LayoutInflater.from(mContext).inflate(mLayouts.get(viewType), parent, false);
        try {
            // the holder class may be private, as SingleTypeViewHolder is
            Constructor<? extends BaseViewHolder> constructor =
                    mHolderClasses.get(viewType).getDeclaredConstructor(View.class, int[].class);
            constructor.setAccessible(true);
            return constructor.newInstance(view, mClicks.get(viewType));
        } catch (ReflectiveOperationException e) {
            // Holder classes must declare a (View, int[]) constructor; a missing one, or one that
            // throws, ends up here as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        onBindViewHolder2(holder, position);
    }

    /**
     * Overrides that don't call this skip holder.bind, so the holder's getData keeps its previous
     * item.
     */
    public void onBindViewHolder2(BaseViewHolder<T> holder, int position) {
        holder.bind(getDataAt(position));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<T> holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder<T> holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(BaseViewHolder<T> holder) {
        holder.onViewRecycled();
    }
}
