/*
 * Loads one feedback entry by id and decodes the reply's data object into a single FeedbackModel.
 * request posts the id field and returns the enqueued call. parserData first checks the code, then
 * decodes data, and turns any parse failure into a -1 error.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

public class FeedbackDetailsRequest extends ResultPostExecute<FeedbackModel> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // Only code 200 continues to decoding; every other code goes to onErrorResult
            // unchanged.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // data is decoded as one object here, not a list; if the server sends an array, Gson
            // throws and the catch reports a parse error.
            FeedbackModel model = gson.fromJson(object.get("data"), FeedbackModel.class);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(int id) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // For example, request(12) posts the single form field id=12.
        bodyBuilder.add("id", String.valueOf(id));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/feedback/message/list", body);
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
