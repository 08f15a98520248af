/*
 * Single-method callback interface; onRefresh takes no arguments and returns nothing.
 */
package zalridex.list.mvvm;

public interface OnDataSetRefreshListener {
    void onRefresh();
}
