/*
 * Robolectric tests that drive binding adapters through a real RecyclerView, laid out at 400 by
 * 800 and backed by an ObservableArrayList. TextAdapter shows each item's text and logs clicks and
 * holder lifecycle calls to mEvents, which the tests compare as strings. Each test starts from
 * showTwoItems, so the list holds a and b, both already laid out and attached. The tests expect
 * the adapter to follow changes to the list and to refuse direct edits.
 */
package zalridex.list.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.R;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalridex.base.helper.ViewHelper;
import zalridex.list.recycler.BaseViewHolder;
import zalridex.list.recycler.TypeData;

@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {
    private final List<String> mEvents = new ArrayList<>();
    private final ObservableArrayList<Object> mList = new ObservableArrayList<>();
    private final TextAdapter mAdapter = new TextAdapter();
    private final RecyclerView mView = new RecyclerView(getApplication());

    private class TextAdapter extends SingleTypeBindingAdapter<Object> {
        TextAdapter() {
            super(getApplication(), mList, R.layout.simple_list_item_1);
        }

        @Override
        public void bindData(ViewHelper helper, int position, Object data) {
            helper.<TextView>getView(R.id.text1).setText(data.toString());
        }

        @Override
        protected int getMinimalClickInterval() {
            return 500;
        }

        @Override
        public int[] getClickableItems() {
            return new int[]{R.id.text1};
        }

        @Override
        public void onClick(BaseViewHolder holder, View v, int position, Object data) {
            // Logs position and item, then true when the click came from the item view and the
            // item matches the holder's data; in simple_list_item_1 the root TextView is text1
            // itself.
            mEvents.add("click " + position + data + (v == holder.itemView && data == holder.getData()));
        }

        @Override
        public void onViewAttachedToWindow2(BaseViewHolder<Object> holder) {
            mEvents.add("attach " + holder.getData());
        }

        @Override
        public void onViewDetachedFromWindow2(BaseViewHolder<Object> holder) {
            mEvents.add("detach " + holder.getData());
        }

        @Override
        public void onViewRecycled2(BaseViewHolder<Object> holder) {
            mEvents.add("recycle " + holder.getData());
        }
    }

    /**
     * Static, so its (View, int[]) constructor has no hidden outer-instance parameter and matches
     * the adapter's reflective lookup.
     */
    static class LineHolder extends BaseViewHolder<Object> {
        LineHolder(View itemView, int[] clicks) {
            super(itemView);
        }

        @Override
        public void bindData(ViewHelper helper, Object data) {
        }
    }

    static class TwoLineHolder extends LineHolder {
        TwoLineHolder(View itemView, int[] clicks) {
            super(itemView, clicks);
        }
    }

    private enum Typed implements TypeData {
        T;

        @Override
        public long getAdapterStableId() {
            return 42;
        }

        @Override
        public int getAdapterViewType() {
            return 1;
        }
    }

    @Before
    public void showTwoItems() {
        mList.add("a");
        mList.add("b");
        mView.setLayoutManager(new LinearLayoutManager(getApplication()));
        // Without an animator, removals and changes settle within one layout pass, which the text
        // and event checks rely on.
        mView.setItemAnimator(null);
        mView.setAdapter(mAdapter);
        layout();
    }

    // lays out and gives each item's first text
    private String layout() {
        mView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, 400, 800);
        List<Object> texts = new ArrayList<>();
        for (int i = 0; i < mView.getChildCount(); i++) {
            texts.add(((TextView) mView.getChildAt(i).findViewById(R.id.text1)).getText());
        }
        return texts.toString();
    }

    @Test
    public void showsListAndFollowsItsChanges() {
        assertEquals("[a, b]", layout());
        mList.add("c");
        mList.set(0, "x");
        // Removes b from [x, b, c], leaving [x, c] for the next layout.
        mList.remove(1);
        assertEquals("[x, c]", layout());

        // a RecyclerView that lets go frees the adapter
        mView.setAdapter(null);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                fail();
            }
        });
        // If the detached adapter still passed list inserts on, the observer above would fail
        // here.
        mList.add("d");
    }

    @Test
    public void typeDataChoosesViewTypeAndId() {
        mList.add(Typed.T);
        // The list is now [a, b, T]; TextAdapter ids a plain item by its hashCode and a TypeData
        // item by its stable id.
        assertEquals("a".hashCode(), mAdapter.getItemId(0));
        assertEquals(42, mAdapter.getItemId(2));

        BaseBindingAdapter<Object> adapter = new BaseBindingAdapter<>(getApplication(), mList);
        adapter.registerViewType(0, R.layout.simple_list_item_1, LineHolder.class, null);
        adapter.registerViewType(1, R.layout.simple_list_item_2, TwoLineHolder.class, null);
        mView.setAdapter(adapter);
        layout();
        // b is not TypeData, so it gets type 0 and LineHolder; T reports type 1 and gets
        // TwoLineHolder with the two-line layout holding text2.
        assertSame(LineHolder.class, mView.findViewHolderForAdapterPosition(1).getClass());
        assertSame(TwoLineHolder.class, mView.findViewHolderForAdapterPosition(2).getClass());
        assertNotNull(mView.getChildAt(2).findViewById(R.id.text2));
        // Unlike TextAdapter, this adapter ids b by its position, 1.
        assertEquals(Arrays.asList(1L, 42L), Arrays.asList(adapter.getItemId(1), adapter.getItemId(2)));
    }

    @Test
    public void directEditsThrowAndChangeNothing() {
        for (ThrowingRunnable edit : new ThrowingRunnable[]{() -> mAdapter.addData("c"), () -> mAdapter.remove(0),
                mAdapter::clear, () -> mAdapter.replace(0, "c")}) {
            // Each edit must fail with this exact message, and the layout afterwards shows the
            // list still holds a and b.
            assertEquals("please update through original list",
                    assertThrows(UnsupportedOperationException.class, edit).getMessage());
        }
        assertEquals("[a, b]", layout());
    }

    @Test
    public void clicksReachAdapterAtMostOncePerInterval() {
        // Drops the attach events logged during setup.
        mEvents.clear();
        mView.getChildAt(1).performClick();
        // The three clicks fall at t, t + 499 and t + 500: the second is 499 after b's click and
        // is dropped, the third is exactly 500 after and passes, so a is logged once.
        SystemClock.sleep(499);
        mView.getChildAt(0).performClick();
        SystemClock.sleep(1);
        mView.getChildAt(0).performClick();
        assertEquals(Arrays.asList("click 1btrue", "click 0atrue"), mEvents);
    }

    @Test
    public void viewEventsReachAdapter() {
        mList.remove(0);
        layout();
        // Setup attached a and b; removing a and laying out then detaches and recycles its holder,
        // which still reports a as its data.
        assertEquals(Arrays.asList("attach a", "attach b", "detach a", "recycle a"), mEvents);
    }
}
