/*
 * Submits a feedback entry and reports the boolean data of the reply. request turns the
 * FeedbackModel into JSON, posts it in the single form field body and returns the enqueued call.
 * parserData sends non-200 codes to onErrorResult and the decoded boolean to onPostExecute.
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

public class FeedbackRequest extends ResultPostExecute<Boolean> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // A missing data member makes get return null and getAsBoolean throw; that case, like
            // malformed JSON, is reported as a -1 parse error.
            Boolean model = object.get("data").getAsBoolean();
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(FeedbackModel model) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        Gson gson = new Gson();
        // Gson serializes every non-transient field of the model, so fields added to FeedbackModel
        // are sent automatically.
        bodyBuilder.add("body", gson.toJson(model));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/feedback", body);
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
