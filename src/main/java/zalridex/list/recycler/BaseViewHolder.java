/*
 * Base for holders that store the item last bound to them and pass it, with a ViewHelper over the
 * item view, to the subclass's bindData. The click and lifecycle methods are empty hooks for
 * subclasses to fill.
 */
package zalridex.list.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zalridex.base.helper.ViewHelper;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ViewHelper mHelper;
    private T mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mHelper = new ViewHelper(itemView);
    }

    // called by BaseAdapter when the holder is bound
    void bind(T data) {
        // Stored before bindData runs so getData already returns the new item inside it.
        mData = data;
        bindData(mHelper, data);
    }

    public T getData() {
        return mData;
    }

    public abstract void bindData(ViewHelper helper, T data);

    @Override
    public void onClick(View v) {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }
}
