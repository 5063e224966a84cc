/*
 * Holds the parsed online settings: which kind of ad to prefer, a config version, and two
 * advertised apps, each an AdObject of six text fields. Every field starts with a usable value, so
 * the object can be read before any config arrives.
 */
package premium.photo.studio.objects;

/**
 * The online config: which ad the home screen prefers, the custom ad and the small ad.
 * SingletonUtils fills it from the JSON fetched at start.
 */
public class OnlineObject {

    public enum AdType {
        CUSTOM_AD,
        GOOGLE_AD
    }

    /**
     * Google ads are preferred until the config says otherwise.
     */
    private AdType adType = AdType.GOOGLE_AD;
    private int version;
    /**
     * There is no setter, so this AdObject is changed in place through getAdObject.
     */
    private AdObject adObject = new AdObject();
    /**
     * Unlike adObject, this one can be swapped whole with setSmallAd, or filled in place.
     */
    private AdObject smallAd = new AdObject();

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public AdObject getAdObject() {
        return adObject;
    }

    public AdObject getSmallAd() {
        return smallAd;
    }

    public void setSmallAd(AdObject smallAd) {
        this.smallAd = smallAd;
    }

    /**
     * One advertised app; every field is "" until set, so callers may test length().
     */
    public static class AdObject {
        private String icon = "";
        private String cover = "";
        private String appName = "";
        private String publisherName = "";
        private String packageName = "";
        private String url = "";

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
