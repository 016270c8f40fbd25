package unnamed;

/**
 * One entry of the backend's RecomendedApps list: its name, three icon addresses, store link and
 * type ("1" new update, "3" trading).
 */
public class RecommendedApp {
    public String name;
    public String icon;
    public String icon2;
    public String icon3;
    public String link;
    public String type;
}
