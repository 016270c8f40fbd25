package unnamed;

/** The ad the splash keeps pending (Splash_Screen.pendingAd); nothing is held in it yet. */
public class AdHolder {
}
