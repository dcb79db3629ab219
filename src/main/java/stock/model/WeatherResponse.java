package stock.model;

import d.b.a.a.b_2;

public class WeatherResponse {

    /**
     * No initializer, so weatherData and paraphrase stay null until assigned.
     */
    @b_2(name = "weather_data")
    public WeatherData weatherData;

    @b_2(name = "paraphrase")
    public String paraphrase;

    public static class WeatherData {

        @b_2(name = "weather_status")
        public String weatherStatus;

        @b_2(name = "instructions")
        public String instructions;

    }

}
