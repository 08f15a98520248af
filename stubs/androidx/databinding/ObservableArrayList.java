// Stand-in for databinding-runtime's ObservableArrayList, which no registry here serves.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Only add(T), set and remove(int) notify here; databinding's class also notifies on indexed add,
 * addAll, clear and remove(Object).
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        mCallbacks.forEach(callback -> callback.onItemRangeInserted(this, size() - 1, 1));
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        mCallbacks.forEach(callback -> callback.onItemRangeChanged(this, index, 1));
        return old;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        mCallbacks.forEach(callback -> callback.onItemRangeRemoved(this, index, 1));
        return old;
    }
}
