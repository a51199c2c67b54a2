// Stand-in for the maker's SDK (not served): one resource item of the maker's web API.
package stark.common.bean;

public class StkResBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
