/*
 * Fetches one page of dating applications and hands the decoded list to the inherited result
 * hooks. request posts paging and type fields and returns the enqueued call at once. The response
 * text later reaches parserData, which reports a non-200 server error, decodes the data array, or
 * reports a local parse error. Transport failures skip parsing and go to requestFailure.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.DatingApplyModel;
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

public class DatingListRequest extends ResultPostExecute<List<DatingApplyModel>> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // Any code other than 200 goes back as the server sent it, and the data member is
            // never read.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // The TypeToken keeps the element type at runtime, so Gson builds DatingApplyModel
            // objects rather than generic maps.
            Type ty = new TypeToken<List<DatingApplyModel>>(){}.getType();
            List<DatingApplyModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(int pageNo, int pageSize, int type) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // For example, request(2, 20, 1) posts pageNo=2, pageSize=20 and type=1.
        bodyBuilder.add("pageNo", String.valueOf(pageNo));
        bodyBuilder.add("pageSize", String.valueOf(pageSize));
        bodyBuilder.add("type", String.valueOf(type));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/dating/list", body);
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
