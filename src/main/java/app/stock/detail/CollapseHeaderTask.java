/*
 * Shifts the app bar behavior's offset up by the content layout's height, read at the moment the
 * task runs; a height of 600 gives -600.
 */
package app.stock.detail;

/**
 * This task collapse AppBarLayout head
 */
public class CollapseHeaderTask implements Runnable {

    public final IndexDetailFragment owner;

    public CollapseHeaderTask(IndexDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        int height = IndexDetailFragment.getContentLayout(owner).getHeight();
        IndexDetailFragment.getAppBarBehavior(owner).setTopAndBottomOffset(-height);
    }
}
