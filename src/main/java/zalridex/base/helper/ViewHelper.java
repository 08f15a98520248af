/*
 * Looks up child views of one fixed item view by id, typed as the caller expects.
 */
package zalridex.base.helper;

import android.view.View;

public class ViewHelper {
    private final View mItemView;

    public ViewHelper(View itemView) {
        mItemView = itemView;
    }

    public <V extends View> V getView(int id) {
        return mItemView.findViewById(id);
    }
}
