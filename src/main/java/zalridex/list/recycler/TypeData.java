package zalridex.list.recycler;

/**
 * An item that chooses its own stable id and view type.
 */
public interface TypeData {
    long getAdapterStableId();

    int getAdapterViewType();
}
