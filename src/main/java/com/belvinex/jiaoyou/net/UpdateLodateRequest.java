/*
 * Uploads the location that Navigator currently holds and reports the server's Boolean reply.
 * request() copies each field of that LocationModel into a form, enqueues the call and returns it.
 * parserData routes non-200 envelopes to onErrorResult, passes the Boolean "data" to onPostExecute
 * and turns parse exceptions into a code -1 error. Network failures go to requestFailure.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.LocationModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Uploads the user's current location (type 0 device, 1 IP).
 */
public class UpdateLodateRequest extends ResultPostExecute<Boolean> {
    /**
     * Success depends only on the envelope code being 200. The Boolean in "data" is passed on as
     * it is, so a false reply still arrives through onPostExecute rather than as an error.
     */
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            Boolean model = object.get("data").getAsBoolean();
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            // Malformed JSON or a non-boolean "data" is reported as code -1 with the localized
            // parser-error text.
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request() {
        // The location Navigator holds; callers send only when there is one.
        LocationModel location = Navigator.getInstance().getLocation();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // Any null text field is sent as an empty string, so all five text keys are always in the
        // form.
        bodyBuilder.add("province", location.province == null ? "" : location.province);
        bodyBuilder.add("city", location.city == null ? "" : location.city);
        bodyBuilder.add("cityCode", location.cityCode == null ? "" : location.cityCode);
        bodyBuilder.add("adcode", location.adcode == null ? "" : location.adcode);
        bodyBuilder.add("address", location.address == null ? "" : location.address);
        // Latitude and longitude are converted with String.valueOf and get no rounding or
        // formatting here; for example, 31.2 becomes "31.2".
        bodyBuilder.add("latitude", String.valueOf(location.latitude));
        bodyBuilder.add("longitude", String.valueOf(location.longitude));
        // The location's type is sent as decimal text alongside the coordinates.
        bodyBuilder.add("type", String.valueOf(location.type));
        FormBody body = bodyBuilder.build();
        // The form is complete before the call is made, so each request sends the location as it
        // was read when request() ran.
        Call call = MyOkHttp.request("https://www.apiv1.example/users/location/update", body);
        call.enqueue(new UICallback() {
            @Override
            public void onFailureInUi(Call call, IOException e) {
                requestFailure(call, e);
            }

            @Override
            public void onResponseInUi(Call call, String datas) {
                parserData(datas);
            }
        });
        return call;
    }
}
