/*
 * Loads one page of a user's fans and delivers them as a FansModel list. request posts uid, pageNo
 * and pageSize as form fields and returns the enqueued call. parserData checks the reply's code,
 * decodes the data array on 200 and otherwise reports the server error, while transport failures
 * go to requestFailure.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FansModel;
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
import okhttp3.FormBody;

public class FansListRequest extends ResultPostExecute<List<FansModel>> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // The TypeToken carries List<FansModel> to Gson at runtime; with the erased List type,
            // the elements would not be FansModel instances.
            Type ty = new TypeToken<List<FansModel>>(){}.getType();
            List<FansModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            // Any parse failure is printed and then reported as code -1 with the localized
            // data_parser_error text.
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(int uid, int pageNo, int pageSize) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("uid", String.valueOf(uid));
        // For example, request(7, 1, 20) posts uid=7, pageNo=1 and pageSize=20.
        bodyBuilder.add("pageNo", String.valueOf(pageNo));
        bodyBuilder.add("pageSize", String.valueOf(pageSize));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/fans/list", body);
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
