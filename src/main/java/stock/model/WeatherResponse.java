/*
 * Binds a weather payload: a nested WeatherData with status and instructions text, plus a
 * paraphrase string. weatherData stays null when its key is missing.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

public class WeatherResponse {

    @JSONField(name = "weather_data")
    public WeatherData weatherData;

    @JSONField(name = "paraphrase")
    public String paraphrase;

    public static class WeatherData {

        @JSONField(name = "weather_status")
        public String weatherStatus;

        @JSONField(name = "instructions")
        public String instructions;

    }

}
