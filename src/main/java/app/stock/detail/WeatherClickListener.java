/*
 * Weather badge click handler: shows the paraphrase text of the weather response captured at
 * binding time, anchored to the badge.
 */
package app.stock.detail;

import android.view.View;

import stock.model.WeatherResponse;

public class WeatherClickListener implements View.OnClickListener {

    public final StockDetailFragment fragment;
    public final WeatherResponse response;

    public WeatherClickListener(StockDetailFragment fragment, WeatherResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        StockDetailFragment.showRedStationDescFor(fragment, response.paraphrase);
    }
}
