package zalridex.list.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import zalridex.base.helper.ViewHelper;

/**
 * Binding, clicks and view events of the items of an adapter.
 */
public interface ViewAction<T> {
    void bindData(@NonNull ViewHelper helper, int position, @NonNull T data);

    void onClick(@NonNull BaseViewHolder viewHolder, @NonNull View v, int position, @NonNull T data);

    void onViewAttachedToWindow2(@NonNull BaseViewHolder<T> holder);

    void onViewDetachedFromWindow2(@NonNull BaseViewHolder<T> holder);

    void onViewRecycled2(@NonNull BaseViewHolder<T> holder);
}
