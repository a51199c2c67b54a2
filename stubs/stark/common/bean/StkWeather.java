// Stand-in for the maker's SDK (not served): the weather as the weather request returns it.
package stark.common.bean;

public class StkWeather {
    public String city;
    public String weather;
    public String temperature;
    public String reporttime;
}
