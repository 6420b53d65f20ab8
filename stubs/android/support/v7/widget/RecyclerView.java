// Stand-in for the support library's RecyclerView, handing on to the framework's GridView: the
// adapter's items in the layout manager's columns, each holder made and bound through the adapter,
// and each item spaced by the offsets of the item decorations.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
	public static final int NO_POSITION = -1;


	private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty: the flag is dropped, where the library keeps it for layout.
	 */
	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		setNumColumns(layoutManager.spanCount);
	}

	public void addItemDecoration(ItemDecoration decoration) {
		decorations.add(decoration);
	}

	public void setAdapter(final Adapter adapter) {
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return adapter.getItemCount();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				if (convertView == null) {
					// The view type is always 0 here; the library asks getItemViewType.
					holder = adapter.onCreateViewHolder(parent, 0);
					convertView = new FrameLayout(parent.getContext());
					((FrameLayout) convertView).addView(holder.itemView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.position = position;
				Rect offsets = new Rect();
				for (ItemDecoration decoration : decorations) {
					Rect itemOffsets = new Rect();
					decoration.getItemOffsets(itemOffsets, holder.itemView, RecyclerView.this);
					offsets.left += itemOffsets.left;
					offsets.top += itemOffsets.top;
					offsets.right += itemOffsets.right;
					offsets.bottom += itemOffsets.bottom;
				}
				// Offsets become padding on a wrapping FrameLayout, not the child insets the
				// library uses.
				convertView.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
				adapter.onBindViewHolder(holder, position);
				return convertView;
			}
		});
	}

	/**
	 * No notify methods, unlike the library's Adapter.
	 */
	public abstract static class Adapter {
		public abstract int getItemCount();

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
	}

	public abstract static class ViewHolder {
		public final View itemView;
		int position = NO_POSITION;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		public final int getAdapterPosition() {
			return position;
		}
	}

	public abstract static class LayoutManager {
		final int spanCount;

		LayoutManager(int spanCount) {
			this.spanCount = spanCount;
		}
	}

	public abstract static class ItemDecoration {
		public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
	}
}
