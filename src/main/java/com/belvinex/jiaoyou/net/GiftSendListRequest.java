/*
 * Loads one page of sent-gift records as a list of GiftSendModel. request builds the paging form
 * and enqueues the call. The reply body then passes through parserData, which routes a server
 * error, a parse failure or the decoded list to onErrorResult or onPostExecute. Network failures
 * are handed to requestFailure.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.GiftSendModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * One page of the gifts I sent.
 */
public class GiftSendListRequest extends ResultPostExecute<List<GiftSendModel>> {
    /**
     * A fresh default Gson is built for each reply, and parserData stores nothing in fields. Each
     * reply is therefore decoded on its own.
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
            Type ty = new TypeToken<List<GiftSendModel>>(){}.getType();
            // An empty "data" array yields an empty list, which is passed on as a success. A
            // missing "data" member yields null instead.
            List<GiftSendModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    /**
     * The caller drives paging. The next page is fetched by calling again with a higher pageNo,
     * since this class keeps no page counter.
     */
    public Call request(int pageNo, int pageSize) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("pageNo", String.valueOf(pageNo));
        bodyBuilder.add("pageSize", String.valueOf(pageSize));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/gift/send/list", body);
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
