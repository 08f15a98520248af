/*
 * Callbacks an item action receives for binding, clicks and holder attach, detach and recycle;
 * ClickDelegateViewAction wraps one to throttle clicks.
 */
package zalridex.list.recycler;

import android.view.View;

import zalridex.base.helper.ViewHelper;

public interface ViewAction<T> {
    void bindData(ViewHelper helper, int position, T data);

    void onClick(BaseViewHolder viewHolder, View v, int position, T data);

    void onViewAttachedToWindow2(BaseViewHolder<T> holder);

    void onViewDetachedFromWindow2(BaseViewHolder<T> holder);

    void onViewRecycled2(BaseViewHolder<T> holder);
}
