/*
 * Shows every item of an observable list with one layout and one private holder type, while a
 * subclass supplies the binding and, if it wants, click and lifecycle handling. In the
 * constructor, a ClickDelegateViewAction is built from this adapter and the click interval, and
 * view type 0 is registered with the layout and the clickable ids. On each bind, that delegate is
 * handed to the holder, whose bind, click and lifecycle hooks call it. The constructor calls
 * getMinimalClickInterval and getClickableItems, so their overrides run before the subclass's own
 * fields are assigned.
 */
package zalridex.list.mvvm;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import zalridex.base.helper.ViewHelper;
import zalridex.list.recycler.BaseViewHolder;
import zalridex.list.recycler.ClickDelegateViewAction;
import zalridex.list.recycler.TypeData;
import zalridex.list.recycler.ViewAction;

/**
 * Binding adapter with a single view type.
 * <p>
 * Item binding, clicks and view lifecycle events are passed to this adapter
 * as a {@link ViewAction} through a {@link ClickDelegateViewAction}.
 * </p>
 */

public abstract class SingleTypeBindingAdapter<T> extends BaseBindingAdapter<T> implements ViewAction<T> {
    /**
     * Created once and shared by every holder bound by this adapter.
     */
    private final ViewAction<T> mViewAction;

    // minimal interval between handled clicks, 0 by default
    protected int getMinimalClickInterval() {
        return 0;
    }

    public SingleTypeBindingAdapter(Context context, ObservableList<T> data, int layout) {
        this(context, data, 15, layout);
    }

    public SingleTypeBindingAdapter(Context context, ObservableList<T> data, int pageSize, int layout) {
        super(context, data, pageSize);
        mViewAction = new ClickDelegateViewAction<>(this, getMinimalClickInterval());
        // View type 0 matches the value getItemViewType2 always returns.
        registerViewType(0, layout, SingleTypeViewHolder.class, getClickableItems());
    }

    /**
     * Null means no child view gets a click listener; each id must name a view in the layout, or
     * findViewById returns null and the constructor fails.
     */
    public int[] getClickableItems() {
        return null;
    }

    @Override
    public final void onBindViewHolder2(@NonNull BaseViewHolder<T> holder, int position) {
        // The holder's bind and other hooks dereference mCallback, so it is assigned before the
        // base binding runs.
        if (holder instanceof SingleTypeViewHolder) {
            ((SingleTypeViewHolder) holder).setCallback(mViewAction);
        }
        super.onBindViewHolder2(holder, position);

    }

    @Override
    public final int getItemViewType2(int position) {
        return 0;
    }

    @Override
    public long getItemId2(int position) {
        T data = getDataAt(position);
        if (data instanceof TypeData) {
            return ((TypeData) data).getAdapterStableId();
        }
        // Equal items get equal ids; a null item throws here.
        return data.hashCode();
    }

    private static class SingleTypeViewHolder<D> extends BaseViewHolder<D> {
        private ViewAction<D> mCallback;

        public SingleTypeViewHolder(View itemView) {
            this(itemView, null);
        }

        public SingleTypeViewHolder(View itemView, int[] clicks) {
            super(itemView);
            if (clicks == null) {
                return;
            }
            for (int click : clicks) {
                // The holder itself is the listener, so clicks reach onClick below.
                itemView.findViewById(click).setOnClickListener(this);
            }
        }

        public void setCallback(ViewAction<D> mCallback) {
            this.mCallback = mCallback;
        }

        public void bindData(@NonNull ViewHelper helper, @NonNull D data) {
            mCallback.bindData(helper, getAdapterPosition(), data);
        }

        public void onClick(View v) {
            mCallback.onClick(this, v, getAdapterPosition(), getData());
        }

        public void onViewAttachedToWindow() {
            mCallback.onViewAttachedToWindow2(this);
        }

        public void onViewDetachedFromWindow() {
            mCallback.onViewDetachedFromWindow2(this);
        }

        public void onViewRecycled() {
            mCallback.onViewRecycled2(this);
        }
    }

    /**
     * Empty defaults; subclasses override only the hooks they need.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder viewHolder, @NonNull View v, int position, @NonNull T data) {

    }

    @Override
    public void onViewAttachedToWindow2(@NonNull BaseViewHolder<T> holder) {

    }

    @Override
    public void onViewDetachedFromWindow2(@NonNull BaseViewHolder<T> holder) {

    }

    @Override
    public void onViewRecycled2(@NonNull BaseViewHolder<T> holder) {

    }
}
