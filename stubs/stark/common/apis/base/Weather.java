// Stand-in for the maker's SDK (not served): the weather as the app's callers take it.
package stark.common.apis.base;

public class Weather {
    public String city;
    public String weather;
    public String temperature;
}
