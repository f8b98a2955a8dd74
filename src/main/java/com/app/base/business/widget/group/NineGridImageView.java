/*
 * Shows up to maxCount images as RoundView children of a ViewGroup, placing them in a pattern
 * chosen by how many images there are. setImagesData trims the list, sets rowCount and columnCount
 * from computeGridSize, and adds or removes children to match the list size. obtainImageView
 * reuses cached views or asks the adapter for new ones. onMeasure stores width and height, which
 * onLayout passes to layoutChildren; that method binds each child through the adapter and computes
 * its bounds. The adapter must be set before setImagesData, or no children can be created.
 */
package com.app.base.business.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.common.widget.RoundView;

import java.util.ArrayList;
import java.util.List;

import ninegrid.NineGridAdapter;

public class NineGridImageView<T> extends ViewGroup{

	/**
	 * List last accepted by setImagesData; its size is the child count layoutChildren places. It
	 * stays null until a call adds every view it needs.
	 */
	public List<T> imagesData;
	public NineGridAdapter<T> adapter;
	/**
	 * Cap applied in setImagesData; zero or a negative value turns trimming off.
	 */
	public int maxCount = 9;
	/**
	 * Spacing in pixels between cells and between cells and the edges; read in every layout pass.
	 */
	public int gap = 6;

	/**
	 * Every view the adapter has created, indexed by position. Views stay here after removeViews,
	 * so obtainImageView can hand them back later.
	 */
	public List<RoundView> imageViews = new ArrayList<>();

	/**
	 * Set in onMeasure and read by layoutChildren, which does not use onLayout's bounds.
	 */
	public int width;
	public int height;
	/**
	 * Set by setImagesData; layoutChildren uses columnCount for cell size and grid position, and
	 * no shown code reads rowCount.
	 */
	public int rowCount;
	public int columnCount;
	
	
	public NineGridImageView(Context context) {
		this(context, null);
	}
	
	public NineGridImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Returns {rows, columns}. Fewer than three gives one row of count columns; 3 or 4 gives 2x2;
	 * more gives three columns with rows rounded up, e.g. 7 gives 7/3 = 2 plus 1 for the
	 * remainder, so {3, 3}.
	 */
	public static int[] computeGridSize(int count) {
		int[] s = new int[2];
		if(count < 3){
			s[0] = 1;
			s[1] = count;
		}else if(count<=4){
			s[0] = 2;
			s[1] = 2;
		}else{
			s[0] = count/3+(count%3==0?0:1);
			s[1] = 3;
		}
		return s;
	}


	/**
	 * Default bounds put cell i at row i/columnCount, column i%columnCount; counts 1, 4 and 9 keep
	 * them and other counts replace some edges. Children must already match imagesData.size().
	 */
	public final void layoutChildren() {
		if(this.imagesData == null) return;
		int childCount = this.imagesData.size();
		
		for (int i = 0; i < childCount; i++) {
			RoundView childView = (RoundView) getChildAt(i);
			if (adapter != null) {
				// Data is rebound on every layout pass, not only when the list changes.
				adapter.bindView(getContext(), childView, this.imagesData.get(i));
			}
			
			int rowNum = i / columnCount;
			int columnNum = i % columnCount;

			// Square cell side shared by all cases, e.g. width 300, gap 6, three columns gives
			// (300 - 24) / 3 = 92.
			int itemWidth = (width - gap * (columnCount + 1)) / columnCount;
			
			// horizontalHalfMargin is a right edge gap/2 left of centre, and horizontalHalfMargin0
			// a left edge gap/2 right of it. verticalHalfMargin0 is the top that centres one cell
			// vertically.
			int horizontalHalfMargin = (width - gap) / 2;
			int verticalHalfMargin = (height - gap) / 2;
			
			int horizontalHalfMargin0 = (width+gap) / 2;
			int verticalHalfMargin0 = (height - itemWidth) / 2;

			// top edge of the lower half
			int lowerRowTop = (height + gap) / 2;

			int l = gap * (columnNum + 1) + itemWidth * columnNum;
			int t = gap * (rowNum + 1) + itemWidth * rowNum;
			int r = l + itemWidth;
			int b = t + itemWidth;

			if (childCount == 1) {
				childView.layout(l, t, r, b);
			} else if (childCount == 2) {
				t = verticalHalfMargin0;
				b = t + itemWidth;
				childView.layout(l, t, r, b);
			} else if (childCount == 3) {
				if (i == 0) {
					l = verticalHalfMargin0;
					r = l + itemWidth;
					childView.layout(l, t, r, b);
				} else {
					l = gap * i + itemWidth * (i - 1);
					r = l + itemWidth;
					
					t = lowerRowTop;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				}
			} else if (childCount == 4) {
				childView.layout(l, t, r, b);
			} else if (childCount == 5) {
				if (i == 0) {
					l = horizontalHalfMargin - itemWidth;
					t = l;
					r = horizontalHalfMargin;
					b = r;
					childView.layout(l, t, r, b);
				} else if (i == 1) {
					l = horizontalHalfMargin0;
					r = l + itemWidth;
					
					t = horizontalHalfMargin - itemWidth;
					b = t+itemWidth;
					childView.layout(l, t, r, b);
				} else {
					l = gap * (i - 1) + itemWidth * (i - 2);
					r = l + itemWidth;
					
					t = lowerRowTop;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				}
			} else if (childCount == 6) {
				if (i < 3) {
					l = gap * (i + 1) + itemWidth * i;
					r = l + itemWidth;
					
					t = verticalHalfMargin - itemWidth;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				} else {
					l = gap * (i - 2) + itemWidth * (i - 3);
					r = l + itemWidth;
					
					t = lowerRowTop;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				}
			} else if (childCount == 7) {
				if (i == 0) {
					l = verticalHalfMargin0;
					t = gap;
					r = l + itemWidth;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				} else if (i >= 4) {
					l = gap * (i - 3) + itemWidth * (i - 4);
					r = l + itemWidth;
					
					t = lowerRowTop+itemWidth/2;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				} else {
					l = gap * i + itemWidth * (i - 1);
					r = l + itemWidth;
					
					t = verticalHalfMargin0;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
					
				}
			} else if (childCount == 8) {
				if (i == 0) {
					l = horizontalHalfMargin-itemWidth;
					t = gap;
					r = horizontalHalfMargin;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				} else if(i==1){
					l = horizontalHalfMargin0;
					t = gap;
					r = l + itemWidth;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
					
				}else if (i >= 5) {
					l = gap * (i - 4) + itemWidth * (i - 5);
					r = l + itemWidth;
					
					t = lowerRowTop+itemWidth/2;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
				} else {
					l = gap * (i - 1) + itemWidth * (i - 2);
					r = l + itemWidth;
					
					t = verticalHalfMargin0;
					b = t + itemWidth;
					childView.layout(l, t, r, b);
					
				}
			} else if (childCount == 9) {
				childView.layout(l, t, r, b);
			}
		}
	}
	
