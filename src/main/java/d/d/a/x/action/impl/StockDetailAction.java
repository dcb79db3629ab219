/*
 * Opens the stock detail screen for a "stock_id" parameter via StockDetailActivity.start, passing
 * only the id. The bundle is ignored, and a null params or missing key returns false.
 */
package d.d.a.x.action.impl;

import android.content.Context;
import android.os.Bundle;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import d.d.a.x.action.UrlAction;

import java.util.Map;

public class StockDetailAction implements UrlAction
{
    @Override
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle)
    {
        if (params != null && params.containsKey("stock_id"))
        {
            StockDetailActivity.start(context, params.get("stock_id"));
            return true;
        }
        return false;
    }
}
