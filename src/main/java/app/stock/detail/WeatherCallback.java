/*
 * Passes a weather response to StockDetailFragment for display. When the request does not succeed,
 * it hides the fragment's weather layout.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import stock.model.WeatherResponse;

public class WeatherCallback extends ApiCallback<WeatherResponse> {

  public final StockDetailFragment fragment;

  public WeatherCallback(final StockDetailFragment stockDetailFragment) {
    fragment = stockDetailFragment;
  }

  @Override
  public void onSuccess(WeatherResponse response) {
    super.onSuccess(response);
    StockDetailFragment.showWeatherFor(fragment, response);
  }

  /**
   * The empty error overrides leave failure handling to onRequestFinished, which hides the weather
   * layout.
   */
  @Override
  public void onApiError(int code, String msg) {
  }

  @Override
  public void onHttpError(int code, String msg) {
  }

  @Override
  public void onRequestFinished(boolean success) {
    if (!success) {
      StockDetailFragment.getWeatherLayout(fragment).setVisibility(View.GONE);
    }
  }
}
