// Stand-in for the support library's ViewPager, with the members that this app calls. It shows the
// current page at full size, keeps its neighbours alive through the adapter, and turns a horizontal
// swipe into the next or previous page.
package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	public interface OnPageChangeListener {
		/**
		 * Never called by this stub, unlike the library, which reports dragging, settling and
		 * idle.
		 */
		void onPageScrollStateChanged(int state);

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);
	}

	/** Cleared by the app; the stand-in keeps nothing in it. */
	public Object d;

	private PagerAdapter adapter;
	private OnPageChangeListener listener;
	private final SparseArray<Object> items = new SparseArray<Object>();
	private int current;
	private int pageMargin;
	private float downX;
	private final int touchSlop;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		current = 0;
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setPageMargin(int margin) {
		pageMargin = margin;
		requestLayout();
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		// With no adapter this throws, unlike the library, which returns when there is no adapter
		// or no page.
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		boolean changed = item != current;
		// smoothScroll is ignored, so the page jumps where the library animates it.
		current = item;
		populate();
		if (changed && listener != null) {
			listener.onPageSelected(item);
		}
	}

	/** Keeps the current page and its neighbours, and lets the others go. */
	private void populate() {
		for (int i = items.size() - 1; i >= 0; i--) {
			int position = items.keyAt(i);
			if (Math.abs(position - current) > 1) {
				adapter.destroyItem(this, position, items.valueAt(i));
				items.removeAt(i);
			}
		}
		for (int position = Math.max(0, current - 1); position <= current + 1 && position < adapter.getCount(); position++) {
			if (items.get(position) == null) {
				items.put(position, adapter.instantiateItem(this, position));
			}
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int left = -2 * (width + pageMargin);
			for (int k = 0; k < items.size(); k++) {
				if (adapter.isViewFromObject(child, items.valueAt(k))) {
					left = (items.keyAt(k) - current) * (width + pageMargin);
				}
			}
			child.layout(left, 0, left + width, b - t);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pageWidth = getWidth() + pageMargin;
		float distance = downX - ev.getX();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				scrollTo((int) distance, 0);
				if (listener != null) {
					float page = current + distance / pageWidth;
					int position = (int) Math.floor(page);
					listener.onPageScrolled(position, page - position, (int) ((page - position) * pageWidth));
				}
				break;
			case MotionEvent.ACTION_UP:
				scrollTo(0, 0);
				// Any release past the touch slop turns the page, unlike the library, which weighs
				// fling speed and half a page width.
				if (Math.abs(distance) > touchSlop) {
					setCurrentItem(distance > 0 ? current + 1 : current - 1, true);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				scrollTo(0, 0);
				break;
		}
		return true;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The view's own saved state is dropped here; the library keeps it inside its SavedState.
		super.onSaveInstanceState();
		Bundle state = new Bundle();
		state.putInt("current", current);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
		setCurrentItem(((Bundle) state).getInt("current"), false);
	}
}
