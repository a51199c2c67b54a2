// Stand-in for the maker's SDK (not served): the maker's resource web API. It serves pages of the
// items it was given for each url, instead of asking the maker's server.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    /** Items served per url. */
    public static final Map<String, List<StkResBean>> DATA = new HashMap<>();

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** Hands the requested page (1-based) of the url's items to callback; past the end it is empty. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> paramMap,
            IReqRetCallback<? super List<StkResBean>> callback) {
        List<StkResBean> all = DATA.containsKey(url) ? DATA.get(url) : new ArrayList<>();
        int pageSize = (Integer) paramMap.get("pageSize");
        int from = Math.min(all.size(), ((Integer) paramMap.get("page") - 1) * pageSize);
        callback.onResult(true, "", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
    }
}
