/*
 * Wraps a ViewAction, passing binding and holder lifecycle calls on unchanged and passing a click
 * on only if enough uptime has gone by since the last click passed on.
 */
package zalridex.list.recycler;

import android.os.SystemClock;
import android.view.View;

import zalridex.base.helper.ViewHelper;

/**
 * Passes calls on to the delegate, dropping clicks within the minimal interval of the last.
 */
public class ClickDelegateViewAction<T> implements ViewAction<T> {
    private final ViewAction<T> mDelegate;
    private final int mMinimalClickInterval;
    // -1 until the first click, which always passes
    private long mLastClickTime = -1;

    public ClickDelegateViewAction(ViewAction<T> delegate, int minimalClickInterval) {
        mDelegate = delegate;
        mMinimalClickInterval = minimalClickInterval;
    }

    @Override
    public void bindData(ViewHelper helper, int position, T data) {
        mDelegate.bindData(helper, position, data);
    }

    @Override
    public void onClick(BaseViewHolder viewHolder, View v, int position, T data) {
        long now = SystemClock.uptimeMillis();
        // One timestamp serves every position, and dropped clicks don't update it. With an
        // interval of 500 and a click passed at 1000, a click at 1499 is dropped (499 < 500) and
        // one at 1500 passes; an interval of 0 or less lets every click through.
        if (mLastClickTime >= 0 && now - mLastClickTime < mMinimalClickInterval) {
            return;
        }
        mLastClickTime = now;
        mDelegate.onClick(viewHolder, v, position, data);
    }

    @Override
    public void onViewAttachedToWindow2(BaseViewHolder<T> holder) {
        mDelegate.onViewAttachedToWindow2(holder);
    }

    @Override
    public void onViewDetachedFromWindow2(BaseViewHolder<T> holder) {
        mDelegate.onViewDetachedFromWindow2(holder);
    }

    @Override
    public void onViewRecycled2(BaseViewHolder<T> holder) {
        mDelegate.onViewRecycled2(holder);
    }
}
