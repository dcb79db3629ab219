/*
 * Builds an animator that resizes a RecyclerView item from its current height to the height its
 * content now needs, then hands layout back to the view. createCollapseAnimator remeasures the
 * item, animates its layout height through HeightAnimations, and attaches two listeners. One keeps
 * the holder from being recycled while the animation runs. The other restores match-parent width
 * and wrap-content height when it ends. The caller must start the returned animator.
 */
package d.d.a.x.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CollapseAnimations
{
    public static Animator createCollapseAnimator(RecyclerView.ViewHolder holder)
    {

        // The parent's width bounds the remeasure below, so an item that is not attached to a
        // parent cannot be animated.
        View parent = (View) holder.itemView.getParent();
        if (parent == null)
        {
            throw new IllegalStateException("Cannot animate the layout of a view that has no parent");
        }

        // Current measured height of the view
        int from = holder.itemView.getMeasuredHeight();

        // Remeasure with a width of at most the parent's and an unbounded height to get the
        // content's natural height; for example, a 300px item whose content now needs 120px
        // animates from 300 to 120.
        holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int to = holder.itemView.getMeasuredHeight();

        Animator animator = HeightAnimations.createHeightAnimator(holder.itemView, from, to);
        animator.addListener(new HolderStateListener(holder));
        // Without this listener the item would stay fixed at the last animated pixel height
        // instead of following later content changes.
        animator.addListener(new RestoreLayoutListener(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return animator;
    }


    /**
     * Cancel or end makes the holder recyclable again, undoing the lock taken at start exactly once.
     */
    public static class HolderStateListener extends AnimatorListenerAdapter
    {
        public final RecyclerView.ViewHolder holder;
        private boolean locked;

        public HolderStateListener(RecyclerView.ViewHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation)
        {
            locked = true;
            holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
            release();
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            release();
        }

        private void release()
        {
            if (locked)
            {
                locked = false;
                holder.setIsRecyclable(true);
            }
        }
    }

    public static class RestoreLayoutListener extends AnimatorListenerAdapter
    {
        public final View view;
        public final int width;
        public final int height;


        public RestoreLayoutListener(View view, int width, int height)
        {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            lp.height = height;

            view.setLayoutParams(lp);
        }

    }
}
