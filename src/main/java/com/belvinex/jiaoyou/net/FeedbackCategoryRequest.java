/*
 * Fetches the list of feedback categories; it takes no arguments and sends no form fields. The
 * reply carries a code, which is checked first, and a data array that is decoded into
 * FeedbackCategoryModel objects and passed to onPostExecute.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FeedbackCategoryModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.core.Navigator;

import okhttp3.Call;

public class FeedbackCategoryRequest extends ResultPostExecute<List<FeedbackCategoryModel>> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // A non-200 code is reported as it is, and parsing stops.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            Type ty = new TypeToken<List<FeedbackCategoryModel>>(){}.getType();
            List<FeedbackCategoryModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request() {
        // null is passed as the body because no parameters are sent; how that is sent is left to
        // MyOkHttp.request.
        Call call = MyOkHttp.request("https://www.apiv1.example/users/feedback/category", null);
        // The call runs asynchronously, so this method returns before any callback fires.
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
