/*
 * Spaces and marks rows of the rank list by holder type. getItemOffsets gives rank and shadow rows
 * top and bottom gaps. onDraw paints the divider drawable along the bottom of each expanded rank
 * row, inside the space those offsets reserved. Both passes read the pixel gaps set once in the
 * constructor, so the divider height counted in the offsets is the same one that is drawn.
 */
package app.stock.list;

import com.mellaren.kechuangban.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.quote.ui.RankStockHolder;
import app.quote.ui.ShadowStockHolder;
import app.util.DensityUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Scratch rectangle reused for every child in onDraw.
	 */
	public final Rect bounds = new Rect();
	public Drawable divider;
	public int smallGap;
	public int doubleGap;
	public int mediumGap;
	public int expandedGap;
	public int headerGap;
	public int startInset;

	public DividerDecoration(Context context) {
		smallGap = DensityUtils.dpToPx(context, 8.0F);
		// Taken from smallGap rather than converted separately, so it is always exactly twice the
		// rounded small gap.
		doubleGap = 2 * smallGap;
		mediumGap = DensityUtils.dpToPx(context, 12.0F);
		startInset = DensityUtils.dpToPx(context, 20.0F);
		headerGap = DensityUtils.dpToPx(context, 35.0F);
		expandedGap = DensityUtils.dpToPx(context, 90.0F);
		//noinspection ConstantConditions
		divider = context.getDrawable(R.drawable.shape_divider);
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// Nothing is drawn without a layout manager, or when the divider drawable could not be
		// loaded.
		if ((parent.getLayoutManager() == null) || (divider == null)) {
			return;
		}

		canvas.save();
		// The divider is inset by startInset on both sides of the list.
		final int left = startInset;
		final int right = parent.getWidth() - startInset;

		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			//绘制泪滴尾部
			final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
			if (holder instanceof RankStockHolder && ((RankStockHolder) holder).isExpanded()) {
				parent.getDecoratedBoundsWithMargins(child, bounds);

				// Adding translationY keeps the divider on the row while it animates; for example,
				// bounds.bottom 400 and translationY -10.4 give bottom 390, and top is 390 minus
				// the drawable's height.
				final int bottom = bounds.bottom + Math.round(child.getTranslationY());
				final int top = bottom - divider.getIntrinsicHeight();
				divider.setBounds(left, top, right, bottom);

				divider.draw(canvas);
			}
		}
		canvas.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Holders that are neither rank nor shadow rows keep zero offsets on every side.
		int topGap = 0;
		int bottomGap = 0;

		//从RecyclerView获取view实体
		final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

		//如果是等级行情的Item
		if (holder instanceof RankStockHolder) {
			RankStockHolder rankStockHolder = (RankStockHolder) holder;

			//如果是某气泡展开列表的头部
			if (rankStockHolder.isFirstInGroup()) {
				topGap = mediumGap;
			} else {
				topGap = headerGap;
			}
			//展开列表的最后一个Item需要设置底边空隙
			if (rankStockHolder.isLastInGroup()) {
				bottomGap = expandedGap;
			} else if (rankStockHolder.isExpanded()) {
				//展开列表的每一个Item，留出分割线的位置
				bottomGap = smallGap + divider.getIntrinsicHeight();
			}
		} else if (holder instanceof ShadowStockHolder) {
			ShadowStockHolder shadowStockHolder = (ShadowStockHolder) holder;
			//展开列表中，如果此元素开始一个新等级，需要设置顶边空隙
			if (shadowStockHolder.isFirstInGroup()) {
				topGap = smallGap;
			} else {
				topGap = doubleGap;
			}
			//展开列表的最后一个Item需要设置底边空隙
			if (shadowStockHolder.isLastInGroup()) {
				bottomGap = expandedGap;
			}
		}

		//设置Item的空隙
		outRect.set(0, topGap, 0, bottomGap);
	}
}
