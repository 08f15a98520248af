package zalridex.list.recycler;

/**
 * Items implementing this supply their own stable id and view type.
 */
public interface TypeData {
    long getAdapterStableId();

    int getAdapterViewType();
}
