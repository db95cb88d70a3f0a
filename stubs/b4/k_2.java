// Stand-in for the ads SDK's overlay event handler (not served): x the ad's text, y and w the
// overlay's state; e fires a named event with its parameters, kept in order.
package b4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class k_2 {
    public String x;
    public Object y;
    public boolean w;
    public final List<String> fired = new ArrayList<>();

    public void e(String name, Map params) {
        fired.add(name + params);
    }
}
