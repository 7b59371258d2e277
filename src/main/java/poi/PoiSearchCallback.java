package poi;

import com.belvinex.jiaoyou.model.PoiModel;

import java.util.List;

/** Result of a PoiSearchTask, on the main thread. */
public interface PoiSearchCallback {
    void onResult(List<PoiModel> result);

    void onError(String errorMsg);
}