	/**
	 * EXACTLY uses the spec size; otherwise 200 px, capped by the spec size under AT_MOST.
	 * UNSPECIFIED gives 200.
	 */
	public final int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 200;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}
	
	public final int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 200;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		// The values from measureWidth and measureHeight replace what super stored, and are cached
		// for layoutChildren.
		setMeasuredDimension(width, height);
		
	}
	
	/**
	 * Sets the images to show, keeping at most maxCount of them.
	 * The row and column counts follow from the number of images;
	 * a null or empty list hides the view.
	 */
	public void setImagesData(List list) {
		if (list == null || list.isEmpty()) {
			setVisibility(GONE);
			return;
		} else {
			setVisibility(VISIBLE);
		}
		
		if(this.maxCount > 0){
			if(list.size()>this.maxCount){
				// subList returns a view backed by the caller's list, not a copy.
				list = list.subList(0, this.maxCount);
			}
		}
		
		// For example, five images give {2, 3}.
		int[] s = computeGridSize(list.size());
		rowCount = s[0];
		columnCount = s[1];
		
		if (this.imagesData == null) {
			// All View is added
			for (int i = 0; i < list.size(); i++) {
				ImageView iv = obtainImageView(i);
				// With no adapter and no cached view, the method leaves before imagesData is set,
				// so the next call takes this first-time branch again.
				if (iv == null) {
					return;
				}
				addView(iv, generateDefaultLayoutParams());
			}
		} else {
			int oldViewCount = this.imagesData.size();
			int newViewCount = list.size();
			if (oldViewCount > newViewCount) {
				// Trailing children are dropped, but their views stay in imageViews for reuse.
				removeViews(newViewCount, oldViewCount - newViewCount);
			} else if (oldViewCount < newViewCount) {
				for (int i = oldViewCount; i < newViewCount; i++) {
					ImageView iv = obtainImageView(i);
					if (iv == null) {
						return;
					}
					addView(iv, generateDefaultLayoutParams());
				}
			}
		}

		this.imagesData = list;
		// Triggers onLayout, and so layoutChildren, with the new list.
		requestLayout();
	}

	
	/**
	 * Returns the cached view at position, or creates one through the adapter and appends it. The
	 * cache only grows by appending, so callers ask for positions in ascending order. Returns null
	 * when neither is possible.
	 */
	public final ImageView obtainImageView(int position) {
		ImageView iv = null;
		if (position < imageViews.size()) {
			iv = imageViews.get(position);
		} else if (adapter != null) {
			iv = adapter.createView(getContext());
			imageViews.add((RoundView) iv);
		}
		return iv;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// The bound arguments are ignored; the cached width and height drive placement.
		layoutChildren();
	}
	
	public void setAdapter(NineGridAdapter adapter){
		this.adapter = adapter;
	}

	/**
	 * Set the child image interval, the default 6
	 * @param gap
	 */
	public void setGap(int gap) {
		// No requestLayout here, so the new gap applies at the next layout pass.
		this.gap = gap;
	}
	
}
