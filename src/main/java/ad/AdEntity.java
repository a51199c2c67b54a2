package ad;

/**
 * The ad entry that the splash screen hands to SplashCallback.showAd; nothing reads its members.
 */
public final class AdEntity {
}
