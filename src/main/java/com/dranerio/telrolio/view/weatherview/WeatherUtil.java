/*
 * Both loaders pick the current or the past endpoint through isPast, send the same date argument
 * either way, run the request on an io thread and deliver on the main thread, bound to the given
 * lifecycle owner. onLoaded is the shared success path: it turns an answer without current hourly
 * data into an error, and otherwise stamps the hour of the asked time on the bean before handing
 * it on.
 */
package com.dranerio.telrolio.view.weatherview;

import androidx.lifecycle.LifecycleOwner;

import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.normerex.rxjavahelper.http.Transformer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads land and sea weather for a place and a time from the weather service. A time before today
 * is asked for by date; the answer is set to the hour of that time.
 */
public class WeatherUtil {

    static final String URL_WEATHER = "https://api.worldweatheronline.com/premium/v1/weather.ashx";
    static final String URL_PAST_WEATHER = "https://api.worldweatheronline.com/premium/v1/past-weather.ashx";
    static final String URL_MARINE = "https://api.worldweatheronline.com/premium/v1/marine.ashx";
    static final String URL_PAST_MARINE = "https://api.worldweatheronline.com/premium/v1/past-marine.ashx";
    /**
     * Sent as the key argument of every request.
     */
    static final String KEY = "YOUR_WORLDWEATHERONLINE_API_KEY";

    /**
     * Both callbacks run on the main thread, because of observeOn.
     */
    public interface OnSingleWeatherCallback {
        void onLoadWeatherSuccess(AllWeatherBean requestBean);

        void onLoadWeatherError();
    }

    /**
     * Past means before local midnight today: any time earlier today still uses the current
     * endpoints, while yesterday at 23:00 uses the past ones.
     */
    private static boolean isPast(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time < today.getTimeInMillis();
    }

    private static Map<String, Object> dateArgs(long time) {
        Map<String, Object> args = new HashMap<>();
        // Formatted in the device time zone; the English locale keeps the digits ASCII.
        args.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(time));
        return args;
    }

    /**
     * Hour from 0 to 23 of the asked time, in the device time zone.
     */
    private static int hourOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static void getAllWeather(LifecycleOwner owner, double lat, double lon, long time, OnSingleWeatherCallback callback) {
        boolean past = isPast(time);
        // The location is sent as "lat,lon", so 52.5 and 13.4 give "52.5,13.4".
        RxJavaHelper.createApi(ISmartApi.class)
                .getWeather(past ? URL_PAST_WEATHER : URL_WEATHER, KEY, 1, "json", lat + "," + lon, "1", dateArgs(time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(Transformer.bindLifecycle(owner))
                .subscribe(new OtherObserver<AllWeatherBean>() {
                    @Override
                    public void onSuccess(AllWeatherBean bean) {
                        onLoaded(bean, time, callback);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // A failed request reaches onLoadWeatherError, the same callback as an
                        // answer that onLoaded rejects.
                        callback.onLoadWeatherError();
                    }
                });
    }

    public static void getSeaWeather(LifecycleOwner owner, double lat, double lon, long time, OnSingleWeatherCallback callback) {
        boolean past = isPast(time);
        RxJavaHelper.createApi(ISmartApi.class)
                .getSeaWeather(past ? URL_PAST_MARINE : URL_MARINE, KEY, 1, "json", lat + "," + lon, true, "false", dateArgs(time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(Transformer.bindLifecycle(owner))
                .subscribe(new OtherObserver<AllWeatherBean>() {
                    @Override
                    public void onSuccess(AllWeatherBean bean) {
                        onLoaded(bean, time, callback);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        callback.onLoadWeatherError();
                    }
                });
    }

    private static void onLoaded(AllWeatherBean bean, long time, OnSingleWeatherCallback callback) {
        // A null answer, or one without current hourly data, counts as an error, so
        // onLoadWeatherSuccess always gets a bean that has it.
        if (bean == null || bean.getCurrentHourly() == null) {
            callback.onLoadWeatherError();
            return;
        }
        bean.setHour(hourOf(time));
        callback.onLoadWeatherSuccess(bean);
    }
}
