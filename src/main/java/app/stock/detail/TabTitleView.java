package app.stock.detail;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A tab title whose typeface follows the state callbacks.
 */
public class TabTitleView extends g.a.a.a.b.a.d.a_2 {

    public final StockTabAdapter adapter;

    public TabTitleView(StockTabAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void a(int index, int totalCount) {
        // super runs first, so the typeface set here is applied after the base class.
        super.a(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void b(int index, int totalCount) {
        super.b(index, totalCount);
        // b switches the title to bold, while a switches it back to the regular face.
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
