package d.d.a.x.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Expand/collapse of list rows, keeping at most one row open. The open position is shared by all
 * controllers, so a rebound or recycled holder shows the state of the position it now holds.
 */
public class RefreshHelper {

    public static final int DURATION = 300;

    public static volatile RefreshHelper instance;

    /**
     * Adapter position of the open row, -1 when none is open.
     */
    public int openedPosition = -1;

    public static RefreshHelper getInstance() {
        if (instance == null) {
            synchronized (RefreshHelper.class) {
                if (instance == null) {
                    instance = new RefreshHelper();
                }
            }
        }
        return instance;
    }

    public <VH extends RecyclerView.ViewHolder & Expandable> ExpandController<VH> createController() {
        return new ExpandController<>(this);
    }

    /**
     * Closes the open row's state, e.g. when the list is reloaded.
     */
    public void reset() {
        openedPosition = -1;
    }

    /**
     * Settings shared by every list using this helper (UserConcernActivity turns expanding off),
     * and the page a reloading list starts from.
     */
    public Config config = new Config();
    public int page;

    public Config getConfig() {
        return config;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public static class Config {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public void rotate(ImageView view, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new RotationUpdateListener(this, view, animator));
        animator.start();
    }

    public void open(RecyclerView.ViewHolder holder, View expandView, boolean animate) {
        expandView.setVisibility(View.VISIBLE);
        if (animate && holder.itemView.getParent() != null) {
            // The row grows to its new height first, then the content fades in.
            Animator animator = CollapseAnimations.createCollapseAnimator(holder);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(expandView, View.ALPHA, 1.0F);
            alpha.setDuration(DURATION);
            alpha.addListener(new CollapseAnimations.HolderStateListener(holder));
            animator.addListener(new StartOnEndListener(alpha));
            animator.start();
        } else {
            expandView.setAlpha(1.0F);
        }
    }

    public void close(RecyclerView.ViewHolder holder, View expandView, boolean animate) {
        if (animate && holder.itemView.getParent() != null) {
            // Measured without the content for the target height, then kept visible while the row
            // shrinks; the listener hides it at the end.
            expandView.setVisibility(View.GONE);
            Animator animator = CollapseAnimations.createCollapseAnimator(holder);
            expandView.setVisibility(View.VISIBLE);
            animator.addListener(new HideOnEndListener(this, expandView));
            animator.start();
        } else {
            expandView.setVisibility(View.GONE);
            expandView.setAlpha(0.0F);
        }
    }

    public interface Expandable {
        View getExpandView();

        void setExpanded(boolean isExpanded);
    }

    public static class ExpandController<VH extends RecyclerView.ViewHolder & Expandable> {

        public final RefreshHelper helper;
        public int position = RecyclerView.NO_POSITION;

        public ExpandController(RefreshHelper helper) {
            this.helper = helper;
        }

        /**
         * Called on bind: shows the holder open or closed for its position, without animation.
         */
        public void attach(VH holder, int position) {
            this.position = position;
            if (position == helper.openedPosition) {
                helper.open(holder, holder.getExpandView(), false);
            } else {
                helper.close(holder, holder.getExpandView(), false);
            }
        }

        /**
         * Opens the holder's row, closing the one open before, or closes it when it is the open one.
         */
        public void toggle(VH holder) {
            if (helper.openedPosition == position) {
                helper.openedPosition = -1;
                helper.close(holder, holder.getExpandView(), true);
                holder.setExpanded(false);
            } else {
                int previous = helper.openedPosition;
                helper.openedPosition = position;
                helper.open(holder, holder.getExpandView(), true);
                holder.setExpanded(true);
                if (previous != -1 && holder.itemView.getParent() instanceof RecyclerView) {
                    RecyclerView.ViewHolder old = ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(previous);
                    if (old instanceof Expandable) {
                        helper.close(old, ((Expandable) old).getExpandView(), true);
                        ((Expandable) old).setExpanded(false);
                    }
                }
            }
        }
    }

    public static class StartOnEndListener extends android.animation.AnimatorListenerAdapter {
        public final Animator next;

        public StartOnEndListener(Animator next) {
            this.next = next;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            next.start();
        }
    }
}
